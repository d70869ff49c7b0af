/*
 * Shows an external link in a ProgressWebView under a header whose title comes from the caller or
 * the page. intentActivity passes the type, URL and title as extras. initData reads the URL and
 * title, turning null or blank values into "", starts the load, and installs a WebViewClient that
 * shows the progress bar while a page loads. Both the header's left button and the hardware back
 * key step back through the web history before leaving the activity. The web view is destroyed and
 * released in onDestroy.
 */
package com.tallafen.banmacang.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.utils.AndroidBug5497Workaround;
import com.tallafen.banmacang.utils.StringUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 外链Activity
 */
public class LinkWebActivity extends BaseTitleActivity {
    @BindView(R.id.home_yuyue_image_btn)
    ImageView yuyueBtn;
    public static final String HTML_URL = "HTML_URL";

    public static final String TITLE = "TITLE";

    private String htmsl_url;
    private String titile;
    private int type;


    @Override
    public int setContentView() {
        return R.layout.activity_link_web;
    }

    @Override
    public boolean getSetBack() {
        //设置返回键显示
        return false;
    }



    @Override
    public void initData() {
        AndroidBug5497Workaround.assistActivity(this);
        // A null or blank extra becomes "", so the title checks below and loadUrl never receive
        // null.
        htmsl_url = StringUtil.isBlank(getIntent().getStringExtra(HTML_URL)) ? "" : getIntent().getStringExtra(HTML_URL);
        titile = StringUtil.isBlank(getIntent().getStringExtra(TITLE)) ? "" : getIntent().getStringExtra(TITLE);
        // A title passed in wins; the loaded page's title fills the header only when none was given.
        if (!StringUtil.isBlank(titile)) {
            setHeadTitle(titile);
        }

        webView.loadUrl(htmsl_url);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (StringUtil.isBlank(titile)) {
                    setHeadTitle(title);
                }
            }
        };
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The callback parameter is also named webView and hides the field, so the
                // activity's ProgressWebView is reached through LinkWebActivity.this.
                LinkWebActivity.this.webView.setProgressBarVisble(true);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LinkWebActivity.this.webView.setProgressBarVisble(false);
                if (StringUtil.isBlank(titile)) {
                    // Here webView is the callback's view, so the header gets the title of the
                    // page that just finished loading.
                    setHeadTitle(webView.getTitle());
                }
            }


        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled, and scripts are allowed to open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否允许加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
    }


    @Override
    protected void onDestroy() {
        // The view is destroyed, and the field is then cleared so the destroyed view is no longer
        // referenced.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header's left button steps back in the page history first; with no history,
                // it falls through to the normal back handling.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * This field is package-private so that LinkWebActivity_ViewBinding can assign it directly.
     */
    @BindView(R.id.web_view)
    ProgressWebView webView;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while there is history, so the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A blank title lets the header fall back to the page's own title once it loads.
     */
    public static void intentActivity(Context context, int type, String url, String title) {
        Intent intent = new Intent(context, LinkWebActivity.class);
        intent.putExtra("LINK_WEB_TYPE_KEY", type);
        intent.putExtra(LinkWebActivity.HTML_URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }
}
