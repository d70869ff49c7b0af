/*
 * Lets a user publish a live post for one construction site: choose a stage, write a description,
 * attach up to nine photos, upload them, then submit. The site id, name and status come from
 * Intent extras and are read lazily. Picked photos are added to localImage, which the grid adapter
 * displays, the album limit is computed from, and the upload uses. Send validates the form,
 * uploads the images, then calls presenter.postWorkPlaceLive with the returned list. On success
 * the screen finishes with RESULT_OK.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PhotoSelectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.contract.WorkPlaceSendContract
import com.tallafen.banmacang.presenter.WorkPlaceSendPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.CommonWheelDialog
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager

class WorkPlaceSendActivity : BaseTitleActivity<WorkPlaceSendContract.WorkPlaceSendPresenter>(),
    WorkPlaceSendContract.WorkPlaceSendView<WorkPlaceSendContract.WorkPlaceSendPresenter> {

    companion object {

        /**
         * Builds the launch Intent; the three extra keys must match the strings the lazy siteId,
         * siteName and siteStatus fields read back.
         */
        fun intentResultActivity(
            mContext: Context,
            siteId: String,
            siteName: String,
            siteStatus: Int
        ): Intent {
            val intent = Intent(mContext, WorkPlaceSendActivity::class.java)
            intent.putExtra("SITE_ID_KEY", siteId)
            intent.putExtra("SITE_NAME_KEY", siteName)
            intent.putExtra("SITE_STATUS_KEY", siteStatus)
            return intent
        }
    }

    /**
     * 拍照弹出框
     */
    private val photoBottomSheetDialog: PhotoBottomSheetDialog by lazy {
        PhotoBottomSheetDialog(this@WorkPlaceSendActivity)
    }

    /**
     * 图片适配器
     */
    private val mPhotoAdapter: PhotoSelectAdapter by lazy {
        PhotoSelectAdapter(mContext, R.layout.item_bj_photo_select_layout)
    }

    /**
     * OSS上传文件工具
     */
    private val ossUpPicsUtils: OssUpPicsUtils by lazy {
        OssUpPicsUtils(this, 1)
    }

    /**
     * 图片数据
     */
    var localImage: MutableList<PhotoSelectModel> = mutableListOf()


    override fun setContentView(): Int {
        return R.layout.activity_work_place_send
    }

    /**
     * 当前工地Id
     */
    private val siteId by lazy {
        // A missing id becomes an empty string, which is then posted as-is.
        intent.getStringExtra("SITE_ID_KEY") ?: ""
    }

    /**
     * 当前工地名称
     */
    private val siteName by lazy {
        // May be null, in which case the name field is left empty and send stops at the name
        // check.
        intent.getStringExtra("SITE_NAME_KEY")
    }

    /**
     * 工地状态弹窗
     */
    private val commonWheelDialog: CommonWheelDialog by lazy {
        CommonWheelDialog(this)
    }

    /**
     * 工地状态列表数据
     */
    private var workPlaceData: MutableList<CommonWheelBean> = mutableListOf()

    /**
     * 选中的工地状态
     */
    private var workPlaceSection = "1"

    /**
     * 当前工地的状态
     */
    private val siteStatus by lazy {
        // Defaults to 0 when absent, which limits the stage wheel to the first entry.
        intent.getIntExtra("SITE_STATUS_KEY", 0)
    }


    override fun initView() {
        setHeadTitle("发布直播")
        findViewById<RecyclerView>(R.id.rv_construction_send_image).apply {
            layoutManager = GridLayoutManager(mContext, 3)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = mPhotoAdapter
        }
        mPhotoAdapter.setSelectMax(9)
        mPhotoAdapter.setLargPhoto(true)
        mPhotoAdapter.isClick = true
        // Tapping position 0 opens the camera/album sheet; any other position only refreshes the
        // grid.
        mPhotoAdapter.onAddPick { position, selectResult ->
            if (position == 0) {
                photoBottomSheetDialog.show()
            } else {
                mPhotoAdapter.notifyDataSetChanged()
            }
        }
        mPhotoAdapter.setData(localImage)
        findViewById<TextView>(R.id.et_construction_send_name).text = siteName
    }

    override fun initData() {
        presenter = WorkPlaceSendPresenter(this)
        // Stage ids run "1" to "5" in list order, so a list index plus one equals the id; the
        // stage wheel and its listener rely on this order.
        workPlaceData.add(CommonWheelBean("1", "开工"))
        workPlaceData.add(CommonWheelBean("2", "水电"))
        workPlaceData.add(CommonWheelBean("3", "泥木"))
        workPlaceData.add(CommonWheelBean("4", "油漆"))
        workPlaceData.add(CommonWheelBean("5", "竣工"))
        commonWheelDialog.setTitile("工地状态")
    }

    override fun initListener() {
        val config = PictureSelectorConfig.Builder()
            .setAspectRatioX(16)
            .setAspectRatioY(9)
            .setMaxSelectNum(9)
            .setCropCircular(false)
            .create()

        // Each result picks its path in this order: the compressed path if compression ran, else
        // path when realPath is blank, else realPath.
        photoResultCallBack { result ->
            for (i in result.indices) {
                val imagePath = when {
                    result[i].isCompressed -> result[i].compressPath
                    result[i].realPath.isNullOrBlank() -> result[i].path
                    else -> result[i].realPath
                }
                localImage.add(
                    PhotoSelectModel(
                        imagePath,
                        false,
                        ""
                    )
                )
            }
            mPhotoAdapter.setData(localImage)
        }

        photoBottomSheetDialog.setPhotoDialogListener(object :
            PhotoBottomSheetDialog.OnPhotoDialogListener {
            override fun onCamera() {
                PictureSelectorManager(config).startCameraPicture(this@WorkPlaceSendActivity)
            }

            override fun onPhoto() {
                // Limits the album to the remaining slots: with 4 photos already chosen, at most 5
                // more can be picked.
                PictureSelectorManager(config).startPhotoAlbum(
                    this@WorkPlaceSendActivity,
                    9 - localImage.size
                )
            }
        })

        findViewById<TextView>(R.id.tv_construction_send_btn).setOnClickListener {

            // The checks run in a fixed order (name, stage, description, then photos), and only
            // the first failure is toasted.
            if (StringUtil.isBlank(findViewById<TextView>(R.id.et_construction_send_name).text.toString())) {
                ToastUtils.showCenter(mContext, "请输入工地名称")
                return@setOnClickListener
            }
            if (StringUtil.isBlank(findViewById<TextView>(R.id.tv_work_place_choose).text.toString())) {
                ToastUtils.showCenter(mContext, "请选择施工阶段")
                return@setOnClickListener
            }
            if (StringUtil.isBlank(findViewById<EditText>(R.id.et_construction_send_info).text.toString())) {
                ToastUtils.showCenter(mContext, "请输入工地直播描述信息")
                return@setOnClickListener
            }
            if (localImage.isNotEmpty()) {
                // Uploads every chosen local path; the ossFinish callback receives the resulting
                // list, which is copied into an ArrayList for the presenter.
                ossUpPicsUtils.upOssStart(localImage.map { it.imagePath }as MutableList<String>)
                ossUpPicsUtils.ossFinish { list ->
                    val images: ArrayList<String> = arrayListOf()
                    images.addAll(list)
                    // The description is read again when the upload finishes, so any text edited
                    // during the upload is what gets posted.
                    presenter.postWorkPlaceLive(
                        siteId,
                        workPlaceSection,
                        images,
                        findViewById<EditText>(R.id.et_construction_send_info).text.toString()
                    )
                }
            } else {
                ToastUtils.showCenter(mContext, "请添加直播图片")
            }
        }

        commonWheelDialog.setWheelListener { opt1Select, options1Item, _, _ ->
            workPlaceSection = workPlaceData[opt1Select].id.toString()
            findViewById<TextView>(R.id.tv_work_place_choose).text = options1Item
        }

        findViewById<TextView>(R.id.tv_work_place_choose).setOnClickListener {
            // Offers only the stages up to one past the current status: status 2 gives subList(0,
            // 3), which is 开工, 水电 and 泥木. Status 5 shows all five entries.
            if (siteStatus>=5){
                commonWheelDialog.show(workPlaceData.subList(0,siteStatus),null,null)
            }else {
                commonWheelDialog.show(workPlaceData.subList(0,siteStatus+1),null,null)
            }

        }
    }

    override fun workPlaceLiveSuccess() {
        ToastUtils.showCenter(mContext, "发布直播")
        // Reports RESULT_OK to a caller that started this screen for a result, then closes it.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
