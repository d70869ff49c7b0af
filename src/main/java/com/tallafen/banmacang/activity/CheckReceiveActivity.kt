/*
 * Runs the goods-receiving check screen for one order, or a read-only details view of that order's
 * stock when PAGE_TYPE is 1. The presenter's success callbacks fill the goods list and the grid of
 * exception options used by the status dialog. The user selects goods rows, picks one option in
 * the dialog, and its confirm button copies that option onto every selected row. The complete
 * action then sends goods id to exception id pairs. After a successful check it posts an EventBus
 * string, and it finishes when a matching exception-feedback event arrives.
 */
package com.tallafen.banmacang.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CheckReceiveAdapter
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.AskListGoods
import com.tallafen.banmacang.bean.ExceptionListAcceptance
import com.tallafen.banmacang.bean.ExceptionListBean
import com.tallafen.banmacang.bean.GoodsStockListBean
import com.tallafen.banmacang.bean.ReceiveGoodsPostBean
import com.tallafen.banmacang.contract.CheckReceiveContract
import com.tallafen.banmacang.presenter.CheckReceivePresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.DisplayUtils

import kotlinx.android.synthetic.main.activity_check_receive.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CheckReceiveActivity : BaseTitleActivity<CheckReceiveContract.CheckReceivePresenter>(),CheckReceiveContract.CheckReceiveView<CheckReceiveContract.CheckReceivePresenter> {

    companion object{
        /**
         * pageType 1 opens the read-only details mode; the default 0 opens the editable check mode
         * with the complete action.
         */
        fun intentActivity(context: Context,orderId:String, pageType:Int?=0){
            var intent = Intent(context,CheckReceiveActivity::class.java)
            intent.putExtra("ORDER_ID",orderId)
            intent.putExtra("PAGE_TYPE",pageType)
            context.startActivity(intent)
        }
    }

    private var orderId = ""
    private var pageType = 0

    /**
     * Holds the exception options shown in the dialog grid; it is first used when initDialog
     * assigns it to the grid.
     */
    private val dialogAdapter : Adapter by lazy {
        Adapter(this)
    }

    private val mAdapter: CheckReceiveAdapter by lazy {
        CheckReceiveAdapter(this)
    }

    /**
     * Goods loaded by getList; the stock-list callback never assigns it, so it stays null in
     * details mode.
     */
    private var mData :List<AskListGoods> ?= null

    private val dialog:Dialog by lazy {
        Dialog(this,R.style.dialog)
    }

    /**
     * isAllSelect drives the select-all icon, and selectNum counts the selected rows so it can be
     * compared with the list size.
     */
    private var isAllSelect = false
    private var selectNum = 0

    /**
     * Reused for each submission: cleared, then filled with goods id to exception_id; a repeated
     * goods id overwrites its earlier entry.
     */
    private val mapList = ArrayMap<String,String>()

    /**
     * The confirm button reads the isSelect flags on this list to find the chosen option.
     */
    private var exceptionData :List<ExceptionListAcceptance> ?= null
    override fun initView() {

        pageType = intent.getIntExtra("PAGE_TYPE",0)

        initDialog()

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        mAdapter.pageType = pageType
        orderId = intent.getStringExtra("ORDER_ID")?:""

        presenter = CheckReceivePresenter(this)
        val map = mapOf("order_id" to orderId)
        // Details mode hides the bottom bar and the check button and loads only the stock list;
        // any other value loads the goods and the exception options.
        if (pageType == 1){
            setHeadTitle(getString(R.string.details))
            cl_bottom.visibility = View.GONE
            tv_check.visibility = View.GONE
            presenter.getStockList(orderId)
        }else{
            setHeadTitle(getString(R.string.check_receive))
            presenter.getList(map)
            presenter.exceptionList()
        }
    }

    override fun initListener() {
        super.initListener()
        if (pageType == 0){
            setRightText(getString(R.string.complete),"#999999"){
                // A submission needs at least one selected row, and every selected row must have a
                // non-blank exceptionStatus. For example, if three rows are selected and one has
                // no status, a toast is shown and nothing is sent.
                if (mData?.any { it.isSelect} == true){

                    val selectList = mData?.filter { it.isSelect}

                    if (selectList?.all { it.exceptionStatus.isNullOrBlank().not()} == true){
                        mapList.clear()
                        mData?.filter { it.isSelect}?.forEach {
                            // exception_id is set by the dialog confirm together with
                            // exceptionStatus, so the check above guarantees it was assigned.
                            mapList.put(it.id,it.exception_id)
                        }
                        presenter.checkReceive(ReceiveGoodsPostBean(orderId,mapList))
                    }else{
                        showToast(getString(R.string.plz_select_check_status))
                    }
                }else{
                    showToast(getString(R.string.plz_select_one))
                }
            }
        }

        tv_all_select.setOnClickListener {
            selectOption()
        }

        iv_select_all.setOnClickListener {
            selectOption()
        }

        tv_check.setOnClickListener {
            // The dialog only opens with a selection because its confirm applies the option to the
            // selected rows.
            if (mData?.any { it.isSelect } == true){
                dialog.show()
            }else{
                showToast(getString(R.string.plz_select_one))
            }
        }

        // Keeps a running count from each row toggle. With 4 rows and 3 already selected, ticking
        // the fourth gives selectNum 4, which equals the size, so the icon shows checked.
        mAdapter.slectClick{ _, isSelect ->
            selectNum += (if (isSelect) 1 else -1)
            isAllSelect = selectNum == mData!!.size

            iv_select_all.setImageResource(if (isAllSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow)
        }
    }

    /**
     * Flips the select-all state, but only rows whose status is "8" change. selectNum is then
     * recounted over all rows, so the per-row counter stays consistent. With an empty list only
     * the icon changes.
     */
    private fun selectOption(){
        isAllSelect = !isAllSelect
        iv_select_all.setImageResource(if (isAllSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow )
        mData?.run {
            if (mData!!.isNotEmpty()){
                mData?.filter { it.status == "8" }?.forEach {
                    it.isSelect = isAllSelect
                }
                selectNum = mData?.count { it.isSelect } ?: 0
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * If any goods item has type "combination", a dialog is shown and the method returns. In that
     * case mData, the adapter and the empty view are left unchanged.
     */
    override fun sucessList(askListBean: AskListBean?) {

        if (askListBean != null) {
            if (askListBean.data != null) {

                if (askListBean.data.goods_list != null) {
                    for (goods in askListBean.data.goods_list) {
                        //组合商品
                        if (goods.type == "combination") {
                            DialogUtils.showCombinationDialog(this, "")
                            return
                        }
                    }
                }
            }
        }

        mData = askListBean?.data?.goods_list
        mAdapter.setDataList(mData)
        // INVISIBLE rather than GONE keeps the empty view's layout space.
        tv_empty.visibility = if (mAdapter.itemCount == 0)View.VISIBLE else View.INVISIBLE
    }

    /**
     * Uses the same combination guard as sucessList, but the rows go only to the adapter, so
     * selection counting and submission never see them.
     */
    override fun sucessStockListData(goodsStockListBean: GoodsStockListBean?) {

        if (goodsStockListBean != null) {
            if (goodsStockListBean.data != null) {

                if (goodsStockListBean.data != null) {
                    for (goods in goodsStockListBean.data) {
                        //组合商品
                        if (goods.type == "combination") {
                            DialogUtils.showCombinationDialog(this, "")
                            return
                        }
                    }
                }
            }
        }

        mAdapter.setDataList(goodsStockListBean?.data)
        tv_empty.visibility = if (mAdapter.itemCount == 0)View.VISIBLE else View.INVISIBLE
    }

    override fun sucessExceptionList(exceptionListBean: ExceptionListBean?) {
        exceptionData = exceptionListBean?.data?.acceptance_list
        dialogAdapter.setDataList(exceptionListBean?.data?.acceptance_list)
    }

    /**
     * The abnormal-goods prompt checks every loaded row, not only the submitted ones. Confirming
     * opens the exception feedback screen and closes this one; declining leaves this screen open.
     */
    override fun sucessCheck() {
        showToast(getString(R.string.update_check_sucess))
        EventBus.getDefault().post("IMPORT_CHECK_SUCESS")
        if (mData?.any { it.exception_type == "异常" } == true){
            DialogUtils.showMakeSureDialog(this,"","存在验收异常的商品，是否现在进行验收反馈？"){
                CheckExceptionActivity.intentActivity(this,orderId,0,true)
                finish()
            }
        }else{
            finish()
        }
    }

    /**
     * Receives EventBus strings because setEventBusRegister returns true. Only the
     * exception-feedback success message closes the screen; this screen's own IMPORT_CHECK_SUCESS
     * post is ignored.
     */
    @Subscribe
    fun onEvent(msg:String) {
        when(msg){
            "IMPORT_EXCEPTION_SUCESS"->{
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun setContentView(): Int {
        return R.layout.activity_check_receive
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    /**
     * Single-choice grid: a click clears the flag on every item, marks the clicked one, and
     * redraws the grid.
     */
    inner class Adapter(context: Context):CommonAdapter<ExceptionListAcceptance>(context){
        override fun convert(holder: ViewHolder?, t: ExceptionListAcceptance?, position: Int) {
            holder?.run {
                t?.run {
                    getView<TextView>(R.id.tv_content).isSelected = isSelect
                    setText(R.id.tv_content,name)
                    itemView.setOnClickListener {
                        mDatas.forEach { it.isSelect = false}
                        isSelect = true
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun itemLayoutId(): Int {
            return R.layout.item_check_dialog_layout
        }
    }

    /**
     * Sizes the dialog to 80% of the screen width and centres it; for example, a 1080 px wide
     * screen gives an 864 px dialog.
     */
    fun initDialog(){
        val inflater = LayoutInflater.from(this)
        var window :Window ?= null
        var params:WindowManager.LayoutParams ?= null
        val rootView = inflater.inflate(R.layout.dialog_check_layout,null)
        dialog.window?.run {
            window = this
            setContentView(rootView)
        }

        params = window?.attributes

        val mWidth = DisplayUtils.getScreenWidthPixels(this)
        params?.width = (mWidth*0.8).toInt()
        params?.gravity = Gravity.CENTER
        window?.attributes = params


        dialog.setContentView(rootView)

        val rvList = rootView.findViewById<RecyclerView>(R.id.rv_content_list)
        val tvTrue = rootView.findViewById<TextView>(R.id.tv_true)
        val tvFalse = rootView.findViewById<TextView>(R.id.tv_false)

        rvList.adapter = dialogAdapter
        rvList.layoutManager = GridLayoutManager(this,3)
        rvList.isNestedScrollingEnabled = false
        rvList.isFocusableInTouchMode = false

        tvTrue.setOnClickListener {
            // Each selected row takes the chosen option's name, type and id. If no option is
            // chosen, the rows stay unchanged, yet the dialog still closes.
            exceptionData?.filter { it.isSelect}?.forEach{ it1 ->

                mData?.filter { it2 -> it2.isSelect}?.forEach{ it3->
                    it3.exceptionStatus = it1.name
                    it3.exception_type = it1.type
                    it3.exception_id = it1.id
                }
            }

            mAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }

        tvFalse.setOnClickListener {
            dialog.dismiss()
        }
    }
}
