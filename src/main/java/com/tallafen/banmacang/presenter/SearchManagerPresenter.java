/*
 * Holds a view and a MainService for the search manager screen but issues no requests, and start()
 * does nothing, so this presenter only satisfies the contract's shape.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.SearchManagerContract;

public class SearchManagerPresenter implements SearchManagerContract.SearchManagerPresenter {
    private SearchManagerContract.SearchManagerView mView;
    private MainService mainService;

    public SearchManagerPresenter(SearchManagerContract.SearchManagerView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }
}
