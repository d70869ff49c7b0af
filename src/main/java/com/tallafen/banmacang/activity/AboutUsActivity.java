/*
 * Fills the about page once, in initView, from fixed sources: an optional flavour logo from
 * APPSettingsHelper, the app name string, and the version label joined with
 * StringUtil.getVersionName. The two text rows open LinkWebActivity with URLs from
 * PackagingConfiguration, so changing a link means changing that configuration, not this screen.
 * initData only creates the presenter, and nothing here calls it.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.common.PackagingConfiguration;
import com.tallafen.banmacang.contract.AboutUsContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.presenter.AboutUsPresenter;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.webview.LinkWebActivity;

/**
 * 关于我们: the app's logo, name and version, with links to the user agreement and privacy policy.
 */
public class AboutUsActivity extends BaseTitleActivity<AboutUsContract.AboutUsPresenter> implements AboutUsContract.AboutUsView<AboutUsContract.AboutUsPresenter> {

    @Override
    public int setContentView() {
        // The layout must hold every view id looked up in initView, because the chained calls
        // there use findViewById's result with no null check.
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitleMainBackground(R.color.cl_FFFFFF);
        setHeadTitle("关于我们");
        // The logo follows the app flavour; 0 means the flavour has none.
        int logo = APPSettingsHelper.INSTANCE.getAboutLogeSrc();
        if (logo != 0) {
            ((ImageView) findViewById(R.id.iv_about_us_logo)).setImageResource(logo);
        }
        ((TextView) findViewById(R.id.tv_about_us_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.tv_about_us_version)).setText(getString(R.string.versior_str) + StringUtil.getVersionName(this));
        findViewById(R.id.tv_about_us_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows pass the same 0 and differ only in the URL and the page title.
                LinkWebActivity.intentActivity(mContext, 0, PackagingConfiguration.getH5UserAgreement(), "用户协议");
            }
        });
        findViewById(R.id.tv_about_us_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkWebActivity.intentActivity(mContext, 0, PackagingConfiguration.getH5UserPrivate(), "隐私政策");
            }
        });
    }

    @Override
    public void initData() {
        // The presenter is only assigned; this screen calls none of its methods.
        presenter = new AboutUsPresenter(this);
    }
}
