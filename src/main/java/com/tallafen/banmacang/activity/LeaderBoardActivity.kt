/*
 * Shows a ranking screen for the group type named by StringUtil.getGroupTypeName(targetActivity),
 * and that name is used in the header. initData creates the presenter and requests the rank list.
 * The presenter answers through rankListSuccess, which fills the user's own rank, score and group
 * name and passes the top list to the adapter. The same callback builds the rule text in content,
 * which the help dialog reads when tapped.
 */
package com.tallafen.banmacang.activity

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LeaderBoardAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.RankListBean
import com.tallafen.banmacang.contract.LeaderBoardContract
import com.tallafen.banmacang.presenter.LeaderBoardPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.LeaderBoardDialog

/**
 *    desc   :排行榜
 *
 */
class LeaderBoardActivity : BaseTitleActivity<LeaderBoardContract.LeaderBoardPresenter>(), LeaderBoardContract.LeaderBoardView<LeaderBoardContract.LeaderBoardPresenter> {

    private val leaderBoardAdapter: LeaderBoardAdapter by lazy {
        LeaderBoardAdapter(this)
    }

    /**
     * Stays empty until rankListSuccess runs, so tapping help before the data arrives shows a
     * dialog with no rule text.
     */
    private var content: String = ""

    private val leaderBoardDialog: LeaderBoardDialog by lazy {
        LeaderBoardDialog(this)
    }

    override fun setContentView(): Int {
        return R.layout.activity_leader_board
    }

    override fun initView() {
        setHeadTitle(StringUtil.getGroupTypeName(targetActivity) + "排行榜")
        findViewById<TextView>(R.id.tv_leader_board_coc_title).text = StringUtil.getGroupTypeName(targetActivity)
        findViewById<RecyclerView>(R.id.rv_leader_board).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = leaderBoardAdapter
        }
    }

    override fun initData() {
        // The presenter must be set here before getRankList, since the view receives its results
        // through rankListSuccess.
        presenter = LeaderBoardPresenter(this)
        presenter.getRankList()
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_leader_board_help).setOnClickListener {
            // The content field is read at click time, so the dialog always shows the text from
            // the latest successful load.
            leaderBoardDialog.show()
            leaderBoardDialog.setOnLeaderBoardTitle("规则说明")
            leaderBoardDialog.setOnLeaderBoardContent(content)
        }
    }

    override fun rankListSuccess(rankListBean: RankListBean) {
        // Inside apply, current, rule and top_list resolve to members of rankListBean.data.
        rankListBean.data.apply {
            findViewById<TextView>(R.id.tv_my_leader_board_title).text = current.rank.toString()
            findViewById<TextView>(R.id.tv_my_leader_board_contribution_title).text = current.score.toString()
            findViewById<TextView>(R.id.tv_my_leader_board_coc_title).text = current.belong_to_name
            // The server-supplied rule string is inserted into item 2 of the four numbered rules.
            content = "1，排行榜数据由SAAS订单以及运营情况两部分内容构成\n" +
                    "2，目前SAAS订单按照${rule}计算积分\n" +
                    "3，运营情况按照总部发起的运营活动，各地相关的运营情况以及相关活动政策执行\n" +
                    "4，若商家积分一致，则按照商家销售订单总金额排序"
            leaderBoardAdapter.update(top_list, true)
        }

    }

}
