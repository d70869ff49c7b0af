/* Stand-in for the pay-password keyboard library com.password.keybord, which is absent from the repo: only the members this app calls. */
package com.password.keybord;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet asking for the 6-digit pay password: a row of dots filled as digits are typed on
 * its own keypad, and an error line. When the sixth digit is typed the listener gets the digits.
 */
public class PayPasswordBottomSheet extends BottomSheetDialog {

    private static final int PASSWORD_LENGTH = 6;

    /**
     * Given the typed password once all digits are in.
     */
    public interface OnPasswordPayFullListener {
        void onPasswordFull(String password);
    }

    private final StringBuilder password = new StringBuilder();
    private final View[] dots = new View[PASSWORD_LENGTH];
    private final TextView errorText;
    private OnPasswordPayFullListener passwordPayFullListener;

    public PayPasswordBottomSheet(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, dp(16), 0, 0);

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout dotRow = new LinearLayout(context);
        dotRow.setOrientation(LinearLayout.HORIZONTAL);
        dotRow.setGravity(Gravity.CENTER);
        GradientDrawable box = new GradientDrawable();
        box.setStroke(dp(1), 0xFFDDDDDD);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setGravity(Gravity.CENTER);
            cell.setBackground(box.getConstantState().newDrawable());
            View dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF333333);
            dot.setBackground(circle);
            dot.setVisibility(View.INVISIBLE);
            cell.addView(dot, new LinearLayout.LayoutParams(dp(10), dp(10)));
            dots[i] = dot;
            dotRow.addView(cell, new LinearLayout.LayoutParams(dp(44), dp(44)));
        }
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(16);
        root.addView(dotRow, rowParams);

        errorText = new TextView(context);
        errorText.setTextColor(0xFFFF3B30);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        errorText.setGravity(Gravity.CENTER);
        errorText.setVisibility(View.GONE);
        LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorParams.topMargin = dp(8);
        root.addView(errorText, errorParams);

        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        keypad.setBackgroundColor(0xFFF2F2F2);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String key : keys) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTextColor(0xFF333333);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 15);
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackgroundColor(key.isEmpty() ? 0xFFF2F2F2 : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("删除".equals(key)) {
                            deleteDigit();
                        } else {
                            typeDigit(key);
                        }
                    }
                });
            }
            GridLayout.LayoutParams keyParams = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            keyParams.width = 0;
            keyParams.height = dp(54);
            keyParams.setMargins(1, 1, 1, 1);
            keypad.addView(keyView, keyParams);
        }
        LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        keypadParams.topMargin = dp(16);
        root.addView(keypad, keypadParams);

        setContentView(root);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics()));
    }

    public void setPasswordPayFullListener(OnPasswordPayFullListener listener) {
        this.passwordPayFullListener = listener;
    }

    /**
     * Shows (or hides) msg under the dots; showing an error clears the typed digits so the
     * password can be entered again.
     */
    public void setPayErrorText(boolean show, String msg) {
        errorText.setText(msg);
        errorText.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            clearPassword();
        }
    }

    @Override
    public void show() {
        clearPassword();
        errorText.setVisibility(View.GONE);
        super.show();
    }

    private void typeDigit(String digit) {
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        updateDots();
        if (password.length() == PASSWORD_LENGTH && passwordPayFullListener != null) {
            passwordPayFullListener.onPasswordFull(password.toString());
        }
    }

    private void deleteDigit() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            updateDots();
        }
    }

    private void clearPassword() {
        password.setLength(0);
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            dots[i].setVisibility(i < password.length() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
