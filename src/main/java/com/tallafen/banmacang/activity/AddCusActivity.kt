/*
 * Collects a customer's contact, address, preference and house details and sends them to
 * AddCusPresenter as a new ordinary customer, a new sea customer or an edit of an existing one.
 * Launch extras choose the mode and, when editing, the record that bindData copies into the views
 * and the id fields. One presenter request fills ten option lists, and a single CommonWheelDialog
 * serves them all, with dataType recording which list is open. Address picks arrive through
 * AddressDialog callbacks, and a contacts import behind READ_CONTACTS can fill name and phone. On
 * success an EventBus string is posted and the screen finishes.
 */
package com.tallafen.banmacang.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddCusPostBean
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.CusDetailsBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.CustomerDetailsBean
import com.tallafen.banmacang.bean.PersonBean
import com.tallafen.banmacang.bean.SamePersonBean
import com.tallafen.banmacang.contract.AddCusContract
import com.tallafen.banmacang.presenter.AddCusPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.CommonWheelDialog
import com.tallafen.banmacang.widget.PhoneListDialog
import com.tallafen.banmacang.widget.RoomTypeDialog
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog

import kotlinx.android.synthetic.main.activity_add_cus.*

import org.greenrobot.eventbus.EventBus

/**
 * 客户添加\编辑\导入
 *
 */
class AddCusActivity : BaseTitleActivity<AddCusContract.AddCusPresenter>(), AddCusContract.AddCusView<AddCusContract.AddCusPresenter>, AddressDialog.AdressResultCallBack {
    /**
     * Left empty; only the id and name callbacks further down change this screen.
     */
    override fun adressCodeClick(province: String?, city: String?, distruct: String?) {

    }

    /**
     * Selection ids and optional text values. bindData seeds all of them from the edited record,
     * with null turned into an empty string. doPost sends the selection ids, but reads the QQ,
     * WeChat, email and remark text again from their edit fields.
     */
    private var remark: String? = null
    private var customer_email: String? = null
    private var customer_wx: String? = null
    private var customer_qq: String? = null
    private var education: String? = null
    private var years: String? = null
    private var gender: String? = null
    private var color_preference: String? = null
    private var style_preference: String? = null
    private var customer_from: String? = null
    /**
     * Which list the shared wheel dialog is showing, 0 to 9 in the order of the click listeners.
     * It must be set before judegeData opens the dialog, because the wheel listener uses it to
     * pick both the label to update and the list that the chosen position indexes.
     */
    private var dataType = 0
    /**
     * Region ids from AddressDialog or from the edited record; the region names shown in
     * tv_address are kept separately in the view.
     */
    private var distruct: String? = null
    private var city: String? = null
    private var province: String? = null
    /**
     * Name and every phone number found for the last imported contact, handed to PhoneListDialog
     * when there is more than one number.
     */
    private var samePersonBean: SamePersonBean? = null
    /**
     * Set only by bindData; a non-blank value makes doPost send an update instead of an add.
     */
    private var customerId: String? = null
    /**
     * Status number of the edited record, "0" when absent; the value "3" locks the name field.
     */
    private var customerStatus: String? = null
    private var cusDetailsBean: CusDetailsBean? = null
    /**
     * Created on first access; initView touches it first, when it registers this activity for the
     * address callbacks.
     */
    private val addressDialog: AddressDialog by lazy {
        AddressDialog(this, AddressDataManager())
    }
    //房屋类型id
    private var houseStructureId = "0"
    //客户需求id
    private var demandId = "0"
    //使用功能id
    private var functionId = "0"
    //设计师要求id
    private var designerId = "0"
    //装修时间
    private var decorationTime = "0"
    //几室
    private var bedroomId = "0"
    //几厅
    private var livingRoomId = "0"
    //几厨
    private var kitchenId = "0"
    //几卫
    private var toiletId = "0"
    /**
     * Cache of every phone row in the device contacts, filled by readContacts on the first import
     * and reused after that.
     */
    private var personList: MutableList<PersonBean> = arrayListOf()

