/*
 * Bottom sheet offering camera, gallery and cancel choices. The constructor inflates the layout,
 * binds the click handler to the three ids and sets the view as content. Tapping camera or gallery
 * calls the matching OnPhotoDialogListener method and then dismisses; cancel only dismisses.
 * setPhotoDialogListener must be called before either of the first two options is tapped.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 拍照选择图片dialog
 */
public class PhotoBottomSheetDialog extends BottomSheetDialog {

    private Context mContext;
    private OnPhotoDialogListener photoDialogListener;
    private LayoutInflater layoutInflater;

    public void setPhotoDialogListener(OnPhotoDialogListener photoDialogListener) {
        this.photoDialogListener = photoDialogListener;
    }

    public PhotoBottomSheetDialog(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        initView();
        initData();
    }

    /**
     * Order matters: views are bound before setContentView, and the design_bottom_sheet container
     * is looked up after it, since the material dialog only wraps the content in that frame once
     * content is set.
     */
    private void initView() {
        //获取布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_bottom_sheet_photo_select, null);
        //butterknife 获取控件
        ButterKnife.bind(this, view);
        //设置我们自己定义的布局
        setContentView(view);
        //底部弹框背景设为透明
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        //点击外部是否可以取消
        setCanceledOnTouchOutside(true);
    }

    /**
     * The three ids share one handler. Dismissing after each listener call closes the sheet once
     * an option is chosen, and any other id falls through the switch with no effect.
     */
    @OnClick({R.id.tv_camera, R.id.tv_photo,R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                photoDialogListener.onCamera();
                dismiss();
                break;
            case R.id.tv_photo:
                photoDialogListener.onPhoto();
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }


    /**
     * Callbacks for the two real choices; nothing is reported when the sheet is cancelled.
     */
    public interface OnPhotoDialogListener {
        /**
         * 拍照
         */
        void onCamera();

        /**
         * 图库
         */
        void onPhoto();
    }

    private void initData() {

    }

}
