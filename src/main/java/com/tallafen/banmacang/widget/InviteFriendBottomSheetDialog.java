/*
 * Shows a bottom sheet offering save, link and cancel actions under a settable title. The
 * constructor inflates the layout, binds the annotated TextViews through ButterKnife and installs
 * the content, so the setters work as soon as construction returns. Taps on save or link are
 * passed to the OnInviteFriendListener and then close the sheet, while cancel only closes it. A
 * listener must be set before save or link can be tapped, because onViewClicked calls it directly.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InviteFriendBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.tv_friend_save)
    TextView tvFriendSave;
    @BindView(R.id.tv_friend_link)
    TextView tvFriendLink;
    @BindView(R.id.tv_friend_cancel)
    TextView tvFriendCancel;
    @BindView(R.id.tv_friend_title)
    TextView tvFriendTitle;
    private Context mContext;
    /**
     * Receives the save and link callbacks, and is set by setInviteFriendListener rather than in
     * the constructor.
     */
    private OnInviteFriendListener inviteFriendListener;
    private LayoutInflater layoutInflater;

    public void setInviteFriendListener(OnInviteFriendListener OnInviteFriendListener) {
        this.inviteFriendListener = OnInviteFriendListener;
    }

    public InviteFriendBottomSheetDialog(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        initView();
        initData();
    }

    /**
     * 初始化布局
     * <p>
     */
    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.app_bottom_sheet_inative_frient_layout, null);
        // Fills the bound fields from rootView before setContentView, so the views already exist
        // when the click bindings are attached.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        // BottomSheetDialog creates its sheet container when content is set, so this lookup must
        // come after setContentView. Clearing that container's background lets the inflated
        // layout's own background show.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Works right after construction, since initView has already bound tvFriendTitle.
     */
    public void setShareTitle(String title) {
        this.tvFriendTitle.setText(title);
    }

    @OnClick({R.id.tv_friend_save, R.id.tv_friend_link, R.id.tv_friend_cancel})
    public void onViewClicked(View view) {
        // The listener is called before dismiss, so the callback still runs while the dialog is
        // showing.
        switch (view.getId()) {
            case R.id.tv_friend_save:
                inviteFriendListener.onFriendSave();
                dismiss();
                break;
            case R.id.tv_friend_link:
                inviteFriendListener.onFriendLink();
                dismiss();
                break;
            case R.id.tv_friend_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 具体初始化数据方法
     */
    private void initData() {
    }

    public interface OnInviteFriendListener {
        void onFriendSave();

        void onFriendLink();
    }
}
