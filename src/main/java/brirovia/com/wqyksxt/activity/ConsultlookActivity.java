/*
 * Shows a graded test paper one question at a time for review. initData fetches the questions for
 * the paper's grade id through one of three requests, chosen by the student flag and the intent
 * flag. setData then stores each question's saved answer in the application-wide list and builds
 * the option rows for choice questions. changeType draws the question at currentCount from type,
 * the shared selectl list and the saved answers. The previous and next buttons and taps on the
 * drawer's number grid rerun it. The video player is released on every redraw, pause and stop.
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
import brirovia.com.wqyksxt.adapter.ConsultlookAdapter;
import brirovia.com.wqyksxt.adapter.SelectAdapter;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.QuestBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.utils.ToastUtil;
import brirovia.com.wqyksxt.view.AnswerRange;
import brirovia.com.wqyksxt.view.FillBlankView;
import brirovia.com.wqyksxt.view.TitleView;

/**
 * Of the many listener interfaces, only the click, title-click, adapter item-click and back
 * handling do work; the rest are empty.
 */
public class ConsultlookActivity extends BaseActivity implements DrawerLayout.DrawerListener,View.OnClickListener,View.OnTouchListener,ViewPager.OnPageChangeListener,BottomTableViewCallback,BaseQuickAdapter.OnItemClickListener, OnRecyclerViewItemClickListener,OnChildItemClickListener {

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
    @InjectView(R.id.type4)
    TextView type4;
    @InjectView(R.id.weather_station_title)
    TextView zqdatitle;
    @InjectView(R.id.zqda)
    TextView zqda;
    @InjectView(R.id.type5)
    LinearLayout type5;
    @InjectView(R.id.pfview)
    LinearLayout pfview;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Option list adapter. initViews hands it selectl, and changeType sets its current to the
     * shown question index.
     */
    private ConsultlookAdapter adapter;

    /**
     * DrawerLayout
     */
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawer;
    @InjectView(R.id.navigationView)
    NavigationView navigationView;


    /**
     * Must equal the current question's type whenever changeType runs. It also indexes
     * questiontype, so 0 to 6 are valid values.
     */
    private int type=1;//0单选,1多选,2判断,3填空,4简答



    /**
     * Index into questions of the question on screen. The navigation code keeps it between 0 and
     * questions.size()-1.
     */
    private int currentCount =0;
    private boolean isnext=true;
    private boolean isPlay;


    /**
     * Paper passed in by the launching screen. initViews reads it, and initData needs it for the
     * grade id, so initViews must run first.
     */
    private MainBean intentObject;
    @Override
    protected void setTitleView(TitleView titleView) {
        titleView.show(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_view);
        // Views must be injected before initViews touches them. initData runs last because its
        // responses call setData, which uses the adapters built in initViews.
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }


    /**
     * Filled once by the response in initData and empty until then, so changeType must not run
     * before setData.
     */
    private List<QuestBean> questions=new ArrayList<>();
    /**
     * Option rows of the current question in the 'text||index' form built by setData. The adapter
     * holds this same list, so changeType refills it in place rather than replacing it.
     */
    private List<String> selectl=new ArrayList<>();
    /**
     * Type labels indexed by question type 0 to 6, filled in initData.
     */
    private List<String> questiontype=new ArrayList<>();

    /**
     * Adapter for the drawer's question-number grid.
     */
    private SelectAdapter selectadapter;
    @InjectView(R.id.nav_recycleview)
    RecyclerView navrecyclerView;

    /**
     * Letters A to E by display position. Its five entries match the five option cases in setData.
     */
    private List<String> optionLabels=new ArrayList<>();

    @InjectView(R.id.titlev)
    TitleView titleview;

    /**
     * Question numbers '1'..'n' for the drawer grid. The list is bound to selectadapter in
     * initViews and filled in setData.
     */
    private List<String> right=new ArrayList<>();

    @InjectView(R.id.fbv_content)
    FillBlankView fbvContent;


