/*
 * Holds the application's shared constants: an object storage endpoint with per-app credential
 * pairs and per-environment bucket names, UMENG and WX settings, image URL pieces, and a long list
 * of string keys and small int codes. Every member is a public static final String or int
 * initialised with a literal. That makes each one a compile-time constant that the compiler copies
 * into every class reading it, so a changed value only reaches a caller once that caller is
 * recompiled. No methods, no instance state and no order of use are involved.
 */
package com.tallafen.banmacang.common;


/**
 * Pure holder of constants. Nothing here reads or writes instance state, so the implicit public
 * constructor has no effect on any value.
 */
public class Constants {

    /**
     * Most String fields here whose text equals their own name are lookup keys rather than data.
     * Only their uniqueness matters, because two keys with identical text would read and write the
     * same slot.
     */
    public static final String BASE_URL_TYPE_KEY = "BASE_URL_TYPE_KEY";
    /**
     * Single storage endpoint used by every bucket group below. Each group pairs one access key id
     * and secret with a dev, a test and an API bucket.
     */
    public static final String ALIYUN_endpoint = "https://oss-cn-hangzhou.aliyuncs.com";

    /**
     * Key id and secret for the BJ bucket group. They form one pair, so replacing either one alone
     * leaves the group unable to authenticate.
     */
    public static final String ALIYUN_BJ_ACCESSKEYID = "YOUR_ALIYUN_ACCESS_KEY_ID";
    public static final String ALIYUN_BJ_ACCESSKEYSECRET = "YOUR_ALIYUN_ACCESS_KEY_SECRET";
    /**
     * Three buckets per group, one for each environment. A bucket is addressed together with the
     * key pair of its own group, never with another group's key pair.
     */
    public static final String ALIYUN_BJ_DEV_bucketName = "banjishop-dev";
    public static final String ALIYUN_BJ_TEST_bucketName = "banjishop-test";
    public static final String ALIYUN_BJ_API_bucketName = "banjishop";

    /**
     * Key pair for the EXG bucket group, laid out the same way as the BJ group above.
     */
    public static final String ALIYUN_EXG_ACCESSKEYID = "YOUR_ALIYUN_EXG_ACCESS_KEY_ID";
    public static final String ALIYUN_EXG_ACCESSKEYSECRET = "YOUR_ALIYUN_EXG_ACCESS_KEY_SECRET";
    public static final String ALIYUN_EXG_DEV_bucketName = "exiuge-dev";
    public static final String ALIYUN_EXG_TEST_bucketName = "exiugetest";
    public static final String ALIYUN_EXG_API_bucketName = "exiuge";

    /**
     * Key pair for the SJ bucket group. The SJ_XD buckets that follow use the same dev, test and
     * API naming but have no key pair of their own in this class.
     */
    public static final String ALIYUN_SJ_ACCESSKEYID = "YOUR_ALIYUN_SJ_ACCESS_KEY_ID";
    public static final String ALIYUN_SJ_ACCESSKEYSECRET = "YOUR_ALIYUN_SJ_ACCESS_KEY_SECRET";
    public static final String ALIYUN_SJ_DEV_bucketName = "shijia-dev";
    public static final String ALIYUN_SJ_TEST_bucketName = "shijia-test";
    public static final String ALIYUN_SJ_API_bucketName = "shijia";

    public static final String ALIYUN_SJ_XD_DEV_bucketName = "shijia-xd-dev";
    public static final String ALIYUN_SJ_XD_TEST_bucketName = "shijia-xd-test";
    public static final String ALIYUN_SJ_XD_API_bucketName = "shijia-xd";

