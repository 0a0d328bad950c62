package brirovia.com.wqyksxt.view;

/**
 * Place of one blank in the text given to FillBlankView: characters start (inclusive) to end
 * (exclusive).
 */
public class AnswerRange {

    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
