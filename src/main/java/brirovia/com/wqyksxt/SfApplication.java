/*
 * Captures the application context in onCreate and initialises the HTTP request singleton, then
 * acts as a static helper hub. Its helpers query system services for audio, network, screen,
 * process and package state, check runtime permissions (possibly opening settings or a request
 * dialog), and offer many getter and setter pairs that persist login, profile, course and
 * greenhouse values through SharedPreferenceUtil under keys from Constants. Every helper that
 * reads `context` depends on onCreate having run first; before that the field is null. Two answer
 * lists are shared across the process through plain static setters and getters.
 */
package brirovia.com.wqyksxt;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import brirovia.com.wqyksxt.bean.LoginBean;
import brirovia.com.wqyksxt.http.HttpRequest;
import brirovia.com.wqyksxt.utils.SharedPreferenceUtil;

import static brirovia.com.wqyksxt.Constants.DEPARTMENT_NAME;
import static brirovia.com.wqyksxt.Constants.FLAG;
import static brirovia.com.wqyksxt.Constants.F_FARM_ID;
import static brirovia.com.wqyksxt.Constants.F_String;
import static brirovia.com.wqyksxt.Constants.GREEN_HOUSE_ID;
import static brirovia.com.wqyksxt.Constants.GREEN_HOUSE_NAME;
import static brirovia.com.wqyksxt.Constants.IP;
import static brirovia.com.wqyksxt.Constants.IS_LOGIN;
import static brirovia.com.wqyksxt.Constants.JOB_NO;
import static brirovia.com.wqyksxt.Constants.NICK_NAME;
import static brirovia.com.wqyksxt.Constants.PASSWORD;
import static brirovia.com.wqyksxt.Constants.REGION_ID;
import static brirovia.com.wqyksxt.Constants.REGION_NAME;
import static brirovia.com.wqyksxt.Constants.ROLE_NAME;
import static brirovia.com.wqyksxt.Constants.SHORTCUT;
import static brirovia.com.wqyksxt.Constants.USERNAME;
import static brirovia.com.wqyksxt.Constants.USER_ID;

public class SfApplication extends Application {
    /**
     * Codes returned by getNetworkType; 0 means no active network or a type these codes do not
     * cover.
     */
    public static final int NETTYPE_WIFI = 0x01;
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;
    /**
     * Holds the application context, which lives as long as the process, so keeping it in a static
     * field does not hold on to any Activity.
     */
    private static Context context;
    private static String longitude;
    private static String latitude;
    private static String isArealoc;
    private static Object userPhoto;
    /**
     * Process-wide answer lists. The setters replace the reference and the getters return the live
     * list, so any change a caller makes to the returned list is seen by every other caller.
     */
    private static List<Map<String, String>> SaveAnswers = new ArrayList<>();
    private static List<Map<String, String>> SumbitAnswers = new ArrayList<>();

    public static void setSaveAnswers(List<Map<String, String>> saveAnswers) {
        SaveAnswers = saveAnswers;

    }

    public static List<Map<String, String>> getSaveAnswers() {
        return SaveAnswers;
    }

    public static void setSumbitAnswers(List<Map<String, String>> saveAnswers) {
        SumbitAnswers = saveAnswers;
    }

    public static List<Map<String, String>> getSumbitAnswers() {
        return SumbitAnswers;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The null guard keeps whichever context was assigned first.
        if (context == null) {
            context = getApplicationContext();
        }

        // 初始化
        HttpRequest.getInstance().init();
    }

    public static Context getContext() {
        return context;
    }

    public static String getCurrentTime() {
        Date d = new Date();
        // A new SimpleDateFormat is built on every call because that class is not thread-safe. The
        // result has second precision in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }


    public static boolean isAudioNormal() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate modes both return false; only normal ringer mode returns true.
        return am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected. When there is no active network,
        // info is null and the result is false.
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }


    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        // Traced cases: Wi-Fi gives 1. Mobile with extra info "cmnet" gives 3. Mobile with any
        // other non-empty extra info, such as "cmwap" or "CMNET" (equals is case-sensitive), gives
        // 2. Mobile with null or empty extra info, and any other network type, stays 0.
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                if (extraInfo.equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }

