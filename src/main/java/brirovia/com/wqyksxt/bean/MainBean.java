/*
 * Describes one test paper entry: ids, title, start text, duration, score and state codes, plus
 * counts of wrong and conquered questions and a list of WrongHomeBean.
 * ParperBean.StudentGradesBean extends it and swaps in its own grade id and score.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;
import java.util.List;

public class MainBean extends BaseBean implements Serializable{

    private int GradeId;
    private int TestPaperID;
    private String TestPaperTitle;
    /**
     * A String, so no date parsing or format check happens here.
     */
    private String BeginDate;
    private int Duration;
    private int Score;
    private int Status;
    /**
     * Typed as Object, so a caller checks its runtime type, and null, before use.
     */
    private Object IsNotice;
    private int TestState;
    /**
     * The getter is named isIsHasWrongQuestion because the field name already starts with Is; it
     * defaults to false, and nothing ties it to WrongQuestionNumber being above 0.
     */
    private boolean IsHasWrongQuestion;

    private int WrongQuestionNumber;
    private int ConqueredQuestionNumber;

    /**
     * No initializer, so getList returns null until setList is called.
     */
    private List<WrongHomeBean> list;

    public List<WrongHomeBean> getList() {
        return list;
    }

    public void setList(List<WrongHomeBean> list) {
        this.list = list;
    }

    /**
     * StudentGradesBean overrides this pair and getScore/setScore with its own fields, so on those
     * objects the private GradeId and Score here stay 0.
     */
    public int getGradeId() {
        return GradeId;
    }

    public void setGradeId(int GradeId) {
        this.GradeId = GradeId;
    }

    public int getTestPaperID() {
        return TestPaperID;
    }

    public void setTestPaperID(int TestPaperID) {
        this.TestPaperID = TestPaperID;
    }

    public String getTestPaperTitle() {
        return TestPaperTitle;
    }

    public void setTestPaperTitle(String TestPaperTitle) {
        this.TestPaperTitle = TestPaperTitle;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getIsNotice() {
        return IsNotice;
    }

    public void setIsNotice(Object IsNotice) {
        this.IsNotice = IsNotice;
    }

    public int getTestState() {
        return TestState;
    }

    public void setTestState(int TestState) {
        this.TestState = TestState;
    }

    public int getWrongQuestionNumber() {
        return WrongQuestionNumber;
    }

    public void setWrongQuestionNumber(int wrongQuestionNumber) {
        WrongQuestionNumber = wrongQuestionNumber;
    }

    public int getConqueredQuestionNumber() {
        return ConqueredQuestionNumber;
    }

    public void setConqueredQuestionNumber(int conqueredQuestionNumber) {
        ConqueredQuestionNumber = conqueredQuestionNumber;
    }

    public boolean isIsHasWrongQuestion() {
        return IsHasWrongQuestion;
    }

    public void setIsHasWrongQuestion(boolean isHasWrongQuestion) {
        IsHasWrongQuestion = isHasWrongQuestion;
    }
}
