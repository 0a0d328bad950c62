/*
 * Shows the questions of a graded paper one at a time so a reviewer can give each one a score. On
 * creation it reads the StudentGradesBean passed in, sets up a question-number grid in the side
 * drawer, then requests the paper by grade id. The reply fills questBeans, rebuilds the
 * application's saved answers, numbers the grid and shows the first question through changeType.
 * currentCount and type are the shared state that changeType reads; the next button, the drawer
 * grid and the tj button all change or use them. A score is sent by sumbit, and once the reply for
 * the last question succeeds, the summed scores are returned to the caller as the activity result.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.adapter.SelectAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.ParperBean;
import brirovia.com.wqyksxt.bean.QuestBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.utils.ToastUtil;
import brirovia.com.wqyksxt.view.FillBlankView;
import brirovia.com.wqyksxt.view.TitleView;

public class ConsultActivity extends BaseActivity implements View.OnTouchListener, DrawerLayout.DrawerListener, ViewPager.OnPageChangeListener
        , BottomTableViewCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnChildItemClickListener, OnRecyclerViewItemClickListener {
    @InjectView(R.id.imageplayer)
    ImageView imageplayer;
    @InjectView(R.id.videoplayer)
    JzvdStd videoplayer;
    @InjectView(R.id.tm)
    TextView tm;
    @InjectView(R.id.sumbitbtn)
    TextView sumbitbtn;
    @InjectView(R.id.sbtn)
    TextView sbtn;
    @InjectView(R.id.tj)
    TextView tj;
    /**
     * Shows the answer that was given for types 4 to 6.
     */
    @InjectView(R.id.type4)
    TextView type4;
    @InjectView(R.id.weather_station_title)
    TextView zqdatitle;
    @InjectView(R.id.zqda)
    TextView zqda;
    /**
     * Holds the question picture or video and is shown only when the question has a media path.
     */
    @InjectView(R.id.type5)
    LinearLayout type5;
    @InjectView(R.id.pfview)
    LinearLayout pfview;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawer;
    @InjectView(R.id.navigationView)
    NavigationView navigationView;
    @InjectView(R.id.nav_recycleview)
    RecyclerView navrecyclerView;
    @InjectView(R.id.titlev)
    TitleView titleview;
    @InjectView(R.id.fbv_content)
    FillBlankView fbvContent;
    /**
     * Score entry for the shown question; sumbit parses its text as an integer and an empty field
     * is allowed.
     */
    @InjectView(R.id.sumbittf)
    EditText sumbittf;


    private SelectAdapter selectadapter;
    /**
     * Question type of the shown question; it is overwritten in setData before changeType first
     * reads it, and it decides whether the answer lines appear.
     */
    private int type = 4;
    private boolean isnext = true;
    /**
     * Zero-based index into questBeans of the question on screen.
     */
    private int currentCount = 0;
    /**
     * Passed in through getParcelableObject and read for the paper title, the grade id and the
     * system score.
     */
    private ParperBean.StudentGradesBean intentObject;


    @Override
    protected void setTitleView(TitleView titleview) {
        titleview.show(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_view);
        // Injection must follow setContentView so the layout's views exist to be found.
        ButterKnife.inject(this);

        // initViews must run before initData, because initData reads intentObject, which initViews
        // sets.
        initViews();
        initViewPager();
        initData();

    }

    private void initViewPager() {
    }

    private void getData() {

    }


    @Override
    protected void initViews() {
        intentObject = (ParperBean.StudentGradesBean) getParcelableObject();
        // Indexed by getQuestionType, so types 0 to 6 map to these seven labels; for example, type
        // 3 gives "填空" (fill in the blank), the type changeType treats specially, and types 5 and
        // 6 both give "计算".
        questiontype.add("单选");
        questiontype.add("多选");
        questiontype.add("判断");
        questiontype.add("填空");
        questiontype.add("简答");
        questiontype.add("计算");
        questiontype.add("计算");
        sumbitbtn.setOnClickListener(this);
        tj.setOnClickListener(this);

        titleview.setCenterText(intentObject.getTestPaperTitle());
        titleview.setLeftId(R.mipmap.fh_icon);
        titleview.setRightId(R.mipmap.ch);
        titleview.setOnTitleClickListener(this);
        selectadapter = new SelectAdapter();


        // Labels for the drawer grid; setData appends "1" to "n" here and then notifies the
        // adapter.
        right = new ArrayList<>();


        // The question numbers are laid out five to a row.
        navrecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        navrecyclerView.setAdapter(selectadapter);
        View headerview = getLayoutInflater().inflate(R.layout.area_toplaout, null);
        // A view inflated with a null parent has no layout params of its own, so full width and
        // wrapped height are set explicitly before it becomes the grid header.
        headerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selectadapter.addHeaderView(headerview);
        selectadapter.setOnItemClickListener(this);
        selectadapter.setNewData(right);

    }

    private void changeType() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard left open from score entry before the screen switches questions.
        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        // Prefills the score field with the stored score of the new question, so moving back shows
        // the value already held.
        sumbittf.setText("" + (questBeans.get(currentCount).getMyScore()));
        // Stops any video from the previous question.
        Jzvd.releaseAllVideos();
        // The adapter's current is one-based to match the grid labels: currentCount 2 gives 3.
        selectadapter.current = currentCount + 1;
        selectadapter.notifyDataSetChanged();
        fbvContent.setVisibility(View.GONE);
        // Fill-in questions show a fixed prompt instead of the question text. For any other type,
        // currentCount 2, type 2 and score 5 give "3.(判断 5分)" followed by the question.
        if (questBeans.get(currentCount).getQuestionType() == 3) {
            tm.setText(currentCount + 1 + ".(" + questiontype.get(questBeans.get(currentCount).getQuestionType()) + " "
                    + questBeans.get(currentCount).getScoreNum() + "分)根据所给信息完成下列填空");
        } else {
            tm.setText(currentCount + 1 + ".(" + questiontype.get(questBeans.get(currentCount).getQuestionType()) + " " +
                    questBeans.get(currentCount).getScoreNum() + "分)" + questBeans.get(currentCount).getQuestion());
        }
        // Every optional area is hidden and cleared first, so nothing from the previous question
        // remains when the new one shows fewer parts.
        type5.setVisibility(View.GONE);
        type4.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        zqdatitle.setText("");
        zqda.setText("");
        // Only types 4 to 6 show the given answer and the correct answer. A null answer shows
        // "(未作答)".
        if (type == 4 || type == 5 || type == 6) {
            type4.setVisibility(View.VISIBLE);
            // The stored value "0" selects the "你的答案" prefix; any other value selects "学生答案".
            if (SfApplication.getIsStudent().equals("0")) {
                type4.setText("你的答案: " + (questBeans.get(currentCount).getMyAnswer() == null ? "(未作答)" : questBeans.get(currentCount).getMyAnswer()));

            } else {

                type4.setText("学生答案: " + (questBeans.get(currentCount).getMyAnswer() == null ? "(未作答)" : questBeans.get(currentCount).getMyAnswer()));
            }
            zqdatitle.setText("正确答案");
            zqda.setText(questBeans.get(currentCount).getAnswer());
        }
        if (questBeans.get(currentCount).getQuestionPic() != null && questBeans.get(currentCount).getQuestionPic().length() != 0) {
            type5.setVisibility(View.VISIBLE);
            if (questBeans.get(currentCount).getShowType() <= 2) {
                imageplayer.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                Glide.with(this).load("http://" + SfApplication.getIp() + questBeans.get(currentCount).getQuestionPic()).into(imageplayer);
            } else {
                imageplayer.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setUp("http://" + SfApplication.getIp() + questBeans.get(currentCount).getQuestionPic(), "");
            }
        }
    }

    /**
     * Filled once from the paper reply and indexed by currentCount everywhere else.
     */
    private List<QuestBean> questBeans = new ArrayList<>();
    private List<String> questiontype = new ArrayList<>();

    @Override
    protected void initData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setGradeId(intentObject.getGradeId() + "");
        // The request runs on the io scheduler, and the reply is observed on the main thread so
        // setData can update views.
        HttpManager.GetSelfGrade().GetScoringPaper(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 baseBean1) {
                        // Only a "success" state loads questions; any other state leaves the
                        // screen unchanged.
                        if ("success".equals(baseBean1.getState())) {
                            questBeans.addAll(JsonUtil.json2Objects2(baseBean1.getData(), QuestBean.class));
                            setData();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void setData() {
        // An empty paper closes the activity at once, since changeType would otherwise read index
        // 0 of an empty list.
        if (questBeans.size() == 0) {
            finish();
            return;
        }
        // The application's saved answers are cleared and rebuilt as one map per question, holding
        // its id and answer, with a null answer stored as "".
        SfApplication.getSaveAnswers().clear();
        for (QuestBean questBean : questBeans) {
            Map<String, String> all = new HashMap<>();
            all.put("QuestionId", "" + questBean.getID());
            all.put("Answer", "" + (questBean.getMyAnswer() == null ? "" : questBean.getMyAnswer()));
            SfApplication.getSaveAnswers().add(all);
        }
        type = questBeans.get(0).getQuestionType();
        for (int i = 0; i < questBeans.size(); i++) {
            // The grid labels are one-based: three questions give "1", "2" and "3".
            right.add("" + (i + 1));
        }
        selectadapter.notifyDataSetChanged();
        // Shows the first question, since currentCount is still 0.
        changeType();
    }

    private List<String> dataList = new ArrayList<>();

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onButtonChecked(int id) {

    }

    private List<String> right = new ArrayList<>();

    @Override
    public void childItemClick(View parentView, int groupPosition, int childPosition) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private boolean isPlay;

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sumbitbtn:

                // Before the last question, this button only moves forward and sends no score.
                // Example with 3 questions: currentCount goes from 1 to 2, and since 3 ≥ 3, tj is
                // hidden and the button reads "提交". On the last question, the button calls sumbit.
                if ((currentCount + 1) < questBeans.size()) {
                    currentCount++;
                    if ((currentCount + 1) >= questBeans.size()) {
                        tj.setVisibility(View.GONE);
                        sumbitbtn.setText("提交");
                    }
                    type = questBeans.get(currentCount).getQuestionType();
                    changeType();
                } else {
                    sumbit();
                }
                break;
            case R.id.tj:
                sumbit();
                break;
        }
    }

    private void sumbit() {
        // Rejects a score above the question's maximum; for a maximum of 5, "6" is refused, while
        // "5" or an empty field goes on to be sent.
        if (sumbittf.getText().toString().length() != 0 && Integer.valueOf(sumbittf.getText().toString()) > questBeans.get(currentCount).getScoreNum()) {
            ToastUtil.showToast("评分不能大于该题分值");
            return;
        }
        // The reply stores the score that was sent on the question it was sent for, even if the
        // screen has moved on by then.
        final int count = currentCount;
        final String score = sumbittf.getText().toString();
        RequestBean requestBean = new RequestBean();
        // The question id and score come from the state at send time, matching the captured count
        // and score used by the reply.
        requestBean.setQuestionId(questBeans.get(currentCount).getID() + "");
        requestBean.setScore(sumbittf.getText().toString());
        requestBean.setGradeId(intentObject.getGradeId() + "");
        HttpManager.GetSelfGrade().SumbitScoring(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 baseBean) {
                        if ("success".equals(baseBean.getState())) {
                            ToastUtil.showToast("评分成功");
                            // An empty score is stored as 0.
                            questBeans.get(count).setMyScore(score.length() == 0 ? 0 : Integer.valueOf(score));
                            // after the last question, return the summed scores to the caller
                            if (count + 1 >= questBeans.size()) {
                                // Sums the stored score of every question, including ones whose
                                // score was never sent here. Example: scores 3, 5 and 0 with a
                                // system score of 40 give respond1 "8" and respond2 "48".
                                int sumscore = 0;
                                int systemScore = intentObject.getSystemScore();
                                for (QuestBean b : questBeans) {
                                    sumscore = sumscore + b.getMyScore();
                                }
                                Intent intent = new Intent();
                                intent.putExtra("respond1", sumscore + "");
                                intent.putExtra("respond2", (systemScore + sumscore) + "");
                                intent.putExtra("respond3", intentObject.getGradeId() + "");
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onTitleClick(int id, View view) {
        switch (id) {
            // The left title button closes the activity without setting a result; the right one
            // opens the drawer from the end side.
            case TitleView.TITLE_LEFT:
                finish();
                break;
            case TitleView.TITLE_RIGHT:
                drawer.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 99) {


            getData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Jumping to a question must also reset the buttons: choosing the last one hides tj and
        // shows "提交", while any earlier one restores tj and "下一题", undoing the state left by
        // having reached the end.
        currentCount = position;
        if ((currentCount + 1) >= questBeans.size()) {
            tj.setVisibility(View.GONE);
            sumbitbtn.setText("提交");
        } else {
            tj.setVisibility(View.VISIBLE);
            sumbitbtn.setText("下一题");
        }
        type = questBeans.get(currentCount).getQuestionType();
        changeType();
        // The drawer closes after the jump so the chosen question is visible.
        drawer.closeDrawers();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video is released when the activity is paused and again when it stops, so playback does
        // not continue off screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    private void getEnterpriseList(String username) {

    }


    private void getEnterprisesByUserId() {

    }


    private void getLocalhostAddress(final String zhid, final String loginname) {


    }
}
