/*
 * Shows a teacher's graded papers for one class and course as a paged list, with a search box,
 * class picker and course selector in a header row. onCreate inflates the layout, binds views and
 * builds the list and header in initViews; initData then loads the teacher's classes, takes the
 * first one and calls getData for page 1. getData sends the shared page, search key, course and
 * classid, and fills the shared list that the adapter shows. Searching, picking a class and
 * returning with result code 97 all reset page to 1, while scrolling to the footer advances it,
 * and getData steps it back when a later page is empty or fails.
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.adapter.MainAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class MainActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener,
        BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener,
        OnRecyclerViewItemClickListener, TabLayout.OnTabSelectedListener, OnLoadMoreListener {

    /**
     * Filled by ButterKnife.inject through the generated injector, so it stays null until onCreate
     * has called inject.
     */
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MainAdapter adapter;
    /**
     * Items of all loaded pages, in order; cleared only when page 1 comes back successfully.
     */
    private List<MainBean> list;

    private TextView classtext, coursetext;
    private EditText searchtext;
    /**
     * classl and classnamel are built together in initData in the same order, so a picker index
     * selects both the name and the matching ID map.
     */
    private List<Map<String, Object>> classl = new ArrayList<>();
    private List<String> classnamel = new ArrayList<>();
    /**
     * ID of the class the list is filtered by; 0 until initData finds a class, and sent as "0" if
     * the teacher has none.
     */
    private int classid = 0;

    /**
     * 1-based page number shared by every load path; getData clears the list only when it is 1.
     */
    private int page = 1;

    @Override
    protected void setTitleView(TitleView titleView) {
        titleView.show(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Must follow setContentView so the ids can be found, and must precede initViews, which
        // uses recycler and refreshLayout straight away.
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        // A grid with span 1 lays the papers out in a single column.
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new MainAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setItemClickListener(this);
        recycler.setAdapter(adapter);
        View header = getLayoutInflater().inflate(R.layout.main_top, null);
        // Inflated with a null parent the header has no layout params, so they are set here to
        // span the full width.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(header);
        ImageView right = (ImageView) header.findViewById(R.id.right);
        View course = header.findViewById(R.id.course);
        View classs = header.findViewById(R.id.classs);
        classs.setVisibility(View.VISIBLE);
        course.setOnClickListener(this);
        classs.setOnClickListener(this);
        header.findViewById(R.id.top).setOnClickListener(this);
        classtext = (TextView) header.findViewById(R.id.classtext);
        coursetext = (TextView) header.findViewById(R.id.coursetext);
        coursetext.setText(SfApplication.getCourseName());
        searchtext = (EditText) header.findViewById(R.id.search_edit_text);
        searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search key sends no KeyEvent, Enter sends one going down;
                    // returning false lets the editor go on with its default handling.
                    if (null == event || event.getAction() == KeyEvent.ACTION_DOWN) {
                        page = 1;
                        getData();
                    }
                }
                return false;
            }
        });
        right.setOnClickListener(this);
        list = new ArrayList<>();
        // getData later fills this same list in place and only calls notifyDataSetChanged, and
        // onItemClick reads items from it.
        adapter.setNewData(list);
        // The footer drives infinite scrolling: reaching it calls onLoadMore, and getData ends its
        // loading state with finishLoadMore.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setTenantId(SfApplication.getTenantId());
        requestBean.setUserId(SfApplication.getUserId_2());
        // The request runs on an IO thread and the callback on the main thread, which is needed
        // because onNext touches views.
        HttpManager.GetGradePapers()
                .GetTeacherClasses(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean1) {
                        // Comparing with the constant first means a null state simply skips the
                        // update.
                        if ("success".equals(bean1.getState())) {
                            List<Map<String, Object>> mapList = JsonUtil.json2ListMap(bean1.getData());
                            classl.addAll(mapList);
                            for (Map<String, Object> map : classl) {
                                // Only the first entry sets classid, so with classes ID 5 then ID
                                // 8 the list starts filtered by class 5; Integer.valueOf throws
                                // NumberFormatException if an ID does not read as a whole number.
                                if (classid == 0) {
                                    classid = Integer.valueOf(String.valueOf(map.get("ID")));
                                }
                                classnamel.add((String) map.get("ClassName"));
                            }
                            // A teacher without classes keeps the class text empty.
                            if (classnamel.size() > 0)
                                classtext.setText(classnamel.get(0));
                            // Page 1 is requested only after classid is known, so the first list
                            // is already filtered by class.
                            page = 1;
                            getData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void getData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setTenantId(SfApplication.getTenantId());
        requestBean.setPage(String.valueOf(page));
        // The search text is sent on every request, so load-more pages keep the current filter.
        requestBean.setKey(searchtext.getText().toString());
        // Ten items per page; a short page does not stop later load-more calls, only an empty page
        // steps page back.
        requestBean.setPageSize("10");
        requestBean.setUserId(SfApplication.getUserId_2());
        requestBean.setCourseId(SfApplication.getCourseId());
        requestBean.setClassId(classid + "");
        HttpManager.GetGradePapers()
                .GetGradePapers(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean1) {
                        if ("success".equals(bean1.getState())) {
                            if (page == 1) {
                                list.clear();
                            }
                            // Example: on page 3 an empty result turns page back to 2, so the next
                            // load-more asks for page 3 again; on page 1 it stays 1 and the list
                            // is left empty.
                            if (JsonUtil.json2Objects1(bean1.getData(), MainBean.class).size() == 0) {
                                if (page > 1)
                                    page--;
                            }
                            list.addAll(JsonUtil.json2Objects1(bean1.getData(), MainBean.class));
                            adapter.notifyDataSetChanged();
                        } else if (page > 1)
                            page--;
                        // A failed page is stepped back too, so the next scroll asks for it again.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parse failures follow the same rule as a non-success state:
                        // page steps back and the footer stops loading.
                        super.onError(t);
                        if (page > 1)
                            page--;
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void getLocalhostAddress(String serviceName, final String channel) {

    }

    private void initViewPager() {

    }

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
    public void onButtonChecked(int position) {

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
    public void onDrawerStateChanged(int newState) {

    }

    private void getEnterpriseList(String userId) {

    }

    private void getEnterprisesByUserId() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                ForwardUtil.forward(MeActivity.class);
                break;
            case R.id.top:
                ForwardUtil.forward(NotificationActivity.class);
                break;
            case R.id.classs://选择班级
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        classtext.setText(classnamel.get(options1));
                        // options1 is a classnamel index, used unchanged on classl since both
                        // share order; the search key is kept when page 1 is reloaded.
                        classid = Integer.valueOf(String.valueOf(classl.get(options1).get("ID")));
                        page = 1;
                        getData();
                    }
                }).setTitleText("请选择")
                        .setContentTextSize(20)
                        .build();
                // The picker is rebuilt on each click, so it shows the names loaded so far; before
                // initData succeeds that list is empty.
                pvOptions.setPicker(classnamel);
                pvOptions.show();
                break;
            case R.id.course:
                ForwardUtil.forward(CourseActivity.class, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 97 triggers a reload: the search key is cleared, the course name is
        // reread from SfApplication and page 1 is fetched, while classid is kept.
        if (resultCode == 97) {
            page = 1;
            searchtext.setText("");
            coursetext.setText(SfApplication.getCourseName());
            getData();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.look:
                // The code treats position as counting the header row as 0, so position 1 opens
                // list.get(0).
                ForwardUtil.forward(ParperActivity.class, list.get(position - 1));
                break;
            case R.id.tj:
                ForwardUtil.forward(CountActivity.class, list.get(position - 1));
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTitleClick(int index, View v) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request; getData undoes it if the page comes back empty or fails.
        page = page + 1;
        getData();
    }
}
