/*
 * Holds one exam question: its text, five option strings, answer, picture and analysis, type and
 * display codes, plus the user's own answer, score and error flag. Choice order is kept both as
 * one String and as a list, and nothing here links the two.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestBean extends BaseBean implements Serializable {

    private int ID;
    private String Question;
    /**
     * Five fixed option fields, A to E; ChoiceCounts is stored separately and nothing here checks
     * it against which options are non-null.
     */
    private String OptionA;
    private String OptionB;
    private String OptionC;
    private String OptionD;
    private String OptionE;
    private String Answer;
    private String QuestionPic;
    /**
     * Typed as Object, like CriterionID, so callers check the runtime type and null before use.
     */
    private Object ThumbnailQuestionPic;
    private String QuestionAnalysis;
    /**
     * QuestionType and ShowType are int codes whose meanings are not defined here.
     */
    private int QuestionType;
    private int ChoiceCounts;
    private int ShowType;
    private Object CriterionID;
    private int GradeQuestionID;
    /**
     * ScoreNum and MyScore are ints, so only whole-number marks fit.
     */
    private int ScoreNum;
    /**
     * MyAnswer starts null and MyScore 0 until set; they are stored apart from Answer and
     * ScoreNum.
     */
    private String MyAnswer;
    /**
     * Named in lower case, unlike its neighbours, with getIsError/setIsError as accessors; an int
     * flag that reads 0 until set.
     */
    private int isError;//是否更新到错题
    private int MyScore;
    private String ChoiceOrder;
    /**
     * Initialized to an empty ArrayList, so getChoiceOrders never returns null unless
     * setChoiceOrders(null) is called.
     */
    private List<String> ChoiceOrders=new ArrayList<>();

    /**
     * Returns the list held by this bean, so adding to it changes the bean's state directly.
     */
    public List<String> getChoiceOrders() {
        return ChoiceOrders;
    }

    /**
     * Replaces the reference; the list passed in is stored, not copied.
     */
    public void setChoiceOrders(List<String> choiceOrders) {
        ChoiceOrders = choiceOrders;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getOptionA() {
        return OptionA;
    }

    public void setOptionA(String OptionA) {
        this.OptionA = OptionA;
    }

    public String getOptionB() {
        return OptionB;
    }

    public void setOptionB(String OptionB) {
        this.OptionB = OptionB;
    }

    public String getOptionC() {
        return OptionC;
    }

    public void setOptionC(String OptionC) {
        this.OptionC = OptionC;
    }

    public String getOptionD() {
        return OptionD;
    }

    public void setOptionD(String OptionD) {
        this.OptionD = OptionD;
    }

    public String getOptionE() {
        return OptionE;
    }

    public void setOptionE(String OptionE) {
        this.OptionE = OptionE;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public String getQuestionPic() {
        return QuestionPic;
    }

    public void setQuestionPic(String QuestionPic) {
        this.QuestionPic = QuestionPic;
    }

    public Object getThumbnailQuestionPic() {
        return ThumbnailQuestionPic;
    }

    public void setThumbnailQuestionPic(Object ThumbnailQuestionPic) {
        this.ThumbnailQuestionPic = ThumbnailQuestionPic;
    }

    public String getQuestionAnalysis() {
        return QuestionAnalysis;
    }

    public void setQuestionAnalysis(String QuestionAnalysis) {
        this.QuestionAnalysis = QuestionAnalysis;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public int getChoiceCounts() {
        return ChoiceCounts;
    }

    public void setChoiceCounts(int ChoiceCounts) {
        this.ChoiceCounts = ChoiceCounts;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int ShowType) {
        this.ShowType = ShowType;
    }

    public Object getCriterionID() {
        return CriterionID;
    }

    public void setCriterionID(Object CriterionID) {
        this.CriterionID = CriterionID;
    }

    public int getGradeQuestionID() {
        return GradeQuestionID;
    }

    public void setGradeQuestionID(int GradeQuestionID) {
        this.GradeQuestionID = GradeQuestionID;
    }

    public int getScoreNum() {
        return ScoreNum;
    }

    public void setScoreNum(int ScoreNum) {
        this.ScoreNum = ScoreNum;
    }

    public String getMyAnswer() {
        return MyAnswer;
    }

    public void setMyAnswer(String MyAnswer) {
        this.MyAnswer = MyAnswer;
    }

    public int getIsError() {
        return isError;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public int getMyScore() {
        return MyScore;
    }

    public void setMyScore(int MyScore) {
        this.MyScore = MyScore;
    }


    /**
     * This single String and the ChoiceOrders list are independent; setting one leaves the other
     * unchanged.
     */
    public String getChoiceOrder() {
        return ChoiceOrder;
    }

    public void setChoiceOrder(String ChoiceOrder) {
        this.ChoiceOrder = ChoiceOrder;
    }
}
