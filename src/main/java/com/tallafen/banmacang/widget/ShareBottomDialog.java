/*
 * Shows a bottom sheet with four share targets and reports which one was tapped to a ShareCallBack
 * as an index. The constructor inflates the layout and binds the views. The click handler then
 * maps each row to 0–3. shareCallBack must be set before any row is tapped, because click calls it
 * without a check.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShareBottomDialog extends BottomSheetDialog {
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_wechat_quan)
    RelativeLayout rlWechatQuan;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_sina)
    RelativeLayout rlSina;
    private ShareCallBack shareCallBack;
    /** Whether WeChat shares go out as a mini program (set by ShareManager before each show). */
    public boolean isWXMin;

    public void shareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public ShareBottomDialog(Context context) {
        super(context);
        init();
    }

    /**
     * setContentView comes before the getParent call because only after it does the inflated view
     * sit inside the sheet container whose background is replaced. Any exception there is
     * swallowed, so the dialog still opens with its default background.
     */
    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.share_dialog_layout, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        try {
            ((ViewGroup) inflate.getParent()).setBackgroundResource(R.drawable.bg_fff_rad_12dp_top);
        } catch (Exception e) {
        }
        setCanceledOnTouchOutside(true);
    }


    @OnClick({R.id.rl_wechat, R.id.rl_wechat_quan, R.id.rl_qq, R.id.rl_sina})
    public void click(View view) {
        // rl_wechat gives 0, rl_wechat_quan 1, rl_qq 2 and rl_sina 3. The dialog is not dismissed
        // here; only the index reaches the callback.
        switch (view.getId()) {
            case R.id.rl_wechat:
                shareCallBack.shareWay(0);
                break;
            case R.id.rl_wechat_quan:
                shareCallBack.shareWay(1);
                break;
            case R.id.rl_qq:
                shareCallBack.shareWay(2);
                break;
            case R.id.rl_sina:
                shareCallBack.shareWay(3);
                break;
        }
    }

    public interface ShareCallBack {
        void shareWay(int postion);
    }
}
