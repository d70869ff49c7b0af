/*
 * Drives a screen where the user confirms payment of an order by choosing among payment channels
 * loaded from the presenter. Startup is a chain: initView asks for wallet status,
 * sucessWalletStatus stores the two account flags and requests the channel list, and sucessPayData
 * fills the channel adapter and records the offer amount used for fee math. Choosing a channel
 * sets payWay, the channel ids and tradeChannel, shows the proof-photo group for channel "8", and
 * recomputes the service-fee note. The confirm button then either opens the password sheet for
 * wallet-style channels once checkWallet passes, or uploads the single proof photo and submits it;
 * recharge or payment events from EventBus restart the status chain.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PhotoSelectAdapter
import com.tallafen.banmacang.adapter.SurePayAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CheckWalletStatusBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean
import com.tallafen.banmacang.bean.ReceiveWaysData
import com.tallafen.banmacang.bean.WalletPayPostBean
import com.tallafen.banmacang.contract.ApplyPayContract
import com.tallafen.banmacang.presenter.ApplyPayPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.BigDecimalUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.HttpSHA1
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.ClearEditText
import com.tallafen.banmacang.widget.CustomVerifiedDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.cpcn.cpcn_pay_sdk.CPCNPay
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.entity.LocalMedia
import com.password.keybord.PayPasswordBottomSheet
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the view side of ApplyPayContract and receives picked photos through
 * PhotoResultCallback, which initView registers by assigning photoResultCallback.
 */
