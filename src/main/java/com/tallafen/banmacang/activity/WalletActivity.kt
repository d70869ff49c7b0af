/*
 * Shows one company wallet, public when WALLET_TYPE is "1" and private otherwise, with its
 * balances and a short list of recent bills. initData reads the wallet type, applies
 * permission-driven button visibility, creates the presenter and calls onRefresh, which asks
 * WalletPresenter for both the wallet summary and the first bill page. The presenter answers
 * through sucessData and sucessListData, which fill the fields and views. The status, id and
 * account fields set there gate every later navigation through checkWallet. EventBus string
 * messages from other screens trigger a refresh or close this one.
 */
package com.tallafen.banmacang.activity

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.WalletAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BillListBean
import com.tallafen.banmacang.bean.WalletBean
import com.tallafen.banmacang.contract.WalletContract
import com.tallafen.banmacang.presenter.WalletPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.CustomVerifiedDialog

import org.greenrobot.eventbus.Subscribe

/**
 * 钱包界面
 */
class WalletActivity : BaseTitleActivity<WalletContract.WalletPresenter>(), WalletContract.WalletView<WalletContract.WalletPresenter>{

    /**
     * Set only by the permission callback in initData. Until it fires, taps on the total amount
     * and on bill items do nothing.
     */
    private var isDetails = false // 能否查看详情
    /**
     * "1" selects the public status in checkWallet and "2" the personal one. Any other value,
     * including "" when the extra is missing, is never blocked there.
     */
    private var walletType = "" // 钱包类型

    private var walletId = "" // 钱包id
    private var accountName = "" // 持卡人名字
    private var reservedPhone = "" // 预留手机号

    // adapter
    private val mAdapter by lazy { WalletAdapter(this) }

    // 可提现金额
    private var withDrawAmount = ""
    /**
     * "0" sends a withdraw tap to password setup. "1" is passed on as true to MoneyToCashActivity.
     */
    private var hasPassWord = "" // 是否有提现密码
    private var hasWithDrawCard = "" // 是否有默认银行卡
    private val roleString by lazy { SharePreferencesUtil.getString(this, "USER_ROLE")}

    /**
     * Configured by showAuthDialog after each wallet load, but shown only from checkWallet.
     */
    private val customVerifiedDialog by lazy { CustomVerifiedDialog(this) }
    // 是否有旧版历史个人账户
    private val hasOldPersonalAccount by lazy{ SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY") }
    // 是否有旧版历史公共账户
    private val hasOldPublicAccount by lazy{ SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY") }

    /**
     * Both statuses start at 3, which checkWallet treats as blocking. So before the first response
     * arrives, guarded taps on a type "1" or "2" wallet show the verification dialog.
     */
    private var publicStatus = 3
    private var personalStatus = 3
    override fun initView() {
        setTypeFace(findViewById(R.id.tv_all_money))
        setTypeFace(findViewById(R.id.tv_usable_money))
        setTypeFace(findViewById(R.id.tv_unable_money))
        setTitleLine(true)

        // 设置recyclerView
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@WalletActivity)
        }
    }

    override fun initData() {
        // 根据钱包权限设置按钮显示
        ApplicationPermissionUtils.setWalletBack { isAdd, isCheckDetail, isRecharge, isSetPassword ->
            isDetails = isCheckDetail
            // INVISIBLE rather than GONE keeps each button's space in the layout.
            findViewById<LinearLayout>(R.id.tv_recharge).visibility = if (isRecharge) View.VISIBLE else View.INVISIBLE
            findViewById<LinearLayout>(R.id.tv_to_cash).visibility = if (isAdd)  View.VISIBLE else View.INVISIBLE
            // The divider only makes sense between two buttons, so it shows only when recharge and
            // withdraw are both allowed.
            findViewById<View>(R.id.view_btn_line).visibility = if (isRecharge && isAdd) View.VISIBLE else View.INVISIBLE

            // 钱包设置icon
            if(isSetPassword)
                setRightImage(R.mipmap.wallet_set) {
                    // The settings icon is guarded like the other actions, so an unverified wallet
                    // opens the dialog instead.
                    if(checkWallet()) return@setRightImage
                    WalletSetActivity.intentActivity(this, walletType, walletId)
                }
        }

        // A missing extra becomes "", which takes the private title below.
        walletType = intent.getStringExtra("WALLET_TYPE") ?: ""
        // 如果是 1  则是公户
        if (walletType == "1") {
            setHeadTitle(getString(R.string.company_wallet) + "(公户)")
            ApplicationPermissionUtils.check("公户钱包")
        } else {
            setHeadTitle(getString(R.string.company_wallet) + "(私户)")
            ApplicationPermissionUtils.check("私户钱包")
        }
        // The presenter must exist before onRefresh, which calls it straight away.
        presenter = WalletPresenter(this)

        onRefresh()


    }

