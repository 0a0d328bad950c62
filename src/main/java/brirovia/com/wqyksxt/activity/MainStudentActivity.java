/*
 * Student home screen: a one-column list whose header holds a course button, a profile button, a
 * search box and three tabs, each tab filled from the server. Each tab position 0, 1 or 2 has its
 * own page number string in page and its own row cache in dlist. The adapter's list is refilled
 * from the selected tab's cache after every answer and every tab switch. initData sends the
 * request for the selected tab: tabs 0 and 1 fetch paged papers with the search key, and tab 2
 * fetches the wrong-question bank as one bean. Search, load-more and a returning screen adjust the
 * page numbers and caches before calling initData again.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import brirovia.com.wqyksxt.adapter.MainStudentAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.MainBean;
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

/**
 * 主学生界面
 */

public class MainStudentActivity extends BaseActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener, OnRecyclerViewItemClickListener, TabLayout.OnTabSelectedListener, OnChildItemClickListener, OnLoadMoreListener {


    /**
     * Reports item, row and child clicks back to this activity.
     */
    private MainStudentAdapter adapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;

    private EditText searchtext;

    @InjectView(R.id.nodata)
    TextView nodata;


    /**
     * One page number per tab, kept as strings and indexed by tab position. It must always hold
     * three entries.
     */
    private List<String> page = new ArrayList<>();

    @Override
    protected void setTitleView(TitleView titleView) {
        titleView.show(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Must run before initViews, which uses recycler, refreshLayout and nodata.
        ButterKnife.inject(this);
        initViews();
        // Does nothing. initData relies on initViews having created newsTabLayout, searchtext and
        // the caches.
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        // One starting page for each of the three tabs added below.
        page.add("1");
        page.add("1");
        page.add("1");
        // A span count of 1 gives a single column.
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new MainStudentAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setItemClickListener(MainStudentActivity.this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        // Inflated without a parent, so no layout params are inherited; full-width ones are set
        // explicitly.
        View headerView = getLayoutInflater().inflate(R.layout.main_top, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header sits at adapter position 0, so row positions are one past their index in
        // list.
        adapter.addHeaderView(headerView);
        headerView.findViewById(R.id.course).setOnClickListener(this);
        coursetext = (TextView) headerView.findViewById(R.id.coursetext);
        coursetext.setText(SfApplication.getCourseName());
        ImageView me = (ImageView) headerView.findViewById(R.id.right);
        me.setOnClickListener(this);
        searchtext = (EditText) headerView.findViewById(R.id.search_edit_text);
        searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL covers the Enter key, which runs on its down event; the keyboard's
                // search key sends no KeyEvent. It restarts the selected tab at page 1, its cached
                // rows cleared.
                if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) {

                    // A null keyEvent means the keyboard's action button. Acting only on the down
                    // event keeps the Enter key's up event from starting a second load.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        page.set(newsTabLayout.getSelectedTabPosition(), "1");
                        dlist.get(newsTabLayout.getSelectedTabPosition()).clear();
                        initData();
                    }

                }
                // Returning false leaves the event unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });
        newsTabLayout = ((TabLayout) headerView.findViewById(R.id.laws_tab_layout));
        newsTabLayout.setVisibility(View.VISIBLE);
        // Tab 0 is selected here, before the listener is added below, so onTabSelected is not
        // called for it; onCreate's initData loads it instead.
        newsTabLayout.addTab(newsTabLayout.newTab().setText("待考试卷"), true);
        newsTabLayout.addTab(newsTabLayout.newTab().setText("已考试卷"), false);
        newsTabLayout.addTab(newsTabLayout.newTab().setText("错题库"), false);
        newsTabLayout.addOnTabSelectedListener(this);

        // The adapter's only data list. It is cleared and refilled in place, never replaced, so
        // notifyDataSetChanged keeps working.
        list = new ArrayList<>();
        adapter.setNewData(list);
        // Three empty caches, one per tab, matching page.
        dlist = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<MainBean> list = new ArrayList<>();
            dlist.add(list);
        }
        // The footer's pull calls onLoadMore. Every answer and every error calls finishLoadMore to
        // stop it.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(this);
    }

    private TextView coursetext;
    private TabLayout newsTabLayout;

    /**
     * Rows shown now, always copied from the selected tab's cache.
     */
    private List<MainBean> list;
    /**
     * Row caches per tab. They survive tab switches and are cleared only by search or
     * onActivityResult.
     */
    private List<List<MainBean>> dlist;