    /**
     * Group without an app prefix in its names. It is the only group with a fourth bucket, DEMO,
     * alongside dev, test and API.
     */
    public static final String ALIYUN_ACCESSKEYID = "YOUR_ALIYUN_ACCESS_KEY_ID";
    public static final String ALIYUN_ACCESSKEYSECRET = "YOUR_ALIYUN_ACCESS_KEY_SECRET";
    public static final String ALIYUN_DEV_bucketName = "bancai-dev";
    public static final String ALIYUN_TEST_bucketName = "bancaitest";
    public static final String ALIYUN_API_bucketName = "bancai";
    public static final String ALIYUN_DEMO_bucketName = "bancai-stage";



    /**
     * UMENG app id and channel label. The channel is a plain value, not a lookup key.
     */
    public static final String UMENG_APP_ID = "YOUR_UMENG_APP_ID";

    public static final String UMENG_APP_CHANNEL = "umeng";

    public static final String APP_MANAGER_UP = "APP_MANAGER_UP";

    public static final String APP_LEADER_BOARD_CANCEL_TIME = "APP_LEADER_BOARD_CANCEL_TIME";

    public static final String APP_CANCEL_TIME = "APP_CANCEL_TIME";

    /**
     * Generic keys for passing a single item (DATA) or a collection (DATA_LIST) between screens.
     */
    public static final String DATA = "DATA";

    public static final String DATA_LIST = "DATA_LIST";

    /**
     * Lowercase text, unlike nearly every other key, so it does not equal any key spelled "ID".
     */
    public static final String ID = "id";
    public static final String BACK_HOME_PAGE = "BACK_HOME_PAGE";
    public static final String PAGE_TYPE = "PAGE_TYPE";

    public static final String LOGISTICS_ID = "LOGISTICS_ID";

    public static final String ORDER_TYPE = "ORDER_TYPE";

    public static final String COUPON_ID = "COUPON_ID";

    public static final String ORDER_STATUS = "ORDER_STATUS";
    /**
     * Candidate values for the ORDER_STATUS key, held as strings "1" to "3". They must be compared
     * with equals rather than as ints.
     */
    public static final String ORDER_STATUS_SALES = "1";
    public static final String ORDER_STATUS_BUY = "2";
    public static final String ORDER_STATUS_PROMOTE = "3";

    public static final String PAY_TYPE = "PAY_TYPE";

    public static final String DATA_MANAGER_UP = "DATA_MANAGER_UP";
    /**
     * A role value, not a key: the text is the lowercase word itself.
     */
    public static final String ROLE_MEMBER = "member";
    public static final String ROLE_LIST = "ROLE_LIST";
    public static final String ROLE_CHANGE = "ROLE_CHANGE";
    public static final String SITE_ID = "SITE_ID";
    public static final String SITE_ID_KEY = "SITE_ID_KEY";
    public static final String SITE_NAME_KEY = "SITE_NAME_KEY";
    public static final String SITE_STATUS_KEY = "SITE_STATUS_KEY";
    public static final String SHOP_TYPE = "SHOP_TYPE";
    /**
     * Same texts as USER_GROUP_SUP and USER_GROUP_SERVICE below, so an equals check against either
     * constant gives the same result.
     */
    public static final String SHOP_SUPPLIER_ROLE = "supplier";
    public static final String SHOP_SERVICE_ROLE = "service";

    public static final String CLUE_DETAILS_TYPE = "CLUE_DETAILS_TYPE";
    public static final String CLUE_DETAILS_ID = "CLUE_DETAILS_ID";
    public static final String CLUE_DETAILS_STATUS = "CLUE_DETAILS_STATUS";
    public static final String CLUE_ID_LIST = "CLUE_ID_LIST";
    public static final String CLUE_PROVINCE_ID = "CLUE_PROVINCE_ID";
    public static final String CLUE_CITY_ID = "CLUE_CITY_ID";

    /**
     * Modes for the clue details screen, numbered 0 to 3 in the order add, edit, dispatch,
     * allocation.
     */
    public static final int CLUE_DETAILS_ADD = 0;
    public static final int CLUE_DETAILS_EDIT = 1;
    public static final int CLUE_DETAILS_DISPATCH = 2;
    public static final int CLUE_DETAILS_ALLOCATION = 3;

