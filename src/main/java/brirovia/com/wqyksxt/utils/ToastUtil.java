/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package brirovia.com.wqyksxt.utils;

import android.widget.Toast;

import brirovia.com.wqyksxt.SfApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(SfApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
