/*
 * Checks SfApplication's static helpers against Robolectric's shadowed platform services, each
 * test starting from AppTestBase's setup with the phone-state and storage permissions granted.
 * Some tests open the login screen first, so that permission requests and started intents are
 * recorded on a real activity. Others work the shadows directly: the active network, the secure
 * settings and the log buffer.
 */
package brirovia.com.wqyksxt;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.fenrovio.log.LogTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import brirovia.com.wqyksxt.activity.LoginActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SfApplication's helpers and com.fenrovio.log.LogTool. */
public class SfApplicationTest extends AppTestBase {

    @Test
    public void currentTimeIsNowToTheSecond() throws Exception {
        // Rounded down to the whole second because the formatted time drops milliseconds: a start
        // at 10:00:00.700 becomes 10:00:00.000, which the parsed result may equal.
        long before = new Date().getTime() / 1000 * 1000;
        String now = SfApplication.getCurrentTime();
        long after = new Date().getTime();
        assertTrue(now, now.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(now).getTime();
        assertTrue(t >= before && t <= after);
    }

    @Test
    public void deviceIdFallsBackToUserIdWithoutPhonePermission() {
        Activity login = open(LoginActivity.class, new Intent());
        SfApplication.setUserId("2001");
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // With the phone-state permission granted, the ANDROID_ID written just above is returned.
        assertEquals("a1b2", SfApplication.getDeviceId_2());
        // Once the permission is denied, the user id becomes the device id, and a request for the
        // permission is recorded on the open login screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("2001", SfApplication.getDeviceId_2());
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(login).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void versionCallAndSubmitListHelpers() throws Exception {
        Activity login = open(LoginActivity.class, new Intent());
        assertEquals("1.0", SfApplication.getVersionName());
        PackageInfo info = login.getPackageManager().getPackageInfo(login.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The manifest must declare CALL_PHONE. Once it is granted, callNumber starts an
        // ACTION_CALL intent with a tel: URI, which the login screen records.
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SfApplication.callNumber(login, "10086");
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        List<Map<String, String>> answers = new ArrayList<>();
        SfApplication.setSumbitAnswers(answers);
        // The list is kept as the same instance, not as a copy.
        assertSame(answers, SfApplication.getSumbitAnswers());
    }

    @Test
    public void networkTypeFollowsTheActiveConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the helpers report no connection and type 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(SfApplication.isNetworkConnected());
        assertEquals(0, SfApplication.getNetworkType());
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        assertTrue(SfApplication.isNetworkConnected());
        assertEquals(SfApplication.NETTYPE_WIFI, SfApplication.getNetworkType());
        info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        // The extra info is changed after the info is made active and still takes effect, so
        // getNetworkType reads it at call time. For a mobile connection, this string picks the
        // type.
        shadowOf(info).setExtraInfo("cmnet");
        assertEquals(SfApplication.NETTYPE_CMNET, SfApplication.getNetworkType());
        shadowOf(info).setExtraInfo("cmwap");
        assertEquals(SfApplication.NETTYPE_CMWAP, SfApplication.getNetworkType());
    }

    @Test
    public void installedAppCheck() {
        assertTrue(SfApplication.checkAppExist(RuntimeEnvironment.getApplication().getPackageName()));
        assertFalse(SfApplication.checkAppExist("no.such.app"));
        // An empty package name counts as not installed.
        assertFalse(SfApplication.checkAppExist(""));
    }

    @Test
    public void logToolWritesEachLevelWithItsThrowable() {
        Throwable tr = new Throwable();
        LogTool.v("T", "v");
        LogTool.d("T", "d");
        LogTool.i("T", "i");
        LogTool.w("T", "w");
        LogTool.e("T", "e");
        // The same levels again with a throwable, which must reach the log as the same instance.
        LogTool.v("T", "v", tr);
        LogTool.d("T", "d", tr);
        LogTool.i("T", "i", tr);
        LogTool.w("T", "w", tr);
        LogTool.e("T", "e", tr);
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T")) {
            logged.append(item.type).append(item.msg).append(item.throwable == tr ? "+" : "").append(' ');
        }
        // Each entry prints its priority, its message and a + when the throwable is the same
        // instance. Log.VERBOSE is 2, so int plus string starts the text with 2v, and DEBUG to
        // ERROR follow as 3 to 6.
        assertEquals(Log.VERBOSE + "v 3d 4i 5w 6e 2v+ 3d+ 4i+ 5w+ 6e+ ", logged.toString());
    }
}
