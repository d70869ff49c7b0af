/*
 * Lists selectable objects that the presenter loads with an "APP" request, and returns one of them
 * to the caller when the confirm button is tapped. The chosen item is found from the isSelect
 * flags on the objects held in data, which is the same list given to the adapter. If no object is
 * flagged, tapping confirm does nothing and the screen stays open.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectObjectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.SelectObjectBean
import com.tallafen.banmacang.bean.SelectObjectPostbean
import com.tallafen.banmacang.bean.SelectObjectX
import com.tallafen.banmacang.contract.SelectObjectContract
import com.tallafen.banmacang.presenter.SelectObjectPresenter

class SelectObjectActivity: BaseTitleActivity<SelectObjectContract.SelectObjectPresenter>(), SelectObjectContract.SelectObjectView<SelectObjectContract.SelectObjectPresenter> {

    override fun setContentView(): Int {
        return R.layout.activity_select_object
    }

    private val mAdapter: SelectObjectAdapter by lazy {
        SelectObjectAdapter(this)
    }

    /**
     * Holds the list from the last response. It is null until sucessList runs, so an early tap on
     * confirm has no effect.
     */
    private var data: List<SelectObjectX>? = null

    companion object {
        fun intentActivity(context: Context): Intent {
            return Intent(context, SelectObjectActivity::class.java)
        }
    }

    override fun initView() {
        setHeadTitle(getString(R.string.select_object))
        setTitleLine(true)
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@SelectObjectActivity)
            adapter = mAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // If several objects are flagged, only the first one in list order is returned.
            data?.firstOrNull { t ->
                t.isSelect
            }?.let {
                val groupType = it.group_type
                val id = it.id
                val name = it.name
                val intent = Intent()
                // The caller reads the result under the keys "USER_GROUP_TYPE", "id" and
                // "CUSTOMER_NAME".
                intent.putExtra("USER_GROUP_TYPE", groupType)
                intent.putExtra("id", id)
                intent.putExtra("CUSTOMER_NAME", name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        // The presenter is created here, in initData, and must exist before getList is called.
        presenter = SelectObjectPresenter(this)
        presenter.getList(SelectObjectPostbean("APP"))
    }

    override fun sucessList(selectObjectBean: SelectObjectBean?) {
        // The list sits one level down, under data._list. It is stored so that the confirm handler
        // can search it.
        this.data = selectObjectBean?.data?._list
        mAdapter.update(data)
    }
}
