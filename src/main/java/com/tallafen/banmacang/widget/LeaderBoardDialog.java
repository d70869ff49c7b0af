/*
 * Shows a non-cancelable leader board notice with a title, body text, an acknowledge button and a
 * close icon. The layout comes from getDialogLayout, and the text setters write straight to the
 * bound TextViews. Tapping the acknowledge button runs the optional click listener, then the
 * optional dismiss listener, and then closes the dialog. The close icon only dismisses.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;
import com.tallafen.banmacang.listener.OnLeaderBoardDismissListener;

public class LeaderBoardDialog extends BaseCustomDialog {
    @BindView(R.id.tv_dialog_leader_board_title)
    TextView tvDialogOnLeaderBoardTitle;
    @BindView(R.id.tv_dialog_leader_board_content)
    TextView tvDialogOnLeaderBoardContent;
    @BindView(R.id.tv_dialog_leader_board_know)
    TextView tvDialogOnLeaderBoardKnow;
    protected Context mContext;
    protected boolean isChoose;
    /**
     * Optional action for the acknowledge button, run before the dismiss callback.
     */
    protected View.OnClickListener commissionClick;
    protected OnLeaderBoardDismissListener onLeaderBoardDismissListener;

    public LeaderBoardDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnLeaderBoardTitle(String title) {
        tvDialogOnLeaderBoardTitle.setText(title);
    }

    public void setOnLeaderBoardContent(String content) {
        tvDialogOnLeaderBoardContent.setText(content);
    }

    public void setOnLeaderBoardBtnText(String BtnText) {
        tvDialogOnLeaderBoardKnow.setText(BtnText);
    }

    @Override
    protected void initView() {

    }

    public void setOnLeaderBoardClick(View.OnClickListener listener) {
        this.commissionClick = listener;
    }

    public void setOnLeaderBoardDismissListener(OnLeaderBoardDismissListener dismissCallBack) {
        this.onLeaderBoardDismissListener = dismissCallBack;
    }


    @OnClick({R.id.iv_dialog_leader_board_close, R.id.tv_dialog_leader_board_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This path skips onLeaderBoardDismissListener, so that listener hears only about the
            // acknowledge button.
            case R.id.iv_dialog_leader_board_close:
                dismiss();
                break;
            case R.id.tv_dialog_leader_board_know:
                // Both callbacks are null-checked and run before dismiss, so either one may still
                // read the dialog's state.
                if (commissionClick != null) {
                    commissionClick.onClick(view);
                }
                if (onLeaderBoardDismissListener != null){
                    onLeaderBoardDismissListener.onLeaderBoardDismiss();
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.app_dialog_leader_board;
    }

    @Override
    protected boolean setDialogCancelable() {
        // Returns false to the base class through its cancelable hook.
        return false;


    }
}
