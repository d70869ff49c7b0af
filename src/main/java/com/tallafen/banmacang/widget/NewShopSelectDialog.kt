/*
 * Shows a bottom sheet where the user picks one value in each sale attribute group of a product
 * and a quantity, then reports the choice through the shopSelectClick callback. initData loads the
 * attributes and prices through MainService and fills a two-level adapter. Tapping a value in a
 * nested grid records it in MyModeAdapter's position maps and triggers a recompute of the price
 * and the summary. The plus and minus buttons and the edit dialog all pass the quantity through
 * setUi, which rounds it up to whole packages. Callers set ids, a cached quantity and earlier
 * selections with the setters, then call initData and showShopDialog; the action buttons run
 * minSumCheck before firing the callback.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ColorBean
import com.tallafen.banmacang.bean.ShopCarBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

/**
 * type 0 makes the left button dismiss without validation. pageType chooses which permission is
 * checked and which buttons are gated. The dialog receives its own edit-dialog results through
 * numCallBack.
 */
class NewShopSelectDialog(val viewable: Viewable, var type: Int, private var goods_id: String?, var pageType: Int? = 0) : BottomSheetDialog(viewable.targetActivity, R.style.BottomSheetDialog), CustomEdietDialog.CustomEditeDialogCallBack {

  private val mainService by lazy { MainService(viewable) }
  private var tvMoney: TextView
  private var tvMoneyUnit: TextView
  private var tvStock: TextView
  private var tvHadSelect: TextView
  private var tvNum: TextView
  private var tvBagNum: TextView
  private var tvAddCar: TextView
  private var tvBuy: TextView
  private var tvCoverProce: TextView
  private var ivDimiss: ImageView
  private var ivImg: ImageView
  private var tvNumUnit: TextView
  private var tvReduce: TextView  //减按钮
  private var tvAdd: TextView //加按钮
  private var inputNum    // 输入数量--点击确认该值
    : String = ""
  private var inputSaleNum = 0.0  //当前输入的销售单位数量
  private var intBagnum = 0   //包装单位的数量，向上取整
  private var unitNum = 0.0   //包装单位换算销售单位的数量
  private var minOrder: String = "1" //起订量

  private var saleUnitName: String = "" //销售单位
  private var packUnitName: String = "" //包装单位
  /**
   * Only a passing minSumCheck fills this, from the adapter's id map, and it is handed to the
   * callback by reference.
   */
  private var attrList = ArrayList<String>()//选中的规格id
  private val mAdapter by lazy { MyModeAdapter(viewable.targetActivity) }
  /**
   * Stays null until the first successful load; while it is null the plus and minus handlers do
   * nothing.
   */
  private var colorBean: ColorBean? = null
  private var goods_item_id: String? = ""
  private var hasSelect: String? = ""  // 已选择的值
  /**
   * Set only after a successful load, so a failed request is retried on the next initData with the
   * same ids.
   */
  private var goodsOldId: String? = ""//上一个点击的商品id====商品id+商品规格id
  private val customEdietDialog by lazy {
    CustomEdietDialog(
      viewable.targetActivity,
      "修改数量", "确定", "我再想想"
    )
  }
  /**
   * Passed unchanged to MainService.color.
   */
  private var fromType = 0

  /**
   * Earlier selections from a cart entry; initData matches them against the loaded groups by name
   * and goods_attr_id to pre-select values.
   */
  private var saleAttrSelectData: MutableList<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean>? =
    null
  /**
   * state is 0 from the left button and 1 from the right; num is the whole-package count;
   * showPrice is the price text currently shown.
   */
  private var shopSelectClick: ((state: Int,
                                 num: Int, /*包装单位*/
                                 inputNum: String?, inputSaleNum: Double, attrId: MutableList<String>, attrName: ArrayMap<Int, String>/*规格名称*/, showPrice: String?/*显示金额*/) -> Unit)? =
    null

  fun shopSelectCallBack(
    shopSelectClick: ((state: Int, num: Int, inputNum: String?, inputSaleNum: Double, attrId: MutableList<String>, attrName: ArrayMap<Int, String>, showPrice: String?) -> Unit)?
  ) {
    this.shopSelectClick = shopSelectClick
  }

  /**
   * These permission flags are written by the ApplicationPermissionUtils callback; the button
   * gating in init reads whatever they hold at that moment.
   */
  private var isAddCar = false
  private var isMaterialDetailsAddCar = false
  private var isMaterialDetailsBuy = false

