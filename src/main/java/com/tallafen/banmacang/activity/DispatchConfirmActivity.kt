/*
 * Shows the partners chosen for one clue in a list, lets each row carry a fee, and submits the
 * dispatch for that clue through the presenter. The clue id and partner list arrive as intent
 * extras written by intentActivity. initData copies the list into partnerChooseList and the
 * adapter, and the confirm button later reads the fee text from those same PartnerChoose objects.
 * On success the screen shows a toast, posts a DisPatchConfirmModel event and closes.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DispatchConfirmAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DispatchConfirmBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.PartnerChoose
import com.tallafen.banmacang.contract.DispatchConfirmContract
import com.tallafen.banmacang.presenter.DispatchConfirmPresenter
import com.tallafen.banmacang.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class DispatchConfirmActivity : BaseTitleActivity<DispatchConfirmContract.DispatchConfirmPresenter>(),
    DispatchConfirmContract.DispatchConfirmView<DispatchConfirmContract.DispatchConfirmPresenter> {
    companion object {
        const val CLUE_DETAILS_ID = "CLUE_DETAILS_ID"
        const val PARTNER_CHOOSE_LIST = "PARTNER_CHOOSE_LIST"
        /**
         * Both extras are written under the keys that clueId and initData read back, so the key
         * names must stay in step.
         */
        fun intentActivity(context: Context, partnerChooseBean: ArrayList<PartnerChoose>, clueId: String) {
            context.startActivity(Intent(context, DispatchConfirmActivity::class.java).apply {
                putExtra(CLUE_DETAILS_ID, clueId)
                putParcelableArrayListExtra(PARTNER_CHOOSE_LIST, partnerChooseBean)
            })
        }
    }

    private val dispatchConfirmAdapter by lazy {
        DispatchConfirmAdapter(this)
    }

    /**
     * Assigned in initData and read by the confirm click handler, so it must be set before that
     * button can be pressed, or the lateinit access throws.
     */
    private lateinit var partnerChooseList: ArrayList<PartnerChoose>

    /**
     * A missing extra yields an empty id rather than null, and that id is passed unchanged to
     * postDispatch.
     */
    private val clueId: String by lazy { intent.getStringExtra(CLUE_DETAILS_ID) ?: "" }


    override fun initView() {
        setHeadTitle("派单确认")
        findViewById<RecyclerView>(R.id.rv_dispatch_confirm).apply {
            layoutManager = LinearLayoutManager(this@DispatchConfirmActivity)
            adapter=dispatchConfirmAdapter
        }
        setRightText("取消", "#999999") {
            onBackPressed()
        }

    }

    override fun initData() {
        presenter = DispatchConfirmPresenter(this)
        partnerChooseList = intent.getParcelableArrayListExtra(PARTNER_CHOOSE_LIST) ?: arrayListOf()
        dispatchConfirmAdapter.update(partnerChooseList)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_dispatch_confirm_function).setOnClickListener {
            val list= arrayListOf<DispatchConfirmBean>()
            partnerChooseList.forEach {
                // Every partner's fee is checked against that partner's balance before anything is
                // sent. A blank or non-numeric fee stops the request, and the balance must hold a
                // number.
                val money = it.dispatchConfirmMoneyStr?.toBigDecimalOrNull()
                if (money == null) {
                    ToastUtils.showCenter(this,"请填写线索费！")
                    return@setOnClickListener
                }
                // Example: a fee of 150.5 against a balance of 100 gives 150.5 > 100, so a toast
                // shows and nothing is posted. A fee equal to the balance passes.
                if (money.toDouble()>BigDecimal(it.balance).toDouble()){
                    ToastUtils.showCenter(this,"线索费不能大于余额！")
                    return@setOnClickListener
                }
                list.add(DispatchConfirmBean( it.partner_id.toLong(),money.toDouble()))
            }
            // This is reached only when every partner passed both checks, so the request is all or
            // nothing. An empty partner list posts an empty list.
            presenter.postDispatch(clueId,list)
        }

    }

    override fun dispatchSuccess() {
        ToastUtils.showCenter(this,"派单完成")
        EventBus.getDefault().post(EventBusModel.DisPatchConfirmModel())
        finish()
    }

    override fun setContentView(): Int = R.layout.activity_dispatch_confirm
}
