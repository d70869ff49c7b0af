/*
 * Loads the stock rows for the inquiry id passed in the launch intent, shows them in a list, and
 * submits a stock status for each row with the order and inquiry ids. Users set each row's
 * hasGoods or noGoods flag through the adapter. They can also set it in bulk from a wheel dialog,
 * for the selected rows or for all rows. The rows in data are changed in place by the dialog,
 * selection and mark callbacks, and selectNum tracks the count of selected rows. Import checks
 * that every row has a flag, asks for confirmation, then rebuilds the payload and hands it to the
 * presenter. On success the screen closes with RESULT_OK.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.GoodsStockAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AskListGoods
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.GoodsStockListBean
import com.tallafen.banmacang.bean.PostGoodsList
import com.tallafen.banmacang.bean.SubmitStockPostBean
import com.tallafen.banmacang.contract.GoodsStockContract
import com.tallafen.banmacang.presenter.GoodsStockPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.widget.CommonWheelDialog

import kotlinx.android.synthetic.main.activity_goods_stock.*

class GoodsStockActivity : BaseTitleActivity<GoodsStockContract.GoodsStockPresenter>(),GoodsStockContract.GoodsStockView<GoodsStockContract.GoodsStockPresenter>{

    companion object {
        /**
         * initData reads these same "ORDER_ID" and "INQUIRY_ID" keys back, so the two must stay in
         * step.
         */
        fun intentActivity(context: Context,orderId:String,inquiryId:String): Intent {
            val intent = Intent(context, GoodsStockActivity::class.java)
               intent.putExtra("ORDER_ID",orderId)
            intent.putExtra("INQUIRY_ID",inquiryId)
            return intent
        }
    }

    // Null until sucessListData stores a list, so every handler uses data?. and does nothing
    // before the first load.
    private var data: List<AskListGoods>? = null

    private var isSelectAll: Boolean = false
    private val mAdapter by lazy {
        GoodsStockAdapter(this)
    }

    private val dialog by lazy {
        CommonWheelDialog(this)
    }

    // Kept in step with the rows' isSelect flags. With 3 rows and 2 selected, selecting the third
    // makes it 3, which equals data.size, so the select-all icon turns checked.
    private var selectNum = 0

    private var orderId = ""
    private var inquiryId = ""

    override fun setContentView(): Int = R.layout.activity_goods_stock

    override fun initView() {
        setHeadTitle(getString(R.string.goods_stock))
        dialog.setTitile(getString(R.string.setting))
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        iv_select.setImageResource(R.mipmap.icon_unchecked_shadow)
    }

    override fun initData() {
        // Missing extras become empty strings, so the presenter never receives null ids.
        orderId = intent.getStringExtra("ORDER_ID")?:""
        inquiryId = intent.getStringExtra("INQUIRY_ID")?:""

        // presenter is assigned here, and every handler that calls presenter relies on this having
        // run.
        presenter = GoodsStockPresenter(this)
        presenter.getListData(inquiryId)
    }

    override fun initListener() {
        super.initListener()
        val listBean = ArrayList<CommonWheelBean>()
        listBean.add(CommonWheelBean("0", "有货"))
        listBean.add(CommonWheelBean("1", "无货"))

        tv_import.setOnClickListener {

            // Import stops at the first row with neither flag set, returning from the click
            // listener before the confirm dialog opens.
            data?.let {
                for (dat in it) {
                    if(!dat.hasGoods && !dat.noGoods){
                        showToast(getString(R.string.plz_complete_import_info))
                        return@setOnClickListener
                    }
                }
            }

            DialogUtils.showMakeSureDialog(
                this, "", getString(R.string.is_sure_all_goods_and_will_be_no_change)
            ) {
                // Both buffers are cleared so that each confirmation rebuilds the payload instead
                // of appending to the one from an earlier tap.
                postList.clear()
                postGoodsList.clear()
                data?.let {
                    for (dat in it) {
                        // A row without goods gets one entry with a null child list: "20" when
                        // hasGoods is set, "21" when noGoods is set.
                        if(dat.goods_list.isNullOrEmpty()){
                            // 商品列表为空
                            if(dat.hasGoods){
                                // 有货
                                postList.add(PostGoodsList("20",dat.mark,dat.id,dat.type,null))
                            }
                            if(dat.noGoods){
                                // 无货
                                postList.add(PostGoodsList("21",dat.mark,dat.id,dat.type,null))
                            }
                        }else{
                            // 商品列表不为空
                            postGoodsList = ArrayList()
                            // The row gets one child entry per element of goods_list, each
                            // carrying the row's own mark, id and type. A parent entry holding
                            // these children is then added.
                            if(dat.hasGoods ){
                                // 有货
                                for (goods in dat.goods_list) {
                                    postGoodsList.add(
                                        PostGoodsList("20",dat.mark,dat.id,dat.type,null))
                                }
                                postList.add(PostGoodsList("20",dat.mark,dat.id,dat.type,postGoodsList))
                            }
                            if(dat.noGoods){
                                // 无货
                                for (goods in dat.goods_list) {
                                    postGoodsList.add(
                                        PostGoodsList("21",dat.mark,dat.id,dat.type,null))
                                }
                                postList.add(PostGoodsList("21",dat.mark,dat.id,dat.type,postGoodsList))
                            }
                            }
                    }
                }
                // The result is reported back through sucessSubmit.
                presenter.submitStock(SubmitStockPostBean(orderId,inquiryId,postList))
            }
        }

        // Each toggle moves the counter by one. The icon shows select-all only when the counter
        // equals the row count, which can never happen while data is null.
        mAdapter.selectCallBack{position, dat ->
            if(dat.isSelect){
                selectNum+=1
            }else{
                selectNum-=1
            }
            isSelectAll = selectNum == data?.size
            setIsSelect(isSelectAll)
        }

        mAdapter.addMarkCallBack{action, dat ->
            val intent = Intent(this, MarkActivity::class.java)
            // Only RESULT_OK results are applied, to the row at index action. A missing "KEY"
            // extra sets the mark to "". The subscription is registered through addDisposable.
            avoidOnResult.startForResult(intent).filter { it.resultCode == Activity.RESULT_OK }.subscribe {
                val mark = it.data.getStringExtra("KEY")?:""
                data?.get(action)?.mark = mark
                mAdapter.notifyDataSetChanged()
            }.apply { addDisposable(this) }
        }

        ll_select_all.setOnClickListener {
            // Sets every row's flag and sets the counter to the row count or to zero, so selectNum
            // matches the flags again.
            isSelectAll = !isSelectAll
            data?.forEach { dat -> dat.isSelect = isSelectAll }
            selectNum = if (isSelectAll) data?.size ?: 0 else 0
            mAdapter.notifyDataSetChanged()

            setIsSelect(isSelectAll)
        }

        tv_all_set.setOnClickListener {
            dialog.show(listBean,null,null)
        }

        // Only the selected rows change when any are selected; otherwise every row changes.
        // Setting one flag clears the other. Any code other than the two compared strings leaves
        // the rows unchanged.
        dialog.setWheelListener { pos, code, tag, name ->

            if(selectNum>0) {
                // 选中的item数量大于0 批量修改
                data?.filter { dat -> dat.isSelect }?.forEach { dat ->
                    if(code == "无货"){
                        dat.noGoods = true
                        dat.hasGoods = false
                    }else if(code == "有货"){
                        dat.hasGoods = true
                        dat.noGoods = false
                    }
                }
            }else {
                // 选中的item数量等于0 全部修改
                data?.forEach{ dat ->
                    if(code=="无货"){
                        dat.noGoods = true
                        dat.hasGoods = false
                    }else if(code=="有货"){
                        dat.hasGoods = true
                        dat.noGoods = false
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }

    }


    // Only swaps the icon; the selection flags are left as they are.
    fun setIsSelect(isSelect:Boolean) {
        iv_select.setImageResource(
            if (isSelect) {
                R.mipmap.icon_check_shadow
            } else {
                R.mipmap.icon_unchecked_shadow
            }
        )
    }

    override fun sucessListData(goodsStockListBean: GoodsStockListBean?) {

        goodsStockListBean?.data?.let {
            for (bean in it){
                // A "combination" row shows a dialog and returns before data is replaced, so the
                // list and the import keep using the previous rows.
                if(bean.type == "combination"){
                    DialogUtils.showCombinationDialog(this,"")
                    return
                }
            }
        }

        data = goodsStockListBean?.data
        mAdapter.update(data)
        // The empty view is decided from the adapter count after the update, so a null list also
        // shows it.
        tv_empty.visibility =  if(mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
    }


    override fun sucessSubmit() {
        showToast(getString(R.string.import_sucess))
        setResult(Activity.RESULT_OK,Intent())
        finish()
    }



    // Payload buffers shared with the import handler. postGoodsList is replaced for each row that
    // has goods.
    private var postGoodsList = ArrayList<PostGoodsList>()
    private var postList = ArrayList<PostGoodsList>()


}
