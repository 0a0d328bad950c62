/*
 * Starts activities from the activity AppManager reports as current and packs arguments into fixed
 * extra keys that target screens must read back. The keys are intent_flag and intent_flag2 for
 * ints, intent_bundle for a String, intent_object for one object, intent_object_list for a list,
 * and intent_object_first and intent_object_second for a pair. Every method except the overload
 * that takes an Activity starts nothing when there is no current activity. Methods that call
 * startActivityForResult send a request code that returns to the caller's onActivityResult.
 */
package brirovia.com.wqyksxt.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import brirovia.com.wqyksxt.AppManager;

public class ForwardUtil {

    private static Activity getActivity() {
        return AppManager.getManager().currentActivity();
    }

    /**
     * 跳转到指定的页面
     */
    public static <T> void forward(Class<T> cls) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, cls);
            activity.startActivity(i);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, int flag) {
        // flag is both the intent_flag extra and the request code, so the result returns to
        // onActivityResult with that same value.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("intent_flag", flag);
            activity.startActivityForResult(intent, flag);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, int flag, Object infobean) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            // The cast throws ClassCastException for a non-null object that is not Serializable,
            // while null is stored as a null extra.
            bundl.putSerializable("intent_object", (Serializable) infobean);
            intent.putExtras(bundl);
            intent.putExtra("intent_flag", flag);
            activity.startActivityForResult(intent, flag);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, String string) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, cls);
            i.putExtra("intent_bundle", string);
            activity.startActivity(i);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, Object object) {
        // Java picks the overload by the argument's static type: a String goes to the String
        // overload under intent_bundle and a List to the list overload, so other types reach
        // intent_object here. A lone int picks forward(Class, int).
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            bundl.putSerializable("intent_object", (Serializable) object);
            intent.putExtras(bundl);
            activity.startActivity(intent);
        }
    }
    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, List<?> objects) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            // A null or empty list is left out, so the target finds no intent_object key rather
            // than an empty list.
            if (objects != null && objects.size() > 0) {
                bundl.putSerializable("intent_object", (Serializable) objects);
            }
            intent.putExtras(bundl);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, Object firstH, Object secondH) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            // Both values are cast without a check; either may be null, but a non-null value that
            // is not Serializable throws.
            bundl.putSerializable("intent_object_first", (Serializable) firstH);
            bundl.putSerializable("intent_object_second", (Serializable) secondH);
            intent.putExtras(bundl);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, int flag, String string) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, cls);
            i.putExtra("intent_bundle", string);
            i.putExtra("intent_flag", flag);
            // Same extras as a flag-and-string pair, but the activity starts without a result, so
            // flag is only data here.
            activity.startActivity(i);
        }
    }
    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Class<T> cls, String string,Object object) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            // The String extra and the object bundle use different keys, so both survive
            // putExtras.
            intent.putExtra("intent_bundle", string);
            Bundle bundl = new Bundle();
            bundl.putSerializable("intent_object", (Serializable) object);
            intent.putExtras(bundl);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forward(Activity activity, Class<T> cls, int flag,
                                   Object infoBean, List<?> infobeans) {
        // This overload uses the given activity with no null check, so a null activity throws
        // instead of being skipped as in the others.
        Intent intent = new Intent(activity, cls);
        Bundle bundl = new Bundle();
        if (infoBean != null) {
            bundl.putSerializable("intent_object", (Serializable) infoBean);
        }
        if (infobeans != null && infobeans.size() > 0) {
            // The list is cast to Serializable, which holds for ArrayList but throws for list
            // types that do not implement it.
            bundl.putSerializable("intent_object_list",
                    (Serializable) infobeans);
        }
        intent.putExtras(bundl);
        intent.putExtra("intent_flag", flag);
        activity.startActivity(intent);
    }

    public static <T> void forward(Class<T> cls, int flag, Object infoBean,
                                   List<?> infobeans) {
        // Packs the same extras as the Activity overload above, but uses the current activity and
        // skips when there is none.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            if (infoBean != null) {
                bundl.putSerializable("intent_object",
                        (Serializable) infoBean);
            }
            if (infobeans != null && infobeans.size() > 0) {
                bundl.putSerializable("intent_object_list",
                        (Serializable) infobeans);
            }
            intent.putExtras(bundl);
            intent.putExtra("intent_flag", flag);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到指定的页面，携带数据
     */
    public static <T> void forwardForResult(Class<T> cls, int code, int flag,
                                            Object infoBean, List<?> infobeans) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            if (infoBean != null) {
                bundl.putSerializable("intent_object",
                        (Serializable) infoBean);
            }
            if (infobeans != null && infobeans.size() > 0) {
                bundl.putSerializable("intent_object_list",
                        (Serializable) infobeans);
            }
            intent.putExtras(bundl);
            intent.putExtra("intent_flag", flag);
            // Unlike forward with the same extras, the result comes back under code, while flag
            // only travels as an extra.
            activity.startActivityForResult(intent, code);
        }
    }

    public static <T> void forwardForResult(Class<T> cls, int code, int flag,
                                            int flag2, Object infoBean, Object infobeans) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            Bundle bundl = new Bundle();
            bundl.putSerializable("intent_object_first", (Serializable) infoBean);
            bundl.putSerializable("intent_object_second", (Serializable) infobeans);
            intent.putExtras(bundl);
            intent.putExtra("intent_flag", flag);
            intent.putExtra("intent_flag2", flag2);
            // Both objects go under the first and second keys with two int extras beside them;
            // only code is the request code.
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResult(Class<T> cls, int code, String string) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, cls);
            i.putExtra("intent_bundle", string);
            // The String goes under intent_bundle as in forward(Class, String), but the start
            // expects a result under code.
            activity.startActivityForResult(i, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResult(Class<T> cls, int code, int flag, String string) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, cls);
            i.putExtra("intent_bundle", string);
            i.putExtra("intent_flag", flag);
            activity.startActivityForResult(i, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResult(Class<T> cls, int code) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, cls);
            activity.startActivityForResult(i, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResultPutBundle(Class<T> cls, int code, Object infoBean) {
        Activity activity = getActivity();
        // The bundle, including the Serializable cast, is built before the activity check, so a
        // bad cast throws even when nothing would start.
        Bundle bundl = new Bundle();
        if (infoBean != null) {
            bundl.putSerializable("intent_object", (Serializable) infoBean);
        }
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundl);
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResultPutBundle1(Class<T> cls, int code, Object infoBean) {
        Activity activity = getActivity();
        Bundle bundl = new Bundle();
        if (infoBean != null) {
            // This variant stores the object as a Parcelable, so the target must read
            // intent_object with getParcelable; an object that is not Parcelable throws
            // ClassCastException.
            bundl.putParcelable("intent_object", (Parcelable) infoBean);
        }
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundl);
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResultPutBundle(Class<T> cls, int flag, Object infoBean, int code) {
        // The argument order differs from the three-argument overload: here the first int is the
        // intent_flag extra and the last int is the request code.
        Activity activity = getActivity();
        Bundle bundl = new Bundle();
        if (infoBean != null) {
            bundl.putSerializable("intent_object", (Serializable) infoBean);
        }
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundl);
            intent.putExtra("intent_flag", flag);
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * 跳转到指定的页面，携带请求码
     */
    public static <T> void forwardForResultPutBundle(Class<T> cls, int flag, Object infoBean, List<?> infobeans, int code) {
        Activity activity = getActivity();
        Bundle bundl = new Bundle();
        if (infoBean != null) {
            bundl.putSerializable("intent_object", (Serializable) infoBean);
        }
        if (infobeans != null && infobeans.size() > 0) {
            bundl.putSerializable("intent_object_list", (Serializable) infobeans);
        }
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.putExtras(bundl);
            intent.putExtra("intent_flag", flag);
            activity.startActivityForResult(intent, code);
        }
    }

    public static void forwardLogin() {
        getActivity();
    }
}