    @Override
    protected void initData() {
        // The answer goes to the cache of the tab that asked, even if another tab is shown by then.
        final int tab = newsTabLayout.getSelectedTabPosition();
        // Tab 2 sends only user and course; it has no page, search key or status.
        if (newsTabLayout.getSelectedTabPosition() == 2) {
            RequestBean bean = new RequestBean();
            bean.setUserId(SfApplication.getUserId_2());
            bean.setCourseId(SfApplication.getCourseId());
            HttpManager.GetGradePapers()
                    .GetWrongTestBank(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean1>() {
                        @Override
                        public void onNext(BaseBean1 baseBean) {
                            if ("success".equals(baseBean.getState())) {
                                // The cache is cleared first, so it never holds more than this one
                                // bean.
                                dlist.get(tab).clear();
                                MainBean bean1 = new MainBean();
                                // The whole wrong-question bank goes into one MainBean.
                                // childItemClick reads its rows through list.get(0).
                                bean1.setList(JsonUtil.json2Objects(baseBean.getData(), WrongHomeBean.class));
                                dlist.get(tab).add(bean1);
                                list.clear();
                                // Shows the tab selected now, which may differ from tab if the
                                // user switched while waiting.
                                list.addAll(dlist.get(newsTabLayout.getSelectedTabPosition()));
                                adapter.notifyDataSetChanged();
                                nodata.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                            }
                            // Runs whether or not the state is "success", so the footer never
                            // stays loading.
                            refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            refreshLayout.finishLoadMore();
                        }
                    });

        } else {
            RequestBean bean = new RequestBean();
            // The status is the tab position as text, "0" or "1" here.
            bean.setStatus(newsTabLayout.getSelectedTabPosition() + "");
            bean.setPage(page.get(newsTabLayout.getSelectedTabPosition()) + "");
            // An empty box sends an empty key.
            bean.setKey(searchtext.getText().toString());
            bean.setPageSize("10");
            bean.setUserId(SfApplication.getUserId_2());
            bean.setCourseId(SfApplication.getCourseId());
            HttpManager.GetGradePapers()
                    .GetTestPapers(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean1>() {
                        @Override
                        public void onNext(BaseBean1 baseBean) {
                            if ("success".equals(baseBean.getState())) {
                                // This local list hides the field, so the field is reached through
                                // MainStudentActivity.this below.
                                List<MainBean> list = JsonUtil.json2Objects1(baseBean.getData(), MainBean.class);
                                // An empty page steps the tab's page back, so the next load asks
                                // for it again.
                                if (list.size() == 0) {
                                    // For example, page "3" with no rows becomes "2", so a later
                                    // pull asks for 3 again. Page "1" stays "1" because of
                                    // Math.max.
                                    page.set(tab, Math.max(1, Integer.valueOf(page.get(tab)) - 1) + "");
                                }
                                // Rows are appended, so the cache grows page by page until a reset
                                // clears it.
                                dlist.get(tab).addAll(list);
                                MainStudentActivity.this.list.clear();
                                MainStudentActivity.this.list.addAll(dlist.get(newsTabLayout.getSelectedTabPosition()));
                                adapter.notifyDataSetChanged();
                                nodata.setVisibility(MainStudentActivity.this.list.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                // A state other than "success" also steps the page back. The next
                                // load-more then retries the same page.
                                page.set(tab, Math.max(1, Integer.valueOf(page.get(tab)) - 1) + "");
                            }
                            refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed call steps the page back in the same way as an empty
                            // answer.
                            page.set(tab, Math.max(1, Integer.valueOf(page.get(tab)) - 1) + "");
                            refreshLayout.finishLoadMore();
                        }
                    });

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false, so touches are never consumed here.
        return false;
    }

    /**
     * These pager callbacks, like the bottom-tab, title and drawer ones below, have empty bodies;
     * this class registers none of them.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onButtonChecked(int id) {
    }

    @Override
    public void onTitleClick(int id, View view) {
    }

    @Override
    public void onDrawerSlide(View view, float v) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course:
                // Opens the course screen. A new course comes back through onActivityResult.
                ForwardUtil.forward(CourseActivity.class, 2);
                break;
            case R.id.right:
                ForwardUtil.forward(MeActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK or code 97, every tab is reset: three pages back to "1", search cleared,
        // course name reread, and all caches and list emptied. Then only the selected tab is
        // reloaded; the others reload when next selected.
        if (resultCode == RESULT_OK || resultCode == 97) {
            page.clear();
            page.add("1");
            page.add("1");
            page.add("1");
            searchtext.setText("");
            coursetext.setText(SfApplication.getCourseName());
            for (List<MainBean> list : dlist) {
                list.clear();
            }
            list.clear();
            initData();
        }
        // Called for every result code, matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tj:
                // Subtracts one for the header. For example, the first row has position 1 and maps
                // to list index 0. The selected tab position goes along with the row.
                ForwardUtil.forward(ExaminActivity.class, newsTabLayout.getSelectedTabPosition(), list.get(position - 1));
                break;
            case R.id.information_recycler_title:
                // Same mapping as above, for the row's title.
                ForwardUtil.forward(ConsultlookActivity.class, newsTabLayout.getSelectedTabPosition(), list.get(position - 1));
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The adapter's type is set to the tab position before the rows change, so they are drawn
        // for that tab.
        adapter.type = tab.getPosition();
        list.clear();
        // An empty cache starts a load for that tab's current page; a filled cache is shown
        // without any request.
        if (dlist.get(tab.getPosition()).size() == 0) {
            initData();
        } else {
            list.addAll(dlist.get(tab.getPosition()));
        }
        // While a load is pending, list is empty, so nodata stays visible until the answer
        // arrives.
        nodata.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void childItemClick(View view, int position, int childPosition) {
        // Always reads the first bean in list. On tab 2 that is the single wrong-bank bean, and
        // childPosition indexes its rows.
        ForwardUtil.forward(KeChengActivity.class, list.get(0).getList().get(childPosition));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advances the selected tab's page before loading. For example, "1" becomes "2", and an
        // empty or failed answer sets it back to "1".
        Integer s = Integer.valueOf(page.get(newsTabLayout.getSelectedTabPosition()));
        s++;
        page.set(newsTabLayout.getSelectedTabPosition(), s + "");
        initData();
    }

    /**
     * Injected by ButterKnife with the other view fields, before initViews uses it.
     */
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private void initViewPager() {

    }

    private void getEnterprisesByUserId() {


    }

    private void getEnterpriseList(String enterpriseName) {
    }

    private void getLocalhostAddress(final String province, final String city) {
    }

    private void getData() {

    }

}
