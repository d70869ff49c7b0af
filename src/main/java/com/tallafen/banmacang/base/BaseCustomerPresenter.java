package com.tallafen.banmacang.base;

import java.util.List;
import java.util.Map;

/**
 * 用户定制需求
 */
public interface BaseCustomerPresenter {

    /**
     * 提交定制需求列表
     *
     * @param map 定制需求参数
     */
    void postCustomListType(Map<String, List<String>> map);

}
