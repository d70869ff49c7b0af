/*
 * Collects the bank card details for a wallet, submits them through the presenter, and then opens
 * a verification screen. The flow depends on the wallet type passed in by intentActivity: type "1"
 * shows a bank address row and goes to CheckMoneyActivity, while any other type shows the phone
 * group and goes to CheckPhoneNumActivity. initView reads the intent extras, the listeners fill in
 * the bank and city fields and check the input, and the presenter reports back through addError or
 * sucessAdd. The screen closes when a matching EventBus string arrives.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AddBankBean
import com.tallafen.banmacang.bean.AddBankCardPostBean
import com.tallafen.banmacang.contract.AddBankCardContract
import com.tallafen.banmacang.presenter.AddBankCardPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.widget.SelectBankBottomDialog

import kotlinx.android.synthetic.main.activity_add_bank_card.*

import org.greenrobot.eventbus.Subscribe

class AddBankCardActivity :
    BaseTitleActivity<AddBankCardContract.AddBankCardPresenter>(),
    AddBankCardContract.AddBankCardView<AddBankCardContract.AddBankCardPresenter> {
    /**
     * Each field starts as an empty string, so the later isBlank checks and the bean building
     * never see null. The fields are filled from the intent extras in initView, or by the bank
     * dialog and address picker callbacks.
     */
    private var walletId: String = ""
    private var bankName: String = ""
    private var walletType: String = ""
    private var phone: String = ""
    private var accountName: String = ""
    private var bankId: String = ""
    /**
     * Holds the second argument of the bank dialog callback, while bankId holds the third.
     */
    private var zjBankId: String = ""
    private var bankLogo: String = ""
    /**
     * Set only by the address picker result. A blank value is sent as null in the post bean.
     */
    private var cityId: String = ""
    /**
     * Created on first access, which happens when initListener registers selectBankCallBack, so
     * the callback is in place before the first show.
     */
    private val bankSelectDialog by lazy {
        SelectBankBottomDialog(this)
    }

    override fun setContentView(): Int {
        return R.layout.activity_add_bank_card
    }

    override fun initView() {
        setHeadTitle(getString(R.string.add_bank_card))
        setTitleMainBackground(R.color.cl_FFFFFF)
        // A missing extra falls back to an empty string, so an absent WALLET_TYPE takes the
        // non-"1" branch below.
        accountName = intent.getStringExtra("BANK_ACCOUNT_NAME") ?: ""
        walletId = intent.getStringExtra("WALLET_ID") ?: ""
        walletType = intent.getStringExtra("WALLET_TYPE") ?: ""
        phone = intent.getStringExtra("MOBILE") ?: ""
        // Type "1" hides the phone group and shows the bank address row. Any other type shows the
        // group and fills in the phone number from the intent.
        if (walletType == "1") {
            group.visibility = View.GONE
            tv_mark.text = getString(R.string.plz_bind_bank_card_of_company)
            tv_bank_address_title.visibility = View.VISIBLE
            tv_bank_address.visibility = View.VISIBLE
            iv_bank_address_right.visibility = View.VISIBLE
            line4.visibility = View.VISIBLE
        } else {
            tv_mark.text = getString(R.string.plz_bind_bank_card_of_person)
            tv_name_title.text = getString(R.string.account_person_name)
            tv_card_code.text = getString(R.string.card_num)
            et_card_code.hint = getString(R.string.plz_input_bank_card_code)
            group.visibility = View.VISIBLE
            tv_add_bank_phone.setText(phone)
        }
        tv_name.text = accountName
    }

    override fun initData() {
        // The presenter must be set before tv_next is tapped, because the submit listener calls
        // presenter.postData.
        presenter = AddBankCardPresenter(this)
    }

    override fun initListener() {
        super.initListener()
        iv_question.setOnClickListener {
            // The dialog body depends on the wallet type. The confirm action is an empty lambda,
            // so the button does nothing beyond what DialogUtils itself does.
            DialogUtils.showWalletDialog(this,
                getString(R.string.account_name_explain),
                getString(
                    if (walletType == "1") R.string.add_bank_card_question_dialog else R.string.add_bank_card_personal_question_dialog
                ),
                getString(
                    R.string.i_had_know
                ), { })
        }
        iv_phone_question.setOnClickListener {
            DialogUtils.showWalletDialog(this, getString(R.string.phone_num_explain), getString(
                R.string.add_bank_card_phone_question
            ), getString(
                R.string.i_had_know
            ),
                { })
        }
        tv_bank.setOnClickListener {
            bankSelectDialog.show()
            // The title is set after show(), on the dialog instance that was created lazily.
            bankSelectDialog.setTitle(getString(R.string.select_bank_for_open_account))
        }
        // The callback passes the name, id, ubanId and logo in that order. A null logo is stored
        // as an empty string, so the post bean always gets a non-null value.
        bankSelectDialog.selectBankCallBack { bankName, id, ubanId, bankutl ->
            this.bankName = bankName
            bankId = ubanId
            zjBankId = id
            bankLogo = bankutl ?: ""
            tv_bank.text = bankName
        }
        iv_card_code_clear.setOnClickListener {
            et_card_code.setText("")
        }
        et_card_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // INVISIBLE keeps the clear icon's space in the layout, so the text field does not
            // shift as text appears or disappears.
            override fun afterTextChanged(s: Editable?) {
                if (et_card_code.text.isNullOrBlank()) {
                    iv_card_code_clear.visibility = View.INVISIBLE
                } else {
                    iv_card_code_clear.visibility = View.VISIBLE
                }
            }

        })

        tv_bank_address.setOnClickListener {
            // A bank must be chosen first, because the picker is opened with bankName.
            if (tv_bank.text.toString().isBlank()) {
                showToast(getString(R.string.plz_select_card_of_bank))
                return@setOnClickListener
            }
            addDisposable(
                avoidOnResult.startForResult(
                    SelectBankAddressActivity.intentActivity(
                        this,
                        bankName
                    )
                ).filter {
                    // Cancelled or failed results are dropped, so a city that was already picked
                    // stays in place.
                    it.resultCode == Activity.RESULT_OK
                }.subscribe {
                    cityId = it.data.getStringExtra("CITY_ID") ?: ""
                    tv_bank_address.text = it.data.getStringExtra("CITY") ?: ""
                })
        }
        // The checks run in order: card number, then bank, then phone. The first failure shows a
        // toast and stops the submit.
        tv_next.setOnClickListener {
            if (et_card_code.text.toString().isBlank()) {
                showToast(getString(R.string.plz_input_card_num))
                return@setOnClickListener
            }
            if (tv_bank.text.toString().isBlank()) {
                showToast(getString(R.string.plz_select_card_of_bank))
                return@setOnClickListener
            }
            if (tv_add_bank_phone.text.toString().trim().isBlank()) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            // Spaces are removed from the card number, so "6222 0200 1234" is posted as
            // "622202001234". A blank cityId becomes null, which is the case when no address was
            // picked.
            if (walletType == "1") {
                // 对公
                presenter.postData(
                    AddBankCardPostBean(
                        walletId,
                        et_card_code.text.toString().replace(" ", ""),
                        walletType,
                        bankName,
                        bankId,
                        zjBankId,
                        bankLogo,
                        if (cityId.isBlank()) {
                            null
                        } else {
                            cityId
                        },
                        tv_add_bank_phone.text.toString().trim()
                    )
                )
            } else {
                //个人
                presenter.postData(
                    AddBankCardPostBean(
                        walletId,
                        et_card_code.text.toString().replace(" ", ""),
                        walletType,
                        bankName,
                        bankId,
                        zjBankId,
                        bankLogo,
                        if (cityId.isBlank()) {
                            null
                        } else {
                            cityId
                        },
                        tv_add_bank_phone.text.toString().trim()
                    )
                )
            }
        }
    }

    /**
     * A null or blank message hides the error text. Any other message shows it, and null is shown
     * as an empty string.
     */
    override fun addError(msg: String?) {
        tv_error.apply {
            visibility = if (msg.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = msg ?: ""
        }
    }

    /**
     * The route is chosen by wallet type. Missing response data gives empty strings for bank_SN
     * and bank_num instead of null. The personal route rebuilds the same post bean as the submit
     * and passes it on.
     */
    override fun sucessAdd(addBankBean: AddBankBean?) {
        if (walletType == "1") {
            //对公
            CheckMoneyActivity.intentActivity(
                this,
                walletId,
                walletType,
                addBankBean?.data?.bank_SN ?: "",
                et_card_code.text.toString().replace(" ", ""),
                accountName,
                bankName
            )
        } else {
            //个人
            CheckPhoneNumActivity.intentActivity(
                this,
                walletId,
                walletType,
                addBankBean?.data?.bank_SN ?: "",
                addBankBean?.data?.bank_num ?: "",
                tv_add_bank_phone.text.toString().trim(),
                AddBankCardPostBean(
                    walletId,
                    et_card_code.text.toString().replace(" ", ""),
                    walletType,
                    bankName,
                    bankId,
                    zjBankId,
                    bankLogo,
                    if (cityId.isBlank()) {
                        null
                    } else {
                        cityId
                    },
                    tv_add_bank_phone.text.toString().trim()
                )
            )
        }
    }

    /**
     * Called only because setEventBusRegister returns true. The screen finishes only for the exact
     * string BIND_BANK_CARD_SUCESS, and any other message is ignored.
     */
    @Subscribe
    public fun onEvent(msg: String?) {

        when (msg) {
            "BIND_BANK_CARD_SUCESS" -> {
                finish()
            }
        }
    }

    override fun setEventBusRegister(): Boolean = true

    companion object {
        /**
         * The extra keys here must match the ones read in initView, or those fields silently stay
         * empty.
         */
        public fun intentActivity(
            context: Context,
            accountName: String,
            walletId: String,
            walletType: String,
            phone: String,
        ): Intent {
            val intent =
                Intent(
                    context,
                    AddBankCardActivity::class.java
                )
            intent.putExtra("BANK_ACCOUNT_NAME", accountName)
            intent.putExtra("WALLET_ID", walletId)
            intent.putExtra("WALLET_TYPE", walletType)
            intent.putExtra("MOBILE", phone)
            return intent
        }
    }
}