    /**
     * List scopes in a separate value space that overlaps the modes above. Under one key 0 means
     * ADD, under the other 0 means ALL, so the key being read decides the meaning.
     */
    public static final int CLUE_DETAILS_ALL = 0;
    public static final int CLUE_DETAILS_MY = 1;


    public static final String CUSTOMER_STATUS = "CUSTOMER_STATUS";

    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    public static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";

    public static final String CUSTOMER_ADD_TITLE = "CUSTOMER_ADD_TITLE";

    public static final String BUNDLE_KEY = "BUNDLE_KEY";

    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String CUSTOMER_NAME = "CUSTOMER_NAME";
    public static final String CUSTOMER_DETAILS_DATA = "CUSTOMER_DETAILS_DATA";
    public static final String CUSTOMER_EDIT_TYPE = "CUSTOMER_EDIT_TYPE";
    public static final String CUSTOMER_MODEL_TYPE = "CUSTOMER_MODEL_TYPE";
    /**
     * Customer model codes start at 1. An int left at its default of 0 therefore matches neither
     * ADD nor SEA.
     */
    public static final int CUSTOMER_MODEL_ADD = 1;
    public static final int CUSTOMER_MODEL_SEA = 2;
    public static final String SERVICE_ID = "SERVICE_ID";
    /**
     * Two targets for an add action, 0 and 1. The numbers repeat values used by unrelated int
     * codes elsewhere in this class.
     */
    public static final int ADD_ADDRESS_BOOK = 0;
    public static final int ADD_CUSTOMER = 1;
    public static final String ASSIST_ID = "ASSIST_ID";
    public static final String INTENT_FROM = "INTENT_FROM";
    public static final String CREAT_SUCESS = "CREAT_SUCESS";
    public static final String FROM_SHOP_CAR = "FROM_SHOP_CAR";
    public static final String ADD_SHOP_CAR_SUCESS = "ADD_SHOP_CAR_SUCESS";
    public static final String SHOPCAR_DELETE_SUCESS = "SHOPCAR_DELETE_SUCESS";
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String FROM_MATERIAL_DETAILS = "FROM_MATERIAL_DETAILS";
    public static final String FROM_MATERIAL_LIST = "FROM_MATERIAL_LIST";
    public static final String FROM_MATERIAL_SHOP = "FROM_MATERIAL_SHOP";
    public static final String FROM_MATERIAL_DETAILS_FINISH = "FROM_MATERIAL_DETAILS_FINISH";
    public static final String FROM_BILL_DETAILS = "FROM_BILL_DETAILS";
    public static final String SUBCRIBE_BUY_CAR = "SUBCRIBE_BUY_CAR";



    public static final String MERCHANT_ID = "MERCHANT_ID";
    public static final String MESSAGE_CENTER_KEY = "MESSAGE_CENTER_KEY";
    /**
     * Values for MESSAGE_CENTER_KEY: 0 selects orders and 1 selects system messages.
     */
    public static final int MESSAGE_ORDER_KEY = 0;
    public static final int MESSAGE_SYSTEM_KEY = 1;

