/*
 * Shows the user's invitation code, invite count and the list of invited entries. initView
 * attaches the lazily built adapter to the RecyclerView, and initData creates the presenter and
 * asks it for the data. The presenter answers through sucessData, which fills the two text views,
 * loads the adapter and shows the empty label when the list has no rows.
 */
package com.tallafen.banmacang.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.InviteAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.MyinviteBean
import com.tallafen.banmacang.contract.MyinviteContract
import com.tallafen.banmacang.presenter.MyinvitePresenter

/**
 * 我的邀请
 */
class MyinviteActivity : BaseTitleActivity<MyinviteContract.MyinvitePresenter>(),MyinviteContract.MyinviteView<MyinviteContract.MyinvitePresenter> {


    private val mAdapter by lazy { InviteAdapter(this) }

    override fun setContentView(): Int {
        return R.layout.activity_myinvite
    }

    override fun initView() {
        setHeadTitle(getString(R.string.my_invite))
        setTypeFace(findViewById(R.id.tv_code))
        setTypeFace(findViewById(R.id.tv_num))
        // The nullable lookup returns early when the layout has no list, which skips all of the
        // adapter setup below.
        val rvList = findViewById<RecyclerView?>(R.id.rv_list) ?: return
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        rvList.setHasFixedSize(true)
        // Keeps the list out of nested scrolling with its parent views.
        rvList.isNestedScrollingEnabled = false
        rvList.isFocusableInTouchMode = false
    }

    override fun initData() {
        presenter=MyinvitePresenter(this)
        presenter.getMyinvite()
    }

    override fun initListener() {

    }


    /**
     * A null bean or null data changes nothing, so the empty label keeps whatever visibility the
     * layout gives it.
     */
    override fun sucessData(myinviteBean: MyinviteBean?) {
        myinviteBean?.data?.let {
            findViewById<TextView>(R.id.tv_code).text=it.invitation_code
            findViewById<TextView>(R.id.tv_num).text=it.num
            mAdapter.update(it.result, true)
            // Reads itemCount after the update, so the label reflects the newly loaded rows.
            findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }

    }
}
