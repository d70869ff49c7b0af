/*
 * Keeps the user's permission tree in memory and as Gson JSON in shared preferences, and turns it
 * into per-page Boolean flags for screens. initPermissionData saves a new tree, and
 * getPermissionData restores it from preferences the first time it is asked while nothing is
 * cached. A screen registers a listener through a setter or public property and then calls check
 * with a page-name constant. check finds the app entries with that menu_name, looks at their
 * children (and for some pages deeper levels) for known action names, and calls that page's
 * listener synchronously with the flags. A listener must be in place before check runs, because
 * check reads the slot only at that moment.
 */
package com.tallafen.banmacang.utils

import com.tallafen.banmacang.MyApplication
import com.tallafen.banmacang.bean.PermissionBean
import com.google.gson.Gson

/**
 * As an object, everything below exists once per process: a single cached tree and a single
 * listener per slot, shared by every screen that calls in.
 */
object ApplicationPermissionUtils {
    /**
     * Null until initPermissionData stores a bean or getPermissionData parses one from
     * preferences; check reads it only through getPermissionData.
     */
    private var permissionBean: PermissionBean? = null
    /**
     * Sets the memory copy first, then writes its JSON, so a getPermissionData call in the same
     * process returns this object without parsing.
     */
    fun initPermissionData(permissionBean: PermissionBean?) {
        // A null argument returns straight away, so the cached bean and the JSON stored earlier
        // both stay; this method cannot be used to clear permissions.
        if (permissionBean == null) return
        this.permissionBean = permissionBean
        // The preference key must stay identical to the one getPermissionData reads; changing only
        // one of them means the stored tree is never restored.
        SharePreferencesUtil.putString(
            MyApplication.getContext(),
            "APPLICATION_PERMISSION_DATA",
            Gson().toJson(permissionBean)
        )
    }

    /**
     * Returns the cached bean and reads preferences only while the cache is null, so after a
     * successful parse every later check skips the Gson work.
     */
    fun getPermissionData(): PermissionBean? {
        if (null == permissionBean)
            // If Gson produces null here, the field stays null and the next call reads preferences
            // again; stored text that is not valid JSON makes Gson throw, and the exception
            // reaches the caller, check included.
            permissionBean = Gson().fromJson(
                SharePreferencesUtil.getString(
                    MyApplication.getContext(),
                    "APPLICATION_PERMISSION_DATA"
                ), PermissionBean::class.java
            )
        return permissionBean
    }

    //菜单
    const val ALL_CUS: String = "全部客户"
    /**
     * Top-level page names. check compares pageName with each app entry's menu_name by exact
     * string equality, so these texts, ALL_CUS above included, must match the menu_name texts in
     * the stored tree character for character.
     */
    const val BUY_ORDER: String = "采购订单"
    const val CLUE_POOL_LIST: String = "线索池"
    const val MY_CLUE_POOL: String = "我的线索"
    const val CUS_SEA: String = "客户公海"
    const val ENGINE_LIST: String = "工程列表"
    const val MATERIAL_SHOP: String = "采购商城"
    const val MY_BUY_ORDER: String = "我的采购"
    const val MY_CUS: String = "我的客户"
    const val MY_ENGNIE: String = "我的工程"
    const val MY_SALE_ORDER: String = "我的销售"
    const val MY_TASK: String = "我的任务"
    const val MY_WORK_ORDER: String = "我的工单"
    const val ORDER_SELF_OPERATED: String = "自营订单"
    const val PROJ_MANAGER: String = "项目管理"
    const val SALE_ORDER: String = "销售订单"
    const val YUN_DISPLAY: String = "云展厅"
    const val ADDRESS_BOOK: String = "通讯录"
    /**
     * SHOP_CAR has the same text as MATERIAL_SHOP_CAR and MATERIAL_DETAILS_CAR, so check uses it
     * both as a page name and as a child name under the material shop pages.
     */
    const val SHOP_CAR: String = "购物车"
    const val PROJ_SHOP: String = "方案商城"
    /**
     * PUBLIC_WALLET and PERSON_WALLET are separate page names, but check reports both through the
     * single walletBack listener with the same four flags.
     */
    const val PUBLIC_WALLET: String = "公户钱包"
    const val PERSON_WALLET: String = "私户钱包"
    const val SHARE_CUS: String = "共享客户"
    const val GOODS_MANAGER: String = "商品管理"
    const val GUIDE_BUY: String = "导购"