    /**
     * Options for the ten wheel pickers, each filled from one group of the type list result. The
     * wheel listener maps a chosen position back to an option id through the same list, so list
     * order must match what the dialog showed.
     */
    private val fromData = mutableListOf<CommonWheelBean>()
    private val styleData = mutableListOf<CommonWheelBean>()
    private val colorData = mutableListOf<CommonWheelBean>()
    private val genderData = mutableListOf<CommonWheelBean>()
    private val ageData = mutableListOf<CommonWheelBean>()
    private val educationData = mutableListOf<CommonWheelBean>()
    private val roomTypeData = mutableListOf<CommonWheelBean>()
    private val demandData = mutableListOf<CommonWheelBean>()
    private val functionData = mutableListOf<CommonWheelBean>()
    private val designerData = mutableListOf<CommonWheelBean>()
    /**
     * One wheel dialog shared by all ten pickers; its single listener is set in initListener.
     */
    private val commonWheelDialog: CommonWheelDialog by lazy { CommonWheelDialog(this) }
    /**
     * Date picker for the decoration time; its listener stores the chosen time in seconds.
     */
    private val timeDecorationPickDialog: TimePickDialog by lazy {
        TimePickDialog(this, false)
    }
    /**
     * Popup for the room counts; its callback sets the four count ids and the shown label
     * together.
     */
    private val roomTypeDialog: RoomTypeDialog by lazy {
        RoomTypeDialog(this)
    }

    /**
     * 0是添加普通客户，1是编辑普通客户，2是添加公海客户
     */
    private var type: Int? = 0
    /**
     * Passed through unchanged in every post; only bindData replaces it, with the edited record's
     * list.
     */
    private var addressList: List<Any?>? = mutableListOf()

    override fun setContentView(): Int {
        return R.layout.activity_add_cus
    }

    /**
     * Reads the mode and the optional record from the launch extras. Types 0 and 1 set a title,
     * and only type 1 copies the record into the form; type 2 sets no title here.
     */
    override fun initView() {
        addressDialog.setAdressResultCallBack(this)
        setTitleMainBackground(R.color.cl_FFFFFF)
        type = intent.getIntExtra("CUSTOMER_EDIT_TYPE", 0)
        // A missing extra yields null, which bindData returns on without touching the form.
        cusDetailsBean = intent.getSerializableExtra("CUSTOMER_DETAILS_DATA") as CusDetailsBean?
        when (type) {
            0 -> {
                setHeadTitle(resources.getString(R.string.add_customer))
            }

            1 -> {
                setHeadTitle(resources.getString(R.string.edit_customer))
                bindData(cusDetailsBean)
            }
        }
    }

