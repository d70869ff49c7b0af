/*
 * Shows either order messages or system messages, chosen by the integer extra given to
 * intenteActivity. Type 0 loads order messages page by page through pull-to-refresh and load-more
 * on the SpringView. Any other type loads system messages once, with no refresh listener.
 * Presenter results come back through messageSuccess and sysMsgSucess, which fill the adapter and
 * switch the empty text and background colours. Tapping a message runs adapter, then
 * onMessageRead, then presenter, then upDateMessageStatus, then adapter, keyed by list position.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.MsgDetailAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.bean.MsgDetailsModel;
import com.tallafen.banmacang.bean.OrderMsgBean;
import com.tallafen.banmacang.contract.MessageDetailContract;
import com.tallafen.banmacang.presenter.MessageDetailPresenter;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseTitleActivity<MessageDetailContract.MessageDetailPresenter> implements MessageDetailContract.MessageDetailView<MessageDetailContract.MessageDetailPresenter>, MsgDetailAdapter.onMessageReadListener, SpringView.OnFreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView noDataText;

    @BindView(R.id.fl_msg_main)
    FrameLayout flMsgMain;

    @BindView(R.id.sv)
    SpringView sv;

    /**
     * 0, which is also the default when the extra is missing, means order messages; any other
     * value means system messages.
     */
    private int messageType;
    private MsgDetailAdapter mAdapter;
    /**
     * The page last requested. A value of 1 makes the next response replace the list instead of
     * appending to it.
     */
    private int page=1;
    private boolean has_next;
    /**
     * Accumulates order messages across pages and is handed whole to the adapter after each
     * response.
     */
    private List<OrderMsgBean.DataBean.OrderMessageBean> order_message=new ArrayList<>();

    public static void intenteActivity(Context context,int type){
        Intent intent=new Intent(context,MessageDetailActivity.class);
        intent.putExtra("MESSAGE_CENTER_KEY",type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        messageType=getIntent().getIntExtra("MESSAGE_CENTER_KEY",0);
        // Only the order view gets a header, footer and listener, so system messages cannot be
        // refreshed or paged.
        if(messageType==0){
            sv.setFooter(new DefaultFooter(this));
            sv.setHeader(new DefaultHeader(this));
            sv.setListener(this);
            sv.setType(SpringView.Type.FOLLOW);
        }
        mAdapter=new MsgDetailAdapter(this);
        mAdapter.setOnMessageReadListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        presenter=new MessageDetailPresenter(this);
        if(messageType==0){
            setHeadTitle(getString(R.string.order_msg));
            // Requests page 1, matching the initial page value, so the first response clears the
            // still-empty list and fills it.
            presenter.getOrderMessageData(1);
        }else {
            setHeadTitle(getString(R.string.system_msg));
            presenter.getSystemMessageData();
        }
        setTitleMainBackground(R.color.cl_FFFFFF);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_message_detail;
    }

    /**
     * Stores has_next for the next load-more and stops the refresh or load spinner. For example,
     * page 1 brings 10 items with has_next true; load-more asks for page 2 and appends to reach
     * 20. A later refresh resets page to 1 and leaves only that page's items.
     */
    @Override
    public void messageSuccess(OrderMsgBean bean) {
        has_next=bean.getData().isHas_next();
        sv.onFinishFreshAndLoad();
        // a refreshed first page replaces the list instead of appending to it
        if(page==1){
            order_message.clear();
        }
        if(bean.getData().getOrder_message()!=null&&bean.getData().getOrder_message().size()>0){
            order_message.addAll(bean.getData().getOrder_message());
        }
        mAdapter.setOrderData(order_message);
        // With items, the frame and title use cl_F4F5F6 and the empty text is hidden but keeps its
        // space (INVISIBLE). With no items, they use cl_FFFFFF and the text shows.
        noDataText.setVisibility(mAdapter.getItemCount()>0? View.INVISIBLE:View.VISIBLE);
        flMsgMain.setBackgroundColor(mAdapter.getItemCount()>0?ContextCompat.getColor(this,R.color.cl_F4F5F6):ContextCompat.getColor(this,R.color.cl_FFFFFF));
        setTitleMainBackground(mAdapter.getItemCount()>0?R.color.cl_F4F5F6: R.color.cl_FFFFFF);
    }

    @Override
    public void sysMsgSucess(MsgDetailsModel bean) {
        // System data goes straight to the adapter with no paging, and the same empty-state rules
        // follow.
        mAdapter.setSysData(bean.getData());
        noDataText.setVisibility(mAdapter.getItemCount()>0? View.INVISIBLE:View.VISIBLE);
        flMsgMain.setBackgroundColor(mAdapter.getItemCount()>0?ContextCompat.getColor(this,R.color.cl_F4F5F6):ContextCompat.getColor(this,R.color.cl_FFFFFF));
        setTitleMainBackground(mAdapter.getItemCount()>0?R.color.cl_F4F5F6: R.color.cl_FFFFFF);
    }

    @Override
    public void upDateMessageStatus(int position) {
        mAdapter.updateMessage(position);
    }

    /**
     * Passes the position through the presenter so that its reply to upDateMessageStatus can name
     * the row to update.
     */
    @Override
    public void onMessageRead(String msg_id, String order_id, int position) {
      presenter.upDateMessageStatus(msg_id, position, order_id);
    }

    @Override
    public void onRefresh() {
        page=1;
        presenter.getOrderMessageData(page);
    }

    @Override
    public void onLoadmore() {
        // When there is no further page, the spinner is stopped and a toast shown. page stays
        // unchanged and nothing is requested.
        if (!has_next) {
            sv.onFinishFreshAndLoad();
            showToast(getString(R.string.no_more_data));
            return;
        }
        page++;
        presenter.getOrderMessageData(page);
    }
}
