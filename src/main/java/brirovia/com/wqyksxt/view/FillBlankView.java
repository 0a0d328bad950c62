package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill-in question: the text with each blank's answer, underlined, in place of the blank (an
 * unanswered blank keeps its underscores). When editable, an input per blank (第1空, 第2空, …)
 * sits under the text; typing into it fills that blank.
 */
public class FillBlankView extends LinearLayout {

    private TextView contentView;
    private List<EditText> inputs = new ArrayList<>();
    private String text = "";
    private List<AnswerRange> ranges = new ArrayList<>();
    private List<String> answerList = new ArrayList<>();

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        addView(contentView);
    }

    /**
     * @param text     the question text, each blank written as the characters of its range
     * @param ranges   the blanks, in order
     * @param answers  the answer of each blank by index ("" for none); extra entries are ignored
     * @param editable whether the blanks can be typed into
     */
    public void setData(String text, List<AnswerRange> ranges, List<String> answers, boolean editable) {
        this.text = text;
        this.ranges = ranges;
        answerList = new ArrayList<>();
        for (int i = 0; i < ranges.size(); i++) {
            answerList.add(i < answers.size() && answers.get(i) != null ? answers.get(i) : "");
        }
        for (EditText input : inputs) {
            removeView(input);
        }
        inputs.clear();
        if (editable) {
            for (int i = 0; i < ranges.size(); i++) {
                EditText input = new EditText(getContext());
                input.setSingleLine(true);
                input.setHint("第" + (i + 1) + "空");
                input.setText(answerList.get(i));
                final int index = i;
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        answerList.set(index, s.toString());
                        showText();
                    }
                });
                addView(input);
                inputs.add(input);
            }
        }
        showText();
    }

    /**
     * The answers of the blanks in order, "" for a blank left empty.
     */
    public List<String> getAnswerList() {
        return new ArrayList<>(answerList);
    }

    private void showText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int last = 0;
        for (int i = 0; i < ranges.size(); i++) {
            AnswerRange range = ranges.get(i);
            builder.append(text.substring(last, range.start));
            int start = builder.length();
            String answer = answerList.get(i);
            builder.append(answer.length() == 0 ? text.substring(range.start, range.end) : answer);
            builder.setSpan(new UnderlineSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = range.end;
        }
        builder.append(text.substring(last));
        contentView.setText(builder);
    }
}
