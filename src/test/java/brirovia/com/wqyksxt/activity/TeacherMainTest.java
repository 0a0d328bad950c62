/*
 * Checks the teacher main screen. Its header shows the selected class and course above a paged
 * paper list, and its controls open the class dialog, keyword search, course picker, profile and
 * notices. openMain() signs in as a teacher and stores the screen, its list, and the header, which
 * it finds as the parent of the search field. The tests that follow rely on those fields.
 * Paper-list counts include one leading row before the papers, while the notices list starts with
 * a notice at position 0.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;

import static brirovia.com.wqyksxt.activity.CourseAndMeTest.assertRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher main, the course picker from a main screen, and notices. */
public class TeacherMainTest extends AppTestBase {
    private MainActivity main;
    private RecyclerView list;
    private View header;

    private void openMain() {
        main = mainScreen("teacher01", "js123456", MainActivity.class);
        list = main.findViewById(R.id.recyclerView);
        header = (View) main.findViewById(R.id.search_edit_text).getParent();
    }

    /**
     * Measuring to exactly 480 by 400 and laying the list out gives it a real viewport first. That
     * way scrollBy moves through laid-out rows and can reach the last one.
     */
    private static void more(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 400);
        // From a little above the end, as a user scrolls down again.
        rv.scrollBy(0, -1);
        rv.scrollBy(0, 10000);
    }

    private static String title(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.title);
    }

    @Test
    public void teacherSeesPapersOfFirstClassTenAPageAndLoadsMore() {
        openMain();
        assertEquals("软件1801班", text(header, R.id.classtext));
        assertEquals("C语言程序设计", text(header, R.id.coursetext));
        // The 11 rows are the leading row plus a first page of 10 papers, and row 1 is the first
        // paper.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("C语言期中考试", title(list, 1));
        assertEquals("开始时间：2024-04-20 09:00", text(row(list, 1), R.id.time));
        // The offline attempt must fail with the 请求失败 toast and leave loading off. The next more()
        // then fetches the page, and 11 rows become 14, so three more papers arrive.
        offline(() -> more(list));
        assertEquals("请求失败", toast());
        assertFalse(loading(main));
        more(list);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("第10章练习 复习", title(list, 13));
    }

    @Test
    public void classPickerAndSearchReloadFromFirstPage() {
        openMain();
        more(list);
        // Clicking classs opens an alert dialog, and choosing item 1 switches to 软件1802班. The list
        // is rebuilt from the first page, so the earlier more() leaves no trace: 4 rows, which is
        // 3 papers.
        click(header.findViewById(R.id.classs));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("软件1802班", text(header, R.id.classtext));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("C语言第二次月考", title(list, 2));

        EditText search = header.findViewById(R.id.search_edit_text);
        search.setText("考试");
        // Enter sent through dispatchKeyEvent is checked after idle(). The later IME search action
        // is asserted without idle(), so its list must already be updated when onEditorAction
        // returns.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("期末模拟考试", title(list, 2));

        search.setText("月考");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("C语言第二次月考", title(list, 1));
    }

    @Test
    public void teacherWithoutClassesGetsAnEmptyList() {
        // Opens MainActivity directly with an empty intent for an account with no classes. No
        // failure toast may appear, the class text stays empty, and the list holds only its
        // leading row.
        signIn("student02", "xs123456");
        MainActivity empty = open(MainActivity.class, new Intent());
        assertNotEquals("请求失败", toast());
        assertEquals("", text(empty.getWindow().getDecorView(), R.id.classtext));
        assertEquals(1, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void coursePickedFromHeaderReturns97AndListReloadsForIt() {
        openMain();
        // Loads a second page and types a search before switching course. The checks after the
        // result prove both are reset: the search box is emptied and the list holds only the new
        // course's first page.
        more(list);
        ((EditText) header.findViewById(R.id.search_edit_text)).setText("考试");
        click(header.findViewById(R.id.course));
        CourseActivity picker = follow(CourseActivity.class);
        click(row((RecyclerView) picker.findViewById(R.id.recyclerView), 1));
        assertTrue(picker.isFinishing());
        assertEquals(97, shadowOf(picker).getResultCode());
        // Here the picker's own result intent is passed back together with code 97.
        shadowOf(main).receiveResult(picker.getIntent(), 97, shadowOf(picker).getResultIntent());
        assertEquals("计算机网络", text(header, R.id.coursetext));
        assertEquals("", text(header, R.id.search_edit_text));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("网络基础测验", title(list, 1));
    }

    @Test
    public void headerOpensMeShowingTeacherWithoutClassRow() {
        openMain();
        click(header.findViewById(R.id.right));
        MeActivity me = follow(MeActivity.class);
        RecyclerView rows = me.findViewById(R.id.recyclerView);
        assertEquals("王丽", text(row(rows, 0), R.id.name));
        // assertRow checks row 1 of the profile list against 身份 and 教师, and the list has four rows
        // in all.
        assertRow(rows, 1, "身份", "教师");
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void noticesOpenFromHeaderTenAPageNewestFirst() {
        openMain();
        click(header.findViewById(R.id.top));
        NotificationActivity notices = follow(NotificationActivity.class);
        // The notices screen colours its status bar with the same title_view_bg resource used by
        // the title bar.
        assertEquals(main.getResources().getColor(R.color.title_view_bg), notices.getWindow().getStatusBarColor());
        RecyclerView rv = notices.findViewById(R.id.recyclerView);
        // Notices come 10 to a page with no leading row, so the newest notice sits at position 0.
        assertEquals(10, rv.getAdapter().getItemCount());
        offline(() -> more(rv));
        assertFalse(loading(notices));
        assertEquals("《C语言第二次月考》已发布给软件1801班、软件1802班", title(rv, 0));
        assertEquals("操作时间：2024-05-24 09:00", text(row(rv, 0), R.id.time));
        // The second page adds 2 notices, giving 10 + 2 = 12. A further more() finds none and the
        // count stays 12, while nodata stays GONE because the list is not empty.
        more(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("《第1章练习 数据类型》已发布给软件1801班", title(rv, 11));
        more(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, notices.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void noticesShowNoDataTextForUserWithoutNotices() {
        signIn("student02", "xs123456");
        NotificationActivity notices = open(NotificationActivity.class, new Intent());
        // With no notices, the nodata view is shown with its 暂无数据 text.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.nodata).getVisibility());
        assertEquals("暂无数据", text(notices.getWindow().getDecorView(), R.id.nodata));
    }
}
