/*
 * Account-security menu with two rows: one opens ChgPasWordActivity and the other
 * ModifyPhoneActivity, both handled by one click method that switches on the view id. initView
 * decides whether the password row is visible by passing it to APPSettingsHelper with the code
 * "SJ".
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.help.APPSettingsHelper;

public class CountSafeActivity extends BaseTitleActivity {
    @BindView(R.id.rl_set_password)
    RelativeLayout rlSetPassWord;

    @Override
    public int setContentView() {
        return R.layout.activity_count_safe;
    }

    @Override
    public void initView() {
        setHeadTitle(getString(R.string.acount_safe));
        // Visibility of the password row is left entirely to APPSettingsHelper; this class never
        // changes it again.
        APPSettingsHelper.INSTANCE.viewInVisibility(rlSetPassWord,"SJ");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_set_password, R.id.rl_change_phone_num})
    public void click(View view) {
        // Only these two ids have listeners bound, so no other view reaches this switch.
        switch (view.getId()) {
            case R.id.rl_set_password:
                startActivity(ChgPasWordActivity.class);
                break;
            case R.id.rl_change_phone_num:
                startActivity(ModifyPhoneActivity.class);
                break;
        }
    }
}
