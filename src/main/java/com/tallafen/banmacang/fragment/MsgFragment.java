/*
 * Shows order messages and system messages under a two-tab bar, loading both through
 * MessageDetailPresenter into one shared MsgDetailAdapter. Tab selection, pull-to-refresh,
 * load-more and a sticky "ROLE_CHANGE" event all go through the presenter. Its results come back
 * to messageSuccess or sysMsgSucess, which fill the adapter and switch the empty-state views. The
 * position field holds the current tab and picks the request. Page and has_next drive paging,
 * which only order messages use. Marking a message read goes from the adapter listener to the
 * presenter and back into upDateMessageStatus.
 */
package com.tallafen.banmacang.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.MsgDetailAdapter;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.bean.MsgDetailsModel;
import com.tallafen.banmacang.bean.OrderMsgBean;
import com.tallafen.banmacang.contract.MessageDetailContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.presenter.MessageDetailPresenter;
import com.tallafen.banmacang.widget.DefaultDividerItem;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MsgFragment extends BaseFragment<MessageDetailContract.MessageDetailPresenter> implements MessageDetailContract.MessageDetailView<MessageDetailContract.MessageDetailPresenter>, SpringView.OnFreshListener, MsgDetailAdapter.onMessageReadListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.spring_message)
    SpringView springMessage;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.no_data)
    TextView noDataText;
    @BindView(R.id.view_empty_line)
    View viewEmptyLine;

    private MsgDetailAdapter mAdapter;
    /**
     * Current tab: 0 means order messages, any other value means system messages; it picks the
     * presenter call and the SpringView setup.
     */
    private int position = 0;
    /**
     * Order-message page to request; page 1 also tells messageSuccess to replace the list instead
     * of appending.
     */
    private int page = 1;
    /**
     * Taken from each order-message response; when false, load-more stops with a toast.
     */
    private boolean has_next;
    /**
     * Collects order messages across pages, and the adapter is given this same list after every
     * response.
     */
    private List<OrderMsgBean.DataBean.OrderMessageBean> order_message = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before setRefresh below sends the first request.
        prsenter = new MessageDetailPresenter(this);
        ArrayList<String> msgTitle = new ArrayList<>();
        msgTitle.add(getString(R.string.order_msg));
        msgTitle.add(getString(R.string.system_msg));
        APPSettingsHelper.INSTANCE.factoryData(new int[]{0},msgTitle,"DFH");
        // When getAppType reports "DFH", the first load takes the system-message branch (position
        // 1) instead of order messages.
        if (APPSettingsHelper.INSTANCE.getAppType("DFH")){
            position=1;
        }
        for (int i = 0; i < msgTitle.size(); i++) {
            tab.addTab(tab.newTab().setText(msgTitle.get(i)));
        }
        mAdapter = new MsgDetailAdapter(this);
        mAdapter.setOnMessageReadListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DefaultDividerItem(getActivity(), 0, 2, Color.parseColor("#F4F5F6"),true));
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabSel) {
                position = tabSel.getPosition();
                // The adapter learns the message type before the reload, so it shows the rows for
                // the new tab.
                mAdapter.setMessageType(position);
                mAdapter.notifyDataSetChanged();
                setRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabSel) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tabSel) {

            }
        });
        setRefresh();
    }


    /**
     * Requests data for the current tab and sets up SpringView to match: tab 0 gets FOLLOW type
     * and allows pulling both ways, while any other tab gets a null type and Give.NONE.
     */
    private void setRefresh() {
        if (position == 0) {
            // Restarts the page field at 1 and requests that page.
            page = 1;
            prsenter.getOrderMessageData(page);
        } else {
            prsenter.getSystemMessageData();
        }
        springMessage.setHeader(new DefaultHeader(getTargetActivity()));
        springMessage.setFooter(new DefaultFooter(getTargetActivity()));
        springMessage.setType(position == 0 ? SpringView.Type.FOLLOW : null);
        springMessage.setGive((position == 0) ? SpringView.Give.BOTH : SpringView.Give.NONE);
        springMessage.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 of order messages, or reloads system messages on that tab.
        page = 1;
        if (position == 0) {
            prsenter.getOrderMessageData(page);
        } else {
            prsenter.getSystemMessageData();
        }
        springMessage.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // Example: once page 3 returns has_next false, a further pull-up only ends the animation
        // and shows the toast, and page stays at 3.
        if (!has_next) {
            springMessage.onFinishFreshAndLoad();
            showToast(getString(R.string.no_more_data));
            return;
        }
        // page is raised before the request, so messageSuccess sees a value above 1 and appends
        // instead of clearing.
        page++;
        prsenter.getOrderMessageData(page);
        springMessage.onFinishFreshAndLoad();
    }

    @Override
    public void messageSuccess(OrderMsgBean bean) {
        has_next = bean.getData().isHas_next();
        // Only a first-page response replaces the old list; later pages add to it.
        if (page == 1) {
            order_message.clear();
        }
        if (bean.getData().getOrder_message() != null && bean.getData().getOrder_message().size() > 0) {
            order_message.addAll(bean.getData().getOrder_message());
        }
        mAdapter.setOrderData(order_message);
        // The empty text is hidden with INVISIBLE, so it keeps its layout space; the root turns
        // light grey when rows exist and white when empty.
        noDataText.setVisibility(mAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
        rlRoot.setBackgroundColor(mAdapter.getItemCount() > 0 ? ContextCompat.getColor(mContext, R.color.cl_f4f4f4) : ContextCompat.getColor(mContext, R.color.cl_FFFFFF));
    }

    @Override
    public void sysMsgSucess(MsgDetailsModel msgDetailsMode) {
        // System messages replace the adapter's data in one step, with no paging.
        mAdapter.setSysData(msgDetailsMode.getData());
        noDataText.setVisibility(mAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
        viewEmptyLine.setVisibility(mAdapter.getItemCount() <= 0 ? View.VISIBLE : View.INVISIBLE);
        rlRoot.setBackgroundColor(mAdapter.getItemCount() > 0 ? ContextCompat.getColor(mContext, R.color.cl_F4F5F6) : ContextCompat.getColor(mContext, R.color.cl_FFFFFF));
        rlRoot.setBackgroundResource(mAdapter.getItemCount() <= 0 ? R.color.cl_FFFFFF : R.color.cl_F4F5F6);
    }

    @Override
    public void upDateMessageStatus(int position) {
        mAdapter.updateMessage(position);
    }

    @Override
    public void onMessageRead(String msgId, String status,int position) {
        // The presenter later reports back through upDateMessageStatus with this same row
        // position.
        prsenter.upDateMessageStatus(msgId, position,status);
    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    /**
     * Because the subscription is sticky, a "ROLE_CHANGE" posted before registration is still
     * delivered, and it reloads the current tab from page 1.
     */
    @Subscribe(sticky = true)
    public void onEvent(final String msg) {
        if ("ROLE_CHANGE".equals(msg)) {
            onRefresh();
        }
    }
}
