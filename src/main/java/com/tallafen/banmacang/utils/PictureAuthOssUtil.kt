/*
 * Fetches upload credentials for one image category from the backend, builds an OSS client from
 * them, then uploads local image files and reports the stored object key back. initOssUtil asks
 * MainService for the credentials tied to ossType. On success, initOss stores them, creates the
 * client, runs ossResultCallBack and raises isInitSuccess. startFaceUpload must only run after
 * that, because it reads the lateinit ossUtilData and oss. Upload results arrive through SDK
 * callbacks and are posted as messages to a Handler, which calls the OssUpDataCallBack set through
 * ossFinish.
 */
package com.tallafen.banmacang.utils

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.OssUtilBean
import com.tallafen.banmacang.bean.OssUtilData
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.orhanobut.logger.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

/**
 * ossType selects which credential set the backend returns; it defaults to "face", and the
 * companion constants are other values a caller can pass.
 */
open class PictureAuthOssUtil(
    val mView: Viewable,
    val ossType: String = "face"
) {
    /**
     * Lazy, so MainService is only created on the first initOssUtil call.
     */
    private val mainService by lazy { MainService(mView) }

    private lateinit var ossUtilData: OssUtilData
    /**
     * Starts false and only becomes true at the end of initOss; nothing resets it.
     */
    private var isInitSuccess = false

    fun isInitSuccess() = isInitSuccess

    private lateinit var oss: OSS
    private lateinit var credentialProvider: OSSCredentialProvider
    private var callBack: OssUpDataCallBack? = null
    /**
     * Invoked from initOss right after the client is built.
     */
    private var ossResultCallBack: (() -> Unit)? = null

    fun ossResultCallBack(ossResultCallBack: () -> Unit) {
        this.ossResultCallBack = ossResultCallBack
    }

    fun ossFinish(callBack: OssUpDataCallBack) {
        this.callBack = callBack
    }

    fun initOssUtil() {
        // If success delivers a null result, nothing is stored, so the client stays unbuilt and
        // isInitSuccess stays false; callers should check isInitSuccess() before uploading.
        mainService.getFaceOssType(ossType, object : ComResultListener<OssUtilBean>(mView) {
            override fun success(result: OssUtilBean?) {
                result?.let {
                    ossUtilData = it.data
                    initOss()
                }
            }
        })
    }

    /**
     * access_id and access_secrect form a plain-text key pair for the credential provider, and
     * host becomes the client's endpoint.
     */
    private fun initOss() {
        val accessId = ossUtilData.access_id
        val accessSecrect = ossUtilData.access_secrect
        credentialProvider = OSSPlainTextAKSKCredentialProvider(accessId, accessSecrect)

        val clientConfiguration = ClientConfiguration()
        clientConfiguration.connectionTimeout = 15 * 1000 // 连接超时，15秒
        clientConfiguration.socketTimeout = 15 * 1000 // socket超时，15秒
        clientConfiguration.maxConcurrentRequest = 8 // 最大并发请求数
        clientConfiguration.maxErrorRetry = 2 // 失败后最大重试次数

        oss = OSSClient(mView.targetActivity, ossUtilData.host, credentialProvider, clientConfiguration)

        ossResultCallBack?.invoke()

        isInitSuccess = true
    }

    fun startFaceUpload(url: String, isShowDialog: Boolean = false) {
        if (isShowDialog) mView.showProgress("")
        //调用异步上传 ---------------
        val objectKey = ossUtilData.dir + UUID.randomUUID().toString() + ".jpeg"
        // The key is ossUtilData.dir followed by a random UUID and ".jpeg", so a dir of "x/" gives
        // "x/<uuid>.jpeg", and uploading the same file twice yields two distinct objects; url is
        // passed as the local path of the file to upload.
        val put = PutObjectRequest(ossUtilData.bucket, objectKey, url)
        Log.e("Oss", "上传osss时的图片后缀" + objectKey)

        // 异步上传时可以设置进度回调
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
        }
        // Both outcomes only post messages to handler, so OssUpDataCallBack runs on the handler's
        // thread rather than the SDK's.
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                val msg = Message()
                val bundle = Bundle()
                msg.what = 1
                // The bundle key says "urlString", but the value is the object key, and handler
                // reads it back under the same name.
                bundle.putString("urlString", request.objectKey)
                msg.data = bundle
                handler.sendMessage(msg)

                Logger.t("Oss").e("上传成功>>>>>>>>>>>>>>>>>>>>>>>" + request.objectKey)
            }

            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace()
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.t("ErrorCode").e(serviceException.errorCode)
                    Logger.t("RequestId").e(serviceException.requestId)
                    Logger.t("HostId").e(serviceException.hostId)
                    Logger.t("RawMessage").e(serviceException.rawMessage)
                }
                // Every failure posts the same what=2, so the exception details reach only the
                // log.
                handler.sendEmptyMessage(2)
            }
        })

    }

    /**
     * Compresses at JPEG quality 100 into memory; closing a ByteArrayOutputStream has no effect,
     * so the catch only guards flush and close.
     */
    private fun getBitmapByte(bitmap: Bitmap): ByteArray? {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        try {
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return out.toByteArray()
    }

    /**
     * A Handler made without a Looper binds to the Looper of the thread that constructs this
     * object, so the object must be created on a thread that has one, normally the main thread.
     */
    private val handler = Handler(Handler.Callback {
        when(it.what){
            1 -> {
                // If the key is missing, the callback receives an empty string.
                callBack?.onUpDataSuccess(it.data.getString("urlString") ?: "")
            }
            2 -> {
                callBack?.onUpDataError("上传失败")
            }
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing here.
        return@Callback false
    })

    interface OssUpDataCallBack {
        fun onUpDataError(msg: String)
        fun onUpDataSuccess(objectKey: String)
        fun onUpDataProgress(currentSize: PutObjectRequest, totalSize: Long, progress: Long)
    }

    companion object{
        /**
         * Values to pass as ossType in place of the default "face".
         */
        const val OSS_TYPE_SH_ID_CARD = "SH-IDCard" //身份证图片上传

        const val OSS_TYPE_SH_BANK_CARD = "SH-bank_card"//银行卡图片上传

        const val OSS_TYPE_SH_BUSINESS_LICENSE = "SH-business_license"//营业执照图片上传
    }
}
