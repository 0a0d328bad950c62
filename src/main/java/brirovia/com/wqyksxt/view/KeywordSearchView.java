/*
 * A search input with a hint layout over it. The label text and the close icon's visibility come
 * from XML attributes, the hint hides while the field has text, and every text change is forwarded
 * as a string to a KeywordSearchCallBack. The injector binds the views and sends clicks on the
 * hint and the close icon to onViewClicked. Clicking close empties the field, which in turn runs
 * onTextChanged.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.callback.KeywordSearchCallBack;

/**
 * 关键词搜索view
 */

public class KeywordSearchView extends LinearLayout implements TextWatcher {


    @InjectView(R.id.keyword_search_edit_text)
    EditText keywordSearchEditText;
    @InjectView(R.id.keyword_search_text_view)
    TextView keywordSearchTextView;
    @InjectView(R.id.keyword_search_layout)
    LinearLayout keywordSearchLayout;
    @InjectView(R.id.keyword_search_close)
    ImageView keywordSearchClose;
    private String contentText;
    private boolean isClose;
    private KeywordSearchCallBack callBack;
    public KeywordSearchView(Context context) {
        super(context);
        init(context);
    }

    public KeywordSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initAttrs has to run before init because init reads contentText and isClose. The
        // one-argument constructor skips it, which leaves the label null and the close icon
        // hidden.
        initAttrs(context, attrs);
        init(context);
    }

    public KeywordSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init(context);

    }

    private void initAttrs(Context content, AttributeSet attributeSet) {
        TypedArray typedArray = content.obtainStyledAttributes(attributeSet, R.styleable.KeywordSearchView);
        // The close flag defaults to false.
        contentText = typedArray.getString(R.styleable.KeywordSearchView_label);
        isClose = typedArray.getBoolean(R.styleable.KeywordSearchView_isClose, false);
        // Recycling returns the TypedArray to the system pool, so both values are read before this
        // call.
        typedArray.recycle();
    }

    private void init(Context content) {
        inflate(content, R.layout.view_keyword_search, this);
        ButterKnife.inject(this);
        // The watcher is registered before any text is set, so later setText calls also reach the
        // callback.
        keywordSearchEditText.addTextChangedListener(this);
        keywordSearchTextView.setText(contentText);
        if (!isClose) {
            keywordSearchClose.setVisibility(GONE);
        } else {
            keywordSearchClose.setVisibility(VISIBLE);
        }
    }

    public void setCallBack(KeywordSearchCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 有输入时隐藏提示布局，输入为空时重新显示
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The focus check hides the hint, but the text check below sets the visibility again in
        // every case. The final state therefore depends only on whether the field has text: typing
        // "a" hides the hint, and deleting back to empty shows it again.
        if (keywordSearchEditText.hasFocus()) {
            keywordSearchLayout.setVisibility(GONE);
        }
        if (keywordSearchEditText.getText() != null && !TextUtils.isEmpty(keywordSearchEditText.getText())) {
            keywordSearchLayout.setVisibility(GONE);
        } else {
            keywordSearchLayout.setVisibility(VISIBLE);
        }
        // Runs on every change, including the empty string after a clear, so setCallBack must be
        // called before the field's text can change.
        callBack.call(s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.keyword_search_layout, R.id.keyword_search_close})
    public void onViewClicked(View view) {
        // Only the close icon has an effect here. setText("") fires onTextChanged, which shows the
        // hint again and passes "" to the callback.
        if (view.getId() == R.id.keyword_search_close) {
            keywordSearchEditText.setText("");
        }
    }
}
