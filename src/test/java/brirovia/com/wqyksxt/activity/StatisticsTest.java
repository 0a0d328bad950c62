/*
 * Drives the teacher's statistics screens end to end. count() signs in as a teacher and opens
 * CountActivity from the tj button of main-list row 1. Each test then walks on to either the
 * per-class figures or the per-question error rates. rows() flattens a list into text, so one
 * assertion checks a whole screen.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Class statistics and error rates. */
public class StatisticsTest extends AppTestBase {

    private static CountActivity count() {
        MainActivity main = mainScreen("teacher01", "js123456", MainActivity.class);
        click(row(main.findViewById(R.id.recyclerView), 1).findViewById(R.id.tj));
        return follow(CountActivity.class);
    }

    /**
     * Joins the given view ids of every row with spaces and ends each row with a newline. The end
     * of a row is found by comparing id to the last id, so a repeated id would end the row early.
     */
    private static String rows(RecyclerView list, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : ids) {
                b.append(text(row(list, i), id)).append(id == ids[ids.length - 1] ? "\n" : " ");
            }
        }
        return b.toString();
    }

    @Test
    public void classStatisticsShowElevenFigures() {
        CountActivity count = count();
        assertEquals("软件1801班 软件技术    信息工程学院\n软件1802班 软件技术    信息工程学院\n",
                rows(count.findViewById(R.id.recyclerView), R.id.title, R.id.subtitle));
        click(row(count.findViewById(R.id.recyclerView), 0));
        CountinfoActivity info = follow(CountinfoActivity.class);
        assertEquals("C语言期中考试", text(info.getWindow().getDecorView(), R.id.title_center));
        // Two takers scoring 40 and 37 give an average of (40 + 37) / 2 = 38.5. Neither reaches
        // 60, so 0 of 2 pass (0%) and 2 of 2 fail (100%).
        assertEquals("班级名称 软件1801班\n应考人数 2\n实际人数 2\n平均分 38.5\n最高分 40\n最低分 37\n及格分 60\n"
                        + "及格人数 0\n及格率 0%\n不及格人数 2\n不及格率 100%\n",
                rows(info.findViewById(R.id.recyclerView), R.id.text, R.id.right));
    }

    @Test
    public void errorRatesListEveryQuestionAndLoadMoreAddsNoRepeats() {
        click(count().findViewById(R.id.right_layout));
        WrongActivity wrong = follow(WrongActivity.class);
        assertEquals("C语言期中考试错题率", text(wrong.getWindow().getDecorView(), R.id.title_center));
        RecyclerView list = wrong.findViewById(R.id.recyclerView);
        // The first load-more attempt runs inside offline(). loading(wrong) must be false after
        // it, so a failed attempt does not leave the screen loading before the second scroll.
        offline(() -> list.scrollBy(0, 10000));
        assertFalse(loading(wrong));
        list.scrollBy(0, 10000);
        // The last column is the second count over the first, rounded: 1 of 3 gives 33%, 2 of 3
        // gives 67% and 0 of 3 gives 0%.
        assertEquals("C语言基础题库 基本语法 3 1 33%\nC语言基础题库 基本语法 3 1 33%\nC语言程序结构题库 数组与函数 3 1 33%\n"
                + "C语言基础题库 输入输出 3 1 33%\nC语言程序结构题库 控制结构 3 2 67%\nC语言基础题库 基本语法 3 0 0%\n", rows(list, R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5));
        // The tm field shows the question text numbered from 1.
        assertEquals("1.在32位系统上，int类型通常占几个字节？", text(row(list, 0), R.id.tm));
    }
}
