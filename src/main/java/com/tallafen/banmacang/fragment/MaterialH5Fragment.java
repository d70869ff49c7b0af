/*
 * Shows an H5 page for the order id of the hosting GoodsDetailsActivity in an X5WebView, and
 * passes the web view's vertical scroll position to a listener supplied from outside. initView
 * builds the page URL from stored user values and loads it. initData attaches the scroll callback
 * on API 23 and later, and each scroll event calls changeListener, so setChangeListener must be
 * called before the user scrolls.
 */
package com.tallafen.banmacang.fragment;

import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.GoodsDetailsActivity;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.common.PackagingConfiguration;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.webview.X5WebView;
import com.tallafen.banmacang.widget.scroll.ScrollChangeListener;

/**
 * 实景材料H5页面
 */
@Deprecated
public class MaterialH5Fragment extends BaseFragment {
    @BindView(R.id.web_view)
    X5WebView webView;


    /**
     * Receives scrollY on each scroll change of the web view; the host assigns it through
     * setChangeListener.
     */
    public ScrollChangeListener changeListener;

    public void setChangeListener(ScrollChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    private String orderId;

    @Override
    public void initView(View view) {
        // With any other host activity, orderId stays null and the concatenation below writes
        // "goods_id=null" into the URL.
        if (mContext instanceof GoodsDetailsActivity) {
            orderId = ((GoodsDetailsActivity) mContext).getOrderId();
        }
        String userId = SharePreferencesUtil.getString(mContext, "USER_USER_ID");
        String userToken = SharePreferencesUtil.getString(mContext, "USER_TOKEN");
        String service_id = SharePreferencesUtil.getString(mContext, "USER_BELONG_TO");
        // The query carries goods_id, service_id, user_id and lj, and the stored token appears
        // only after passing through StringUtil.sigTokenStr.
        String html = PackagingConfiguration.getH5ShopDetails() + "?goods_id=" + orderId + "&service_id=" + service_id + "&user_id=" + userId + "&lj=" + StringUtil.sigTokenStr(userToken);
        // The full URL carries the signed token, so only the base address is logged
        L.e("html链接" + PackagingConfiguration.getH5ShopDetails());
        webView.loadUrl(html);
    }

    @Override
    public void initData() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // scroll positions.
        if (Build.VERSION.SDK_INT >= 23) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    changeListener.onScrollChangeListener(scrollY);
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_h5;
    }


}
