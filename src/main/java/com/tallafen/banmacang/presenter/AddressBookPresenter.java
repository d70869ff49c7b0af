/*
 * Presenter for the address-book screen that holds the view, a MainService built from it, and
 * paging and search state. That state starts at page 1, a limit of "10", more data assumed and an
 * empty search.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.AddressBookContract;

public class AddressBookPresenter implements AddressBookContract.AddressBookPresenter {

    private MainService mainService;
    private AddressBookContract.AddressBookView mView;
    private int pageStr = 1;
    private String limitStr = "10";
    private boolean isLastData = false;//没有新数据了
    private String searchStr = "";

    public AddressBookPresenter(AddressBookContract.AddressBookView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }
}