    @Override
    protected void initViews() {
        intentObject= (MainBean) getParcelableObject();
        titleview.setCenterText(intentObject.getTestPaperTitle());
        titleview.setLeftId(R.mipmap.fh_icon);
        titleview.setRightId(R.mipmap.ch);
        titleview.setOnTitleClickListener(this);

        sbtn.setVisibility(View.VISIBLE);
        pfview.setVisibility(View.GONE);
        // A one-column grid, so options appear as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        adapter=new ConsultlookAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(selectl);

        sumbitbtn.setOnClickListener(this);
        sbtn.setOnClickListener(this);

        // right is recreated before it is bound, so the adds made later in setData reach the grid.
        right=new ArrayList<>();
        //navigation
        selectadapter=new SelectAdapter();
        // Five question numbers per row in the drawer, with the inflated header above them.
        navrecyclerView.setLayoutManager(new GridLayoutManager(this,5));
        navrecyclerView.setAdapter(selectadapter);
        View header=getLayoutInflater().inflate(R.layout.area_toplaout,null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selectadapter.addHeaderView(header);
        selectadapter.setOnItemClickListener(this);
        selectadapter.setNewData(right);
    }
    /**
     * Redraws everything for questions[currentCount] using type, so callers must set both first.
     * Each call hides the option list, the short-answer text, the media and the fill-in view, then
     * shows only what the type needs.
     */
    private void changeType(){
        // Stops any video from the previous question before the new one is set up.
        Jzvd.releaseAllVideos();
        adapter.current=currentCount;
        selectadapter.current=currentCount+1;
        selectadapter.notifyDataSetChanged();

        fbvContent.setVisibility(View.GONE);
        // Fill-in questions show a fixed instruction in the heading because their text goes into
        // the fill-in view below. The heading number is one-based: currentCount 2 shows 3.
        if(questions.get(currentCount).getQuestionType()==3){
            tm.setText((currentCount+1)+".("+questiontype.get(questions.get(currentCount).getQuestionType())+" "+questions.get(currentCount).getScoreNum()+"分)根据所给信息完成下列填空");
        }else{
            tm.setText((currentCount+1)+".("+questiontype.get(questions.get(currentCount).getQuestionType())+" "+questions.get(currentCount).getScoreNum()+"分)"+questions.get(currentCount).getQuestion());

        }
        selectl.clear();
        type5.setVisibility(View.GONE);
        type4.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        switch (type){
            case 0:
            case 1://多选
            case 2://判断
                zqdatitle.setText("");
                // Multiple choice: each row whose index after '||' occurs in the answer text adds
                // its letter. Example: rows 'x||0', 'y||1', 'z||2' and answer '0,2' give A,C. The
                // test is a substring check on the answer string.
                if(type==1){
                    int rightn=0;
                    for(String answer:questions.get(currentCount).getChoiceOrders()){
                        selectl.add(answer);

                        if(questions.get(currentCount).getAnswer().contains(answer.split("\\|\\|")[1])){
                            if(zqdatitle.getText().length()==0)
                                zqdatitle.setText(optionLabels.get(rightn));
                            else
                                zqdatitle.setText(zqdatitle.getText()+","+optionLabels.get(rightn));
                        }
                        rightn++;
                    }
                    // The prefix is added only after all letters are collected, so the length
                    // check above sees just the letters.
                    zqdatitle.setText("正确答案："+zqdatitle.getText());
                    zqda.setText(questions.get(currentCount).getQuestionAnalysis());
                }else{
                    // Single choice and true/false: the answer is read as a number, and the row
                    // whose index matches sets the label. If none matches, the label stays empty
                    // from the reset above.
                    int rightn=0;
                    for(String answer:questions.get(currentCount).getChoiceOrders()){
                        selectl.add(answer);

                        // A non-numeric answer makes Integer.valueOf throw.
                        if(Integer.valueOf(questions.get(currentCount).getAnswer())==Integer.valueOf(answer.split("\\|\\|")[1])){
                            zqdatitle.setText("正确答案："+optionLabels.get(rightn));
                        }
                        rightn++;
                    }
                    zqda.setText(questions.get(currentCount).getQuestionAnalysis());
                }
                recyclerView.setVisibility(View.VISIBLE);


                break;
            case 3://填空
                fbvContent.setVisibility(View.VISIBLE);

                zqdatitle.setText("正确答案");
                zqda.setText(questions.get(currentCount).getAnswer());

                // Spaces are removed and full-width parentheses turned into ASCII, so each '()'
                // becomes an eight-underscore blank.
                String content=questions.get(currentCount).getQuestion().replace(" ","").replace("（","(").replace("）",")").replace("()","________");
                // The -1 limit keeps a trailing empty piece, so contents always has one more entry
                // than there are blanks.
                String[] contents=content.split("________",-1);

                List<AnswerRange> ranges=new ArrayList<>();
                List<String> answers=new ArrayList<>();

                // Each blank is 8 characters long and starts where the previous one ended plus the
                // text between them. Example: 'ab()cd()' becomes 'ab________cd________', contents
                // is ['ab','cd',''], and the ranges are 2–10 and 12–20.
                for(int j=0;j<contents.length-1;j++){
                    if(j==0){
                        ranges.add(new AnswerRange(contents[j].length(), (contents[j].length() + 8)));

                    }else{
                        ranges.add(new AnswerRange(ranges.get(j-1).end+contents[j].length(),ranges.get(j-1).end+contents[j].length()+8));
                    }
                }

                // Reads the saved answer at this same index, so it relies on setData having filled
                // getSaveAnswers in question order. Parts are split on '|', and the marker stands
                // for an empty blank.
                String[] tianan=SfApplication.getSaveAnswers().get(currentCount).get("Answer").split("\\|");
                for(int m=0;m<tianan.length;m++){
                    if(tianan[m].equals("【@】")){
                        answers.add("");//防止空数据
                    }
                    else
                        answers.add(tianan[m]);
                }

                // Pads to contents.length, one more than the blank count, so every range has an
                // answer even when fewer parts were saved.
                while (answers.size()<contents.length){
                    answers.add("");//防止空数据
                }

                fbvContent.setData(content,ranges,answers,false);
                break;
            case 4://简答
            case 5:
            case 6:
                type4.setVisibility(View.VISIBLE);
                // Student flag '0' labels the text as the viewer's own answer; any other value
                // labels it as the student's. A null answer shows the not-answered text.
                if(SfApplication.getIsStudent().equals("0")){
                    type4.setText("你的答案: "+(questions.get(currentCount).getMyAnswer()==null?"(未作答)":questions.get(currentCount).getMyAnswer()));
                }else{
                    type4.setText("学生答案: "+(questions.get(currentCount).getMyAnswer()==null?"(未作答)":questions.get(currentCount).getMyAnswer()));
                }


                zqdatitle.setText("正确答案");
                zqda.setText(questions.get(currentCount).getAnswer());
                break;
            default:
                break;
        }
        // Refreshes the option list after selectl was cleared and possibly refilled above.
        adapter.notifyDataSetChanged();

        // Media appears only for a non-null, non-empty path. A showType of 2 or less loads an
        // image; anything higher loads a video. Both join the path to the server address setting.
        if(questions.get(currentCount).getQuestionPic()!=null&&questions.get(currentCount).getQuestionPic().length()!=0){
            type5.setVisibility(View.VISIBLE);
            if(questions.get(currentCount).getShowType()<=2){
                imageplayer.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                Glide.with(this).load("http://" + SfApplication.getIp() + questions.get(currentCount).getQuestionPic()).into(imageplayer);
            }else{
                imageplayer.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setUp("http://" + SfApplication.getIp() + questions.get(currentCount).getQuestionPic()
                        ,"");
            }

        }
    }


    private void initViewPager() {
    }

    /**
     * Returns false so touches are not consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onButtonChecked(int index) {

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
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    protected void initData() {
        // Order matters: a label's position equals its question type, and types 5 and 6 share a
        // label.
        questiontype.add("单选");
        questiontype.add("多选");
        questiontype.add("判断");
        questiontype.add("填空");
        questiontype.add("简答");
        questiontype.add("计算");
        questiontype.add("计算");

        // Position equals the display slot of an option row in changeType.
        optionLabels.add("A");
        optionLabels.add("B");
        optionLabels.add("C");
        optionLabels.add("D");
        optionLabels.add("E");

        // The paper is requested by grade id only.
        RequestBean bean=new RequestBean();
        bean.setGradeId(""+intentObject.getGradeId());
        // Student flag '0' with intent flag 2 fetches the wrong-question record, and '0' with any
        // other flag fetches the own grade. Any other student flag fetches a student's grade info.
        if(SfApplication.getIsStudent().equals("0")){
            if(getIntentFlag()==2){
                // Work runs on the io scheduler and results arrive on the main thread, so setData
                // can touch views. Only a 'success' state adds questions; any other state leaves
                // the screen without questions.
                HttpManager.GetSelfGrade().GetWrongPaperRecord(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 baseBean) {
                        if("success".equals(baseBean.getState())){

                            questions.addAll(JsonUtil.json2Objects(baseBean.getData(), QuestBean.class));
                            setData();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only BaseSubscriber's handling, and questions stay empty.
                        super.onError(e);
                    }
                });
            }else{
                HttpManager.GetSelfGrade().GetSelfGrade(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean1>() {
                    @Override
                    public void onNext(BaseBean1 baseBean) {
                        if("success".equals(baseBean.getState())){

                            questions.addAll(JsonUtil.json2Objects2(baseBean.getData(), QuestBean.class));
                            setData();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }


        }else{
            HttpManager.GetSelfGrade().GetStudentGradeInfo(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean1>() {
                @Override
                public void onNext(BaseBean1 baseBean) {
                    if("success".equals(baseBean.getState())){

                        questions.addAll(JsonUtil.json2Objects2(baseBean.getData(), QuestBean.class));
                        setData();

                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }
    /**
     * Runs once per successful response, on the main thread. Finishes the screen when no questions
     * came back, because changeType reads questions.get(currentCount).
     */
    private void setData(){
        if(questions.size()==0){
            finish();
            return;
        }


        // The global list is rebuilt so that its index i matches questions index i, which
        // changeType's fill-in case reads by currentCount. A null own answer is stored as an empty
        // string.
        SfApplication.getSaveAnswers().clear();

        for(QuestBean question:questions){
            Map<String,String> temp=new HashMap<>();
            temp.put("QuestionId",""+question.getID());
            temp.put("Answer",(question.getMyAnswer()==null?"":question.getMyAnswer()));
            SfApplication.getSaveAnswers().add(temp);

            // True/false questions get two fixed options, so the choice building below treats them
            // like single choice.
            if(question.getQuestionType()==2){
                question.setOptionA("正确");
                question.setOptionB("错误");
                question.setChoiceCounts(2);
            }

            if(question.getQuestionType()<=2){//单选,多选,判断
                // ChoiceOrder is a comma list of option numbers. Empty pieces, such as those from
                // a trailing comma, are dropped first.
                if(question.getChoiceOrder()!=null){

                    List<String> indexi=new ArrayList<>();

                    // Arrays.asList gives a fixed-size list, so the pieces are copied into indexi,
                    // from which the iterator below can remove.
                    List<String> temp1=Arrays.asList(question.getChoiceOrder().split(","));
                    for(String temp2:temp1){
                        indexi.add(temp2);
                    }

                    Iterator<String> iterator=indexi.iterator();
                    while (iterator.hasNext()){
                        String next=iterator.next();
                        if(next.equals(""))
                            iterator.remove();
                    }

                    // Each option number picks the option text and is tagged with its display
                    // position ii, not with the number. Example: '2,0' gives 'C text||0' and 'A
                    // text||1', so changeType compares answers with display positions. Numbers
                    // outside 0 to 4 add nothing but still use up a position.
                    for(int ii=0;ii<indexi.size();ii++){
                        switch (Integer.valueOf(indexi.get(ii))){
                            case 0:
                                question.getChoiceOrders().add(question.getOptionA()+"||"+ii);
                                break;
                            case 1:
                                question.getChoiceOrders().add(question.getOptionB()+"||"+ii);
                                break;
                            case 2:
                                question.getChoiceOrders().add(question.getOptionC()+"||"+ii);
                                break;
                            case 3:
                                question.getChoiceOrders().add(question.getOptionD()+"||"+ii);
                                break;
                            case 4:
                                question.getChoiceOrders().add(question.getOptionE()+"||"+ii);
                                break;
                        }
                    }

                }else{

                    // Without ChoiceOrder, the first ChoiceCounts options are used in order.
                    // Counts above 5 add nothing for the extra steps.
                    for(int i=0;i<question.getChoiceCounts();i++){
                        switch (i){
                            case 0://A
                                question.getChoiceOrders().add(question.getOptionA()+"||"+i);
                                break;
                            case 1://B
                                question.getChoiceOrders().add(question.getOptionB()+"||"+i);
                                break;
                            case 2://C
                                question.getChoiceOrders().add(question.getOptionC()+"||"+i);
                                break;
                            case 3://D
                                question.getChoiceOrders().add(question.getOptionD()+"||"+i);
                                break;
                            case 4://E
                                question.getChoiceOrders().add(question.getOptionE()+"||"+i);
                                break;
                        }
                    }
                }


            }
        }

        // The first question is shown first, with its type. The grid gets the numbers 1 to n.
        type=questions.get(0).getQuestionType();
        for(int i=0;i<questions.size();i++){
            right.add(""+(i+1));
        }
        selectadapter.notifyDataSetChanged();

        changeType();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons stop at the ends with a toast and return before type is touched, so
        // currentCount stays in range.
        switch (id){
            case R.id.sbtn://上一题
                if(currentCount-1>=0){
                    currentCount--;
                }else{
                    ToastUtil.showToast("已到第一题");
                    return;
                }
                type=questions.get(currentCount).getQuestionType();
                changeType();
                break;
            case R.id.sumbitbtn://下一题
                if(currentCount+1<questions.size()){
                    currentCount++;
                }else{
                    ToastUtil.showToast("已到最后一题");
                    return;
                }
                type=questions.get(currentCount).getQuestionType();
                changeType();
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Videos are released when the screen leaves the foreground and again when it stops.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onTitleClick(int i, View view) {
        // The left slot closes the screen; the right one opens the question-grid drawer from the
        // end side.
        switch (i){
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
        // A result code of 99 is not passed to the base class; all other codes are.
        if (resultCode != 99) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both adapters register this listener. An option row is only shown; a tap on the drawer grid
     * redraws that question and closes the drawer.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter!=selectadapter){
            return;
        }
        // The grid position is used directly as the question index.
        currentCount=position;
        type=questions.get(currentCount).getQuestionType();
        changeType();
        drawer.closeDrawers();
    }
    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void childItemClick(View itemView, int id, int position) {

    }
    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
