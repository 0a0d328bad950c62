/*
 * Checks the custom views on a plain FragmentActivity that is rebuilt before each test. It covers
 * TitleView's three click slots and their contents, the custom AlertDialog, and the bottom tab
 * bar. It also covers the keyword search box, the underline label row, the icon-and-text and
 * rounded button views, and the photo popup. Listeners append to got, and each test compares the
 * whole list, so both which callbacks fired and their order are checked.
 */
package brirovia.com.wqyksxt.view;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Views (BaseFragment is in fragment.BaseFragmentTest). */
public class ViewsTest extends AppTestBase {
    private FragmentActivity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void titleSlotsReportOneTwoThree() {
        TitleView title = new TitleView(activity);
        // The slots report 1 for left, 2 for centre and 3 for right, the value BaseFragmentTest
        // expects as TitleView.TITLE_RIGHT.
        title.setOnTitleClickListener((position, v) -> got.add(position));
        click(title.findViewById(R.id.left_layout));
        click(title.findViewById(R.id.center_layout));
        click(title.findViewById(R.id.right_layout));
        assertEquals(Arrays.asList(1, 2, 3), got);
    }

    @Test
    public void titleSlotShowsTextImageOrOwnView() {
        TitleView title = new TitleView(activity);
        FrameLayout frame = (FrameLayout) title.getLayoutView(TitleView.TITLE_RIGHT);
        // Empty text with image 0 adds nothing to the right frame.
        title.setRight("", 0);
        assertEquals(0, frame.getChildCount());
        // Setting text with an image and then the image again still leaves a single child, so
        // later calls replace the slot's content instead of stacking it.
        title.setRight("发布", R.mipmap.icon_right);
        title.setRightId(R.mipmap.icon_right);
        assertEquals(1, frame.getChildCount());
        assertEquals("发布", ((TextView) title.getView(TitleView.TITLE_RIGHT)).getText().toString());
        // getView returns the slot's text view while the text is visible, and the frame itself
        // once the text is hidden.
        title.setRightTextVisible(false);
        assertSame(frame, title.getView(TitleView.TITLE_RIGHT));
        // setRightVisible(false) leaves the slot INVISIBLE, so it keeps its space, and
        // setRightView makes it VISIBLE again.
        title.setRightVisible(false);
        assertEquals(View.INVISIBLE, title.findViewById(R.id.right_layout).getVisibility());
        View own = new View(activity);
        // A null view is accepted, and the own view then becomes the frame's first child.
        title.setRightView(null);
        title.setRightView(own);
        assertSame(own, frame.getChildAt(0));
        assertEquals(View.VISIBLE, title.findViewById(R.id.right_layout).getVisibility());
        // Position 4 is not a slot and returns null.
        assertNull(title.getView(4));
    }

