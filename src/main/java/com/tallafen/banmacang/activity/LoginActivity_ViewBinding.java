/*
 * Binds LoginActivity's login-screen views and click handling, and later removes that binding. The
 * constructor looks up each required view under a source root and stores it in the activity's
 * fields. Every clickable view gets a debouncing listener that forwards to the activity's single
 * click(View) method. The class keeps its own reference to each clickable view so unbind can
 * detach those listeners after clearing the activity fields. The constructor must run once the
 * activity's layout is in place, and unbind may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.ClearEditText;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object must call unbind exactly once
 * to drop the view references it set on the activity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null then also marks the binding
     * as already cleared.
     */
    private LoginActivity target;

    /**
     * One field per clickable view, kept so unbind can reset their listeners. viewLoginCheckBtn is
     * the only one with no matching field on the activity, since view_login_check_btn is bound for
     * its click handler only.
     */
    private View viewGetCode;
    private View viewLoginCheckBtn;
    private View viewLogin;
    private View viewForgotPassword;
    private View viewEye;
    private View viewLoginWexinBtn;
    private View viewChangeLogin;
    private View viewLoginCheck;
    private View viewJoin;

    /**
     * Uses the window's decor view as the search root, so every id below must be in the activity's
     * content by then, which means after its layout has been set.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing, and each cast throws if the view has
     * another type; the quoted description ends up in that error message. All listeners call the
     * same target.click(v), so click has to tell views apart by v.getId().
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable view: it is found untyped, cast into the
        // activity field, then kept in this class's own field.
        View view;
        target.etCodeLogin = Utils.findRequiredViewAsType(source, R.id.et_code_login, "field 'etCodeLogin'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", ClearEditText.class);
        target.etPasswordMobile = Utils.findRequiredViewAsType(source, R.id.et_login_password_mobile, "field 'etPasswordMobile'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_forgot_password, "field 'tvForgotPassword' and method 'click'");
        target.tvForgotPassword = Utils.castView(view, R.id.tv_login_forgot_password, "field 'tvForgotPassword'", TextView.class);
        viewForgotPassword = view;
        // DebouncingOnClickListener calls doClick instead of onClick and drops a click that comes
        // before the re-enable step queued after the previous click has run, so fast double taps
        // reach click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'click'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvGetCode' and method 'click'");
        target.tvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'click'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        viewEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'click'");
        target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
        viewChangeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Views bound without a listener: display elements and the two constraint-layout Groups
        // the activity uses to show or hide sets of views together.
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvError'", TextView.class);
        target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_loign_logo, "field 'ivLoginLogo'", ImageView.class);
        target.gpPassWord = Utils.findRequiredViewAsType(source, R.id.group_password, "field 'gpPassWord'", Group.class);
        target.gpQuickly = Utils.findRequiredViewAsType(source, R.id.group_quickly, "field 'gpQuickly'", Group.class);
        view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'click'");
        target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
        viewJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvLoginWelcome = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'tvLoginWelcome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_login_check, "field 'ivLoginCheck' and method 'click'");
        target.ivLoginCheck = Utils.castView(view, R.id.iv_login_check, "field 'ivLoginCheck'", ImageView.class);
        viewLoginCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_protocol, "field 'tvLoginProtocol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_login_wexin_btn, "field 'ivLoginWexinBtn' and method 'click'");
        target.ivLoginWexinBtn = Utils.castView(view, R.id.iv_login_wexin_btn, "field 'ivLoginWexinBtn'", ImageView.class);
        viewLoginWexinBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvLoginWexinTitle = Utils.findRequiredViewAsType(source, R.id.login_wexin_btn, "field 'tvLoginWexinTitle'", TextView.class);
        // This view only gets a listener, so its description names just the method, and no
        // activity field is set for it.
        view = Utils.findRequiredView(source, R.id.view_login_check_btn, "method 'click'");
        viewLoginCheckBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException instead of failing later on a null view field,
     * because target is cleared before any other work.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the activity stop holding views after unbind; any
        // later code in the activity that reads them will get null.
        target.etCodeLogin = null;
        target.etCode = null;
        target.etPassword = null;
        target.etPasswordMobile = null;
        target.tvForgotPassword = null;
        target.tvLogin = null;
        target.tvGetCode = null;
        target.ivEye = null;
        target.tvChangeLogin = null;
        target.tvError = null;
        target.ivLoginLogo = null;
        target.gpPassWord = null;
        target.gpQuickly = null;
        target.tvJoin = null;
        target.tvLoginWelcome = null;
        target.ivLoginCheck = null;
        target.tvLoginProtocol = null;
        target.ivLoginWexinBtn = null;
        target.tvLoginWexinTitle = null;

        // Each anonymous listener captures the activity as target, so removing listeners here
        // drops the views' references back to it. These fields are always set by the constructor,
        // so none is null on the first unbind.
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewEye.setOnClickListener(null);
        viewEye = null;
        viewChangeLogin.setOnClickListener(null);
        viewChangeLogin = null;
        viewJoin.setOnClickListener(null);
        viewJoin = null;
        viewLoginCheck.setOnClickListener(null);
        viewLoginCheck = null;
        viewLoginWexinBtn.setOnClickListener(null);
        viewLoginWexinBtn = null;
        viewLoginCheckBtn.setOnClickListener(null);
        viewLoginCheckBtn = null;
    }
}