    /**
     * Returns early unless the record, its data and customer_detail are all present.
     */
    private fun bindData(cusDetailsBean: CusDetailsBean?) {
        if (cusDetailsBean == null || cusDetailsBean.data == null || cusDetailsBean.data.customer_detail == null) {
            return
        }
        val customer_detail = cusDetailsBean.data.customer_detail
        province = customer_detail.province ?: ""
        city = customer_detail.city ?: ""
        distruct = customer_detail.district ?: ""
        customer_from = customer_detail.customer_from ?: ""
        style_preference = customer_detail.style_preference ?: ""
        color_preference = customer_detail.color_preference ?: ""
        gender = customer_detail.gender ?: ""
        years = customer_detail.years ?: ""
        education = customer_detail.education ?: ""
        customer_qq = customer_detail.customer_qq ?: ""
        customer_wx = customer_detail.customer_wx ?: ""
        customer_email = customer_detail.customer_email ?: ""
        remark = customer_detail.remark ?: ""
        // A missing status becomes "0", so the name stays editable.
        customerStatus = customer_detail.customer_status_num ?: "0"

        customerId = customer_detail.customer_id

        addressList = customer_detail.address_list

        et_name.setText(customer_detail.name ?: "")
        if (customerStatus == "3") {
            //该状态下名字不允许修改
            et_name.isEnabled = false
        }
        et_phone.setText(customer_detail.phone ?: "")
        // Shows region names, while province, city and distruct above hold the matching ids.
        tv_address.text = "${customer_detail.province_name}${customer_detail.city_name}${customer_detail.district_name}"
        et_address_details.setText(customer_detail.address ?: "")
        tv_cus_from.text = customer_detail.customer_from_name
        tv_cus_style.text = customer_detail.style_preference_name ?: ""
        tv_cus_color.text = customer_detail.color_preference_name ?: ""
        tv_cus_sex.text = customer_detail.gender_name ?: ""
        tv_cus_age.text = customer_detail.years_name ?: ""
        tv_cus_education.text = customer_detail.education_name ?: ""
        et_qq.setText(customer_detail.customer_qq ?: "")
        et_wechat.setText(customer_detail.customer_wx ?: "")
        et_email.setText(customer_detail.customer_email ?: "")
        et_mark.setText(customer_detail.remark ?: "")
        et_cus_community_title.setText(customer_detail.housing_estate ?: "")
        tv_add_cus_room_type.text = customer_detail.house_structure_name ?: ""
        // The id fields take the record's values as they are, so saving without new picks sends
        // the same ids back.
        houseStructureId = customer_detail.house_structure
        // Built from the four counts; for example bedroom 3, living_room 2, kitchen 1 and toilet 2
        // give "3室2厅1厨2卫".
        tv_add_cus_unit_typ.text = "${customer_detail.bedroom}室${customer_detail.living_room}厅${customer_detail.kitchen}厨${customer_detail.toilet}卫"
        bedroomId = customer_detail.bedroom
        livingRoomId = customer_detail.living_room
        kitchenId = customer_detail.kitchen
        toiletId = customer_detail.toilet

        et_add_cus_area.setText(StringUtil.getNumNullString(customer_detail.area))
        et_add_cus_budget_one.setText(StringUtil.getNumNullString(customer_detail.budget_low))
        et_add_cus_budget_two.setText(StringUtil.getNumNullString(customer_detail.budget_high))
        tv_add_cus_demand_title.text = customer_detail.demand_name ?: ""
        demandId = customer_detail.demand
        tv_add_cus_function.text = customer_detail.function_name ?: ""
        functionId = customer_detail.function
        tv_add_cus_designer.text = customer_detail.designer_name ?: ""
        designerId = customer_detail.designer

        // decoration_time is in seconds and is multiplied by 1000 for the millisecond formatter;
        // for example 1600000000 becomes 1600000000000 ms. When it is zero or less the label is
        // cleared and decorationTime keeps its "0" default.
        if (customer_detail.decoration_time > 0) {
            tv_add_cus_decoration.text = TimeUtils.milliseconds2String(customer_detail.decoration_time * 1000, TimeUtils.DECORATION_MDHM)
            decorationTime = customer_detail.decoration_time.toString()
        } else {
            tv_add_cus_decoration.text = ""
        }

    }

    /**
     * Creates the presenter and asks for all ten option groups in one request; sucessTypeList
     * reads data[0] to data[9] in this array's order.
     */
    override fun initData() {
        presenter = AddCusPresenter(this)
        val typeName_arr = arrayOf("customer_from", "style", "color", "gender", "years", "education",
            "house_structure", "customer_needs", "house_function", "designer_require")
        presenter.getCusTypeList(CusTypePostBean(typeName_arr, null, SharePreferencesUtil.getString(this, "USER_ROLE")))
    }

