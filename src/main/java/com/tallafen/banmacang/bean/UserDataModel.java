/*
 * Holds the parsed reply of a login or role switch: the user's token, identity, role, status
 * flags, IM credentials, the roles they may switch to and a nested store block. Each class here
 * has fields and getters only, with no setters or logic, so values arrive from outside the shown
 * methods and are read back unchanged. LoginContract's three success callbacks and HomeContract's
 * role-switch callback all receive it.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Login reply; BaseActivity.saveUserData stores it.
 */
public class UserDataModel extends BaseBean {
    /**
     * Stays null when the reply carries no data object; getData returns it as is, so callers check
     * before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The user's session data; any String or object field left unfilled reads null, and any int
     * field reads 0.
     */
    public static class DataBean {
        private String token;
        private String user_id;
        private String username;
        private String role;
        private String belong_to;
        private String group_type;
        private String group_img;
        private String service_name;
        private String user_position;
        private String desc_img;
        private String gender;
        /**
         * The four int flags default to 0 when absent, so a 0 cannot be told apart from a missing
         * value.
         */
        private int public_status;
        private int personal_status;
        private int has_old_public_account;
        private int has_old_personal_account;
        /**
         * imId and imSig are returned as stored and are null if the reply lacked them.
         */
        private String imId;
        private String imSig;
        private List<RoleListBean> role_list;
        private BjInfoBean bj_info;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getRole() {
            return role;
        }

        public String getBelong_to() {
            return belong_to;
        }

        public String getGroup_type() {
            return group_type;
        }

        public String getGroup_img() {
            return group_img;
        }

        public String getService_name() {
            return service_name;
        }

        public String getUser_position() {
            return user_position;
        }

        public String getDesc_img() {
            return desc_img;
        }

        public String getGender() {
            return gender;
        }

        public int getPublic_status() {
            return public_status;
        }

        public int getPersonal_status() {
            return personal_status;
        }

        public int getHas_old_public_account() {
            return has_old_public_account;
        }

        public int getHas_old_personal_account() {
            return has_old_personal_account;
        }

        public String getImId() {
            return imId;
        }

        public String getImSig() {
            return imSig;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean;
         * null when absent.
         */
        public List<RoleListBean> getRole_list() {
            return role_list;
        }

        public BjInfoBean getBj_info() {
            return bj_info;
        }

        /**
         * One role the user can switch to.
         */
        public static class RoleListBean {
            private String user_id;
            private String username;
            private String user_position;
            private String service_name;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_position() {
                return user_position;
            }

            public String getService_name() {
                return service_name;
            }
        }

        /**
         * Store-side details grouped under bj_info; getBj_info returns null when the reply has
         * none.
         */
        public static class BjInfoBean {
            private String bj_store_id;
            private String bj_store_role;
            private String bj_b_user_id;
            private String bind_weixin_app_openid;

            public String getBj_store_id() {
                return bj_store_id;
            }

            public String getBj_store_role() {
                return bj_store_role;
            }

            public String getBj_b_user_id() {
                return bj_b_user_id;
            }

            public String getBind_weixin_app_openid() {
                return bind_weixin_app_openid;
            }
        }
    }
}
