/*
 * Decides where to go and shows nothing itself: with a recorded login it forwards to
 * CourseActivity, otherwise to LoginActivity, both with flag 1, then finishes. No content view is
 * set and the title is hidden.
 */
package brirovia.com.wqyksxt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class EntranceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.show(false);
    }

    @Override
    protected void initData() {
        if (SfApplication.isLogin()) {
            ForwardUtil.forward(CourseActivity.class, 1);
        } else
            ForwardUtil.forward(LoginActivity.class, 1);
        finish();
    }
}
