/*
 * Covers the entrance and login screens: routing by the login flag, storing the profile on sign-in
 * and the runtime permission request. It also covers empty-field and wrong-password checks, the
 * password eye icon and password reset. Tests reach app state through SfApplication's static
 * getters and setters and read messages from the latest toast.
 */
package brirovia.com.wqyksxt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign in and reset password. */
public class SignInTest extends AppTestBase {

    @Test
    public void entranceSendsSignedOutUserToLoginAndSignedInUserToCourses() {
        open(EntranceActivity.class, new Intent());
        follow(LoginActivity.class);

        // With the flag set, the entrance skips login and opens the course picker with intent flag
        // 1.
        SfApplication.setLogin(true);
        open(EntranceActivity.class, new Intent());
        CourseActivity courses = follow(CourseActivity.class);
        assertEquals(1, courses.getIntentFlag());
    }

    @Test
    public void signInStoresProfileAndRole() {
        signIn("student01", "xs123456");
        assertTrue(SfApplication.isLogin());
        assertEquals("2001", SfApplication.getUserId_2());
        assertEquals("李明", SfApplication.getNickName());
        // The student account stores 0 for getIsStudent, and the teacher account stores 1.
        assertEquals("0", SfApplication.getIsStudent());

        signIn("teacher01", "js123456");
        assertEquals("1", SfApplication.getIsStudent());
    }

    @Test
    public void missingPermissionsAreReportedOnlyOnceTheUserAnswers() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // There are two rounds: the first grants both permissions, the second refuses storage.
        // refused holds the result for the second permission.
        for (int refused : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            LoginActivity login = open(LoginActivity.class, new Intent());
            ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
            // No toast appears while permissions are only requested; any report waits for the
            // user's answer.
            assertNull(toast());
            login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, refused});
        }
        // Over both rounds there is only one toast, so the all-granted round reports nothing, and
        // the message lists just the refused permission.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("您禁用了以下权限，app 可能无法正常运行：\n[" + Manifest.permission.READ_EXTERNAL_STORAGE + "]", toast());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.login_commit));
        assertEquals("请输入账号或密码", toast());

        ((TextView) login.findViewById(R.id.login_tel)).setText("student01");
        ((TextView) login.findViewById(R.id.login_pwd)).setText("wrong");
        click(login.findViewById(R.id.login_commit));
        assertFalse(SfApplication.isLogin());
        assertNotNull(toast());
        // A wrong password is reported with a message other than the empty-field one; its text is
        // not pinned.
        assertFalse("请输入账号或密码".equals(toast()));
    }

    @Test
    public void eyeIconShowsAndHidesPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        EditText pwd = login.findViewById(R.id.login_pwd);
        click(login.findViewById(R.id.login_pwd_display));
        // The first tap sets exactly the visible-password variation with no class bits; the second
        // restores text class plus password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_pwd_display1).getVisibility());
        click(login.findViewById(R.id.login_pwd_display));
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        // Each tap shows the other one of display1 and display2.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_pwd_display2).getVisibility());
    }

    @Test
    public void forgottenPasswordIsResetAfterConfirming() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.forget_pwd));
        // With no account typed, reset stops at a toast.
        assertEquals("请输入账号", toast());

        ((TextView) login.findViewById(R.id.login_tel)).setText("student01");
        click(login.findViewById(R.id.forget_pwd));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.Button ok = dialog.findViewById(R.id.dialog_positive_btn);
        assertEquals("确定", ok.getText().toString());
        // Confirming resets the password to 123456, which the sign-in below uses.
        click(ok);
        assertEquals("重置成功", toast());
        signIn("student01", "123456");
        assertTrue(SfApplication.isLogin());
    }
}
