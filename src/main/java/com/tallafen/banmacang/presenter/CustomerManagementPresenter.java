/*
 * Pages through the customer list with an optional search. The presenter keeps the current page,
 * the page size, the search text and whether the server reported a further page. A first load
 * resets to page 1, while a paged load reuses pageStr, which addPageStr advances. Once the last
 * page has been seen, a paged load is refused with a toast. isLastData is refreshed from has_next
 * on each successful reply.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.CustomerListModel;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.CustomerManagementContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.ToastUtils;

public class CustomerManagementPresenter implements CustomerManagementContract.CustomerManagementPresenter {

    private MainService mainService;
    private CustomerManagementContract.CustomerManagementView mView;
    private int pageStr = 1;
    private String limitStr = "10";
    private boolean isLastData = false;//没有新数据了
    private String searchStr = "";

    public CustomerManagementPresenter(CustomerManagementContract.CustomerManagementView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void addSearchStr(String str) {
        // The new text applies to the next request; it does not reset pageStr by itself.
        searchStr = str;
    }

    @Override
    public void addPageStr() {
        // The guard keeps the page from moving past the last one. For example, once page 3 replies
        // with has_next false, repeated calls leave pageStr at 3.
        if (!isLastData) {
            pageStr += 1;
        }
    }

    @Override
    public void getCustomerManagementData(boolean isPage) {
        if (!isPage) {
            // A refresh sets pageStr back to 1 but leaves isLastData unchanged until the reply
            // arrives.
            pageStr = 1;
            getCustomerList(false);
        } else {
            if (!isLastData) {
                getCustomerList(true);
            } else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了");
            }
        }
    }

    private void getCustomerList(boolean isPage) {
        // The page number is sent as a string, for example pageStr 2 becomes "2", with the fixed
        // limit "10".
        mainService.getCustomerList(String.valueOf(pageStr), limitStr, searchStr, new ComResultListener<CustomerListModel>(mView) {
            @Override
            public void success(CustomerListModel bean) {
                if (bean != null && bean.getData() != null) {
                    //列表数据
                    mView.customerManagementDataSuccess(bean.getData(), isPage);
                    //true 有下一页  false 没有下一页了
                    isLastData = !bean.getData().isHas_next();
                }
            }
        });
    }
}
