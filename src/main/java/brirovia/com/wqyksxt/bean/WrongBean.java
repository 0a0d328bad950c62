/*
 * Holds statistics for one question answered wrongly: its id and text, QbankName and
 * QbankUnitName, answer and error counts and an error rate. WrongAdapter shows these, numbered by
 * row.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;

public class WrongBean extends BaseBean implements Serializable{

    private int QuestionID;
    private String Question;
    private String QbankName;
    private String QbankUnitName;
    /**
     * Counts are plain ints, with no check here that ErrorNumber stays at or below AnswerNumber.
     */
    private int AnswerNumber;
    private int ErrorNumber;
    /**
     * Stored as given, not derived from the two counts; a whole number, so WrongAdapter shows 33
     * as "33%".
     */
    private int ErrorRate;

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int QuestionID) {
        this.QuestionID = QuestionID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getQbankName() {
        return QbankName;
    }

    public void setQbankName(String QbankName) {
        this.QbankName = QbankName;
    }

    public String getQbankUnitName() {
        return QbankUnitName;
    }

    public void setQbankUnitName(String QbankUnitName) {
        this.QbankUnitName = QbankUnitName;
    }

    public int getAnswerNumber() {
        return AnswerNumber;
    }

    public void setAnswerNumber(int AnswerNumber) {
        this.AnswerNumber = AnswerNumber;
    }

    public int getErrorNumber() {
        return ErrorNumber;
    }

    public void setErrorNumber(int ErrorNumber) {
        this.ErrorNumber = ErrorNumber;
    }

    public int getErrorRate() {
        return ErrorRate;
    }

    public void setErrorRate(int ErrorRate) {
        this.ErrorRate = ErrorRate;
    }
}
