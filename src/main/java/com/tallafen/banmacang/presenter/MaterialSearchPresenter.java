/*
 * Holds the material search view and a MainService built from it. start has an empty body and the
 * class declares no request methods, so it starts no network calls.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MaterialSearchContract;

public class MaterialSearchPresenter implements MaterialSearchContract.MaterialSearchPresenter{
    
    private MaterialSearchContract.MaterialSearchView mView;

    
    private MainService mainService;
    

    public MaterialSearchPresenter(MaterialSearchContract.MaterialSearchView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    
    }
}