    /**
     * Order action labels are user-visible Chinese text rather than key strings. Editing one
     * changes what is shown and also changes any equality match made against that label.
     */
    public static final String ORDER_BTN_PAY = "付款";
    public static final String ORDER_BTN_CANCEL = "取消订单";
    public static final String ORDER_BTN_SHIP = "发货";
    public static final String ORDER_BTN_CONFIRM_RECEIPT = "确认收货";
    public static final String ORDER_BTN_LOGISTICS = "查看物流";
    public static final String ORDER_BTN_EVALUATION = "评价";
    public static final String ORDER_BTN_LOOK_EVALUATION = "查看评价";
    public static final String ORDER_BTN_DEAL_WITH = "处理";
    public static final String ORDER_BTN_REQUEST_REFUND = "申请退款";
    public static final String EVALUATION_TYPE = "EVALUATION_TYPE";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_SHOW_BTN = "ORDER_SHOW_BTN";
    public static final String ORDER_DETAILS_OPTION = "ORDER_DETAILS_OPTION";
    public static final String AGREE_AGREEMENT = "AGREE_AGREEMENT";
    public static final String KEY = "KEY";
    public static final String CODE = "CODE";
    /**
     * Text lacks the _KEY suffix of the field name. A search for the literal finds "DATA_FORM",
     * not "DATA_FORM_KEY".
     */
    public static final String DATA_FORM_KEY = "DATA_FORM";
    public static final String COUPON_REASON = "COUPON_REASON";
    public static final String REFUND_DETAIL_TYPE = "REFUND_DETAIL_TYPE";
    public static final String AD_CITY = "AD_CITY";
    public static final String AD_CITY_CODE = "AD_CITY_CODE";
    public static final String AD_CITY_PROVINCE = "AD_CITY_PROVINCE";
    public static final String AD_CITY_DISTRICT = "AD_CITY_DISTRICT";
    public static final String BANK_NAME = "BANK_NAME";
    public static final String BANK_ID = "BANK_ID";
    public static final String BANK_ID_ORIGIN = "BANK_ID_ORIGIN";
    public static final String BANK_NAME_ORIGIN = "BANK_NAME_ORIGIN";
    public static final String BANK_ACCOUNT_NAME = "BANK_ACCOUNT_NAME";
    public static final String BANK_NUM = "BANK_NUM";
    public static final String BANK_LOGO = "BANK_LOGO";
    public static final String BANK_SN = "BANK_SN";
    public static final String ADD_OPTION_SUCESS = "ADD_OPTION_SUCESS";
    public static final String HTML_URL = "HTML_URL";
    public static final String HAS_PASSWORD = "HAS_PASSWORD";
    public static final String IS_RECHARGE = "IS_RECHARGE";
    public static final String O2O_PAY_SUCESS = "O2O_PAY_SUCESS";
    public static final String PAY_SUCESS = "PAY_SUCESS";
    public static final String ACTUAL_MONEY = "ACTUAL_MONEY";
    public static final String ACTUAL_PAY = "ACTUAL_PAY";
    /**
     * Image processing suffix that begins with "?". It is appended to an object URL that has no
     * query string of its own, for example IMAGE_URL plus an object path plus this suffix.
     */
    public static final String BIG_WATER_URL = "?x-oss-process=style/photo";
    /**
     * Processing suffix that resizes in fill mode to exactly 100 by 100 pixels. For example, a 400
     * by 200 image is scaled so its short side reaches 100 and is then cropped to the square.
     */
    public static final String SCALE_HEAD_URL = "?x-oss-process=image/resize,m_fill,h_100,w_100";
    /**
     * Tag group codes: 0 for history searches and 1 for hot searches.
     */
    public static final int TAG_HISTORY_SEARCH = 0;
    public static final int TAG_HOT_SEARCH = 1;
    public static final String SEARCH_KEY = "SEARCH_KEY";
    public static final String APPLICATION_PERMISSION_DATA = "APPLICATION_PERMISSION_DATA";
    public static final String TRACKING_NUM = "TRACKING_NUM";
    public static final String SEND_GOODS_SUCESS = "SEND_GOODS_SUCESS";
    public static final String TITLE = "TITLE";
    public static final String MOBILE = "MOBILE";
    public static final String ADDRESS_ACTION = "ADDRESS_ACTION";
    public static final String ADDRESS_DATA = "ADDRESS_DATA";
    public static final String ADDRESS_ID = "ADDRESS_ID";
    public static final String ADDRESS_DETAILS = "";
    public static final String ASSIST_TYPE = "ASSIST_TYPE";
    public static final String ASSIST_NAME = "ASSIST_NAME";
    /**
     * Values for ASSIST_TYPE: 0 for send and 1 for finish.
     */
    public static final int ASSIST_SEND_TYPE = 0;
    public static final int ASSIST_FINISH_TYPE = 1;
    public static final String FROM_HOME = "FROM_HOME";

