/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a left group with a back icon, the title in the middle and a right group.
 */
public class TitleBarLayout extends LinearLayout {

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final TextView titleText;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int size = dp(48);
        setMinimumHeight(size);

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER);
        leftIcon = new ImageView(context);
        // The back icon here is a platform drawable in a bar built in code, unlike the kit, which
        // inflates its own layout and back icon.
        leftIcon.setImageResource(android.R.drawable.ic_menu_revert);
        leftGroup.addView(leftIcon, new LayoutParams(dp(24), dp(24)));
        addView(leftGroup, new LayoutParams(size, size));

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setTextColor(0xFF333333);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER);
        addView(rightGroup, new LayoutParams(size, size));
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }
}
