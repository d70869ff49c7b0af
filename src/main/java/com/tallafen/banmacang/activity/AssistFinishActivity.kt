/*
 * Screen for completing an assist: the user writes a reply, picks a finish time and attaches up to
 * nine photos, then confirms. Photos come from the camera or album through a bottom sheet. Results
 * reach onPhotoSuccess, which is registered in initListener; they are appended to photoList and
 * pushed to the grid adapter. On confirm, isVerify runs first. Photos are uploaded to OSS and the
 * returned paths go to assistFinish; with no photos an empty list is sent. The presenter submits
 * an AssistFinishBean, and assistFinishSuccess returns RESULT_OK and closes the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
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
import com.tallafen.banmacang.bean.AssistFinishBean
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.contract.AssistFinishContract
import com.tallafen.banmacang.presenter.AssistFinishPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_assist_finish.*
import java.util.ArrayList

class AssistFinishActivity : BaseTitleActivity<AssistFinishContract.AssistFinishPresenter>(), AssistFinishContract.AssistFinishView<AssistFinishContract.AssistFinishPresenter>,BaseActivity.PhotoResultCallback {
    private val photoSelectAdapter by lazy { PhotoSelectAdapter(this)}
    private val timePickDialog by lazy { TimePickDialog(this,2) }
    private val bottomDialog by lazy { BottomSheetDialog(this)}
    private val ossUpPicsUtils by lazy { OssUpPicsUtils(this) }
    /**
     * Shared by the camera and album launches: a 1:1 crop ratio and a max select of one, which the
     * album call supplements with the remaining count.
     */
    private val config = PictureSelectorConfig.Builder()
            .setAspectRatioX(1)
            .setAspectRatioY(1)
            .setMaxSelectNum(1)
            .create()


    /**
     * Seconds as a string, set only by the time picker listener; stays "0" until a time is picked.
     */
    private var finishTime: String = "0" //完成时间 - 时间戳

    /**
     * Holds local file paths only; these are uploaded to remote paths at submit time.
     */
    private var photoList = mutableListOf<PhotoSelectModel>() //选中的图片集


    override fun setContentView(): Int {
        return R.layout.activity_assist_finish
    }

    /**
     * Keys must match the extras written by intentActivity below.
     */
    private val assistId by lazy { intent.getStringExtra("ASSIST_ID")?:"" } //协助id


    private val assistName by  lazy { intent.getStringExtra("ASSIST_NAME")} //协助人名字


    companion object{
        /**
         * Builds the launch intent for this screen; the caller supplies the assist id and the
         * helper's name.
         */
        fun intentActivity(context: Context,assistId:String,assistName:String):Intent{
            val intent = Intent(context, AssistFinishActivity::class.java)
            intent.putExtra("ASSIST_ID",assistId)
            intent.putExtra("ASSIST_NAME",assistName)
            return intent
        }
    }

    override fun initView() {
        setHeadTitle("完成协助")
        rv_assist_finish.adapter = photoSelectAdapter
        rv_assist_finish.layoutManager = GridLayoutManager(this,3)
        photoSelectAdapter.onAddPick { position, i ->
            //添加图片
            if (position == 0){
                // Remaining capacity out of nine; for example, with 4 photos chosen the album may
                // add 5 more.
                val image = 9-photoList.size
                showBottomDialog(image)
            }
        }

        //协助人的名字
        tv_assist_finish_name.text = "协助人：$assistName"

        //配置图片选择器
        photoSelectAdapter.setSelectMax(9)
        photoSelectAdapter.setLargPhoto(false)
    }

    override fun initData() {
        presenter = AssistFinishPresenter(this)
    }

    override fun initListener() {
        this.photoResultCallBack(this)

        //提交协助完成
        setRightText("确定","#4A90FF"){
            if (isVerify()){

                if (photoList.size == 0){
                    // No upload is needed without photos, so the bean is sent straight away with
                    // an empty path list.
                    assistFinish(arrayListOf())
                }else{


                    //收集图片路径
                    val list = arrayListOf<String>()
                    // filter is used only to walk the list; each local path is copied into list.
                    photoList.filter {
                        list.add(it.imagePath)
                    }


                    ossUpPicsUtils.upOssStart(list)
                    ossUpPicsUtils.ossFinish {
                        // An empty result is treated as an upload failure, and nothing is
                        // submitted.
                        if (it.size == 0){
                            showToast("图片上传失败请更换图片，重新上传")
                        }else{
                            // The uploaded paths replace the local ones in the submitted bean.
                            assistFinish(dataPaths = it as ArrayList<String>)
                        }
                    }
                }


            }
        }

        timePickDialog.setTimePickListener {
            // Milliseconds are truncated to whole seconds by integer division, e.g. 90500 ms
            // becomes "90".
            finishTime = "${it.time/1000}" //时间戳
            tv_assist_finish_time.text = TimeUtils.milliseconds2String(it.time,TimeUtils.MEASURING_ROOM_MDHM)
        }
        view_assist_finish_time_bg.setOnClickListener {
            timePickDialog.show()
        }

    }

    //提交协助完成
    private fun assistFinish(dataPaths:ArrayList<String>){
        // Sends the reply text as typed; only isVerify looks at its trimmed form.
        presenter.putAssistFinish(AssistFinishBean(assistId,et_assist_finish_content.text.toString(),finishTime,dataPaths))
    }

    /**
     * 提交前进行校验
     * return true通过
     */
    private fun isVerify():Boolean{
        val assistFinishContent = et_assist_finish_content.text.toString() //协助回复
        // Passes if either a non-blank reply or at least one photo is present.
        if (assistFinishContent.trim().isBlank() && photoList.size <= 0){
            showToast("协助回复和图片上传必须填写一项")
            return false
        }
        // The time check reads the label, not finishTime; the label is filled by the picker
        // listener.
        if (tv_assist_finish_time.text.toString().isBlank()){
            showToast("请选择完成时间")
            return false
        }
        return true
    }


    /**
     * 选择拍照或相册
     */
    private fun showBottomDialog(maxSize: Int) {
        // A new view is inflated on each call and set into the single reused dialog.
        val inflate: View =
                LayoutInflater.from(this).inflate(R.layout.dialog_photo_select, null)
        bottomDialog.setCanceledOnTouchOutside(false) // 禁止外部点击取消

        bottomDialog.setContentView(inflate)
        val tvCamera: TextView = inflate.findViewById<View>(R.id.tv_camera) as TextView
        val tvPhoto: TextView = inflate.findViewById<View>(R.id.tv_photo) as TextView
        val tvCancle: TextView = inflate.findViewById<View>(R.id.tv_cancle) as TextView
        tvCamera.setOnClickListener {
            //打开相机
            PictureSelectorManager(config).startCameraPicture(this)
            bottomDialog.dismiss()
        }

        tvPhoto.setOnClickListener {

            PictureSelectorManager(config).startPhotoAlbum(this,maxSize)
            bottomDialog.dismiss()

        }
        tvCancle.setOnClickListener { bottomDialog.dismiss() }
        bottomDialog.show()
    }


    override fun onPhotoSuccess(photoData: MutableList<LocalMedia>?) {
        if (photoData.isNullOrEmpty()){
        }else{
            photoData.forEach {
                // Prefers the compressed file when one exists; each photo starts unflagged with an
                // empty extra field.
                photoList.add(PhotoSelectModel(if (it.isCompressed)it.compressPath else it.path ,false,""))

            }
            // The whole accumulated list is handed to the adapter, so it includes earlier picks as
            // well as new ones.
            photoSelectAdapter.setData(photoList)
        }
    }

    override fun assistFinishSuccess() {
        ToastUtils.showCenter(this,"提交成功")
        setResult(Activity.RESULT_OK)
        finish()
    }


}
