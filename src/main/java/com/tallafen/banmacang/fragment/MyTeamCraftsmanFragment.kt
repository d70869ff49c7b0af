/*
 * Lists the craftsmen of the store whose id is stored under "USER_STORE_ID" in shared preferences,
 * paging through results from MyTeamCraftsmanPresenter. initData creates the presenter and
 * requests the first load, so it must run before any pull gesture reaches onRefresh or onLoadmore,
 * since both use prsenter. A pull down re-requests with isPage false, and a pull up advances the
 * presenter's page before requesting with isPage true. The presenter answers through
 * craftsmanListSuccess, which hands the list to the adapter and swaps between the list and the
 * empty text.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.MyTeamCraftsmanAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.CraftsmanList
import com.tallafen.banmacang.bean.CraftsmanListBean
import com.tallafen.banmacang.contract.MyTeamCraftsmanContract
import com.tallafen.banmacang.presenter.MyTeamCraftsmanPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class MyTeamCraftsmanFragment : BaseFragment<MyTeamCraftsmanContract.MyTeamCraftsmanPresenter>(), MyTeamCraftsmanContract.MyTeamCraftsmanView<MyTeamCraftsmanContract.MyTeamCraftsmanPresenter>, SpringView.OnFreshListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_team_craftsman
    }

    /**
     * Built lazily with mContext, so it is first created when initView assigns it to the
     * RecyclerView.
     */
    private val myTeamCraftsmanAdapter: MyTeamCraftsmanAdapter<CraftsmanList> by lazy {
        MyTeamCraftsmanAdapter<CraftsmanList>(mContext)
    }
    override fun initView(view: View) {

        // requireView() throws unless the fragment's view already exists when initView runs.
        val spMyTeamCraftsman = requireView().findViewById<SpringView>(R.id.sp_my_team_craftsman)
        spMyTeamCraftsman.setHeader(DefaultHeader(mContext))
        spMyTeamCraftsman.setFooter(DefaultFooter(mContext))
        spMyTeamCraftsman.setType(SpringView.Type.FOLLOW)
        // The fragment itself receives the pull callbacks onRefresh and onLoadmore.
        spMyTeamCraftsman.setListener(this)

        val rvMyTeamCraftsman = requireView().findViewById<RecyclerView>(R.id.rv_my_team_craftsman)
        rvMyTeamCraftsman.adapter = myTeamCraftsmanAdapter
        rvMyTeamCraftsman.layoutManager = LinearLayoutManager(mContext)
    }
    /**
     * Read once on first access and then cached, so a later change to the stored id is not seen by
     * this fragment.
     */
    private val storeId by lazy {
        SharePreferencesUtil.getString(mContext, "USER_STORE_ID")

    }
    override fun initData() {
        // The presenter is assigned here, so it is created afresh on each initData call.
        prsenter = MyTeamCraftsmanPresenter(this)
        prsenter.getCraftsmanList(storeId, false)

    }

    override fun onLoadmore() {
        // The page counter is advanced before the request, so the request asks for the next page.
        prsenter.addPageStr()
        prsenter.getCraftsmanList(storeId, true)
        val spMyTeamCraftsman =
            requireView().findViewById<SpringView>(R.id.sp_my_team_craftsman)
        // The pull indicator is closed straight after the request is issued, without waiting for
        // craftsmanListSuccess.
        spMyTeamCraftsman.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // Passes isPage false and does not call addPageStr here.
        prsenter.getCraftsmanList(storeId, false)
        val spMyTeamCraftsman =
            requireView().findViewById<SpringView>(R.id.sp_my_team_craftsman)
        spMyTeamCraftsman.onFinishFreshAndLoad()
    }

    override fun craftsmanListSuccess(
        craftsmanListBean: CraftsmanListBean,
        isPage: Boolean
    ) {
        val craftsmanData = craftsmanListBean.data
        // The flag is inverted for the adapter: a refresh or first load (isPage false) passes
        // true, and a load-more (isPage true) passes false.
        myTeamCraftsmanAdapter.update(craftsmanData.artisan_list, !isPage)
        val itemCount = myTeamCraftsmanAdapter.itemCount
        // Shows the list when the adapter holds at least one craftsman, and otherwise hides it
        // behind tv_craftsman_empty.
        if (itemCount > 0) {
            requireView().findViewById<TextView>(R.id.tv_craftsman_empty)
                .setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.rv_my_team_craftsman)
                .setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<TextView>(R.id.tv_craftsman_empty)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.rv_my_team_craftsman)
                .setVisibility(View.GONE)
        }

    }
}
