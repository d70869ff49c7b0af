/*
 * Describes system messages. Each entry carries an id, type, title, text, read time and read
 * state, a click flag, and the goods or scheme it points to. setRead_flag is the only setter, so a
 * list can mark a row read without fetching again.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * System messages.
 */
public class MsgDetailsModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String message_id;
        private String message_type;
        private String title;
        private String content;
        /**
         * Seconds since the epoch.
         */
        private long read_time;
        /**
         * 0 unread, 1 read.
         */
        private int read_flag;
        /**
         * 1 means the message opens nothing.
         */
        private int clickable;
        /**
         * 1 goods, 3 scheme.
         */
        private int product_type;
        /**
         * Names the goods or scheme chosen by product_type. It stays a string and is not parsed
         * here.
         */
        private String product_id;
        private int order_type;

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns seconds, so multiply by 1000L before passing it to millisecond time APIs. In int
         * arithmetic, 1600000000 × 1000 would overflow.
         */
        public long getRead_time() {
            return read_time;
        }

        public int getRead_flag() {
            return read_flag;
        }

        public int getClickable() {
            return clickable;
        }

        public int getProduct_type() {
            return product_type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        /**
         * MsgDetailAdapter marks a row read with setRead_flag("1").
         */
        public void setRead_flag(String read_flag) {
            // Integer.parseInt turns "1" into 1. Null or non-numeric text throws
            // NumberFormatException.
            this.read_flag = Integer.parseInt(read_flag);
        }
    }
}
