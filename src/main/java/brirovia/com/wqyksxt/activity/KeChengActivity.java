/*
 * Shows an expandable list of question-bank units for the WrongHomeBean passed in the starting
 * intent, and opens an exam screen for a chosen point. onCreate binds views, then initViews builds
 * the adapter over a shared list, then initData requests the units with the user id and the bean's
 * ID. The response is appended to that list on the main thread, the first unit is expanded and the
 * adapter refreshed. Tapping a unit toggles its expanded flag, and tapping a point inside it
 * forwards that point to ExaminActivity.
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
import brirovia.com.wqyksxt.adapter.KechengAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.QBankBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.bean.WrongHomeBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class KeChengActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener, OnRecyclerViewItemClickListener, OnChildItemClickListener {

    /**
     * Package-visible so the view injector can assign it; it stays null until ButterKnife.inject
     * runs in onCreate.
     */
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;

    private KechengAdapter adapter;
    /**
     * Same list handed to the adapter in initViews; the request handler appends into it and then
     * notifies the adapter, so it must not be replaced.
     */
    private List<QBankBean> list;
    /**
     * Read once from the starting intent in initViews; initData needs it already set to build the
     * request id.
     */
    private WrongHomeBean intentObject;

    @Override
    protected void setTitleView(TitleView titleView) {
        // The title is the question-bank name from the same parcelable that initViews reads.
        titleView.setCenterText(((WrongHomeBean) getParcelableObject()).getQbankName());
        titleView.setLeftId(R.mipmap.fh_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initViews, which dereferences recycler.
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        intentObject = (WrongHomeBean) getParcelableObject();
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new KechengAdapter();
        adapter.setItemClickListener(this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        list = new ArrayList<>();
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setUserId(SfApplication.getUserId_2());
        // Concatenating with an empty string turns the ID into a String for the request.
        requestBean.setId(intentObject.getID() + "");
        // The request runs on an io thread and its result is handled on the main thread, where
        // changing list and adapter is allowed.
        HttpManager.GetGradePapers().GetWrongTestBankUnit(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        // Any state other than "success" leaves the list unchanged with no
                        // message; comparing from the literal keeps a null state from throwing.
                        if ("success".equals(bean.getState())) {
                            list.addAll(JsonUtil.json2Objects(bean.getData(), QBankBean.class));
                            // Expands only the first unit, and the size check keeps an empty
                            // response from throwing.
                            if (list.size() > 0)
                                list.get(0).setShow(true);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onTitleClick(int type, View view) {
        if (type == TitleView.TITLE_LEFT)
            finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 99) {
            getData();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Flips only the tapped unit, so several units can be expanded at once;
        // notifyDataSetChanged rebinds every row to show the new state.
        list.get(position).setShow(!list.get(position).getIsShow());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void childItemClick(View view, int parentItemPosition, int index) {
        // parentItemPosition picks the unit in list and index picks one of its points; that point
        // object is forwarded together with the value 2.
        ForwardUtil.forward(ExaminActivity.class, 2, list.get(parentItemPosition).getQbankUnitPoints().get(index));

    }

    private void getLocalhostAddress(final String sslAddress, final String originAddress) {
    }

    private void initViewPager() {
    }

    @Override
    public void onButtonChecked(int index) {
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    private void getEnterpriseList(final String enterpriseName) {
    }

    private void getEnterprisesByUserId() {
    }
}