    //菜单返回
    private var allCusBack: ((Boolean) -> Unit)? = null
    /**
     * Listener slots, one per page group. Each slot holds one function: a setter replaces whatever
     * was there, and null clears it, after which check still walks the tree but reports nothing
     * for that page. The ALL_CUS listener gets one flag, true when ALL_CUS_LOOK_DETAILS is a
     * direct child.
     */
    fun setAllCusBack(allCusBack: ((Boolean) -> Unit)?) { this.allCusBack = allCusBack }
    /**
     * Shared by CLUE_POOL_LIST and MY_CLUE_POOL, so the flags alone do not say which page matched.
     * Order: details, dispatch, edit.
     */
    private var cluePoolBack: ((Boolean, Boolean, Boolean) -> Unit)? = null
    fun setCluePoolBack(cluePoolBack: ((Boolean, Boolean, Boolean) -> Unit)?) { this.cluePoolBack = cluePoolBack }
    /**
     * Arguments arrive as distribute, rob, transfer, look-transfer-record, which is not the order
     * the locals are declared in check.
     */
    private var cusSeaBack: ((Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    fun setCusSeaBack(cusSeaBack: ((Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.cusSeaBack = cusSeaBack }
    /**
     * Receives ENGINE_LIST_DETAILS first, then ENGINE_LIST_CHECK_LOOK, which is looked for only
     * under the details entry.
     */
    private var engineBack: ((Boolean, Boolean) -> Unit)? = null
    fun setEngineBack(engineBack: ((Boolean, Boolean) -> Unit)?) { this.engineBack = engineBack }
    /**
     * Shared by MATERIAL_SHOP and YUN_DISPLAY; the seven flags follow the order of the invoke call
     * in check, not the order the locals are declared in.
     */
    private var materialShopBack: ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    fun setMaterialShopBack(materialShopBack: ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.materialShopBack = materialShopBack }
    /**
     * Order: details, write-follow under details, look-operation-record, edit-customer,
     * add-customer.
     */
    private var myCusBack: ((Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    fun setMyCusBack(myCusBack: ((Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.myCusBack = myCusBack }
    /**
     * Order: start, finish, details, write-follow under details, then the flag set by
     * MY_ENGNIE_CHECK_LOOK under details.
     */
    private var myEngineBack: ((Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    fun setMyEngineBack(myEngineBack: ((Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.myEngineBack = myEngineBack }
    /**
     * Nine flags. Positions one, two, four and five come from children of MY_RESPONSE_TASK (start,
     * finish, details, write-follow); position three and six to nine come from children of
     * MY_DISTRIBUTE_TASK (details, distribute, write-follow, start, finish).
     */
    private var myTask:
            ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)? =
        null
    fun setMyTask(myTask: ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.myTask = myTask }
    /**
     * A public property with no setter, so screens assign it directly. Order: start, finish,
     * details, write-follow, all read from direct children of the page.
     */
    var myWorkOrderBack: ((Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    /**
     * Eleven flags in this order: details, add, look material plan, look work plan details, look
     * work plan, look fees plan, look team, look progress, select work plan, select material plan,
     * to-engine.
     */
    private var projManagerBack:
            ((Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean) -> Unit)? =
        null
    fun setProjManagerBack(projManagerBack: ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.projManagerBack = projManagerBack }
    /**
     * Shared by SHOP_CAR and BUY_ORDER_LIST. Order: pre-order, customer import, submit, address
     * edit, add, default, delete, manage.
     */
    private var shopCarBack:
            ((Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean,
              Boolean) -> Unit)? =
        null
    fun setShopCarBack(shopCarBack: ((Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)?) {
        this.shopCarBack = shopCarBack
    }
    /**
     * Public property. Order: VR, then collect, list and share, which are read only from children
     * of PROJ_SHOP_DETAILS.
     */
    var projShopBack: ((Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    /**
     * Public property receiving add-person first, then call.
     */
    var adresBookBack: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Used by both wallet pages. Order: withdraw, bill, recharge, setting.
     */
    private var walletBack: ((Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    fun setWalletBack(walletBack: ((Boolean, Boolean, Boolean, Boolean) -> Unit)?) { this.walletBack = walletBack }
    /**
     * Receives reject first and confirm second, the reverse of the order the locals are declared
     * in check.
     */
    private var shareCusBack: ((Boolean, Boolean) -> Unit)? = null
    fun setShareCusBack(shareCusBack: ((Boolean, Boolean) -> Unit)?) { this.shareCusBack = shareCusBack }
    /**
     * A child action name for the order pages. Although it sits among the listeners, check matches
     * it like the second-level names below.
     */
    const val ORDER_SUBMIT_PAY_MONEY: String = "确认付款"
    /**
     * Shared by the five order pages. The Int is the matched entry's menu_id, which is the only
     * value the listener gets to tell which page's entry produced the call.
     */
    private var orderBack: ((Boolean, Boolean, Boolean, Boolean,Int) -> Unit)? = null
    fun setOrderBack(orderBack: ((Boolean, Boolean, Boolean, Boolean, Int) -> Unit)?) { this.orderBack = orderBack }
    /**
     * Order: look details, put online, take offline.
     */
    private var goodsManagerBack: ((Boolean, Boolean, Boolean) -> Unit)? = null
    fun setGoodsManagerBack(goodsManagerBack: ((Boolean, Boolean, Boolean) -> Unit)?) { this.goodsManagerBack = goodsManagerBack }
    /**
     * Receives one flag, true when GUIDE_BUY_ADD_PROJ is a direct child of the GUIDE_BUY entry.
     */
    private var guideBuyBack: ((Boolean) -> Unit)? = null
    fun setGuideBuyBack(guideBuyBack: ((Boolean) -> Unit)?) { this.guideBuyBack = guideBuyBack }

    //二级菜单
    const val MY_TASK_WRITE_FLLOW: String = "写跟进"//我的任务里
    const val MY_WORK_ORDER_DETAILS: String = "工单详情"//我的工单里
    const val MY_ENGNIE_DETAILS: String = "工程详情"//我的工程里
    const val MY_RESPONSE_TASK: String = "我负责的任务"//我的任务里
    const val MY_RESPONSE_TASK_DETAILS: String = "任务详情"//我负责的任务里
    /**
     * Same text as MY_WORK_ORDER_DETAILS; check looks for it only among the children of
     * MY_DISTRIBUTE_TASK.
     */
    const val MY_DISTRIBUTE_TASK_DETAILS: String = "工单详情"//我的任务里
    const val MY_DISTRIBUTE_TASK: String = "我分解的任务"//我的任务里
    const val PROJ_SHOP_DETAILS: String = "方案详情"//方案商城
    const val MATERIAL_SHOP_CAR: String = "购物车"//采购商城
    const val MATERIAL_SHOP_ADD_CAR: String = "加入购物车"//采购商城
    const val MATERIAL_DETAILS: String = "材料详情"//采购商城
    const val ORDER_DETAILS: String = "订单详情"//采购订单
    const val ENGINE_LIST_DETAILS: String = "工程详情"//工程列表
    const val MY_DISTRIBUTE_TASK_DISTRIBUTE: String = "分配"//我分解的任务
    const val CUS_SEA_DISTRIBUTE_CUS: String = "分配客户"//客户公海
    const val CUS_SEA_ROB_CUS: String = "抢客户"//客户公海
    const val CUS_SEA_TRANS_CUS: String = "转移客户"//客户公海
    const val CUS_SEA_LOOK_TRANS_RECORD: String = "查看转移记录"//客户公海
    /**
     * MY_TASK_FINISH and MY_TASK_START are also matched as direct children of the MY_ENGNIE and
     * MY_WORK_ORDER pages, not only inside the task branches.
     */
    const val MY_TASK_FINISH: String = "完工"//我的任务
    const val MY_TASK_START: String = "开工"//我的任务
    const val PROJ_DETAILS: String = "项目详情"//项目管理
    const val PROJ_DETAILS_COLLECT: String = "收藏"//方案详情
    const val PROJ_DETAILS_LIST: String = "材料清单"//方案详情
    const val PROJ_DETAILS_SHARE: String = "分享"//方案详情
    /**
     * Matched in the MY_CUS, MY_TASK, MY_ENGNIE and MY_WORK_ORDER branches, each time at a
     * different depth and setting a different flag.
     */
    const val WRITE_FLLOW: String = "写跟进"//多个二级
    const val ADDRESS_BOOK_DETAILS: String = "通讯录详情"
    const val MY_CUS_LOOK_OPTION_RECORD: String = "查看操作记录"
    const val ENGINE_LIST_CHECK_LOOK: String = "查看明细"
    const val MY_ENGNIE_CHECK_LOOK: String = "查看明细"
    const val ADDRESS_BOOK_CALL: String = "拨打电话"
    const val SHOP_CAR_CUS_IMPORT: String = "客户导入"
    const val SHOP_CAR_CUS_IMPORT_EDIT_ADDRESS: String = "收货地址编辑"
    const val SHOP_CAR_CUS_IMPORT_ADD_ADDRESS: String = "收货地址添加"
    const val SHOP_CAR_CUS_IMPORT_ADDRESS_DELETE: String = "收货地址删除"
    const val SHOP_CAR_CUS_IMPORT_ADDRESS_DEFALT: String = "设为默认地址"
    const val ALL_CUS_LOOK_DETAILS: String = "查看客户详情"
    const val CLUE_DETAILS: String = "线索详情"
    const val BUY_ORDER_LIST: String = "采购清单"
    const val CLUE_EDIT: String = "编辑"
    const val SHARE_CUS_REJECT: String = "拒绝"
    const val SHARE_CUS_SURE: String = "确认"
    const val ClUE_DISPATCH: String = "派单"
    const val MY_CUS_ADD_CUS: String = "添加客户"
    /**
     * Same text as MATERIAL_SHOP_ADD_CAR. Under MATERIAL_DETAILS it sets materialDetailsAddCar; as
     * a direct child of the page it sets materialShopAddCar through the other constant.
     */
    const val MATERIAL_DETAILS_ADD_CAR: String = "加入购物车"
    const val MATERIAL_DETAILS_COLLECT: String = "收藏"
    const val MATERIAL_DETAILS_BUY: String = "立即购买"
    const val MATERIAL_DETAILS_CAR: String = "购物车"
    const val MY_CUS_EDIT_CUSTOMER: String = "编辑客户档案"
    const val PROJ_MANAGER_ADD: String = "添加项目"
    const val ORDER_TO_RECHARGE: String = "去充值"
    const val ORDER_RECEIVE_MONEY: String = "收款"
    const val ADDRESS_BOOK_ADD: String = "新增人员"
    const val PROJ_TO_ENGINE: String = "转工程"
    const val PROJ_MANAGER_SELECT_WORK_PROJ: String = "选择施工方案"
    const val PROJ_MANAGER_SELECT_MATERIAL_PROJ: String = "选择材料方案"
    const val PROJ_MANAGER_DETAILS_LOOK_WORK_PROJ_DETAILS: String = "查看施工方案详情"
    const val PROJ_MANAGER_DETAILS_LOOK_MATERIAL_PROJ_DETAILS: String = "查看材料方案详情"
    const val PROJ_MANAGER_DETAILS_LOOK_WORK_PROCESS: String = "查看施工进度"
    const val PROJ_MANAGER_DETAILS_LOOK_WORK_PLAN: String = "查看施工计划"
    const val PROJ_MANAGER_DETAILS_LOOK_PROJ_TEAM: String = "查看项目团队"
    const val PROJ_MANAGER_DETAILS_LOOK_BACK_FEES_PLAN: String = "查看收款计划"
    const val WALLET_TO_CASH: String = "提现"
    const val WALLET_RECHARGE: String = "充值"
    const val WALLET_SETTING: String = "设置"
    const val WALLET_BILL: String = "钱包账单"
    const val SHOP_CAR_MANAGER: String = "管理"
    const val CUSTOMER_DETAILS: String = "客户详情页"//我的客户
    const val SHOP_CAR_SUBMIT_TO_ORDER: String = "确定下单"
    const val SHOP_CAR_SCRIBUTE_TO_ORDER: String = "预购下单"
    const val PROJ_SHOP_VR: String = "VR全景"
    /**
     * These three have no declared type; being const vals initialised with string literals, they
     * are Strings like the rest.
     */
    const val GOODS_MANAGER_ONLINE = "上架"
    const val GOODS_MANAGER_OFFLINE = "下架"
    const val GOODS_MANAGER_LOOK_DETAILS = "查看商品详情"
    /**
     * Same text as PROJ_MANAGER_ADD; each is matched only inside its own page's branch.
     */
    const val GUIDE_BUY_ADD_PROJ = "添加项目"
    /**
     * Works out the flags for one page and hands them to that page's listener before returning.
     * Call it after the listener is set and after initPermissionData has stored a tree; otherwise
     * it reads whatever tree was saved earlier or finds none.
     */
    fun check(pageName: String) {
        // If no bean can be obtained, or its data or app is null, the block is skipped and no
        // listener is called, so screens have to keep their own defaults for that case.
        getPermissionData()?.data?.apply {
            // Every entry whose menu_name equals pageName is processed, so a page present twice in
            // the tree calls its listener twice, and a missing page calls it never.
            app?.filter {
                it.menu_name == pageName
            }?.forEach { appBean ->
                when (pageName) {
                    // The five order pages share one walk and one listener; only the menu_id
                    // passed last differs between them.
                    MY_BUY_ORDER, MY_SALE_ORDER, ORDER_SELF_OPERATED, BUY_ORDER, SALE_ORDER -> {
                        // In every branch each flag starts false and can only turn true, so the
                        // order of children and repeated children do not change the result, and
                        // names not listed are ignored because these when blocks have no else.
                        var orderDetails = false
                        var orderReceive = false
                        var orderSubmitPay = false
                        var orderToRecharge = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                ORDER_DETAILS -> orderDetails = true
                                ORDER_RECEIVE_MONEY -> orderReceive = true
                                ORDER_SUBMIT_PAY_MONEY -> orderSubmitPay = true
                                ORDER_TO_RECHARGE -> orderToRecharge = true
                            }
                        }
                        // Example: an entry with menu_id 7 whose children are ORDER_DETAILS and
                        // ORDER_TO_RECHARGE gives orderBack(true, false, false, true, 7).
                        orderBack?.invoke(
                            orderDetails,
                            orderReceive,
                            orderSubmitPay,
                            orderToRecharge,
                            appBean.menu_id
                        )
                    }
                    // SHOP_CAR and BUY_ORDER_LIST read the same nested layout and report through
                    // shopCarBack.
                    SHOP_CAR, BUY_ORDER_LIST -> {
                        var cusimport = false
                        var cusimportAddressEdit = false
                        var cusimportAddressAdd = false
                        var cusimportAddressDel = false
                        var cusimportAddressDefalt = false
                        var submitTo = false
                        var scribute = false
                        var shopCarManager = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                SHOP_CAR_MANAGER -> shopCarManager = true
                                // Customer import and submit are looked for only under the
                                // pre-order entry, and the four address flags only one level
                                // deeper under SHOP_CAR_CUS_IMPORT; the same names placed directly
                                // under the page are ignored.
                                SHOP_CAR_SCRIBUTE_TO_ORDER -> {
                                    scribute = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            SHOP_CAR_CUS_IMPORT -> {
                                                cusimport = true
                                                it.children?.forEach {
                                                    when (it.menu_name) {
                                                        SHOP_CAR_CUS_IMPORT_ADDRESS_DEFALT -> cusimportAddressDefalt =
                                                            true
                                                        SHOP_CAR_CUS_IMPORT_EDIT_ADDRESS -> cusimportAddressEdit =
                                                            true
                                                        SHOP_CAR_CUS_IMPORT_ADD_ADDRESS -> cusimportAddressAdd =
                                                            true
                                                        SHOP_CAR_CUS_IMPORT_ADDRESS_DELETE -> cusimportAddressDel =
                                                            true
                                                    }
                                                }
                                            }
                                            SHOP_CAR_SUBMIT_TO_ORDER -> submitTo = true
                                        }
                                    }
                                }
                            }
                        }
                        // Default comes before delete here, unlike the order the locals are
                        // declared in. Example: a SHOP_CAR_MANAGER child alone gives (false,
                        // false, false, false, false, false, false, true).
                        shopCarBack?.invoke(
                            scribute,
                            cusimport,
                            submitTo,
                            cusimportAddressEdit,
                            cusimportAddressAdd,
                            cusimportAddressDefalt,
                            cusimportAddressDel,
                            shopCarManager
                        )
                    }
                    // Only direct children count; the wallet pages have no nested scan.
                    PERSON_WALLET -> {
                        var walletToCash = false
                        var walletRecharge = false
                        var walletSetting = false
                        var walletBill = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                WALLET_TO_CASH -> walletToCash = true
                                WALLET_SETTING -> walletSetting = true
                                WALLET_BILL -> walletBill = true
                                WALLET_RECHARGE -> walletRecharge = true
                            }
                        }
                        // Example: children WALLET_BILL and WALLET_SETTING give walletBack(false,
                        // true, false, true), since bill is passed second and setting fourth.
                        walletBack?.invoke(
                            walletToCash, walletBill, walletRecharge, walletSetting
                        )
                    }
                    // The locals start with "order" although this is the project page; what each
                    // one means is set by the constant it is matched against below.
                    PROJ_MANAGER -> {
                        var orderDetails = false
                        var orderAdd = false
                        var orderToEngine = false
                        var orderLookProjDetails = false
                        var orderLookMaterialDetails = false
                        var orderLookWorkPlan = false
                        var orderLookWorkProcess = false
                        var orderLookProjTeam = false
                        var orderLookFeesPlan = false
                        var orderSelectWorkProj = false
                        var orderSelectMaterialProj = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                // To-engine is a direct child of the page, unlike the nested
                                // select and look flags below.
                                PROJ_TO_ENGINE -> orderToEngine = true
                                // The two select-plan flags are set only from children of
                                // PROJ_MANAGER_ADD, so they stay false whenever the add entry is
                                // missing.
                                PROJ_MANAGER_ADD -> {
                                    orderAdd = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            PROJ_MANAGER_SELECT_WORK_PROJ -> orderSelectWorkProj =
                                                true
                                            PROJ_MANAGER_SELECT_MATERIAL_PROJ -> orderSelectMaterialProj =
                                                true
                                        }
                                    }
                                }
                                // The six look flags are set only from children of PROJ_DETAILS.
                                PROJ_DETAILS -> {
                                    orderDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            PROJ_MANAGER_DETAILS_LOOK_WORK_PROCESS -> orderLookWorkProcess =
                                                true
                                            PROJ_MANAGER_DETAILS_LOOK_WORK_PROJ_DETAILS -> orderLookProjDetails =
                                                true
                                            PROJ_MANAGER_DETAILS_LOOK_MATERIAL_PROJ_DETAILS -> orderLookMaterialDetails =
                                                true
                                            PROJ_MANAGER_DETAILS_LOOK_WORK_PLAN -> orderLookWorkPlan =
                                                true
                                            PROJ_MANAGER_DETAILS_LOOK_PROJ_TEAM -> orderLookProjTeam =
                                                true
                                            PROJ_MANAGER_DETAILS_LOOK_BACK_FEES_PLAN -> orderLookFeesPlan =
                                                true
                                        }
                                    }
                                }
                            }
                        }
                        // The material-details look flag is passed before the work-plan-details
                        // one, and to-engine is passed last; keep this order matched to the
                        // listener's parameters.
                        projManagerBack?.invoke(
                            orderDetails,
                            orderAdd,
                            orderLookMaterialDetails,
                            orderLookProjDetails,
                            orderLookWorkPlan,
                            orderLookFeesPlan,
                            orderLookProjTeam,
                            orderLookWorkProcess,
                            orderSelectWorkProj,
                            orderSelectMaterialProj,
                            orderToEngine
                        )
                    }
                    // MATERIAL_SHOP and YUN_DISPLAY share this walk and report through
                    // materialShopBack.
                    MATERIAL_SHOP, YUN_DISPLAY -> {
                        var materialShopAddCar = false
                        var materialShopDetails = false
                        var materialShopDetailsCollect = false
                        var materialDetailsCar = false
                        var materialDetailsBuy = false
                        var materialShopCar = false
                        var materialDetailsAddCar = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                // The collect, buy, cart and add-to-cart flags for the details
                                // screen come only from children of MATERIAL_DETAILS.
                                MATERIAL_DETAILS -> {
                                    materialShopDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            MATERIAL_DETAILS_ADD_CAR -> materialDetailsAddCar =
                                                true
                                            MATERIAL_DETAILS_COLLECT -> materialShopDetailsCollect =
                                                true
                                            // MATERIAL_DETAILS_BUY sets
                                            // materialDetailsBuy, passed third.
                                            // MATERIAL_DETAILS_CAR sets
                                            // materialDetailsCar, passed fifth.
                                            MATERIAL_DETAILS_BUY -> materialDetailsBuy =
                                                true
                                            MATERIAL_DETAILS_CAR -> materialDetailsCar =
                                                true
                                        }
                                    }
                                }
                                // SHOP_CAR has the same text as MATERIAL_SHOP_CAR, so a cart entry
                                // directly under this page sets this flag. The same text under
                                // MATERIAL_DETAILS sets materialDetailsCar instead.
                                SHOP_CAR -> materialShopCar = true
                                MATERIAL_SHOP_ADD_CAR -> materialShopAddCar = true
                            }
                        }
                        // Example: a MATERIAL_DETAILS child with its own child
                        // MATERIAL_DETAILS_COLLECT, plus a direct SHOP_CAR child, gives (true,
                        // false, false, true, false, false, true).
                        materialShopBack?.invoke(
                            materialShopDetails,
                            materialDetailsAddCar,
                            materialDetailsBuy,
                            materialShopDetailsCollect,
                            materialDetailsCar,
                            materialShopAddCar,
                            materialShopCar
                        )
                    }
                    ENGINE_LIST -> {
                        var engineListDetails = false
                        var engineListDetailsCheckLook = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                // The check-look flag is set only under the details entry; a
                                // direct ENGINE_LIST_CHECK_LOOK child is ignored.
                                ENGINE_LIST_DETAILS -> {
                                    engineListDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            ENGINE_LIST_CHECK_LOOK -> engineListDetailsCheckLook =
                                                true
                                        }
                                    }
                                }
                            }
                        }
                        engineBack?.invoke(
                            engineListDetails, engineListDetailsCheckLook
                        )
                    }
                    // Dispatch and edit count only as children of CLUE_DETAILS.
                    CLUE_POOL_LIST -> {
                        var cluePoolListDetails = false
                        var cluePoolListDistribute = false
                        var cluePoolListEdit = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                CLUE_DETAILS -> {
                                    cluePoolListDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            ClUE_DISPATCH -> cluePoolListDistribute =
                                                true
                                            CLUE_EDIT -> cluePoolListEdit = true
                                        }
                                    }
                                }
                            }
                        }
                        cluePoolBack?.invoke(
                            cluePoolListDetails, cluePoolListDistribute, cluePoolListEdit
                        )
                    }
                    // Same walk as CLUE_POOL_LIST, repeated, and reported through the same
                    // cluePoolBack, so changes to one of the two branches have to be made in the
                    // other as well.
                    MY_CLUE_POOL -> {
                        var cluePoolListDetails = false
                        var cluePoolListDistribute = false
                        var cluePoolListEdit = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                CLUE_DETAILS -> {
                                    cluePoolListDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            ClUE_DISPATCH -> cluePoolListDistribute =
                                                true
                                            CLUE_EDIT -> cluePoolListEdit = true
                                        }
                                    }
                                }
                            }
                        }
                        cluePoolBack?.invoke(
                            cluePoolListDetails, cluePoolListDistribute, cluePoolListEdit
                        )
                    }
                    // All four customer-pool actions are direct children of the page.
                    CUS_SEA -> {
                        var cusSeaDistri = false
                        var cusSeaTransCus = false
                        var cusSeaLookRecode = false
                        var cusSeaRobCus = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                CUS_SEA_LOOK_TRANS_RECORD -> cusSeaLookRecode = true
                                CUS_SEA_TRANS_CUS -> cusSeaTransCus = true
                                CUS_SEA_DISTRIBUTE_CUS -> cusSeaDistri = true
                                CUS_SEA_ROB_CUS -> cusSeaRobCus = true
                            }
                        }
                        // Example: children CUS_SEA_ROB_CUS and CUS_SEA_LOOK_TRANS_RECORD give
                        // cusSeaBack(false, true, false, true).
                        cusSeaBack?.invoke(
                            cusSeaDistri, cusSeaRobCus, cusSeaTransCus, cusSeaLookRecode
                        )
                    }
                    // WRITE_FLLOW under CUSTOMER_DETAILS sets myCusDetailsNew; add-customer is a
                    // direct child of the page.
                    MY_CUS -> {
                        var myCusDetailsEdit = false
                        var myCusDetailsLook = false
                        var myCusDetailsNew = false
                        var myCusDetails = false
                        var myCusAddCus = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                CUSTOMER_DETAILS -> {
                                    myCusDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            WRITE_FLLOW -> myCusDetailsNew = true
                                            MY_CUS_EDIT_CUSTOMER -> myCusDetailsEdit = true
                                            MY_CUS_LOOK_OPTION_RECORD -> myCusDetailsLook = true
                                        }
                                    }
                                }
                                MY_CUS_ADD_CUS -> {
                                    myCusAddCus = true
                                }
                            }
                        }
                        // Example: CUSTOMER_DETAILS with child MY_CUS_EDIT_CUSTOMER gives
                        // myCusBack(true, false, false, true, false).
                        myCusBack?.invoke(
                            myCusDetails, myCusDetailsNew, myCusDetailsLook, myCusDetailsEdit, myCusAddCus
                        )
                    }
                    // Only ALL_CUS_LOOK_DETAILS as a direct child turns the single flag on.
                    ALL_CUS -> {
                        var allCusLookCustomer = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                ALL_CUS_LOOK_DETAILS -> {
                                    allCusLookCustomer = true
                                }
                            }
                        }
                        allCusBack?.invoke(
                            allCusLookCustomer
                        )
                    }
                    MY_TASK -> {
                        var myTaskWriteFollow = false//写跟进
                        var myTaskStart = false//开工
                        var myTaskFinhish = false//完工
                        var myTaskDistribute = false//分配
                        var myWroDetails = false//工单详情
                        var myRespondDetails = false//任务详情
                        var myRespondWriteFollow = false//写跟进
                        var myRespondFinhish = false//完工
                        var myRespondStart = false//开工
                        // Neither MY_RESPONSE_TASK nor MY_DISTRIBUTE_TASK sets a flag of its own;
                        // only their children do. WRITE_FLLOW, MY_TASK_START and MY_TASK_FINISH
                        // set different flags depending on which of the two parents they sit
                        // under.
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                MY_RESPONSE_TASK -> {
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            MY_RESPONSE_TASK_DETAILS -> myRespondDetails = true
                                            WRITE_FLLOW -> myRespondWriteFollow = true
                                            MY_TASK_START -> myRespondStart = true
                                            MY_TASK_FINISH -> myRespondFinhish = true
                                        }
                                    }
                                }
                                MY_DISTRIBUTE_TASK -> {
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            MY_DISTRIBUTE_TASK_DETAILS -> myWroDetails = true
                                            MY_DISTRIBUTE_TASK_DISTRIBUTE -> myTaskDistribute = true
                                            WRITE_FLLOW -> myTaskWriteFollow = true
                                            MY_TASK_START -> myTaskStart = true
                                            MY_TASK_FINISH -> myTaskFinhish = true
                                        }
                                    }
                                }
                            }
                        }
                        // Example: MY_DISTRIBUTE_TASK with child MY_TASK_START and
                        // MY_RESPONSE_TASK with child MY_TASK_FINISH give (false, true, false,
                        // false, false, false, false, true, false).
                        myTask?.invoke(
                            myRespondStart,
                            myRespondFinhish,
                            myWroDetails,
                            myRespondDetails,
                            myRespondWriteFollow,
                            myTaskDistribute,
                            myTaskWriteFollow,
                            myTaskStart,
                            myTaskFinhish
                        )
                    }
                    MY_ENGNIE -> {
                        var myEngnieDetails = false
                        var myEngnieDetailsNew = false
                        var myEngnieDetailsWriteFollow = false
                        var myEngnieDetailsFinish = false
                        var myEngnieDetailsStart = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                // Write-follow and check-look count only under the details entry.
                                MY_ENGNIE_DETAILS -> {
                                    myEngnieDetails = true
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            WRITE_FLLOW -> myEngnieDetailsWriteFollow = true
                                            MY_ENGNIE_CHECK_LOOK -> myEngnieDetailsNew = true
                                        }
                                    }
                                }
                                // Start and finish are direct children of the page, not of its
                                // details entry.
                                MY_TASK_START -> myEngnieDetailsStart = true
                                MY_TASK_FINISH -> myEngnieDetailsFinish = true
                            }
                        }
                        // Example: direct children MY_TASK_START and MY_ENGNIE_DETAILS, with no
                        // children under details, give (true, false, true, false, false).
                        myEngineBack?.invoke(
                            myEngnieDetailsStart,
                            myEngnieDetailsFinish,
                            myEngnieDetails,
                            myEngnieDetailsWriteFollow,
                            myEngnieDetailsNew
                        )
                    }
                    MY_WORK_ORDER -> {
                        var myWorkDetails = false
                        var myWorkDetailsWriteFollow = false
                        var myWorkDetailsFinish = false
                        var myWorkDetailsStart = false
                        appBean.children?.forEach {
                            // Every flag here comes from a direct child; the details entry's own
                            // children are not examined.
                            when (it.menu_name) {
                                MY_WORK_ORDER_DETAILS -> {
                                    myWorkDetails = true
                                }
                                WRITE_FLLOW -> myWorkDetailsWriteFollow = true
                                MY_TASK_START -> myWorkDetailsStart = true
                                MY_TASK_FINISH -> myWorkDetailsFinish = true
                            }
                        }
                        // Example: children MY_WORK_ORDER_DETAILS and WRITE_FLLOW give (false,
                        // false, true, true).
                        myWorkOrderBack?.invoke(
                            myWorkDetailsStart,
                            myWorkDetailsFinish,
                            myWorkDetails,
                            myWorkDetailsWriteFollow
                        )
                    }
                    ADDRESS_BOOK -> {
                        var addressBookAdd = false
                        var addressBookCall = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                ADDRESS_BOOK_ADD -> addressBookAdd = true
                                ADDRESS_BOOK_CALL -> addressBookCall = true
                            }
                        }
                        // Both flags come from direct children of the page.
                        adresBookBack?.invoke(addressBookAdd, addressBookCall)
                    }
                    SHARE_CUS -> {
                        var shareCusSure = false
                        var shareCusReject = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                SHARE_CUS_REJECT -> shareCusReject = true
                                SHARE_CUS_SURE -> shareCusSure = true
                            }
                        }
                        // Example: a SHARE_CUS_SURE child alone gives shareCusBack(false, true).
                        shareCusBack?.invoke(shareCusReject, shareCusSure)
                    }
                    // Same walk and listener as PERSON_WALLET, so the listener cannot tell from
                    // its arguments which wallet page matched.
                    PUBLIC_WALLET -> {
                        var walletToCash = false
                        var walletRecharge = false
                        var walletSetting = false
                        var walletBill = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                WALLET_TO_CASH -> walletToCash = true
                                WALLET_SETTING -> walletSetting = true
                                WALLET_BILL -> walletBill = true
                                WALLET_RECHARGE -> walletRecharge = true
                            }
                        }
                        walletBack?.invoke(
                            walletToCash, walletBill, walletRecharge, walletSetting
                        )
                    }
                    PROJ_SHOP -> {
                        var shopDetailsCollect = false
                        var shopDetailsList = false
                        var shopDetailsShare = false
                        var shopVr = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                // The details entry sets no flag of its own; only its collect,
                                // list and share children do.
                                PROJ_SHOP_DETAILS -> {
                                    it.children?.forEach {
                                        when (it.menu_name) {
                                            PROJ_DETAILS_COLLECT -> shopDetailsCollect = true
                                            PROJ_DETAILS_LIST -> shopDetailsList = true
                                            PROJ_DETAILS_SHARE -> shopDetailsShare = true
                                        }
                                    }
                                }
                                PROJ_SHOP_VR -> shopVr = true
                            }
                        }
                        // Example: a PROJ_SHOP_VR child plus PROJ_SHOP_DETAILS with child
                        // PROJ_DETAILS_SHARE give (true, false, false, true).
                        projShopBack?.invoke(
                            shopVr,
                            shopDetailsCollect,
                            shopDetailsList,
                            shopDetailsShare
                        )
                    }
                    GOODS_MANAGER -> {
                        var checkGoodsManagerOnline = false
                        var checkGoodsManagerOffline = false
                        var checkGoodsManagerLookDetailse = false

                        appBean.children?.forEach {
                            when (it.menu_name) {
                                GOODS_MANAGER_ONLINE ->
                                    checkGoodsManagerOnline = true
                                GOODS_MANAGER_OFFLINE ->
                                    checkGoodsManagerOffline = true
                                GOODS_MANAGER_LOOK_DETAILS ->
                                    checkGoodsManagerLookDetailse = true
                            }
                        }
                        // Look-details is passed first although it is matched last; order: look
                        // details, online, offline.
                        goodsManagerBack?.invoke(
                            checkGoodsManagerLookDetailse,
                            checkGoodsManagerOnline,
                            checkGoodsManagerOffline
                        )
                    }
                    GUIDE_BUY -> {
                        var checkGiudeBuyAddProj = false
                        appBean.children?.forEach {
                            when (it.menu_name) {
                                GUIDE_BUY_ADD_PROJ ->
                                    checkGiudeBuyAddProj = true

                            }
                        }
                        // True only when GUIDE_BUY_ADD_PROJ is a direct child of the GUIDE_BUY
                        // entry.
                        guideBuyBack?.invoke(
                            checkGiudeBuyAddProj
                        )

                    }
                }
            }
        }
    }
}
