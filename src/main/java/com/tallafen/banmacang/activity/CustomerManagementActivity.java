/*
 * Paged, searchable customer list that works as a picker: tapping a row returns that customer's
 * fields as an activity result. initData creates the presenter and loads the list in replace mode.
 * Pull-to-refresh reloads; load-more advances the page through addPageStr and appends. The search
 * and add screens are started for a result and trigger a reload only on RESULT_OK.
 * customerManagementDataSuccess decides between replacing and appending and toggles the
 * empty-state text. A scroll listener fades the title bar and swaps the header icons.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.CustomerManagementAdapter;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.bean.CustomerListModel;
import com.tallafen.banmacang.contract.CustomerManagementContract;
import com.tallafen.banmacang.presenter.CustomerManagementPresenter;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.tallafen.banmacang.widget.scroll.MyScrollView;
import com.tallafen.banmacang.widget.scroll.OnScrollListener;

@Deprecated
public class CustomerManagementActivity extends BaseActivity<CustomerManagementContract.CustomerManagementPresenter> implements CustomerManagementContract.CustomerManagementView<CustomerManagementContract.CustomerManagementPresenter>, SpringView.OnFreshListener, CustomerManagementAdapter.OnItemClickListener {

    @BindView(R.id.customer_management_list)
    RecyclerView customerManagementList;
    @BindView(R.id.iv_customer_back)
    ImageView ivCustomerBack;
    @BindView(R.id.iv_customer_search)
    ImageView ivCustomerSearch;
    @BindView(R.id.iv_customer_add)
    ImageView ivCustomerAdd;
    @BindView(R.id.spring_customer)
    SpringView springCustomer;
    @BindView(R.id.nv_customer)
    MyScrollView nvCustomer;
    @BindView(R.id.view_people_title_bg)
    View viewCustomerTitleBg;
    @BindView(R.id.tv_customer_title)
    TextView tvCustomerTitle;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    private CustomerManagementAdapter customerManagementAdapter;
    /**
     * Read from the INTENT_FROM extra; the value "FROM_HOME" keeps this screen open after a row is
     * picked.
     */
    private String intentFrom;

    /**
     * Only puts CUSTOMER_ADD_TITLE; a caller that needs the INTENT_FROM behaviour has to add that
     * extra itself.
     */
    public static Intent intentActivity(Context context, String peopleTitle) {
        return new Intent(context, CustomerManagementActivity.class).putExtra("CUSTOMER_ADD_TITLE", peopleTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_management;
    }

    @Override
    public void initView() {
        // Normalised through StringUtil.checkStringBlank; the result is compared against
        // "FROM_HOME" in onItemClick.
        intentFrom = StringUtil.checkStringBlank(getIntent().getStringExtra("INTENT_FROM"));
        springCustomer.setHeader(new DefaultHeader(getTargetActivity()));
        springCustomer.setFooter(new DefaultFooter(getTargetActivity()));
        springCustomer.setType(SpringView.Type.FOLLOW);
        // This activity handles both refresh and load-more callbacks from the SpringView.
        springCustomer.setListener(this);
        customerManagementAdapter = new CustomerManagementAdapter(CustomerManagementActivity.this);
        customerManagementAdapter.setOnItemClickListener(this);
        customerManagementList.setLayoutManager(new LinearLayoutManager(this));
        customerManagementList.setAdapter(customerManagementAdapter);
        // Nested scrolling is turned off so that the outer MyScrollView does the scrolling, which
        // lets its scroll listener drive the title fade.
        customerManagementList.setHasFixedSize(true);
        customerManagementList.setNestedScrollingEnabled(false);
        // The same title goes to both text views; only tvCustomerTitle is faded by the scroll
        // listener, while tvSubTitle stays as it is.
        String customerTitle = getIntent().getStringExtra("CUSTOMER_ADD_TITLE");
        tvCustomerTitle.setText(customerTitle);
        tvSubTitle.setText(customerTitle);
        nvCustomer.setOnScrollListener(new OnScrollListener() {
            @Override
            public void scrollMinHeight(float alpha) {
                ivCustomerBack.setImageResource(R.mipmap.icon_left_back_white);
                ivCustomerSearch.setImageResource(R.mipmap.icon_search_white);
                ivCustomerAdd.setImageResource(R.mipmap.icon_add_user_white);
                //title的背景颜色透明  字体颜色透明  变色
                viewCustomerTitleBg.setAlpha(alpha);
                tvCustomerTitle.setAlpha(alpha);
            }

            @Override
            public void scrollMaxHeight() {
                //title的背景颜色 字体颜色 恢复原样
                ivCustomerBack.setImageResource(R.mipmap.icon_left_back_black);
                ivCustomerSearch.setImageResource(R.mipmap.icon_search_white);
                ivCustomerAdd.setImageResource(R.mipmap.icon_add_user);
                // At this end the title bar is forced fully opaque, whatever alpha the last
                // scrollMinHeight call set.
                viewCustomerTitleBg.setAlpha(1);
                tvCustomerTitle.setAlpha(1);
            }

            @Override
            public int getViewHeight() {
                return 126;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new CustomerManagementPresenter(CustomerManagementActivity.this);
        // false means replace mode: the adapter's contents are swapped out rather than appended
        // to.
        presenter.getCustomerManagementData(false);
    }


    @OnClick({R.id.iv_customer_back, R.id.iv_customer_search, R.id.iv_customer_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_back://返回
                onBackPressed();
                break;
            case R.id.iv_customer_search://搜索
                // addDisposable ties the result subscription to the activity. The filter drops
                // cancelled results, and a search key coming back is handed to the presenter
                // before a reload in replace mode.
                addDisposable(getAvoidOnResult().startForResult(CustomerManagerSearchActivity.intentActivity(this))
                        .filter(activityResultInfo -> activityResultInfo.getResultCode() == RESULT_OK)
                        .subscribe(activityResultInfo -> {
                    presenter.addSearchStr(activityResultInfo.getData().getStringExtra("SEARCH_KEY"));//显示搜索到的数据
                    presenter.getCustomerManagementData(false);
                }));
                break;
            case R.id.iv_customer_add://添加
                // The add screen is opened with argument 1, and only a RESULT_OK return reloads
                // the list in replace mode.
                addDisposable(getAvoidOnResult().startForResult(PeopleAddActivity.intentActivity(this, 1))
                        .filter(activityResultInfo -> activityResultInfo.getResultCode() == RESULT_OK)
                        .subscribe(activityResultInfo -> presenter.getCustomerManagementData(false)));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is closed at once, before the request is made, rather than when data comes
        // back.
        springCustomer.onFinishFreshAndLoad();
        presenter.getCustomerManagementData(false);

    }

    @Override
    public void onLoadmore() {
        springCustomer.onFinishFreshAndLoad();
        // The page is advanced before the request, and the request passes true so the response is
        // appended.
        presenter.addPageStr();
        presenter.getCustomerManagementData(true);
    }

    /**
     * 接口请求成功  刷新控件设置数据
     *
     * @param dataBean
     * @param isLoadmore
     */
    @Override
    public void customerManagementDataSuccess(CustomerListModel.DataBean dataBean, boolean isLoadmore) {
        // In replace mode even an empty list is set, which clears the adapter; in load-more mode
        // an empty page adds nothing.
        if (!isLoadmore) {
            customerManagementAdapter.setData(dataBean.getCustomer_list());
        } else {
            if (dataBean.getCustomer_list().size() > 0) {
                customerManagementAdapter.addData(dataBean.getCustomer_list());
            }
        }
        // Example: a refresh returning 0 customers leaves the item count at 0, so the empty text
        // becomes VISIBLE; any rows make it INVISIBLE, which still keeps its layout space.
        noDataText.setVisibility(customerManagementAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position, CustomerListModel.DataBean.CustomerListBean data) {
        Intent intent = new Intent();
        intent.putExtra("id", data.getCustomer_id());//id
        // The address is made by plain concatenation with no separator: province "A", city "B" and
        // district "C" give "ABC".
        intent.putExtra("CUSTOMRE_ADDRESS", data.getProvince().concat(data.getCity()).concat(data.getDistrict()));//客户地址
        intent.putExtra("", data.getAddress());//详细地址
        intent.putExtra("MOBILE", data.getPhone());//电话号码
        intent.putExtra("CUSTOMER_NAME", data.getName());//用户名
        intent.putExtra("PROVICE", data.getProvince());//省
        intent.putExtra("CITY", data.getCity());//市
        intent.putExtra("DISTRICT", data.getDistrict());
        // The result is set before the FROM_HOME check, so it is recorded even when the screen
        // stays open; a later pick replaces it with a new setResult call.
        setResult(RESULT_OK, intent);
        if ("FROM_HOME".equals(intentFrom)) {  //如果是从首页进去的客户添加记录的,那么不需要执行  finish();
            return;
        }
        finish();
    }
}
