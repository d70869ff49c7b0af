/*
 * Opens a chat screen for the ChatInfo carried in its start Intent, lets the library ChatLayout
 * build its default chat UI, and then asks the presenter for store IM details using the saved IM
 * user id and this chat's id. When that request succeeds, the store's function list, store id,
 * template and customer id go to the ChatLayoutHelper that customized the layout, so the helper
 * must already exist from initView before the callback arrives. Pausing saves the input draft and
 * stops audio, and destroying exits the chat.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.ChatStoreDetailsBean
import com.tallafen.banmacang.contract.ChatMessageContract
import com.tallafen.banmacang.help.ChatLayoutHelper
import com.tallafen.banmacang.presenter.ChatMessagePresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatMessageActivity: BaseActivity<ChatMessageContract.ChatMessagePresenter>(), ChatMessageContract.ChatMessageView<ChatMessageContract.ChatMessagePresenter> {


    companion object{
        const val CHAT_INFO = "chatInfo"

        /**
         * Adds the new-task flag because the caller may pass a non-Activity Context, and Android
         * requires that flag for startActivity from such a context. ChatInfo travels as a
         * Serializable extra that mChatInfo reads back.
         */
        fun intentActivity(mContext: Context,chatInfo: ChatInfo){
            val intent = Intent(mContext,ChatMessageActivity::class.java)
            intent.putExtra(CHAT_INFO,chatInfo)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_chat_message

    //聊天信息
    private val mChatInfo by lazy { intent.getSerializableExtra(CHAT_INFO) as ChatInfo }
    //im id
    private val mImId by lazy { SharePreferencesUtil.getString(this,"IM_USER_ID_KEY") }

    //聊天界面布局
    private val mChatLayout by lazy { findViewById<ChatLayout>(R.id.my_chat_message_layout) }
    //标题栏
    private lateinit var mTitleBar: TitleBarLayout
    private lateinit var chatLayoutHelper : ChatLayoutHelper //聊天界面辅助类


    override fun initView() {
        mChatLayout.initDefault()
        mChatLayout.setChatInfo(mChatInfo)
        mTitleBar = mChatLayout.titleBar
        mTitleBar.setOnLeftClickListener { finish() }
        // 单聊时右侧按钮不做处理
        if (mChatInfo.type == 1) {
            mTitleBar.setOnRightClickListener { }
        }
        //聊天界面辅助类
        chatLayoutHelper = ChatLayoutHelper(mContext)
        // The same chat id is also sent with the presenter request in initData, so the helper's
        // group id and the fetched store details refer to one conversation.
        chatLayoutHelper.setGroupId(mChatInfo.id)
        chatLayoutHelper.customizeChatLayout(mChatLayout)

    }

    override fun initData() {
        setPresenter(ChatMessagePresenter(this))
        // The reply comes back through storeImInfoSuccess, which needs chatLayoutHelper to be
        // initialized by then.
        presenter.getStoreImInfo(mImId,mChatInfo.id)
    }

    override fun onPause() {
        super.onPause()
        if (mChatLayout != null) {
            if (mChatLayout.inputLayout != null) {
                // 退出聊天界面时保存草稿
                mChatLayout.inputLayout.setDraft()
            }
            mChatLayout.chatManager?.setChatFragmentShow(false)
        }
        AudioPlayer.getInstance().stopPlay() // 退出聊天界面时，停止可能在播放的音频
    }

    override fun onDestroy() {
        super.onDestroy()
        mChatLayout?.exitChat()
    }

    override fun storeImInfoSuccess(chatStoreDetailsBean: ChatStoreDetailsBean) {
        chatStoreDetailsBean.data.details.apply {
            chatLayoutHelper.setFunctionData(function_list)
            chatLayoutHelper.setStoreId(store_id)
            chatLayoutHelper.setStoreTemplate(store_template)
            chatLayoutHelper.setCustomerId(customer_id)
        }
    }

}
