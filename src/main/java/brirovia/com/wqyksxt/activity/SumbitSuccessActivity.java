/*
 * Shows a submit-success screen: a fixed title with a back icon over the activity_sumbit_view
 * layout. Its setup methods run in order from onCreate but hold no code. The working behavior is
 * the back button closing the screen and result code 99 being consumed before the base class sees
 * it.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.view.TitleView;

public class SumbitSuccessActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener, BottomTableViewCallback,BaseQuickAdapter.OnItemClickListener, OnRecyclerViewItemClickListener, TabLayout.OnTabSelectedListener{
    @Override
    protected void setTitleView(TitleView titleView) {
        // The left slot gets the back icon, which onTitleClick answers with finish().
        titleView.setLeftId(R.mipmap.fh_icon);
        titleView.setCenterText("提交成功");
    }

 

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumbit_view);
        // Injection follows setContentView, so lookups run against the inflated layout; initViews,
        // initViewPager and initData then run in that order.
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    protected void initViews() {
    };

    protected void initData() {
    };

    private void getData(){

    }

    private void getEnterpriseList(String token) {

    }

    private void getEnterprisesByUserId() {

    }

    private void getLocalhostAddress(String s, String s1) {

    }

    private void initViewPager() {

    }

    public void onClick(View view) {
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
     
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTitleClick(int id, View view) {
        // The left title slot closes the screen.
        if(id==TitleView.TITLE_LEFT){
            finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child screen that finishes with result code 99 triggers getData and returns without
        // calling super. Every other code falls through to the base class.
        switch (resultCode) {
            case 99:
                getData();
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onItemClick( View view, int postion) {
        switch (view.getId()){
            case R.id.look:
                break;
        }


    }

    @Override
    public void onButtonChecked(int i) {}

    @Override
    public void onDrawerClosed(View view) {}

    @Override
    public void onDrawerOpened(View view) {}

    @Override
    public void onDrawerSlide(View view, float f) {}

    @Override
    public void onDrawerStateChanged(int i) {}

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {}

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageScrolled(int i, float f, int i1) {}

    @Override
    public void onPageSelected(int i) {}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch event to other handlers.
        return false;
    }

}
