/*
 * Lists the student grades of one test paper, grouped and expandable, for the paper passed in as a
 * MainBean. initData fetches the grades by paper id and fills the list the adapter shows. A tap on
 * a group toggles its open flag, and a tap on a grade's controls opens either a scoring screen or
 * a viewing screen. When the scoring screen returns under request code 5, onActivityResult writes
 * the two returned scores into the grade recorded at tap time.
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
import brirovia.com.wqyksxt.adapter.ParperAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.ParperBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class ParperActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener, OnRecyclerViewItemClickListener,OnChildItemClickListener {
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;
    private ParperAdapter adapter;
    private List<ParperBean> list;
    private MainBean intentObject;

    @Override
    protected void setTitleView(TitleView titleView) {
        // The title is the paper title of the MainBean the screen was opened with.
        MainBean parcelableObject = (MainBean) getParcelableObject();
        titleView.setCenterText(parcelableObject.getTestPaperTitle());
        titleView.setLeftId(R.mipmap.fh_icon);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        // initViews must run before initData: it creates the list and the adapter and sets
        // intentObject, which initData reads for the paper id.
        initViews();
        initViewPager();
        initData();
    }

    protected void initViews() {
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new ParperAdapter(R.layout.item_parper_station);
        // Both adapter listeners point at this activity; group taps and child taps arrive in
        // onItemClick(View, int) and childItemClick.
        adapter.setItemClickListener(this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        list = new ArrayList<>();
        // The adapter is given this same list, so a later addAll plus notifyDataSetChanged is how
        // loaded groups appear.
        adapter.setNewData(list);
        intentObject = (MainBean) getParcelableObject();
    }

    protected void initData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setTestPaperId(String.valueOf(intentObject.getTestPaperID()));
        HttpManager.GetStudentGrades().GetStudentGrades(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean1>() {
            @Override
            public void onNext(BaseBean1 baseBean) {
                if ("success".equals(baseBean.getState())) {
                    // The data payload is read twice: once as a map, for the paper title, and once
                    // as the list of grade groups.
                    Map<String, Object> stringObjectMap = JsonUtil.json2MapObj(baseBean.getData());
                    list.addAll(JsonUtil.json2Objects1(baseBean.getData(),ParperBean.class));
                    // the first group starts expanded
                    if(list.size()>0){
                        list.get(0).setIsopen(1);
                    }
                    adapter.notifyDataSetChanged();
                    // Each grade gets the paper title copied into it, so the grade object later
                    // passed to the consult screens carries the title.
                    for(ParperBean sf:list){
                            for(ParperBean.StudentGradesBean bean:sf.getStudentGrades()){
                                bean.setTestPaperTitle(stringObjectMap.get("TestPaperTitle").toString());
                            }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base handler, and the list stays as it was.
                super.onError(e);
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

    @Override
    public void onTitleClick(int id, View view) {
        if (id == TitleView.TITLE_LEFT) {
            finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 5 matches the code childItemClick uses for the scoring screen. The extras
        // respond1 and respond2 are parsed as integers into the teacher score and the score.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // The target grade comes from clickGroup and chickChild, set at tap time. For example,
            // after a tap on group 1, child 2, the scores land in
            // list.get(1).getStudentGrades().get(2).
            list.get(clickGroup).getStudentGrades().get(chickChild).setTeacherScore(Integer.valueOf(data.getStringExtra("respond1")));
            list.get(clickGroup).getStudentGrades().get(chickChild).setScore(Integer.valueOf(data.getStringExtra("respond2")));
            adapter.notifyDataSetChanged();
        }

        // Result code 99 is handled here and returns early, so it never reaches the base class.
        switch (resultCode) {
            case 99:
                getData();
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onItemClick(View view, int postion) {
        // Open is 1, and any other value counts as closed and becomes 1. Other groups are left
        // untouched, so several groups can be open at once.
        if (list.get(postion).getIsopen() == 1) {
            list.get(postion).setIsopen(0);
        } else {
            list.get(postion).setIsopen(1);
        }
        adapter.notifyDataSetChanged();

    }

    // position of the grade being scored, used when the score result comes back
    int clickGroup=0;
    int chickChild=0;
    @Override
    public void childItemClick(View view, int Groupposition, int childPosition) {
        switch (view.getId()){
            // Only this branch stores the positions and asks for a result, so only scoring updates
            // the list on return.
            case R.id.pf:
                clickGroup=Groupposition;
                chickChild=childPosition;
                ForwardUtil.forward(ConsultActivity.class,5,list.get(Groupposition).getStudentGrades().get(childPosition));
                break;
            case R.id.ck:
                // The viewing screen opens without a request code, so no result comes back from
                // it.
                ForwardUtil.forward(ConsultlookActivity.class,list.get(Groupposition).getStudentGrades().get(childPosition));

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
        // Returning false leaves the touch event unconsumed.
        return false;
    }

}