  init {
    customEdietDialog.setCallBack(this)
    val view = LayoutInflater.from(context).inflate(R.layout.item_shop_select_layout, null)
    setCanceledOnTouchOutside(false)
    setContentView(view)
    // The cast fails when the inflated view has no ViewGroup parent; the exception is swallowed
    // and the default background stays.
    try {
      (view.parent as ViewGroup).setBackgroundResource(R.color.transparent)
    } catch (e: Exception) {
    }

    tvMoney = view.findViewById(R.id.tv_money)
    tvMoneyUnit = view.findViewById(R.id.tv_money_unite)
    tvStock = view.findViewById(R.id.tv_stock)
    tvHadSelect = view.findViewById(R.id.tv_had_select)
    tvNum = view.findViewById(R.id.tv_select_num)
    tvBagNum = view.findViewById(R.id.tv_goods_bag_num)
    tvAddCar = view.findViewById(R.id.tv_add_shop_car)
    tvBuy = view.findViewById(R.id.tv_buy_now)
    tvCoverProce = view.findViewById(R.id.tv_money_text)
    ivDimiss = view.findViewById(R.id.iv_dimiss)
    ivImg = view.findViewById(R.id.iv_img)
    tvNumUnit = view.findViewById(R.id.tv_num_unit)
    tvReduce = view.findViewById(R.id.tv_reduce)
    tvAdd = view.findViewById(R.id.tv_add)
    viewable.setTypeFace(tvMoney)
    //======================购物车选择规格二阶树==============================
    val recyclerview = view.findViewById<RecyclerView>(R.id.rv)
    recyclerview.layoutManager = LinearLayoutManager(viewable.targetActivity)
    recyclerview.adapter = mAdapter
    recyclerview.isNestedScrollingEnabled = true
    recyclerview.setHasFixedSize(true)
    recyclerview.isFocusableInTouchMode = false


    // 权限结果回调：决定加入购物车和购买按钮是否可用
    ApplicationPermissionUtils.setMaterialShopBack { checkName, isMaterialDetailsAddCar, isMaterialDetailsBuy, isGoodsDetailsAddCar, isGoodsDetailsBuy, isCloudAddCar, isCloudBuy ->
      this.isMaterialDetailsAddCar = isMaterialDetailsAddCar
      this.isMaterialDetailsBuy = isMaterialDetailsBuy
      this.isAddCar = isCloudAddCar
    }

    // pageType 0 and 2 check one permission name; every other value, null included, checks the
    // other.
    if (pageType == 0 || pageType == 2) ApplicationPermissionUtils.check("云展厅") else ApplicationPermissionUtils.check(
      "采购商城"
    )

    customEdietDialog.setCallBack(this)

    ivDimiss.setOnClickListener {
      dismiss()
    }
    // When type is not 0 this button validates first. When type is 0 it dismisses without
    // validation and still invokes the callback with state 0. On that path attrList is not
    // rebuilt, so it holds the ids from the last passing check.
    tvAddCar.setOnClickListener {
      //点击取消进来的
      if (type != 0) {
        if (minSumCheck()) {
          return@setOnClickListener
        }
      } else {
        dismiss()
      }
      shopSelectClick?.let {
        it(0, intBagnum, inputNum, inputSaleNum, attrList, mAdapter.getNameList(), tvMoney.text.trim().toString())
      }
    }
    // Always validates first, and unlike the left button it never dismisses the sheet itself.
    tvBuy.setOnClickListener {
      if (minSumCheck()) return@setOnClickListener
      shopSelectClick?.let {
        it(1, intBagnum, inputNum, inputSaleNum, attrList, mAdapter.getNameList(), tvMoney.text.trim().toString())
      }
    }
    // With type 0 both buttons stay enabled. Otherwise pageType 0 or 1 gates only the confirm
    // button on the cloud flag, and 2 or 3 gates both buttons on the material flags. Any other
    // pageType leaves the buttons as they are.
    if (type == 0) {
      tvAddCar.text = "取消"
      tvBuy.text = "确定"
    } else {
      if (pageType == 0 || pageType == 1) {
        tvAddCar.text = "取消"
        tvBuy.text = "确定"
        tvBuy.alpha = if (isAddCar) 1.0f else 0.2f
        tvBuy.isClickable = isAddCar
      } else if (pageType == 2 || pageType == 3) {
        tvAddCar.alpha = if (isMaterialDetailsAddCar) 1.0f else 0.2f
        tvAddCar.isClickable = isMaterialDetailsAddCar
        tvBuy.alpha = if (isMaterialDetailsBuy) 1.0f else 0.2f
        tvBuy.isClickable = isMaterialDetailsBuy
      }
    }
    // Opens the quantity editor filled according to the sale mode. Per-unit mode shows
    // inputSaleNum as a Double, such as 3.0. Package mode shows inputNum, or an empty box when it
    // parses to 0. The result comes back through numCallBack.
    tvNum.setOnClickListener {
      customEdietDialog.show()
      when (colorBean?.data?.sale_by_package) {
        0 -> {
          customEdietDialog.setEditeText(inputSaleNum.toString()) /*直接输入-输入什么值便为什么值*/
        } // 按销售单位售卖
        1 -> {
          customEdietDialog.setEditeText(
            if (StringUtil.checkStringBlankDouble(inputNum) != 0.0
            ) {
              inputNum
            } else "") /*包装单位*/
        } // 按包装单位售卖
      }
    }

    // Rebuilds the summary and the price from the selected values in every group, not only the
    // tapped one. For example, sale_price 100 with selected add_price 5 and 10 gives 115.
    // Rebinding the tapped group builds a fresh inner adapter for it in convert.
    mAdapter.itemCallBack { pos ->
      //点击item
      hasSelect = ""
      var money = 0.0
      colorBean?.data?.sale_attr?.let {
        (it.filterNotNull().filter { it.value != null }.forEach { v ->
          v.value.filter { it.select }.forEach {
            hasSelect += it.unit_name + ";"
            money += StringUtil.checkStringBlankDouble(it.add_price)
          }
        })
      }
      money += StringUtil.checkStringBlankDouble(colorBean?.data?.sale_price)
      tvMoney.text = StringUtil.formatValue(money)

      tvHadSelect.text = hasSelect
      mAdapter.notifyItemChanged(pos)
    }
    // Steps up by one sale unit in per-unit mode, or by one whole package in package mode. For
    // example, intBagnum 2 and unitNum 2.5 give inputNum 7.5, which setUi turns into 3 packages.
    // unitNum goes through its string form so that BigDecimal gets no binary float digits.
    tvAdd.setOnClickListener {
      colorBean?.data?.let { data ->
        when (data.sale_by_package) {
          0 -> {
            inputNum = (inputSaleNum + 1).toString() /*直接输入-输入什么值便为什么值*/
          } // 按销售单位售卖
          1 -> {
            inputNum = BigDecimal(intBagnum + 1).multiply(BigDecimal(unitNum.toString())).toPlainString() /*包装单位*/
          } // 按包装单位售卖
        }
        setUi()
      }
    }
    // Refuses any step that would drop below zero. For example, inputSaleNum 0.5 is kept because
    // 0.5 - 1 is negative.
    tvReduce.setOnClickListener {
      colorBean?.data?.let { data ->
        when (data.sale_by_package) {
          0 -> {
            if (inputSaleNum - 1 < 0) {
              return@setOnClickListener
            }
            inputNum = (inputSaleNum - 1).toString() /*直接输入-输入什么值便为什么值*/
          } // 按销售单位售卖
          1 -> {
            if (intBagnum - 1 < 0) {
              return@setOnClickListener
            }
            inputNum = BigDecimal(intBagnum - 1).multiply(BigDecimal(unitNum.toString())).toPlainString() /*包装单位*/
          } // 按包装单位售卖
        }
        setUi()
      }
    }
  }


