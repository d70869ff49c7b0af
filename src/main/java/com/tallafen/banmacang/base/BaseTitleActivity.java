/*
 * Base activity whose layout is a shared title bar with a content frame. Subclasses return their
 * own layout from setContentView, and baseTitleView inflates it into fl_content, then looks up the
 * title bar widgets. The helpers then change the title text, the left back area, the right text
 * and images, the background and the divider line. Every helper uses widgets assigned in
 * inflateContent, so calling one before it runs hits null fields. By default the left area
 * finishes the activity.
 */
package com.tallafen.banmacang.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.utils.StringUtil;

/**
 * Activity基础基类  基础的标题栏在基类中进行设置
 * 更多操作继承此标题栏基类
 */
public abstract class BaseTitleActivity<B> extends BaseActivity<B> {

    private LinearLayout llLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivLeft;
    public LinearLayout llRight;
    private View view;
    private RelativeLayout rlTitle;
    public LinearLayout llRightImage;
    private ImageView tvRightImage;
    public LinearLayout llRightTwo;
    public ImageView tvRightTwoImage;

    private View titleLine;
    /**
     * Nothing reassigns it, so subclasses turn off the default back handler by overriding
     * getSetBack.
     */
    private boolean isBack = true;

    public abstract int setContentView();



    /**
     * 设置内容区域  获取布局操作之前
     */
    @Override
    protected void baseTitleView() {
        inflateContent(setContentView());
    }

    protected void inflateContent(int layoutId) {
        // No parent is passed to inflate, so the layout_ attributes on the content's root are
        // dropped and it takes the frame's default params when added.
        view = View.inflate(this, layoutId, null);

        ((FrameLayout) this.findViewById(R.id.fl_content)).addView(view);

        // These ids live in the activity_base_title layout returned by getLayoutId, so the lookups
        // go through the activity rather than the inflated content.
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_title_right);
        ivLeft = findViewById(R.id.iv_title_left);
        llLeft = findViewById(R.id.ll_title_left);
        llRight = findViewById(R.id.ll_title_right);
        rlTitle = findViewById(R.id.rl_title);
        llRightImage = findViewById(R.id.ll_title_right_image);
        tvRightImage = findViewById(R.id.iv_title_left_image);
        llRightTwo = findViewById(R.id.ll_title_right_two_image);
        tvRightTwoImage = findViewById(R.id.iv_title_right_two_image);
        titleLine = findViewById(R.id.view_title_line);
         // The default back handler is installed after lookup; a later setLeftOnClickListener or
         // goBack replaces it, since a view keeps one click listener.
         if(getSetBack()){
             back();
         }
    }

    protected void setLeftIcon(@DrawableRes int resId) {
        ivLeft.setImageResource(resId);
    }

    protected void hideLeft() {
        // INVISIBLE keeps the icon's space, so the rest of the title bar does not shift.
        ivLeft.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes a color int, unlike setTitleMainBackground, which takes a color resource id and
     * resolves it through ContextCompat.
     */
    protected void setTitleTextCoolor(int color) {
        tvTitle.setTextColor(color);
    }

    protected void setHeadTitle(String title) {
        tvTitle.setText(title);
    }

    protected void hideHeadTitle() {
        tvTitle.setVisibility(View.INVISIBLE);
    }

    protected void back() {
        llLeft.setOnClickListener(v -> finish());
    }

    protected void setLeftOnClickListener(View.OnClickListener listener) {
        llLeft.setOnClickListener(listener);
    }

    /**
     * 设置右标题
     *
     * @param rightText right text
     */
    protected void setRightTxt(String rightText) {
        tvRight.setText(rightText);
    }

    /**
     * @param rightText     right text
     * @param rightColor    right text color, if color is blank, the text use default color
     * @param clickListener right title click listener
     */
    protected void setRightText(String rightText, String rightColor, View.OnClickListener clickListener) {
        tvRight.setText(rightText);
        // A blank colour keeps the current text colour. Otherwise the string must parse with
        // Color.parseColor, for example "#FF0000", or it throws IllegalArgumentException.
        if (!StringUtil.isBlank(rightColor)) {
            tvRight.setTextColor(Color.parseColor(rightColor));
        }
        llRight.setVisibility(View.VISIBLE);
        llRight.setOnClickListener(clickListener);
    }

    /**
     * 设置标题右部文本和图片
     */
    protected void setRightTitle(String text, @DrawableRes int resId, View.OnClickListener listener) {
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        llRight.setOnClickListener(listener);
        // resId 0 means text only; any compound drawable set by an earlier call is left in place.
        if (resId == 0) {
            return;
        }
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws within the drawable's bounds, so they are set to its minimum
        // size first or nothing would show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(drawable, null, null, null);
    }

    protected TextView getRightTitleText() {
        return tvRight;
    }

    protected void setRightImage(@DrawableRes int resId, View.OnClickListener listener) {
        llRightImage.setVisibility(View.VISIBLE);
        llRightImage.setOnClickListener(listener);
        tvRightImage.setImageResource(resId);
    }

    protected void setRightTwoImage(@DrawableRes int resId, View.OnClickListener listener) {
        llRightTwo.setVisibility(View.VISIBLE);
        llRightTwo.setOnClickListener(listener);
        tvRightTwoImage.setImageResource(resId);
    }

    public void setTitleMainBackground(int color) {
        rlTitle.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setGradientTitle(boolean isGradient) {
        // Only true has an effect; passing false does not restore the plain background, icon or
        // text colour.
        if (isGradient) {
            rlTitle.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradient_base_title));
            ivLeft.setImageResource(R.mipmap.icon_left_back_white);
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.cl_FFFFFF));
        }
    }

    public void setTitleLine(boolean isHave) {
        // Only shows the divider; false leaves its current visibility unchanged.
        if (isHave) {
            titleLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题右按钮显示/隐藏
     *
     * @param visibility 显示状态 View.VISIBLE / View.INVISIBLE
     */
    protected void setRightTitleVisibility(int visibility) {
        llRight.setVisibility(visibility);
    }


    @Override
    public int getLayoutId() {
        // The shared frame holding the title bar and fl_content; subclasses supply their content
        // through setContentView instead.
        return R.layout.activity_base_title;
    }

    /**
     * Checked once in inflateContent; overriding it to return false leaves the left area without a
     * click handler.
     */
    public boolean getSetBack(){
        return isBack;
    }

    protected void goBack(){
        // Installs the same finish handler as back, replacing whatever listener the left area had.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTitleActivity.this.finish();
            }
        });
    }

}