    override fun initListener() {
        super.initListener()
        // doPost validates first, so a tap on save with missing required fields only shows a
        // toast.
        tv_save.setOnClickListener {
            doPost()
        }
        tv_address.setOnClickListener {//选择城市
            addressDialog.show()
        }
        tv_import_contracts.setOnClickListener {//客户导入
            doImport()
        }
        tv_cus_from.setOnClickListener {//客户来源
            // Set before opening so the shared wheel listener knows the source list is fromData.
            dataType = 0
            judegeData(fromData, resources.getString(R.string.cus_from))
        }
        tv_cus_style.setOnClickListener { //风格喜好
            dataType = 1
            judegeData(styleData, resources.getString(R.string.style_like))
        }
        tv_cus_color.setOnClickListener { //颜色喜好
            dataType = 2
            judegeData(colorData, resources.getString(R.string.color_like))
        }
        tv_cus_sex.setOnClickListener { //性别
            dataType = 3
            judegeData(genderData, resources.getString(R.string.sex))
        }
        tv_cus_age.setOnClickListener { //年龄段
            dataType = 4
            judegeData(ageData, resources.getString(R.string.age_range))
        }
        tv_cus_education.setOnClickListener { //学历
            dataType = 5
            judegeData(educationData, resources.getString(R.string.education))
        }
        view_add_cus_room_type_bg.setOnClickListener { //房屋类型
            dataType = 6
            judegeData(roomTypeData, "房屋类型")
        }
        view_add_cus_unit_type_bg.setOnClickListener { //户型
            // The room counts use their own popup instead of the shared wheel dialog, so dataType
            // is not changed here.
            roomTypeDialog.showAsDropDown(view_add_cus_unit_type_bg)
        }
        // Counts are stored as strings so they post like the other id fields.
        roomTypeDialog.roomTypeDialogClick { roomTypeString, bedroomCount, livingCount, kitchenCount, toiletCount ->
            tv_add_cus_unit_typ.text = roomTypeString
            bedroomId = bedroomCount.toString()
            livingRoomId = livingCount.toString()
            kitchenId = kitchenCount.toString()
            toiletId = toiletCount.toString()
        }

        view_add_cus_demand_bg.setOnClickListener { //客户需求
            dataType = 7
            judegeData(demandData, "客户需求")
        }
        view_add_cus_function_bg.setOnClickListener { //使用功能
            dataType = 8
            judegeData(functionData, "使用功能")
        }
        view_add_cus_designer_bg.setOnClickListener { //设计师要求
            dataType = 9
            judegeData(designerData, "设计师")
        }
        view_add_cus_decoration_bg.setOnClickListener {
            timeDecorationPickDialog.show()
        }

        // Keeps seconds, matching what bindData reads back: 1600000000123 ms becomes "1600000000"
        // because the integer division drops the remainder.
        timeDecorationPickDialog.setTimePickListener { date ->
            decorationTime = (date.time / 1000).toString()
            tv_add_cus_decoration.text = TimeUtils.milliseconds2String(date.time, TimeUtils.DECORATION_MDHM)
        }
        // position indexes the list selected by dataType, while item is only the shown text. Cases
        // 0 to 5 store the option id directly; cases 6 to 9 call toString because those id fields
        // are non-null strings.
        commonWheelDialog.setWheelListener { position, item, _listId, _positionList ->
            when (dataType) {
                0 -> {
                    tv_cus_from.text = item
                    customer_from = fromData[position].id
                }

                1 -> {
                    tv_cus_style.text = item
                    style_preference = styleData[position].id
                }

                2 -> {
                    tv_cus_color.text = item
                    color_preference = colorData[position].id
                }

                3 -> {
                    tv_cus_sex.text = item
                    gender = genderData[position].id
                }

                4 -> {
                    tv_cus_age.text = item
                    years = ageData[position].id
                }

                5 -> {
                    tv_cus_education.text = item
                    education = educationData[position].id
                }

                6 -> {
                    tv_add_cus_room_type.text = item
                    houseStructureId = roomTypeData[position].id.toString()
                }

                7 -> {
                    tv_add_cus_demand_title.text = item
                    demandId = demandData[position].id.toString()
                }

                8 -> {
                    tv_add_cus_function.text = item
                    functionId = functionData[position].id.toString()
                }

                9 -> {
                    tv_add_cus_designer.text = item
                    designerId = designerData[position].id.toString()
                }
            }
        }

    }

