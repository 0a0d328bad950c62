/*
 * Shows the signed-in user's notices as a single-column list that grows by one page of ten at a
 * time. onCreate binds the views, initViews wires the adapter to the shared list and the load-more
 * footer, and initData requests the current page on an IO thread and appends the result on the
 * main thread. onLoadMore advances the page counter before each request. Both response paths step
 * the counter back when a page brings nothing, then stop the footer's spinner.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.adapter.NotificationAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.NotificationBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class NotificationActivity extends BaseActivity implements OnLoadMoreListener,BaseQuickAdapter.OnItemClickListener {
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;
    private NotificationAdapter adapter;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent with each request. Every decrement is guarded by page>1, so it
     * never drops below 1.
     */
    private int page = 1;
    /**
     * Holds every notice loaded so far, across all pages. The adapter shows this same list, so
     * appending to it and notifying the adapter is how new rows appear.
     */
    private List<NotificationBean> list = new ArrayList<>();
    @InjectView(R.id.nodata)
    TextView nodata;

    @Override
    protected void setTitleView(TitleView titleView) {
        titleView.setCenterText("通知消息");
        titleView.setLeftId(R.mipmap.fh_icon);
    }

 

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Injection has to follow setContentView and come before initViews, because initViews uses
        // the injected recycler and refresh layout.
        ButterKnife.inject(this);
       
        initViews();
        initData();
    }

    protected void initViews() {
        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        recycler.setLayoutManager(new GridLayoutManager(this,1));
        adapter = new NotificationAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setNewData(list);
        recycler.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(this);
    }
    protected void initData() {
        RequestBean requestBean = new RequestBean();
        // The page goes out as a string, and the page size is fixed at ten.
        requestBean.setPage(""+page);
        requestBean.setPageSize("10");
        requestBean.setUserId(SfApplication.getUserId_2());
        // The call runs on an IO thread and its results arrive on the main thread, so the handlers
        // below can touch views directly.
        HttpManager.getLoginApi().GetTeacherNotice(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 baseBean) {
                        if("success".equals(baseBean.getState())){
                            // an empty page past the first one does not advance the page counter
                            if(JsonUtil.json2Objects1(baseBean.getData(),NotificationBean.class).size()==0&&page>1){
                                page--;
                            }
                            list.addAll(JsonUtil.json2Objects1(baseBean.getData(),NotificationBean.class));
                            adapter.notifyDataSetChanged();
                            // The empty-data text shows only while no notice has been loaded; for
                            // example, an empty first page leaves the list empty and shows it.
                            nodata.setVisibility(list.size()>0?View.GONE:View.VISIBLE);
                        }else if(page>1){
                            page--;
                        }
                        // a failed page is stepped back too, so the next pull asks for it again
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors roll back the same way: if page 3 fails, page returns to 2, so
                        // the next pull asks for page 3 again.
                        if(page>1){
                            page--;
                        }
                        // finishLoadMore runs on every reply, success or error, so the footer
                        // leaves its loading state.
                        refreshLayout.finishLoadMore();
                    }
                });

    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onTitleClick(int id, View view) {
        // The left title slot closes the screen.
        if(id==TitleView.TITLE_LEFT){
            finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The counter moves before initData reads it; for example, page 1 becomes 2 and page 2 is
        // requested.
        page++;
        initData();
    }

}
