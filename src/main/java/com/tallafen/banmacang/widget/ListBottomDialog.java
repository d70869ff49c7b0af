/*
 * Creates a plain white vertical layout as the sheet's content once, then fills it on each
 * show(List) call with 50dp tappable rows separated by 1px grey lines. Each row's listener keeps
 * its own position and text and reads the callback only at tap time, so setCallBack can be called
 * before or after showing.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Bottom sheet listing text options one per row. A tap reports the row's position and text; the
 * host decides whether to dismiss.
 */
public class ListBottomDialog extends BottomSheetDialog {

    public interface CallBack {
        void clickPosition(int position, String text);
    }

    private final LinearLayout content;
    private CallBack callBack;

    public ListBottomDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setCanceledOnTouchOutside(true);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the rows with items and shows the sheet.
     */
    public void show(List<String> items) {
        // Clearing first lets the same dialog be shown again with a new list without keeping the
        // old rows; an empty list shows an empty sheet.
        content.removeAllViews();
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            // Lines go only before rows after the first, so three items get two lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#EEEEEE"));
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            final String text = items.get(i);
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(Color.parseColor("#333333"));
            row.setText(text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) callBack.clickPosition(position, text);
                }
            });
            // Row height is 50dp: density 3 gives 150px.
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
        show();
    }
}
