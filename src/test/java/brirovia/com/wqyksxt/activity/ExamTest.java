/*
 * Takes papers from the student's main screen in ExaminActivity and reviews them in
 * ConsultlookActivity. The field screen holds whichever of the two is current, and every small
 * helper reads from it, so take or review must run first. submit hands in the last question,
 * closes the success screen and returns RESULT_OK to main before main's list is read again. The
 * first test walks questions of every type, moving away and back through the drawer. The second
 * leaves a blank empty and takes a second paper in the same run.
 */
package brirovia.com.wqyksxt.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.view.FillBlankView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Take a paper (fill-in answers, a second paper in one run) and the review of it. */
public class ExamTest extends AppTestBase {

    private MainStudentActivity main;
    private RecyclerView rv;
    private Activity screen;

    private void openMain() {
        main = mainScreen("student01", "xs123456", MainStudentActivity.class);
        rv = main.findViewById(R.id.recyclerView);
    }

    private String shown(int id) {
        return text(screen.findViewById(R.id.drawerLayout), id);
    }

    private View option(int position) {
        return row((RecyclerView) screen.findViewById(R.id.recyclerview), position);
    }

    private void next() {
        click(screen.findViewById(R.id.sumbitbtn));
    }

    private void jump(int number) {
        click(row((RecyclerView) screen.findViewById(R.id.nav_recycleview), number));
    }

    /**
     * Child 0 of the FillBlankView is the sentence and the blanks' EditTexts follow it, so blank n
     * is child n+1.
     */
    private void fill(int blank, String answer) {
        ((EditText) ((FillBlankView) screen.findViewById(R.id.fbv_content)).getChildAt(1 + blank)).setText(answer);
    }

    private String blanks() {
        return ((TextView) ((FillBlankView) screen.findViewById(R.id.fbv_content)).getChildAt(0)).getText().toString();
    }

    /** The drawer cell's style that shows: the last of its visible views. */
    private int cellStyle(int number) {
        ViewGroup cell = (ViewGroup) row((RecyclerView) screen.findViewById(R.id.nav_recycleview), number);
        int i = cell.getChildCount() - 1;
        while (cell.getChildAt(i).getVisibility() != View.VISIBLE) {
            i--;
        }
        return cell.getChildAt(i).getId();
    }

    private void take(int row) {
        click(row(rv, row).findViewById(R.id.tj));
        screen = follow(ExaminActivity.class);
    }

    private void submit() {
        Activity exam = screen;
        next();
        follow(SumbitSuccessActivity.class).finish();
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        assertTrue(exam.isFinishing());
        // Android would deliver this result when the exam closes; here it is passed by hand, so
        // main's paper list is read after it.
        shadowOf(main).receiveResult(exam.getIntent(), Activity.RESULT_OK, null);
    }

    private void review(int row) {
        ((TabLayout) main.findViewById(R.id.laws_tab_layout)).getTabAt(1).select();
        idle();
        click(row(rv, row).findViewById(R.id.information_recycler_title));
        screen = follow(ConsultlookActivity.class);
    }

    @Test
    public void paperWithEveryTypeIsAnsweredAndSubmitted() {
        openMain();
        take(1);
        assertEquals("C语言第二次月考", text(screen.findViewById(R.id.titlev), R.id.title_center));
        assertEquals("1.(单选 10分)以下哪个是合法的C语言标识符？", shown(R.id.tm));
        jump(7);
        assertTrue(shown(R.id.tm).startsWith("7.(计算 20分)"));
        assertEquals("提交考卷", shown(R.id.sumbitbtn));
        jump(1);
        assertEquals("下一题", shown(R.id.sumbitbtn));
        assertEquals(R.id.noselect, cellStyle(2));
        assertEquals("_abc", text(option(2), R.id.title));
        click(option(2));
        next();
        // Closing the paper part way and taking it again still shows option 2 as chosen.
        screen.finish();
        take(1);
        assertEquals(View.VISIBLE, option(2).findViewById(R.id.image1).getVisibility());
        next();
        assertTrue(shown(R.id.tm).startsWith("2.(多选 15分)"));
        // Option 2 is tapped twice, so it ends unselected and 0, 1 and 3 remain; the review below
        // shows option 3 marked and option 2 not.
        for (int p : new int[]{0, 2, 1, 3, 2}) {
            click(option(p));
        }
        next();
        jump(2);
        assertEquals(R.id.select, cellStyle(2));
        jump(3);
        assertEquals("正确", text(option(0), R.id.title));
        click(option(0));
        next();
        assertEquals("4.(填空 15分)根据所给信息完成下列填空", shown(R.id.tm));
        fill(0, "1");
        // Question 4 is left through the drawer, not next, and returned to, which checks that both
        // the blank and question 5's text are kept.
        jump(5);
        ((EditText) screen.findViewById(R.id.type4)).setText("函数调用自身");
        jump(4);
        assertEquals("表达式sizeof(char)的值是1", blanks());
        jump(5);
        assertEquals("函数调用自身", shown(R.id.type4));
        next();
        click(option(1));
        next();
        assertEquals("提交考卷", shown(R.id.sumbitbtn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.type4).getVisibility());
        // Question 7's text box starts empty, so question 5's answer is not carried over.
        assertEquals("", shown(R.id.type4));
        ((EditText) screen.findViewById(R.id.type4)).setText("a/b=3，a%b=2");
        submit();

        // The submitted paper has left the list, so row 1 now shows another paper.
        assertEquals("第2章练习 标识符", text(row(rv, 1), R.id.title));
        review(2);
        assertEquals("C语言第二次月考", text(row(rv, 2), R.id.title));
        assertEquals(View.VISIBLE, option(2).findViewById(R.id.image1).getVisibility());
        next();
        assertEquals(View.VISIBLE, option(3).findViewById(R.id.image1).getVisibility());
        assertEquals(View.GONE, option(2).findViewById(R.id.image1).getVisibility());
        jump(4);
        assertEquals("表达式sizeof(char)的值是1", blanks());
        jump(5);
        // In review, the student's own text answers carry a prefix.
        assertEquals("你的答案: 函数调用自身", shown(R.id.type4));
        jump(7);
        assertEquals("你的答案: a/b=3，a%b=2", shown(R.id.type4));
    }

    @Test
    public void fillInBlanksCountAndSecondPaperSubmitsOnlyItsOwnAnswers() {
        openMain();
        take(3);
        assertEquals("1.(填空 10分)根据所给信息完成下列填空", shown(R.id.tm));
        // Only the second blank is filled; the first stays empty.
        fill(1, "scanf");
        submit();
        assertEquals("第7章练习 数组", text(row(rv, 6), R.id.title));
        take(6);
        click(option(1));
        submit();

        review(3);
        // Row 3, with one of its two blanks right, shows 5 points, and the second paper shows its
        // own 10 points.
        assertEquals("5分", text(row(rv, 3), R.id.content));
        assertEquals("第7章练习 数组", text(row(rv, 4), R.id.title));
        assertEquals("10分", text(row(rv, 4), R.id.content));
        // The empty first blank stays as underscores, and scanf stays in second place.
        assertEquals("C语言中用于格式化输出的库函数是________，用于格式化输入的是scanf。", blanks());
        assertEquals("printf|scanf", shown(R.id.zqda));
    }
}
