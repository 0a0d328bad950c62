/*
 * Checks the student main screen through three tabs: open papers, finished papers with scores, and
 * wrong-question banks. It also covers paging, keyword search and the course picker. openMain()
 * signs in and caches the list and tab layout in fields, and every test calls it first because
 * tab() and the assertions use those fields. Paper counts include one row ahead of the papers:
 * titles are read from position 1, so 11 rows mean 10 papers, and a search that finds nothing
 * still leaves 1 row.
 */
package brirovia.com.wqyksxt.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Student main: open and finished papers, paging, search, course switch, wrong bank. */
public class StudentMainTest extends AppTestBase {

    private MainStudentActivity main;
    private RecyclerView rv;
    private TabLayout tabs;

    private void openMain() {
        main = mainScreen("student01", "xs123456", MainStudentActivity.class);
        rv = main.findViewById(R.id.recyclerView);
        tabs = main.findViewById(R.id.laws_tab_layout);
    }

    /**
     * Selecting a tab starts its load, and idle() lets queued work finish so the list holds that
     * tab's rows before the next assertion.
     */
    private void tab(int position) {
        tabs.getTabAt(position).select();
        idle();
    }

    @Test
    public void tabsShowOpenPapersFinishedScoresAndWrongBanks() {
        openMain();
        assertEquals("C语言程序设计", text(main.getWindow().getDecorView(), R.id.coursetext));
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("C语言第二次月考", text(row(rv, 1), R.id.title));
        assertEquals("开始考试", text(row(rv, 1), R.id.tj));

        tab(1);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("C语言期中考试", text(row(rv, 1), R.id.title));
        assertEquals("等待通知", text(row(rv, 1), R.id.content));
        assertEquals("第1章练习 数据类型", text(row(rv, 2), R.id.title));
        assertEquals("10分", text(row(rv, 2), R.id.content));

        tab(2);
        // The wrong-bank tab nests a second RecyclerView inside row 1, with one entry per question
        // bank.
        RecyclerView banks = row(rv, 1).findViewById(R.id.recyclerview);
        assertEquals(2, banks.getAdapter().getItemCount());
        assertEquals("C语言基础题库", text(row(banks, 0), R.id.item_engineering_drawings_text));
        assertEquals("C语言程序结构题库", text(row(banks, 1), R.id.item_engineering_drawings_text));
    }

    @Test
    public void openPapersLoadMoreAndSearch() {
        openMain();
        // This load-more attempt runs offline, and loading must be off afterwards so the next
        // scroll can fetch the page.
        offline(() -> rv.scrollBy(0, 10000));
        assertFalse(loading(main));
        rv.scrollBy(0, -1);
        rv.scrollBy(0, 10000);
        // The second page adds one paper, so the count goes from 11 to 12.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("第10章练习 复习", text(row(rv, 11), R.id.title));

        EditText search = main.findViewById(R.id.search_edit_text);
        search.setText("月考");
        // Enter through onKeyDown and, further down, the IME search action each run a search that
        // rebuilds the list. Searching for 月考 leaves 1 paper plus the leading row.
        search.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("C语言第二次月考", text(row(rv, 1), R.id.title));

        search.setText("没有这张试卷");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // With no match only the leading row remains, and the nodata view is shown.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void aPageArrivingAfterTheTabChangedStaysWithItsTab() {
        openMain();
        // Inside answersAfter the scroll asks for the next page and the tab then changes.
        // Afterwards tab 1 must still show its own 3 rows, and going back to tab 0 shows 12, so
        // the late page landed in the open-papers list.
        answersAfter(() -> {
            rv.scrollBy(0, 10000);
            tab(1);
        });
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("C语言期中考试", text(row(rv, 1), R.id.title));
        tab(0);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void switchingCourseReloadsForIt() {
        openMain();
        click(main.findViewById(R.id.course));
        CourseActivity picker = follow(CourseActivity.class);
        click(row((RecyclerView) picker.findViewById(R.id.recyclerView), 1));
        // The picker finishes with result code 97. receiveResult hands that code back to the main
        // screen with no data intent, and the screen reloads for 计算机网络, whose single paper makes 2
        // rows.
        assertEquals(97, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(picker.getIntent(), 97, null);
        assertEquals("计算机网络", text(main.getWindow().getDecorView(), R.id.coursetext));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("网络基础测验", text(row(rv, 1), R.id.title));
    }
}
