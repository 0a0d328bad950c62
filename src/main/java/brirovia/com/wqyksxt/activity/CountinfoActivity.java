/*
 * Shows a single-column list of label,value strings that sum up one class's results on one test
 * paper. It expects the MainBean as the first intent object and the CountBean as the second, the
 * order CountActivity passes them in. initViews reads both before initData sends the paper id and
 * class id to GetClassTestInfo. The response is turned into a map on the main thread, eleven fixed
 * rows are appended in a set order, and the adapter is notified once. Apart from the back title
 * action and onActivityResult, the listener methods do nothing, and onTouch returns false.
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
import java.util.Map;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.adapter.CountinfoAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.CountBean;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class CountinfoActivity extends BaseActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener,
        OnRecyclerViewItemClickListener, OnChildItemClickListener {
    private CountinfoAdapter adapter;
    /**
     * Class row chosen on CountActivity, taken from the second intent object.
     */
    private CountBean intentObject;
    /**
     * Each entry is a label and a value joined by one comma.
     */
    private List<String> list;
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;
    /**
     * Paper from the first intent object; it supplies the paper id for the request.
     */
    private MainBean mainBean;

    @Override
    protected void setTitleView(TitleView view) {
        // Title text is the paper title from the first intent object.
        view.setCenterText(((MainBean)getFirstIntentObject()).getTestPaperTitle());
        // No right text is set, so this screen has no right title action.
        view.setLeftId(R.mipmap.fh_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        // Both objects are read here because initData, called next from onCreate, needs them to
        // build the request.
        mainBean = (MainBean)getFirstIntentObject();
        intentObject = (CountBean)getSecondIntentObject();
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new CountinfoAdapter();
        // No item click listener is attached, so tapping a row does nothing.
        recycler.setAdapter(adapter);
        list = new ArrayList<>();
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        RequestBean bean = new RequestBean();
        // Paper id and class id together select one class's results.
        bean.setTestPaperId(String.valueOf(mainBean.getTestPaperID()));
        bean.setClassId(String.valueOf(intentObject.getClassId()));
        HttpManager.GetClassTestInfo().GetClassTestInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        // On any other state the list stays empty.
                        if ("success".equals(bean.getState())) {
                            // A key missing from the map gives null, which concatenation prints as
                            // text: without MaxScore the row reads 最高分,null.
                            Map map = JsonUtil.json2MapObj(bean.getData());
                            list.add("班级名称," + map.get("ClassName"));
                            list.add("应考人数," + map.get("TestPersonNumber"));
                            list.add("实际人数," + map.get("ActualTestPersonNumber"));
                            list.add("平均分," + map.get("AverageScore"));
                            list.add("最高分," + map.get("MaxScore"));
                            list.add("最低分," + map.get("MinScore"));
                            list.add("及格分," + map.get("PassScore"));
                            list.add("及格人数," + map.get("PassPersonNumber"));
                            // The percent sign is appended after the value, so a PassPercent of 85
                            // yields a row ending in ,85%.
                            list.add("及格率," + map.get("PassPercent") + "%");
                            list.add("不及格人数," + map.get("NotPassPersonNumber"));
                            list.add("不及格率," + map.get("NotPassPercent") + "%");
                            // One notify after all eleven rows are added.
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

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 99 calls getData and returns; other results reach BaseActivity.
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

    }

}
