/*
 * Runs a question-by-question answer screen. onCreate binds the views, and initViews reads the
 * launch object and sets up two lists. initData then fetches either a test paper's questions or,
 * when the intent flag is 2, a unit point's wrong questions. setData seeds one answer map per
 * question in SfApplication's saved and submit lists and builds each choice list, and changeType
 * renders the question at currentCount according to its type. questions, both SfApplication lists
 * and the number grid all share the same positions. The submit button and grid taps store the
 * current answer before moving currentCount, and the last step sends either all answers or, in
 * flag 2 mode, the single answer.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Context;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.activity.BaseActivity;
import brirovia.com.wqyksxt.activity.SumbitSuccessActivity;
import brirovia.com.wqyksxt.adapter.ConsultlookAdapter;
import brirovia.com.wqyksxt.adapter.SelectAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.QBankBean;
import brirovia.com.wqyksxt.bean.QuestBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.utils.ToastUtil;
import brirovia.com.wqyksxt.view.AnswerRange;
import brirovia.com.wqyksxt.view.FillBlankView;
import brirovia.com.wqyksxt.view.TitleView;

/**
 * The activity is registered as the listener for its title, the submit button and both adapters;
 * onItemClick tells the two adapters apart.
 */
public class ExaminActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener,View.OnTouchListener, ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener,OnRecyclerViewItemClickListener, OnChildItemClickListener

