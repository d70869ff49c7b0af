/*
 * A bottom-sheet dialog that loads a wallet's bank cards and lets the user pick one or ask to add
 * a new one. Building the dialog inflates the layout, wires the cancel and add buttons, attaches
 * the list adapter and starts loadData() at once. When the request succeeds, the result goes to
 * the adapter. Tapping a row marks it as the only selected card and reports it through
 * clickCallBack with type 1, then closes the sheet. Tapping the add row reports type 0 with no
 * card and leaves the sheet open.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.RechargeBankListBean
import com.tallafen.banmacang.bean.RechargeBankListData
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

class BankSelectDialog(var viewable: Viewable, var walletId: String) :
    BottomSheetDialog(viewable.getTargetActivity()) {

    /**
     * Created on first use inside init. It is an inner class, so row clicks can reach
     * clickCallBack and dismiss() on this dialog.
     */
    private val mAdapter: BankCardAdapter by lazy { BankCardAdapter(context) }
    private lateinit var llAdd: LinearLayout

    private val mainService: MainService by lazy {
        MainService(viewable)
    }
    /**
     * The type is 0 for the add row and 1 for a chosen card. The card is null only when the type
     * is 0.
     */
    private var clickCallBack: ((type: Int, bankCardBean: RechargeBankListData?) -> Unit)? = null

    /**
     * Holds the last successful result. It stays null until loadData() succeeds.
     */
    private var rechargeBankListBean: RechargeBankListBean? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bank_select_dialog_layout, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            dismiss()
        }
        llAdd = view.findViewById<LinearLayout>(R.id.ll_add).apply {
            this.setOnClickListener {
                clickCallBack?.invoke(0, null)
            }
        }
        // Only the cancel button or a row click closes the sheet. A touch outside it does not.
        setCanceledOnTouchOutside(false)
        view.findViewById<RecyclerView>(R.id.rv_card_list).apply {
            adapter = mAdapter
            this@apply.layoutManager = LinearLayoutManager(this.context)
        }

        // The request is sent while the dialog is being built, before show() and before any
        // callback is set, so the list may already be filled when the sheet appears.
        loadData()
    }

    /**
     * Replaces any earlier callback. Passing null, or nothing, means clicks are no longer
     * reported.
     */
    fun bankSelectCallBack(clickCallBack: ((type: Int, bankCardBean: RechargeBankListData?) -> Unit)? = null) {
        this.clickCallBack = clickCallBack
    }

    /**
     * Sends "1" and walletId to rechargeBankList. Only success is overridden here, so failures go
     * to ComResultListener's own handling. A repeated call replaces the adapter's list with the
     * new data.
     */
    fun loadData() {
        mainService.rechargeBankList(
            "1",
            walletId,
            object : ComResultListener<RechargeBankListBean>(viewable) {
                override fun success(result: RechargeBankListBean) {
                    rechargeBankListBean = result
                    mAdapter.setDataList(rechargeBankListBean?.data)
                }
            })
    }

    /**
     * INVISIBLE hides the add row but keeps its space in the layout.
     */
    fun hidAddBandCard() {
        llAdd.visibility = View.INVISIBLE
    }

    private inner class BankCardAdapter(context: Context) :
        CommonAdapter<RechargeBankListData>(context) {
        override fun convert(holder: ViewHolder?, t: RechargeBankListData?, position: Int) {
            // The row is left unbound when the holder or the item is null.
            if (holder == null || t == null) return
            t.let {
                // Only the last four digits of the card number are shown
                val bankNum = it.bank_num
                // For example, "6222021234" gives "1234" and the row reads bank_name plus
                // "(1234)". A null or blank number gives empty brackets.
                val lastDigits = if (!bankNum.isNullOrBlank()) {
                    bankNum.substring(bankNum.length - 4, bankNum.length)
                } else {
                    ""
                }
                holder.setText(
                    R.id.tv_card_info,
                    it.bank_name + "(" + lastDigits + ")"
                )
                holder.setImageResource(
                    R.id.iv_is_select_bank_select,
                    if (it.isSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow
                )
                Glide.with(mContext)
                    .load(it.bank_logo)
                    .into(holder.getView<ImageView>(R.id.iv_bank_logo_select)!!)
                holder.itemView.setOnClickListener {
                    // Clears every item first, so at most one card is marked as selected before
                    // the list is redrawn.
                    mDatas.forEach {
                        it.isSelect = false
                    }
                    t.isSelect = true
                    notifyDataSetChanged()
                    clickCallBack?.invoke(1, t)
                    dismiss()
                }
            }
        }

        override fun itemLayoutId(): Int {
            return R.layout.item_select_bank_card_dialog_layout
        }
    }
}
