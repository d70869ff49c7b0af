/*
 * Adds a goods-card custom message type to the TUIKit chat UI. createCommonInfoFromTimMessage
 * turns a custom-element V2TIMMessage into a GoodsMessageInfo tagged MSG_TYPE_GOODS, but only when
 * its JSON body parses to a CustomGoodsMessage with businessID "im_custom_goods".
 * createCommonViewHolder builds a GoodsViewHolder for that type, and bindCommonViewHolder passes
 * matching holder and info pairs to CustomMessageDraw. CustomMessageDraw parses the payload again
 * and hands the drawing to CustomGoodsTIMUIController. GoodsConversationController supplies the
 * conversation-list summary for the same info type, so the constant 200003 ties every step
 * together.
 */
package com.tallafen.banmacang.help

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tallafen.banmacang.R
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IBaseAction
import com.tencent.qcloud.tim.uikit.base.IBaseInfo
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

class GoodsChatController : TUIChatControllerListener {

    companion object {
        private const val TAG = "GoodsChatController"
    }


    /**
     * Null means "not a goods message". Only a custom element whose bytes decode as
     * CustomGoodsMessage JSON with businessID "im_custom_goods" produces an info; a missing
     * payload, bad JSON or another businessID all return null.
     */
    override fun createCommonInfoFromTimMessage(timMessage: V2TIMMessage?): IBaseInfo? {
        //如果消息类型是自定义消息
        if (timMessage!!.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            //获取自定义消息类型
            val data = timMessage.customElem
            //如果data为空则不处理
            if (data == null || data.data == null) {
                return null
            }
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8 before Gson parses them. A
            // malformed body is caught, printed and turned into null instead of being thrown.
            val customData = try {
                Gson().fromJson(String(data.data), CustomGoodsMessage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d(TAG, Unit)
                null
            }
            //这里解析数据时也需要判断是否是自己能解析的消息类型（自定义消息类型）
            if (customData == null || !TextUtils.equals(customData.businessID, "im_custom_goods")) {
                return null
            }
            // msgType is set to MSG_TYPE_GOODS, the same value createCommonViewHolder matches as
            // viewType. MessageInfoUtil then fills the shared fields from the raw message.
            val info = GoodsMessageInfo()
            info.msgType = GoodsMessageInfo.MSG_TYPE_GOODS
            MessageInfoUtil.setMessageInfoCommonAttributes(info, timMessage)
            // The summary text is set only when TUIKit has an app context; otherwise extra stays
            // unset.
            if (TUIKit.getAppContext() != null) {
                //设置对应的消息摘要显示对象
                info.extra = "[自定义消息]"
            }
            return info
        }
        //更多消息类型判断，直接return null

        return null
    }

    /**
     * Returns null both for any other viewType and for a null parent. Inflating with attachToRoot
     * false leaves attaching the view to the list.
     */
    override fun createCommonViewHolder(parent: ViewGroup?, viewType: Int): IBaseViewHolder? {
        //ViewHolder 内部包含的是一个 ViewGroup，内部可以放入任何的View 组件。此处展示将 正文内容ContentBody 移到一个 Holder，还可以根据需求添加其他可用的 Holder
        when (viewType) {
            GoodsMessageInfo.MSG_TYPE_GOODS -> {

                if (parent == null) {
                    return null
                }
                // The inflater takes TUIKit's application context, not the parent's context.
                val layoutInflater = LayoutInflater.from(TUIKit.getAppContext())
                val contentView = layoutInflater.inflate(
                    R.layout.message_adapter_item_content,
                    parent,
                    false
                )
                return GoodsViewHolder(contentView)
            }
            else -> return null

        }
    }

    /**
     * Returns true only when the holder implements ICustomMessageViewGroup and the info is a
     * GoodsMessageInfo. Any other pair returns false without drawing.
     */
    override fun bindCommonViewHolder(
        baseViewHolder: IBaseViewHolder?,
        baseInfo: IBaseInfo?,
        position: Int
    ): Boolean {

        // 绑定自己创建的 viewHolder
        if (baseViewHolder is ICustomMessageViewGroup && baseInfo is GoodsMessageInfo) {
            CustomMessageDraw()
                .onDraw(baseViewHolder, (baseInfo as MessageInfo), position)
            return true
        }
        return false
    }


    /**
     * Returns null, so no extra actions are added.
     */
    override fun onRegisterMoreActions(): MutableList<IBaseAction>? {
        return null
    }

    /**
     * Marker subclass; its runtime type is what bindCommonViewHolder and
     * GoodsConversationController check.
     */
    class GoodsMessageInfo : MessageInfo() {

        companion object {
            /**
             * Message type and view type code, shared by info creation and holder creation.
             */
            const val MSG_TYPE_GOODS = 200003
        }


    }

    open class GoodsViewHolder(itemView: View) : MessageCustomHolder(itemView)

    open class CustomMessageDraw : IOnCustomMessageDrawListener {
        override fun onDraw(
            parent: ICustomMessageViewGroup,
            info: MessageInfo,
            position: Int
        ) {
            // Non-custom elements are skipped. The payload is parsed again here because
            // MessageInfo carries only the raw message.
            if (info.timMessage.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return
            }

            val data = info.timMessage.customElem

            val customData = try {
                Gson().fromJson(String(data.data), CustomGoodsMessage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.t(TAG).d(Unit)
                null
            }
            // 对自定义消息的各种情况处理
            if (customData == null) {
                Logger.t(TAG).d("No Custom Data: ${String(data.data)}")
            } else if (customData.version != 1 && (customData.version != 4 || !customData.businessID.equals("im_custom_goods"))) {
                Logger.t(TAG).d("unsupported version: ${customData}")
            } else if (parent is MessageBaseHolder) {
                CustomGoodsTIMUIController.onDraw(
                    parent,
                    customData,
                    position,
                    (parent as MessageBaseHolder).onItemClickListener,
                    info
                )
            }
        }
    }


    open class GoodsConversationController : TUIConversationControllerListener {
        /**
         * Gives a fixed summary line for goods messages and null for any other info.
         */
        override fun getConversationDisplayString(baseInfo: IBaseInfo): CharSequence? {
            return if (baseInfo is GoodsMessageInfo) "您收到一条消息" else null
        }
    }
}
