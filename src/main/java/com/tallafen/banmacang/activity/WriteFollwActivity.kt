/*
 * Collects one follow-up record and submits it through the presenter, in one of two modes chosen
 * by the "KEY" extra. Mode 0 records a customer follow-up whose status, way and follow status come
 * from option pickers; any nonzero mode records a project follow-up against a stage and a process
 * picked from a wheel dialog. initData reads the extras, relabels the form and asks the presenter
 * for picker data, and the presenter answers through sucessTypeList, sucessStageData and
 * sucessProcessData, which fill the lists the click listeners show. The save button validates the
 * form, uploads any selected photos first and then builds the post bean in doPost. On success the
 * activity either posts an EventBus event or returns RESULT_OK, and then finishes.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PhotoSelectAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddCusFllowRecordPostBean
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.FllowProcessBean
import com.tallafen.banmacang.bean.FllowProcessStageBean
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.bean.TypeUnitData
import com.tallafen.banmacang.bean.WriteFllowPostBean
import com.tallafen.banmacang.contract.WriteFollwContract
import com.tallafen.banmacang.presenter.WriteFollwPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.CommonWheelDialog
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.activity_write_follw.*
import org.greenrobot.eventbus.EventBus

class WriteFollwActivity : BaseTitleActivity<WriteFollwContract.WriteFollwPresenter>(), WriteFollwContract.WriteFollwView<WriteFollwContract.WriteFollwPresenter>, BaseActivity.PhotoResultCallback,TimePickDialog.TimeSelectCallBack {
    /**
     * Shows photoList in a three-column grid; its add tile reports type 0 through onAddPick, which
     * opens the camera/album sheet.
     */
    private val mAdapter: PhotoSelectAdapter by lazy {  PhotoSelectAdapter(this) }
    /**
     * Picker rows: statusList is filled locally in sucessTypeList, while wayList and
     * fllowStatusList come from the type-list response; each picker's listener indexes its list by
     * the chosen position op1.
     */
    private var statusList: List<TypeUnitData>? = null
    private var wayList: List<TypeUnitData>? = null
    private var fllowStatusList: List<TypeUnitData>? = null
    private var statusOption:OptionsPickerView<TypeUnitData>?=null
    private var fllowWayOption:OptionsPickerView<TypeUnitData>?=null
    private var fllowStatusOption:OptionsPickerView<TypeUnitData>?=null
    private val bottomDialog by lazy { BottomSheetDialog(this) }
    private val timeDialog by lazy { TimePickDialog(this,true) }
    private var photoList = mutableListOf<PhotoSelectModel>()
    private val ossUpPicsUtils by lazy { OssUpPicsUtils(this) }
    /**
     * Follow time in whole seconds as a decimal string, written only by getTime; doPost converts
     * it with toLong in project mode.
     */
    private var fllowTime:String?=null
    private var fllowWay:String?=null
    /**
     * fllowStatus takes the type_id picked in the customer-status picker, and customerFllowStatus
     * the one from the follow-status picker; both are passed to AddCusFllowRecordPostBean.
     */
    private var fllowStatus:String?=null
    private var customerFllowStatus:String?=null
    private var customerId:String?=null
    private var customerStatus:String?=null
    override fun setContentView(): Int = R.layout.activity_write_follw
    /**
     * 0 is customer mode; 2 keeps the process passed in the intent fixed; 3 lets the stage be
     * changed; any other nonzero value keeps the stage fixed but lets the process be picked.
     */
    private var pageType = 0
    /**
     * Project-mode identifiers taken from engineIntent extras; an empty string means nothing is
     * chosen yet, which isVaild and the process click test with isNullOrBlank.
     */
    private var project_id:String? = ""
    private var project_process_id:String? = ""
    private var project_stage_id:String? = ""
    private var project_stage:String? = null
    private var processName:String? = null
    private var name:String? = null
    /**
     * Wheel rows for processes and stages; the wheel listener uses the picked position to index
     * whichever list processType names.
     */
    private var processListData = mutableListOf<CommonWheelBean>()
    private var processStateListData = mutableListOf<CommonWheelBean>()
    private val procssWheelDialog by lazy { CommonWheelDialog(this) }
    /**
     * Shared by both camera and album launches; the crop is 1:1, while the album call also passes
     * its own remaining count.
     */
    private val config: PictureSelectorConfig = PictureSelectorConfig.Builder()
            .setAspectRatioX(1)//裁剪的宽
            .setAspectRatioY(1)//裁剪的高
            .setMaxSelectNum(1)
            .create()
    private var processType = 0 //0阶段选择,1工序选择
    override fun initView() {
        // Registers this activity so that picker results arrive in onPhotoSuccess.
        photoResultCallBack(this)
        setTitleMainBackground(R.color.cl_FFFFFF)
        setTitleLine(true)
        customerId = intent.getStringExtra("CUSTOMER_ID")?:""
        customerStatus = intent.getStringExtra("CUSTOMER_STATUS")?:""
        // A status of "2" is shown with its fixed label here, blocks the customer-status picker in
        // initListener and makes sucessTypeList preselect the matching id.
        if ("2" == customerStatus){
            tv_customer_status.text="已成交"
        }
        setHeadTitle(getString(R.string.fllow))
        // Save flow: validate first; with no photos post at once, otherwise post only after the
        // upload finishes.
        setRightText(getString(R.string.save),"#999999"){
            if (isVaild()){
                if (photoList.size == 0) {
                    doPost(null)
                }else {
                    val picString = mutableListOf<String>()
                    // Collects each selected local path in list order for the upload.
                    photoList.filter { picString.add(it.imagePath) }
                    ossUpPicsUtils.upOssStart(picString)
                    // Receives the uploaded list; an empty list means nothing was uploaded, so
                    // nothing is posted and the user can change the photos and save again.
                    ossUpPicsUtils.ossFinish {
                        if (it.size == 0) {
                            showToast("图片上传失败请更换图片，重新上传")
                        } else {
                            doPost(it as ArrayList<String>)
                        }
                    }
                }
            }
        }
        // The pickers are built before any data arrives; sucessTypeList fills their rows later.
        initStatusOption()
        initFllowWayoption()
        initFllowStatusoption()
        rv_list.adapter=mAdapter
        rv_list.layoutManager=GridLayoutManager(this@WriteFollwActivity,3)
        mAdapter.onAddPick { type, data ->
            when(type){
                0->{
                    //添加
                    showBottomDialog(if (pageType == 0) 9 - photoList.size else 6 - photoList.size)
                }
            }
        }
    }
    /**
     * Picks the post bean by mode; picList is null when no photos were chosen.
     */
    private fun doPost(picList: ArrayList<String>?) {
        if (pageType == 0) {
            // Customer mode sends the URLs as one comma-joined string, e.g. ["a","b"] becomes
            // "a,b".
            val imgs = if (picList == null) null else StringUtil.join(",", picList)
            presenter.postFllowRecord(AddCusFllowRecordPostBean(customerId, null, et_content.text.toString().trim(), fllowTime, fllowStatus, fllowWay, imgs, SharePreferencesUtil.getString(this, "USER_ROLE"), customerFllowStatus))
        } else {
            // Project mode sends the list itself, an empty stage as "", and the time as a Long.
            presenter.engineWriteFllow(WriteFllowPostBean(et_content.text.toString().trim(), project_id, project_process_id, project_stage ?: "", project_stage_id, fllowTime!!.toLong(), picList, SharePreferencesUtil.getString(this, "USER_USERNAME")))
        }
    }

    /**
     * Shows a toast for the first missing field and returns false; the checks run in the order the
     * fields appear.
     */
    private fun isVaild(): Boolean {
        if (pageType == 0) {
            if (et_content.text.toString().trim().isBlank()) {
                showToast(getString(R.string.plz_input_fllow_content))
                return false
            }
            if (tv_customer_status.text.toString().isBlank()) {
                showToast(getString(R.string.plz_select_cus_status))
                return false
            }
            if (tv_fllow_status.text.toString().isBlank()) {
                showToast("请选择跟进状态")
                return false
            }
            if (tv_fllow_way.text.toString().isBlank()) {
                showToast(getString(R.string.plz_select_cus_fllow_way))
                return false
            }
        } else {
            // Project mode needs a stage, plus content or at least one photo.
            if (project_stage_id.isNullOrBlank()) {
                showToast(getString(R.string.plz_select_process_stage))
                return false
            }
            if (et_content.text.toString().trim().isBlank() && photoList.size == 0) {
                showToast(getString(R.string.fllow_content_or_img_at_least_complete_one))
                return false
            }
        }
        // Required in every mode; the label is written only by getTime, together with fllowTime.
        if (tv_fllow_time.text.trim().isBlank()) {
            showToast(getString(R.string.plz_select_fllow_time))
            return false
        }
        return true
    }

    override fun initData() {
        pageType = intent.getIntExtra("KEY", 0)
        project_id = intent.getStringExtra("id")?:""
        project_process_id = intent.getStringExtra("PROCESS_ID")?:""//工序ID
        project_stage_id = intent.getStringExtra("PROJECT_STAGE_ID")?:""//阶段ID
        project_stage = intent.getStringExtra("PROJECT_STAGE")?:""
        processName = intent.getStringExtra("PROCESS_NAME")?:""
        name = intent.getStringExtra("CUSTOMER_NAME")?:""
        pageType = intent.getIntExtra("KEY", 0)
        // Project modes relabel the status and way rows as stage and process and hide the way
        // row's required star.
        if (pageType != 0) {
            tv_customer_status_title.text = "跟进阶段"
            tv_fllow_way_title.text = "跟进工序"
            tv_fllow_way_star.visibility = View.GONE
            if (!project_stage_id.isNullOrBlank()) {
                tv_customer_status.text = project_stage
            }
            // The passed process name is shown only in mode 2, and only when a process id came
            // with it.
            if (pageType==2&&!TextUtils.isEmpty(project_process_id)){
                tv_fllow_way.text = processName
            }
        }
        // Every presenter call in this activity comes after this assignment, here or from later
        // clicks and callbacks.
        presenter = WriteFollwPresenter(this)
        if (pageType == 0) {
            group_fllow_status.visibility=View.VISIBLE
            // Requests three type groups; sucessTypeList reads index 1 and index 2 of the response
            // as the way and follow-status rows.
            presenter.getCusTypeList(CusTypePostBean(arrayOf("status", "follow_methods", "follow_status"),null, SharePreferencesUtil.getString(this, "USER_ROLE")))
        } else {
            // Stages load up front, while processes load only on the first process click.
            presenter.fllowProcessStage(project_id,project_stage_id)
        }
        // Same limits as the free-slot count in initView: 9 photos for customer mode, 6 for
        // project modes.
        mAdapter.setSelectMax(if (pageType==0) 9 else 6)
        mAdapter.setLargPhoto(pageType != 0)

    }

    override fun initListener() {
        super.initListener()
        // Customer mode opens the status picker unless the status is "2"; in project modes only
        // mode 3 opens the stage wheel.
        cl_customer_status.setOnClickListener {
            if (pageType == 0) {
                if ("2"!=customerStatus) {
                    if (null != statusOption) {
                        if (statusOption?.isShowing==false){
                            statusOption?.show()
                        }
                    }
                }
            }else {
                if (pageType==3){
                    processType = 0
                    if (processStateListData.isEmpty()){
                        showToast(getString(R.string.now_no_data))
                    }else{
                        procssWheelDialog.setTitile(getString(R.string.fllow_stage))
                        procssWheelDialog.show(processStateListData ,null,null)
                    }
                }
            }
        }
        cl_fllow_time.setOnClickListener {
            // The listener is set again before every show so that getTime always reports here.
            timeDialog.setTimePickListener(this)
            timeDialog.show()
        }
        cl_fllow_way.setOnClickListener {
            if (pageType == 0) {
                if (null != fllowWayOption) {
                    if (fllowWayOption?.isShowing==false){
                        fllowWayOption?.show()
                    }
                }
            }else {
                // The process list depends on the stage, so a stage must be chosen first.
                if (project_stage_id.isNullOrBlank()){
                    showToast("请先选择跟进阶段")
                    return@setOnClickListener
                }
                // Mode 2 keeps the process from the intent, so a click does nothing.
                if (pageType!=2){
                    processType = 1
                    // On first use this fetches the list, and sucessProcessData then opens the
                    // wheel.
                    if (processListData.isEmpty()){
                        presenter.fllowProcess(project_id,project_stage_id)
                    }else{
                        procssWheelDialog.setTitile(getString(R.string.fllow_process))
                        procssWheelDialog.show(processListData,null,null)
                    }
                }
            }
        }
        cl_fllow_status.setOnClickListener {
            if (null != fllowStatusOption) {
                if (fllowStatusOption?.isShowing==false){
                    fllowStatusOption?.show()
                }
            }
        }
        // processType, set by whichever row opened the wheel, decides which list the position
        // indexes.
        procssWheelDialog.setWheelListener { position, item, num ,num1->
            when(processType){
                0->{
                    project_stage_id = processStateListData[position].id
                    project_stage = processStateListData[position].text
                    tv_customer_status.text = processStateListData[position].text
                    // A new stage invalidates the process: the cached list and the chosen id are
                    // cleared, so the next process click refetches for the new stage.
                    processListData.clear()
                    project_process_id = ""
                    tv_fllow_way.text = ""
                }
                1->{
                    project_process_id = processListData[position].id
                    tv_fllow_way.text = processListData[position].text
                }
            }
        }
    }

    /**
     * Project-mode success returns RESULT_OK with an empty Intent to whoever started this activity
     * for a result.
     */
    override fun sucessWriteFllow() {
        showToast(getString(R.string.add_sucess))
        var data1 = Intent()
        setResult(Activity.RESULT_OK, data1)
        finish()
    }

    override fun getTime(time: Date?) {
        // Converts milliseconds to whole seconds, e.g. 90,500 ms gives "90".
        fllowTime = (time?.let { it.time / 1000 }).toString()
        // The label is formatted from the millisecond value, not from fllowTime.
        tv_fllow_time.text = StringUtil.timesOvalYMD(time?.time.toString())
    }

    /**
     * Customer status rows are fixed here rather than taken from the response; the other two
     * pickers get their rows from the response.
     */
    override fun sucessTypeList(cusTypeListBean: CusTypeListBean?) {
        cusTypeListBean?.apply {
            statusList = mutableListOf(
                TypeUnitData("1", "待跟进"),
                TypeUnitData("2", "已成交"),
                TypeUnitData("3", "已放弃")
            )
            if ("2" == customerStatus) {
                // With status "2" already set, the matching id "2" is stored so that a post works
                // without opening the picker.
                fllowStatus = statusList?.find { it.type_name == "已成交" }?.type_id
            }
            statusOption?.setNPicker(statusList, null, null)
            wayList = data[1].type_unit_data
            fllowStatusList = data[2].type_unit_data
            fllowWayOption?.setNPicker(wayList, null, null)
            fllowStatusOption?.setNPicker(fllowStatusList, null, null)
        }
    }
    /**
     * Customer-mode success notifies listeners through the string event "ADD_CUS_SUCESS".
     */
    override fun addSucess() {
        showToast(getString(R.string.add_sucess))
        EventBus.getDefault().post("ADD_CUS_SUCESS")
        finish()
    }

    /**
     * Appends the new picks to the photos already chosen and hands the whole list back to the
     * adapter.
     */
    override fun onPhotoSuccess(photoData: MutableList<LocalMedia>?) {
        if (photoData!=null&&photoData.isNotEmpty()){
            // Uses the compressed file when the picker produced one, otherwise the original path.
            photoData.forEach { photoList.add(PhotoSelectModel(if (it.isCompressed) it.compressPath else it.path, false, "")) }
            mAdapter.setData(photoList)
        }
    }

    /**
     * Appends the fetched processes, then opens the wheel straight away or shows a no-data toast.
     */
    override fun sucessProcessData(fllowProcessBean: FllowProcessBean?) {
        fllowProcessBean?.apply {
            data?.result?.forEach {
                processListData.add(CommonWheelBean(it.project_process_id,it.process_name))
            }
        }
        if (processListData.isEmpty()){
            showToast(getString(R.string.now_no_data))
        }else{
            procssWheelDialog.setTitile(getString(R.string.fllow_process))
            procssWheelDialog.show(processListData ,null,null)
        }
    }

    /**
     * Fills the stage rows that mode 3 shows in the stage wheel.
     */
    override fun sucessStageData(fllowProcessStageBean: FllowProcessStageBean?) {
        fllowProcessStageBean?.apply {
            data?.result?.forEach {
                processStateListData.add(CommonWheelBean(it.project_stage_id,it.project_stage))
            }
        }
    }

    /**
     * 底部dialog
     */
    private fun showBottomDialog(maxSize: Int) {
        // A new view is inflated on every call, so the album button always uses the current
        // maxSize.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_photo_select, null)
        // Only the three buttons close the sheet, and each button dismisses it.
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.setContentView(view)
        val camera = view.findViewById<TextView>(R.id.tv_camera)
        val photo = view.findViewById<TextView>(R.id.tv_photo)
        val cancle = view.findViewById<TextView>(R.id.tv_cancle)
        camera.setOnClickListener {
            PictureSelectorManager(config).startCameraPicture(this)
            bottomDialog.dismiss()
        }
        photo.setOnClickListener {
            PictureSelectorManager(config).startPhotoAlbum(this, maxSize)
            bottomDialog.dismiss()
        }
        cancle.setOnClickListener { bottomDialog.dismiss() }
        bottomDialog.show()
    }
    /**
     * The submit button calls returnData, which runs the select listener with the current
     * position, and then dismisses the picker.
     */
    private fun initFllowWayoption(){
        fllowWayOption = OptionsPickerBuilder(this, OnOptionsSelectListener { op1, op2, op3, v ->
            fllowWay = wayList?.get(op1)?.type_id
            tv_fllow_way.text = wayList?.get(op1)?.type_name
        })
                .setLayoutRes(R.layout.customer_status_layout) { v ->
                    val submitTv = v.findViewById<TextView>(R.id.tv_submit)
                    val cancleTv = v.findViewById<TextView>(R.id.tv_cancle)
                    val titleTv = v.findViewById<TextView>(com.rxandroid.frame.mymap.R.id.tv_title)
                    titleTv.text = "跟进方式"
                    submitTv.setOnClickListener {
                        fllowWayOption?.returnData()
                        fllowWayOption?.dismiss()
                    }
                    cancleTv.setOnClickListener { fllowWayOption?.dismiss() }
                }
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTextColorCenter(Color.parseColor("#000000"))
                .setContentTextSize(15)
                .build<TypeUnitData>()
    }
    /**
     * Same picker pattern as the way picker, writing fllowStatus and the customer-status label.
     */
    private fun initStatusOption(){
        statusOption = OptionsPickerBuilder(this, OnOptionsSelectListener { op1, op2, op3, v ->
            fllowStatus = statusList?.get(op1)?.type_id
            tv_customer_status.text = statusList?.get(op1)?.type_name
        })
                .setLayoutRes(R.layout.customer_status_layout) { v ->
                    val submitTv = v.findViewById<TextView>(R.id.tv_submit)
                    val cancleTv = v.findViewById<TextView>(R.id.tv_cancle)
                    val titleTv = v.findViewById<TextView>(com.rxandroid.frame.mymap.R.id.tv_title)
                    titleTv.text = "客户状态"
                    submitTv.setOnClickListener {
                        statusOption?.returnData()
                        statusOption?.dismiss()
                    }
                    cancleTv.setOnClickListener { statusOption?.dismiss() }
                }
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTextColorCenter(Color.parseColor("#000000"))
                .setContentTextSize(15)
                .build<TypeUnitData>()
    }
    /**
     * Same picker pattern, writing customerFllowStatus and the follow-status label.
     */
    private fun initFllowStatusoption(){
        fllowStatusOption = OptionsPickerBuilder(this, OnOptionsSelectListener { op1, op2, op3, v ->
            customerFllowStatus = fllowStatusList?.get(op1)?.type_id
            tv_fllow_status.text = fllowStatusList?.get(op1)?.type_name
        })
            .setLayoutRes(R.layout.customer_status_layout) { v ->
                val submitTv = v.findViewById<TextView>(R.id.tv_submit)
                val cancleTv = v.findViewById<TextView>(R.id.tv_cancle)
                val titleTv = v.findViewById<TextView>(com.rxandroid.frame.mymap.R.id.tv_title)
                titleTv.text = "跟进状态"
                submitTv.setOnClickListener {
                    fllowStatusOption?.returnData()
                    fllowStatusOption?.dismiss()
                }
                cancleTv.setOnClickListener { fllowStatusOption?.dismiss() }
            }
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(Color.parseColor("#EAEAEA"))
            .setTextColorCenter(Color.parseColor("#000000"))
            .setContentTextSize(15)
            .build<TypeUnitData>()
    }
    companion object {
        /**
         * Starts customer mode directly; with a null viewable nothing is started.
         */
        fun intentActivity(viewable: Viewable?, customerId: String?, customerStatus: String?, type: Int? = 0) {
            val intent = Intent(viewable?.targetActivity, WriteFollwActivity::class.java)
            intent.putExtra("CUSTOMER_ID", customerId)
            intent.putExtra("CUSTOMER_STATUS", customerStatus)
            intent.putExtra("KEY", type)
            viewable?.targetActivity?.startActivity(intent)
        }

        /**
         * Builds a project-mode Intent without starting it; the caller must start it for a result
         * to receive the RESULT_OK set in sucessWriteFllow.
         */
        fun engineIntent(context: Context, project_id: String?, project_process_id: String?, project_stage_id: String?, project_stage: String?, processName: String?, type: Int? = 1): Intent {
            var intent = Intent(context, WriteFollwActivity::class.java)
            intent.putExtra("id", project_id)
            intent.putExtra("PROCESS_ID", project_process_id)
            intent.putExtra("PROJECT_STAGE_ID", project_stage_id)
            intent.putExtra("PROJECT_STAGE", project_stage)
            intent.putExtra("PROCESS_NAME", processName)
            intent.putExtra("KEY", type)
            return intent
        }
    }
}
