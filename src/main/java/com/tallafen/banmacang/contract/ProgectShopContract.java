/*
 * The presenter loads a project list from a string map and sort data with no arguments, and posts
 * a MaterProjUsePostBean. The view receives the ProjectBean DataBean, the ThirdSortBean DataBean,
 * or a bare sucessProjUse signal.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.MaterProjUsePostBean;
import com.tallafen.banmacang.bean.ProjectBean;
import com.tallafen.banmacang.bean.ThirdSortBean;

import java.util.Map;

public interface ProgectShopContract {
    interface ProgectShopView<E extends BasePresenter> extends BaseView<E> {
        void sucessData(ProjectBean.DataBean data);

        void sucessSortData(ThirdSortBean.DataBean data);

        void sucessProjUse();
    }

    interface ProgectShopPresenter extends BasePresenter {
        void getProjectList(Map<String, String> map);

        void getSortData();

        void projUse(MaterProjUsePostBean postbean);
    }
}
