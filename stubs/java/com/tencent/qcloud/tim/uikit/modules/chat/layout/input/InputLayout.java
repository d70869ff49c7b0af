/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The chat's input bar: a row for the app's function buttons above a text box.
 */
public class InputLayout extends LinearLayout {

    private final RecyclerView functionList;
    private final EditText textInput;
    private final Button sendButton;
    private OnSendListener onSendListener;
    private ChatInfo chatInfo;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        functionList = new RecyclerView(context);
        addView(functionList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textInput = new EditText(context);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        textInput.setPadding(padding, padding, padding, padding);
        textInput.setHint("请输入消息");
        addView(textInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textInput.getText().toString();
                if (!text.trim().isEmpty() && onSendListener != null) {
                    onSendListener.onSend(text);
                    textInput.setText(null);
                }
            }
        });
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Told the text of the box when the send button is pressed. */
    public interface OnSendListener {
        void onSend(String text);
    }

    public void setOnSendListener(OnSendListener listener) {
        onSendListener = listener;
    }

    /** The row the app fills with its own function buttons. */
    public RecyclerView getFunctionList() {
        return functionList;
    }

    /** The chat whose draft this bar keeps; its draft is shown in the text box. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        textInput.setText(chatInfo == null ? null : chatInfo.getDraft());
    }

    /**
     * Keeps the text typed so far as the chat's draft.
     */
    public void setDraft() {
        if (chatInfo != null) {
            String text = textInput.getText().toString();
            chatInfo.setDraft(text.isEmpty() ? null : text);
        }
    }
}
