/*
 * Wires the login screen's views into LoginActivity's fields and routes clicks on four views to
 * its onViewClicked method. Each view is looked up as required, so a layout missing any of these
 * ids makes injection fail. reset clears the fields again.
 */
package brirovia.com.wqyksxt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brirovia.com.wqyksxt.R;

public class LoginActivity$$ViewInjector<T extends brirovia.com.wqyksxt.activity.LoginActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.loginTel = finder.castView((View) finder.findRequiredView(source, R.id.login_tel, "field 'loginTel'"), R.id.login_tel, "field 'loginTel'");
        target.loginPwd = finder.castView((View) finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'"), R.id.login_pwd, "field 'loginPwd'");
        target.loginPwdDisplay1 = finder.castView((View) finder.findRequiredView(source, R.id.login_pwd_display1, "field 'loginPwdDisplay1'"), R.id.login_pwd_display1, "field 'loginPwdDisplay1'");
        target.loginPwdDisplay2 = finder.castView((View) finder.findRequiredView(source, R.id.login_pwd_display2, "field 'loginPwdDisplay2'"), R.id.login_pwd_display2, "field 'loginPwdDisplay2'");
        View view;
        // One lookup serves both the field and the click binding, so the failure message names
        // both.
        view = finder.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onViewClicked'");
        target.loginCommit = finder.castView(view, R.id.login_commit, "field 'loginCommit'");
        // ButterKnife's debouncing listener drops further clicks, on this or any other debouncing
        // view, until a re-enable it posts has run on the main thread, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.email_login, "field 'emailLogin' and method 'onViewClicked'");
        target.emailLogin = finder.castView(view, R.id.email_login, "field 'emailLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
        target.forgetPwd = finder.castView(view, R.id.forget_pwd, "field 'forgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The show-password toggle is bound for clicks only; no field keeps it.
        view = finder.findRequiredView(source, R.id.login_pwd_display, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only fields are cleared; the click listeners set in inject stay on the views.
        target.loginTel = null;
        target.loginPwd = null;
        target.loginPwdDisplay1 = null;
        target.loginPwdDisplay2 = null;
        target.loginCommit = null;
        target.emailLogin = null;
        target.forgetPwd = null;
    }
}
