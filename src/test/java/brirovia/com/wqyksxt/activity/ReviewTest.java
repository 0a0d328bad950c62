/*
 * Opens a graded paper from the second tab of the student's main screen and steps through it in
 * ConsultlookActivity. It moves with the back and next buttons and the drawer. look is set once
 * follow returns, and both helpers read from it.
 */
package brirovia.com.wqyksxt.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;

import static org.junit.Assert.assertEquals;

/** Review a graded paper as a student, with the choice labels of the right answer. */
public class ReviewTest extends AppTestBase {

    private ConsultlookActivity look;

    private String shown(int id) {
        return text(look.findViewById(R.id.drawerLayout), id);
    }

    private View option(int position) {
        return row((RecyclerView) look.findViewById(R.id.recyclerview), position);
    }

    @Test
    public void gradedPaperShowsAnswersAnalysisAndMoves() {
        CourseActivity courses = signIn("student01", "xs123456");
        click(row((RecyclerView) courses.findViewById(R.id.recyclerView), 0));
        MainStudentActivity main = follow(MainStudentActivity.class);
        ((TabLayout) main.findViewById(R.id.laws_tab_layout)).getTabAt(1).select();
        idle();
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        click(row(rv, 1).findViewById(R.id.information_recycler_title));
        look = follow(ConsultlookActivity.class);

        assertEquals("C语言期中考试", text(look.findViewById(R.id.titlev), R.id.title_center));
        assertEquals("1.(单选 10分)在32位系统上，int类型通常占几个字节？", shown(R.id.tm));
        assertEquals("正确答案：C", shown(R.id.weather_station_title));
        assertEquals("32位系统上int占4个字节。", shown(R.id.zqda));
        // The right answer C is option index 2, with letters counted from A at index 0.
        assertEquals(View.VISIBLE, option(2).findViewById(R.id.image1).getVisibility());
        // Tapping an option in review leaves the question where it is.
        click(option(1));
        assertEquals("1.(单选 10分)在32位系统上，int类型通常占几个字节？", shown(R.id.tm));
        // sbtn steps back; on question 1 it only shows a toast.
        click(look.findViewById(R.id.sbtn));
        assertEquals("已到第一题", toast());

        click(look.findViewById(R.id.sumbitbtn));
        assertEquals("正确答案：A,B,C", shown(R.id.weather_station_title));
        assertEquals("return", text(option(0), R.id.title));
        assertEquals(View.VISIBLE, option(1).findViewById(R.id.image1).getVisibility());
        assertEquals(View.GONE, option(2).findViewById(R.id.image1).getVisibility());
        click(look.findViewById(R.id.sumbitbtn));
        assertEquals("正确答案：B", shown(R.id.weather_station_title));
        click(look.findViewById(R.id.sbtn));
        assertEquals("2.(多选 15分)下列哪些是C语言的关键字？", shown(R.id.tm));

        // Drawer row n opens question n; question 5 has a text answer and shows the imageplayer
        // view.
        click(row((RecyclerView) look.findViewById(R.id.nav_recycleview), 5));
        assertEquals(View.VISIBLE, look.findViewById(R.id.imageplayer).getVisibility());
        assertEquals("你的答案: while先判断，do-while先执行一次。", shown(R.id.type4));
        click(row((RecyclerView) look.findViewById(R.id.nav_recycleview), 6));
        assertEquals("7/2=3，3*2=6，7%3=1，结果为7。", shown(R.id.zqda));
        // Row 6 is the last question, so next only shows a toast.
        click(look.findViewById(R.id.sumbitbtn));
        assertEquals("已到最后一题", toast());
    }
}