    override fun initListener() {
        super.initListener()

        // 问号
        findViewById<ImageView>(R.id.iv_question).setOnClickListener {
            DialogUtils.showWalletDialog(this, "", getString(R.string.wallet_question_mark), getString(R.string.i_had_know)) {

            }
        }

        // 更多
        findViewById<TextView>(R.id.tv_look_more).setOnClickListener {
            // Every navigation listener first calls checkWallet; a true result means the dialog
            // was shown and the tap stops there.
            if(checkWallet()) return@setOnClickListener
            WalletBillActivity.intentActivity(this, walletType)
        }

        // 查看明细
        findViewById<TextView>(R.id.tv_all_money).setOnClickListener {
            // Opening the bill list from the total amount needs both the detail permission and a
            // verified wallet.
            if (!isDetails) return@setOnClickListener
            if(checkWallet()) return@setOnClickListener
            WalletBillActivity.intentActivity(this, walletType)
        }


        // 充值
        findViewById<LinearLayout>(R.id.tv_recharge).setOnClickListener {
            if(checkWallet()) return@setOnClickListener
            RechargeActivity.intentActivity(this, walletType, walletId, null, accountName, reservedPhone)
        }

        // 提现
        findViewById<LinearLayout>(R.id.tv_to_cash).setOnClickListener {
            if(checkWallet()) return@setOnClickListener
            // The password is checked before the card, so a wallet missing both goes to password
            // setup first.
            if (hasPassWord == "0") {
                showToast(getString(R.string.no_set_pay_password))
                startActivity(PayPassWordActivity.intentActivity(this, 0, ""))
            } else if(hasWithDrawCard == "0") {
                showToast(getString(R.string.no_binding_bank_card))
                BankCardActivity.intentActivity(this, walletId, accountName, walletType, reservedPhone, true)
            } else {
                MoneyToCashActivity.intentActivity(this, walletId, walletType, withDrawAmount, accountName, reservedPhone, hasPassWord == "1")
            }
        }

        // item点击事件
        mAdapter.itemCallBack { billType ->
            if (!isDetails) return@itemCallBack
            if(checkWallet()) return@itemCallBack
            BillDetailsActivity.intentActivity(this, billType.wallet_detail_id, walletType)
        }
    }

    private fun onRefresh() {
        presenter.getData(walletType)
        // Requests only the first page of 5 bills for this wallet type, enough for the preview
        // list.
        presenter.getList(mapOf(
            "pagesize" to "5",
            "page" to "1",
            "type" to walletType,
            "all" to "1"
        ))
    }

    override fun sucessData(walletBean: WalletBean?) {
        val data = walletBean?.data
        // A null response or a missing status falls back to 3, which keeps the wallet blocked in
        // checkWallet.
        publicStatus = data?.public_status?.toInt() ?: 3
        personalStatus = data?.personal_status?.toInt() ?: 3
        walletId = data?.wallet_id ?: ""
        accountName = data?.account_name ?: ""
        reservedPhone = data?.reserved_phone ?: ""
        withDrawAmount = data?.withdraw_amount ?: ""
        // Missing flags default to "0", so withdraw leads to setup screens rather than to
        // MoneyToCashActivity.
        hasPassWord = data?.password_hash ?: "0"
        hasWithDrawCard = data?.default_card ?: "0"
        // 总资产
        findViewById<TextView>(R.id.tv_all_money).text = (data?.balance_amount ?: 0).toString()
        // 可用余额
        findViewById<TextView>(R.id.tv_usable_money).text = (data?.withdraw_amount ?: 0).toString()
        // 冻结金额
        findViewById<TextView>(R.id.tv_unable_money).text = (data?.unwithdraw_amount ?: 0).toString()

        // Only prepares the dialog for the current role and old-account flags; nothing is shown
        // here.
        showAuthDialog()
    }

