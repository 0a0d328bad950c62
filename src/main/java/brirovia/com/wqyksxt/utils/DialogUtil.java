package brirovia.com.wqyksxt.utils;

import android.app.Activity;
import android.view.View;

import brirovia.com.wqyksxt.view.AlertDialog;

public class DialogUtil {

    /**
     * Shows the message in the project's AlertDialog. 确定 runs the listener and closes the dialog;
     * with showCancel the dialog also offers 取消, which only closes it.
     */
    public static void showDialog(Activity activity, String message, View.OnClickListener listener,
                                  boolean showCancel) {
        AlertDialog dialog = new AlertDialog(activity);
        dialog.setTitle(message);
        dialog.setPositiveButton("确定", listener);
        if (showCancel) {
            dialog.setNegtiveButton("取消", null);
        }
    }
}
