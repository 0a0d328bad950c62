/*
 * Supplies a base fragment whose layout stacks a TitleView above a content container. onCreateView
 * inflates the base layout and finds its views. It then lets the subclass configure the title and
 * fill the content through initLayout. The setContentView variants replace either the content area
 * only or the whole main layout. Lifecycle callbacks log the subclass's simple name, and onTouch
 * gives any registered view a pressed-state dim.
 */
package brirovia.com.wqyksxt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.utils.LogUtil;
import brirovia.com.wqyksxt.view.TitleView;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener,
        TitleView.OnTitleClickListener {

    private TitleView titleView;
    private LinearLayout mainLayout;
    private LinearLayout contentLayout;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // This order matters: the title listener is set before the subclass's setTitleView, so a
        // subclass can replace it. initLayout runs last, once the inflater and both layouts are
        // assigned, so it can call setContentView.
        View layout = inflater.inflate(R.layout.base_fragment_layout, null);
        titleView = (TitleView) layout.findViewById(R.id.titleView);
        mainLayout = (LinearLayout) layout.findViewById(R.id.base_fragment_layout);
        contentLayout = (LinearLayout) layout.findViewById(R.id.base_fragment_content_layout);
        setDefaultTitleView();
        setTitleView(titleView);
        initLayout();
        LogUtil.info(getFragmentName(), SfApplication.getFunctionName());
        return layout;
    }

    public abstract void setTitleView(TitleView titleView);
    public abstract void initLayout();
    public abstract void initViews();
    public abstract void initData();

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.info(getFragmentName(), SfApplication.getFunctionName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info(getFragmentName(), SfApplication.getFunctionName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info(getFragmentName(), SfApplication.getFunctionName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                break;
        }
        return false;
    }

    @Override
    public void onTitleClick(int position, View view) {

    }

    private String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    private void setDefaultTitleView() {
        titleView.setOnTitleClickListener(this);
    }

    public void noNeedTitleView() {
        titleView.setVisibility(View.GONE);
    }

    /**
     * These content setters depend on the inflater and layout fields that onCreateView assigns, so
     * they must not be called before it runs.
     */
    public void setContentView(int resID) {
        contentLayout.removeAllViews();
        inflater.inflate(resID, contentLayout);
    }

    public void setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, view.getLayoutParams());
    }

    /**
     * Clears the whole main layout rather than just the content area, so it replaces what the
     * title-and-content structure held.
     */
    public void setContentViewWithNoTitle(int resID) {
        mainLayout.removeAllViews();
        inflater.inflate(resID, mainLayout);
    }

    public void setContentViewWithNoTitle(View view) {
        mainLayout.removeAllViews();
        mainLayout.addView(view, view.getLayoutParams());
    }

    public View findViewById(int resID) {
        return mainLayout.findViewById(resID);
    }

    /**
     * The content container is returned once onCreateView has run; both fields are null before
     * that.
     */
    public View getFragmentView() {
        if (contentLayout != null)
            return contentLayout;
        return mainLayout;
    }

    public TitleView getTitleView() {
        return titleView;
    }
}