  /**
   * 颜色规格选择适配器
   */
  private inner class MyModeAdapter(context: Context) : CommonAdapter<ColorBean.DataBean.SaleAttrBean>(context) {
    //储存每个规格位置选中的规格id
    private val list = ArrayMap<Int, String>()
    //储存每个规格位置选中的名称
    private val positionList = ArrayMap<Int, String>()
    /**
     * Reassigned on every convert, so it only points at the grid adapter of the group bound most
     * recently.
     */
    lateinit var mModeAdapyer: MyModeAdapter.MyShopItemAdapter

    private var itemClick: ((pos: Int) -> Unit)? = null
    fun itemCallBack(itemClick: ((pos: Int) -> Unit)?) {
      this.itemClick = itemClick
    }

    /**
     * Both getters return the live maps keyed by group position, not copies. minSumCheck compares
     * the size of the name map with the group count to test that every group has a choice.
     * initData writes into both maps when it restores earlier selections.
     */
    fun getAttList() = list

    fun getNameList() = positionList

    /**
     * Builds a new grid adapter on each bind, so the select flags live in the value beans and
     * survive rebinding. parentPosition is assigned after update, but clicks read it later, when
     * it already holds this row's position.
     */
    override fun convert(holder: ViewHolder, s: ColorBean.DataBean.SaleAttrBean, position: Int) {
      mModeAdapyer = MyShopItemAdapter(mContext)
      holder.setText(R.id.tv_title, s.name)
      val rvGoodsItem = holder.getView<RecyclerView>(R.id.rv)
      rvGoodsItem.adapter = mModeAdapyer
      rvGoodsItem.layoutManager = GridLayoutManager(mContext, 3)

      for (bean in s.value) {
        bean.parent_name = s.name
      }
      mModeAdapyer.update(s.value, true)
      mModeAdapyer.parentPosition = position

    }

    override fun itemLayoutId(): Int {
      return R.layout.item_color_layout
    }

    /**
     * 规格值选择适配器
     */
    inner class MyShopItemAdapter(context: Context) : CommonAdapter<ColorBean.DataBean.SaleAttrBean.ValueBean>(context) {

      /**
       * The group index used as the key in both outer maps.
       */
      var parentPosition: Int = 0
      /**
       * Keeps its value between clicks, so a click in a group with no prior selection also
       * refreshes the index stored last time.
       */
      var oldIndex: Int = -1
      /**
       * Draws a value chip from its select flag and attaches a click that makes it the only
       * selected value in its group.
       */
      override fun convert(holder: ViewHolder?, t: ColorBean.DataBean.SaleAttrBean.ValueBean?, position: Int) {
        if (t != null && holder != null) {
          holder.setText(R.id.tv_text, t.unit_name)
          val textView: TextView = holder.getView(R.id.tv_text)
          textView.isSelected = t.select
          holder.setInVisible(R.id.seleted_image, t.select)
          holder.itemView.isSelected = t.select
          if (!t.img_list.isNullOrEmpty()) Glide.with(mContext).load(t.img_list).into(holder.getView<ImageView>(R.id.iv_img))
          holder.itemView.setOnClickListener {

            /** 给所有本次筛选item设置False */
            mDatas.forEachIndexed { index, saleAttrBean ->
              if (saleAttrBean.select) {
                // When several values were selected, oldIndex ends on the last of them.
                oldIndex = index
                saleAttrBean.select = false
              }
            }

            /**当前点击的设置True，记录值*/
            t.select = true
            // The header image follows the latest tap in any group and falls back to the
            // placeholder when the value has no image.
            if (!t.img_list.isNullOrEmpty()) Glide.with(mContext).load(t.img_list).into(ivImg) else Glide.with(mContext).load(R.mipmap.pic_l).into(ivImg)
            // Both branches write the same entries, so the group's entry is simply overwritten
            // with the latest choice.
            if (list.containsKey(parentPosition)) {
              list[parentPosition] = t.goods_attr_id
              positionList[parentPosition] = t.unit_name
            } else {
              list[parentPosition] = t.goods_attr_id
              positionList[parentPosition] = t.unit_name
            }

            if (oldIndex != -1) notifyItemChanged(oldIndex)
            notifyItemChanged(position)
            // Lets the dialog recompute the price and the summary after the chips are refreshed.
            itemClick?.invoke(parentPosition)
          }
          holder.setVisible(R.id.iv_img, !t.img_list.isNullOrEmpty()) //无图片时隐藏
        }
      }

      override fun itemLayoutId(): Int {
        return R.layout.item_my_shop_layout
      }

    }


  }


