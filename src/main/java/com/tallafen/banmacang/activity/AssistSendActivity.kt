/*
 * Builds a screen for sending an assistance request about one customer, made of a content text,
 * one or more assistants, an expected finish time and up to nine photos. Staff picks come back
 * from SelectStaffActivity, the time comes from TimePickDialog, and photos come from the picture
 * selector through onPhotoSuccess into photoList and the grid adapter. On save, isVerify checks
 * the form. With no photos, assistSend runs at once. Otherwise the image paths are first uploaded
 * by OssUpPicsUtils, and the returned list goes to assistSend. assistSend packs everything into an
 * AssistSendBean for the presenter, and assistSendSuccess closes the screen with RESULT_OK.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PhotoSelectAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AssistSendBean
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.contract.AssistSendContract
import com.tallafen.banmacang.presenter.AssistSendPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_assist_send.*

class AssistSendActivity : BaseTitleActivity<AssistSendContract.AssistSendPresenter>(),
    AssistSendContract.AssistSendView<AssistSendContract.AssistSendPresenter>, BaseActivity.PhotoResultCallback {

    // Falls back to an empty string when the extra is absent, which can happen because
    // intentActivity accepts a null customerId.
    private val customerId by lazy { intent.getStringExtra("CUSTOMER_ID")?:"" }

    private val photoSelectAdapter by lazy { PhotoSelectAdapter(this) }
    private val timePickDialog by lazy { TimePickDialog(this,2) }

    private val bottomDialog by lazy { BottomSheetDialog(this) }
    private val ossUpPicsUtils by lazy { OssUpPicsUtils(this) }
    // Built once and reused by both the camera launch and the album launch; the album launch also
    // receives its own maxSize argument.
    private val config = PictureSelectorConfig.Builder()
        .setAspectRatioX(1)
        .setAspectRatioY(1)
        .setMaxSelectNum(1)
        .create()

    // Holds the chosen time as epoch seconds in string form, and stays "0" until a time is picked.
    private var finishTime = "0"
    // Assigned only in the staff-selection result handler, and read when assistSend builds the
    // bean.
    private lateinit var assistSendId : ArrayList<Long>
    private var photoList :MutableList<PhotoSelectModel> = mutableListOf()

    override fun initView() {
        setHeadTitle("发协助")
        rv_assist_send_list.adapter = photoSelectAdapter
        rv_assist_send_list.layoutManager = GridLayoutManager(this,3)
        // Only position 0 opens the source dialog, with the remaining room as the limit: for
        // example, 3 photos already chosen gives 9 - 3 = 6.
        photoSelectAdapter.onAddPick { position, _ ->
            if (position == 0) {
                showBottomDialog(9 - photoList.size)
            }
        }
    }

    override fun initData() {
        presenter = AssistSendPresenter(this)
        photoSelectAdapter.setSelectMax(9)
        photoSelectAdapter.setLargPhoto(false)
    }

    override fun initListener() {
        view_assist_send_people_bg.setOnClickListener {
            val avoidOnResult = this.avoidOnResult
            val intent = Intent(this,SelectStaffActivity::class.java).apply {
                putExtra("id",customerId)
                putExtra("STAFF_SELECT_TYPE",1)
            }
            // Only RESULT_OK results pass the filter, so a cancelled selection keeps the earlier
            // assistants. The subscription is registered through addDisposable.
            val disposable = avoidOnResult.startForResult(intent).filter {
                it.resultCode == RESULT_OK
            }.subscribe { activityResultInfo ->
                tv_assist_send_people.text = activityResultInfo.data.getStringExtra("CUSTOMER_NAME")
                activityResultInfo.data.getStringArrayListExtra("CUSTOMER_ID")?.let {
                    // Each accepted result replaces the whole id list; blank entries are skipped
                    // and the rest are parsed to Long.
                    assistSendId = ArrayList()
                    for (s in it) {
                        if (!StringUtil.isBlank(s))
                            assistSendId.add(s.toLong())
                    }
                }
            }
            addDisposable(disposable)
        }
        timePickDialog.setTimePickListener { date ->
            finishTime = (date.time / 1000).toString()
            tv_assist_send_time.text = TimeUtils.milliseconds2String(date.time, TimeUtils.MEASURING_ROOM_MDHM)
        }
        view_assist_send_time_bg.setOnClickListener {
            timePickDialog.show()
        }
        setRightText(getString(R.string.save),"#999999"){
            if (isVerify()){
                if (photoList.size == 0){
                    assistSend(arrayListOf())
                }else{
                    val listSelected = ArrayList<String>()
                    // The predicate appends each imagePath to listSelected, and since
                    // ArrayList.add returns true, every element is kept.
                    val list = photoList.filter {
                        listSelected.add(it.imagePath)
                    }.toMutableList()
                    ossUpPicsUtils.upOssStart(listSelected)
                    // An empty upload result counts as failure: a toast is shown and no request is
                    // sent.
                    ossUpPicsUtils.ossFinish {
                        if (it.size == 0){
                            showToast("图片上传失败请更换图片，重新上传")
                            return@ossFinish
                        }
                        assistSend(it as ArrayList<String>)
                    }
                }
            }
        }
        // Registers this activity as the receiver of picker results, so onPhotoSuccess is called
        // after the camera or album returns.
        photoResultCallBack(this)
    }


    private fun assistSend(list: ArrayList<String>){
        // Combines the user id stored in shared preferences, customerId, the selected assistant
        // ids, the trimmed content, the uploaded image list and finishTime.
        val assistSendBean = AssistSendBean(
            SharePreferencesUtil.getString(this, "USER_USER_ID"),
            customerId,assistSendId,et_assist_send_content.text.toString().trim(),list,finishTime
        )
        presenter.postAssistSend(assistSendBean)

    }

    private fun isVerify() :Boolean{
        // Checks run in order (content, assistant, time); the first failure shows its toast and
        // stops the save.
        if (et_assist_send_content.text.toString().trim().isBlank()){
            showToast("请输入协助事项（最多500字）~")
            return false
        }
        if (tv_assist_send_people.text.toString().isBlank()) {
            showToast("请选择协助人")
            return false
        }
        if (tv_assist_send_time.text.toString().isBlank()) {
            showToast("请选择期望完成时间")
            return false
        }
        return true
    }

    override fun onPhotoSuccess(photoData: List<LocalMedia>?) {
        if (!photoData.isNullOrEmpty()) {
            for (localMedia in photoData) {
                // Uses the compressed path when the picker compressed the image, appends to
                // photoList, then hands the whole list to the adapter.
                photoList.add(PhotoSelectModel(if (localMedia.isCompressed) localMedia.compressPath else localMedia.path,false,""))
            }
            photoSelectAdapter.setData(photoList)
        }
    }

    /**
     * 底部弹窗
     */
    private fun showBottomDialog(maxSize: Int) {
        // A fresh view is inflated on every call and set into the single lazily created
        // BottomSheetDialog, replacing the previous content.
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_photo_select, null)
        // Touching outside the sheet does not close it, so only the three buttons dismiss it.
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.setContentView(view)
        val tvCamera = view.findViewById<TextView>(R.id.tv_camera)
        val tvPhoto = view.findViewById<TextView>(R.id.tv_photo)
        val tvCancle = view.findViewById<TextView>(R.id.tv_cancle)
        tvCamera.setOnClickListener {
            PictureSelectorManager(config).startCameraPicture(this)
            bottomDialog.dismiss()
        }
        tvPhoto.setOnClickListener {
            PictureSelectorManager(config).startPhotoAlbum(this,maxSize)
            bottomDialog.dismiss()
        }
        tvCancle.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
    }

    override fun assistSendSuccess() {
        ToastUtils.showCenter(this, "发布成功")
        // Lets the caller learn that the request was published before this screen finishes.
        setResult(RESULT_OK)
        finish()
    }


    override fun setContentView(): Int {
        return R.layout.activity_assist_send
    }

    /**
     * 启动Activity
     * @param customerId id
     * @return intent
     */
    companion object{
        /**
         * The customer id is stored under the same "CUSTOMER_ID" key that the customerId property
         * reads.
         */
        fun intentActivity(context: Context,customerId:String?):Intent{
            return Intent(context,AssistSendActivity::class.java).apply {
                putExtra("CUSTOMER_ID",customerId)
            }
        }
    }
}