{
    @InjectView(R.id.titlev)
    TitleView titleview;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.sumbitbtn)
    TextView sumbitbtn;
    @InjectView(R.id.tm)
    TextView tm;
    @InjectView(R.id.type4)
    EditText type4;
    @InjectView(R.id.type5)
    LinearLayout type5;
    private ConsultlookAdapter adapter;
    /**
     * Holds the type code of the question at currentCount and is reset from questions before every
     * changeType. Answer saving checks it: above 3 means free text, 3 means blanks, and 1 means
     * multi-select toggling.
     */
    private  int type=1;//0单选 1多选 2判断 3填空 4简答 5、6计算
    /**
     * Filled once from the network response; its positions match the entries of
     * SfApplication.getSaveAnswers() and getSumbitAnswers().
     */
    private  List<QuestBean> questions;
    /**
     * This is the same list instance the option adapter was given, so changeType clears and
     * refills it in place instead of replacing it.
     */
    private List<String > selectl;
    /**
     * The index equals the question type code, so the order of the adds in initViews matters.
     */
    private List<String> questiontype;
    @InjectView(R.id.navigationView)
    NavigationView navigationView;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawer;
    @InjectView(R.id.nav_recycleview)
    RecyclerView navrecyclerView;
    private SelectAdapter selectadapter;
    @InjectView(R.id.fbv_content)
    FillBlankView fbvContent;
    /**
     * Only one of intentObject and intentObject1 is set, depending on whether the intent flag is
     * 2.
     */
    private MainBean intentObject;
    private QBankBean.QbankUnitPointsBean intentObject1;
    private  List<String> dataList ;
    @InjectView(R.id.imageplayer)
    ImageView imageplayer;
    @InjectView(R.id.videoplayer)
    JzvdStd videoplayer;
    protected void setTitleView(TitleView view) {
        view.show(false);
    }
    /**
     * Order matters here. Fields are injected before initViews uses them, the lists exist before
     * the adapters receive them, and initData runs last because it reads the launch object that
     * initViews stored.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_view1);
        ButterKnife.inject(this);
        questions=new ArrayList<>();
        selectl=new ArrayList<>();
        questiontype=new ArrayList<>();
        dataList=new ArrayList<>();
        initViews();
        initViewPager();
        initData();
    }


    private boolean isnext=true;
    /**
     * Position of the shown question in questions and in both SfApplication answer lists.
     */
    private int currentCount=0;
    protected void initViews() {
        questiontype.add("单选");
        questiontype.add("多选");
        questiontype.add("判断");
        questiontype.add("填空");
        questiontype.add("简答");
        questiontype.add("计算");
         // A second entry makes code 6 resolve to the same label as code 5.
         questiontype.add("计算");
         if(getIntentFlag()==2){
             sumbitbtn.setText("提交答案进入下一题");
         }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter=new ConsultlookAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(selectl);
        sumbitbtn.setOnClickListener(this);
        if (getIntentFlag()!=2){
            // The parcelable's class depends on the flag: a MainBean for a test paper, a
            // QbankUnitPointsBean otherwise. The cast fails if the launcher passes the other kind.
            intentObject=   (MainBean)getParcelableObject();
            titleview.setCenterText(intentObject.getTestPaperTitle());
        }
        else {
            intentObject1=(QBankBean.QbankUnitPointsBean)getParcelableObject();
            titleview.setCenterText(intentObject1.getName());
        }
        titleview.setLeftId(R.mipmap.fh_icon);
        if (getIntentFlag()!=2){
            // Only outside flag-2 mode does the title get a right icon; tapping it opens
            // the drawer.
            titleview.setRightId(R.mipmap.ch);
        }
        titleview.setOnTitleClickListener(this);
        // right holds the grid labels and stays empty until setData adds "1" to "n".
        right=new ArrayList<>();
        selectadapter =new SelectAdapter();
        navrecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        navrecyclerView.setAdapter(selectadapter);
        View view=getLayoutInflater().inflate(R.layout.area_toplaout,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header row sits above the numbered cells in the five-column grid.
        selectadapter.addHeaderView(view);
        selectadapter.isExam=true;
        selectadapter.setOnItemClickListener(this);
        selectadapter.setNewData(right);
    }
    /**
     * Redraws everything for questions.get(currentCount). It hides the keyboard, stops any playing
     * video, marks the current item in both adapters and writes the heading. It then shows one
     * answer widget chosen by type, plus the media strip if the question has a picture path. For
     * example, currentCount 0, type 1 and score 5 give the heading "1.(多选 5分)" followed by the
     * question text.
     */
    private void changeType() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0 );
        Jzvd.releaseAllVideos();
        adapter.current=currentCount;
        selectadapter.current=currentCount+1;
        selectadapter.notifyDataSetChanged();
        fbvContent.setVisibility(View.GONE);
        // Blank questions get a fixed prompt as their heading because their text is shown inside
        // fbvContent instead.
        if (questions.get(currentCount).getQuestionType() ==3){
            tm.setText((currentCount+1)+".("+questiontype.get(questions.get(currentCount).getQuestionType())+" "+questions.get(currentCount).getScoreNum()+"分)"+"根据所给信息完成下列填空");
        }
        else
          tm.setText((currentCount+1)+".("+questiontype.get(questions.get(currentCount).getQuestionType())+" "+questions.get(currentCount).getScoreNum()+"分)"+questions.get(currentCount).getQuestion());
        // Every answer widget starts hidden each time, so a widget left from the previous question
        // type never stays visible.
        selectl.clear();
        type5.setVisibility(View.GONE);
        type4.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        switch (this.type){

            case 0:
            case 1:
            case 2:
                if(type==1){
                    // Copies the "option||position" strings that setData built for this question
                    // into the adapter's list.
                    for (String temp:questions.get(currentCount).getChoiceOrders()) {
                        selectl.add(temp);
                    }
                }
                else {
                    for (String temp:questions.get(currentCount).getChoiceOrders()) {
                        selectl.add(temp);
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                fbvContent.setVisibility(View.VISIBLE);
                // Spaces are dropped, full-width brackets become ASCII and each "()" becomes eight
                // underscores marking a blank. split with limit -1 keeps a trailing empty piece,
                // so n blanks always give n+1 pieces.
                String content=  questions.get(currentCount).getQuestion().replace(" ", "").replace("（","(").replace("）",")").replace("()","________");
                String[] contents= content.split("________",-1);
                List<AnswerRange> ranges=new ArrayList<AnswerRange>();
                List<String>answers=new ArrayList<String>();
                // Each range covers the eight underscores after its text piece, measured from the
                // previous range's end. For "A()B()" the content is "A________B________" and the
                // pieces are "A", "B" and "", so the ranges are (1,9) and (10,18).
                for(int i = 0; i < contents.length-1; i++){
                    if(i==0){
                        ranges.add(new AnswerRange(contents[i].length(),contents[i].length()+8));
                    }else{
                        ranges.add(new AnswerRange(ranges.get(i-1).end+contents[i].length(),ranges.get(i-1).end+contents[i].length()+8));
                    }

                }
                // Undoes the storage format that keepBlanks writes, turning each placeholder back
                // into an empty blank for display.
                String[] tianan=SfApplication.getSaveAnswers().get(currentCount).get("Answer").split("\\|");
                for (int i=0;i<tianan.length;i++){
                     if (tianan[i].equals("【@】")){
                        answers.add("");
                    }
                    else
                        answers.add(tianan[i]);
                }
                // This pads so every AnswerRange has a matching answer, even when the
                // stored answer has fewer parts than the question has blanks.
                if (answers.size()<contents.length-1){
                  while (answers.size()<contents.length-1){
                     answers.add("");
                    }
                }
                fbvContent.setData(content,ranges,answers,true);
                break;
            case 4:
            case 5:
            case 6:
                // Free-text types show the student's earlier answer, or an empty field when there
                // is none.
                type4.setVisibility(View.VISIBLE);
                if (SfApplication.getIsStudent().equals("0")){
                    type4.setText(questions.get(currentCount).getMyAnswer()==null?"":questions.get(currentCount).getMyAnswer());
                }
                else
                    type4.setText(questions.get(currentCount).getMyAnswer()==null?"":questions.get(currentCount).getMyAnswer());
                break;
        }
        adapter.notifyDataSetChanged();
        if (questions.get(currentCount).getQuestionPic()!=null&&questions.get(currentCount).getQuestionPic().length()!=0){
            type5.setVisibility(View.VISIBLE);
            if ( questions.get(currentCount).getShowType()<=2){
                imageplayer.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE );Glide.with(this).load("http://" + SfApplication.getIp() + questions.get(currentCount).getQuestionPic()).into(imageplayer);}
            else {
                imageplayer.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE  );
                videoplayer.setUp("http://" + SfApplication.getIp() + questions.get(currentCount).getQuestionPic(),"");
            }
        }

    }
    /**
     * Picks the request by flag: grade ID and GetTestPaperQuestion normally, or user ID plus unit
     * point ID and GetWrongQuestionsByUnitPointId for flag 2. Work runs on the io scheduler and
     * results come back on the main thread, so setData may touch views. A state other than
     * "success" leaves the screen without questions.
     */
    protected void initData() {
        RequestBean requestBean = new RequestBean();
        if (getIntentFlag()!=2){
            requestBean.setGradeId(intentObject.getGradeId() + "");
            HttpManager.GetSelfGrade().GetTestPaperQuestion(requestBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean1>() {
                        @Override
                        public void onNext(BaseBean1 bean) {
                            if ("success".equals(bean.getState())) {
                                questions.addAll(JsonUtil.json2Objects2(bean.getData(), QuestBean.class));
                                setData();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
        else {
            requestBean.setUserId(SfApplication.getUserId_2());
            requestBean.setUnitPointId(intentObject1.getId() + "");
            HttpManager.GetSelfGrade().GetWrongQuestionsByUnitPointId(requestBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean1>() {
                        @Override
                        public void onNext(BaseBean1 bean) {
                            if ("success".equals(bean.getState())) {
                                // The two branches parse with different JsonUtil methods:
                                // json2Objects2 for test papers and json2Objects here.
                                questions.addAll(JsonUtil.json2Objects(bean.getData(), QuestBean.class));
                                setData();
                            } }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        } });}
    }
    /**
     * An empty result closes the screen before anything indexes questions.get(0).
     */
    private void setData() {
       if (questions.size()==0){
           finish();
           return;
       }
        // Both global lists are cleared first because they are read by position, and stale entries
        // would shift every index.
        SfApplication.getSaveAnswers().clear();
        SfApplication.getSumbitAnswers().clear();
        for (QuestBean r:questions){
            Map<String,String>tempMap=new HashMap<>();
            Map<String,String> sumitmap=new HashMap<>();
            tempMap.put("QuestionId",r.getID()+"");
            sumitmap.put("QuestionId",r.getID()+"");
            sumitmap.put("QuestionType",r.getQuestionType()+"");
            sumitmap.put("ScoreNum",r.getScoreNum()+"");
            // String concatenation turns a null answer into the text "null".
            sumitmap.put("Answer",r.getAnswer()+"");
            SfApplication.getSumbitAnswers().add(sumitmap);
            String tt="";
            if (r.getMyAnswer()!=null)
                tt=r.getMyAnswer();
            // A blank question without a saved answer gets one "【@】" per blank joined by "|". For
            // example, three blanks give "【@】|【@】|【@】", which changeType splits back into three
            // entries.
            if (r.getQuestionType()==3&&tt.length()==0) {
                String content = r.getQuestion().replace(" ", "").replace("（", "(").replace("）", ")").replace("()", "________");
                String[] contents = content.split("________",-1);
                for (int i = 0; i <  contents.length - 1; i++) {
                    if (tt.length() == 0) {
                        tt ="【@】";}
                    else  {
                        tt=tt+"|"+"【@】";}
                }
            }
            tempMap.put("Answer",tt);
                SfApplication.getSaveAnswers().add(tempMap);
            // True/false questions are turned into a two-option choice so they reuse the choice
            // path below.
            if (r.getQuestionType()==2){
                r.setOptionA("正确");
                r.setOptionB("错误");
                r.setChoiceCounts(2);
            }
            if (r.getQuestionType()<=2){
                // Take a choice order such as "2,0,,1". Empty pieces are removed, leaving 2, 0 and
                // 1, and the entries become optionC||0, optionA||1 and optionB||2. The number
                // after "||" is the display position, not the option letter. Codes outside 0 to 4
                // add nothing, and a piece that is not a number makes Integer.valueOf throw.
                if (r.getChoiceOrder()!=null) {
                    List<String> spinerlist = new ArrayList<>();
                    String temp[] = r.getChoiceOrder().split(",");
                    List<String> strList = Arrays.asList(temp);
                   for (String s: strList){
                       spinerlist.add(s);
                   }
                    Iterator<String> it = spinerlist.iterator();
                     while(it.hasNext()){
                         String x = it.next();
                         if (x.equals("")) {
                             it.remove();
                        }
                    }
                    for (int i = 0; i < spinerlist.size(); i++) {
                        switch (Integer.valueOf(spinerlist.get(i))){
                            case 0:
                                r.getChoiceOrders().add(r.getOptionA()+"||"+i);
                                break;
                            case 1:
                                r.getChoiceOrders().add(r.getOptionB()+"||"+i);
                                break;
                            case 2:
                                r.getChoiceOrders().add(r.getOptionC()+"||"+i);
                                break;
                            case 3:
                                r.getChoiceOrders().add(r.getOptionD()+"||"+i);
                                break;
                            case 4:
                                r.getChoiceOrders().add(r.getOptionE()+"||"+i);
                                break;
                        }
                    }
                }
                else {
                    // Without a choice order, options are listed from A to E in order up to
                    // getChoiceCounts, each tagged with its own index. Counts above five add
                    // nothing beyond E.
                    for (int i = 0; i < r.getChoiceCounts(); i++) {
                        switch (i){
                            case 0:
                                r.getChoiceOrders().add(r.getOptionA()+"||"+i);
                                break;
                            case 1:
                                r.getChoiceOrders().add(r.getOptionB()+"||"+i);
                                break;
                            case 2:
                                r.getChoiceOrders().add(r.getOptionC()+"||"+i);
                                break;
                            case 3:

                                r.getChoiceOrders().add(r.getOptionD()+"||"+i);
                                break;
                            case 4:
                                r.getChoiceOrders().add(r.getOptionE()+"||"+i);
                                break;
                        }
                    }
                }
            }
        }
           // Rendering starts at the first question, with one grid label per question.
           type=questions.get(0).getQuestionType();
        for (int i = 0; i < questions.size(); i++) {
            right.add(""+(i+1));
        }
        selectadapter.notifyDataSetChanged();
        changeType();
    }
    /**
     * Only the submit button is handled. The current free-text or blank answer is stored first.
     * saveAnswer runs before currentCount is incremented because, in flag 2 mode, it sends the
     * answer at currentCount. On the last question it either sends that single answer as final
     * (flag 2) or submits the whole paper.
     */
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.sumbitbtn:
                if (type>3){
                    SfApplication.getSaveAnswers().get(currentCount).put("Answer",type4.getText().toString());
                    questions.get(currentCount).setMyAnswer(type4.getText().toString());
                }
                keepBlanks();
                if (currentCount+1<questions.size()) {
                    saveAnswer();
                    currentCount++;
                    type=questions.get(currentCount).getQuestionType();
                    changeType();
                    if (getIntentFlag()==2){
                        sumbitbtn.setText("提交答案进入下一题");
                    }
                    // Once the new position is the last one, the button reads 提交考卷.
                    if (currentCount+1>=questions.size()){
                        sumbitbtn.setText("提交考卷");}
                }
                else {
                    if (getIntentFlag()==2){
                        sumbitWrong(1);
                        return;
                    }
                    sumbitAnwers();
                }
        }
    }
    /**
     * A fill-in answer is stored as the blanks joined by "|", "【@】" for an empty blank.
     */
    private void keepBlanks() {
        if (type==3){
            String blanks="";
            for (String blank:fbvContent.getAnswerList()){
                // Empty blanks become the placeholder so positions survive the join; for example,
                // ["x", "", "y"] gives "x|【@】|y". An empty answer list leaves "" stored.
                blanks=(blanks.length()==0?"":blanks+"|")+(blank.length()==0?"【@】":blank);
            }
            SfApplication.getSaveAnswers().get(currentCount).put("Answer",blanks);
            questions.get(currentCount).setMyAnswer(blanks);
        }
    }
    /**
     * Copies each saved answer into the submit map at the same index under MyAnswer, then sends
     * the whole list as JSON. It uses intentObject, so it is reached only outside flag 2 mode, as
     * onClick checks. On success it opens the success screen, returns RESULT_OK and closes.
     */
    private void sumbitAnwers() {
        RequestBean requestBean = new RequestBean();
        requestBean.setGradeId(intentObject.getGradeId() + "");
        requestBean.setUserId(SfApplication.getUserId_2());
        for(int i=0;i<SfApplication.getSumbitAnswers().size();i++){
            SfApplication.getSumbitAnswers().get(i).put("MyAnswer",SfApplication.getSaveAnswers().get(i).get("Answer"));
        }
        requestBean.setAnswers(JsonUtil.object2JsonString(SfApplication.getSumbitAnswers()));
        HttpManager.GetSelfGrade().SumbitTestPaper(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        if ("success".equals(bean.getState())) {
                            ForwardUtil.forward(SumbitSuccessActivity.class);
                            Intent intent = new Intent();
                            setResult(RESULT_OK,intent);
                            ExaminActivity.this.finish();
                        } }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    } });
    }
    /**
     * In flag 2 mode it delegates to sumbitWrong(0) for the current question. Otherwise it sends
     * every saved answer for the test paper and ignores the content of the reply.
     */
    private void saveAnswer() {
        RequestBean requestBean = new RequestBean();
        if (getIntentFlag()==2){
            sumbitWrong(0);
            return;
        }
        requestBean.setTestPaperId(intentObject.getTestPaperID() + "");
        requestBean.setUserId(SfApplication.getUserId_2());
        requestBean.setAnswers(JsonUtil.object2JsonString(SfApplication.getSaveAnswers()));
        HttpManager.GetSelfGrade().SaveStudentAnswers(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        if ("success".equals(bean.getState())) {

                        } }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    } });
    }
    /**
     * Sends the answer stored at currentCount for one question. An islast of 1 marks the last
     * question: on success it shows a toast, returns RESULT_OK and closes. With 0, nothing follows
     * a successful reply.
     */
    private void sumbitWrong(final int islast) {
        RequestBean requestBean = new RequestBean();
        requestBean.setUserId(SfApplication.getUserId_2());
        requestBean.setGradeQuestionId(questions.get(currentCount).getGradeQuestionID()+"");
        requestBean.setQuestionId(questions.get(currentCount).getID()+"");
        requestBean.setAnswer( SfApplication.getSaveAnswers().get(currentCount).get("Answer"));


        HttpManager.GetSelfGrade().SumbitWrongQuestion(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 bean) {
                        if ("success".equals(bean.getState())) {
                            if (islast==1){
                                ToastUtil.showToast("答题完成");
                                Intent intent = new Intent();
                                setResult(RESULT_OK,intent);
                                ExaminActivity.this.finish();
                            }
                        } }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    } });
    }
    @Override
    public void onTitleClick(int v, View view) {
        // The left icon closes the screen without saving or sending the current answer.
        switch (v) {
            case TitleView.TITLE_LEFT:
                finish();
                break;
            case TitleView.TITLE_RIGHT:
                drawer.openDrawer(Gravity.END);  //打开侧边栏
                break;
        }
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
    public void childItemClick(View childView, int groupPosition, int childPosition) {

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Result code 99 goes to getData; every other result falls through to the base class.
        if (resultCode == 99) {
            getData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    private void getData() {

    }
    private void getEnterprisesByUserId() {

    }
    private void getLocalhostAddress(String fileName, String fileUrl) {

    }
    private void getEnterpriseList(String name) {
    }

    @Override
    public void onButtonChecked(int id) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping all players here keeps video from playing once the screen is no longer in
        // front.
        Jzvd.releaseAllVideos();
    }
    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    /**
     * Labels "1" to "n" for the grid; the SelectAdapter holds this same list.
     */
    private List<String> right;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter==selectadapter){
            // A grid tap keeps what was typed, as 下一题 does, then jumps straight to that question
            // index and sets the button text to match its place in the list.
            if (type>3){
                SfApplication.getSaveAnswers().get(currentCount).put("Answer",type4.getText().toString());
                questions.get(currentCount).setMyAnswer(type4.getText().toString());
            }
            keepBlanks();
            // The tapped grid position becomes the question index directly.
            currentCount=position;
            if (currentCount+1<questions.size()) {
                sumbitbtn.setText("下一题");
                if (getIntentFlag()==2){
                    sumbitbtn.setText("提交答案进入下一题");
                }
            }
            else    sumbitbtn.setText("提交考卷");
            type=questions.get(currentCount).getQuestionType();
            changeType();
            drawer.closeDrawers();
        }
        else {
            String temp1="";
             // Multi-select toggles the tapped position in a comma list kept in tap order. With
             // "0,2" saved, tapping position 1 gives "0,2,1", and tapping 2 then gives "0,1". An
             // empty saved answer starts the list with just the tapped position.
             if (type==1){
                 if (SfApplication.getSaveAnswers().get(currentCount).get("Answer").length()==0){
                        temp1=questions.get(currentCount).getChoiceOrders().get(position).split("\\|\\|")[1];
                 }
                 else {
                     List<String> array=new ArrayList<>();
                     for (int i = 0; i <SfApplication.getSaveAnswers().get(currentCount).get("Answer").split(",").length ; i++) {
                         array.add( SfApplication.getSaveAnswers().get(currentCount).get("Answer").split(",")[i]);
                     }
                     if (array.contains(questions.get(currentCount).getChoiceOrders().get(position).split("\\|\\|")[1])){
                         array.remove(questions.get(currentCount).getChoiceOrders().get(position).split("\\|\\|")[1]);
                     } else
                         array.add(questions.get(currentCount).getChoiceOrders().get(position).split("\\|\\|")[1]);
                     for (String string:array){
                         temp1=temp1.length()==0?string:temp1+","+string;
                     }
                 }
                 SfApplication.getSaveAnswers().get(currentCount).put("Answer",temp1);
                 adapter.notifyDataSetChanged();
             }else {
                 // Single choice and true/false replace the saved answer with the tapped position.
                 temp1=questions.get(currentCount).getChoiceOrders().get(position).split("\\|\\|")[1];
                 SfApplication.getSaveAnswers().get(currentCount).put("Answer",temp1);
                 adapter.notifyDataSetChanged();
             }
            return;
        }
    }
    @Override
    public void onItemClick(View view, int position) {

    }
    @Override
    public void onBackPressed() {
        //返回
        if (Jzvd.backPress()) {
            // Reached when the video player handled back itself, such as by leaving full screen,
            // so the activity stays open.
            return;
        }
        super.onBackPressed();
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves touches to the view's normal handling.
        return false;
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

    private void initViewPager() {
    }
}
