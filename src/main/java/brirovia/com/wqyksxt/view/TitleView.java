/*
 * Title bar with left, centre and right slots, each holding a text label and a frame for an icon
 * or a custom view, all looked up once in init after inflation. Setters fill a slot with text, a
 * drawable resource shown as an ImageView background, or any view. They skip empty text, ids of
 * zero or below, and null views. A tap on any slot's outer layout reaches onClick, which maps it
 * to TITLE_LEFT, TITLE_CENTER or TITLE_RIGHT and passes that to one listener. getView and
 * getLayoutView accept the same constants.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import brirovia.com.wqyksxt.R;

public class TitleView extends LinearLayout implements View.OnClickListener {
	/**
	 * Slot positions passed to OnTitleClickListener and accepted by getView and getLayoutView; any
	 * other value makes those getters return null.
	 */
	public static final int TITLE_LEFT = 1;
	public static final int TITLE_CENTER = 2;
	public static final int TITLE_RIGHT = 3;
	private LinearLayout leftLayout;
	private LinearLayout centerLayout;
	private LinearLayout rightLayout;
	private OnTitleClickListener onTitleClickListener;
	private FrameLayout titleLeftLayout;
	private FrameLayout titleCenterLayout;
	private FrameLayout titleRightLayout;
	private Context context;
	private TextView mLeftView;
	private TextView mCenterView;
	private TextView mRightView;	

	public TitleView(Context context) {
		super(context);
		init(context);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Kept because getImageView builds ImageViews after construction.
		this.context = context;
		inflate(context, R.layout.title_view, this);
		leftLayout = (LinearLayout) findViewById(R.id.left_layout);
		centerLayout = (LinearLayout) findViewById(R.id.center_layout);
		rightLayout = (LinearLayout) findViewById(R.id.right_layout);
		mLeftView = (TextView) findViewById(R.id.title_left);
		mCenterView = (TextView) findViewById(R.id.title_center);
		mRightView = (TextView) findViewById(R.id.title_right);
		titleLeftLayout = (FrameLayout) findViewById(R.id.title_left_layout);
		titleCenterLayout = (FrameLayout) findViewById(R.id.title_center_layout);
		titleRightLayout = (FrameLayout) findViewById(R.id.title_right_layout);
		// Listeners sit on the outer slot layouts, so a tap anywhere in a slot, on its text or its
		// icon, counts as that slot.
		leftLayout.setOnClickListener(this);
		centerLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
	}

	public void show(boolean show) {	
		if (show) {
			setVisibility(View.VISIBLE);
		}else {
			setVisibility(View.GONE);			
		}
	}

	/**
	 * GONE removes the hidden label from layout, and getView then returns the slot's frame
	 * instead.
	 */
	public void setLeftTextVisible(boolean isVisible) {
		if (isVisible) {
			mLeftView.setVisibility(VISIBLE);
		} else {
			mLeftView.setVisibility(GONE);
		}
	}

	public void setCenterTextVisible(boolean isVisible) {
		if (isVisible) {
			mCenterView.setVisibility(VISIBLE);
		} else {
			mCenterView.setVisibility(GONE);
		}
	}

	public void setRightTextVisible(boolean isVisible) {
		if (isVisible) {
			mRightView.setVisibility(VISIBLE);
		} else {
			mRightView.setVisibility(GONE);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the slot's space in the layout while hiding it.
	 */
	public void setLeftVisible(boolean isVisible) {
		if (isVisible) {
			leftLayout.setVisibility(VISIBLE);
		} else {
			leftLayout.setVisibility(INVISIBLE);
		}
	}

	public void setCenterVisible(boolean isVisible) {
		if (isVisible) {
			centerLayout.setVisibility(VISIBLE);
		} else {
			centerLayout.setVisibility(INVISIBLE);
		}
	}

	public void setRightVisible(boolean isVisible) {
		if (isVisible) {
			rightLayout.setVisibility(VISIBLE);
		} else {
			rightLayout.setVisibility(INVISIBLE);
		}
	}

	/**
	 * Replaces whatever the frame held, leaves the text label untouched, and makes the slot
	 * visible. A null view changes nothing.
	 */
	public void setLeftView(View v) {
		if (v == null) {
			return;
		}
		titleLeftLayout.removeAllViews();
		titleLeftLayout.addView(v);
		setLeftVisible(true);
	}

	public void setCenterView(View v) {
		if (v == null) {
			return;
		}
		titleCenterLayout.removeAllViews();
		titleCenterLayout.addView(v);
		setCenterVisible(true);
	}

	public void setRightView(View v) {
		if (v == null) {
			return;
		}
		titleRightLayout.removeAllViews();
		titleRightLayout.addView(v);
		setRightVisible(true);
	}

	/**
	 * Null or empty text is ignored, so this cannot be used to clear the label.
	 */
	public void setLeftText(String text) {		
		if (TextUtils.isEmpty(text)) {
			return;
		}
		if (!TextUtils.isEmpty(text)) {
			setResource(mLeftView, text);
		}
	}

	/**
	 * An id of 0 or below means no resource and leaves the current icon in place.
	 */
	public void setLeftId(int id) {
		if (id <= 0) {
			return;
		}
		if (id > 0) {
			setResource(titleLeftLayout, id);
		}
	}

	/**
	 * Chooses by which inputs are present. For example, ("Back", 0) sets only the text, (null, a
	 * positive id) sets only the icon, and both present set both. Both missing does nothing.
	 */
	public void setLeft(String text, int id) {
		if (TextUtils.isEmpty(text) && id <= 0) {
			return;
		}
		if (TextUtils.isEmpty(text) && id > 0) {
			setResource(titleLeftLayout, id);
		} else if (!TextUtils.isEmpty(text) && id <= 0) {
			setResource(mLeftView, text);
		} else {
			setResource(mLeftView, text, titleLeftLayout, id);
		}
	}

	public void setCenterText(String text) {
        if (TextUtils.isEmpty(text)) {
			return;
		}
		if (!TextUtils.isEmpty(text)) {
			setResource(mCenterView, text);
		}
	}

	public void setCenterId(int id) {
		if (id <= 0) {
			return;
		}
		if (id > 0) {
			setResource(titleCenterLayout, id);
		}
	}

	/**
	 * Same rules as setLeft, applied to the centre slot.
	 */
	public void setCenter(String text, int id) {
        if (TextUtils.isEmpty(text) && id <= 0) {
			return;
		}
        if (TextUtils.isEmpty(text) && id > 0) {
			setResource(titleCenterLayout, id);
		} else if (!TextUtils.isEmpty(text) && id <= 0) {
			setResource(mCenterView, text);
		} else {
			setResource(mCenterView, text, titleCenterLayout, id);
		}
	}

	public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
			return;
		}
		if (!TextUtils.isEmpty(text)) {
			setResource(mRightView, text);
		}
	}

	public void setRightId(int id) {
		if (id <= 0) {
			return;
		}
		if (id > 0) {
			setResource(titleRightLayout, id);
		}
	}

	/**
	 * Same rules as setLeft, applied to the right slot.
	 */
	public void setRight(String text, int id) {
        if (TextUtils.isEmpty(text) && id <= 0) {
			return;
		}
        if (TextUtils.isEmpty(text) && id > 0) {
			setResource(titleRightLayout, id);
		} else if (!TextUtils.isEmpty(text) && id <= 0) {
			setResource(mRightView, text);
		} else {
			setResource(mRightView, text, titleRightLayout, id);
		}
	}

	/**
	 * Fills both parts of the slot, text first and then icon; neither part is hidden.
	 */
	public void setResource(TextView tv, String text, FrameLayout fl, int id) {
		setResource(tv, text);
		setResource(fl, id);
	}

	public void setResource(TextView tv, String text) {
		tv.setText(text);
	}

	/**
	 * Clears the frame first, so repeated calls swap the icon instead of stacking ImageViews.
	 */
	public void setResource(FrameLayout fl, int id) {
		fl.removeAllViews();
		fl.addView(getImageView(id));		
	}
	
	/**
	 * The resource goes in as the background rather than the image source, so FIT_XY does not
	 * apply to it and it is drawn to the view's bounds.
	 */
	private ImageView getImageView(int id) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundResource(id);
		return imageView;
	}

	public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
		this.onTitleClickListener = onTitleClickListener;
	}

	@Override
	public void onClick(View v) {
		// Stays -1 when the clicked view's id matches none of the three slots, and the listener is
		// still called with it.
		int position = -1;
		switch (v.getId()) {
		case R.id.left_layout:
			position = TITLE_LEFT;
			break;
		case R.id.center_layout:
			position = TITLE_CENTER;
			break;
		case R.id.right_layout:
			position = TITLE_RIGHT;
			break;
		}
		if (onTitleClickListener != null) {
			onTitleClickListener.onTitleClick(position, v);
		}
	}

	/**
	 * Returns the label while it is VISIBLE and otherwise the icon frame, even an empty one. For
	 * example, after setLeftTextVisible(false), TITLE_LEFT yields titleLeftLayout.
	 */
	public View getView(int position) {
		if (position == TITLE_LEFT) {
			return mLeftView.getVisibility() == VISIBLE ? mLeftView : titleLeftLayout;
		}else if(position == TITLE_CENTER){
			return mCenterView.getVisibility() == VISIBLE ? mCenterView : titleCenterLayout;
		}else if(position == TITLE_RIGHT){
			return mRightView.getVisibility() == VISIBLE ? mRightView : titleRightLayout;
		}else {
			return null;
		}
	}
	/**
	 * Returns the frame whatever the label's visibility.
	 */
	public View getLayoutView(int position) {
		if (position == TITLE_LEFT) {
			return titleLeftLayout;
		}else if(position == TITLE_CENTER){
			return titleCenterLayout;
		}else if(position == TITLE_RIGHT){
			return titleRightLayout;
		}else {
			return null;
		}
	}
	public interface OnTitleClickListener {
		void onTitleClick(int position, View v);
	}
}
