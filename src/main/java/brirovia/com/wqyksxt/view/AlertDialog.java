/*
 * Wraps a platform android.app.AlertDialog in a chained API over one inflated layout that holds a
 * title, a scrollable body frame and two buttons. The constructor creates and shows the platform
 * dialog at once, sizes its window, then inflates the layout and installs it as content, so every
 * later setter changes a dialog that is already on screen. Setters return this so calls can be
 * chained. Each button setter installs a click handler that forwards to the caller's listener and,
 * in most variants, dismisses the dialog. With a null activity no dialog is built, and only
 * dismiss, isShowing and show guard against that case.
 */
package brirovia.com.wqyksxt.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

/**
 * 自定义弹窗
 */
public class AlertDialog implements DialogInterface {

    private Activity activity;
    private android.app.AlertDialog alertDialog;
    private FrameLayout mBodyLayout;
    private Button postiveBtn, negtiveBtn;
    private TextView titleView;
    private LinearLayout buttonLayout;
    private View layoutView;
    private ScrollView mScrollView;

    public AlertDialog(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            // Builder.show() both creates and shows the dialog, so its window exists and can be
            // configured on the following lines.
            alertDialog = new android.app.AlertDialog.Builder(activity).show();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets an input field placed in the custom body bring
            // up the soft keyboard.
            alertDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            int[] screenSize = SfApplication.getScreenDispaly();
            // The width is 90% of the first value returned by SfApplication.getScreenDispaly(),
            // truncated; for example, 1080 gives 972 pixels. The height wraps the content.
            int dialogWidth = (int) (screenSize[0] * 0.9);
            alertDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
            initBaseLayout();
        }
    }

    /**
     * Looks up each child view once and keeps it in a field for the setters. Both buttons start
     * hidden and become visible only when a setter gets non-null text. setContentView replaces the
     * platform dialog's default content with this layout.
     */
    private void initBaseLayout() {
        layoutView = View.inflate(activity, R.layout.alert_dialog, null);
        mBodyLayout = (FrameLayout) layoutView
                .findViewById(R.id.dialog_main_layout);
        buttonLayout = (LinearLayout) layoutView
                .findViewById(R.id.dialog_button_layout);
        mScrollView = (ScrollView) layoutView.findViewById(R.id.sv);
        postiveBtn = (Button) layoutView
                .findViewById(R.id.dialog_positive_btn);
        negtiveBtn = (Button) layoutView
                .findViewById(R.id.dialog_negative_btn);
        titleView = (TextView) layoutView.findViewById(R.id.dialog_title);
        postiveBtn.setVisibility(View.GONE);
        negtiveBtn.setVisibility(View.GONE);
        alertDialog.setContentView(layoutView);
    }

    public void hideBodyLayout() {
        if (mBodyLayout != null && mBodyLayout.getVisibility() != View.GONE) {
            mBodyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示dialog中的button。
     */
    public void showButton(boolean isShow) {
        // Controls the whole button row, separately from each button's own visibility as set by
        // the button setters. A visible row can therefore still show no buttons.
        if (isShow) {
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    public void hideButtonLayout() {
        buttonLayout.setVisibility(View.GONE);
    }

    public AlertDialog setLayout(int layoutId) {
        return setLayout(View.inflate(activity, layoutId, null));
    }

    /**
     * Existing children are removed first, so the body holds at most one view and a later call
     * replaces earlier content instead of stacking it. This method does not make a body frame that
     * setTitle has hidden visible again.
     */
    public AlertDialog setLayout(View layout) {
        mBodyLayout.removeAllViews();
        mBodyLayout.addView(layout);
        return this;
    }

    public AlertDialog setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            // When no body view has been added yet, the empty body frame is hidden. If setTitle
            // runs before setLayout, the body frame stays hidden after setLayout.
            if (mBodyLayout.getChildCount() == 0) {
                mBodyLayout.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public AlertDialog setTitle(int title) {
        // A resource id of 0 is treated as no title. Unlike the String variant, this overload
        // leaves the body frame's visibility unchanged.
        if (title != 0) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AlertDialog setPositiveButton(String btnText,
                                         final View.OnClickListener listener) {
        // Null text hides the button, but the click handler below is still installed.
        if (btnText != null) {
            postiveBtn.setVisibility(View.VISIBLE);
            postiveBtn.setText(btnText);
        } else {
            postiveBtn.setVisibility(View.GONE);
        }
        // The caller's listener runs first and the dialog is dismissed afterwards, so the listener
        // still sees the dialog showing.
        postiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                alertDialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setPositiveButton(String btnText, float textSize, int textColor,
                                         final View.OnClickListener listener) {
        if (btnText != null) {
            postiveBtn.setVisibility(View.VISIBLE);
            // The size is read in scaled pixels (sp), so it follows the user's font-size setting.
            // Size and colour are applied only when the text is non-null.
            postiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            postiveBtn.setTextColor(textColor);
            postiveBtn.setText(btnText);
        } else {
            postiveBtn.setVisibility(View.GONE);
        }
        postiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                alertDialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setPositiveButton(String btnText,
                                         final View.OnClickListener listener, final boolean isDismiss) {
        if (btnText != null) {
            postiveBtn.setText(btnText);
            postiveBtn.setVisibility(View.VISIBLE);
        } else {
            postiveBtn.setVisibility(View.GONE);
        }
        postiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // When isDismiss is false, the dialog stays open after the click and the caller
                // has to dismiss it.
                if (isDismiss) {
                    alertDialog.dismiss();
                }
            }
        });
        return this;
    }

    public AlertDialog setNegtiveButton(String btnText,
                                        final View.OnClickListener listener) {
        if (btnText != null) {
            negtiveBtn.setText(btnText);
            negtiveBtn.setVisibility(View.VISIBLE);
        } else {
            negtiveBtn.setVisibility(View.GONE);
        }
        negtiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                alertDialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegtiveButton(String btnText, float textSize, int textColor,
                                        final View.OnClickListener listener) {
        if (btnText != null) {
            negtiveBtn.setText(btnText);
            negtiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            negtiveBtn.setTextColor(textColor);
            negtiveBtn.setVisibility(View.VISIBLE);
        } else {
            negtiveBtn.setVisibility(View.GONE);
        }
        negtiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This variant dismisses before calling the listener, the reverse of the other
                // button setters, so isShowing already returns false inside the listener.
                alertDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 设置是否可以取消dialog。
     */
    public AlertDialog setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置dialog消失监听。需要注意：当setCancelable为false的情况下，按返回键不会调用此方法。
     */
    public void setOnDialogDismissListener(OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    /**
     * 设置触屏dialog以外的区域是否可以消失dialog。
     */
    public AlertDialog setOutSideCancelable(boolean canaelable) {
        alertDialog.setCanceledOnTouchOutside(canaelable);
        return this;
    }

    public AlertDialog cancelLayoutPadding() {
        mBodyLayout.setPadding(0, 0, 0, 0);
        return this;
    }

    @Override
    public void dismiss() {
        // Does nothing when no dialog was built or when it is not showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * 是否正在展示中
     */
    public boolean isShowing() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }

    public void show() {
        // The constructor has already shown the dialog, so this call only matters after it has
        // been dismissed.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

}
