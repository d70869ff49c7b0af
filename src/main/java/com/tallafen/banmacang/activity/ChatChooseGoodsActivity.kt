/*
 * Lets the user pick one goods item from a store's list and returns it to the caller as a
 * parcelable result. A caller builds the launch intent with intentResultActivity, which carries
 * the store id. initData creates the presenter and requests the first page, and pull-to-refresh,
 * load-more and the search screen all send that same request with the current keyword. The
 * presenter answers through goodsListSuccess, which fills the grid adapter. Tapping an item puts a
 * GoodsData under CHAT_CHOOSE_GOODS_DATA_KEY, sets RESULT_OK and closes the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.GoodsListBean
import com.tallafen.banmacang.bean.GoodsListGoods
import com.tallafen.banmacang.contract.ChatChooseGoodsContract
import com.tallafen.banmacang.presenter.ChatChooseGoodsPresenter
import com.tallafen.banmacang.utils.loadUrl
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

/*
* 聊天列表选择商品
* */
class ChatChooseGoodsActivity : BaseTitleActivity<ChatChooseGoodsContract.ChatChooseGoodsPresenter>(),
    ChatChooseGoodsContract.ChatChooseGoodsView<ChatChooseGoodsContract.ChatChooseGoodsPresenter>,
    SpringView.OnFreshListener {
    /**
     * Search keyword sent with every list request; it stays empty until the search screen returns
     * a result.
     */
    private var goodsName = ""

    private val chatChooseGoodsAdapter by lazy { ChatChooseGoodsAdapter(this) }
    /**
     * Read from the same "STORE_ID" extra that intentResultActivity writes; if the extra is
     * absent, an empty id is sent.
     */
    private val storeId by lazy { intent.getStringExtra("STORE_ID") ?: "" }

    override fun initView() {
        setHeadTitle("选择商品")

        //列表
        findViewById<RecyclerView>(R.id.rv_chat_choose_goods_list).run {
            // Two columns per row.
            layoutManager = GridLayoutManager(this@ChatChooseGoodsActivity, 2)
            adapter = chatChooseGoodsAdapter
        }

        //刷新加载控件
        findViewById<SpringView>(R.id.sp_chat_choose_goods_list).run {
            setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            setType(SpringView.Type.FOLLOW)
            setListener(this@ChatChooseGoodsActivity)
        }

    }

    override fun initData() {
        // The presenter must be set here before any getGoodsList call, because refresh, load-more
        // and search all go through it.
        setPresenter(ChatChooseGoodsPresenter(this))
        // False marks a non-paged request; the flag comes back as isPage in goodsListSuccess.
        presenter.getGoodsList(storeId, goodsName, false)
    }

    override fun initListener() {
        super.initListener()
        //搜索栏
        findViewById<View>(R.id.view_chat_choose_goods_search_bg).setOnClickListener {
            // The subscription is registered through addDisposable. Only RESULT_OK results pass
            // the filter, so cancelling the search leaves the keyword and list unchanged.
            addDisposable(
                getAvoidOnResult().startForResult(Intent(this, GoodsManagerSearchActivity::class.java))
                    .filter { it.resultCode == Activity.RESULT_OK }
                    .subscribe {
                        // A missing SEARCH_KEY becomes an empty keyword.
                        goodsName = it.data.getStringExtra("SEARCH_KEY") ?: ""
                        findViewById<TextView>(R.id.tv_chat_choose_goods_search).text = goodsName
                        // Reloads the list as a non-paged request that uses the new keyword.
                        onRefresh()
                    }
            )
        }

        //列表选中回调
        chatChooseGoodsAdapter.chatChooseGoodsCallback {
            // The image is the first entry of img_list, or an empty string when the list is null
            // or empty.
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    CHAT_CHOOSE_GOODS_DATA_KEY,
                    GoodsData(
                        it.goods_id,
                        it.goods_name,
                        if (!it.img_list.isNullOrEmpty()) it.img_list!![0] else "",
                        it.sale_price
                    )
                )
            )
            // Closes the screen so the result set above is delivered to the caller.
            onBackPressed()
        }
    }

    override fun onRefresh() {

        // The refresh indicator is finished right away instead of waiting for the response.
        findViewById<SpringView>(R.id.sp_chat_choose_goods_list).onFinishFreshAndLoad()
        presenter.getGoodsList(storeId, goodsName, false)

    }

    override fun onLoadmore() {
        findViewById<SpringView>(R.id.sp_chat_choose_goods_list).onFinishFreshAndLoad()
        // True requests the next page with the same store id and keyword.
        presenter.getGoodsList(storeId, goodsName, true)
    }


    override fun goodsListSuccess(goodsListBean: GoodsListBean, isPage: Boolean) {
        // The flag is inverted before it is passed to update: a refresh (false) passes true, and
        // load-more (true) passes false.
        chatChooseGoodsAdapter.update(goodsListBean.data.goods_list, !isPage)
    }


    override fun setContentView(): Int {
        return R.layout.activity_chat_choose_goods
    }

    /**
     * 商品列表适配器
     */
    inner class ChatChooseGoodsAdapter(val viewable: Viewable) :
        CommonAdapter<GoodsListGoods>(viewable.targetActivity) {

        /**
         * A null holder or item skips binding. The click listener captures this row's item for the
         * selection callback.
         */
        override fun convert(h: ViewHolder?, t: GoodsListGoods?, position: Int) {
            h ?: return
            t ?: return
            if (!t.img_list.isNullOrEmpty()) {
                h.getView<ImageView>(R.id.iv_item_chat_goods_image).loadUrl(t.img_list!![0])
            }
            h.setText(R.id.tv_item_chat_goods_title, t.goods_name)
            h.setText(R.id.tv_item_chat_goods_price, t.sale_price)
            h.setText(R.id.tv_item_chat_goods_sale, "月销" + t.monthly_sale_num)

            h.itemView.setOnClickListener {
                callback?.invoke(t)
            }
        }

        override fun itemLayoutId(): Int = R.layout.item_chat_choose_goods_layout

        /**
         * Stays null until initListener registers it, and taps do nothing while it is null.
         */
        private var callback: ((GoodsListGoods) -> Unit)? = null

        fun chatChooseGoodsCallback(callback: ((GoodsListGoods) -> Unit)) {
            this.callback = callback
        }
    }

    /**
     * Parcelable selection result. The parcel constructor must read the fields in the same order
     * that writeToParcel writes them: id, name, image, price.
     */
    data class GoodsData(
        var goodsId: String,
        var goodsName: String,
        var goodsImageUrl: String,
        var goodsPrice: String
    ) : Parcelable {
        /**
         * Null strings read from the parcel are replaced with non-null defaults.
         */
        constructor(p: Parcel) : this(
            p.readString() ?: "",
            p.readString() ?: "0.00",
            p.readString() ?: "",
            p.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsId)
            parcel.writeString(goodsName)
            parcel.writeString(goodsImageUrl)
            parcel.writeString(goodsPrice)
        }

        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so the Android Parcelable mechanism can find it when it rebuilds GoodsData
         * instances.
         */
        companion object CREATOR : Parcelable.Creator<GoodsData> {
            override fun createFromParcel(parcel: Parcel): GoodsData {
                return GoodsData(parcel)
            }

            override fun newArray(size: Int): Array<GoodsData?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        /**
         * Result-intent key under which the chosen GoodsData is returned.
         */
        const val CHAT_CHOOSE_GOODS_DATA_KEY = "CHAT_CHOOSE_GOODS_DATA_KEY"

        /**
         * 返回为通过onActivityResult
         * data略
         *
         * @see CHAT_CHOOSE_GOODS_DATA_KEY
         * */
        fun intentResultActivity(mContext: Context, storeId: String): Intent {
            // Intended to be launched for a result, with the store id under the key that storeId
            // reads.
            val intent = Intent(mContext, ChatChooseGoodsActivity::class.java)
            intent.putExtra("STORE_ID", storeId)
            return intent
        }
    }
}
