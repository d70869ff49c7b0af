/*
 * Presents the material list screen. materialList and cateList pass caller-built query maps to
 * MainService and forward the returned data to the view. Both callbacks drop a response whose
 * getData is null, so the view is only called with non-null data.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.MaterialListBean;
import com.tallafen.banmacang.bean.MaterialTabBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MaterialListContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class MaterialListPresenter implements MaterialListContract.MaterialListPresenter{

    private MaterialListContract.MaterialListView mView;

    private MainService mainService;

    public MaterialListPresenter(MaterialListContract.MaterialListView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void materialList(Map<String,String>map) {

        mainService.materialList(map, new ComResultListener<MaterialListBean>(mView) {
            @Override
            public void success(MaterialListBean t) {
                // When data is null the view gets no call at all, so nothing signals that this
                // request finished.
                if(t.getData()!=null){
                    mView.sucessListData(t.getData());
                }
            }
        });

    }

    @Override
    public void cateList(Map<String, String> map) {

        mainService.materialTab(map, new ComResultListener<MaterialTabBean>(mView) {
            @Override
            public void success(MaterialTabBean t) {
                if(t.getData()!=null){
                    mView.sucessTab(t.getData());
                }
            }

            // Returning false keeps the listener from showing its loading indicator for tab
            // requests; the list request keeps the listener's default.
            @Override
            public boolean isLoading() {
                return false;
            }
        });

    }
}