    public static final String IS_DEFAULT = "IS_DEFAULT";
    public static final String SET_DEFAULT_SUCESS = "SET_DEFAULT_SUCESS";
    public static final String HAD_MONEY = "HAD_MONEY";
    public static final String MONEY = "MONEY";
    public static final String WITH_DRAW_SUCESS = "WITH_DRAW_SUCESS";
    public static final String RE_FOUND_TYPE = "RE_FOUND_TYPE";
    public static final String RE_FOUND_ID = "RE_FOUND_ID";
    public static final String RE_FOUND_AMOUNT = "RE_FOUND_AMOUNT";
    public static final String BIND_BANK_CARD_SUCESS = "BIND_BANK_CARD_SUCESS";
    public static final String SET_BANK_CARD_DEFAULT_SUCESS = "SET_BANK_CARD_DEFAULT_SUCESS";
    public static final String LINK_WEB_TYPE_KEY = "LINK_WEB_TYPE_KEY";
    public static final String CATE_ID = "CATE_ID";
    public static final String CATE_NAME = "CATE_NAME";
    public static final String GOODS_OPTION = "GOODS_OPTION";
    /**
     * Key whose text is lowercase and differs from the field name, so it matches only the exact
     * text "self_operated".
     */
    public static final String SELF_OPERATED_KEY = "self_operated";
    public static final String DEFAULT_ACCOUNT_KEY = "DEFAULT_ACCOUNT_KEY";
    public static final String DEFAULT_PHONE_KEY = "DEFAULT_PHONE_KEY";

    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String USER_BJ_TOKEN = "USER_BJ_TOKEN";
    public static final String USER_USERNAME = "USER_USERNAME";
    public static final String USER_USER_ID = "USER_USER_ID";
    public static final String IM_USER_ID_KEY = "IM_USER_ID_KEY";
    public static final String IM_USER_SIG_KEY = "IM_USER_SIG_KEY";
    public static final String USER_NIKE_NAME = "USER_NIKE_NAME";
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_ADCODE = "USER_ADCODE";
    public static final String USER_APP_SETTING = "USER_APP_SETTING";
    public static final String USER_GROUP_TYPE = "USER_GROUP_TYPE";
    /**
     * Group values compared against what is stored under USER_GROUP_TYPE. The "service" and
     * "supplier" texts are shared with the two SHOP_ role constants above.
     */
    public static final String USER_GROUP_SERVICE = "service";
    public static final String USER_GROUP_SUP = "supplier";

    /**
     * Third group value, alongside "service" and "supplier".
     */
    public static final String USER_GROUP_COC = "coc";

    public static final String USER_SERVICE_ID = "USER_SERVICE_ID";
    public static final String USER_SERVICE_NAME = "USER_SERVICE_NAME";
    public static final String USER_SERVICE_IMG = "USER_SERVICE_IMG";
    public static final String USER_STORE_ID = "USER_STORE_ID";
    public static final String USER_STORE_ROLE = "USER_STORE_ROLE";

    public static final String DESIGNER_ID = "DESIGNER_ID";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_GENDER = "USER_GENDER";
    public static final String USER_POSITION = "USER_POSITION";
    public static final String USER_BELONG_TO = "USER_BELONG_TO";
    public static final String WORK_MODE_ID = "WORK_MODE_ID";

    public static final String WORK_PROJ_USE_SUCESS = "WORK_PROJ_USE_SUCESS";
    public static final String USER_HEAD_IMAGE = "USER_HEAD_IMAGE";

