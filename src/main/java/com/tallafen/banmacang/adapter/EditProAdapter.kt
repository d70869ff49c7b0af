/*
 * Shows an editable list of ProcessListPostBean rows, each with a count, a duration, a fee and a
 * unit. Text typed into the three EditTexts is copied straight back into the matching bean in
 * mData by watchers that are attached once per holder. A unit picked from one shared wheel dialog
 * updates the bean's unit name and id. Tapping delete hands the bean and the last chosen unit
 * index to the callback registered with editCallBack; the adapter itself removes nothing.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.ProcessListPostBean
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.widget.CommonWheelDialog

class EditProAdapter(var viewable: Viewable) : RecyclerView.Adapter<EditProAdapter.ViewHolder>() {
    var mData: List<ProcessListPostBean>? = null
    private var unitListData: List<CommonWheelBean>? = null
    var parentPosition = 0
    /**
     * Wheel index last chosen in any row, starting at 0; it is shared across rows and is the value
     * the delete callback receives.
     */
    var projUnitPosition = 0


    /**
     * Both filters are created once and shared by every row; the days field gets a
     * MoneyValueFilter with its own digit settings, while the fees field keeps the defaults.
     */
    private val daysFilter by lazy {
        MoneyValueFilter().also {
            it.setDigits(1)
            it.setAheadNum(5)
        }
    }

    private val moneyFilter by lazy {
        MoneyValueFilter()
    }


    /**
     * One wheel dialog is shared by all rows. Its listener is reassigned on every unit tap.
     */
    private val unitDialog by lazy {
        CommonWheelDialog(viewable)
    }


    fun setData(mData: List<ProcessListPostBean>?) {
        this.mData = mData
        notifyDataSetChanged()
    }

    /**
     * No refresh is triggered, and the list is read only when the wheel opens or a unit is picked;
     * if it was never set, the dialog receives null and the bean's unit id becomes null.
     */
    fun setUnitData(unitListData: ArrayList<CommonWheelBean>) {
        this.unitListData = unitListData
    }

    fun setPosition(position: Int){
        this.parentPosition = position
    }

    /**
     * Stays null until editCallBack is called, and until then delete taps do nothing.
     */
    private var callBack: ((ProcessListPostBean, Int) -> Unit)? = null
    fun editCallBack(callBack: (ProcessListPostBean, Int) -> Unit) {
        this.callBack = callBack
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView =
            LayoutInflater.from(viewable.targetActivity as Context).inflate(
                R.layout.item_edit_project, parent, false
            )
        return ViewHolder(mView)
    }

    override fun getItemCount(): Int = if (mData.isNullOrEmpty()) 0 else mData?.size!!

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mData.isNullOrEmpty()) return
        val editProBean = mData!![position]




        // The filters are applied again on every bind, so a recycled holder always carries them.
        holder.etDays.filters = arrayOf(daysFilter)
        holder.etFees.filters = arrayOf(moneyFilter)
        // Each watcher reads the row index from its EditText tag when the text changes, not from a
        // captured position. A recycled holder therefore writes to the row it currently shows.
        // The tag must be set before the setText calls below. Those calls fire afterTextChanged,
        // which writes back into mData at the tagged index.
        holder.etCount.tag = position
        holder.etDays.tag = position
        holder.etFees.tag = position

        holder.tvWorkName.text = editProBean.process_name
        holder.etFees.setText(editProBean.cost)
        holder.etDays.setText(editProBean.project_duration)
        holder.etCount.setText(editProBean.project_unit_num)
        holder.tvUnit.text = editProBean.project_unit_name

        holder.tvUnit.setOnClickListener {
            // The listener is replaced on each tap, so the pick lands in this row's bean; picking
            // index 2, for example, stores the chosen label and unitListData[2].id.
            unitDialog.setWheelListener { first, second, _, _ ->
                projUnitPosition = first
                editProBean.project_unit_name = second
                editProBean.project_unit = unitListData?.get(first)?.id
                holder.tvUnit.text = second
            }
            unitDialog.show(unitListData,null,null)
        }

        holder.ivDelete.setOnClickListener {
            callBack?.invoke(editProBean,projUnitPosition)
        }
    }


    /**
     * The watchers are added once here rather than in onBindViewHolder, so rebinding never stacks
     * extra listeners on the same EditText.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWorkName: TextView = itemView.findViewById(R.id.tv_work_name)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        var etCount: EditText = itemView.findViewById(R.id.et_count)
        var tvUnit: TextView = itemView.findViewById(R.id.tv_count_unit)
        var etDays: EditText = itemView.findViewById(R.id.et_count_days)
        var etFees: EditText = itemView.findViewById(R.id.et_fee)

        init {
            etCount.addTextChangedListener(CountTextWatcher(this))
            etDays.addTextChangedListener(DaysTextWatcher(this))
            etFees.addTextChangedListener(FeesTextWatcher(this))
        }
    }

    /**
     * Each watcher writes every edit into one field of the bean at the tagged index, including the
     * setText calls made during binding: project_unit_num here, and project_duration and cost in
     * the two watchers below.
     */
    inner class CountTextWatcher(var holder: ViewHolder) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mData?.get(holder.etCount.tag as Int)?.project_unit_num = s.toString()
        }
    }

    inner class DaysTextWatcher(var holder: ViewHolder) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mData?.get(holder.etDays.tag as Int)?.project_duration = s.toString()
        }
    }

    inner class FeesTextWatcher(var holder: ViewHolder) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            mData?.get(holder.etFees.tag as Int)?.cost = s.toString()
        }
    }

}
