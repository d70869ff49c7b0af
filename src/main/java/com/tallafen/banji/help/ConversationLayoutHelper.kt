/*
 * Inserts a custom conversation entry at the top of a chat conversation list and removes it again,
 * keeping its state in a process-wide singleton. customizeConversation records the list layout and
 * adds the entry at index 0, which also sets a flag. removeCustomConversationInfo does nothing
 * until that flag is set, so it only has an effect after customizeConversation has run.
 */
package com.tallafen.banji.help

import com.tallafen.banmacang.bean.LatestMessageData
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

object ConversationLayoutHelper {


    /**
     * Set on the first insertion and never cleared in this object, so removal stays enabled for
     * every later call.
     */
    private var isInitCustomMessage = false
    private var listLayout: ConversationListLayout? = null

    fun customizeConversation(layout: ConversationLayout, messageData: LatestMessageData) {

        listLayout = layout.conversationList as ConversationListLayout

        //添加自定义消息
        addCustomConversationInfo(layout, messageData)

    }

    const val CUSTOM_ORDER_ID = "cus_1"

    const val CUSTOM_SYSTEM_ID = "cus_0"

    private var customOrderInfo: ConversationInfo? = null
    private var customSystemInfo: ConversationInfo? = null

    private fun addCustomConversationInfo(
        mConversationLayout: ConversationLayout,
        messageData: LatestMessageData
    ) {

        //添加自定义会话
        mConversationLayout.addConversationInfo(0, customOrderInfo)
        isInitCustomMessage = true
    }


    fun removeCustomConversationInfo(layout: ConversationLayout) {
        if (isInitCustomMessage) {
            val adapterCount = layout.conversationList.adapter?.itemCount ?: 0
            // Index 0 is removed only when the list holds at least two items, e.g. with an item
            // count of 1, or no adapter (count 0), nothing is removed.
            if (adapterCount > 1) {
                layout.removeConversationInfo(0)
            }
        }
    }

}
