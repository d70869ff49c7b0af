/*
 * Collects a contact name and phone number in a dialog and submits them, together with a
 * reservation config supplied beforehand, as a reservation request. The caller must call
 * setReserveDataConfig before the confirm button is pressed, and may register
 * reserveManagerCallBack to hear about success. show prefills the phone field from the stored user
 * phone. Confirm validates both fields, builds a parameter map in postDecorateReservation, sends
 * it through MainService and closes the dialog. On success the name field is cleared, a toast is
 * shown and the callback fires.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.orhanobut.logger.Logger

class ReserveManagerDialog(val viewable: Viewable) : BaseCustomDialog(viewable.targetActivity as Context) {

    /**
     * lateinit so the dialog can be built before any data exists; postDecorateReservation checks
     * isInitialized and, if the config was never set, only logs and returns, so no request is
     * sent.
     */
    private lateinit var reserveDataConfig: ReserveDataConfig

    /**
     * Optional; it is invoked only from the success branch of the request, never on failure or
     * when the dialog is closed.
     */
    private var reserveManagerCallBack: (() -> Unit)? = null

    fun reserveManagerCallBack(reserveManagerCallBack: (() -> Unit)? = null) {
        this.reserveManagerCallBack = reserveManagerCallBack
    }

    fun setReserveDataConfig(reserveDataConfig: ReserveDataConfig) {
        this.reserveDataConfig = reserveDataConfig
    }

    override fun getDialogLayout(): Int {
        return R.layout.app_dialog_reserve_manager_layout
    }

    private val mainService: MainService by lazy { MainService(viewable) }

    private val loginType: String? by lazy {
        SharePreferencesUtil.getString(viewable.targetActivity as Context, "USER_ROLE")
    }

       private val userPhone: String? by lazy {
        SharePreferencesUtil.getString(viewable.targetActivity as Context, "USER_PHONE")
    }

    override fun initView() {

        findViewById<TextView>(R.id.tv_reserve_manager_btn).setOnClickListener {

            if (StringUtil.isBlank(findViewById<EditText>(R.id.et_reserve_manager).text.toString())) {
                ToastUtils.showCenter(context, "请输入联系人姓名")
                return@setOnClickListener
            }

            if (StringUtil.isBlank(findViewById<EditText>(R.id.et_reserve_manager_phone).text.toString())) {
                ToastUtils.showCenter(context, "请输入联系电话")
                return@setOnClickListener
            }

            // dismiss runs whether postDecorateReservation sent the request or returned early, so
            // a missing config closes the dialog with nothing but a log entry.
            postDecorateReservation()

            dismiss()
        }

        findViewById<ImageView>(R.id.iv_reserve_manager_close).setOnClickListener {
            dismiss()
        }
    }


    private fun postDecorateReservation() {

        if (!::reserveDataConfig.isInitialized) {
            Logger.d("请先设置数据")
            return
        }

        // The same blank checks are repeated so this method stays guarded on its own; when reached
        // from the confirm button they have already passed and never fire.
        if (StringUtil.isBlank(findViewById<EditText>(R.id.et_reserve_manager).text.toString())) {
            ToastUtils.showCenter(viewable.targetActivity as Context, "请输入预约人姓名")
            return
        }

        if (StringUtil.isBlank(findViewById<EditText>(R.id.et_reserve_manager_phone).text.toString())) {
            ToastUtils.showCenter(viewable.targetActivity as Context, "请输入联系人电话")
            return
        }

        // linkedMapOf keeps insertion order; optional fields that are null are left out of the map
        // rather than sent as null values.
        val map = linkedMapOf<String, Any>()

        reserveDataConfig.let {

            it.storeId?.let { id -> map["store_id"] = id }

            map["service_type"] = it.serviceType

            map["phone"] = findViewById<EditText>(R.id.et_reserve_manager_phone).text.toString()

            map["appointment"] = findViewById<EditText>(R.id.et_reserve_manager).text.toString()

            it.serviceName?.let { id -> map["service_name"] = id }

            it.person?.let { p -> map["person"] = p }

            if (!StringUtil.isBlank(it.serverId)){
                map["server_id"] = it.serverId ?: 0
            }

            // Designer and craftsman share the position_id key, so when both are non-blank the
            // craftsman id, written second, overwrites the designer id.
            if (!StringUtil.isBlank(it.designerId)){
                it.designerId?.let { designer ->
                    map["position_id"] = designer
                }
            }

            if (!StringUtil.isBlank(it.craftsmanId)){
                it.craftsmanId?.let { craftsman ->
                    map["position_id"] = craftsman
                }
            }
        }

        mainService.postDecorateReservation(map, object : ComResultListener<BaseBean>(viewable) {
            override fun success(result: BaseBean) {

                // Only the name is cleared; the phone field keeps its text, and show refills it
                // from the stored phone anyway.
                findViewById<EditText>(R.id.et_reserve_manager).setText("")

                ToastUtils.showCenter(viewable.targetActivity as Context, "预约成功")

                reserveManagerCallBack?.invoke()
            }
        })
    }

    override fun show() {

        // The stored phone is written on every show, replacing anything typed earlier; when none
        // is stored, the field keeps its last content.
        if (!StringUtil.isBlank(userPhone)){
            findViewById<EditText>(R.id.et_reserve_manager_phone).setText(userPhone)
        }

        super.show()
    }
}
