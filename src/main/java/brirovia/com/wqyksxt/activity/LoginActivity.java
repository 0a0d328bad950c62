/*
 * Runs the login screen: it asks for phone, storage and network permissions, fills in the account
 * and password saved by the last successful login, and lets the user toggle password visibility.
 * Logging in sends the account name with a token made by MD5-hashing the password and then the
 * account plus that hash; on success the profile fields are stored in SfApplication and
 * CourseActivity replaces this screen. A forgotten password triggers a reset request for the typed
 * account after a confirmation dialog.
 */
package brirovia.com.wqyksxt.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.LoginBean;
import brirovia.com.wqyksxt.bean.RequestBean;
import brirovia.com.wqyksxt.http.BaseSubscriber;
import brirovia.com.wqyksxt.http.HttpManager;
import brirovia.com.wqyksxt.utils.DialogUtil;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.utils.JsonUtil;
import brirovia.com.wqyksxt.utils.PermissionUtils;
import brirovia.com.wqyksxt.utils.ToastUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class LoginActivity extends BaseActivity {


    @InjectView(R.id.login_tel)
    EditText loginTel;
    @InjectView(R.id.login_pwd)
    EditText loginPwd;
    @InjectView(R.id.login_pwd_display1)
    ImageView loginPwdDisplay1;
    @InjectView(R.id.login_pwd_display2)
    ImageView loginPwdDisplay2;
    @InjectView(R.id.login_commit)
    ImageView loginCommit;
    @InjectView(R.id.email_login)
    TextView emailLogin;
    @InjectView(R.id.forget_pwd)
    TextView forgetPwd;

    /**
     * True while the password is shown as plain text; starts false, matching the masked state.
     */
    private boolean isDisplay;

    /**
     * Requested with request code 200 from initViews on each creation of the screen.
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE};

    @Override
    protected void setTitleView(TitleView titleView) {
        titleView.show(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must precede initViews and initData, which use the bound EditTexts.
        ButterKnife.inject(this);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        // A denial only shows a toast listing the denied permissions; the screen stays usable.
        PermissionUtils.requestPermissions(this, 200, PERMISSIONS_STORAGE, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                ToastUtil.showToast("您禁用了以下权限，app 可能无法正常运行：\n" + Arrays.toString(deniedPermissions));
            }
        });
    }

    @Override
    protected void initData() {
        // These are the values saved by the success branch of login, so a returning user sees the
        // previous credentials.
        loginTel.setText(SfApplication.getUserName());
        loginPwd.setText(SfApplication.getUserPassword());
    }

    @OnClick({R.id.email_login, R.id.forget_pwd, R.id.login_commit, R.id.login_pwd_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.email_login:
                break;
            case R.id.forget_pwd:
                // Resetting needs an account, so an empty field stops here with a prompt.
                if (loginTel.getText().toString().length() == 0) {
                    ToastUtil.showToast("请输入账号");
                    return;
                }
                DialogUtil.showDialog(this, "确定重置账号为" + loginTel.getText().toString() + "的密码？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is built only when the user confirms in the dialog,
                                // reading the account text at that moment.
                                RequestBean requestBean = new RequestBean();
                                requestBean.setUserName(loginTel.getText().toString());
                                HttpManager.getLoginApi().ResetPassword(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<BaseBean1>() {
                                            @Override
                                            public void onNext(BaseBean1 bean) {
                                                // Only a success state is reported; other states
                                                // give no message here.
                                                if ("success".equals(bean.getState())) {
                                                    ToastUtil.showToast("重置成功");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                            }
                                        });
                            }
                        }, true
                );

                break;
            case R.id.login_commit:
                login();
                break;
            case R.id.login_pwd_display:
                // Each click flips isDisplay and swaps the two icons: loginPwdDisplay1 is visible
                // while the password is shown, loginPwdDisplay2 while it is masked.
                if (isDisplay) {
                    isDisplay = false;
                    loginPwdDisplay1.setVisibility(View.INVISIBLE);
                    loginPwdDisplay2.setVisibility(View.VISIBLE);
                    loginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    isDisplay = true;
                    loginPwdDisplay1.setVisibility(View.VISIBLE);
                    loginPwdDisplay2.setVisibility(View.INVISIBLE);
                    loginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type can move the caret, so it is put back after the last
                // character.
                Editable etable = loginPwd.getText();
                Selection.setSelection(etable, etable.length());
                break;
        }
    }

    private void login() {
        // isEmpty is true for null or zero-length text, so both fields must hold at least one
        // character.
        if (TextUtils.isEmpty(loginTel.getText()) || TextUtils.isEmpty(loginPwd.getText())) {
            ToastUtil.showToast("请输入账号或密码");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setUserName(loginTel.getText().toString());
        // The token is md5(account + md5(password)) in lowercase hex; for a 5-character account
        // the outer hash input is 5 + 32 = 37 characters. The password itself is not part of the
        // request.
        requestBean.setToken(getMd5Value(loginTel.getText().toString() + getMd5Value(loginPwd.getText().toString())));
        HttpManager.getLoginApi().login(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        // The typed credentials are saved only after the server accepts them, and
                        // initData prefills them next time.
                        if ("success".equals(bean.getState())) {
                            SfApplication.setUserName(loginTel.getText().toString());
                            SfApplication.setUserPassword(loginPwd.getText().toString());
                            LoginBean.DataBean dataBean = JsonUtil.json2Object(bean.getData(), LoginBean.DataBean.class);
                            SfApplication.setNickName(dataBean.getNickName());
                            SfApplication.setUserId(dataBean.getUserId());
                            SfApplication.setUserPhoto(dataBean.getPhoto());
                            SfApplication.setClassName(dataBean.getClassName());
                            SfApplication.setSchoolName(dataBean.getSchoolName());
                            SfApplication.setTenantId(dataBean.getTenantId());
                            // A role code of exactly "xuesheng" stores "0" as the student flag;
                            // every other role stores "1".
                            if (dataBean.getRoleCode().equals("xuesheng"))
                                SfApplication.setIsStudent("0");
                            else
                                SfApplication.setIsStudent("1");
                            SfApplication.setLogin(true);
                            // finish removes the login screen so going back from CourseActivity
                            // does not return here.
                            ForwardUtil.forward(CourseActivity.class, 1);
                            finish();
                        } else {
                            // Any non-success state shows the server's message.
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns the MD5 digest of the string's bytes as 32 lowercase hex characters, two per byte,
     * or an empty string when the platform lacks MD5.
     */
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that charset.
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Bytes are signed, so -1 becomes 255 and prints as "ff" rather than a negative
                // hex string.
                if (i < 0)
                    i += 256;
                // Values below 16 get a leading zero: byte 10 prints as "0a", keeping two
                // characters per byte.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