    public static final String USER_BJ_USER_ID = "USER_BJ_USER_ID";
    public static final String USER_BJ_ROLE = "USER_BJ_ROLE";
    public static final String CRAFTSMAN_ID = "CRAFTSMAN_ID";
    public static final String PROJECT_STAGE = "PROJECT_STAGE";
    public static final String PROCESS_ID = "PROCESS_ID";
    public static final String PROCESS_NAME = "PROCESS_NAME";

    public static final String CONSTRUCTION_PROCESS_CODE = "CONSTRUCTION_PROCESS_CODE";
    public static final String CONSTRUCTION_PROCESS_ID = "CONSTRUCTION_PROCESS_ID";
    public static final String USER_PAY_PSW = "USER_PAY_PSW";

    public static final String REMARK = "REMARK";
    public static final String STORE_ADDRESS = "STORE_ADDRESS";


    public static final String USER_ROLE = "USER_ROLE";
    public static final String STORE_ID = "STORE_ID";
    public static final String PROJECT_ID = "PROJECT_ID";
    public static final String ORDER_INDEX = "ORDER_INDEX";
    /**
     * Short lowercase key "vrurl", unlike the uppercase style of its neighbours.
     */
    public static final String VR_LINK = "vrurl";
    public static final String PROJECT_STAGE_ID = "PROJECT_STAGE_ID";
    public static final String RECHARGE_MONEY = "RECHARGE_MONEY";
    public static final String RECHARGE_SUCESS = "RECHARGE_SUCESS";

    public static final String DISTRICT = "DISTRICT";
    public static final String CITY_ID = "CITY_ID";
    public static final String PROVICE = "PROVICE";
    public static final String CITY = "CITY";
    /**
     * Lowercase coordinate keys. They match only the exact lowercase names "latitude" and
     * "longitude".
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CUSTOMRE_ADDRESS = "CUSTOMRE_ADDRESS";
    public static final String IS_NEED_TAB = "IS_NEED_TAB";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String COMPANNY_NAME = "COMPANNY_NAME";
    public static final String ZJ_BANK_ID = "ZJ_BANK_ID";
    public static final String ZJ_UBANK_ID = "ZJ_UBANK_ID";
    public static final String SCHEME_ID = "SCHEME_ID";
    /**
     * Separate key from SCHEME_ID just above because the texts differ. A value written under one
     * is not found under the other.
     */
    public static final String SECHEMD_ID = "SECHEMD_ID";
    public static final String INQUIRY_ID = "INQUIRY_ID";
    public static final String STORE_SNIPPET = "STORE_SNIPPET";
    public static final String COUPON_STORE_ID = "COUPON_STORE_ID";

    public static final String SHOULD_PAY = "SHOULD_PAY";
    public static final String INSTALL_FEES = "INSTALL_FEES";
    public static final String SERVICE_FEES = "SERVICE_FEES";

    public static final String TAXMONEY = "TAXMONEY";
    public static final String WORKFEES = "WORKFEES";
    public static final String FIXMONEY = "FIXMONEY";
    public static final String COUNTFEES = "COUNTFEES";
    public static final String POSITION_TYPE = "POSITION_TYPE";
    public static final String POSITION_ID = "POSITION_ID";

    public static final String RESERVATION_ID = "RESERVATION_ID";
    public static final String FIRST_AGREEMENT = "FIRST_AGREEMENT";
    /**
     * SMS purpose codes kept as strings. The names pair them with login, password, modify and
     * payword, and the sequence skips "103".
     */
    public static final String SMS_LOGIN_CODE = "100";
    public static final String SMS_PASSWORD_CODE = "101";
    public static final String SMS_MODIFY_CODE = "102";
    public static final String SMS_PAYWORD_CODE = "104";

