/*
 * Password-change screen. onViewClicked checks the three input fields in a fixed order, stops at
 * the first failed check with a centred toast, and only then passes the old and new password to
 * the presenter created in initData. On success the stored user data is cleared, the login screen
 * is started and ActivityCollector.finishAll is called. On failure the presenter's message is
 * written into tvError.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.contract.ChgPasWordContract;
import com.tallafen.banmacang.presenter.ChgPasWordPresenter;
import com.tallafen.banmacang.utils.ActivityCollector;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.ToastUtils;

public class ChgPasWordActivity extends BaseTitleActivity<ChgPasWordContract.ChgPasWordPresenter> implements ChgPasWordContract.ChgPasWordView<ChgPasWordContract.ChgPasWordPresenter> {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_confirm)
    EditText etNewPasswordConfirm;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    public int setContentView() {
        return R.layout.activity_chg_pas_word;
    }

    @Override
    public void initView() {
        setTitleMainBackground(R.color.cl_FFFFFF);
        setHeadTitle(getString(R.string.modify_password_str));
    }

    @Override
    public void initData() {
        presenter = new ChgPasWordPresenter(ChgPasWordActivity.this);
    }

    @OnClick(R.id.tv_password_save)
    public void onViewClicked() {
        // Order of checks: blank old password, blank new password, blank confirmation, new
        // password shorter than 6, and mismatch. Only the first failing check is reported.
        if (StringUtil.isBlank(etOldPassword.getText().toString())) {
            ToastUtils.showCenter(this, getString(R.string.please_original_password_str));
            return;
        }
        if (StringUtil.isBlank(etNewPassword.getText().toString())) {
            ToastUtils.showCenter(this, getString(R.string.plz_input_new_password));
            return;
        }
        if (StringUtil.isBlank(etNewPasswordConfirm.getText().toString())) {
            ToastUtils.showCenter(this, getString(R.string.plz_input_new_password_again));
            return;
        }
        // The length is taken from the raw text: "12345" (5) is rejected and "123456" (6) passes.
        // A confirmation that differs is only caught after this check.
        if (etNewPassword.getText().toString().length() < 6) {
            ToastUtils.showCenter(this, getString(R.string.new_please_less_than_str));
            return;
        }

        // Plain String.equals, so the comparison is exact and case-sensitive: "Abc123" and
        // "abc123" do not match.
        if (!etNewPassword.getText().toString().equals(etNewPasswordConfirm.getText().toString())) {
            ToastUtils.showCenter(this, getString(R.string.two_passwords_do_not_match_str));
            return;
        }
        presenter.postChgPasWord(etOldPassword.getText().toString(), etNewPassword.getText().toString());
    }

    @Override
    public void chgPasWordSuccess() {
        ToastUtils.showCenter(this, getString(R.string.modify_success_str));
        // The user data is cleared before LoginActivity starts, and finishAll runs last.
        cleanUserData(mContext);
        startActivity(LoginActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void error(String error) {
        // tvError is only made visible here; nothing in this class hides it again.
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(error);
    }
}
