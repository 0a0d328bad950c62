/*
 * Checks BaseFragment through a minimal subclass. The base class places a title bar above the
 * content set in initLayout(), routes title clicks to onTitleClick, and dims a pressed view in
 * onTouch. It also logs lifecycle callbacks under the tag Page. add() attaches a fresh Page to a
 * started FragmentActivity with commitNow(), so the fragment's view exists as soon as it returns.
 */
package brirovia.com.wqyksxt.fragment;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.view.TitleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** BaseFragment, with lifecycle logging through LogUtil and LogTool. */
public class BaseFragmentTest extends AppTestBase {

    /**
     * Implements the hooks with the least work possible: a fixed title, the rounded-button layout
     * as content, and a record of the last title slot clicked.
     */
    public static class Page extends BaseFragment {
        int clicked;

        public void setTitleView(TitleView titleView) {
            titleView.setCenterText("我的");
        }

        public void initLayout() {
            setContentView(R.layout.view_rounded_button);
        }

        public void initViews() {
        }

        public void initData() {
        }

        @Override
        public void onTitleClick(int position, View view) {
            clicked = position;
        }
    }

    private static Page add() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void pageShowsTitleAboveItsContentAndLogsLifecycle() {
        Page page = add();
        assertEquals("我的", text(page.getView(), R.id.title_center));
        // The rounded button inflated by initLayout sits directly inside getFragmentView().
        assertSame(page.getFragmentView(), page.findViewById(R.id.rounded_button).getParent());
        click(page.getView().findViewById(R.id.right_layout));
        assertEquals(TitleView.TITLE_RIGHT, page.clicked);
        List<String> logged = new ArrayList<>();
        // ShadowLog records android.util.Log calls, and type 4 is Log.INFO. The expected list
        // therefore means exactly three info lines, in lifecycle order, under this tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Page")) {
            logged.add(item.type + item.msg);
        }
        assertEquals(Arrays.asList("4onCreateView", "4onStart", "4onResume"), logged);
    }

    @Test
    public void contentCanReplaceTitleAndPressDims() {
        Page page = add();
        // noNeedTitleView hides the title bar as GONE but keeps it. setContentView swaps only the
        // content, while setContentViewWithNoTitle drops titleView from the hierarchy.
        page.noNeedTitleView();
        assertEquals(View.GONE, page.getTitleView().getVisibility());
        page.setContentView(R.layout.view_image_or_text);
        assertNull(page.findViewById(R.id.rounded_button));
        page.setContentViewWithNoTitle(R.layout.view_rounded_button);
        assertNull(page.findViewById(R.id.titleView));
        View button = page.findViewById(R.id.rounded_button);
        assertNotNull(button);
        long t = SystemClock.uptimeMillis();
        // On ACTION_DOWN the view drops to 0.7 alpha and onTouch returns false, leaving the event
        // unconsumed so clicks still reach the view. ACTION_UP restores full opacity.
        assertFalse(page.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(0.7f, button.getAlpha(), 0.001);
        page.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1f, button.getAlpha(), 0.001);
    }
}