    /**
     * Shows a toast while the list is still empty, for example before sucessTypeList has filled
     * it; otherwise titles and opens the shared dialog with that list.
     */
    fun judegeData(data: MutableList<CommonWheelBean>, title: String) {
        if (data.isEmpty()) {
            showToast(resources.getString(R.string.no_select_data))
        } else {
            commonWheelDialog.setTitile(title)
            commonWheelDialog.show(data, null, null)
        }
    }

    /**
     * 导入
     */
    private fun doImport() {
        // Request code 1 is matched in onRequestPermissionsResult, which opens the picker once
        // granted; picker code 0 is matched in onActivityResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) { //无权限
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_CONTACTS
                ), 1
            )
        } else {
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                ), 0
            )
        }
    }

    /**
     * With no customerId, type 0 calls addCus and type 2 calls addSeaCus; with one, putCus sends
     * an update. All three build the same AddCusPostBean, trimming only the QQ, WeChat, email and
     * remark text, and read role and group type from shared preferences at send time.
     */
    private fun doPost() {
        // Stops on the first failed check; isVaild has already shown its toast.
        if (!isVaild()) {
            return
        }
        if (customerId.isNullOrBlank()) {
            when (type) {
                0 -> {
                    presenter.addCus(
                        AddCusPostBean(
                            et_name.text.toString(), et_phone.text.toString(), et_address_details.text.toString(),
                            province, city, distruct, customer_from, style_preference, color_preference, gender,
                            years, et_qq.text.toString().trim(), et_wechat.text.toString().trim(),
                            et_email.text.toString().trim(), et_mark.text.toString().trim(),
                            education, addressList,
                            SharePreferencesUtil.getString(this, "USER_ROLE"),
                            SharePreferencesUtil.getString(this, "USER_GROUP_TYPE"), customerId,
                            et_cus_community_title.text.toString(), houseStructureId, bedroomId, livingRoomId, kitchenId,
                            toiletId, StringUtil.checkStringBlankNumber(et_add_cus_area.text.toString()),
                            StringUtil.checkStringBlankNumber(et_add_cus_budget_one.text.toString()),
                            StringUtil.checkStringBlankNumber(et_add_cus_budget_two.text.toString()),
                            demandId, functionId, designerId, decorationTime
                        )
                    )
                }

                2 -> {
                    presenter.addSeaCus(
                        AddCusPostBean(
                            et_name.text.toString(), et_phone.text.toString(), et_address_details.text.toString(),
                            province, city, distruct, customer_from, style_preference, color_preference, gender, years,
                            et_qq.text.toString().trim(), et_wechat.text.toString().trim(),
                            et_email.text.toString().trim(), et_mark.text.toString().trim(),
                            education, addressList,
                            SharePreferencesUtil.getString(this, "USER_ROLE"),
                            SharePreferencesUtil.getString(this, "USER_GROUP_TYPE"), customerId,
                            et_cus_community_title.text.toString(), houseStructureId, bedroomId, livingRoomId, kitchenId,
                            toiletId, StringUtil.checkStringBlankNumber(et_add_cus_area.text.toString()),
                            StringUtil.checkStringBlankNumber(et_add_cus_budget_one.text.toString()),
                            StringUtil.checkStringBlankNumber(et_add_cus_budget_two.text.toString()),
                            demandId, functionId, designerId, decorationTime
                        )
                    )
                }
            }
        } else {//编辑
            presenter.putCus(
                AddCusPostBean(
                    et_name.text.toString(), et_phone.text.toString(), et_address_details.text.toString(),
                    province, city, distruct, customer_from, style_preference, color_preference, gender, years,
                    et_qq.text.toString().trim(), et_wechat.text.toString().trim(),
                    et_email.text.toString().trim(), et_mark.text.toString().trim(),
                    education, addressList,
                    SharePreferencesUtil.getString(this, "USER_ROLE"),
                    SharePreferencesUtil.getString(this, "USER_GROUP_TYPE"), customerId,
                    et_cus_community_title.text.toString(), houseStructureId, bedroomId, livingRoomId, kitchenId,
                    toiletId, StringUtil.checkStringBlankNumber(et_add_cus_area.text.toString()),
                    StringUtil.checkStringBlankNumber(et_add_cus_budget_one.text.toString()),
                    StringUtil.checkStringBlankNumber(et_add_cus_budget_two.text.toString()),
                    demandId, functionId, designerId, decorationTime
                )
            )
        }

    }

    /**
     * Checks name, name format, phone, address and detail address in that order. The first failure
     * shows its toast and falls through to return false; true comes only from the else branch,
     * when none fails. The address is checked by its shown text, which adressClick or bindData
     * sets.
     */
    private fun isVaild(): Boolean {
        when {
            et_name.text.isNullOrBlank() -> {
                showToast(resources.getString(R.string.plz_input_people_name))
            }

            !StringUtil.cheackName(et_name.text.toString().trim()) -> {
                showToast(resources.getString(R.string.name_can_include_num_words_chinese))
            }

            et_phone.text.isNullOrBlank() -> {
                showToast(resources.getString(R.string.plz_input_phone))
            }

            tv_address.text.isNullOrBlank() -> {
                showToast(resources.getString(R.string.plz_select_address))
            }

            et_address_details.text.isNullOrBlank() -> {
                showToast(resources.getString(R.string.plz_input_address_details))
            }

            else -> {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Packs the record and mode into a bundle and starts this activity through the given
         * Viewable; the safe call means nothing starts when viewable is null. type defaults to 0,
         * adding an ordinary customer.
         */
        fun intentActivity(viewable: Viewable?, cusDetailsBean: CusDetailsBean?, type: Int = 0, addModel: Int = 1) {
            val bundle = Bundle()
            bundle.putSerializable("CUSTOMER_DETAILS_DATA", cusDetailsBean)
            bundle.putInt("CUSTOMER_EDIT_TYPE", type) //0是添加普通客户，1是编辑普通客户，2是添加公海客户
            bundle.putInt("CUSTOMER_MODEL_TYPE", addModel)
            viewable?.startActivity(AddCusActivity::class.java, bundle)
        }
    }

    override fun successCustomerDetails(customerDetailsBean: CustomerDetailsBean) {

    }

    /**
     * Each of the ten groups is copied into its list by position, data[0] for customer source
     * through data[9] for designer requirement. A null result or null data leaves every list
     * empty, so each picker then only shows the no-data toast.
     */
    override fun sucessTypeList(cusTypeListBean: CusTypeListBean?) {
        if (cusTypeListBean?.data != null) {
            val data = cusTypeListBean.data

            data[0].type_unit_data.forEach {
                fromData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[1].type_unit_data.forEach {
                styleData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[2].type_unit_data.forEach {
                colorData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[3].type_unit_data.forEach {
                genderData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[4].type_unit_data.forEach {
                ageData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[5].type_unit_data.forEach {
                educationData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[6].type_unit_data.forEach {
                roomTypeData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[7].type_unit_data.forEach {
                demandData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[8].type_unit_data.forEach {
                functionData.add(CommonWheelBean(it.type_id, it.type_name))
            }

            data[9].type_unit_data.forEach {
                designerData.add(CommonWheelBean(it.type_id, it.type_name))
            }
        }


    }

    /**
     * Stores the ids that doPost sends; the names arrive separately through adressClick.
     */
    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {
        province = provinceId
        city = cityId
        distruct = distructId
    }

    /**
     * Shows the picked names and clears the detail address, so isVaild asks for it again after a
     * new region is chosen.
     */
    override fun adressClick(province: String?, city: String?, distruct: String?) {
        tv_address.text = "$province$city$distruct"
        et_address_details.setText("")
    }

    /**
     * Type 0 shows the add message and any other type the edit message. The EventBus string is
     * posted before this screen finishes.
     */
    override fun sucessAdd() {
        showToast(resources.getString(if (type == 0) {
            R.string.add_sucess
        } else {
            R.string.edit_sucess
        }))
        EventBus.getDefault().post("ADD_CUS_SUCESS")
        finish()
    }

    /**
     * Sea customers are only added, never edited here, so the add message is always shown.
     */
    override fun sucessAddSea() {
        showToast(resources.getString(R.string.add_sucess))
        EventBus.getDefault().post("ADD_CUS_SUCESS")
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker result with request code 0 that the user confirmed is handled; a cancelled
        // pick leaves the form untouched.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // 选择联系人的选择按钮之后，检索手机通讯录联系人
            if (personList.size <= 0) {
                readContacts()
            }

            val personUri = data?.data
            // Yields the picked contact's display name in slot 0.
            val person = getContactPerson(personUri!!)
            //查看选择了多少个相同姓名联系人
            val list = mutableListOf<PersonBean>()
            // Phone rows are matched by display name against the picked name. Example: two rows
            // named A give two numbers and open the chooser; one row fills name and phone
            // directly; no row fills the name and leaves the phone empty.
            val numberList = mutableListOf<String>()
            //遍历集合，查找相同姓名联系人
            for (i in personList.indices) {
                if (personList[i].name.equals(person?.get(0))) {
                    list.add(personList[i])
                }
            }

            for (i in list.indices) {
                //添加电话号码
                numberList.add(list[i].phoneNum!!)
            }
            samePersonBean = SamePersonBean(person?.get(0), numberList)

            if (numberList.size > 1) {//相同姓名的客户
                // The chooser callback fills both fields from the row the user taps.
                val phoneListDialog = PhoneListDialog(this, samePersonBean)
                phoneListDialog.setPositionCallBack { _: Int?, name: String?, phone: String? ->
                    et_name.setText(name ?: "")
                    et_phone.setText(phone ?: "")
                }
                phoneListDialog.show()

            } else {//导入一个联系人
                et_name.setText(samePersonBean?.name ?: "")
                if (samePersonBean?.phoneList.isNullOrEmpty()) {
                    //导入的联系人没有号码
                    et_phone.setText("")
                } else {
                    //导入的联系人有号码
                    et_phone.setText(samePersonBean?.phoneList?.get(0) ?: "")
                }
            }
        }
    }

    /**
     * Any denied entry in grantResults shows the rejection toast; otherwise the contact picker
     * opens with request code 0, as doImport does when permission is already held.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            val list = mutableListOf<Int>()
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_DENIED) {
                    list.add(it)
                }
            }
            if (list.size > 0) {
                showToast(resources.getString(R.string.permission_contract_was_reject))
            } else {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                    ), 0
                )
            }
        }
    }

    /**
     * Reads only the display name into slot 0 of a two-slot array and returns null when the query
     * gives no row; the cursor is closed on both paths.
     */
    private fun getContactPerson(personUri: Uri): Array<String?>? {
        val contact = arrayOfNulls<String>(2)
        val cursor = contentResolver.query(personUri, null, null, null, null)
        // move the cursor to the first row
        if (cursor != null && cursor.moveToFirst()) {
            // name
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            // close the cursor
            cursor.close()
            return contact
        }
        cursor?.close()
        return null
    }

    /**
     * Walks every phone row and adds one PersonBean per number, so a contact with two numbers
     * appears twice and both are offered by the chooser. Exceptions are printed, and the finally
     * block closes the cursor either way.
     */
    private fun readContacts() {
        var cursor: Cursor? = null
        try {
            // 查询联系人数据
            cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
            // 循环遍历
            while (cursor != null && cursor.moveToNext()) {
                // 获取联系人姓名
                val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                // 获取联系人手机号
                var number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Removes every space and every "+86" substring; for example "+86 138 0000 0000"
                // becomes "13800000000".
                number = number.replace(" ", "")
                number = number.replace("+86", "")
                //添加到联系人集合
                val personBean = PersonBean(displayName, number)
                personList.add(personBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

}