class ApplyPayActivity : BaseTitleActivity<ApplyPayContract.ApplyPayPresenter>(), ApplyPayContract.ApplyPayView<ApplyPayContract.ApplyPayPresenter>,
    BaseActivity.PhotoResultCallback {

    companion object {
        /**
         * The extra keys written here must match the ones read in initView; PAGE_TYPE falls back
         * to 1 there when it is absent.
         */
        fun intentActivity(context: Context, orderId: String?, cusName: String?, shouldPay: String, hadPay: String, pageType: Int): Intent {
            val intent = Intent(context, ApplyPayActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("CUSTOMER_NAME", cusName)
            intent.putExtra("SHOULD_PAY", shouldPay)
            intent.putExtra("HAD_MONEY", hadPay)
            intent.putExtra("PAGE_TYPE", pageType)
            return intent
        }
    }

    /**
     * Filled from ORDER_ID in initView and sent with every presenter call; it is empty when the
     * extra is missing.
     */
    private var orderId = ""
    private var receiveMoneyRangBean: ReceiveMoneyRangBean? = null
    /**
     * Becomes true on the first channel selection and is never reset, so later button enabling
     * only depends on a channel having been chosen once.
     */
    private var isPayWay = false


    private val mAdapter by lazy {
        PhotoSelectAdapter(this)
    }

    private val payWayAdapter by lazy {
        SurePayAdapter(this)
    }
    private val ossUpPicsUtils by lazy {
        OssUpPicsUtils(this)
    }

    /**
     * Holds at most one proof photo, since both the adapter and config cap selection at 1;
     * onPhotoSuccess replaces it as a whole.
     */
    private val photoList = ArrayList<PhotoSelectModel>()
    private val bottomDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this)
    }

    private val payWayData = ArrayList<ReceiveWaysData>()

    /**
     * Set from the selected channel row and passed to walletPay; it is empty until a channel is
     * picked.
     */
    private var payChannelId = ""
    private var channelId = ""
    /**
     * Copy of channel_name_id only for 7, 6, 9 and 10, otherwise empty; sucessWalletPay branches
     * on it to pick the follow-up after a wallet payment.
     */
    private var tradeChannel = ""
    /**
     * The selected channel_name_id, which the confirm click listener dispatches on; while it is
     * empty, or for any id not listed there, a click does nothing.
     */
    private var payWay = ""
    /**
     * Fee text shown in tv_fees_mark; it keeps the last computed value across selections whose
     * is_charge is not "1".
     */
    private var postFees = ""
    private var fees: Double = 0.0
    /**
     * Order amount from sucessPayData, used as the base for percentage and ladder fees; it is
     * empty before that callback arrives.
     */
    private var offerAmount = ""
    /**
     * Account flags from sucessWalletStatus; a value of "0" in either one makes checkWallet block
     * a password payment.
     */
    private var downAccountStatus = ""
    private var upAccountStatus = ""
    /**
     * Wallet and account details from sucessPayData, forwarded to RechargeActivity and
     * BindingSucessActivity.
     */
    private var walletType = ""
    private var walletId = ""
    private var reservedPhone = ""
    private var accountName = ""

    /**
     * Picker settings shared by the camera and album launches: a square aspect ratio and at most
     * one image.
     */
    private val config = PictureSelectorConfig.Builder()
            .setAspectRatioX(1)
            .setAspectRatioY(1)
            .setMaxSelectNum(1)
            .create()
    private val payPasswordBottomSheet by lazy {
        PayPasswordBottomSheet(this)
    }
    /**
     * Read once, lazily; showAuthDialog compares it with "member" to choose the dialog content.
     */
    private val roleString by lazy {
        SharePreferencesUtil.getString(this, "USER_ROLE")
    }
    private val customVerifiedDialog by lazy {
        CustomVerifiedDialog(this)
    }

    /**
     * Read once, lazily; isAddInfo combines this and hasOldPublicAccount into the mode passed to
     * the verify dialog.
     */
    private val hasOldPersonalAccount by lazy {
        SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY")
    }

    private val hasOldPublicAccount by lazy {
        SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY")
    }

    /**
     * Reads the launch extras, wires both lists and starts the wallet status request. The
     * presenter must be assigned before checkWalletStatus, because the result callbacks chain
     * further presenter calls.
     */
    override fun initView() {
        val pageType = intent.getIntExtra("PAGE_TYPE", 1)
        // Registered before check runs, so the recharge flag it reports reaches
        // payWayAdapter.isRecharge; the other flags are ignored.
        ApplicationPermissionUtils.setOrderBack { isBuy, isFactory, isCreate, isRecharge, isSell -> payWayAdapter.isRecharge = isRecharge }
        // A PAGE_TYPE of 1, which is also the default, checks the first scope; any other value
        // checks the second.
        if (pageType == 1) {
            ApplicationPermissionUtils.check("采购订单")
        } else {
            ApplicationPermissionUtils.check("我的采购")
        }

        setTitleMainBackground(R.color.cl_FFFFFF)
        findViewById<TextView>(R.id.tv_sure).text = getString(R.string.sure_pay)
        setHeadTitle(getString(R.string.sure_pay))
        // Clears the fee note until a charging channel is selected.
        findViewById<TextView>(R.id.tv_fees_mark).text = ""
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        val cusName = intent.getStringExtra("CUSTOMER_NAME") ?: ""
        val shouldPay = intent.getStringExtra("SHOULD_PAY") ?: ""
        val hadPay = intent.getStringExtra("HAD_MONEY") ?: ""
        findViewById<TextView>(R.id.tv_unit).text = cusName
        findViewById<TextView>(R.id.tv_should).text = shouldPay
        findViewById<TextView>(R.id.tv_had_pay).text = "已付款：¥${hadPay ?: ""}"
        // Routes picker results from the base class back to onPhotoSuccess.
        photoResultCallback = this
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(this@ApplyPayActivity, 3)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        // Keeps the grid in line with the one-image cap in config.
        mAdapter.setSelectMax(1)
        findViewById<RecyclerView>(R.id.rv_pay_way_list).apply {
            adapter = payWayAdapter
            layoutManager = LinearLayoutManager(this@ApplyPayActivity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }


        presenter = ApplyPayPresenter(this)
        // First step of the startup chain; sucessWalletStatus continues it.
        presenter.checkWalletStatus(orderId)
    }

    override fun initListener() {
        super.initListener()
        // Position 0 asks to add a photo, and position 1 re-evaluates the confirm button from the
        // current size of photoList.
        mAdapter.onAddPick { position, _ ->
            when (position) {
                0 -> {
                    // Passes the slots left under the cap of one: 1 with no photo, 0 once a photo
                    // is held.
                    showBottomDialog(1 - photoList.size)
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_sure).isClickable = photoList.size != 0
                    findViewById<TextView>(R.id.tv_sure).isSelected = photoList.size != 0
                }
            }

        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            when {
                // These channels pay through the password sheet. When checkWallet returns true it
                // has already shown a toast or the verify dialog, so the sheet stays closed.
                payWay == "7" || payWay == "6" || payWay == "9" || payWay == "10" -> {
                    if (checkWallet()) return@setOnClickListener
                    payPasswordBottomSheet.show()
                }
                payWay == "8" -> {
                    // Channel 8 needs a proof image before anything is uploaded.
                    if (photoList.size == 0) {
                        showToast(getString(R.string.up_pay_proof))
                        return@setOnClickListener
                    }

                    // Uploads the local paths; ossFinish receives the list of upload results, and
                    // only its first element is sent as the proof.
                    ossUpPicsUtils.upOssStart(photoList.map {
                        it.imagePath
                    })
                    ossUpPicsUtils.ossFinish {
                        // An empty result list is treated as a failed upload, and nothing is
                        // submitted.
                        if (it.size == 0) {
                            showToast("图片上传失败请更换图片，重新上传")
                            return@ossFinish
                        }
                        val mark = findViewById<ClearEditText>(R.id.et_mark).text.toString()
                        // Submits the order id, the trimmed remark and the uploaded proof, with
                        // the remaining fields null.
                        presenter.surePay(CreatBillPostBean(orderId, null, null, mark.trim(), it[0], null))
                    }

                }
            }

        }
        // Runs when the password is fully entered. The password is hashed with HttpSHA1 before it
        // is sent, and the outcome returns through sucessWalletPay or errorWalletPay.
        payPasswordBottomSheet.setPasswordPayFullListener {
            val mark = findViewById<ClearEditText>(R.id.et_mark).text.toString()
            presenter.walletPay(WalletPayPostBean("4", "2", payChannelId, channelId, orderId, mark.trim(), HttpSHA1.getSha1(it), tradeChannel))
        }
        // Position 0 selects a channel, 1 shows its fee rules in a dialog, and 2 opens recharge.
        payWayAdapter.payWayCallBack { position, receiveWaysData ->
            when (position) {
                0 -> {
                    isPayWay = true
                    payWay = receiveWaysData.channel_name_id
                    payChannelId = receiveWaysData.pay_channel_id
                    channelId = receiveWaysData.channel_id
                    // Channel 8 needs a proof photo, so the button is enabled only when one is
                    // held; every other channel enables it at once.
                    if (receiveWaysData.channel_name_id == "8") {
                        findViewById<TextView>(R.id.tv_sure).isClickable = photoList.size != 0
                        findViewById<TextView>(R.id.tv_sure).isSelected = photoList.size != 0
                    } else {
                        findViewById<TextView>(R.id.tv_sure).isClickable = isPayWay
                        findViewById<TextView>(R.id.tv_sure).isSelected = isPayWay
                    }
                    // Ids outside 6, 7, 9 and 10 clear tradeChannel, so sucessWalletPay takes its
                    // else path for them.
                    tradeChannel = when (receiveWaysData.channel_name_id) {
                        "7" -> "7"
                        "6" -> "6"
                        "9" -> "9"
                        "10" -> "10"
                        else -> ""
                    }

                    // The photo and remark group is shown only for the proof-based channel.
                    findViewById<Group>(R.id.group).visibility = if (receiveWaysData.channel_name_id == "8") View.VISIBLE else View.GONE
                    // Fees are recomputed only when is_charge is "1". Otherwise postFees keeps
                    // whatever an earlier selection set, and the note is hidden below.
                    if (receiveWaysData.is_charge == "1") {
                        // charge_method 1 uses the row's own money_value, and any other method
                        // takes it from ladder_value. charge_type 1 treats the value as a flat
                        // amount; any other type treats it as a percentage rate.
                        if (receiveWaysData.charge_method == "1") {
                            if (receiveWaysData.charge_type == "1") {
                                postFees = receiveWaysData.money_value
                            } else {
                                // Percentage fee: offerAmount and the rate go through
                                // getMultiplyMoneyDouble, the result is divided by 100 and then
                                // floored by subFloorString; for example, a product of 600 gives
                                // 6.0.
                                fees = BigDecimalUtils.subFloorString(BigDecimalUtils.getMultiplyMoneyDouble(offerAmount, receiveWaysData.money_value) / 100)
                                // Clamps with the lower bound tested first. With lower 10 and
                                // upper 50, a fee of 6 posts "10", 80 posts "50" and 20 posts the
                                // floored 20 as text. If lower exceeds upper, the lower bound
                                // wins.
                                postFees = when {
                                    fees <= StringUtil.checkStringBlankDouble(receiveWaysData.lower_charge) -> {
                                        receiveWaysData.lower_charge
                                    }
                                    fees >= StringUtil.checkStringBlankDouble(receiveWaysData.upper_charge) -> {
                                        // an upper charge of 0 means there is no cap
                                        if (StringUtil.checkStringBlankDouble(receiveWaysData.upper_charge) == 0.0) {
                                            BigDecimalUtils.subFloorString(fees).toString()
                                        } else {
                                            receiveWaysData.upper_charge
                                        }
                                    }
                                    else -> BigDecimalUtils.subFloorString(fees).toString()
                                }
                            }

                        } else {
                            // Picks the tier whose range holds offerAmount, with the lower bound
                            // inclusive, the upper bound exclusive, and an upper of -1 skipping
                            // the upper test. Later matches overwrite earlier ones, and no match
                            // leaves money empty. For example, tiers 0–1000 at 5 and 1000–(-1) at
                            // 3 with an offer of 1500 give "3".
                            var money = ""
                            receiveWaysData.ladder_value.forEach {
                                if (StringUtil.checkStringBlankDouble(offerAmount) >= StringUtil.checkStringBlankDouble(it.lower_money) &&
                                        (StringUtil.checkStringBlankDouble(it.upper_money) == -1.0 || StringUtil.checkStringBlankDouble(offerAmount) < StringUtil.checkStringBlankDouble(it.upper_money))) {
                                    money = it.money_value
                                }
                            }
                            if (receiveWaysData.charge_type == "1") {
                                postFees = money
                            } else {
                                // Same percentage and clamping as the per-transaction branch, with
                                // the tier value as the rate.
                                fees = BigDecimalUtils.subFloorString(BigDecimalUtils.getMultiplyMoneyDouble(offerAmount, money) / 100)
                                postFees = when {
                                    fees <= StringUtil.checkStringBlankDouble(receiveWaysData.lower_charge) -> {
                                        receiveWaysData.lower_charge
                                    }
                                    fees >= StringUtil.checkStringBlankDouble(receiveWaysData.upper_charge) -> {
                                        // an upper charge of 0 means there is no cap
                                        if (StringUtil.checkStringBlankDouble(receiveWaysData.upper_charge) == 0.0) {
                                            BigDecimalUtils.subFloorString(fees).toString()
                                        } else {
                                            receiveWaysData.upper_charge
                                        }
                                    }
                                    else -> BigDecimalUtils.subFloorString(fees).toString()
                                }
                            }

                        }

                    }
                    // The note text is rebuilt on every selection but shown only when is_charge is
                    // "1".
                    findViewById<TextView>(R.id.tv_fees_mark).text = "服务费¥${StringUtil.subMoneyString(postFees)}，一笔订单收一次，服务费账单会自动生成并从账户自动划走，本次付款不涉及服务费"
                    findViewById<TextView>(R.id.tv_fees_mark).visibility = if (receiveWaysData.is_charge == "1") View.VISIBLE else View.GONE
                }
                1 -> {
                    // Builds a read-only description of the fee rule for the dialog, following the
                    // same charge_method and charge_type branches used to compute postFees.
                    val payWayContentStr = if (receiveWaysData.charge_method == "1") "按笔收费,\n" else "按金额阶段收费,\n"
                    val chargeContent = buildString {
                        append(payWayContentStr)
                        if (receiveWaysData.charge_method == "1") {
                            receiveWaysData.apply {
                                if (charge_type == "1") {
                                    append("每笔收服务费${receiveWaysData.money_value}元")
                                } else if (StringUtil.checkStringBlankDouble(lower_charge) == 0.0 && StringUtil.checkStringBlankDouble(upper_charge) == 0.0) {
                                    append("每笔收交易金额的${money_value}%")
                                } else if (StringUtil.checkStringBlankDouble(upper_charge) == 0.0) {
                                    append("每笔收交易金额的${money_value}%，最低收${lower_charge}元")
                                } else if (StringUtil.checkStringBlankDouble(lower_charge) == 0.0) {
                                    append("每笔收交易金额的${money_value}%，最高收${upper_charge}元封顶")
                                } else {
                                    append("每笔收交易金额的${money_value}%，最低收${lower_charge}元，最高收${upper_charge}元封顶")
                                }
                            }

                        } else {
                            // One line per tier: the lower bound with ≤N, then <upper unless upper
                            // is -1, then either the flat amount in yuan or N times the rate as a
                            // percentage.
                            receiveWaysData.ladder_value?.forEach {
                                append("${it.lower_money}≤N${
                                    if (StringUtil.checkStringBlankDouble(it.upper_money) == -1.0) {
                                        ""
                                    } else {
                                        "<${it.upper_money}"
                                    }
                                }收    ${
                                    if (receiveWaysData.charge_type == "1") {
                                        it.money_value
                                    } else {
                                        "N*${StringUtil.checkStringBlankDouble(it.money_value)}"
                                    }
                                }${
                                    if (receiveWaysData.charge_type == "1") {
                                        "元"
                                    } else {
                                        "%"
                                    }
                                }\n")
                            }

                            // After the tiers, a bounds line is added using the same zero rules as
                            // the per-transaction text.
                            if (StringUtil.checkStringBlankDouble(receiveWaysData.lower_charge) == 0.0 && StringUtil.checkStringBlankDouble(receiveWaysData.upper_charge) == 0.0) {
                                append("")
                            } else {
                                if (StringUtil.checkStringBlankDouble(receiveWaysData.upper_charge) == 0.0) {
                                    append("最低收${receiveWaysData.lower_charge}元")
                                } else if (StringUtil.checkStringBlankDouble(receiveWaysData.lower_charge) == 0.0) {
                                    append("最高收${receiveWaysData.upper_charge}元封顶")
                                } else {
                                    append("最低收${receiveWaysData.lower_charge}元，最高收${receiveWaysData.upper_charge}元封顶")
                                }
                            }
                        }

                    }

                    // The close callback is empty, so the dialog only informs and changes no
                    // state.
                    DialogUtils.showWalletDialog(this, "温馨提示", chargeContent,"我了解了"){

                    }
                }
                2 -> {
                    // A finished recharge posts RECHARGE_SUCESS, which onEvent turns into a
                    // refresh of status and channels.
                    RechargeActivity.intentActivity(this, walletType, walletId, "FROM_ORDER_PAY   ", accountName, reservedPhone)
                }
            }
        }

    }


    /**
     * Replaces the held photos with the picker result, using the compressed path when compression
     * ran; a null list leaves photoList empty.
     */
    override fun onPhotoSuccess(photoData: MutableList<LocalMedia>?) {
        photoList.clear()
        photoData?.forEach{
            photoList.add(PhotoSelectModel(if (it.isCompressed) it.compressPath else it.path, false, ""))
        }
        mAdapter.setData(photoList)
        // Here the button depends only on whether a channel has already been chosen.
        findViewById<TextView>(R.id.tv_sure).isClickable = isPayWay
        findViewById<TextView>(R.id.tv_sure).isSelected = isPayWay
    }


    /**
     * Ends the screen with RESULT_OK after the presenter reports a successful proof-based payment.
     */
    override fun sucessPay() {
        showToast(getString(R.string.sure_sucess))
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Stores the wallet details and the offer amount, shows bill_confirm on the label and the
     * button, and fills the channel list.
     */
    override fun sucessPayData(receiveMoneyRangBean: ReceiveMoneyRangBean?) {
        this.receiveMoneyRangBean = receiveMoneyRangBean
        offerAmount = receiveMoneyRangBean?.data?.offer_amount ?: ""
        walletId = receiveMoneyRangBean?.data?.wallet_id ?: ""
        walletType = receiveMoneyRangBean?.data?.wallet_type ?: ""
        accountName = receiveMoneyRangBean?.data?.account_name ?: ""
        reservedPhone = receiveMoneyRangBean?.data?.reserved_phone ?: ""
        // Missing amounts fall back to "0.00", so the labels and the comparison below still have
        // values.
        val billConfirm = receiveMoneyRangBean?.data?.bill_confirm ?: "0.00"
        findViewById<TextView>(R.id.tv_actual).text = "¥$billConfirm"
        findViewById<TextView>(R.id.tv_sure).text = "确认付款(¥${billConfirm})"
        val balanceAccount = receiveMoneyRangBean?.data?.balance_account ?: "0.00"
        // isToCharge is true when the balance is below the bill; for example, a balance of 50.00
        // and a bill of 80.00 give true.
        payWayAdapter.isToCharge = StringUtil.checkStringBlankDouble(balanceAccount) < StringUtil.checkStringBlankDouble(billConfirm)
        val receiveRang = receiveMoneyRangBean?.data?.charge
        payWayAdapter.billAmount = balanceAccount
        receiveRang?.forEach {
            // Gives each channel row an icon by channel_name_id; unknown ids get 0.
            val rangeImg = when (it.channel_name_id) {
                "7" -> {
                    R.mipmap.recharge_residual
                }
                "6" -> {
                    R.mipmap.recharge_offline
                }
                "9" -> {
                    R.mipmap.recharge_wechat_pay
                }
                "10" -> {
                    R.mipmap.recharge_alipay_pay
                }
                "8" -> {
                    R.mipmap.recharge_bankcard
                }
                else -> {
                    0
                }

            }
            it.imgRes = rangeImg
        }
        payWayAdapter.setDataList(receiveRang)

    }

    /**
     * Requests the channel list first and then records the account flags, counting missing flags
     * as "0".
     */
    override fun sucessWalletStatus(checkWalletStatusBean: CheckWalletStatusBean?) {
        presenter.receiveMoneyRang(orderId)
        downAccountStatus = checkWalletStatusBean?.data?.wallet ?: "0"
        upAccountStatus = checkWalletStatusBean?.data?.superior_wallet ?: "0"
        // isOpen needs both flags to be "1". The status text prefers the upper-account message
        // when both are "0", and is left unchanged when neither is.
        payWayAdapter.isOpen = downAccountStatus == "1" && upAccountStatus == "1"
        if (upAccountStatus == "0") {
            payWayAdapter.accountStatusTxt = getString(R.string.up_account_is_not_open)
        } else if (downAccountStatus == "0") {
            payWayAdapter.accountStatusTxt = getString(R.string.account_is_not_open)
        }
    }

    /**
     * For tradeChannel 9 or 10, authCode goes to the CPCNPay SDK and the screen returns RESULT_OK
     * with THIRD_PAY_KEY. Any other value opens the success page without setting a result. Every
     * path closes the screen.
     */
    override fun sucessWalletPay(authCode: String) {
        payPasswordBottomSheet.dismiss()
        if (tradeChannel == "9") {
            CPCNPay.weixinPay(this, "YOUR_WECHAT_APP_ID", authCode)
            val intent = Intent()
            intent.putExtra("THIRD_PAY_KEY", "THIRD_PAY_KEY")
            setResult(Activity.RESULT_OK, intent)
        } else if (tradeChannel == "10") {
            CPCNPay.zhifubaoPay(this, authCode) {

            }
            val intent = Intent()
            intent.putExtra("THIRD_PAY_KEY", "THIRD_PAY_KEY")
            setResult(Activity.RESULT_OK, intent)
        } else {
            BindingSucessActivity.intentActivity(this, "PAY_SUCESS", orderId, null, null, null, null, null, accountName, reservedPhone)

        }
        finish()

    }

    /**
     * Leaves the sheet open and shows the error message in it, so the user can enter the password
     * again.
     */
    override fun errorWalletPay(msg: String) {
        payPasswordBottomSheet.setPayErrorText(true, msg)
    }

    /**
     * Inflates the chooser layout on each call and sets it on the single lazily created dialog.
     * maxSize caps album picks, while the camera path takes one shot.
     */
    private fun showBottomDialog(maxSize: Int) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_select, null)

        // Outside touches do not close the dialog; only its three buttons do.
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.setContentView(dialogView)
        val tvCamera = dialogView.findViewById<TextView>(R.id.tv_camera)
        val tvPhoto = dialogView.findViewById<TextView>(R.id.tv_photo)
        val tvCancle = dialogView.findViewById<TextView>(R.id.tv_cancle)
        tvCamera.setOnClickListener {
            PictureSelectorManager(config).startCameraPicture(this)
            bottomDialog.dismiss()
        }
        tvPhoto.setOnClickListener {
            PictureSelectorManager(config).startPhotoAlbum(this, maxSize)
            bottomDialog.dismiss()
        }
        tvCancle.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
    }


    override fun setContentView(): Int {
        return R.layout.activity_apply_pay
    }

    /**
     * Returning true registers the activity with EventBus, so onEvent receives posted strings.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }

    /**
     * O2O_PAY_SUCESS and RECHARGE_SUCESS restart the wallet-status chain, so balances and channels
     * are refreshed. VERIFIED_RESULT_EVENT closes both the dialog and the screen. Other strings
     * are ignored.
     */
    @Subscribe
    fun onEvent(msg: String) {
        when (msg) {
            "O2O_PAY_SUCESS", "RECHARGE_SUCESS" -> {
                presenter.checkWalletStatus(orderId)
            }
            "VERIFIED_RESULT_EVENT" -> {
                customVerifiedDialog.dismiss()
                finish()
            }

        }
    }

    /**
     * Only configures the verify dialog; checkWallet shows it later.
     */
    override fun initData() {
        showAuthDialog()
    }

    /**
     * The member role gets content 0 with a false flag; any other role, including an empty one,
     * gets content 1 with a true flag. Callback types: 0 calls singleLogin, 1 opens personal auth,
     * 2 dismisses the dialog, and 3 opens company auth.
     */
    private fun showAuthDialog() {
        if (roleString == "member") {
            customVerifiedDialog.setManagerContent(0)
            customVerifiedDialog.setManagerView(false, isAddInfo)
        } else {
            customVerifiedDialog.setManagerContent(1)
            customVerifiedDialog.setManagerView(true, isAddInfo)
        }
        customVerifiedDialog.setVerifiedCallBack(object : CustomVerifiedDialog.OnVerifiedCallBack {
            override fun onVerifiedCallBack(verifiedType: Int) {
                when (verifiedType) {
                    0 -> {
                        singleLogin()
                    }
                    1 -> {
                        PersonalAuthActivity.intentActivity(mContext)
                    }
                    2 -> {
                        customVerifiedDialog.dismiss()
                    }
                    3 -> {
                        CompanyAuthActivity.intentActivity(mContext)
                    }
                }
            }
        })
    }

    /**
     * Returns true when payment must stop. The upper flag is checked first: when it is "0" a
     * centered toast is shown; otherwise a lower flag of "0" opens the verify dialog.
     */
    private fun checkWallet(): Boolean {
        if (upAccountStatus == "0") {
            ToastUtils.showCenter(this, getString(R.string.up_account_is_not_open))
            return true
        } else if (downAccountStatus == "0") {
            customVerifiedDialog.show()
            return true
        }
        return false
    }

    /**
     * Maps the two stored flags to a mode: both 1 gives 0, only public gives 1, only personal
     * gives 2, and anything else, such as both 0 or other values, gives 3. It is evaluated on each
     * read.
     */
    private val isAddInfo: Int get() {
        return when {
            hasOldPersonalAccount == 1 && hasOldPublicAccount == 1 -> {
                0
            }
            hasOldPersonalAccount == 0 && hasOldPublicAccount == 1 -> {
                1
            }
            hasOldPersonalAccount == 1 && hasOldPublicAccount == 0 -> {
                2
            }
            else -> {
                3
            }
        }
    }
}