    override fun sucessListData(billListBean: BillListBean?) {
        mAdapter.setDataList(billListBean?.data?.list)
        // The empty label follows the adapter's item count after the new list is set.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE

    }

    override fun setContentView(): Int {
        return R.layout.activity_wallet
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key closes the activity explicitly before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish()
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun onEvent(msg: String?) {
        msg?.apply {
            // Each success message reloads both the summary and the bill preview, so balances and
            // flags stay current after actions on other screens. Unknown messages are ignored.
            when (msg) {
                // 充值成功
                "RECHARGE_SUCESS" -> onRefresh()

                // 设置默认银行卡
                "SET_BANK_CARD_DEFAULT_SUCESS" -> onRefresh()

                // 回到首页
                "BACK_HOME_PAGE" -> finish()

                // 提现成功
                "WITH_DRAW_SUCESS" -> onRefresh()

                // 设置提现密码成功
                "SET_PASSWORD_SUCESS" -> onRefresh()
            }
        }
    }


    private fun showAuthDialog() {
        // A "member" role gets content 0 and false; any other role, including an unset one, gets
        // content 1 and true.
        if (roleString == "member") {
            customVerifiedDialog.setManagerContent(0)
            customVerifiedDialog.setManagerView(false, getIsAddInfo())
        } else {
            customVerifiedDialog.setManagerContent(1)
            customVerifiedDialog.setManagerView(true, getIsAddInfo())
        }

        customVerifiedDialog.setVerifiedCallBack(object : CustomVerifiedDialog.OnVerifiedCallBack{
            override fun onVerifiedCallBack(verifiedType: Int) {
                // The dialog reports the chosen action as a code: 0 re-login, 1 personal
                // authentication, 2 dismiss, 3 company authentication.
                when (verifiedType) {

                    // 重新登陆
                    0 -> singleLogin()

                    // 个人认证
                    1 -> PersonalAuthActivity.intentActivity(mContext)

                    // 取消
                    2 -> customVerifiedDialog.dismiss()

                    // 公司认证
                    3 -> CompanyAuthActivity.intentActivity(mContext)
                }
            }
        })
    }

    private fun checkWallet(): Boolean {
        if (walletType == "1") {
            // Only the status matching the wallet type is checked. For example, walletType "1"
            // with publicStatus 2 shows the dialog and returns true, even if personalStatus is 1.
            if (publicStatus == 2 || publicStatus == 3) {
                customVerifiedDialog.show()
                return true
            }
        } else if (walletType == "2") {
            if (personalStatus == 2 || personalStatus == 3) {
                customVerifiedDialog.show()
                return true
            }
        }
        return false
    }

    /**
     * Maps the two stored old-account flags to a code for the dialog: both 1 gives 0, public only
     * gives 1, personal only gives 2, and any other pair gives 3. The starting value of 1 is
     * always overwritten.
     */
    private fun getIsAddInfo(): Int {
        var isAddInfo = 1
        if (hasOldPersonalAccount == 1 && hasOldPublicAccount == 1) {
            isAddInfo = 0 // 存在旧版个人户和旧版公共户
        } else if (hasOldPersonalAccount == 0 && hasOldPublicAccount == 1) {
            isAddInfo = 1 // 不存在旧版个人户，存在旧版公共户
        } else if (hasOldPersonalAccount == 1 && hasOldPublicAccount == 0) {
            isAddInfo = 2 // 存在旧版个人户，不存在旧版公共户
        } else {
            isAddInfo = 3 // 不存在旧版个人户和旧版公共户
        }
        return isAddInfo
    }
}