    /**
     * Partner picker modes: 1 chooses a service and 2 chooses staff. Both are read under
     * PARTNER_CHOOSE_TYPE.
     */
    public static final int PARTNER_CHOOSE_SERVICE = 1;
    public static final int PARTNER_CHOOSE_STAFF = 2;
    public static final String PARTNER_CHOOSE_TYPE = "PARTNER_CHOOSE_TYPE";
    public static final String PARTNER_CHOOSE_LIST = "PARTNER_CHOOSE_LIST";
    public static final String STAFF_SELECT_TYPE = "STAFF_SELECT_TYPE";
    public static final String SET_PASSWORD_SUCESS = "SET_PASSWORD_SUCESS";
    public static final String USER_PASSWORD_PREFIX = "bmc-gyl:";
    public static final String USER_PASSWORD_SUFFIX = "1552";
    /**
     * Another "?"-prefixed processing suffix with the same appending rule as BIG_WATER_URL and
     * SCALE_HEAD_URL.
     */
    public static final String IMAGE_URL_HEAD = "?x-oss-process=style/head";
    /**
     * Folder prefix for uploaded objects. Its trailing slash lets a file name be appended
     * directly, so "images/android/" plus "a.jpg" gives "images/android/a.jpg".
     */
    public static final String OSS_FILE_PATH = "images/android/";

    public static final String VIDEO_URL_KEY = "VIDEO_URL_KEY";
    public static final String VIDEO_IMAGE_URL_KEY = "VIDEO_IMAGE_URL_KEY";
    public static final String VIDEO_TITLE_KEY = "VIDEO_TITLE_KEY";

    public static final String LOGIN_WX_CODE = "102";
    public static final String USER_WX_OPENID = "USER_WX_OPENID";
    public static final String USER_PUBLIC_STATUS_KEY = "USER_PUBLIC_STATUS_KEY";
    public static final String USER_VIP_MEMBER_NAME = "USER_VIP_MEMBER_NAME";
    public static final String USER_VIP_MEMBER_LEVEL = "USER_VIP_MEMBER_LEVEL";
    /**
     * App type codes, one per app variant. The prefixes match the bucket groups and file provider
     * authorities below only where the names line up.
     */
    public static final String APP_TYPE_DFH = "DFH";
    public static final String APP_TYPE_BMC = "BMC";
    public static final String APP_TYPE_KLWD = "KLWD";
    public static final String APP_TYPE_EXG = "EXG";
    public static final String APP_TYPE_SJ = "SJ";

    /**
     * A value, not a key: the endpoint type text "APP".
     */
    public static final String USER_ENDPOINT_TYPE = "APP";
    public static final String USER_PERSONAL_STATUS_KEY = "USER_PERSONAL_STATUS_KEY";
    public static final String USER_HAS_OLD_PERSONAL_ACCOUNT_KEY = "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY";
    public static final String USER_HAS_OLD_PUBLIC_ACCOUNT_KEY = "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY";

    public static final String FIRST_INSTALL = "FIRST_INSTALL";
    public static final String LOGIN_NOT = "LOGIN_NOT";
    public static final String ADD_STATUS_KEY = "ADD_STATUS_KEY";
    /**
     * Reservation kinds numbered 1 to 3: decoration, designer, craftsman.
     */
    public static final int RESERVE_DECORATION = 1;
    public static final int RESERVE_DESIGNER = 2;
    public static final int RESERVE_CRAFTSMAN = 3;
    public static final String RESERVE_BTN_SHOW_KEY = "RESERVE_BTN_SHOW_KEY";
    public static final String STATUS_BAR_HEIGHT = "STATUS_BAR_HEIGHT";
    public static final String COLLECT_PROJECT_NOT_EMPTY = "COLLECT_PROJECT_NOT_EMPTY";
    public static final String COLLECT_PROJECT_EMPTY = "COLLECT_PROJECT_EMPTY";
    public static final String COLLECT_MATERIAL_NOT_EMPTY = "COLLECT_MATERIAL_NOT_EMPTY";
    public static final String COLLECT_MATERIAL_EMPTY = "COLLECT_MATERIAL_EMPTY";