    @Test
    public void alertDialogButtonsActThenClose() {
        // The builder chain leaves the dialog already showing, and ShadowDialog gives access to
        // its views.
        AlertDialog dialog = new AlertDialog(activity).setTitle("提示")
                .setPositiveButton("确定", v -> got.add("ok")).setNegtiveButton("取消", v -> got.add("no"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) shown.findViewById(R.id.dialog_title)).getText().toString());
        Button ok = shown.findViewById(R.id.dialog_positive_btn);
        assertEquals("确定", ok.getText().toString());
        // Each button runs its listener and closes the dialog. show() reopens the same dialog so
        // the second button can be tried.
        click(ok);
        assertFalse(dialog.isShowing());
        dialog.show();
        click(shown.findViewById(R.id.dialog_negative_btn));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("ok", "no"), got);
    }

    @Test
    public void alertDialogLayoutRules() {
        AlertDialog dialog = new AlertDialog(activity).setTitle("提示")
                .setPositiveButton("提交", v -> got.add(got.isEmpty()), false)
                .setNegtiveButton(null, 16, 0, v -> got.add(false));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The width is 90% of the screen width cut to whole pixels, so a 480-pixel screen would
        // give 432.
        assertEquals((int) (SfApplication.getScreenDispaly()[0] * 0.9), shown.getWindow().getAttributes().width);
        // With no content view set, the main content area is GONE. The setLayout call further down
        // makes it VISIBLE.
        assertEquals(View.GONE, shown.findViewById(R.id.dialog_main_layout).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.dialog_negative_btn).getVisibility());
        click(shown.findViewById(R.id.dialog_positive_btn));
        assertTrue(dialog.isShowing());
        // Setting the negative button again with a label shows it. Its listener already sees the
        // dialog closed, so false follows the earlier true.
        dialog.setNegtiveButton("关闭", 16, 0, v -> got.add(dialog.isShowing()));
        click(shown.findViewById(R.id.dialog_negative_btn));
        assertEquals(Arrays.asList(true, false), got);

        new AlertDialog(activity).setLayout(new TextView(activity)).setTitle("带内容");
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_layout).getVisibility());
        // A dialog built with a null context must tolerate show() and dismiss() and report that it
        // is not showing.
        AlertDialog none = new AlertDialog(null);
        none.show();
        none.dismiss();
        assertFalse(none.isShowing());
    }

    @Test
    public void bottomBarReportsCheckedTab() {
        BottomTableView bar = new BottomTableView(activity);
        assertEquals("首页", text(bar, R.id.home));
        assertEquals("策略", text(bar, R.id.strategy));
        // setChecked(1) comes before any listener and reports nothing. After registering, the
        // programmatic setChecked(0) and each tab click are reported, and the mine tab reports 4.
        bar.setChecked(1);
        bar.setOnBottonCheckListener(got::add);
        bar.setChecked(0);
        click(bar.findViewById(R.id.strategy));
        click(bar.findViewById(R.id.mine));
        assertEquals(Arrays.asList(0, 1, 4), got);
    }

    @Test
    public void searchViewShowsItsLabelAndReportsEachEdit() {
        // label sets the hint text and isClose shows the close button. The view built with no
        // attributes hides that button.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label, "搜索试卷").addAttribute(R.attr.isClose, "true").build();
        KeywordSearchView search = new KeywordSearchView(activity, attrs);
        activity.setContentView(search);
        search.setCallBack(got::add);
        View hint = search.findViewById(R.id.keyword_search_layout);
        View close = search.findViewById(R.id.keyword_search_close);
        assertEquals("搜索试卷", text(search, R.id.keyword_search_text_view));
        ((EditText) search.findViewById(R.id.keyword_search_edit_text)).setText("考试");
        assertEquals(View.GONE, hint.getVisibility());
        click(hint);
        click(close);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(Arrays.asList("考试", ""), got);
        assertEquals(View.VISIBLE, close.getVisibility());
        KeywordSearchView plain = new KeywordSearchView(activity, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, plain.findViewById(R.id.keyword_search_close).getVisibility());
    }

    @Test
    public void underlineRowSwitchesToEditingAndReportsWholeText() {
        UnderlineTextView row = new UnderlineTextView(activity);
        // setText shows the value as read-only text.
        row.setText("姓名", "李明");
        assertEquals("李明", text(row, R.id.under_line_text));
        row.setListener(got::add);
        // setEditText switches the row to an enabled EditText with the given hint and starting
        // text, and hides the read-only text.
        row.setEditText("姓名", "请输入", "王");
        EditText edit = row.getEditText();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertTrue(edit.isEnabled());
        assertEquals(View.GONE, row.findViewById(R.id.under_line_text).getVisibility());
        // The listener and getRightText give the whole field, not the appended part: appending 丽
        // to 王 reports 王丽.
        edit.append("丽");
        assertEquals("王丽", row.getRightText());
        assertEquals("王丽", got.get(got.size() - 1));
        // In edit mode a later setText leaves the read-only text as it was, still 李明.
        row.setText("姓名", "赵雪");
        assertEquals("李明", text(row, R.id.under_line_text));
    }

    @Test
    public void iconTextAndButtonViewsShowWhatTheyAreGiven() {
        ImageOrTextView item = new ImageOrTextView(activity);
        item.setResources(R.mipmap.icon_right, "我的班级");
        assertEquals("我的班级", text(item, R.id.view_image_or_text_text_view));
        assertNotNull(((ImageView) item.findViewById(R.id.view_image_or_text_image)).getDrawable());
        // The right arrow starts GONE until setRightVisible() is called.
        assertEquals(View.GONE, item.findViewById(R.id.right).getVisibility());
        item.setRightVisible();
        assertEquals(View.VISIBLE, item.findViewById(R.id.right).getVisibility());
        RoundedButtonView button = new RoundedButtonView(activity);
        button.setRoundedButton("提交");
        assertEquals("提交", text(button, R.id.rounded_button));
    }

    @Test
    public void photoPopupReportsChoiceAndCloses() {
        PopUpWindowForPhotoUtils popup = new PopUpWindowForPhotoUtils(activity)
                .registerButtonClick(new PopUpWindowForPhotoUtils.OnPhotoButtonClickListener() {
                    public void onTakePhotoButton() {
                        got.add("take");
                    }

                    public void onSelectPhotoButton() {
                        got.add("pick");
                    }
                });
        // The 0 entry means a click on the popup's content view itself, outside the buttons. Each
        // pass reopens the popup, and every click, cancel included, must close it.
        int[] ids = {R.id.take_photo_button, R.id.photos_button, R.id.cancel_button, 0};
        for (int id : ids) {
            popup.show();
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(window.isShowing());
            View content = window.getContentView();
            click(id == 0 ? content : content.findViewById(id));
            assertFalse(window.isShowing());
        }
        // Only the take-photo and choose-photo buttons reach the listener; cancel and the outside
        // click report nothing.
        assertEquals(Arrays.asList("take", "pick"), got);
    }
}
