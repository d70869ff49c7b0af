/*
 * A reminder dialog that cannot be cancelled. It shows a title, a content text, a "choose" option
 * that can be toggled, and an acknowledge button. The text setters write straight into the bound
 * TextViews, so they only work once binding has filled those fields. Clicks on the choose and
 * acknowledge views both arrive at onViewClicked. A choose click flips isChoose and swaps the
 * option's left icon. An acknowledge click notifies the optional dismiss listener and then
 * dismisses. Callers read isChoose() to learn whether the option was ticked.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;
import com.tallafen.banmacang.listener.OnCommissionDismissListener;

/**
 * 佣金提醒弹窗
 */
public class CommissionDialog extends BaseCustomDialog {
    @BindView(R.id.tv_dialog_commission_title)
    TextView tvDialogCommissionTitle;
    @BindView(R.id.tv_dialog_commission_content)
    TextView tvDialogCommissionContent;
    @BindView(R.id.tv_dialog_commission_choose)
    TextView tvDialogCommissionChoose;

    protected View.OnClickListener commissionClick;
    protected OnCommissionDismissListener onCommissionDismissListener;
    protected Context mContext;
    /**
     * Starts false and is flipped by each click on the choose view. setChooseVisibility does not
     * reset it, so hiding the option keeps whatever state it had.
     */
    protected boolean isChoose;

    public CommissionDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setCommissionTitle(String title) {
        tvDialogCommissionTitle.setText(title);
    }

    public void setCommissionContent(String content) {
        tvDialogCommissionContent.setText(content);
    }

    public void setCommissionClick(View.OnClickListener commissionClick) {
        this.commissionClick = commissionClick;
    }

    public void setOnCommissionDismissListener(OnCommissionDismissListener onCommissionDismissListener) {
        this.onCommissionDismissListener = onCommissionDismissListener;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChooseVisibility(boolean visibility) {
        // GONE is used rather than INVISIBLE, so a hidden option takes no layout space.
        tvDialogCommissionChoose.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean setDialogCancelable() {
        return false;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.app_dialog_commission_sure;
    }

    @OnClick({R.id.tv_dialog_commission_choose, R.id.tv_dialog_commission_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_commission_choose:
                // The flag is toggled first so the icon picked on the next line matches the new
                // state. For example, false becomes true and ic_location_choose is shown.
                isChoose = !isChoose;
                Drawable drawable = ContextCompat.getDrawable(mContext, isChoose ? R.mipmap.ic_location_choose : R.mipmap.ic_location_unchoose);
                // Sets only the left compound drawable, at its intrinsic size. The three nulls
                // clear the top, right and bottom drawables.
                tvDialogCommissionChoose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                break;
            case R.id.tv_dialog_commission_know:
                // The listener is optional. It is called before dismiss(), so the callback runs
                // while the dialog is still showing.
                if (onCommissionDismissListener != null) onCommissionDismissListener.onCommissionDismiss();
                dismiss();

                break;
        }
    }
}
