/*
 * Shows one sales lead ("clue") in one of four modes picked by an intent extra: add a new lead,
 * view then edit an existing one, view one to dispatch it, or view it read-only. Picker dialogs,
 * the address dialog and the loaded lead details all write into the private id, code and timestamp
 * fields, as well as into the visible rows. Save actions read those fields into a string map for
 * the presenter. The presenter's callbacks feed the option lists and the lead details back into
 * this screen. On success the screen shows a toast, posts an EventBus event and closes itself.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CluePoolDetailsBean
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.contract.ClueDetailsContract
import com.tallafen.banmacang.presenter.ClueDetailsPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.CommonWheelDialog
import com.tallafen.banmacang.widget.RoomTypeDialog
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog

import kotlinx.android.synthetic.main.activity_clue_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view, so the presenter reports loaded option lists, loaded details and
 * save results through the override methods below. As the address dialog's callback it receives
 * region names and ids.
 */
class ClueDetailsActivity :
    BaseTitleActivity<ClueDetailsContract.ClueDetailsPresenter>(),
    ClueDetailsContract.ClueDetailsView<ClueDetailsContract.ClueDetailsPresenter>,
    AddressDialog.AdressResultCallBack {

    //滚轮选择的数据类型：0-性别，1-房屋类型，2-客户需求，3-使用功能，4-设计师，5-客户来源
    private var dataType = 0
    /**
     * Set from the permission callback in initView. In mode 2 it decides whether the "派单" title
     * action is installed.
     */
    private var isClueDispatch = false
    /**
     * Set from the permission callback in initView. In mode 1 it decides whether the "编辑" title
     * action is installed. These flags are read right after check returns, so they only count if
     * the callback has fired by then; otherwise they stay false.
     */
    private var isClueEdit = false

    //是否编辑
    private var isEditStatus = false

    companion object {
        /**
         * The argument `type` goes to CLUE_DETAILS_STATUS, which picks the permission check. The
         * argument `dataType` goes to CLUE_DETAILS_TYPE, which picks the screen mode 0 to 3.
         * Neither is related to the `dataType` field of this activity.
         */
        fun intentActivity(context: Context, type: Int, dataType: Int, clueId: String) {
            val intent = Intent(context, ClueDetailsActivity::class.java)
            intent.putExtra("CLUE_DETAILS_STATUS", type)
            intent.putExtra("CLUE_DETAILS_TYPE", dataType)
            intent.putExtra("CLUE_DETAILS_ID", clueId)
            context.startActivity(intent)
        }
    }

    /**
     * The three contact-result buttons, in the index order that initClueLinkView uses. Index 0
     * stands for status 4, index 1 for status 2 and index 2 for status 3.
     */
    private val clueDetailsLinkText: ArrayList<TextView> by lazy {
        arrayListOf(
            findViewById(R.id.tv_clue_details_link_one),
            findViewById(R.id.tv_clue_details_link_two),
            findViewById(R.id.tv_clue_details_link_three)
        )
    }

    /**
     * The check-mark images that match clueDetailsLinkText index for index; only the selected one
     * is shown.
     */
    private val clueDetailsLinkImageView: ArrayList<ImageView> by lazy {
        arrayListOf(
            findViewById(R.id.iv_clue_details_link_one),
            findViewById(R.id.iv_clue_details_link_two),
            findViewById(R.id.iv_clue_details_link_three)
        )
    }

    /**
     * Wheel option lists stay empty until successTypeList fills them. Until then judegeData shows
     * a "no data" toast instead of opening a picker. Each entry's id is what gets stored in the
     * matching *Id field.
     */
    private var genderData: MutableList<CommonWheelBean> = mutableListOf()
    private var roomTypeData: MutableList<CommonWheelBean> = mutableListOf()
    private var demandData: MutableList<CommonWheelBean> = mutableListOf()
    private var functionData: MutableList<CommonWheelBean> = mutableListOf()
    private var designerData: MutableList<CommonWheelBean> = mutableListOf()
    private var sourceData: MutableList<CommonWheelBean> = mutableListOf()

    /**
     * A single wheel dialog serves all six option kinds. Its listener uses dataType to tell which
     * list and which id field a pick belongs to.
     */
    private val commonWheelDialog by lazy { CommonWheelDialog(this) }

    /**
     * Is -1 when the extra is missing, and then no permission check runs.
     */
    private val clueDetailsStatus by lazy {
        intent.getIntExtra(
            "CLUE_DETAILS_STATUS",
            -1
        )
    }

    /**
     * Is -1 when the extra is missing. Then no mode branch in initView runs, so no title action is
     * added and no details are loaded.
     */
    private val clueDetailsType by lazy {
        intent.getIntExtra(
            "CLUE_DETAILS_TYPE",
            -1
        )
    }

    /**
     * Falls back to an empty string, which is then passed as-is to getClueDetails and to dispatch.
     */
    private val clueDetailsId by lazy {
        intent.getStringExtra(
            "CLUE_DETAILS_ID"
        ) ?: ""
    }

    private val addressDialog by lazy { AddressDialog(this, AddressDataManager()) }

    /**
     * Each time field has its own dialog instance, so each pick listener writes only its own field
     * and row.
     */
    private val timeDecorationPickDialog by lazy { TimePickDialog(this, false) }
    private val timeRoomPickDialog by lazy { TimePickDialog(this, 2) }
    private val nextFollowPickDialog by lazy { TimePickDialog(this, 2) }

    /**
     * A drop-down that returns a text label and four counts: bedroom, living room, kitchen and
     * toilet.
     */
    private val roomTypeDialog by lazy { RoomTypeDialog(this) }

    /**
     * One shared filter array is applied to the area field and to both budget fields.
     */
    private val inputFilters by lazy {
        arrayOf(MoneyValueFilter())
    }

    /**
     * Region codes stay "-1" until the address dialog or the loaded details set them. While the
     * province code is "-1", the "coc" dispatch tap does nothing.
     */
    private var provinceCode = "-1"
    private var cityCode = "-1"
    private var regionCode = "-1"
    /**
     * Ids that no picker has set are sent as "0". The time fields hold epoch seconds as strings,
     * and "0" means unset.
     */
    private var genderId = "0"
    private var houseStructureId = "0"
    private var bedroomId = "0"
    private var livingRoomId = "0"
    private var kitchenId = "0"
    private var toiletId = "0"
    private var demandId = "0"
    private var functionId = "0"
    private var designerId = "0"
    private var customerFromId = "0"
    private var decorationTime = "0"
    private var measuringRoomTime = "0"
    private var followTime = "0"
    /**
     * Read from preferences once, on first use. Only "coc" and "service" lead to a dispatch route;
     * any other value makes the dispatch tap do nothing.
     */
    private val roleType by lazy {
        SharePreferencesUtil.getString(
            this@ClueDetailsActivity,
            "USER_GROUP_TYPE"
        )
    }

    /**
     * A value of -1 means no contact result has been chosen, and saving an edit is refused in that
     * state. The values 2, 3 and 4 come from the three buttons or from the loaded details.
     */
    private var clueLinkStatus = -1
    /**
     * Epoch seconds as a string, sent only by the edit save. It stays "0" unless a follow-up time
     * is picked or loaded.
     */
    private var nextFollowUpTime = "0"
    /**
     * Set per mode in initView and shown by both success callbacks. Modes 2 and 3 keep the
     * default.
     */
    private var successStr = "添加成功"

    /**
     * The picker-backed rows. initEditView gives them an arrow icon and a hint colour in edit
     * state, and removes both in view state.
     */
    private val mClueDetailsView: ArrayList<TextView> by lazy {
        arrayListOf(
            findViewById(R.id.tv_clue_details_gender),
            findViewById(R.id.tv_clue_details_region),
            findViewById(R.id.tv_clue_details_room_type),
            findViewById(R.id.tv_clue_details_unit_type),
            findViewById(R.id.tv_clue_details_demand),
            findViewById(R.id.tv_clue_details_function),
            findViewById(R.id.tv_clue_details_designer),
            findViewById(R.id.tv_clue_details_decoration),
            findViewById(R.id.tv_clue_details_room),
            findViewById(R.id.tv_clue_details_source),
            findViewById(R.id.tv_clue_details_follow)
        )
    }
    /**
     * The typed fields, including the address field, which is an EditText even though its id has a
     * tv_ prefix. initEditView only changes their hint colour.
     */
    private val mClueDetailsEditText: ArrayList<EditText> by lazy {
        arrayListOf(
            findViewById(R.id.et_clue_details_name),
            findViewById(R.id.tv_clue_details_address),
            findViewById(R.id.et_clue_details_phone),
            findViewById(R.id.et_clue_details_community),
            findViewById(R.id.et_clue_details_area),
            findViewById(R.id.et_clue_details_budget_one),
            findViewById(R.id.et_clue_details_budget_two),
            findViewById(R.id.et_clue_details_remark)
        )
    }

    /**
     * The layout id handed to the base activity.
     */
    override fun setContentView() = R.layout.activity_clue_details

    /**
     * The permission callback is registered before check runs, so that a callback fired during
     * check can set the flags. The presenter is assigned before the mode branch, because the
     * branches call getClueDetails.
     */
    override fun initView() {
        ApplicationPermissionUtils.setCluePoolBack { model, isClueDispatch, isClueEdit ->
            this.isClueDispatch = isClueDispatch
            this.isClueEdit = isClueEdit
        }
        // Status 0 checks the "线索池" permission and status 1 checks "我的线索"; any other value skips
        // the check.
        when (clueDetailsStatus) {
            0 -> {
                ApplicationPermissionUtils.check("线索池")
            }
            1 -> {
                ApplicationPermissionUtils.check("我的线索")
            }
        }
        setHeadTitle("线索详情")
        this.presenter = ClueDetailsPresenter(this)

        // Mode 0 adds a lead, mode 1 views and edits one, mode 2 views one for dispatch, and mode
        // 3 is read-only.
        when (clueDetailsType) {
            //添加
            0 -> {
                // Add mode starts editable: the touch guard is off, and group_clue_details is
                // hidden.
                viewInterceptEdit(false)
                successStr = "添加成功"
                group_clue_details.visibility = View.GONE
                // Phone is the only required field when adding. The numeric fields go through
                // checkStringBlankNumber before they are sent.
                setRightText("保存", "#999999") {
                    if (StringUtil.isBlank(et_clue_details_phone.text.toString())) {
                        ToastUtils.showCenter(this, getString(R.string.plz_input_phone))
                        return@setRightText
                    }
                    // Unlike the edit map, this map has no clue_id, note, status or
                    // next_follow_up_time, so the contact result and follow-up time are never sent
                    // when adding.
                    val parmaMap = mapOf<String, String>(
                        "name" to et_clue_details_name.text.trim().toString(),
                        "gender" to genderId,
                        "phone" to et_clue_details_phone.text.trim().toString(),
                        "province" to provinceCode,
                        "city" to cityCode,
                        "district" to regionCode,
                        "address" to tv_clue_details_address.text.trim().toString(),
                        "housing_estate" to et_clue_details_community.text.trim().toString(),
                        "house_structure" to houseStructureId,
                        "bedroom" to bedroomId,
                        "living_room" to livingRoomId,
                        "kitchen" to kitchenId,
                        "toilet" to toiletId,
                        "area" to
                                StringUtil.checkStringBlankNumber(et_clue_details_area.text.trim().toString()),
                        "budget_low" to StringUtil.checkStringBlankNumber(
                            et_clue_details_budget_one.text.trim().toString()
                        ),
                        "budget_high" to StringUtil.checkStringBlankNumber(
                            et_clue_details_budget_two.text.trim().toString()
                        ),
                        "demand" to demandId,
                        "function" to functionId,
                        "designer" to designerId,
                        "decoration_time" to decorationTime,
                        "measuring_room_time" to measuringRoomTime,
                        "customer_from" to customerFromId
                    )
                    // The success path ends in addClueSuccess below.
                    presenter.postAddClue(parmaMap)
                }
            }
            //编辑
            1 -> {
                // Edit mode starts read-only, with no row arrows and transparent hints, while the
                // details load.
                viewInterceptEdit(true)
                initEditView(false)
                successStr = "编辑成功"
                group_clue_details.visibility = View.VISIBLE
                presenter.getClueDetails(clueDetailsId)

                // Without edit permission no title action is installed, so the screen cannot leave
                // read-only state.
                if (!isClueEdit) return
                // One button toggles two steps. The first tap unlocks the form and relabels the
                // button "完成"; the second tap validates and submits. isEditStatus records which
                // step the user is on.
                setRightText("编辑", "#999999") {
                    if (isEditStatus) {
                        if (StringUtil.isBlank(et_clue_details_phone.text.toString())) {
                            ToastUtils.showCenter(
                                this,
                                getString(R.string.plz_input_phone)
                            )
                            return@setRightText
                        }
                        // A contact result is required. clueLinkStatus is still -1 if no button
                        // was tapped and the loaded status was not 2, 3 or 4.
                        if (clueLinkStatus == -1) {
                            ToastUtils.showCenter(
                                this,
                                "请选择联系结果"
                            )
                            return@setRightText
                        }
                        // Status 4, the first button, also needs a region and an address. Statuses
                        // 2 and 3 skip both checks.
                        if (clueLinkStatus == 4) {
                            if (StringUtil.isBlank(tv_clue_details_region.text.toString())) {
                                ToastUtils.showCenter(
                                    this,
                                    "请选择省市区"
                                )
                                return@setRightText
                            }
                            if (StringUtil.isBlank(tv_clue_details_address.text.toString())) {
                                ToastUtils.showCenter(
                                    this,
                                    "请填写地址"
                                )
                                return@setRightText
                            }
                        }
                        // Carries the same fields as the add map, plus clue_id, note, status and
                        // next_follow_up_time. Pickers the user never touched send the values
                        // loaded by successCLueDetails.
                        val parmaMap = mapOf(
                            "clue_id" to clueDetailsId,
                            "name" to et_clue_details_name.text.trim().toString(),
                            "gender" to genderId,
                            "phone" to et_clue_details_phone.text.trim().toString(),
                            "province" to provinceCode,
                            "city" to cityCode,
                            "district" to regionCode,
                            "address" to tv_clue_details_address.text.trim().toString(),
                            "housing_estate" to et_clue_details_community.text.trim().toString(),
                            "house_structure" to houseStructureId,
                            "bedroom" to bedroomId,
                            "living_room" to livingRoomId,
                            "kitchen" to kitchenId,
                            "toilet" to toiletId,
                            "area" to
                                    StringUtil.checkStringBlankNumber(et_clue_details_area.text.trim().toString()),
                            "budget_low" to StringUtil.checkStringBlankNumber(
                                et_clue_details_budget_one.text.trim().toString()
                            ),
                            "budget_high" to StringUtil.checkStringBlankNumber(
                                et_clue_details_budget_two.text.trim().toString()
                            ),
                            "demand" to demandId,
                            "function" to functionId,
                            "designer" to designerId,
                            "decoration_time" to decorationTime,
                            "measuring_room_time" to measuringRoomTime,
                            "customer_from" to customerFromId,
                            "note" to et_clue_details_remark.text.trim().toString(),
                            "status" to clueLinkStatus.toString(),
                            "next_follow_up_time" to nextFollowUpTime
                        )
                        // The success path ends in putCLueSuccess below.
                        presenter.putAddClue(parmaMap)
                    } else {
                        // Turns the touch guard off, shows the row arrows and grey hints, and
                        // relabels the action "完成". The next tap runs the branch above.
                        isEditStatus = true
                        viewInterceptEdit(false)
                        initEditView(true)
                        setRightTxt("完成")
                    }
                }
            }
            // Dispatch mode is read-only and loads details. successStr keeps its default here.
            2 -> {
                viewInterceptEdit(true)
                initEditView(false)
                group_clue_details.visibility = View.VISIBLE
                presenter.getClueDetails(clueDetailsId)
                // Without dispatch permission no "派单" action is installed.
                if (!isClueDispatch) return
                setRightText("派单", "#999999") {
                    // Picks the dispatch route from the stored user group. Route 1 needs the
                    // lead's province and city codes, and route 2 needs only the lead id.
                    when (roleType) {
                        "coc" -> {
                            // The province code is "-1" until successCLueDetails sets it. A tap
                            // before the details arrive, or on a lead with no province, is
                            // silently ignored.
                            if (provinceCode == "-1") return@setRightText
                            PartnerChooseActivity.intentActivity(
                                this,
                                1,
                                clueDetailsId,
                                provinceCode,
                                cityCode
                            )
                        }
                        "service" -> {
                            PartnerChooseActivity.intentActivity(
                                this,
                                2,
                                clueDetailsId
                            )
                        }
                    }
                }
            }
            // Mode 3 has no title action and hides the same group as add mode.
            3 -> {
                group_clue_details.visibility = View.GONE
                viewInterceptEdit(true)
                initEditView(false)
                presenter.getClueDetails(clueDetailsId)
            }
        }

        // The filters are applied after the mode branch, so the area and budget fields get them in
        // every mode that reaches this point.
        et_clue_details_budget_one.filters = inputFilters
        et_clue_details_budget_two.filters = inputFilters
        et_clue_details_area.filters = inputFilters

        // Registers this activity so that adressClick and adressIdClick receive the region chosen
        // in addressDialog.
        addressDialog.setAdressResultCallBack(this)
    }

    /**
     * Every row background opens its own picker. Picks change only fields and text, and nothing is
     * sent until a save.
     */
    override fun initListener() {
        //性别
        view_clue_details_gender_bg.setOnClickListener {
            // dataType has to be set before the dialog opens, because the shared wheel listener
            // reads it when a pick is made.
            dataType = 0
            judegeData(genderData, "性别")
        }
        //省市区
        view_clue_details_region_bg.setOnClickListener {
            addressDialog.show()
        }
        //房屋类型
        view_clue_details_room_type_bg.setOnClickListener {
            dataType = 1
            judegeData(roomTypeData, "房屋类型")
        }
        //单位类型
        view_clue_details_unit_type_bg.setOnClickListener {
            // The drop-down is anchored under the row it was opened from.
            roomTypeDialog.showAsDropDown(view_clue_details_unit_type_bg)
        }
        //客户需求
        view_clue_details_demand_bg.setOnClickListener {
            dataType = 2
            judegeData(demandData, "客户需求")
        }
        //使用功能
        view_clue_details_function_bg.setOnClickListener {
            dataType = 3
            judegeData(functionData, "使用功能")
        }
        //设计师
        view_clue_details_designer_bg.setOnClickListener {
            dataType = 4
            judegeData(designerData, "设计师")
        }
        //装修时间
        view_clue_details_decoration_bg.setOnClickListener {
            timeDecorationPickDialog.show()
        }
        //量房时间
        view_clue_details_room_bg.setOnClickListener {
            timeRoomPickDialog.show()
        }
        //客户来源
        view_clue_details_source_bg.setOnClickListener {
            dataType = 5
            judegeData(sourceData, "客户来源")
        }
        //下次跟进时间
        view_clue_details_follow_bg.setOnClickListener {
            nextFollowPickDialog.show()
        }
        //联系结果
        tv_clue_details_link_one.setOnClickListener {
            // The buttons map as index 0 to status 4, index 1 to status 2 and index 2 to status 3.
            // successCLueDetails uses the same pairing in reverse.
            initClueLinkView(0)
            clueLinkStatus = 4
        }
        tv_clue_details_link_two.setOnClickListener {
            initClueLinkView(1)
            clueLinkStatus = 2
        }
        tv_clue_details_link_three.setOnClickListener {
            initClueLinkView(2)
            clueLinkStatus = 3
        }

        //选择装修时间
        timeDecorationPickDialog.setTimePickListener { date ->
            decorationTime = (date.time / 1000).toString()
            // The line above stores seconds (date.time / 1000), while this line formats the
            // milliseconds. For example, 90000 ms is stored as "90".
            tv_clue_details_decoration.text = TimeUtils.milliseconds2String(date.time, TimeUtils.DECORATION_MDHM)
        }
        //选择量房时间
        timeRoomPickDialog.setTimePickListener { date ->
            measuringRoomTime = (date.time / 1000).toString()
            tv_clue_details_room.text =
                TimeUtils.milliseconds2String(date.time, TimeUtils.MEASURING_ROOM_MDHM)
        }
        //下次跟进时间
        nextFollowPickDialog.setTimePickListener { date ->
            nextFollowUpTime = (date.time / 1000).toString()
            // The follow-up time uses the same display format as the measuring time.
            tv_clue_details_follow.text =
                TimeUtils.milliseconds2String(date.time, TimeUtils.MEASURING_ROOM_MDHM)
        }
        // `position` indexes the list chosen by dataType; for example, dataType 2 and position 1
        // store demandData[1].id into demandId. The second and third wheel values are ignored.
        commonWheelDialog.setWheelListener { position, content, option2_, option3_ ->
            when (dataType) {
                0 -> {
                    tv_clue_details_gender.text = content
                    genderId = genderData[position].id.toString()
                }
                1 -> {
                    tv_clue_details_room_type.text = content
                    houseStructureId = roomTypeData[position].id.toString()
                }
                2 -> {
                    tv_clue_details_demand.text = content
                    demandId = demandData[position].id.toString()
                }
                3 -> {
                    tv_clue_details_function.text = content
                    functionId = functionData[position].id.toString()
                }
                4 -> {
                    tv_clue_details_designer.text = content
                    designerId = designerData[position].id.toString()
                }
                5 -> {
                    tv_clue_details_source.text = content
                    customerFromId = sourceData[position].id.toString()
                }
            }
        }

        // The four counts are stored as strings for the save map, and the label is shown as-is.
        roomTypeDialog.roomTypeDialogClick { typeString, bedroomId_, livingRoomId_, kitchenId_, toiletId_ ->
            tv_clue_details_unit_type.text = typeString
            bedroomId = bedroomId_.toString()
            livingRoomId = livingRoomId_.toString()
            kitchenId = kitchenId_.toString()
            toiletId = toiletId_.toString()
        }
    }

    /**
     * Asks for six option categories in a fixed order. successTypeList reads the result by index 0
     * to 5 on the assumption that the order is the same, so this array and those indexes have to
     * change together. The stored USER_ROLE goes with the request.
     */
    override fun initData() {
        presenter.getCusTypeList(
            CusTypePostBean(
                arrayOf(
                    "gender",
                    "house_structure",
                    "customer_needs",
                    "house_function",
                    "designer_require",
                    "customer_from"
                ), null, SharePreferencesUtil.getString(
                    this,
                    "USER_ROLE"
                )
            )
        )
    }

    /**
     * Each call replaces the listener on the main background. Only the latest call counts, so
     * entering edit state calls it with false.
     */
    private fun viewInterceptEdit(isLookModel: Boolean) {
        view_clue_details_main_bg.setOnTouchListener { _, _ ->
            //返回true时拦截触摸事件，界面只读
            isLookModel
        }
    }

    /**
     * Opens the shared wheel with only a first-level list. An empty list, meaning the options have
     * not loaded yet, shows a toast instead.
     */
    fun judegeData(data: List<CommonWheelBean>, title: String?) {
        if (data.isEmpty()) {
            showToast(getString(R.string.no_select_data))
        } else {
            commonWheelDialog.setTitile(title)
            commonWheelDialog.show(data, null, null)
        }
    }

    /**
     * Highlights the button at positionView with blue text, a blue background and a visible check
     * mark, and resets the others to grey with the mark hidden. A position outside 0 to 2 resets
     * all three.
     */
    private fun initClueLinkView(positionView: Int) {
        for (i in 0..clueDetailsLinkText.size - 1) {
            if (positionView == i) {
                clueDetailsLinkText[i].setTextColor(
                    ContextCompat.getColor(
                        this@ClueDetailsActivity,
                        R.color.cl_4a90ff
                    )
                )
                clueDetailsLinkText[i].setBackground(
                    ContextCompat.getDrawable(
                        this@ClueDetailsActivity,
                        R.drawable.bg_4a90ff_corners_2
                    )
                )
                clueDetailsLinkImageView[i].visibility = View.VISIBLE
            } else {
                clueDetailsLinkText[i].setTextColor(
                    ContextCompat.getColor(
                        this@ClueDetailsActivity,
                        R.color.cl_666666
                    )
                )
                clueDetailsLinkText[i].setBackground(
                    ContextCompat.getDrawable(
                        this@ClueDetailsActivity,
                        R.drawable.bg_dddddd_corners_2
                    )
                )
                clueDetailsLinkImageView[i].visibility = View.GONE
            }
        }
    }

    /**设置是否允许修改**/
    private fun initEditView(isShowRightIcon: Boolean) {
        // True gives the picker rows an arrow and grey hints. False removes the arrows and makes
        // the hints transparent, so empty fields look blank in view state.
        if (isShowRightIcon) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(this@ClueDetailsActivity, R.mipmap.icon_right)
            mClueDetailsView.forEach {
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                it.setHintTextColor(ContextCompat.getColor(this, R.color.cl_bcbcbc))
            }
            mClueDetailsEditText.forEach {
                it.setHintTextColor(ContextCompat.getColor(this, R.color.cl_bcbcbc))
            }
        } else if (!isShowRightIcon) {
            mClueDetailsView.forEach {
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                it.setHintTextColor(ContextCompat.getColor(this, R.color.transparent))
            }
            mClueDetailsEditText.forEach {
                it.setHintTextColor(ContextCompat.getColor(this, R.color.transparent))
            }
        }
    }

    /**客户类型的列表数据**/
    override fun successTypeList(cusTypeListBean: CusTypeListBean?) {
        // A null bean or null data is ignored. Each category's options are appended to the lists,
        // and the lists are not cleared first.
        cusTypeListBean?.let { data ->
            data.data?.let {
                it[0].type_unit_data.forEach { resultData ->
                    genderData.add(CommonWheelBean(resultData.type_id, resultData.type_name))
                }
                it[1].type_unit_data.forEach { resultData ->
                    roomTypeData.add(CommonWheelBean(resultData.type_id, resultData.type_name))
                }
                it[2].type_unit_data.forEach { resultData ->
                    demandData.add(CommonWheelBean(resultData.type_id, resultData.type_name))
                }
                it[3].type_unit_data.forEach { resultData ->
                    functionData.add(CommonWheelBean(resultData.type_id, resultData.type_name))
                }
                it[4].type_unit_data.forEach { resultData ->
                    designerData.add(CommonWheelBean(resultData.type_id, resultData.type_name))
                }
                it[5].type_unit_data.forEach { resultData ->
                    sourceData.add(CommonWheelBean(resultData.type_id, resultData.type_name))
                }
            }
        }
    }

    //省市区
    override fun adressClick(province: String?, city: String?, distruct: String?) {
        // The names are shown joined with no separator; the codes arrive separately through
        // adressIdClick.
        tv_clue_details_region.text = "$province$city$distruct"
    }

    //省市区Code
    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {
        // These codes feed the save maps and the "coc" dispatch check. A null id throws here.
        provinceCode = provinceId!!
        cityCode = cityId!!
        regionCode = distructId!!
    }

    //省市区Code
    override fun adressCodeClick(provinceCode: String?, cityCode: String?, distructCode: String?) {

    }

    /**线索池详情信息**/
    override fun successCLueDetails(cluePoolDetailsBean: CluePoolDetailsBean) {
        // Fills both the visible rows and the backing fields, so saving without touching a picker
        // resends the loaded values.
        var cluePoolDetails = cluePoolDetailsBean.data
        // Statuses 2, 3 and 4 select the matching button. Any other status leaves clueLinkStatus
        // at its earlier value, and that blocks the edit save while it is -1.
        when (cluePoolDetails.status) {
            2 -> {
                initClueLinkView(1)
                clueLinkStatus = cluePoolDetails.status
            }
            3 -> {
                initClueLinkView(2)
                clueLinkStatus = cluePoolDetails.status
            }
            4 -> {
                initClueLinkView(0)
                clueLinkStatus = cluePoolDetails.status
            }
        }

        et_clue_details_name.setText(cluePoolDetails.name ?: "")
        tv_clue_details_gender.setText(cluePoolDetails.gender_name ?: "")
        genderId = cluePoolDetails.gender

        et_clue_details_phone.setText(cluePoolDetails.phone)
        tv_clue_details_region.setText(
            (cluePoolDetails.province_name ?: "") + (cluePoolDetails.city_name
                ?: "") + (cluePoolDetails.district_name ?: "")
        )
        provinceCode = cluePoolDetails.province
        cityCode = cluePoolDetails.city
        regionCode = cluePoolDetails.district
        tv_clue_details_address.setText(cluePoolDetails.address ?: "")

        et_clue_details_community.setText(cluePoolDetails.housing_estate ?: "")
        tv_clue_details_room_type.setText(cluePoolDetails.house_structure_name ?: "")
        houseStructureId = cluePoolDetails.house_structure
        // Joins the four counts with unit characters; for example, 3, 2, 1 and 2 become
        // "3室2厅1厨2卫".
        tv_clue_details_unit_type.text =
            cluePoolDetails.bedroom + "室" + cluePoolDetails.living_room + "厅" +
                    cluePoolDetails.kitchen + "厨" + cluePoolDetails.toilet + "卫"
        bedroomId = cluePoolDetails.bedroom
        livingRoomId = cluePoolDetails.living_room
        kitchenId = cluePoolDetails.kitchen
        toiletId = cluePoolDetails.toilet

        // Numeric values go through getNumNullString before they are shown in the editable fields.
        et_clue_details_area.setText(StringUtil.getNumNullString(cluePoolDetails.area))
        et_clue_details_budget_one.setText(StringUtil.getNumNullString(cluePoolDetails.budget_low))
        et_clue_details_budget_two.setText(StringUtil.getNumNullString(cluePoolDetails.budget_high))

        tv_clue_details_demand.setText(cluePoolDetails.demand_name ?: "")
        demandId = cluePoolDetails.demand

        tv_clue_details_function.setText(cluePoolDetails.function_name ?: "")
        functionId = cluePoolDetails.function

        tv_clue_details_designer.setText(cluePoolDetails.designer_name ?: "")
        designerId = cluePoolDetails.designer

        // The server gives seconds, which are multiplied by 1000 for formatting; for example, 90
        // becomes 90000 ms. A value of zero or less leaves the row blank and the field at its
        // earlier value.
        if (cluePoolDetails.decoration_time > 0) {
            tv_clue_details_decoration.text = TimeUtils.milliseconds2String(
                cluePoolDetails.decoration_time * 1000,
                TimeUtils.DECORATION_MDHM
            )
            decorationTime = cluePoolDetails.decoration_time.toString()
        } else {
            tv_clue_details_decoration.text = ""
        }
        if (cluePoolDetails.measuring_room_time > 0) {
            tv_clue_details_room.text = TimeUtils.milliseconds2String(
                cluePoolDetails.measuring_room_time * 1000,
                TimeUtils.MEASURING_ROOM_MDHM
            )
            measuringRoomTime = cluePoolDetails.measuring_room_time.toString()
        } else {
            tv_clue_details_room.text = ""
        }

        tv_clue_details_source.setText(cluePoolDetails.customer_from_name ?: "")
        customerFromId = cluePoolDetails.customer_from

        // The follow-up time follows the same seconds rule; a value of zero or less leaves
        // nextFollowUpTime as it was.
        if (cluePoolDetails.next_follow_up_time > 0) {
            tv_clue_details_follow.text = TimeUtils.milliseconds2String(
                cluePoolDetails.next_follow_up_time * 1000,
                TimeUtils.MEASURING_ROOM_MDHM
            )
            nextFollowUpTime = cluePoolDetails.next_follow_up_time.toString()
        } else {
            tv_clue_details_follow.text = ""
        }
        et_clue_details_remark.setText(cluePoolDetails.note ?: "")
    }

    /**编辑线索**/
    override fun putCLueSuccess() {
        // Posts ClueDetailsModel so that EventBus subscribers learn the lead changed, then closes
        // the screen.
        ToastUtils.showCenter(this, successStr)
        EventBus.getDefault().post(EventBusModel.ClueDetailsModel())
        finish()
    }

    /**添加线索**/
    override fun addClueSuccess() {
        // Handles the add-mode success in the same way as the edit success.
        ToastUtils.showCenter(this, successStr)
        EventBus.getDefault().post(EventBusModel.ClueDetailsModel())
        finish()
    }

    /**
     * Returning true opts this screen into EventBus registration, which onEvent below depends on.
     */
    override fun setEventBusRegister() = true

    /**
     * Any posted DisPatchConfirmModel closes this screen, whatever mode it is in.
     */
    @Subscribe
    fun onEvent(msg: EventBusModel.DisPatchConfirmModel) {
        finish()
    }
}
