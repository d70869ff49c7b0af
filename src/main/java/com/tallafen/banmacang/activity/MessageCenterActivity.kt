/*
 * Lists chat conversations through the Tencent IM UIKit ConversationLayout and lets the user open
 * them, clear their messages or clear unread state. A header button clears unread state. A tap
 * opens ChatMessageActivity for any conversation except the cus_0 and cus_1 entries. A long press
 * asks for confirmation before clearing that conversation's messages. The header back control and
 * the hardware back key both close the screen through finishActivity.
 */
package com.tallafen.banmacang.activity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.contract.MessageCenterContract
import com.tallafen.banmacang.presenter.MessageCenterPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback
import kotlinx.android.synthetic.main.activity_message_center.*

class MessageCenterActivity : BaseTitleActivity<MessageCenterContract.MessageCenterPresenter>(), MessageCenterContract.MessageCenterView<MessageCenterContract.MessageCenterPresenter>{


    override fun setContentView(): Int {
        return R.layout.activity_message_center
    }

    override fun initView() {
        setHeadTitle("消息中心")
        rightTitleText.typeface = Typeface.DEFAULT
        rightTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        rightTitleText.text = "清除未读"
        rightTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.cl_000000))
        llRight.visibility = View.VISIBLE
        // The right header action, restyled as plain 13sp black text, calls cleanAllReadMessage on
        // the whole list.
        llRight.setOnClickListener {
            cl_chat_message_list.cleanAllReadMessage()
        }


    }

    override fun initData() {
        presenter = MessageCenterPresenter(this)
    }


    override fun initListener() {
        super.initListener()
        setLeftOnClickListener {
           finishActivity()
        }
        // initDefault loads the conversation list. Its error and success callbacks are both left
        // empty, so this screen does not react to the load result.
        cl_chat_message_list.initDefault(object : ILoadConversationCallback{
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }

            override fun onSuccess(dataSource: ConversationProvider?, isEnd: Boolean, nextSeq: Long) {
            }

        })
        cl_chat_message_list.conversationList.setOnItemClickListener { view, position, messageInfo ->
            // The cus_0 / cus_1 entries are not opened as chats
            if (messageInfo.id != "cus_0"
                && messageInfo.id != "cus_1") {
                startChatActivity(messageInfo)
            }
        }
        cl_chat_message_list.conversationList.setOnItemLongClickListener { view, position, messageInfo ->
            DialogUtils.showDeleteDialog(this, "确定清空消息吗?") {
                    cl_chat_message_list.clearConversationMessage(position, messageInfo)
                }
        }
    }


    // Copies the conversation into a ChatInfo. A group gets type 2 and its groupType; any other
    // conversation gets type 1 and an empty groupType. The id, the title (as chatName) and the
    // draft pass through unchanged.
    private fun startChatActivity(conversationInfo: ConversationInfo){
        ChatMessageActivity.intentActivity(this,ChatInfo().apply {
            type = if(conversationInfo.isGroup) 2 else 1
            groupType = if(conversationInfo.isGroup) conversationInfo.groupType else ""
            id = conversationInfo.id
            chatName = conversationInfo.title
            draft = conversationInfo.draft
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
       // Returns true after finishing, so the back key is consumed and the default back handling
       // is skipped. All other keys go to the superclass.
       return when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                finishActivity()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }


    // The single exit path, shared by the header back control and the back key.
    private fun finishActivity(){
        finish()
    }

}