  //判断属性是否都选择且判断最小起订量--加入购物车和去付款
  private fun minSumCheck(): Boolean {
    // Returns true after showing a message when the action is blocked, and false once every check
    // passes. It first checks that every group has a choice, then that there is at least one
    // package, then the minimum order. Only a passing run rebuilds attrList.
    colorBean?.data?.sale_attr?.let {
      if (it.size > 0 && (mAdapter.getNameList().size != it.size)) {
        viewable.showToast("请完善商品属性")
        return true
      }
    }
    // setUi rounds up, so intBagnum is 0 only when the quantity is empty or zero.
    if (intBagnum == 0) {
      ToastUtils.showCenter(context, "起订量不能小于为0")
      return true
    }
    // Per-unit mode compares the raw sale quantity with StringUtil.getDoubleMoney of min_order and
    // unit_num. Package mode compares the package count with min_order directly, so min_order 2
    // rejects 1 package.
    if (colorBean?.data?.sale_by_package == 0) {
      if (inputSaleNum < StringUtil.getDoubleMoney(minOrder, colorBean?.data?.unit_num)) {
        ToastUtils.showCenter(context, "起订量不能小于 ${StringUtil.getMoney(minOrder, colorBean?.data?.unit_num)}${saleUnitName}")
        return true
      }
    } else if (intBagnum < minOrder.toDouble()) {
      ToastUtils.showCenter(context, "起订量不能小于 ${StringUtil.getMoney(minOrder, colorBean?.data?.unit_num)}${saleUnitName}")
      return true
    }
    attrList.clear()
    mAdapter.getAttList().let {
      if (it.size > 0) {
        val iterator = it.iterator()
        while (iterator.hasNext()) {
          val map = iterator.next()
          val key = map.key  //规格位置
          val value = map.value  //规格id
          attrList.add(value)
        }
      }
    }
    return false
  }

