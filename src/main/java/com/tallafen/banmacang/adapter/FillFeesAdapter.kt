/*
 * Shows an editable list of fee rows in a RecyclerView, each with a description, an amount and a
 * choice between a float and a fixed fee. setData keeps the caller's list itself, so typing,
 * deleting and switching the fee type all change that same list's FillFeesBean items directly.
 * Each ViewHolder owns one pair of text watchers. Each watcher reads the EditText tag to find
 * which row it is currently bound to. Only edits to the amount fire the callback registered with
 * changCallBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.bean.FillFeesBean
import com.tallafen.banmacang.utils.MoneyValueFilter

class FillFeesAdapter(val context: Context) : RecyclerView.Adapter<FillFeesAdapter.ViewHolder>() {

    /**
     * Invoked after every amount change, including the setText calls made while binding.
     */
    private var changBack: (() -> Unit)? = null

    private var mData: MutableList<FillFeesBean>? = null

    /**
     * The list is kept by reference, and later edits and deletions are made on it rather than on a
     * copy.
     */
    fun setData(mData: MutableList<FillFeesBean>) {
        this.mData = mData
        notifyDataSetChanged()
    }

    fun changCallBack(changBack: () -> Unit) {
        this.changBack = changBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fill_fees, parent, false))
    }

    override fun getItemCount(): Int {
        // Returns 0 both when setData was never called and when the list is empty.
        return if (mData.isNullOrEmpty()) {
            0
        } else {
            mData!!.size
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var etContent: EditText = itemView.findViewById(R.id.et_fees_content)
        var etFees: EditText = itemView.findViewById(R.id.et_fees)
        var llFloat: LinearLayout = itemView.findViewById(R.id.ll_float)
        var llFixed: LinearLayout = itemView.findViewById(R.id.ll_fixed_fees)
        var llDelete: ImageView = itemView.findViewById(R.id.iv_fill_delete)
        var ivFloatSelect: ImageView = itemView.findViewById(R.id.iv_select_float_fees)
        var ivFixedSelect: ImageView = itemView.findViewById(R.id.iv_fixed_fees)
        /**
         * Created once per holder and reused across rebinds, so removing and re-adding them in
         * onBindViewHolder never stacks duplicate listeners.
         */
        val feesWatcher = FeesTextWatcher(this)
        val contentWatcher = ContentTextWatcher(this)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.etFees.removeTextChangedListener(holder.feesWatcher)
        holder.etContent.removeTextChangedListener(holder.contentWatcher)
        holder.etFees.addTextChangedListener(holder.feesWatcher)
        holder.etContent.addTextChangedListener(holder.contentWatcher)
        // The tag is set before setText below, so the watcher that fires during binding writes
        // back to this row and not to the holder's previous row.
        holder.etFees.tag = position
        holder.etContent.tag = position
        mData?.let { feesBeanList ->
            feesBeanList[position].let { data ->
                val moneyValueFilter = MoneyValueFilter()
                // The filter gets 100 for a float fee and 0 otherwise, and it is attached before
                // setText so the stored amount goes through the same filter as typed input.
                if (data.isFloatFees) {
                    moneyValueFilter.numMaxRang(100)
                } else {
                    moneyValueFilter.numMaxRang(0)
                }
                holder.etFees.filters = arrayOf(moneyValueFilter)
                holder.etFees.setText(data.money)
                holder.etContent.setText(data.content)
                holder.ivFixedSelect.setImageResource(
                    if (data.isFixedFees) {
                        R.mipmap.icon_check_shadow
                    } else {
                        R.mipmap.icon_unchecked_shadow
                    }
                )
                holder.ivFloatSelect.setImageResource(
                    if (!data.isFloatFees) {
                        R.mipmap.icon_unchecked_shadow
                    } else {
                        R.mipmap.icon_check_shadow
                    }
                )
            }
        }
        // The click uses the position captured at bind time, and notifyDataSetChanged then rebinds
        // every row so tags and positions match the shortened list.
        holder.llDelete.setOnClickListener {
            mData?.let {
                it.removeAt(position)
            }
            notifyDataSetChanged()
        }
        // Switching to float clears the amount and rebinds, so the row shows an empty amount under
        // the float filter and the float icon.
        holder.llFloat.setOnClickListener {
            mData?.get(position)?.isFloatFees = true
            mData?.get(position)?.isFixedFees = false
            mData?.get(position)?.money = ""
            notifyDataSetChanged()
        }
        // Mirror of the float branch: clears the amount and marks the row fixed, and the rebind
        // gives it the 0 filter and the fixed icon.
        holder.llFixed.setOnClickListener {
            mData?.get(position)?.money = ""
            mData?.get(position)?.isFixedFees = true
            mData?.get(position)?.isFloatFees = false
            notifyDataSetChanged()
        }
    }

    inner class FeesTextWatcher(val holder: ViewHolder) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The tag is read when the text changes, not when the watcher is created, so a
            // recycled holder writes to whichever row it now shows.
            mData?.let {
                val data = it[holder.etFees.tag as Int]
                data.money = s.toString()
            }
            changBack?.invoke()
        }
    }

    inner class ContentTextWatcher(val holder: ViewHolder) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Updates only the description and, unlike the amount watcher, does not invoke the
            // change callback.
            mData?.let {
                val data = it[holder.etContent.tag as Int]
                data.content = s.toString()
            }
        }
    }

}
