/*
 * Tests the wrong-question drill. A student opens a question bank from the main screen's third
 * tab, picks a unit and a knowledge point, and answers its questions in ExaminActivity. The fields
 * main, rv and exam are shared by the helpers, so openMain must run before banks, and drill before
 * shown or answer. Each test then reopens a list to check that right answers, and a bank left
 * empty, disappear while wrong answers stay.
 */
package brirovia.com.wqyksxt.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wrong-question drill from the 错题库 tab. */
public class DrillTest extends AppTestBase {

    private MainStudentActivity main;
    private RecyclerView rv;
    private ExaminActivity exam;

    private void openMain() {
        main = mainScreen("student01", "xs123456", MainStudentActivity.class);
        rv = main.findViewById(R.id.recyclerView);
    }

    private RecyclerView banks() {
        ((TabLayout) main.findViewById(R.id.laws_tab_layout)).getTabAt(2).select();
        // The tab at index 2 holds the banks; idling lets the switch settle before row 1 is read,
        // and the banks sit in that row's inner list.
        idle();
        return row(rv, 1).findViewById(R.id.recyclerview);
    }

    private RecyclerView points(KeChengActivity units, int unit) {
        return row((RecyclerView) units.findViewById(R.id.recyclerView), unit).findViewById(R.id.weather_station_recycler);
    }

    private String shown(int id) {
        return text(exam.findViewById(R.id.drawerLayout), id);
    }

    private void drill(RecyclerView points, int point) {
        click(row(points, point));
        exam = follow(ExaminActivity.class);
    }

    private void answer(int option) {
        // An option is tapped before the submit button, so the question has an answer when it is
        // handed in.
        click(row((RecyclerView) exam.findViewById(R.id.recyclerview), option));
        click(exam.findViewById(R.id.sumbitbtn));
    }

    @Test
    public void rightAnswerRemovesQuestionAndItsBank() {
        openMain();
        click(row(banks(), 1));
        KeChengActivity units = follow(KeChengActivity.class);
        assertEquals("C语言程序结构题库", text(units.getWindow().getDecorView(), R.id.title_center));
        assertEquals("数组与函数", text(row((RecyclerView) units.findViewById(R.id.recyclerView), 0), R.id.weather_station_title));
        assertEquals("一维数组", text(row(points(units, 0), 0), R.id.weather_station_title));
        drill(points(units, 0), 0);
        assertEquals("一维数组", text(exam.findViewById(R.id.titlev), R.id.title_center));
        assertEquals("1.(判断 10分)C语言中数组的下标从1开始。", shown(R.id.tm));
        assertEquals("提交答案进入下一题", shown(R.id.sumbitbtn));
        answer(1);
        assertEquals("答题完成", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        assertTrue(exam.isFinishing());

        // To refresh main, the unit list is closed and the picker's first course is chosen. Then
        // main receives result code 97, with no data, for the picker's intent.
        units.finish();
        click(main.findViewById(R.id.course));
        CourseActivity picker = follow(CourseActivity.class);
        click(row((RecyclerView) picker.findViewById(R.id.recyclerView), 0));
        shadowOf(main).receiveResult(picker.getIntent(), 97, null);
        RecyclerView left = row(rv, 1).findViewById(R.id.recyclerview);
        // The bank just drilled is gone, leaving one.
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("C语言基础题库", text(row(left, 0), R.id.item_engineering_drawings_text));
    }

    @Test
    public void eachAnswerIsSubmittedAndWrongOnesStay() {
        openMain();
        // The paper in row 2 is handed in with two presses and no answers chosen, before any bank
        // is opened.
        click(row(rv, 2).findViewById(R.id.tj));
        exam = follow(ExaminActivity.class);
        click(exam.findViewById(R.id.sumbitbtn));
        click(exam.findViewById(R.id.sumbitbtn));
        follow(SumbitSuccessActivity.class).finish();
        shadowOf(main).receiveResult(exam.getIntent(), Activity.RESULT_OK, null);

        click(row(banks(), 0));
        KeChengActivity units = follow(KeChengActivity.class);
        // Units start collapsed: the second unit's point list is GONE until its title is tapped.
        assertEquals(View.GONE, points(units, 1).getVisibility());
        click(row((RecyclerView) units.findViewById(R.id.recyclerView), 1).findViewById(R.id.weather_station_title_layout));
        assertEquals(View.VISIBLE, points(units, 1).getVisibility());
        assertEquals("关键字与标识符", text(row(points(units, 0), 1), R.id.weather_station_title));
        drill(points(units, 0), 1);
        assertEquals("1.(多选 10分)下列哪些是C语言的关键字？", shown(R.id.tm));
        // Options 0 and 1 are chosen here and answer(2) adds option 2, so the multiple-choice
        // question is handed in with three answers.
        click(row((RecyclerView) exam.findViewById(R.id.recyclerview), 0));
        click(row((RecyclerView) exam.findViewById(R.id.recyclerview), 1));
        answer(2);
        assertEquals("2.(单选 10分)以下哪个是合法的C语言标识符？", shown(R.id.tm));
        // The button's text changes on the last of this point's two questions.
        assertEquals("提交考卷", shown(R.id.sumbitbtn));
        answer(0);
        assertEquals("答题完成", toast());

        drill(points(units, 0), 1);
        assertEquals("1.(单选 10分)以下哪个是合法的C语言标识符？", shown(R.id.tm));
        // Only the single-choice question remains, renumbered 1; the drawer adapter holds one item
        // besides the questions, hence the minus one.
        assertEquals(1, ((RecyclerView) exam.findViewById(R.id.nav_recycleview)).getAdapter().getItemCount() - 1);
    }
}