  /**
   * Parses inputNum into inputSaleNum and rounds up to whole packages. It then overwrites inputNum
   * from the package count through StringUtil.getMoney. inputSaleNum keeps the unrounded entry, so
   * per-unit mode shows what was typed while package mode shows the rebuilt value.
   */
  private fun setUi() {
    inputSaleNum = StringUtil.checkStringBlankDouble(inputNum)  //销售单位对应的数量
    // With a nonzero unitNum, BigDecimal division at scale 0 with CEILING rounds any fraction up.
    // For example, inputNum 7 and unitNum 3.0 give 3 packages.
    intBagnum = if (unitNum == 0.0) ceil(StringUtil.checkStringBlankDouble(inputNum) / unitNum).toInt() else BigDecimal(StringUtil.checkStringBlankDouble(inputNum).toString()).divide(BigDecimal(unitNum.toString()), 0, RoundingMode.CEILING).toInt()  //换算为整数
    inputNum = StringUtil.getMoney(intBagnum.toString(), unitNum.toString()) // 按整包换算回销售单位数量
    tvBagNum.text = "包装数量：${intBagnum}${packUnitName}[${unitNum}${saleUnitName}/${packUnitName}]"
    tvNumUnit.text = saleUnitName
    when (colorBean?.data?.sale_by_package) {
      0 -> {
        tvNum.text = inputSaleNum.toString() /*直接输入-输入什么值便为什么值*/
      } // 按销售单位售卖
      1 -> {
        tvNum.text = inputNum /*包装单位*/
      } // 按包装单位售卖
    }
  }

  /**
   *将上一个数量初始化为空
   */
  private fun cleanNum() {
    inputSaleNum = 0.0
    intBagnum = 0
    inputNum = ""
    tvNum.text = ""
    tvBagNum.text = ""
  }

  /**
   * Called by the edit dialog with the confirmed text; a null value becomes an empty quantity
   * before setUi normalizes it.
   */
  override fun numCallBack(num: String?) {
    inputNum = num ?: ""
    setUi()
  }

  /**
   * When true, a load keeps the current quantity, for example one given to setInputNum, instead of
   * clearing it.
   */
  private var isCacheNum = false
  /**
   * Changing either id makes the next initData reload, because the cache key joins the two ids.
   */
  fun setGoodsId(goods_id: String?, goods_item_id: String?) {
    this.goods_id = goods_id
    this.goods_item_id = goods_item_id
  }

  /**
   * Only stores the text; it takes effect when setUi runs, which initData does after a successful
   * load.
   */
  fun setInputNum(inputNum: String?) {
    this.inputNum = inputNum ?: ""
  }

  fun isCacheNum(cacheNum: Boolean) {
    this.isCacheNum = cacheNum
  }


  /**
   * Must be set before initData, because only its success handler reads this list.
   */
  fun setAttrBean(mutableList: MutableList<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean>?) {
    saleAttrSelectData = mutableList
  }


  fun setFromType(from: Int) {
    this.fromType = from
  }

