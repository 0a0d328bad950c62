/*
 * Form row with a left label, a value shown either editable or read-only, and an optional red
 * marker, underline and image. init inflates the layout and registers the row as a TextWatcher on
 * the EditText. Each change to that field then goes to the optional returnTextCallback and is
 * cached for getRightText. setText and the two-argument setEditText copy into the read-only
 * TextView only while the EditText is not visible; the three-argument setEditText switches the row
 * to editing. The row also carries an id string and a coordinate pair that are stored only for
 * callers.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.callback.returnTextCallback;

public class UnderlineTextView extends LinearLayout implements TextWatcher {
	private TextView left;
	private EditText editText;
	private TextView center;
	private TextView red;
	private TextView line;
	private String latitude;
	private String longitude;
	private ImageView image;
	private String rightText;

	/**
	 * Separate from the view's integer id, because setId(String) overloads setId(int) rather than
	 * overriding it.
	 */
	private String rId;
	public returnTextCallback listen;
	private TextView textView;

	public void setListener(returnTextCallback r) {
		this.listen = r;
	}

	public UnderlineTextView(Context context) {
		super(context);
		init(context);
	}

	public UnderlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.layout_underline_text_view, this);
		left = (TextView) findViewById(R.id.under_line_left);
		red = (TextView) findViewById(R.id.red);
		textView = (TextView) findViewById(R.id.under_line_text);
		center = (TextView) findViewById(R.id.under_line_center);
		editText = (EditText) findViewById(R.id.under_line_right);
		line = (TextView) findViewById(R.id.under_line_line);
		image = (ImageView) findViewById(R.id.image);
		editText.addTextChangedListener(this);
	
	}

	// left
	public void setLeftText(String string) {
		left.setText(string);
	}

	// Right
	public void setRightText(String string) {
		// Writes both the EditText and the read-only TextView, whichever one is showing. The
		// EditText write also fires onTextChanged.
		editText.setText(string);
		textView.setText(string);
	}

	public void setLatitude(String latitude, String longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setText(String string, String name) {
		left.setText(string);
		editText.setText(name);
		if (editText.getVisibility() != VISIBLE) {
			textView.setText(name);
		}
	}

	public void setEditText(String string, String text) {
		left.setText(string);
		editText.setHint(text);
		if (editText.getVisibility() != VISIBLE) {
			textView.setText(text);
		}
	}

	/**
	 * Switches the row to editing: hides the read-only text, shows and enables the EditText, then
	 * sets the hint and the value. Setting the value notifies the callback.
	 */
	public void setEditText(String string, String text, String name) {
		left.setText(string);
		textView.setVisibility(GONE);
		editText.setVisibility(VISIBLE);
		editText.setHint(text);
		editText.setText(name);
		editText.setEnabled(true);
	}

	public void setId(String id) {
		rId = id;
	}

	public String getrId() {
		return rId;
	}

	public void setEditTextNum() {
		// Replaces the whole input type, so any flags set by the layout are dropped.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	// center gone
	public void setCenterGone() {
		center.setVisibility(GONE);
	}

	// red visible
	public void setRedVisible() {
		red.setVisibility(VISIBLE);
	}

	// underline
	public void setLineVisibility(boolean visibility) {
		if (visibility) {
			line.setVisibility(VISIBLE);
		} else {
			line.setVisibility(GONE);
		}
	}

	public EditText getEditText() {
		return editText;
	}

	// image
	public void setImageVisibility(boolean flag) {
		if (flag) {
			image.setVisibility(View.VISIBLE);
		} else {
			image.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field's full text rather than s, and also fires for programmatic text. For
		// example, setRightText("5") reports "5".
		if (listen != null) {
			listen.onReturnText(editText.getText().toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// rightText stays null until the field first changes, since it is assigned only here.
		rightText = s.toString();
	}

	public String getRightText() {
		return rightText;
	}
}
