/*
 * Holds one page of order messages. has_next tells whether more pages follow. Each entry in
 * order_message carries an id, type, title, text, read time, read flag, click flag and the order
 * it refers to. The entry matches the one in MsgDetailsModel, but it points at an order rather
 * than goods or a scheme. setRead_flag is its only setter.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * One page of order messages.
 */
public class OrderMsgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing has_next reads as false, because boolean fields default to false.
         */
        private boolean has_next;
        private List<OrderMessageBean> order_message;

        public boolean isHas_next() {
            return has_next;
        }

        public List<OrderMessageBean> getOrder_message() {
            return order_message;
        }

        public static class OrderMessageBean {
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
            private String order_id;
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
             * Returns seconds, not milliseconds. Multiply by 1000L before handing it to
             * millisecond APIs.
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

            public String getOrder_id() {
                return order_id;
            }

            public int getOrder_type() {
                return order_type;
            }

            /**
             * MsgDetailAdapter marks a row read with setRead_flag("1").
             */
            public void setRead_flag(String read_flag) {
                // Parses with Integer.parseInt, so "1" stores 1, while null or "x" throws
                // NumberFormatException.
                this.read_flag = Integer.parseInt(read_flag);
            }
        }
    }
}