    public static final String CANCEL_COLLECT_PROJECT_SUCESS = "CANCEL_COLLECT_PROJECT_SUCESS";
    public static final String CANCEL_COLLECT_GOODS_SUCESS = "CANCEL_COLLECT_GOODS_SUCESS";
    public static final String SUBCRIBE_BUY_SUCESS = "SUBCRIBE_BUY_SUCESS";
public static final String ORDER_UP_DATE = "ORDER_UP_DATE";

    public static final String ORDER_BACK_HOME_PAGE = "ORDER_BACK_HOME_PAGE";
    public static final String CHECK_TYPE = "CHECK_TYPE";

    /**
     * Trace type values. The texts drop the TRACE_TYPE_ prefix of the field names.
     */
    public static final String TRACE_TYPE_ZI_TI = "ZI_TI";
    public static final String TRACE_TYPE_NORMAL = "NORMAL";
    public static final String TRACE_TYPE_NO_CODE = "NO_CODE";
    public static final String VERIFIED_RESULT_TYPE = "VERIFIED_RESULT_TYPE";
    public static final String VERIFIED_RESULT_EVENT = "VERIFIED_RESULT_EVENT";
    public static final String FROM_ORDER_DETAILS = "FROM_ORDER_DETAILS";
    public static final String FROM_ORDER_PAY = "FROM_ORDER_PAY   ";
    public static final String IMPORT_EXCEPTION_SUCESS = "IMPORT_EXCEPTION_SUCESS";
    public static final String IMPORT_CHECK_SUCESS = "IMPORT_CHECK_SUCESS";
    public static final String USER_INVITATION_CODE = "USER_INVITATION_CODE";
    public static final String USER_AVATAR = "USER_AVATAR";
    public static final String USE_OPTION_SUCESS = "USE_OPTION_SUCESS";
    public static final String ADD_CUS_SUCESS = "ADD_CUS_SUCESS";
    public static final String WALLET_OPTION_SUCCESS = "WALLET_OPTION_SUCCESS";
    public static final String WALLET_REASON_TYPE = "WALLET_REASON_TYPE";
    public static final String WALLET_DETAILS_ID = "WALLET_DETAILS_ID";
    public static final String WALLET_ID = "WALLET_ID";
    public static final String WALLET_TYPE = "WALLET_TYPE";

    /**
     * WX app secret and app id, which form one pair, plus a mini program id.
     */
    public static final String  WXAppSecret="YOUR_WX_APP_SECRET";
    public static final String WXAppId = "YOUR_WX_APP_ID";
    public static final String WX_MIN_CODE = "YOUR_WX_MINI_PROGRAM_ID";
    public static final String WX_PAY_RESULT = "WX_PAY_RESULT";


    /**
     * Base for public image URLs. Its trailing slash lets OSS_FILE_PATH plus a file name be
     * appended directly, giving the folder path under this base.
     */
    public static final String IMAGE_URL = "http://bancai.oss-cn-hangzhou.aliyuncs.com/";
    public static final String APP_TAG = "banmacang";
    /**
     * Content URI authorities, one per app variant. Each must equal the authority of the
     * FileProvider declared in that app's manifest, or FileProvider.getUriForFile fails for it.
     */
    public static final String APP_URI_BMC = "com.tallafen.banmacang.fileprovider";
    public static final String APP_URI_EXG = "com.yixiuge.service.fileprovider";
    public static final String APP_URI_SJ = "com.sj.xz.fileprovider";
    /**
     * Version label written as a literal, so it is not taken from the build and changes only when
     * edited here.
     */
    public static final String SYS_VERSION = "V0.6.4";
    /**
     * Text "QR_CODE" differs from the field name, so lookups must use the constant rather than its
     * name.
     */
    public static final String SCAN_QR_CODE = "QR_CODE";
}
