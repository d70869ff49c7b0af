/*
 * Lets a store owner edit the shop's decoration: its name, logo and three promotion images, map
 * location, service region, phone, main business category and store template. On start the
 * presenter fetches the category tree and the current shop details. successMainBusiness fills a
 * two-column picker, and sucessDetailsData prefills the form when details.trim is set. The four
 * image slots share photoPosition, the isPhotoN flags and imgList: a click records the slot, the
 * picker returns a cropped file, and setUi toggles that slot. Saving validates the form, uploads
 * imgList through OssUpPicsUtils, then posts a ShopDecorateMicroPostBean built from the returned
 * object keys, and successImport returns the chosen template to the caller.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CateTwoThreeBean
import com.tallafen.banmacang.bean.CateTwoThreeChildren
import com.tallafen.banmacang.bean.CateTwoThreeDataX
import com.tallafen.banmacang.bean.ShopDecorateMicroPostBean
import com.tallafen.banmacang.bean.ShopDetailsBean
import com.tallafen.banmacang.bean.ShopDetailsDetails
import com.tallafen.banmacang.contract.ShopDecorateContract
import com.tallafen.banmacang.presenter.ShopDecoratePresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.ResourceUtil
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.banmacang.widget.RegionChooseBottomSheetDialog
import com.tallafen.banmacang.widget.StoreTypeBottomDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import java.io.File
import java.io.Serializable

class ShopDecorateActivity : BaseTitleActivity<ShopDecorateContract.ShopDecoratePresenter>(),
    ShopDecorateContract.ShopDecorateView<ShopDecorateContract.ShopDecoratePresenter> {

    companion object{
        /**
         * Builds the launch intent and puts the details under the "DATA_LIST" extra. Inside this
         * class, shopDetailsDetails is filled from the server response in sucessDetailsData, not
         * read back from this extra.
         */
        fun intentActivity(context: Context, shopDetailsDetails: ShopDetailsDetails?) = Intent(
            context,
            ShopDecorateActivity::class.java
        ).apply {
            putExtra("DATA_LIST",shopDetailsDetails as Serializable)
        }
    }


    /**
     * Index of the image slot that the next setUi call or photo result applies to: 0 is the logo,
     * and 1 to 3 are iv_popularize_1 to iv_popularize_3.
     */
    private var photoPosition = 0

    /**
     * One flag per slot saying whether it holds an image. setUi flips the flag rather than setting
     * it, so every call toggles its slot between filled and empty.
     */
    private var isPhoto0 = false
    private var isPhoto1 = false
    private var isPhoto2 = false
    private var isPhoto3 = false

    //主营业务分类
    private var mainBusinessData: List<CateTwoThreeDataX>? = null

    /**
     * Built in initStatusDialog, which initView calls. It must exist before initListener can show
     * it and before successMainBusiness gives it data.
     */
    private lateinit var optionsPickerView: OptionsPickerView<Any>

    private var shopDetailsDetails:ShopDetailsDetails? = null

    /**
     * Sent as the action field of the post bean. No shown code changes it from "trim".
     */
    var action = "trim"
    var storeName = ""
    /**
     * Server-side name of the existing logo. When setUi runs with isUrl true, this name goes into
     * imgList instead of the image URL.
     */
    private var storeLogoName = ""
    /**
     * Names of the two small promotion images from the details response: index 0 fills slot 2 and
     * index 1 fills slot 3.
     */
    private var imgHomePromotionMinName: List<String>? = null
    private var imgHomePromotionMaxName = ""
    /**
     * Template id, 1, 2 or 3. successImport maps 1 to SHOP_TYPE 0 and any other value to 1.
     */
    private var storeTemplate = 1
    /**
     * Rebuilt by each slot click just before the photo dialog opens. onCamera and onPhoto read
     * config, so the dialog must be opened through a slot click.
     */
    private lateinit var configBuilder: PictureSelectorConfig.Builder
    private lateinit var config: PictureSelectorConfig
    private val photoBottomSheetDialog by lazy {
        PhotoBottomSheetDialog(this)
    }

    private val ossUpPicsUtils by lazy {
        OssUpPicsUtils(this,1)
    }

    var storeId = ""
    private var storeAddress = ""
    var storeAddressDetails = ""
    var adCode = ""
    /**
     * One entry per slot, in slot order, where a blank entry means the slot is empty. Save refuses
     * to run while any entry is blank. The upload keys are read back in the same order: with keys
     * [a, b, c, d], the logo is a, the large promotion image is b and the small ones are [c, d].
     */
    private var imgList: MutableList<String> = ArrayList<String>().apply {
        add("")
        add("")
        add("")
        add("")
    }
    /**
     * Second-column rows of the category picker, one list per first-level category. Each list
     * starts with a placeholder whose cate_id is "-1".
     */
    private val mainBusTwoData = mutableListOf<MutableList<CateTwoThreeChildren>>()

    //图片最小尺寸10k
    private val photoMinSize = 10*1024
    //图片最大尺寸2M
    private val photoMaxSize = 2*1024*1024

    private val storeRole by lazy {
        SharePreferencesUtil.getString(getTargetActivity(), "USER_STORE_ROLE")
    }


    /**
     * Reads the store id from preferences, using "" when it is missing. initData sends this id
     * with the details request. The cool-template preview depends on app type: 0 uses one image
     * and any other value uses the other.
     */
    override fun initView() {
        setHeadTitle(getString(R.string.shop_decorate_str))
        initStatusDialog()
        storeId = SharePreferencesUtil.getString(this, "USER_STORE_ID") ?: ""
        if (ResourceUtil.getAppType() == 0){
            findViewById<ImageView>(R.id.iv_cool_model).setImageResource(R.mipmap.img_merchant_template_01)
        }else{
            findViewById<ImageView>(R.id.iv_cool_model).setImageResource(R.mipmap.img_merchant_template_sj_01)
        }
    }

    /**
     * Creates the presenter, then requests the category tree and the shop details. This relies on
     * storeId having already been read in initView.
     */
    override fun initData() {
        presenter = ShopDecoratePresenter(this)
        presenter.getCateTwoThree()
        presenter.getShopDetails(storeId)
    }

    override fun initListener() {
        super.initListener()
        //店铺地址
        findViewById<TextView>(R.id.tv_shop_address).setOnClickListener {
            // The subscription is registered with addDisposable. The RESULT_OK filter means a
            // cancelled address pick leaves every field unchanged, and a missing extra becomes "".
            addDisposable(
            getAvoidOnResult()
                .startForResult(ChooseAddressActivity.intentActivity(this))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    latiTude = it.data.getStringExtra("latitude") ?: ""
                    longiTude = it.data.getStringExtra("longitude") ?: ""
                    storeAddress = it.data.getStringExtra("STORE_ADDRESS") ?: ""
                    storeAddressDetails = it.data.getStringExtra("STORE_SNIPPET") ?: ""

                    adCode = it.data.getStringExtra("AD_CITY_CODE") ?: ""
                    findViewById<TextView>(R.id.tv_shop_address).text = storeAddress
                    findViewById<EditText>(R.id.et_shop_address_detail).setText(storeAddressDetails)
                }
            )
        }

        //服务区域
        findViewById<TextView>(R.id.tv_shop_region).setOnClickListener {
            regionChooseBottomSheetDialog.show()
        }
        // The chosen area code goes into serverRegion, which save checks and posts. Only the
        // readable address string is shown.
        regionChooseBottomSheetDialog.regionChooseClick { _, _, areaCode, addressStr ->
            findViewById<TextView>(R.id.tv_shop_region).text = addressStr
            serverRegion = areaCode
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener{
            //提交
            if (checkData()){
                if (imgList.any { it.isBlank() }){
                    showToast(getString(R.string.plz_complete_img_info))
                    return@setOnClickListener
                }
                if (longiTude.isBlank()||latiTude.isBlank()){
                    showToast("请选择店铺位置")
                    return@setOnClickListener
                }
                if (StringUtil.isBlank(serverRegion)){
                    showToast("请选择服务区域")
                    return@setOnClickListener
                }else{
                    if (StringUtil.isBlank(findViewById<EditText>(R.id.et_phone).text.toString().trim())||findViewById<EditText>(R.id.et_phone).text.toString().trim().length<10){
                        showToast("联系电话需大于10位")
                        return@setOnClickListener
                    }
                }
                if (storeMainBusiness.isBlank()){
                    showToast(getString(R.string.plz_select_main_work_range))
                    return@setOnClickListener
                }
                // Uploads the four slot entries. The resulting object keys come back through
                // finish in the callback registered just below.
                ossUpPicsUtils.upOssStart(imgList)
                ossUpPicsUtils.ossFinish(object : OssUpPicsUtils.CallBack {
                    override fun finish(objectKey: MutableList<String>?) {
                        // Null or empty keys are treated as a failed upload, so nothing is posted.
                        if (objectKey.isNullOrEmpty()){
                            showToast("图片上传异常，请重新选择图片上传")
                            return
                        }
                        // Constructor arguments are positional. The nulls fill bean fields that
                        // this screen does not edit, and takeLast(2) picks the two small promotion
                        // keys.
                        presenter.putShopDecorateMicro(
                            ShopDecorateMicroPostBean(
                                storeId,
                                action,
                                storeName,
                                objectKey[0],
                                longiTude,
                                latiTude,
                                storeMainBusiness,
                                cateId,
                                storeTemplate.toString(),
                                objectKey[1],
                                objectKey.takeLast(2),
                                null,
                                null,
                                null,
                                null,
                                findViewById<EditText>(R.id.et_shop_address_detail).text.toString(),
                                findViewById<EditText>(R.id.et_phone).text.toString().trim(),
                                adCode,
                                null,
                                null,
                                serverRegion
                            )
                        )
                    }
                })

            }
        }

        //经营范围
        findViewById<TextView>(R.id.tv_work_range).setOnClickListener {
            optionsPickerView.show()
        }
        // A slot opens the photo dialog only while it is empty. A filled slot must first be
        // cleared with its delete icon. The logo and slot 1 crop 1:1, while slots 2 and 3 crop
        // 4:2.
        findViewById<ImageView>(R.id.iv_shop_logo).setOnClickListener {
            photoPosition =0
            if (!isPhoto0){
                configBuilder = PictureSelectorConfig.Builder()
                    .setMaxSelectNum(1)
                    .setAspectRatioY(1)
                    .setAspectRatioX(1)
                    .setCropCircular(false)
                config = configBuilder.create()
                photoBottomSheetDialog.show()
            }
        }
        findViewById<ImageView>(R.id.iv_popularize_1).setOnClickListener {
            photoPosition = 1
            if(!isPhoto1){
                configBuilder = PictureSelectorConfig.Builder()
                    .setMaxSelectNum(1)
                    .setAspectRatioY(1)
                    .setAspectRatioX(1)
                    .setCropCircular(false)
                config = configBuilder.create()
                photoBottomSheetDialog.show()
            }
        }
        findViewById<ImageView>(R.id.iv_popularize_2).setOnClickListener {
            photoPosition = 2
            if (!isPhoto2){
                configBuilder = PictureSelectorConfig.Builder()
                    .setMaxSelectNum(1)
                    .setAspectRatioY(2)
                    .setAspectRatioX(4)
                    .setCropCircular(false)
                config = configBuilder.create()
                photoBottomSheetDialog.show()
            }


        }
        findViewById<ImageView>(R.id.iv_popularize_3).setOnClickListener {
            photoPosition = 3
            if (!isPhoto3){
                configBuilder = PictureSelectorConfig.Builder()
                    .setMaxSelectNum(1)
                    .setAspectRatioY(2)
                    .setAspectRatioX(4)
                    .setCropCircular(false)
                config = configBuilder.create()
                photoBottomSheetDialog.show()
            }
        }
        // Calls setUi with the default empty path. The delete icon is only visible on a filled
        // slot, so the toggle empties the slot, clears its imgList entry and restores the
        // add-photo placeholder.
        findViewById<ImageView>(R.id.iv_logo_delete).setOnClickListener {
            photoPosition = 0
            setUi()
        }
        findViewById<ImageView>(R.id.iv_popularize_1_delete).setOnClickListener {
            photoPosition = 1
            setUi()
        }
        findViewById<ImageView>(R.id.iv_popularize_2_delete).setOnClickListener {
            photoPosition = 2
            setUi()
        }
        findViewById<ImageView>(R.id.iv_popularize_3_delete).setOnClickListener {
            photoPosition = 3
            setUi()
        }

        findViewById<ImageView>(R.id.iv_cool_model).setOnClickListener {
            setStoreTemplate(1)
        }
        findViewById<ImageView>(R.id.iv_fashion_model).setOnClickListener {
            setStoreTemplate(2)
        }


        // Only the first result is used, judged by the size of its cropped file. Under 10240 bytes
        // it is rejected. Under 2 MB, or when not compressed, the cropped path is used; otherwise
        // the compressed path is used. For example, a 500 KB crop uses cutPath, a 3 MB compressed
        // result uses compressPath, and a 3 MB uncompressed one still uses cutPath. The slot is
        // whatever photoPosition the last click set.
        photoResultCallBack {
            println("店铺装修图片大小${it[0].size}")
            val f = File(it[0].cutPath)
            println("店铺装修图片文件大小${f.length()}")
            if (f.length() < photoMinSize ){
                showToast("图片最小10K")
            }else{
                // 超过最大尺寸且已压缩时使用压缩图，否则使用裁剪图
                if (f.length() < photoMaxSize || !it[0].isCompressed){
                    setUi(it.map {item -> item.cutPath }[0])
                }else{
                    setUi(it.map {item -> item.compressPath }[0])
                }

            }
        }
        // Camera and album both open a cropping picker with the config built by the most recent
        // slot click.
        photoBottomSheetDialog.setPhotoDialogListener(object : PhotoBottomSheetDialog.OnPhotoDialogListener{
            override fun onCamera() {
                PictureSelectorManager(config).startCamearPictureCrop(this@ShopDecorateActivity)
            }

            override fun onPhoto() {

                PictureSelectorManager(config).startPhotoAlbumCrop(this@ShopDecorateActivity,1)
            }

        })

        //店铺类型
        findViewById<TextView>(R.id.tv_store_type).setOnClickListener {
            // Only loads the store types. The name shown and the template chosen come from the
            // callback below.
            storeTypeDialog.loadData()
        }

        // Type 1 re-enables the cool card and selects template 1. Type 2 disables clicks on the
        // cool card and selects template 3. Any other id changes only the label.
        storeTypeDialog.storeTypeSuccessCallBack {
            findViewById<TextView>(R.id.tv_store_type).text = it.storeTypeName
            when(it.storeTypeId){
                1->{
                    findViewById<ImageView>(R.id.iv_cool_model).isEnabled = true
                    setStoreTemplate(1)
                }
                2->{
                    findViewById<ImageView>(R.id.iv_cool_model).isEnabled = false
                    setStoreTemplate(3)
                }
            }
        }

    }

    /**
     * Sets storeTemplate and updates the two template cards. Template 1 restores both cards with
     * cool selected, and template 2 marks the fashion card. Template 3 swaps the cool card's image
     * and text for the 03 variant and hides the fashion card completely. Any other value changes
     * nothing.
     */
    fun setStoreTemplate(storeType:Int){
        if (storeType == 1){
            storeTemplate = 1
            if (ResourceUtil.getAppType() == 0){
                findViewById<ImageView>(R.id.iv_cool_model).setImageResource(R.mipmap.img_merchant_template_01)
            }else{
                findViewById<ImageView>(R.id.iv_cool_model).setImageResource(R.mipmap.img_merchant_template_sj_01)
            }
            findViewById<TextView>(R.id.tv_cool_model).text = "酷炫缤纷"
            findViewById<ImageView>(R.id.iv_cool_select).visibility = View.VISIBLE
            findViewById<View>(R.id.view_cool_model).visibility =View.VISIBLE
            findViewById<ImageView>(R.id.iv_fashion_select).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_fashion_model).visibility =View.VISIBLE
            findViewById<ImageView>(R.id.iv_fashion_model).visibility = View.VISIBLE
            findViewById<View>(R.id.view_fashion_model).visibility =View.INVISIBLE
        }
        if (storeType ==2){
            storeTemplate = 2
            findViewById<ImageView>(R.id.iv_fashion_model).setImageResource(R.mipmap.img_merchant_template_02)
            findViewById<TextView>(R.id.tv_fashion_model).text = "时尚简约"
            findViewById<ImageView>(R.id.iv_cool_select).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_fashion_select).visibility = View.VISIBLE
            findViewById<View>(R.id.view_cool_model).visibility =View.INVISIBLE
            findViewById<View>(R.id.view_fashion_model).visibility =View.VISIBLE
        }
        if (storeType ==3){
            storeTemplate = 3
            findViewById<ImageView>(R.id.iv_cool_model).setImageResource(R.mipmap.img_merchant_template_03)
            findViewById<TextView>(R.id.tv_cool_model).text = "丰富全能"
            findViewById<ImageView>(R.id.iv_cool_select).visibility = View.VISIBLE
            findViewById<View>(R.id.view_cool_model).visibility =View.VISIBLE
            findViewById<ImageView>(R.id.iv_fashion_model).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_fashion_select).visibility = View.INVISIBLE
            findViewById<View>(R.id.view_fashion_model).visibility =View.INVISIBLE
            findViewById<TextView>(R.id.tv_fashion_model).visibility =View.INVISIBLE
        }

    }

    /**
     * Toggles the flag of the slot in photoPosition. If the slot becomes filled, imgList gets the
     * stored server name when isUrl is true, or else the given path. If it becomes empty, the
     * entry is cleared. Glide shows imgPath, a URL or a file path, or the placeholder, and the
     * delete icon follows the flag. With isUrl true, slots 2 and 3 need imgHomePromotionMinName to
     * hold enough entries. A photoPosition outside 0 to 3 does nothing.
     */
    private fun setUi(imgPath:String? = "",isUrl:Boolean? = false){
        if (photoPosition ==0 ){
            isPhoto0 = !isPhoto0
            //设置Logo
            if (isPhoto0){
                if (isUrl!!){
                    imgList[0] = storeLogoName
                }else{
                    imgList[0] = imgPath!!
                }
            }else{
                imgList[0] = ""
            }

            Glide.with(this)
                .load(if (isPhoto0) imgPath else R.mipmap.ic_add_photos)
                .into(findViewById(R.id.iv_shop_logo))

            findViewById<ImageView>(R.id.iv_logo_delete).visibility = if (isPhoto0) View.VISIBLE else View.INVISIBLE

        }else if(photoPosition ==1){
            isPhoto1 = !isPhoto1
            if(isPhoto1){
                if (isUrl!!){
                    imgList[1] = imgHomePromotionMaxName
                }else{
                    imgList[1] = imgPath!!
                }

            }else{
                imgList[1] = ""
            }
            Glide.with(this)
                .load(if (isPhoto1) imgPath else R.mipmap.ic_add_photos)
                .into(findViewById(R.id.iv_popularize_1))
            findViewById<ImageView>(R.id.iv_popularize_1_delete).visibility = if (isPhoto1) View.VISIBLE else View.INVISIBLE
        }else if(photoPosition ==2){
            isPhoto2 = !isPhoto2
            if(isPhoto2){
                if (isUrl!!){
                    imgList[2] = imgHomePromotionMinName!![0]
                }else{
                    imgList[2] = imgPath!!
                }

            }else{
                imgList[2] = ""
            }

            Glide.with(this)
                .load(if (isPhoto2) imgPath else R.mipmap.ic_add_photos)
                .into(findViewById(R.id.iv_popularize_2))
            findViewById<ImageView>(R.id.iv_popularize_2_delete).visibility = if (isPhoto2) View.VISIBLE else View.INVISIBLE
        }else if(photoPosition ==3){
            isPhoto3 = !isPhoto3
            if(isPhoto3){
                if (isUrl!!){
                    imgList[3] = imgHomePromotionMinName!![1]
                }else{
                    imgList[3] = imgPath!!
                }

            }else{
                imgList[3] = ""
            }
            Glide.with(this)
                .load(if (isPhoto3) imgPath else R.mipmap.ic_add_photos)
                .into(findViewById(R.id.iv_popularize_3))
            findViewById<ImageView>(R.id.iv_popularize_3_delete).visibility = if (isPhoto3) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Copies the typed name into storeName even when a later check fails. It checks the isPhoto
     * flags, while the caller separately checks imgList for blank entries.
     */
    private fun checkData():Boolean{
        storeName = findViewById<EditText>(R.id.et_shop_name).text.toString()
        if (findViewById<EditText>(R.id.et_shop_name).text.isNullOrBlank()){
            showToast(getString(R.string.plz_input_shop_name))
            return false
        }
        if (!isPhoto0){
            showToast(getString(R.string.plz_select_one_store_logo))
            return false
        }
        if (!isPhoto1||!isPhoto2||!isPhoto3){
            showToast(getString(R.string.plz_upload_shop_popularize_img))
            return false
        }
        return true
    }


    /**
     * A selected "-1" placeholder means only a first-level category was chosen. For example,
     * category "A" with id "5" and child "B" with id "7" gives storeMainBusiness "A-B" and cateId
     * "5-7". Choosing the placeholder instead gives "A" and "5". Nothing happens until the
     * category data has loaded.
     */
    private fun initStatusDialog(){
        optionsPickerView = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                mainBusinessData?.let {
                    if (it.size>0){
                        if (it[options1].children_list[options2].cate_id == "-1"){
                            storeMainBusiness = it[options1].getPickerViewText()
                            cateId = it[options1].cate_id
                        }else{
                            storeMainBusiness = "${it[options1].getPickerViewText()}-${it[options1].children_list[options2].getPickerViewText()}"
                            cateId = "${it[options1].cate_id}-${it[options1].children_list[options2].cate_id}"
                        }
                        findViewById<TextView>(R.id.tv_work_range).text = storeMainBusiness
                    }
                }
            })
            .setLayoutRes(R.layout.app_dialog_store_main_bussiness_layout
            ) { v ->
                v.findViewById<TextView>(R.id.tv_done).setOnClickListener{
                    // returnData fires the select listener above with the current wheel positions.
                    // The picker is then dismissed.
                    optionsPickerView.returnData()
                    optionsPickerView.dismiss()
                }
            }
            .setTitleText("")
            .setDividerColor(Color.parseColor("#ffffff"))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.a85_D9000000))
            .setContentTextSize(16).build()

    }

    /**
     * Puts the placeholder in front of each category's children and writes the new list back into
     * children_list. This keeps the picker's second column and the listener's children_list
     * indices aligned. The third column is left null, so only two levels are offered.
     */
    override fun successMainBusiness(cateTwoThreeBean: CateTwoThreeBean?) {
        cateTwoThreeBean?.let {

            it.data?.let { data ->

                mainBusinessData = data.data_list.also {list ->
                    if (!list.isNullOrEmpty()){

                        list.forEach { item ->
                            val twoTmp = mutableListOf<CateTwoThreeChildren>()
                            twoTmp.add(CateTwoThreeChildren(cate_id = "-1","请选择"))
                            if(item.children_list.isNotEmpty()){
                                twoTmp.addAll(item.children_list)
                            }
                            mainBusTwoData.add(twoTmp)
                            item.children_list = twoTmp
                        }
                        optionsPickerView.setPicker(mainBusinessData,mainBusTwoData,null)
                    }
                }
            }
        }
    }

    /**
     * Reports the template to the caller as SHOP_TYPE 0 for template 1 and 1 for templates 2 and
     * 3, then closes the screen.
     */
    override fun successImport() {
        val intent = Intent()
        intent.putExtra("SHOP_TYPE",if (storeTemplate==1) 0 else 1)
        setResult(
            Activity.RESULT_OK,
            intent
        )
        finish()
    }

    /**
     * Prefills the form only when details.trim is true. Each setUi call expects its slot flag to
     * be false so the toggle fills it, which holds on the first load. The small promotion loop
     * starts photoPosition at 1 and increments it before each call, so two images land in slots 2
     * and 3. A third would reach position 4, which setUi ignores.
     */
    override fun sucessDetailsData(shopDetailsBean: ShopDetailsBean?) {
        shopDetailsBean?.let {
            it.data?.let {bean->
                shopDetailsDetails = bean.details
                bean.details?.let {details->
                    if (details.trim){
                        if (!details.store_logo.isBlank()){
                            storeLogoName = details.store_logo_name
                            photoPosition = 0
                            setUi(details.store_logo,true)
                        }
                        if(!details.img_home_promotion_max.isBlank()){
                            imgHomePromotionMaxName = details.img_home_promotion_max_name
                            photoPosition = 1
                            setUi(details.img_home_promotion_max,true)
                        }
                        if (!details.img_home_promotion_min.isNullOrEmpty()){
                            photoPosition = 1
                            imgHomePromotionMinName = details.img_home_promotion_min_name
                            for (i in 0 until details.img_home_promotion_min.size){
                                photoPosition += 1
                                setUi(details.img_home_promotion_min[i],true)
                            }
                        }
                        findViewById<EditText>(R.id.et_shop_name).setText(details.store_name)
                        // A null store_template falls back to "1". Templates 1 and 2 share one
                        // store-type label and template 3 has its own.
                        storeTemplate = (details.store_template ?: "1").toInt()
                        if (storeTemplate ==1||storeTemplate ==2){
                            findViewById<TextView>(R.id.tv_store_type).text ="建材商城"
                            findViewById<ImageView>(R.id.iv_cool_select).visibility = if (storeTemplate ==1) View.VISIBLE else View.INVISIBLE
                            findViewById<ImageView>(R.id.iv_fashion_select).visibility = if (storeTemplate ==1) View.INVISIBLE else View.VISIBLE
                            findViewById<View>(R.id.view_cool_model).visibility =if (storeTemplate ==1)  View.VISIBLE else View.INVISIBLE
                            findViewById<View>(R.id.view_fashion_model).visibility =if (storeTemplate ==1)  View.INVISIBLE else View.VISIBLE
                        }
                        if (storeTemplate ==3){
                            findViewById<TextView>(R.id.tv_store_type).text ="综合商城"
                            findViewById<ImageView>(R.id.iv_cool_model).setImageResource(R.mipmap.img_merchant_template_03)
                            findViewById<TextView>(R.id.tv_cool_model).text = "丰富全能"
                            findViewById<ImageView>(R.id.iv_cool_select).visibility = View.VISIBLE
                            findViewById<View>(R.id.view_cool_model).visibility =View.VISIBLE
                            findViewById<ImageView>(R.id.iv_fashion_model).visibility = View.INVISIBLE
                            findViewById<ImageView>(R.id.iv_fashion_select).visibility = View.INVISIBLE
                            findViewById<View>(R.id.view_fashion_model).visibility =View.INVISIBLE
                            findViewById<TextView>(R.id.tv_fashion_model).visibility =View.INVISIBLE
                        }

                        storeName = details.store_name
                        longiTude = details.longitude
                        latiTude = details.latitude
                        Glide.with(this).load(details.store_logo).into(findViewById(R.id.iv_shop_logo))
                        storeMainBusiness = details.store_main_business ?:""
                        cateId = details.cate_id
                        findViewById<TextView>(R.id.tv_work_range).text = storeMainBusiness
                        // The address label joins province, city and region with no separator,
                        // while the street detail goes into the detail field.
                        findViewById<TextView>(R.id.tv_shop_address).text = details.province + details.city+details.region
                        findViewById<EditText>(R.id.et_shop_address_detail).setText(details.store_address)
                        findViewById<EditText>(R.id.et_phone).setText(details.company_phone)

                        serverRegion = details.server_region
                        findViewById<TextView>(R.id.tv_shop_region).text = details.server_province_name+details.server_city_name+details.server_region_name

                    }
                }
            }
        }
    }

    override fun setContentView(): Int = R.layout.app_activity_shop_decorate

    /**
     * Set from the address picker or the details response. Save requires both coordinates to be
     * non-blank.
     */
    private var longiTude = ""
    private var latiTude = ""
    private var serverRegion ="" //服务区域
    /**
     * Set by the category picker or from the details response. Save requires storeMainBusiness to
     * be non-blank and sends both values.
     */
    private var storeMainBusiness = ""
    private var cateId = ""

    /**
     * Created lazily. It is first touched when initListener registers the click and region
     * callbacks.
     */
    private val regionChooseBottomSheetDialog by lazy {
        RegionChooseBottomSheetDialog(this)
    }


    //店铺类型selectDialog
    private val storeTypeDialog by lazy { StoreTypeBottomDialog(this) }
}
