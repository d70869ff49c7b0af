/*
 * Shows one order's goods list and lets the user act on selected rows in one of three modes,
 * chosen by the int extra "PAY_TYPE": mode 0 asks for goods with demand times, mode 1 publishes a
 * buy order, and mode 2 opens the logistics screen. initView reads the extras, builds the
 * presenter and the list, then calls askList. sucessData stores the returned rows in mData. The
 * select-all toggle, the adapter's selectClick callback and the "不询货" header button all change
 * isSelect or isNotAsk on those shared rows and keep selectNum and isAllSelect in step. Presenter
 * success callbacks, or a "SEND_GOODS_SUCESS" bus event, close the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CheckAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AskGoodsData
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.AskListGoods
import com.tallafen.banmacang.bean.AskPostBean
import com.tallafen.banmacang.bean.PublishBuyPostBean
import com.tallafen.banmacang.contract.CheckContract
import com.tallafen.banmacang.presenter.CheckPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.widget.TimePickDialog
import kotlinx.android.synthetic.main.activity_check.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class NewCheckActivity : BaseTitleActivity<CheckContract.CheckPresenter>(),
    CheckContract.CheckView<CheckContract.CheckPresenter>,
    CheckAdapter.CallBack {

    private var isAllSelect = false
    /**
     * Running count of selected rows. selectClick changes it by one per tap, and selectOption
     * recounts it from the rows.
     */
    private var selectNum = 0
    private var orderId = ""
    private var orderStatus = ""
    private var orderType = ""
    //0: ask goods, 1: publish buy order, 2: send goods
    private var pageType = 0
    private var mData : MutableList<AskListGoods> ?= null
    /**
     * The adapter gets pageType when it is first built, so it must not be touched before initView
     * has read the extra; the first access is the rv_list.adapter assignment there.
     */
    private val mAdapter : CheckAdapter by lazy {
        CheckAdapter(this,pageType)
    }
    private val timePickDialog : TimePickDialog by lazy {
        TimePickDialog(this,0)
    }

    companion object {
        fun intentActivity(context: Context, orderId: String?, orderStatus: String?, pageType: Int?) {
            val intent = Intent(context, NewCheckActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("ORDER_STATUS", orderStatus)
            // The page type travels under this key, and initView reads it back with a default of
            // 0.
            intent.putExtra("PAY_TYPE", pageType)
            context.startActivity(intent)
        }
    }

    override fun initListener() {
        super.initListener()
        iv_new_check_select.setOnClickListener {
            selectOption()
        }
        tv_select_all.setOnClickListener {
            selectOption()
        }
        tv_left.setOnClickListener {
            timeOption()
        }
        tv_right.setOnClickListener {
            when(pageType){
                0 -> {
                    if(mData.isNullOrEmpty())return@setOnClickListener
                    // These are the rows the ask request will carry with a real time: status "1"
                    // and not marked as not-ask.
                    var pendingData = mData?.filter {  it.status == "1" && !it.isNotAsk  } ?: emptyList()
                    // all() is true for an empty list, so if every status "1" row is marked
                    // not-ask the request goes ahead. Example: three status "1" rows, one not-ask
                    // with time 0 and two with times set, passes.
                    if(pendingData.all {it.demand_time != 0L}){
                        doAks()
                    }else{
                        showToast(getString(R.string.has_goods_no_demand_time))
                    }
                }
                1 -> {
                    if( mData?.none { it.isSelect} == true) {
                        showToast(getString(R.string.plz_select_one))
                        return@setOnClickListener
                    }
                    DialogUtils.showDeleteDialog(this, getString(R.string.is_sure_publish_buy_order)) {
                        // Sends only the ids of the selected rows, with the order id and the fixed
                        // value "3".
                        presenter.publishBuy(PublishBuyPostBean(mData?.filter {
                            it.isSelect
                        }?.map{it.id}, orderId,"3"))
                    }
                }
                2 ->{
                    if( mData?.none { it.isSelect} == true) {
                        showToast(getString(R.string.plz_select_one))
                        return@setOnClickListener
                    }
                    LogisticInfoActivity.intentActivity(this,mData?.filter { it.isSelect}?.map{it.id}, orderId)
                }
            }
        }
    }

    private fun timeOption() {
        timePickDialog.show()
        // The listener is set again on each open, so the latest lambda handles the pick.
        timePickDialog.setTimePickListener {
            getTime(it)
        }
    }

    fun getTime(time: Date?){
        // If any row is selected, only selected rows get the time; otherwise every row does. A
        // null mData gives a null from none(), which falls to the else branch, where forEach does
        // nothing.
        if(mData?.none { it.isSelect } == false){
            mData?.filter {
                it.isSelect
            }?.forEach {
                // Stored in whole seconds. For example, 90,500 ms becomes 90.
                it.demand_time = time!!.time/1000
            }
        }else {
            mData?.forEach {
                it.demand_time = time!!.time/1000
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun doAks() {
        // Cleared so that a second press does not resend entries from an earlier attempt.
        postList.clear()
            DialogUtils.showMakeSureDialog(this, getString(R.string.ask_goods), getString(R.string.is_sure_ask_goods)) {
                // Only status "1" rows are sent. Each row goes in either as not-ask or with its
                // demand time, as the notes below say.
                mData?.filter {
                    it.status == "1"
                }?.forEach{
                    if (it.isNotAsk) {
                        //添加不询货的数组：demand_time传0，state需要是22
                        postList.add(AskGoodsData(it.id, it.goods_num, "0", it.goods_id, it.supplier_id,it.type , "22"))
                    } else {
                        //添加询货的数组：demand_time不能为0，state,需要是2
                        postList.add(AskGoodsData(it.id, it.goods_num, it.demand_time.toString(), it.goods_id, it.supplier_id, it.type,"2"))
                    }
                }
                presenter.askOption(AskPostBean(orderId, postList))
            }
    }

    private fun selectOption() {
        // The flag and icon flip even when there are no rows, because the empty check comes after.
        isAllSelect = !isAllSelect
        iv_new_check_select.setImageResource(
            if (isAllSelect) R.mipmap.icon_check_shadow
            else R.mipmap.icon_unchecked_shadow
        )
        if(mData.isNullOrEmpty())return
        when(pageType){
            0 -> {
                mData?.filter {
                    !it.isNotAsk
                }?.forEach{
                     // In mode 0 only status "1" rows that are not marked not-ask change.
                     // selectNum is then recounted over all rows that are not not-ask, whatever
                     // their status.
                     if(it.status == "1")   it.isSelect = isAllSelect
                }
                selectNum = mData?.filter {  !it.isNotAsk }?.count { it.isSelect } ?:0
            }
            1 -> {
                // Modes 1 and 2 work only on status "15" and "6" rows respectively. Recounting
                // selectNum resyncs it with any per-row taps.
                mData?.filter {
                    it.status == "15"
                }?.forEach{
                    it.isSelect = isAllSelect
                }
                selectNum = mData?.filter {  it.status == "15" }?.count { it.isSelect } ?:0
            }
            2 -> {
                mData?.filter {
                    it.status == "6"
                }?.forEach{
                    it.isSelect = isAllSelect
                }
                selectNum = mData?.filter {  it.status == "6" }?.count { it.isSelect } ?:0
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        orderStatus = intent.getStringExtra("ORDER_STATUS") ?: ""
        presenter = CheckPresenter(this)
        pageType = intent.getIntExtra("PAY_TYPE", 0)
        if(pageType == 0) {
            setHeadTitle(getString(R.string.ask_goods))
            tv_right.text = getString(R.string.sure_ask_goods)
            // Marks every selected row as not-ask, clears its selection and takes it out of
            // selectNum. The header icon then shows unchecked.
            setRightText("不询货", "#999999"){
                if(mData?.any {
                        it.isSelect
                    } == true){
                    mData?.forEach {
                        if(it.isSelect){
                            it.isSelect = false
                            it.isNotAsk = true
                            selectNum--
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                    iv_new_check_select.setImageResource(R.mipmap.icon_unchecked_shadow)
                }else{
                    showToast(getString(R.string.plz_select_one))
                }
            }
        } else if(pageType == 1) {
            setHeadTitle(getString(R.string.publish_buy_order))
            tv_right.text = getString(R.string.publish_buy_order)
            tv_left.visibility = View.GONE
        } else if(pageType == 2) {
            setHeadTitle(getString(R.string.send_goods))
            tv_right.text = getString(R.string.sure_send_goods)
            tv_left.visibility = View.GONE
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        (rv_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter.setCallBack(this)
        // order_id is always sent. list_type "20" is added only for the publish-buy mode.
        var map = mutableMapOf("order_id" to orderId)
        if(pageType == 1){
            map.put("list_type","20")
        }
        presenter.askList(map)
    }

    private val postList = ArrayList<AskGoodsData>()
    override fun checkClick(position: Int, uniqueId: String) {}

    override fun selectClick(position: Int, isSelect: Boolean) {
        // The adapter reports one row at a time, so the count moves by exactly one.
        selectNum = if (isSelect) selectNum + 1 else selectNum - 1
        // notAskCount is used only in the fallback branch, for page types other than 0 to 2.
        val notAskCount = mData!!.count { it.isNotAsk }
        val eligibleCount = when(pageType){
            0 -> mData!!.count { it.status == "1" && !it.isNotAsk }
            1 -> mData!!.count { it.status == "15" }
            2 -> mData!!.count { it.status == "6" }
            else -> mData!!.size-notAskCount
        }
        // All-select means every row eligible on this page is selected. For example, 5 status "1"
        // rows with 1 not-ask and 4 selected counts as all selected.
        isAllSelect = selectNum == eligibleCount
        iv_new_check_select.setImageResource(
            if (selectNum == eligibleCount) R.mipmap.icon_check_shadow
            else R.mipmap.icon_unchecked_shadow
        )
    }

    override fun initData() {

    }

    override fun sucessData(askListBean: AskListBean?) {
        // A null response makes any() null, which counts as false. When any row has type
        // "combination", a dialog shows and the list is not stored, so mData and the empty view
        // keep their earlier state.
        if(askListBean?.data?.goods_list?.any { it.type == "combination" } ?:false){
            DialogUtils.showCombinationDialog(this,"")
            return
        }
        // A missing list leaves mData null. The adapter's item count then decides whether the
        // empty view is shown.
        mData = askListBean?.data?.goods_list?: null
        mAdapter.setmData(mData)
        tv_empty.visibility = if(mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
    }

    override fun setContentView() = R.layout.activity_check

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        // Back is consumed here and closes the screen directly. Other keys get the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun onEvent(msg: String){
        // Closes this screen when another screen posts this string on the default EventBus.
        if ("SEND_GOODS_SUCESS" == msg) {
            finish()
        }
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    override fun sucessAsk() {
        // Broadcasts the update string and sets RESULT_OK at once, but the screen closes only when
        // the success dialog's callback runs.
        EventBus.getDefault().post("ORDER_UP_DATE")
        setResult(Activity.RESULT_OK, Intent())
        DialogUtils.showAskGoodSuces(this,  {
            finish()
        })
    }

    override fun sucessPublish() {
        showToast(getString(R.string.publish_buy_sucess))
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
