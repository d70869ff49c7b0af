/*
 * Shows a single URL, passed in the "vrurl" extra, in an X5WebView. intentActivity puts the URL
 * into a bundle for Viewable.startActivity, and initView reads it back and loads it, or shows an
 * invalid-link toast when it is empty. Back navigation walks the page history before leaving, and
 * onDestroy clears the cache and history before destroying the view.
 */
package com.tallafen.banmacang.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.utils.ToastUtils;

/**
 * @Description:跳转web页面
 */

public class ComWebActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The "vrurl" key must match the key read in initView.
     */
    public static void intentActivity(Viewable viewable, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("vrurl", url);
        viewable.startActivity(ComWebActivity.class, bundle);
    }

    private String titles;
    private ImageView vr_back;
    private X5WebView wv;
    private String url;
    private long timeStamp;

    @Override
    public void initView() {
        timeStamp = System.currentTimeMillis();
        Intent intent = getIntent();
        url = intent.getStringExtra("vrurl");
        wv = findViewById(R.id.com_web);
        /*设置点击事件*/
        vr_back = findViewById(R.id.vr_back);
        loading();
        vr_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loading() {
        // A missing or empty URL loads nothing and only shows the toast.
        if (!TextUtils.isEmpty(url)) {
            System.out.println("===============" + url);
            wv.loadUrl(url);
        } else {
            ToastUtils.showCenter(this, getString(R.string.invalid_link));
        }
    }

    @Override
    public void onBackPressed() {
        // While the page has history, back steps to the previous page; only when the history is
        // empty does the activity close.
        if (wv != null && wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.com_web_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cache and history are cleared before destroy, because the view cannot be used after
        // destroy.
        if (wv != null) {
            wv.clearCache(true);
            wv.clearHistory();
            wv.destroy();
        }
        super.onDestroy();
    }
}
