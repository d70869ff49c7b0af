/*
 * Builds a share poster for one of six content kinds, chosen by the integer SHARE_TYPE extra, from
 * a Serializable object passed as DATA_LIST. initView reveals the layout group for that kind and
 * fills its texts and images. initData then asks ShopSharePosterPresenter for a QR code, which
 * comes back through goodsShareQrCodeSuccess or getShareQrCodeSuccess and is loaded into
 * iv_qr_code. initData reads fields that only initView assigns, so initView must run first. The
 * save button checks storage permissions and then hands the poster container cl_picture to
 * ImageUtils.startCaptureView.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.CaseDetailsData
import com.tallafen.banmacang.bean.DecorateSchemeDetailsData
import com.tallafen.banmacang.bean.Details
import com.tallafen.banmacang.bean.GoodsDetailsData
import com.tallafen.banmacang.bean.GoodsShareQrCodeBean
import com.tallafen.banmacang.bean.ServiceDetailsData
import com.tallafen.banmacang.bean.ShareQrCodeBean
import com.tallafen.banmacang.bean.ShopDetailsDetails
import com.tallafen.banmacang.contract.ShopSharePosterContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.ShopSharePosterPresenter
import com.tallafen.banmacang.utils.ImageUtils
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.spanMoneySize
import com.tallafen.banmacang.widget.CircleImageView
import com.tallafen.banmacang.widget.RatingBar
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable

/**
 *   @描述： 店铺信息分享(带二维码):
 */

