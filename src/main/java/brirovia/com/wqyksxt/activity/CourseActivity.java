/*
 * Lets the user pick a course from a three-column grid filled by GetCourseList for the user and
 * tenant kept in SfApplication. A pick saves the course id and name in SfApplication. It then
 * either returns result code 97 to the caller or, when the intent flag is 1, opens
 * MainStudentActivity or MainActivity depending on the student setting. The same flag decides the
 * title: only a flag other than 1 sets a left icon, which closes the screen. EntranceActivity
 * opens this screen with flag 1 when a login is recorded.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.adapter.CourseAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.CourseBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class CourseActivity extends BaseActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener,
        OnRecyclerViewItemClickListener, OnChildItemClickListener {

    private CourseAdapter adapter;
    /**
     * Same list instance the adapter holds after setNewData, so appends show after
     * notifyDataSetChanged.
     */
    private List<CourseBean> list;
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;

    @Override
    protected void setTitleView(TitleView view) {
        view.setCenterText("选择课程");
        // With flag 1, as EntranceActivity sends, no left icon is set here.
        if (getIntentFlag() != 1)
            view.setLeftId(R.mipmap.x);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity_main2, not the activity_main layout of the count screens.
        setContentView(R.layout.activity_main2);
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        // Span count 3 puts three courses per row; seven courses fill rows of 3, 3 and 1.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CourseAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        list = new ArrayList<>();
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        RequestBean bean = new RequestBean();
        // User and tenant come from SfApplication, so they must be stored before this screen
        // opens.
        bean.setUserId(SfApplication.getUserId_2());
        bean.setTenantId(SfApplication.getTenantId());
        HttpManager.getLoginApi().GetCourseList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        // Non-success responses leave the grid empty.
                        if ("success".equals(bean.getState())) {
                            list.addAll(JsonUtil.json2Objects(bean.getData(), CourseBean.class));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to BaseSubscriber.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTitleClick(int index, View view) {
        switch (index) {
            // The left slot closes the screen; it carries an icon only when the flag is not 1.
            case TitleView.TITLE_LEFT:
                finish();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 99 is swallowed without reaching BaseActivity.
        if (resultCode == 99) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
    }

    private void getEnterpriseList(String userId) {
    }

    private void getEnterprisesByUserId() {
    }

    private void getLocalhostAddress(String ip, String add) {
    }

    private void initViewPager() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onButtonChecked(int id) {
    }


    @Override
    public void childItemClick(View parent, int childViewId, int position) {
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The choice is saved in SfApplication before branching, so it is kept on both paths.
        SfApplication.setCourseId(""+list.get(position).getID());
        SfApplication.setCourseName(list.get(position).getCourseName());
        // With a flag other than 1, the caller receives result code 97 with an empty Intent and
        // the screen closes.
        if (getIntentFlag() != 1){
            setResult(97, new Intent());
            finish();
        } else {
            // getIsStudent equal to "0" opens MainStudentActivity; any other value opens
            // MainActivity.
            if (SfApplication.getIsStudent().equals("0"))
                ForwardUtil.forward(MainStudentActivity.class);
            else
                ForwardUtil.forward(MainActivity.class);
            // Finishing removes the picker from the back stack, so Back from the main screen does
            // not return here.
            finish();
        }
    }
}
