/*
 * Lists the designers of the store whose id is saved under "USER_STORE_ID", with data coming from
 * MyTeamDesignerPresenter page by page. initData builds the presenter and asks for the first load,
 * so it has to run before onRefresh or onLoadmore, which both call prsenter. Pulling down repeats
 * the request with isPage false, and pulling up first calls addPageStr and then requests with
 * isPage true. Results come back through designerListSuccess, which updates the adapter and
 * toggles the empty-state text against the list.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.MyTeamDesignerAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.DesignerListBean
import com.tallafen.banmacang.contract.MyTeamDesignerContract
import com.tallafen.banmacang.presenter.MyTeamDesignerPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class MyTeamDesignerFragment : BaseFragment<MyTeamDesignerContract.MyTeamDesignerPresenter>(), MyTeamDesignerContract.MyTeamDesignerView<MyTeamDesignerContract.MyTeamDesignerPresenter>, SpringView.OnFreshListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_team_designer
    }

    /**
     * Created lazily with mContext; the first access is the adapter assignment in initView.
     */
    private val myTeamDesignerAdapter: MyTeamDesignerAdapter by lazy {
        MyTeamDesignerAdapter(mContext)
    }

    override fun initView(view: View) {

        // Looked up through requireView(), which throws if the fragment has no view yet.
        val spMyTeamDesigner =
            requireView().findViewById<SpringView>(R.id.sp_my_team_designer)
        spMyTeamDesigner.setHeader(DefaultHeader(mContext))
        spMyTeamDesigner.setFooter(DefaultFooter(mContext))
        spMyTeamDesigner.setType(SpringView.Type.FOLLOW)
        // Pull gestures are delivered to this fragment's onRefresh and onLoadmore.
        spMyTeamDesigner.setListener(this)

        val rvMyTeamDesigner =
            requireView().findViewById<RecyclerView>(R.id.rv_my_team_designer)
        rvMyTeamDesigner.adapter = myTeamDesignerAdapter
        rvMyTeamDesigner.layoutManager = LinearLayoutManager(mContext)

    }
    /**
     * The preference is read on first access only, and the cached value is reused for every later
     * request.
     */
    private val storeId by lazy {
        SharePreferencesUtil.getString(mContext, "USER_STORE_ID")

    }
    override fun initData() {
        // A new presenter is made on each initData call, replacing any previous one.
        prsenter = MyTeamDesignerPresenter(this)
        prsenter.getDesignerList(storeId, false)
    }

    override fun onLoadmore() {
        // addPageStr runs before the request so that the page counter already points at the next
        // page.
        prsenter.addPageStr()
        prsenter.getDesignerList(storeId, true)
        val spMyTeamDesigner =
            requireView().findViewById<SpringView>(R.id.sp_my_team_designer)
        // onFinishFreshAndLoad is called at once after issuing the request, not when
        // designerListSuccess arrives.
        spMyTeamDesigner.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // Requests with isPage false and, unlike onLoadmore, makes no addPageStr call first.
        prsenter.getDesignerList(storeId, false)
        val spMyTeamDesigner =
            requireView().findViewById<SpringView>(R.id.sp_my_team_designer)
        spMyTeamDesigner.onFinishFreshAndLoad()

    }

    override fun designerListSuccess(
        designerListBean: DesignerListBean,
        isPage: Boolean
    ) {
        val designData = designerListBean.data
        // isPage is negated for the adapter: a load-more (true) passes false, and a refresh or
        // first load (false) passes true.
        myTeamDesignerAdapter.update(designData.designer_data_list, !isPage)
        val itemCount = myTeamDesignerAdapter.itemCount
        // With one or more designers the list is shown; with zero, tv_design_empty is shown and
        // the list is hidden.
        if (itemCount > 0) {
            requireView().findViewById<TextView>(R.id.tv_design_empty)
                .setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.rv_my_team_designer)
                .setVisibility(
                    View.VISIBLE
                )
        } else {
            requireView().findViewById<TextView>(R.id.tv_design_empty)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.rv_my_team_designer)
                .setVisibility(
                    View.GONE
                )
        }

    }
}