  /**
   * Reloads only when goods_id joined with goods_item_id differs from the last successful load.
   * Otherwise the earlier state stays as it was and only the summary text is cleared.
   */
  fun initData() {
    /** 区别于上次点击的item*/
    tvHadSelect.text = ""
    if (goodsOldId != goods_id + goods_item_id) {
      viewable.showProgress("精美商品马上呈现...")
      // The listener hides the progress on success, on error and on exception.
      mainService.color(goods_id, fromType, object : ComResultListener<ColorBean>(viewable) {
        override fun success(result: ColorBean?) {
          goodsOldId = goods_id + goods_item_id
          if (!isCacheNum) {
            cleanNum()
          }
          // Drops the previous product's selections before the new groups arrive.
          mAdapter.getNameList().clear()
          mAdapter.getAttList().clear()
          colorBean = result

          result?.data?.let {
            tvStock.text = it.stock_name ?: ""
            /** 金额是否显示*/
            tvMoney.visibility = if (it.show_price ?: "0" == "0") View.INVISIBLE else View.VISIBLE
            tvMoneyUnit.visibility = if (it.show_price ?: "0" == "0") View.INVISIBLE else View.VISIBLE
            tvCoverProce.visibility = if (it.show_price ?: "0" == "0") View.VISIBLE else View.INVISIBLE

            saleUnitName = it.sale_unit_name ?: ""
            packUnitName = it.pack_unit_name ?: ""
            minOrder = it.min_order ?: "1"
            // Every package conversion in setUi and in the plus and minus buttons uses this value.
            unitNum = StringUtil.checkStringBlankDouble(it.unit_num)

            if (!it.attr_image.isNullOrEmpty()) Glide.with(viewable.targetActivity).load(it.attr_image).into(ivImg) else Glide.with(viewable.targetActivity).load(
              R.mipmap.pic_l
            ).into(ivImg)

            //金额判断是否区间
            var money = 0.0
            hasSelect = ""
            if (!saleAttrSelectData.isNullOrEmpty()) {//回填已选规格并累加加价
              if (!it.sale_attr.isNullOrEmpty() && it.sale_attr.size > 0) {
                // For each loaded value, looks for an earlier group with the same name and an
                // earlier value with the same goods_attr_id. Each match selects the value, fills
                // both maps at group index w and adds the value's add_price. sale_price is added
                // once after the loops.
                for (w in it.sale_attr.indices) if (!it.sale_attr[w].value.isNullOrEmpty() && it.sale_attr[w].value.size > 0) for (j in it.sale_attr[w].value.indices) for (f in saleAttrSelectData!!.indices) if (it.sale_attr[w].name == saleAttrSelectData!![f].name) for (r in saleAttrSelectData!![f].value.indices) if (it.sale_attr[w].value[j].goods_attr_id == saleAttrSelectData!![f].value[r].goods_attr_id) {
                  it.sale_attr[w].value[j].select = true
                  mAdapter.getNameList()[w] = it.sale_attr[w].value[j].unit_name
                  mAdapter.getAttList()[w] = it.sale_attr[w].value[j].goods_attr_id
                  hasSelect += it.sale_attr[w].value[j].unit_name + ";"
                  money += StringUtil.checkStringBlankDouble(it.sale_attr[w].value[j].add_price)
                }
                money += StringUtil.checkStringBlankDouble(it.sale_price)
              }
            }
            tvHadSelect.text = hasSelect
            // A total of 0 means nothing was restored or all prices are zero, so the min-max range
            // is shown. For example, min 10 and max 20 give "10 - 20"; equal values give a single
            // figure.
            if (money == 0.0) {
              if (it.min_price.equals(it.max_price)) tvMoney.text = it.min_price.toString() else tvMoney.text = "${it.min_price} - ${it.max_price}"
            } else {
              tvMoney.text = StringUtil.formatValue(money)
            }

            // Runs after the restore so the groups bind with their select flags already set; setUi
            // then redraws the quantity, whether kept or cleared.
            mAdapter.update(it.sale_attr, true)
            setUi()
          }
          viewable.hideProgress()
        }

        override fun errorHandle(e: Throwable?) {
          super.errorHandle(e)
          viewable.hideProgress()
        }

        override fun isLoading(): Boolean {
          return false
        }

        // Only hides the progress; no message is shown here.
        override fun error(code: Int, msg: String?) {
          viewable.hideProgress()
        }
      })


    }
  }


  /**
   * 显示弹框
   */
  fun showShopDialog() {
    // Only shows the sheet; initData has to be called for its content to load or refresh.
    show()
  }


}
