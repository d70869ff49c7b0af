/*
 * Collects a customer and a construction address and submits them to the presenter as a new
 * project. The customer comes from CusListActivity, started for a result. Its result fills the
 * customer fields, both address arrays, the project name and the project address fields. The
 * AddressDialog can then change only the project address, through adressClick. On submit, isVaild
 * checks the visible fields in order, and then a CreatProjPostBean goes to
 * presenter.postCreatProj. The presenter reports back through sucess or fail.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CreatProjBean
import com.tallafen.banmacang.bean.CreatProjPostBean
import com.tallafen.banmacang.contract.CreatProjectContract
import com.tallafen.banmacang.presenter.CreatProjectPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.ClearEditText
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog
import org.greenrobot.eventbus.EventBus

class CreatProjectActivity :
    BaseTitleActivity<CreatProjectContract.CreatProjectPresenter>(),
    CreatProjectContract.CreatProjectView<CreatProjectContract.CreatProjectPresenter>,
    AddressDialog.AdressResultCallBack {

    /**
     * Created once in initView and reused for each address pick, with this activity as its result
     * callback.
     */
    private var addressDialog: AddressDialog? = null
    /**
     * These customer fields are set only by the customer-import result and stay null until a
     * customer is picked.
     */
    private var customerId: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var cusAddressDetails: String? = null
    private lateinit var customerAddress: Array<String?>//注册的客户地址
    private lateinit var projAddress: Array<String?>//项目将要施工的地址


    override fun sucess(creatProjBean: CreatProjBean?) {
        ToastUtils.showImgCenter(
            this,
            getString(R.string.project_creat_sucess),
            R.mipmap.icon_toast_creat_sucess
        )
        // The project id may be null when the response or its data is null, and it is passed on as
        // is.
        CreatSucessActivity.intentActivity(this, creatProjBean?.data?.project_id)
        //把EventBus作为中介通信方式，在这个通信方式中，两个组件不需要直接进行交互，只需要进行目标消息的订阅和发送。
        EventBus.getDefault().post("CREAT_SUCESS")
        finish()
    }

    override fun fail() {
        ToastUtils.showImgCenter(
            this,
            getString(R.string.project_creation_failed_str),
            R.mipmap.icon_toast_creat_fail
        )
    }

    override fun setContentView(): Int {
        return R.layout.activity_creat_project
    }

    override fun initView() {

        setHeadTitle(getString(R.string.creat_project))
        setTitleLine(true)
        // The dialog reports chosen area names back through adressClick, which updates only the
        // project address.
        addressDialog = AddressDialog(this, AddressDataManager())
        addressDialog?.setAdressResultCallBack(this)
    }

    override fun initData() {
        // The presenter exists only after initData, so the submit button relies on it having been
        // assigned.
        presenter = CreatProjectPresenter(this)
    }

    override fun initListener() {
        super.initListener()
        //提交创建项目
        findViewById<TextView>(R.id.tv_import).setOnClickListener {
            // The bean is built only after validation passes. tv_address is filled only by the
            // customer import, which also sets both lateinit address arrays, so neither array is
            // read before it is assigned.
            if (isVaild()) {
                // The trimmed project name gets the 的福宅 suffix unless it already ends with it, so
                // "A" becomes "A的福宅" and "A的福宅" is left unchanged.
                presenter.postCreatProj(
                    CreatProjPostBean(
                        customerId,
                        customerName,
                        customerPhone, customerAddress, cusAddressDetails,
                        findViewById<ClearEditText>(R.id.et_project_name).text.toString().trim()
                            .let { if (it.endsWith("的福宅")) it else it + "的福宅" },
                        projAddress, findViewById<EditText>(R.id.et_project_address_detail).text.toString()
                            .trim(), SharePreferencesUtil.getString(this, "USER_USERNAME")
                    )
                )
            }
        }
        //选择项目施工地址
        findViewById<TextView>(R.id.tv_project_address).setOnClickListener {
            addressDialog?.show()
        }

        //导入客户信息
        findViewById<ImageView>(R.id.iv_people).setOnClickListener {
            // The subscription is registered through addDisposable, and the filter drops any
            // result other than RESULT_OK, so cancelling the picker leaves all fields as they
            // were.
            addDisposable(
                avoidOnResult.startForResult(Intent(this, CusListActivity::class.java))
                    .filter { it.resultCode == Activity.RESULT_OK }
                    .subscribe { it ->
                        customerId = it.data.getStringExtra("id")
                        // Each customer value is read from the returned intent's extras.
                        customerName = it.data.getStringExtra("CUSTOMER_NAME")
                        customerPhone = it.data.getStringExtra("MOBILE")
                        customerPhone = it.data.getStringExtra("MOBILE")
                        cusAddressDetails = it.data.getStringExtra("")
                        val province = it.data.getStringExtra("PROVICE")//省
                        val city = it.data.getStringExtra("CITY")//市
                        val district = it.data.getStringExtra("DISTRICT")//区
                        // Both arrays start as separate copies of the same province, city and
                        // district, so a later adressClick replaces only projAddress.
                        customerAddress = arrayOf(province, city, district)
                        projAddress = arrayOf(province, city, district)
                        findViewById<TextView>(R.id.tv_address).text = province.orEmpty() + city.orEmpty() + district.orEmpty()
                        findViewById<TextView>(R.id.tv_name).text = customerName
                        findViewById<TextView>(R.id.tv_phone).text = customerPhone
                        findViewById<TextView>(R.id.tv_cus_address_detail).text =
                            cusAddressDetails
                        // The suggested project name already ends with 的福宅, so the submit step
                        // adds nothing more unless the user edits it.
                        findViewById<ClearEditText>(R.id.et_project_name).setText(customerName + "的福宅")
                        findViewById<TextView>(R.id.tv_project_address).text =
                            province.orEmpty() + city.orEmpty() + district.orEmpty()
                        findViewById<EditText>(R.id.et_project_address_detail).setText(
                            cusAddressDetails
                        )

                    }
            )
        }
    }

    override fun adressClick(province: String?, city: String?, distruct: String?) {
        // Only the project address changes here. The customer's registered address stays as
        // imported.
        projAddress = arrayOf(province, city, distruct)
        findViewById<TextView>(R.id.tv_project_address).text = province + city + distruct
        // The old detail text belonged to the previous area, so it is cleared and the validation
        // step forces new detail input.
        findViewById<EditText>(R.id.et_project_address_detail).setText("")
    }

    override fun adressCodeClick(province: String?, city: String?, distruct: String?) {
    }

    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {
    }

    /**
     * The checks run in a fixed order. The first blank field shows its message and returns false,
     * so only one toast appears per tap.
     */
    fun isVaild(): Boolean {
        val trim1 = findViewById<TextView>(R.id.tv_name).text.toString().trim()
        if (trim1.isBlank()) {
            showToast(getString(R.string.plz_import_cus))
            return false
        }
        val trim = findViewById<TextView>(R.id.tv_phone).text.toString().trim()
        // A missing phone shows the same "import customer" message as a missing name, because both
        // come only from the import.
        if (trim.isBlank()) {
            showToast(getString(R.string.plz_import_cus))
            return false
        }
        val trim2 = findViewById<TextView>(R.id.tv_address).text.toString().trim()
        if (trim2.isBlank()) {
            showToast(getString(R.string.plz_select_address))
            return false
        }
        val trim5 = findViewById<EditText>(R.id.et_project_name).text.toString().trim()
        if (trim5.isBlank()) {
            showToast(getString(R.string.plz_input_project_name))
            return false
        }
        val trim6 = findViewById<TextView>(R.id.tv_project_address).text.toString().trim()
        if (trim6.isBlank()) {
            showToast(getString(R.string.plz_select_proj_address))
            return false
        }
        val trim3 = findViewById<EditText>(R.id.et_project_address_detail).text.toString().trim()
        if (trim3.isBlank()) {
            showToast(getString(R.string.plz_input_address_details))
            return false
        }
        return true
    }
}