class ShopSharePosterActivity :
    BaseActivity<ShopSharePosterContract.ShopSharePosterPresenter>(),
    ShopSharePosterContract.ShopSharePosterView<ShopSharePosterContract.ShopSharePosterPresenter> {
    /**
     * Created on first use, so the RxPermissions instance is built only once the activity exists
     * and only if saving is attempted.
     */
    private val rxPermission: RxPermissions by lazy { RxPermissions(this) }
    private val imageUtils: ImageUtils by lazy { ImageUtils(this) }
    /**
     * Read once from the launching intent; a missing extra yields 0, which selects the store
     * poster.
     */
    private val shareType by lazy { intent.getIntExtra("SHARE_TYPE", 0) }
    /**
     * Only the field matching shareType is assigned, in initView; reading any other one throws
     * UninitializedPropertyAccessException, so initData touches just the field for its own branch.
     */
    private lateinit var details: Details
    private lateinit var goodsDetailsData: GoodsDetailsData
    private lateinit var decorateSchemeDetailsData: DecorateSchemeDetailsData
    private lateinit var caseData: CaseDetailsData
    private lateinit var serverData: ServiceDetailsData

    override fun getLayoutId(): Int {
        return R.layout.app_activity_shop_share_poster
    }


    /**
     * Each branch casts DATA_LIST to the bean type for its shareType; a mismatched object fails
     * with ClassCastException here, except in branch 0, which uses a safe call.
     */
    override fun initView() {
        // Both grade texts are cleared up front so that types which never set them show nothing.
        findViewById<TextView>(R.id.tv_grade).text = ""
        findViewById<TextView>(R.id.tv_goods_grade).text = ""
        when (shareType) {
            0 -> {
                findViewById<Group>(R.id.group_shop).visibility = View.VISIBLE
                // A missing extra skips all filling, but the group stays visible and the hint text
                // is still set. This branch takes its QR image straight from the bean, and
                // initData has no branch for 0, so no QR request is made.
                intent.getSerializableExtra("DATA_LIST")?.let {
                    it as ShopDetailsDetails
                    findViewById<TextView>(R.id.tv_introduce).text =
                        "我是${APPSettingsHelper.getUserClient()}${it.store_name} 万千优质商品任你挑选，快快和我联系吧"
                    findViewById<TextView>(R.id.tv_business_kind).text =
                        "主营：${it.store_main_business}"
                    findViewById<TextView>(R.id.tv_grade).text = "${it.store_score} 分"
                    findViewById<TextView>(R.id.tv_evaluate).text = "“${it.comment}”"
                    findViewById<TextView>(R.id.tv_shop_name).text = "${it.store_name}"
                    findViewById<TextView>(R.id.tv_phone).text = "${it.company_phone}"
                    // The quoted review line is hidden when the comment is blank, e.g. "" or "  ".
                    findViewById<TextView>(R.id.tv_evaluate).visibility =
                        if (it.comment.isBlank()) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tv_address).text = "${it.store_address}"
                    findViewById<TextView>(R.id.tv_address).visibility =
                        if (it.store_address.isNotBlank()) View.VISIBLE else View.GONE
                    // While Glide loads, the view shows the cl_f5f5f5 colour as a placeholder.
                    Glide.with(mContext).load(it.qrcode).placeholder(R.color.cl_f5f5f5)
                        .into(findViewById<ImageView>(R.id.iv_qr_code))
                    Glide.with(mContext).load(it.img_home_promotion_max)
                        .placeholder(R.color.cl_f5f5f5)
                        .into(findViewById<ImageView>(R.id.iv_img))
                }
                findViewById<TextView>(R.id.tv_qr_click).text =
                    getString(R.string.long_click_to_look_shop_details)

            }
            1 -> {
                // The goods bean is kept in a field because initData needs goods_id for the QR
                // request.
                goodsDetailsData = intent.getSerializableExtra("DATA_LIST") as GoodsDetailsData
                findViewById<Group>(R.id.group_goods).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_qr_click).text =
                    getString(R.string.long_click_to_look_good_details)
                findViewById<TextView>(R.id.tv_introduce).text =
                    "${APPSettingsHelper.getUserClient()}精选折扣商品，等你来撩，快快行动吧！"
                // Only the first image of the list is shown; an empty or null list leaves iv_img
                // unloaded, with no placeholder.
                if (!goodsDetailsData.img_list.isNullOrEmpty()) {
                    Glide.with(mContext).load(goodsDetailsData.img_list[0])
                        .into(findViewById<ImageView>(R.id.iv_img))
                }
                // The price gets the yuan string resource as a prefix, and that text goes to
                // spanMoneySize together with the value 14.
                findViewById<TextView>(R.id.tv_goods_money).text =
                    spanMoneySize(
                        this,
                        getString(R.string.yuan) + goodsDetailsData.sale_price,
                        14
                    )
                // A null goods_score shows as "0分".
                findViewById<TextView>(R.id.tv_goods_grade).text =
                    "${goodsDetailsData.goods_score ?: "0"}分"
                findViewById<TextView>(R.id.tv_goods_content).text =
                    goodsDetailsData.goods_name
            }
            2 -> {
                // Kept in a field so initData can request the QR code by scheme_id.
                decorateSchemeDetailsData =
                    intent.getSerializableExtra("DATA_LIST") as DecorateSchemeDetailsData
                findViewById<Group>(R.id.group_scheme).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_introduce).text =
                    "${APPSettingsHelper.getUserClient()}精选折扣商品，等你来撩，快快行动吧！"
                findViewById<TextView>(R.id.tv_qr_click).text = "长按二维码，查看方案详情哦"
                findViewById<TextView>(R.id.tv_scheme_name).text = decorateSchemeDetailsData.scheme_name
                // Joins three values with wide separators, e.g. template "Modern", area 90 and
                // budget 80000 give "Modern  |  90m²   |  ¥80000".
                findViewById<TextView>(R.id.tv_scheme_content).text =
                    decorateSchemeDetailsData.template_name + "  |  " +
                            decorateSchemeDetailsData.scheme_area + "m²   |  ¥" +
                            decorateSchemeDetailsData.budget
                Glide.with(mContext).load(decorateSchemeDetailsData.desc_img)
                    .placeholder(R.color.cl_f5f5f5)
                    .into(findViewById<ImageView>(R.id.iv_img))
                Glide.with(mContext).load(decorateSchemeDetailsData.avatar)
                    .into(findViewById<CircleImageView>(R.id.cv_scheme_person_avatar))
                findViewById<TextView>(R.id.tv_scheme_person_name).text =
                    decorateSchemeDetailsData.position_name
            }
            // Reuses the store group of branch 0, but the fields come from a Details bean and the
            // QR code is fetched later by store_id.
            3 -> {
                details = intent.getSerializableExtra("DATA_LIST") as Details
                findViewById<Group>(R.id.group_shop).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_introduce).text =
                    "我是${APPSettingsHelper.getUserClient()}${details.store_name} 万千优质商品任你挑选，快快和我联系吧"
                // Drawables on all four sides are cleared so that tv_business_kind shows only the
                // three-part score text.
                findViewById<TextView>(R.id.tv_business_kind).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                findViewById<TextView>(R.id.tv_business_kind).text =
                    "设计${details.store_product_score} | 服务${details.store_service_score} | 施工${details.store_delivery_score}"
                findViewById<TextView>(R.id.tv_grade).text =
                    "${details.store_score}分"
                // The rating bar takes the score string parsed as a float, e.g. "4.5" gives 4.5
                // stars; a null score becomes "0" first.
                findViewById<RatingBar>(R.id.rb_grade).setStar((details.store_score ?: "0").toFloat())
                findViewById<TextView>(R.id.tv_shop_name).text = "${details.store_name}"
                findViewById<TextView>(R.id.tv_phone).text = "${details.theme_phone}"
                findViewById<TextView>(R.id.tv_address).text = "${details.store_address}"
                findViewById<TextView>(R.id.tv_address).visibility =
                    if (details.store_address.isNotBlank()) View.VISIBLE else View.GONE
                Glide.with(mContext).load(details.store_first_photo)
                    .placeholder(R.color.cl_f5f5f5)
                    .into(findViewById<ImageView>(R.id.iv_img))
                findViewById<TextView>(R.id.tv_qr_click).text =
                    getString(R.string.long_click_to_look_shop_details)
            }
            // Both the designer part and the service part of the bean are optional; each block
            // fills its views only when its part is non-null.
            4 -> {
                serverData = intent.getSerializableExtra("DATA_LIST") as ServiceDetailsData
                findViewById<Group>(R.id.group_service).visibility = View.VISIBLE
                val designData = serverData.designer_worker_data
                if (designData != null) {
                    Glide.with(this).load(designData.designer_worker_logo)
                        .into(findViewById<CircleImageView>(R.id.iv_service_img))
                    findViewById<TextView>(R.id.tv_service_person_name).text =designData.designer_worker_name
                }
                // When server_data is null, the service name and image stay unset, and initData
                // skips the QR request as well.
                val server = serverData.server_data
                if (server != null) {
                    findViewById<TextView>(R.id.tv_service_content).text = server.server_name
                    if (!server.img_list.isNullOrEmpty()){
                        Glide.with(mContext).load(server.img_list[0]).placeholder(R.color.cl_f5f5f5)
                            .into(findViewById<ImageView>(R.id.iv_img))
                    }
                }
                findViewById<TextView>(R.id.tv_introduce).text =
                    "${APPSettingsHelper.getUserClient()}精选折扣商品，等你来撩，快快行动吧！"
                findViewById<TextView>(R.id.tv_qr_click).text =
                    getString(R.string.long_click_to_look_shop_details)
            }
            // Shares the scheme group with branch 2 but fills it from case fields.
            5 -> {
                caseData = intent.getSerializableExtra("DATA_LIST") as CaseDetailsData
                findViewById<Group>(R.id.group_scheme).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_introduce).text =
                    "${APPSettingsHelper.getUserClient()}精选折扣商品，等你来撩，快快行动吧！"
                findViewById<TextView>(R.id.tv_qr_click).text = "长按二维码，查看方案详情哦"
                findViewById<TextView>(R.id.tv_scheme_name).text = caseData.case_name
                // Appends a "w" after the budget, e.g. template "Modern", house_area 120 and
                // budget 15 give "Modern | 120m² | ¥15w".
                findViewById<TextView>(R.id.tv_scheme_content).text = caseData.template_name + " | " +
                        caseData.house_area + "m² | ¥" + caseData.decoration_budget + "w"
                Glide.with(mContext).load(caseData.case_img).placeholder(R.color.cl_f5f5f5)
                    .into(findViewById<ImageView>(R.id.iv_img))
                Glide.with(mContext).load(caseData.avatar)
                    .into(findViewById<CircleImageView>(R.id.cv_scheme_person_avatar))
                findViewById<TextView>(R.id.tv_scheme_person_name).text = caseData.position_name
            }
        }
    }

    /**
     * The presenter is created here, so QR requests are only possible once initData has run.
     */
    override fun initData() {
        presenter = ShopSharePosterPresenter(this)
        // Types 2 to 5 use one request that takes an id plus the key name for that id. Type 1 uses
        // a separate goods request, and type 0 has no branch.
        when (shareType) {
            2 -> {
                presenter.getShareQrCode(decorateSchemeDetailsData.scheme_id, "scheme_id")
            }
            5 -> {
                presenter.getShareQrCode(caseData.case_id, "case_id")
            }
            4 -> {
                // The server_id lives inside the optional server_data, so no request is sent when
                // it is null.
                serverData.server_data?.let { presenter.getShareQrCode(it.server_id, "server_id") }
            }
            3 -> {
                presenter.getShareQrCode(details.store_id, "store_id")
            }
            1 -> {
                // goods_id is sent as a string.
                presenter.getGoodsShareQrCode(goodsDetailsData.goods_id.toString())
            }
        }
    }

    /**
     * Tapping outside the poster (cl_parent) closes the screen, as the close icon does.
     */
    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            writeFileCheck(findViewById<ConstraintLayout>(R.id.cl_picture))
        }
        // The listener makes cl_picture clickable, so taps on the poster are consumed there and do
        // not reach cl_parent's close handler.
        findViewById<ConstraintLayout>(R.id.cl_picture).setOnClickListener {
            print("")
        }
        findViewById<ConstraintLayout>(R.id.cl_parent).setOnClickListener {
            finish()
        }
    }

    /**
     *  存储权限检测
     */
    fun writeFileCheck(captureView: View) {
        // When the write permissions are already held, the capture starts at once; otherwise the
        // user is asked first.
        if (!PermissionUtils.checkMyPermissions(
                getTargetActivity(),
                PermissionUtils.neededWritePermissions
            )
        ) {
            // requestEachCombined emits a single result for the first two permissions together,
            // and it counts as granted only when both are granted. The subscription goes to
            // addDisposable.
            addDisposable(rxPermission.requestEachCombined(
                PermissionUtils.neededWritePermissions[0],
                PermissionUtils.neededWritePermissions[1]
            )
                .subscribe { permission ->
                    when {
                        // Only the granted case captures the view.
                        permission.granted -> {
                            imageUtils.startCaptureView(captureView)
                        }
                        // A denial that may still be asked again and a permanent denial both show
                        // the same failure toast, and nothing is saved.
                        permission.shouldShowRequestPermissionRationale -> {
                            showToast("保存失败")
                        }
                        else -> {
                            showToast("保存失败")
                        }
                    }
                })
        } else {
            imageUtils.startCaptureView(captureView)
        }
    }

    /**
     * Called for goods posters, replacing iv_qr_code with the QR image URL from the response.
     */
    override fun goodsShareQrCodeSuccess(goodsShareQrCodeBean: GoodsShareQrCodeBean) {
        Glide.with(mContext).load(goodsShareQrCodeBean.data.qrcode)
            .placeholder(R.color.cl_f5f5f5)
            .into(findViewById<ImageView>(R.id.iv_qr_code))
    }

    /**
     * Called for types 2 to 5, which load the returned QR image into the same iv_qr_code as the
     * goods callback.
     */
    override fun getShareQrCodeSuccess(shareQrCodeBean: ShareQrCodeBean) {
        Glide.with(mContext).load(shareQrCodeBean.data.qrcode)
            .placeholder(R.color.cl_f5f5f5)
            .into(findViewById<ImageView>(R.id.iv_qr_code))
    }

    companion object {
        /**
         * 跳转
         * @param context  context
         * @param integer  0 店铺分享数据类型  DATA_LIST
         *                 1 商品分享数据类型  DATA_LIST
         *                 2 装修方案分析数据分享  DATA_LIST
         *                 3 设计商详情 商品分享数据类型  DATA_LIST  SHARE_TYPE
         *                 4 服务商详情 服务分享数据类型  DATA_LIST  SHARE_TYPE
         *                 5 案例详情 案例分享数据类型  DATA_LIST  SHARE_TYPE
         */
        fun <T> intentActivity(context: Context, data: T, integer: Int? = 0) {
            // The extra keys written here, DATA_LIST and SHARE_TYPE, are the same keys that
            // shareType and initView read back.
            val intent = Intent(context, ShopSharePosterActivity::class.java)
            // data must be Serializable, or the cast fails before the activity starts; initView
            // later casts it to the bean type that matches integer.
            intent.putExtra("DATA_LIST", data as Serializable)
            // The type is stored as a boxed Serializable Integer, which getIntExtra still reads as
            // an int; it defaults to 0, the store poster.
            intent.putExtra("SHARE_TYPE", integer as Serializable)
            context.startActivity(intent)
        }
    }
}
