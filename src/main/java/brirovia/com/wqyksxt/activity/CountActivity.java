/*
 * Builds a single-column list of CountBean rows for one test paper and fills it from the
 * GetTestPaperClasses request. The MainBean from getParcelableObject gives both the title text and
 * the paper id. initViews must run before initData, because initData reads intentObject and
 * appends into the list the adapter already holds. The request runs on the io scheduler and its
 * result is handled on the main thread, where rows are added and the adapter is notified. Row taps
 * pass the paper and the tapped CountBean to CountinfoActivity, and most listener methods do
 * nothing.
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
import brirovia.com.wqyksxt.adapter.CountAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.CountBean;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

/**
 * Lists the classes that sat the test paper passed in as a MainBean. Tapping a row opens
 * CountinfoActivity for that class. The title's right slot opens WrongActivity for the same paper.
 */
public class CountActivity extends BaseActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener,
        OnRecyclerViewItemClickListener, OnChildItemClickListener {
    private CountAdapter adapter;
    private List<CountBean> list;
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;
    /**
     * Set in initViews and read by initData, the right title action and row taps.
     */
    private MainBean intentObject;

    @Override
    protected void setTitleView(TitleView view) {
        // Casts the parcelable extra to MainBean; any other type there throws ClassCastException.
        view.setCenterText(((MainBean)getParcelableObject()).getTestPaperTitle());
        view.setLeftId(R.mipmap.fh_icon);
        // Label for the right slot, which onTitleClick handles by opening WrongActivity.
        view.setRightText("错题率");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection needs the content view set first, and initViews uses recycler, so injection
        // must come between the two.
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        // Span count 1 makes the grid a plain one-column list.
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new CountAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        list = new ArrayList<>();
        // The adapter keeps this same list, so later addAll calls followed by notifyDataSetChanged
        // show up without another setNewData.
        adapter.setNewData(list);
        intentObject = ((MainBean)getParcelableObject());
    }

    @Override
    protected void initData() {
        RequestBean bean = new RequestBean();
        // The numeric paper id is sent as a string.
        bean.setTestPaperId(String.valueOf(intentObject.getTestPaperID()));
        HttpManager.GetTestPaperClasses().GetTestPaperClasses(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        // Any state other than "success" adds nothing and shows nothing here.
                        if ("success".equals(bean.getState())) {
                            // Rows are appended, not replaced, so the list stays correct only
                            // while this runs once per screen.
                            list.addAll(JsonUtil.json2Objects1(bean.getData(), CountBean.class));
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
        switch (v.getId()) {

        }
    }

    @Override
    public void onTitleClick(int index, View view) {
        switch (index) {
            case TitleView.TITLE_LEFT:
                finish();
                break;
            case TitleView.TITLE_RIGHT:
                // Passes the same paper object, so WrongActivity works on the same test paper.
                ForwardUtil.forward(WrongActivity.class, intentObject);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 99 calls getData and stops there without reaching BaseActivity; every other
        // result goes to the superclass.
        if (resultCode == 99) {
            getData();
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
        // Returning false leaves the touch event unconsumed.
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
        // position indexes list directly, which matches because the adapter shows this same list
        // in order; CountinfoActivity reads the two values back as its first and second intent
        // objects.
        ForwardUtil.forward(CountinfoActivity.class, intentObject,
                list.get(position));
    }
}
