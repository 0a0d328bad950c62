/*
 * Gives screens a shared frame: onCreate loads a layout with a title bar above a content
 * container, and the setContentView overrides put each subclass's layout into that container
 * instead of replacing the window. The default back-arrow title is set before the abstract
 * setTitleView runs, so subclasses can override it. Each instance is registered with AppManager on
 * create and handed back on destroy, and every lifecycle callback logs the class name with the
 * callback's name. The intent helpers read fixed extra keys and return null or 0 when there is no
 * intent.
 */
package brirovia.com.wqyksxt.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

import brirovia.com.wqyksxt.AppManager;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.utils.LogUtil;
import brirovia.com.wqyksxt.view.TitleView;

public abstract class BaseActivity extends FragmentActivity implements
        TitleView.OnTitleClickListener {
	private TitleView titleView;
	private LinearLayout mainLayout;
	private LinearLayout contentLayout;
	/**
	 * Static and shared by all screens; every onCreate overwrites it with the current display size
	 * in pixels.
	 */
	public static int screenWidth;
	public static int screenHeight;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content is set, because Android rejects window feature requests once
		// content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Calls the super version because the overrides below use contentLayout, which is still
		// null at this point.
		super.setContentView(R.layout.baseactivity_layout);
		titleView = (TitleView) findViewById(R.id.titleView);
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		// Runs before setTitleView so a subclass sees the defaults already applied and can replace
		// them.
		setDefaultTitleView();
		setTitleView(titleView);
		AppManager.getManager().addActivity(this);
        // getFunctionName returns the caller's method name, so this logs "onCreate" after the
        // class name.
        LogUtil.info(getActivityName(),getFunctionName());
		screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
    }

	/**
	 * 设置当前界面的内容视图
	 * 
	 * @param layoutResID
	 *            界面中内容视图的布局id
	 */
	@Override
	public void setContentView(int layoutResID) {
		// The title bar sits below a status bar in the title colour, as with a View.
		useMaterialDesignStyle();
		// Clearing first means a second call replaces the content instead of stacking it under the
		// old one.
		contentLayout.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, contentLayout);
		// Installs the frame holding both the title bar and contentLayout as the window content.
		super.setContentView(mainLayout);
	}

	/**
	 * 设置当前界面的内容视图
	 * 
	 * @param view
	 *            当前界面中的内容视图
	 */
	@Override
	public void setContentView(View view) {
		useMaterialDesignStyle();
		contentLayout.removeAllViews();
		// The view keeps its own layout params, so its sizing inside contentLayout follows
		// whatever the caller set on it.
		contentLayout.addView(view, view.getLayoutParams());
		super.setContentView(mainLayout);
	}

	// ======Activity生命周期处理========begin=====================//
	@Override
	protected void onStart() {
		super.onStart();
        LogUtil.info(getActivityName(),getFunctionName());
	}

	@Override
	protected void onResume() {
		super.onResume();
        LogUtil.info(getActivityName(),getFunctionName());
	}

	@Override
	protected void onPause() {
		super.onPause();
        LogUtil.info(getActivityName(),getFunctionName());
	}

	@Override
	protected void onStop() {
		super.onStop();
        LogUtil.info(getActivityName(),getFunctionName());
	}

	@Override
	protected void onRestart() {
		super.onRestart();
        LogUtil.info(getActivityName(),getFunctionName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate.
		AppManager.getManager().finishActivity(this);
		LogUtil.info(getActivityName(),getFunctionName());
		// Drops ButterKnife view bindings so destroyed views are not kept by this object.
		ButterKnife.reset(this);
	}

	// ======Activity生命周期处理========end=====================//

	/**
	 * 为当前Activity设置标题视图
	 * 
	 * @param titleView
	 *            当前Activity的标题视图
	 */
	protected abstract void setTitleView(TitleView titleView);

	/**
	 * 为当前Activity初始化布局控件资源
	 */
	protected abstract void initViews();

	/**
	 * 为当前Activity加载并初始化数据
	 */
	protected abstract void initData();

	/**
	 * 获取上一界面传递的信息对象（在intent中的intent_object_first域中）
	 * 
	 * @return 上一个Activity传递给该Activity的处于intent的intent_object_first域中的对象
	 */
	public Object getFirstIntentObject() {
		if (getIntent() != null) {
			// Returns null when the extra is absent, so callers must null-check and cast to the
			// expected type.
			return getIntent().getSerializableExtra("intent_object_first");
		} else {
			return null;
		}
	}

	/**
	 * 获取上一界面传递的信息对象（在intent中的intent_object_second域中）
	 * 
	 * @return 上一个Activity传递给该Activity的处于intent的intent_object_second域中的对象
	 */
	public Object getSecondIntentObject() {
		if (getIntent() != null) {
			return getIntent().getSerializableExtra("intent_object_second");
		} else {
			return null;
		}
	}

	/**
	 * 获取intent中intent_object域的序列化对象
	 */
	public Object getParcelableObject(){
		if (getIntent() != null) {
			// Reads the same "intent_object" key as getIntentObject, so both return the same
			// object.
			return getIntent().getSerializableExtra("intent_object");
		} else {
			return null;
		}
	}
	/**
	 * 退出当前Activity的标准处理函数，各界面特殊逻辑请记得自行处理（覆盖该函数）
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key press (ACTION_DOWN) finishes the screen; the key is still passed to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 按钮监听事件标准处理，子类有特殊标准点击事件处理，请覆盖并调用super
	 */
	public void onTitleClick(int type, View titleView) {
		// 1: 标题栏左侧按钮
		if (type == TitleView.TITLE_LEFT) {
			// Only the left button is handled here; subclasses that handle other buttons should
			// call super to keep this back behaviour.
			finish();
		}
	}

	/**
	 * 设置不带标题的全屏内容视图
	 * 
	 * @param layoutResID
	 *            当前Activity的内容视图布局id
	 */
	public void setFullScreenContentView(int layoutResID) {
		useFullScreenStyle();
		// Bypasses mainLayout, so the title bar is not shown and getTitleView returns a view that
		// is not on screen.
		super.setContentView(layoutResID);
	}

	/**
	 * 设置不带标题的全屏内容视图
	 * 
	 * @param contentView
	 *            当前Activity的内容视图
	 */
	public void setFullScreenContentView(View contentView) {
		useFullScreenStyle();
		super.setContentView(contentView);
	}

	/**
	 * 设置不带标题的内容视图
	 * 
	 * @param layoutResID
	 *            当前Activity的内容视图布局id
	 */
	public void setNoTitleContentView(int layoutResID) {
		useMaterialDesignStyle();
		// GONE rather than INVISIBLE, so the title bar takes no space and the content moves to the
		// top.
		titleView.setVisibility(View.GONE);
		contentLayout.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, contentLayout);
		super.setContentView(mainLayout);
	}

	/**
	 * 获取标题视图控件对象
	 * 
	 * @return 标题视图
	 */
	public TitleView getTitleView() {
		return titleView;
	}

	/**
	 * 获取传递过来的intentFlag
	 */
	public int getIntentFlag() {
		if (getIntent() != null) {
			// A missing extra and a flag of 0 both give 0, so 0 should not be used as a meaningful
			// flag.
			return getIntent().getIntExtra("intent_flag", 0);
		} else {
			return 0;
		}
	}

	/**
	 * 获取传递过来的intentFlag
	 */
	public int getIntentFlag2() {
		if (getIntent() != null) {
			return getIntent().getIntExtra("intent_flag2", 0);
		} else {
			return 0;
		}
	}

	/**
	 * 获取传递过来的主数据实体对象
	 */
	public Object getIntentObject() {
		if (getIntent() != null) {
			return getIntent().getSerializableExtra("intent_object");
		} else {
			return null;
		}

	}

	public List<?> getIntentList() {
		if (getIntent() != null) {
			// The cast is unchecked; an extra that is not a List throws ClassCastException here.
			return (List) getIntent().getSerializableExtra("intent_object_list");
		} else {
			return null;
		}
	}

	// 设置状态栏颜色（仅限于android5.0以上版本）
	private void useMaterialDesignStyle() {
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			// Clearing the translucent flag and asking to draw bar backgrounds are needed for
			// setStatusBarColor to take effect.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Uses the title bar's background colour so the status bar and title bar look like one
			// strip.
			window.setStatusBarColor(getResources().getColor(R.color.title_view_bg));
		}
	}

	/**
     * 设置Activiy默认标题栏样式
     */
	public void setDefaultTitleView() {
		titleView.setLeft(null, R.mipmap.icon_head_back);
		// Routes title clicks to onTitleClick, whose default closes the screen on the left button.
		titleView.setOnTitleClickListener(this);
	}

	//获得Activity的名字
	private String getActivityName(){
        return this.getClass().getSimpleName();
    }

	//获得函数的名字
	public static String getFunctionName(){
		StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
		// Index 0 is this method itself, so index 1 is its caller; called from onStart it returns
		// "onStart".
		return stackTraceElements[1].getMethodName();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void useFullScreenStyle() {
		Window window = getWindow();
		// On API 19 and 20 only the translucent status bar applies, letting content draw beneath
		// it.
		if (Build.VERSION.SDK_INT >= 19) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		if (Build.VERSION.SDK_INT >= 21) {
			// On API 21 and up the translucent flag is dropped again, content is laid out under
			// the status bar, and the bar is made transparent.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}
}
