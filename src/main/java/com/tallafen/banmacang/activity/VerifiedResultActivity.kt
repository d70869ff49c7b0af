/*
 * Shows the result of a real-name verification, chosen by an integer Intent extra: 0 success, 1
 * failure, 2 pending. The companion helpers write the extras that the lazy fields read back.
 * initView fills the icon, texts and button for that result. initListener makes the button either
 * close the page or, after a failure, open a verification form first.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.contract.VerifiedResultContract

import org.greenrobot.eventbus.EventBus

/**
 * Description: 认证结果页面
 */
class VerifiedResultActivity : BaseTitleActivity<VerifiedResultContract.VerifiedResultPresenter>(),
    VerifiedResultContract.VerifiedResultView<VerifiedResultContract.VerifiedResultPresenter>{

    /**
     * Both helpers use the keys the lazy fields read. The short overload leaves WALLET_TYPE at 0
     * and the reason empty, so a failure started that way only closes the page.
     */
    companion object {
        //带认证类型和失败原因
        fun intentActivity(context: Context,result:Int,walletType:Int,reason:String){
            context.startActivity(Intent(context,VerifiedResultActivity::class.java)
                .putExtra("VERIFIED_RESULT_TYPE",result)
                .putExtra("WALLET_TYPE",walletType)
                .putExtra("WALLET_REASON_TYPE",reason))
        }

        //只带认证结果
        fun intentActivity(context: Context,result:Int){
            context.startActivity(Intent(context,VerifiedResultActivity::class.java)
                .putExtra("VERIFIED_RESULT_TYPE",result))
        }
    }

    /**
     * A missing extra reads as 0, so a launch without a result shows the success layout.
     */
    private val verifiedResultType by lazy {
        intent.getIntExtra("VERIFIED_RESULT_TYPE",0)
    }

    private val walletType by lazy {
        intent.getIntExtra("WALLET_TYPE",0)
    }

    /**
     * A missing reason becomes empty, which initView treats as blank and replaces with the default
     * failure text.
     */
    private val reason by lazy {
        intent.getStringExtra("WALLET_REASON_TYPE")?:""
    }

    override fun setContentView(): Int {
        return R.layout.activity_verified_result
    }

    override fun initView() {
        setTitleLine(true)
        // A result other than 0, 1 or 2 matches no branch, so the layout keeps its own contents
        // and no event is posted.
        when (verifiedResultType){
            0->{
                //认证成功
                setHeadTitle("认证成功")
                findViewById<ImageView>(R.id.iv_verified_result_icon).setImageResource(R.mipmap.binding_successed)
                findViewById<TextView>(R.id.tv_verified_result_title).text = "实名认证成功"
                findViewById<TextView>(R.id.tv_verified_result_content).text = "您的信息已实名认证成功！"
                findViewById<TextView>(R.id.tv_verified_result_btn).text = "返回首页"

                // Subscribers on the default EventBus that accept a String receive this; the
                // failure branch posts nothing.
                EventBus.getDefault().post("VERIFIED_RESULT_EVENT")

            }

            1->{
                //认证失败
                setHeadTitle("认证失败")
                findViewById<ImageView>(R.id.iv_verified_result_icon).setImageResource(R.mipmap.icon_toast_creat_fail)
                findViewById<TextView>(R.id.tv_verified_result_title).text = "实名认证失败"
                // Example: intentActivity(ctx, 1, 2, " ") has a blank reason, so the default
                // message is shown.
                findViewById<TextView>(R.id.tv_verified_result_content).text = if (reason.isNotBlank()) reason
                else "您的信息实名认证失败，请重新提交信息认证！"
                findViewById<TextView>(R.id.tv_verified_result_btn).text = "重新认证"
            }

            2->{
                //认证中
                setHeadTitle("认证中")
                findViewById<ImageView>(R.id.iv_verified_result_icon).setImageResource(R.mipmap.binding_successed)
                findViewById<TextView>(R.id.tv_verified_result_title).text = "实名认证中"
                findViewById<TextView>(R.id.tv_verified_result_content).text = "您的信息已提交，运营人员正在加急审核"
                findViewById<TextView>(R.id.tv_verified_result_btn).text = "我知道了"

                EventBus.getDefault().post("VERIFIED_RESULT_EVENT")
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_verified_result_btn).setOnClickListener {
            when (verifiedResultType){
                0->{
                    finish()
                }

                1->{
                    // With walletType 1 or 2 the matching form starts before this page finishes;
                    // any other value, including the default 0, only finishes.
                    when(walletType){
                        //公司认证
                        1->startActivity(CompanyAuthActivity::class.java)

                        //个人认证
                        2->startActivity(PersonalAuthActivity::class.java)
                    }

                    finish()
                }

                2->{
                    finish()
                }
            }
        }
    }

    override fun initData() {

    }
}
