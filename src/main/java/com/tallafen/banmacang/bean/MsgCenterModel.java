package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Message centre: the latest entry of each message kind, order messages first.
 */
public class MsgCenterModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