    public static String getDeviceId_2() {
        // checkPermission runs against the activity that AppManager reports as current. When the
        // permission is not granted, that call may also open settings or a permission request, and
        // the stored user id (null if never set) is returned instead.
        if (!checkPermission(AppManager.getManager().currentActivity(), Manifest.permission.READ_PHONE_STATE)) {
            return getUserId_2();
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // An empty ANDROID_ID also falls back to the stored user id.
        return getUserId_2();
    }


    public static String getVersionName() {
        // Returns "" when the package lookup throws or gives no PackageInfo; the exception is only
        // printed.
        String versionName = "";
        try {
            final PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                versionName = info.versionName;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return versionName;
    }

    public static int[] getScreenDispaly() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 手机屏幕的宽度
        int height = wm.getDefaultDisplay().getHeight();// 手机屏幕的高度
        // Index 0 holds the width and index 1 the height, in pixels, taken from the default
        // display through the deprecated getters.
        return new int[]{width, height};
    }

    public static boolean isBackground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process whose name equals the package name is checked, so a secondary
            // process such as "package:remote" never matches. The result is true only for
            // IMPORTANCE_BACKGROUND; foreground or visible importance returns false.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                return true;
            }
        }
        return false;
    }

    // 返回调用者的方法名
    public static String getFunctionName() {
        // Element 0 of the stack trace is this method and element 1 is its caller. Called from
        // onResume, for example, it returns "onResume".
        return new Throwable().getStackTrace()[1].getMethodName();
    }

    public static boolean checkAppExist(String appPackageName) {
        // Null or empty names return false without querying the PackageManager.
        if (TextUtils.isEmpty(appPackageName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES makes a package that was uninstalled with its data kept
            // still count as existing; a missing package throws NameNotFoundException and gives
            // false.
            pm.getApplicationInfo(appPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the text is copied as plain text.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static void callNumber(Activity activity, String num) {
        // ACTION_CALL dials without showing the dialer. If the permission is missing, nothing is
        // dialed on this call; checkPermission instead starts settings or a request, and the
        // caller must call again once the permission is granted.
        if (checkPermission(activity, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
            activity.startActivity(intent);
        }
    }

    public static boolean checkPermission(Activity activity, String permission) {
        boolean permissionGranted = false;

        // Returns true only when the permission is already granted. Otherwise it returns false at
        // once and starts one of two side effects.
        int hasReadPermission = ContextCompat.checkSelfPermission(activity, permission);
        if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            // 检查是否拒绝了
            boolean check = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            // A true rationale means the user has denied this permission before, so the app
            // details settings screen is opened instead of asking again.
            if (check) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                // 请求权限
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            }
        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }

    public static boolean hasShortcut() {
        // False until setShortcut has written a value.
        return SharedPreferenceUtil.getBoolean(SHORTCUT, false);
    }

    public static void setShortcut(boolean hasShortcut) {
        SharedPreferenceUtil.setBoolean(SHORTCUT, hasShortcut);
    }

    public static boolean isLogin() {
        return SharedPreferenceUtil.getBoolean(IS_LOGIN, false);
    }

    public static void setLogin(boolean isLogin) {
        SharedPreferenceUtil.setBoolean(IS_LOGIN, isLogin);
    }

    public static void setUserName(String userName) {
        SharedPreferenceUtil.setString(USERNAME, userName);
    }


    public static String getClassName() {
        // Class, school, tenant and course getters default to "" when unset, while most other
        // string getters here default to null, so callers must handle both forms of absence.
        return SharedPreferenceUtil.getString("ClassName", "");
    }

    public static void setClassName(String className) {
        SharedPreferenceUtil.setString("ClassName", className);
    }

    public static String getSchoolName() {
        return SharedPreferenceUtil.getString("SchoolName", "");
    }

    public static void setSchoolName(String schoolName) {
        SharedPreferenceUtil.setString("SchoolName", schoolName);
    }

    public static String getTenantId() {
        return SharedPreferenceUtil.getString("tenantId", "");
    }

    public static void setTenantId(String tenantId) {
        SharedPreferenceUtil.setString("tenantId", tenantId);
    }

    public static String getUserName() {
        return SharedPreferenceUtil.getString(USERNAME, null);
    }

    public static void setUserPassword(String password) {
        SharedPreferenceUtil.setString(PASSWORD, password);
    }

    public static String getUserPassword() {
        return SharedPreferenceUtil.getString(PASSWORD, null);
    }

    public static void setIp(String ip) {
        SharedPreferenceUtil.setString(IP, ip);
    }

    public static String getIp() {
        // Falls back to a built-in host and port when no IP has been stored.
        return SharedPreferenceUtil.getString(IP, "203.0.113.10:19033");
    }


    public static void setIsStudent(String isStudent) {
        SharedPreferenceUtil.setString("isstudent", isStudent);
    }

    public static String getIsStudent() {
        // Defaults to "1" when nothing has been stored.
        return SharedPreferenceUtil.getString("isstudent", "1");
    }


    public static void setUserId(String userId) {
        SharedPreferenceUtil.setString(USER_ID, userId);
    }

    /**
     * Also serves as getDeviceId_2's fallback, so that method can return null before a user id is
     * saved.
     */
    public static String getUserId_2() {
        return SharedPreferenceUtil.getString(USER_ID, null);
    }



    public static void setCourseId(String courseId) {
        SharedPreferenceUtil.setString("CourseId", courseId);
    }

    public static String getCourseId() {
        return SharedPreferenceUtil.getString("CourseId", "");
    }

    public static void setCourseName(String courseName) {
        SharedPreferenceUtil.setString("CourseName", courseName);
    }

    public static String getCourseName() {
        return SharedPreferenceUtil.getString("CourseName", "");
    }

    public static void setNickName(String name) {
        SharedPreferenceUtil.setString(NICK_NAME, name);
    }

    public static String getNickName() {
        return SharedPreferenceUtil.getString(NICK_NAME, null);
    }

    public static void setUserPhoto(String photo) {
        SharedPreferenceUtil.setString("userPhoto", photo);
    }

    public static String getUserPhoto() {
        return SharedPreferenceUtil.getString("userPhoto", null);
    }

    public static void setRoleId(String roleId) {
        SharedPreferenceUtil.setString("RoleId", roleId);
    }

    public static String getRoleId() {
        return SharedPreferenceUtil.getString("RoleId", null);
    }


    public static void setTelePhone(String telephone) {
        SharedPreferenceUtil.setString("telePhone", telephone);
    }

    public static String getTelePhone() {
        return SharedPreferenceUtil.getString("telePhone", null);
    }

    public static void setAddr(String addr) {
        SharedPreferenceUtil.setString("addr", addr);
    }

    public static String getAddr() {
        return SharedPreferenceUtil.getString("addr", null);
    }


    public static void setRegionId(String regionId) {
        SharedPreferenceUtil.setString(REGION_ID, regionId);
    }

    public static String getRegionId() {
        return SharedPreferenceUtil.getString(REGION_ID, null);
    }

    public static void setRegionName(String regionName) {
        SharedPreferenceUtil.setString(REGION_NAME, regionName);
    }

    public static String getRegionName() {
        return SharedPreferenceUtil.getString(REGION_NAME, null);
    }


    public static void setDepartmentName(String departmentName) {
        SharedPreferenceUtil.setString(DEPARTMENT_NAME, departmentName);
    }

    public static String getDepartmentName() {
        return SharedPreferenceUtil.getString(DEPARTMENT_NAME, null);
    }

    public static void setRoleName(String roleName) {
        SharedPreferenceUtil.setString(ROLE_NAME, roleName);
    }

    public static String getRoleName() {
        return SharedPreferenceUtil.getString(ROLE_NAME, null);
    }

    public static void setJobNo(String jobNo) {
        SharedPreferenceUtil.setString(JOB_NO, jobNo);
    }

    public static String getJobNo() {
        return SharedPreferenceUtil.getString(JOB_NO, null);
    }


    public static void setFlag(int flag) {
        SharedPreferenceUtil.setInt(FLAG, flag);
    }

    public static int getFlag() {
        // 0 when never set.
        return SharedPreferenceUtil.getInt(FLAG, 0);
    }

    public static void setGreenHouseID(String greenHouseID) {
        SharedPreferenceUtil.setString(GREEN_HOUSE_ID, greenHouseID);
    }

    public static String getGreenHouseID() {
        return SharedPreferenceUtil.getString(GREEN_HOUSE_ID, null);
    }

    public static void setGreenHouseName(String greenHouseName) {
        SharedPreferenceUtil.setString(GREEN_HOUSE_NAME, greenHouseName);
    }

    public static String getGreenHouseName() {
        return SharedPreferenceUtil.getString(GREEN_HOUSE_NAME, null);
    }

    public static void setFarmId(String farmId) {
        SharedPreferenceUtil.setString(F_FARM_ID, farmId);
    }

    public static String getFarmId() {
        return SharedPreferenceUtil.getString(F_FARM_ID, null);
    }


    public static void setIsArealoc(String isArealoc) {
        // Stored under the key text "F_String" taken from Constants, not under a name containing
        // "isArealoc".
        SharedPreferenceUtil.setString(F_String, isArealoc);
    }

    public static String getIsArealoc() {
        return SharedPreferenceUtil.getString(F_String, null);
    }

    public static void setLatitude(String latitude) {
        // Coordinates are kept as strings under literal keys, so their precision is whatever the
        // caller formatted.
        SharedPreferenceUtil.setString("Latitude", latitude);
    }

    public static String getLatitude() {
        return SharedPreferenceUtil.getString("Latitude", null);
    }

    public static void setLongitude(String longitude) {
        SharedPreferenceUtil.setString("Longitude", longitude);
    }

    public static String getLongitude() {
        return SharedPreferenceUtil.getString("Longitude", null);
    }

    public static void setUserInfo(LoginBean info) {
        if (info == null) {
            return;
        }
    }


}
