/*
 * Lists staff from the presenter, lets the user pick one, and assigns the project to that person.
 * initData starts the staff request, and sucessList fills the adapter with its data. Each row tap
 * stores the picked item in `bean`. The confirm button sends `project_id` with that item's
 * `user_id` and `name` to the presenter. On success, sucessToEngine returns the same item to the
 * caller as RESULT_OK and closes the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ProjToEngineAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ProjToEngineBean
import com.tallafen.banmacang.bean.ProjToEngineData
import com.tallafen.banmacang.contract.ProjToEngineContract
import com.tallafen.banmacang.presenter.ProjToEnginePresenter

class ProjToEngineActivity : BaseTitleActivity<ProjToEngineContract.ProjToEnginePresenter>(),
    ProjToEngineContract.ProjToEngineView<ProjToEngineContract.ProjToEnginePresenter> {

    private val mAdapter by lazy { ProjToEngineAdapter(this) }
    private var project_id: String? = null
    private var bean: ProjToEngineData? = null

    companion object {
        /**
         * Builds the Intent but does not start it. The "id" extra is read back in initData, and a
         * caller that wants the picked staff back must launch it for a result.
         */
        fun intentActivity(context: Context, project_id: String?) =
            Intent(context, ProjToEngineActivity::class.java).apply {
                putExtra("id", project_id)
            }
    }

    override fun setContentView(): Int {
        return R.layout.activity_proj_to_engine
    }

    override fun initView() {
        setHeadTitle(getString(R.string.proj_to_engine))
        setTitleMainBackground(R.color.cl_FFFFFF)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
    }

    override fun initData() {
        // A missing extra becomes an empty string, so `project_id` is non-null from here on.
        project_id = intent.getStringExtra("id") ?: ""
        presenter = ProjToEnginePresenter(this)
        presenter.staffList()
    }

    override fun initListener() {
        super.initListener()
        // Each tap replaces the earlier choice, so only the last tapped item is sent on confirm.
        mAdapter.itemCallBack { index ->
            bean = index
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Nothing is sent until a row has been tapped; until then the button only shows a
            // toast.
            if (bean == null) {
                showToast(getString(R.string.plz_select_one))
            } else {
                presenter.projToEngine(project_id, bean?.user_id.toString(), bean?.name)
            }
        }

    }

    override fun sucessList(projToEngineBean: ProjToEngineBean?) {
        mAdapter.update(projToEngineBean?.data)
    }

    override fun sucessToEngine() {
        showToast(getString(R.string.sucess_to_engine))
        val intent = Intent()
        // The result carries the picked item's `user_id` under "id" and its name under
        // "CUSTOMER_NAME", the keys the caller has to read.
        intent.putExtra("id", bean?.user_id)
        intent.putExtra("CUSTOMER_NAME", bean?.name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
