/*
 * Shows the error-rate rows of one test paper, passed in as a MainBean, in a single-column list
 * that loads ten rows per page. initViews sets up the list, the adapter that shares it and the
 * load-more footer. initData requests the current page for the paper id on an IO thread and
 * appends the rows on the main thread. onLoadMore bumps the page before each request, and the
 * response handlers step it back on an empty, failed or errored page, then end the footer's
 * loading state.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.adapter.WrongAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.bean.WrongBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class WrongActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener, OnRecyclerViewItemClickListener,OnChildItemClickListener,OnLoadMoreListener {
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;
    private WrongAdapter adapter;
    private List<WrongBean> list;
    private MainBean intentObject;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number. It only steps back while above 1, so it stays at 1 or more.
     */
    private int page = 1;

    @Override
    protected void setTitleView(TitleView titleView) {
        MainBean parcelableObject = (MainBean) getParcelableObject();
        // The title is the paper title followed by a fixed suffix.
        titleView.setCenterText(parcelableObject.getTestPaperTitle() + "错题率");
        titleView.setLeftId(R.mipmap.fh_icon);
    }

    @Override
    public void onTitleClick(int id, View view) {
        if (id == TitleView.TITLE_LEFT) {
            finish();
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        // initData relies on initViews having set intentObject and the list, and on injection
        // having bound refreshLayout.
        initData();
    }

    protected void initViews() {
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new WrongAdapter();
        recycler.setAdapter(adapter);
        list = new ArrayList<>();
        // The adapter shows this same list, so appending to it and notifying the adapter is how
        // new pages appear.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // The paper id for every request comes from this object.
        intentObject = (MainBean) getParcelableObject();
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pulling past the last row calls onLoadMore here.
        refreshLayout.setOnLoadMoreListener(this);
    }

    protected void initData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setTestPaperId(String.valueOf(intentObject.getTestPaperID()));
        // Unlike the notices screen, this request carries no user id: only the paper id, the page
        // as a string and a fixed size of ten.
        requestBean.setPage(String.valueOf(page));
        requestBean.setPageSize("10");
        HttpManager.GetTestPaperErrorRate().GetTestPaperErrorRate(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean1>() {
            @Override
            public void onNext(BaseBean1 baseBean) {
                if ("success".equals(baseBean.getState())) {
                    // an empty page past the first one does not advance the page counter
                    if(JsonUtil.json2Objects1(baseBean.getData(),WrongBean.class).size()==0&&page>1){
                        page--;
                    }
                    // Rows are appended to earlier pages rather than replacing them; for example,
                    // two full pages leave twenty rows.
                    list.addAll(JsonUtil.json2Objects1(baseBean.getData(),WrongBean.class));
                    adapter.notifyDataSetChanged();
                }else if(page>1){
                    page--;
                }
                // a failed page is stepped back too, so the next pull asks for it again
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error on page 2 sets page back to 1, so the next pull requests page 2 again.
                if(page>1){
                    page--;
                }
                // Called on every reply so the footer leaves its loading state.
                refreshLayout.finishLoadMore();
            }
        });

    }

    ;
    private void getData() {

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
        switch (view.getId()) {

        }
    }

   

    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        switch (resultCode) {
            case 99:
                // Result code 99 calls getData and returns before the base class sees the result;
                // other codes go to super.
                getData();
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onItemClick(View view, int postion) {
    }



    @Override
    public void childItemClick(View view, int Groupposition, int childPosition) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The counter advances first because initData reads it; for example, page 1 becomes 2 and
        // page 2 is requested.
        page++;
        initData();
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
        // Returning false leaves the touch event unconsumed.
        return false;
    }
}
