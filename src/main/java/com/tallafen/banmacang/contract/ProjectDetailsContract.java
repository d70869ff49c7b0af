/*
 * The presenter requests the details data and the image list, each from a string map, and collects
 * or cancels a collection with a CollectPostbean. The view receives the details DataBean, the
 * images as a list of DataBean, or bare collect and cancel signals.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.ProjectDetailsBean;
import com.tallafen.banmacang.bean.ProjectDetailsImgBean;

import java.util.List;
import java.util.Map;

public interface ProjectDetailsContract {
    interface ProjectDetailsView<E extends BasePresenter> extends BaseView<E> {

        void sucessData(ProjectDetailsBean.DataBean dataBean);

        /**
         * Images arrive as a plain List of DataBean rather than wrapped in their outer bean.
         */
        void sucessImgList(List<ProjectDetailsImgBean.DataBean> dataBeans);

        void sucessCollect();

        void sucessCancelCollect();
    }

    interface ProjectDetailsPresenter extends BasePresenter {

        void getData(Map<String, String> map);

        void getImgList(Map<String, String> map);

        void collectProject(CollectPostbean collectPostbean);

        void cancelCollect(CollectPostbean collectPostbean);

    }
}
