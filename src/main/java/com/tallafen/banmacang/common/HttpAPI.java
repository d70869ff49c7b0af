/*
 * Holds only compile-time constants that describe how the app reaches its servers: several
 * families of base hosts in parallel environment variants, path prefixes that sit between a host
 * and an endpoint, bases for web pages, update-server roots, and a long table of relative endpoint
 * paths. Nothing is computed at run time and no state is kept, so calling code picks a base, a
 * prefix and a path and joins them itself. Every field is static final with a constant
 * initializer, so Java copies the values into each class that uses them at compile time, and after
 * editing a value every caller must be recompiled.
 */
package com.tallafen.banmacang.common;

/**
 * Has only static members, so an instance would carry no state; the class acts as a namespace, and
 * because every constant is public, each name and value is part of the contract with all callers.
 */
public class HttpAPI {


    /**
     * The product 6 * 24 * 3600 is evaluated in int arithmetic and then widened to long, giving
     * 518400, which is six days if read as seconds. At this size the int product is far from
     * overflow, but with a day count above about 24855 it would overflow in int before the
     * widening.
     */
    public static final long TOKEN_OVERDUE_TIME = 6 * 24 * 3600;//token过期时间

    /**
     * Unlike the address constants, the value is the constant's own name, so it serves as a lookup
     * key under which some other value is stored, not as an address.
     */
    public static final String UPDOWNLOAD_KEY = "UPDOWNLOAD_KEY";

    /**
     * Also a key whose value equals its own name; despite the word URL in the name, the string
     * itself is not an address.
     */
    public static final String BAN_JI_URL = "BAN_JI_URL";
    /**
     * A relative endpoint path of the same shape as the large table further down, so it is joined
     * after a base host and prefix rather than used alone.
     */
    public static final String YUN_MATERIAL_LIST = "shop/list";


    //服务器地址
    public static final String URL_BASE_DEV_IP = "https://saas-dev.banmacang.com";
    /**
     * Each host family comes in variants named DEV, TEST, API and, for some families, DEMO; every
     * value carries a scheme and host with no trailing slash, so the prefix that follows must
     * supply the separating slash.
     */
    public static final String URL_BASE_TEST_IP = "https://saas-test.banmacang.com";
    public static final String URL_BASE_API_IP = "https://saas.banmacang.com";
    public static final String URL_BASE_DEMO_IP = "https://demo.banmacang.com";
    /**
     * Holds the same string as URL_BJ_BASE_API_DEMO_IP further down, so the two names reach one
     * host, yet editing either constant leaves the other unchanged.
     */
    public static final String URL_BASE_API_DEMO_IP = "https://saas-internal.banmacang.com";

    /**
     * This family defines TEST, DEV and API variants only, with no demo-named entry, so code that
     * expects a demo variant for every family finds none here.
     */
    public static final String URL_EXG_BASE_TEST_IP = "https://saas-test.11xiuge.com";
    public static final String URL_EXG_BASE_DEV_IP = "https://saas-dev.11xiuge.com";
    public static final String URL_EXG_BASE_API_IP = "https://saas.11xiuge.com";

    /**
     * Same four-variant layout as the first family with its own hosts; its demo variant holds the
     * same string as URL_SJ_XD_BASE_API_DEMO_IP.
     */
    public static final String URL_SJ_BASE_TEST_IP = "https://saas-test.shijiaxiaozhan.com";
    public static final String URL_SJ_BASE_DEV_IP = "https://saas-dev.shijiaxiaozhan.com";
    public static final String URL_SJ_BASE_API_IP = "https://saas.shijiaxiaozhan.com";
    public static final String URL_SJ_BASE_API_DEMO_IP = "https://saas-internal.shijiaxiaozhan.com";

    /**
     * The SJ_XD family uses different hosts from the SJ family for DEV, TEST and API, but its demo
     * variant equals URL_SJ_BASE_API_DEMO_IP, so selecting demo makes both families reach the same
     * host.
     */
    public static final String URL_SJ_XD_BASE_DEV_IP = "https://banji-dev.shijiaxiaozhan.com";
    public static final String URL_SJ_XD_BASE_TEST_IP = "https://banji-test.shijiaxiaozhan.com";
    public static final String URL_SJ_XD_BASE_API_IP = "https://banji.shijiaxiaozhan.com";
    public static final String URL_SJ_XD_BASE_API_DEMO_IP = "https://saas-internal.shijiaxiaozhan.com";

    /**
     * The BJ family mirrors the SJ_XD layout: separate hosts for DEV, TEST and API, while its demo
     * variant equals URL_BASE_API_DEMO_IP.
     */
    public static final String URL_BJ_BASE_DEV_IP = "https://banji-dev.banmacang.com";
    public static final String URL_BJ_BASE_TEST_IP = "https://banji-test.banmacang.com";
    public static final String URL_BJ_BASE_API_IP = "https://banji.banmacang.com";
    public static final String URL_BJ_BASE_API_DEMO_IP = "https://saas-internal.banmacang.com";

    /**
     * These four bases are plain HTTP with a literal address on a private network range and an
     * explicit port, unlike the HTTPS host names above; like those, they end without a slash, so
     * they fit the same base + prefix + path join.
     */
    public static final String URL_EVXP = "http://192.168.31.96:5000";
    public static final String URL_DYEV = "http://192.168.31.194:5000";
    public static final String URL_DY = " http://192.168.1.106:7003";
    public static final String URL_LJAL = "http://192.168.31.109:5000";

    /**
     * The only prefix with a different value; the other three are identical strings. All prefixes
     * start and end with a slash, so base + prefix + path gives exactly one slash at each seam:
     * URL_BASE_PREFIX followed by LOGIN gives /bmc_chain/1.0/account/login after the host.
     */
    public static final String URL_BASE_BJ_PREFIX = "/banji-api/";
    /**
     * Same value as URL_BASE_EXG_API_PREFIX and URL_BASE_PREFIX; the three are independent
     * constants, so a change meant for all of them has to be made in three places.
     */
    public static final String URL_BASE_EXG_PREFIX = "/bmc_chain/1.0/";
    public static final String URL_BASE_EXG_API_PREFIX = "/bmc_chain/1.0/";
    public static final String URL_BASE_PREFIX = "/bmc_chain/1.0/";//接口地址前缀


    /**
     * Web-page bases end in /h5 without a slash, and the page paths H5_SHOP_DETAILS,
     * H5_USER_AGREEMENT and H5_USER_PRIVATE each begin with one, so a base followed by
     * H5_SHOP_DETAILS ends in /h5/introduce.htm.
     */
    public static final String H5_BASE_DEV_URL = "https://saas-dev.banmacang.com/h5";
    public static final String H5_BASE_TEST_URL = "https://saas-test.banmacang.com/h5";
    public static final String H5_BASE_API_URL = "https://saas.banmacang.com/h5";
    public static final String H5_BASE_DEMO_URL = "https://demo.banmacang.com/h5";
    public static final String H5_SHOP_DETAILS = "/introduce.htm";
    public static final String H5_USER_AGREEMENT = "/bmc-service-agreement.html";
    public static final String H5_USER_PRIVATE = "/bmc-privacy-policy.html";
    /**
     * This page family has a demo variant like the first one, while the EXG page family below has
     * only DEV, TEST and API, so a demo page base exists for just these two families.
     */
    public static final String H5_BASE_SJ_DEV_URL = "https://saas-dev.shijiaxiaozhan.com/h5";
    public static final String H5_BASE_SJ_TEST_URL = "https://saas-test.shijiaxiaozhan.com/h5";
    public static final String H5_BASE_SJ_API_URL = "https://saas.shijiaxiaozhan.com/h5";
    public static final String H5_BASE_SJ_DEMO_URL = "https://demo.shijiaxiaozhan.com/h5";

    public static final String H5_BASE_EXG_DEV_URL = "https://saas-dev.11xiuge.com/h5";
    public static final String H5_BASE_EXG_TEST_URL = "https://saas-test.11xiuge.com/h5";
    public static final String H5_BASE_EXG_API_URL = "https://saas.11xiuge.com/h5";

    /**
     * Update-server roots end with a slash, the opposite of the host bases above, so a relative
     * path appended directly to them must not start with one.
     */
    public static final String APPUP_IP = "http://api.banmacang.com/api/";//升级地址
    public static final String APPUP_EXG_IP = "https://console.11xiuge.com/api/";//升级地址

    //接口路径
    public static final String CODE = "utils/sms_code";//短信验证码
    /**
     * Endpoint paths from here on are relative: no scheme, host, prefix or leading slash, and most
     * are a controller segment and an action segment joined by one slash. They only form an
     * address after a base host and a prefix are placed in front.
     */
    public static final String IMAGE_CODE = "utils/image_code ";//图形验证码
    public static final String REGISTER_PROCESS = "registration/check_phone_status";  //注册流程管理
    public static final String USER_REGISTER = "registration/register";//新用户注册
    public static final String LOGIN = "account/login";//用户登录
    public static final String DEVICE_LOGIN = "device/login";//设备登录
    public static final String MESSAGE_CENTER = "message/index_message_center";//消息中心（首页）
    public static final String HOME_DATA_LIST = "application/data_list";//首页：APP数据列表
    public static final String HOMEAPP_MANAGER = "application/list";//获取APP管理列表
    public static final String DATA_MANAGER_UPDATA = "index/update_data_status";//首页：修改数据状态
    public static final String APP_MANAGER_UPDATA = "index/update_apply_status";   //首页：修改App状态
    public static final String MESSAGE_SYSTEM = "message/sys_list";//系统消息
    public static final String CHANGE_PASSWORD = "account/change_pwd";  //修改密码
    public static final String RESET_PASSWORD = "account/reset_pwd";  //重置密码
    public static final String SWITCH_ROLE = "account/switch_account";  //修改角色
    /**
     * Holds the same path as COLLECT further down, so both names reach one endpoint and differ
     * only in the name a caller uses.
     */
    public static final String PERSON_INFO = "personal/set_personal_info";  //个人信息获取更新
    public static final String CHANGE_MOBILE = "account/change_mobile";  //修改手机号
    public static final String ACTIVATE_BANNK_CARD = "wallet/bank_account";  //获激活 银行卡信息详情
    public static final String MESSAGE_UPDATE_STATUS = "message/update_message_statue";  //修改消息状态
    public static final String DISTRIBUTE_CUS = "customer/assign_customer";  //分配客户
    public static final String MY_INVITE = "user/invitation_list";  //我的推荐人列表
    public static final String FACE_OSS_TOKEN_APP_URL = "utils/oss_token_app";  //获取阿里oss的Token
    public static final String COLLECTION_OPTION = "collection/info";  //收藏操作
    public static final String DELETE_CUS = "customer/delete";  //删除客户
    public static final String ROB_CUS = "customer/garb_customer";  //抢夺客户
    public static final String STAFF_LIST = "project/creator";  //获取工作计划创建者列表
    /**
     * Same path as ORDER_DETAILS; the per-order form comes from appending ORDER_DETAILS_PATH,
     * which gives order/order/{order_id}, with the braced segment standing for an order id.
     */
    public static final String ORDER_IMPORT = "order/order";  //始得购进单
    public static final String ORDER_SEND_GOODS = "order/goods_delivery";  //始得发货
    public static final String ORDER_STACK = "order/goods_inventory";  //始得购进单明细
    public static final String ORDER_LOGISITIC_DETAILS = "order/web_express_detail";  //物流轨迹信息
    public static final String ORDER_LOGISITIC = "order/express_list";  //物流列表信息
    public static final String SELECT_OBJECT = "account/get_coc_or_service";  //获客工和施工方的角色信息
    public static final String CUS_FLLOW_RECORD = "customer/record_list";  //客户业主的客服及日志记录列表
    public static final String CUS_DETAILS = "customer/details";  //客户及业主详情
    public static final String CUS_ADDRESS_LIST = "customer/address_list";  //客户业主地址列表
    public static final String RANK_LIST_URL = "rank_list/top";  //榜单列表
    public static final String PAY_CHECK_CODE = "wallet/quick_payment_sms";  //钱包支付的验证码
    public static final String NEW_APP_VERSION = "version/info";  //最新的版本信息
    /**
     * Identical to UPDATE_ORDER_CHECK_STATUS, so this one endpoint appears under two names in
     * different parts of the table.
     */
    public static final String CHECK_RECEIVE = "order/update_purchase";  //购货订单审核收货
    public static final String RECORD_LIST = "project/list_record";  //工作报告列表
    public static final String ORDER_SUBMIT = "order/pre_order_confirmation";  //订单
    public static final String ADDRESS_LIST = "address/list";  //统一的地址列表
    public static final String ADDRESS_LIST_ADD = "address/add";  //统一的地址列表新增
    public static final String ADDRESS_AREA_LIST = "unit/list_area";  //地区列表
    public static final String MATERIAL_LIST = "goods/list";  //商品列表
    public static final String BRAND_LIST = "unit/list_brand";  //品牌管理
    public static final String LABEL_LIST = "unit/list_label";  //标签管理
    public static final String ADD_CUS_TYLE_LIST = "unit/list_type";  //客户类型
    public static final String MATERIAL_TAB_TITLE = "scheme/get_space_class";  //材料库空间tab类型
    public static final String COUPON_DETAILS = "coupon/minute";  //优惠券详情
    public static final String MY_RECEIVE_GOODS_ADDRESS_LIST = "address/my_address_list";  //我的收货地址列表
    public static final String EDIT_DELETE_DEFALT_ADRESS = "address/exiting_address";  //地址默认编辑删除
    public static final String BACK_FEES_PLAN = "project/charge_plan_list";  //退费策略
    public static final String BUY_SUBCRIBUY_DEFALT_ADDRESS = "address/default_list";  //收货地址默认查询
    public static final String BILL_RECORD = "bill/get_bill_record";  //历史结算记录
    public static final String BILL_DETAILS = "wallet/wallet_bill_detail";  //账单记录详情
    public static final String O2O_RECEIVE_MONEY = "bill/recharge_bill";  //指定金额收款
    public static final String GET_RECEIVE_MONEY_RANG = "bill/get_bill_details";  //获取收款二维码
    public static final String WALLET_PAY = "bill/pay_balance";  //钱包余额支付
    public static final String BJ_WALLET_BILL_LIST = "wallet/log_list";  //班集应收帐款
    public static final String BILL_LIST_DETAILS = "wallet/log";  //  班集应收帐款详情
    public static final String SURE_PAY = "bill/verify_bill";  //钱包支付账单
    public static final String CHECK_WALLET_STATUS = "wallet/check_wallet_account_status";  //验证钱包状态
    public static final String BUY_ORDER_LIST = "order/get_purchase_orders";  // 班集购货
    public static final String SALE_ORDER_LIST = "order/get_sale_orders";  // 班集销售
    public static final String CREAT_SHOULD_PAY_BILL = "bill/generate_payable_bill";  //生成应付
    public static final String CREAT_SHOULD_RECEIVE_BILL = "bill/generate_receivable_bill";  //生成应收
    public static final String CREAT_RECEIVE_BILL = "bill/generate_receipt_bill";  // 生成收款
    public static final String CREAT_PAY_BILL = "bill/generate_pay_bill";  //生成付款
    public static final String PROJECT_SORT_DATA = "unit/list_all";  //账单排序资料类型获取
    public static final String WALLET_B_INFO = "wallet/b_info";  //班集钱包信息
    public static final String EXCEPTION_LIST = "order/acceptance_list";  //异常工员验收列表
    public static final String PAY_PASSWORD_STATUS_URL = "wallet/pay_password_status";  //检查支付密码状态

    public static final String CUS_SEA = "customer/list_customer_pool";  //客户公海
    public static final String ADD_SEA_CUSTOMER = "customer/add_new_customer";  //公海添加客户
    /**
     * CUSTOMER_LIST and CUS_LIST hold the same string, as do CUS_OPTION_RECORD and
     * CUSTOMER_TRACE_LIST, while CUS_FLLOW_RECORD uses record_list instead; a path edit has to be
     * repeated on every name that shares it.
     */
    public static final String CUSTOMER_LIST = "customer/list";  //客户列表
    public static final String CUS_ADDRESS_DELETE = "customer/delete_address";  //客户地址删除
    public static final String IMPORT_EXCEPTION = "order/receive_goods";  //收货
    public static final String ALl_PERMISSION = "auth/app_auth_list";  //班集钱包  -  钱包权限列表
    public static final String SHARE_CUS_LIST = "customer/list_customer_share";   //业主列表
    public static final String SHARE_CUS_OPTION = "customer/decision_customer";   //业主处理
    /**
     * Same string as ADD_TRANS_COMPANY_NAME, so both partial-shipment names reach one endpoint.
     */
    public static final String TRANS_INFO = "order/express_company";   //部分发货填写物流信息
    public static final String ADD_MY_RECEIVE_ADDRESS = "address/address";   //添加收货地址
    public static final String SORT_CATE = "cate/list_base";    //材料分类
    /**
     * The list and add names share one path, so the endpoint string alone does not tell the two
     * operations apart; nothing in this class sets how a request to it is sent.
     */
    public static final String DECORATE_COMMENT_LIST = "comment/decorate_comment";    //评价
    public static final String DECORATE_COMMENT_ADD = "comment/decorate_comment";    //评价
    public static final String DECORATE_SUPPORTED = "decorate/supported";    //点赞/取消点赞
    /**
     * SHOP_DETAILS and SHOP_DETAIL differ by one letter yet hold the same path, and
     * H5_SHOP_DETAILS is an unrelated page path, so the three similar names cover only two
     * distinct targets.
     */
    public static final String SHOP_DETAILS = "store/info";    //店铺详情
    public static final String BANK_ADDRESS_LIST = "bank/bank_city";    //银行地址
    public static final String OPEN_BANK_LIST = "bank/bank_info_list";    //开户银行
    public static final String ALL_BANK_LIST = "bank/bank_list";    //所有银行
    public static final String SHOP_DETAIL = "store/info";    //店铺详情
    public static final String BUSINESS_CARD = "store/store_card";    //店铺名片
    public static final String CHAT_STORE_DETAILS_URL = "store/im_info";    //聊天店铺信息
    public static final String SHOP_COUPON = "coupon/store_coupon";    //店铺优惠券
    public static final String PROGECT_LIST = "shop/scheme_list";    //商家方案列表
    public static final String PROGECT_DETAILS = "scheme/get_scheme_detail";    //方案详情
    public static final String MATERIAL_DETAILS = "goods/get_goods_info";    //材料详情


    public static final String ADD_CUS_ADDRESS = "customer/add_address";    //添加客户地址
    public static final String CUS_LIST = "customer/list";    //客户列表
    public static final String SELECT_STAFF = "department/get_depart_member_list";    //选择员工
    public static final String FLLOW_PROCESS = "project/record_stage_process";    //项目跟进流程

    /**
     * Same path as WORK_PLAN_DETAILS, while ENGINE_START_AND_FINISH uses the separate
     * update_construction action.
     */
    public static final String PROJ_TO_ENGINE = "project/construction";    //项目准备进场
    /**
     * PROJ_DETAIL and CREAT_PROJ share operate_project, so the detail and create names reach one
     * endpoint.
     */
    public static final String PROJ_DETAIL = "project/operate_project";    //项目详情
    public static final String CREAT_PROJ = "project/operate_project";    //添加项目
    public static final String ENGINE_SORT = "project/condition_list";    //工程项目排序
    public static final String ENGINE_LIST = "project/list_project";    //工程项目列表
    public static final String ENGINE_START_AND_FINISH = "project/update_construction";    //开工和完工
    public static final String WORK_TEAM_LIST = "project/list_team_member";    //工作团队成员列表
    public static final String WORK_PROCESS_DETAILS = "project/construction_schedule";    //施工进度
    /**
     * Despite the near-identical name and comment, this points at goods_list while
     * GOODS_BJ_MANAGER_LIST points at list_store, so swapping the two constants changes which list
     * is requested.
     */
    public static final String GOODS_MANAGER_LIST = "goods/goods_list";    //商品管理列表

    public static final String GOODS_BJ_MANAGER_LIST = "goods/list_store";    //商品管理列表

    public static final String GOODS_MANAGER_DETAILS = "goods/operate_goods";    //商品详情
    public static final String GOODS_MANAGER_TITLE = "goods/goods_title";    //商品管理标题
    public static final String GOODS_LIST = "goods/list_mall";    //商品列表
    public static final String GOODS_DETAILS = "goods/info";    //商品详情
    public static final String GET_GOODS_PRICE = "goods/get_goods_price";    //商品价格
    public static final String GOODS_LINE_OFFLINE = "goods/release";    //商品上下架
    public static final String GOODS_SHARE_URL = "goods/share";    //商品分享


    public static final String WORK_PROJ_LIST = "procedure/list_process";    //施工项目列表
    public static final String WORK_PROJ_DETAIL = "procedure/process_details";    //施工项目详情

    public static final String PROCESS_LIST = "procedure/process_list";    //工序管理列表

    /**
     * MATERIAL_PROJ_DETAIL and MATERIAL_PROJ_USE share project/scheme, whereas PROGECT_DETAILS,
     * also a scheme detail, uses a different controller.
     */
    public static final String MATERIAL_PROJ_DETAIL = "project/scheme";    //方案详情
    public static final String MATERIAL_PROJ_USE = "project/scheme";    //方案使用
    public static final String MATERIAL_LIST_LIST = "scheme/scheme_attr_detail";    //方案详情列表
    public static final String MATERIAL_DETAILS_IMG_LIST = "scheme/scheme_space_detail";    //方案原图列表
    public static final String WORK_PROJ_USE = "procedure/project_scheme";    //工序原图列表
    public static final String ORDER_LIST_TITLE = "order/list_title";    //订单列表顶部tab
    public static final String ORDER_LIST = "order/list";    //待发货订单列表
    public static final String ORDER_GOODS = "order/goods";    //待发货商品列表
    public static final String ORDER_GOODS_ASK = "order/ask";    //申请发货
    /**
     * RECEIVE_GOODS and SEND_GOODS share order/express_goods, while IMPORT_EXCEPTION, also
     * commented as receiving goods, uses order/receive_goods.
     */
    public static final String RECEIVE_GOODS = "order/express_goods";    //收货
    public static final String SEND_GOODS = "order/express_goods";    //发货
    public static final String UPDATE_ORDER_GOODS = "order/update_goods";    //修改订单商品
    public static final String PROJ_MANAGER_LIST = "project/list";    //项目管理列表
    public static final String WORK_PROJ = "project/construction_plan";    //项目工作计划
    public static final String MY_WORK_ORDER = "project/list_plans";    //我的工单-待办/已办工单
    /**
     * TASK_OPTION and MY_TASK_DETAILS share project/plans, and MY_WORK_ORDER uses the list_plans
     * action on the same controller.
     */
    public static final String TASK_OPTION = "project/plans";    //工作计划操作
    public static final String MY_TASK_DETAILS = "project/plans";    //工作计划详情
    public static final String MY_WORK_ORDER_DETAILS = "project/mission";    //工单 -  任务
    public static final String NEW_WRITE_FLLOW = "project/follow_record";    //写跟进流程
    public static final String WORKPLAN_LIST = "project/construction_list";    //项目工作进场计划
    public static final String WORKPLACE_LIST = "decorate/app_site_list";    //查询施工现场地址列表
    /**
     * Same path as WORK_PLACE_DETAILS further down, so the live and site-information names reach
     * one endpoint.
     */
    public static final String WORK_PLACE_LIVE_URL = "decorate/site_live";    //直播详情
    public static final String WORK_PLACE_MANAGER_URL = "decorate/site";    //设备管理
    public static final String WORK_PLAN_DETAILS = "project/construction";    //工作安排详情
    public static final String ASSIST_SEND_URL = "customer/assist";    //单次协助
    public static final String ASSIST_LIST_URL = "customer/assist_list";    //协助记录
    /**
     * DECORATE_CRAFTSMAN_URL equals FAMOUS_TEAM, and DECORATE_DESIGNER_URL on the next line equals
     * DESIGN_TEAM; each pair is two names for one path.
     */
    public static final String DECORATE_CRAFTSMAN_URL = "decorate/artisan_team";    //工匠团队
    public static final String DECORATE_DESIGNER_URL = "decorate/designer_team";    //设计师团队
    public static final String SUPPLIER_LIST_URL = "store/bg_list";    //供应商分销商列表
    public static final String DESIGN_TEAM = "decorate/designer_team";    //设计师团队
    /**
     * ASK_OPTION, ASK_ORDER_DETAILS and SUBMIT_GOODS_STOCK all hold order/inquiry_order, the
     * largest group of names sharing one path in this class.
     */
    public static final String ASK_OPTION = "order/inquiry_order";    //询价操作
    public static final String ASK_LIST = "order/get_inquiry_order_detail";    //询价单列表
    public static final String ASK_GOODS_ORDER_LIST = "order/inquiry_list";    //询价订单列表
    public static final String ASK_CHECK_GOODS_LIST = "order/goods_list";    //询价商品列表
    public static final String FAMOUS_TEAM = "decorate/artisan_team";    //班集著名工匠
    public static final String HOME_DATA = "statistics/recent_data";    //班集安家主页数据
    public static final String STATISTICS_CONTROL = "statistics/control";    //统计控制
    public static final String STATISTICS_DATA_BOARD = "statistics/data_board";    //数据看板
    public static final String COLOR = "trolley/goods_details";    //方案颜色明细列表
    public static final String ADD_GOODS = "trolley/add";    //加入购物车
    public static final String CAR_LIST = "trolley/trolley_list";    //购物车列表
    /**
     * CAR_NUM_UPDATA and DELETE_CAR share operate_trolley, so quantity changes and deletion reach
     * the same endpoint.
     */
    public static final String CAR_NUM_UPDATA = "trolley/operate_trolley";    //购物车数量修改
    public static final String DELETE_CAR = "trolley/operate_trolley";    //购物车删除
    public static final String SPECIFICATION = "cate/specs_list";    //方案型号明细列表
    /**
     * Collection-related names are spread across the personal, user, trolley and collection
     * controller segments, so there is no single root under which all collection endpoints sit.
     */
    public static final String COLLECT = "personal/set_personal_info";    //收藏添加
    public static final String POSITION_DETAILS = "decorate/position_page";    //位置服务详情
    public static final String POSITION_COLLECTION_ADD = "collection/decorate_position";    //位置服务收藏取消
    public static final String COLLECT_ADD_GOODS = "trolley/add_collect_goods";    //收藏添加商品
    public static final String CHANGE_WX_URL = "account/saas_replace_weixin"; //加盟商家替换微信号
    public static final String BIND_WX_URL = "account/bind_weixin"; //绑定微信
    public static final String COLLECT_ADD_PROJECT = "personal/add_collect_scheme";    //收藏添加方案
    public static final String SELF_OPERATED_ORDER_URL = "order/self_operated_orders"; //订单列表
    public static final String COLLECT_STATUS = "personal/sale_collect";    //查询收藏状态
    public static final String COLLECT_CANCEL = "personal/cancel_collect";    //取消收藏
    public static final String CUS_DEFAULT_ADDRESS = "customer/default_address";    //客户默认地址
    public static final String ADD_FLLOW_RECORD = "customer/add_record";    //添加跟进记录
    public static final String CUS_OPTION_RECORD = "customer/log_list";    //客户操作记录
    public static final String TWO_AND_THREE_CATE = "cate/list";    //二三级分类
    public static final String COLLECT_GOODS_LIST = "user/collect_goods_list";    //材料库收藏商品
    public static final String COLLECT_PROJECT_LIST = "user/collect_scheme_list";    //材料库收藏方案
    public static final String WALLET_LIST = "wallet/info";    //钱包信息
    public static final String WITH_DRAW = "wallet/withdraw";    //余额提现
    public static final String WITH_DRAW_CARD = "bank/get_default_bank_card";    //提款银行卡信息

    public static final String SET_DEFAULT_BANK = "wallet/set_default_card";    //设置默认卡
    public static final String ADD_BANK_CARD = "wallet/add_bank_account";    //添加银行卡
    public static final String BANK_CARD_LIST = "wallet/bank_account_list";    //银行卡列表
    public static final String WALLET_ACTIVATE_URL = "wallet/activate";    //激活钱包
    /**
     * Same path as BILL_LIST_DETAILS, so the wallet detail and receivable detail names reach one
     * endpoint.
     */
    public static final String WALLET_OPTION = "wallet/log";    //钱包明细
    public static final String WALLET_RECHARGE_BANK_LIST = "wallet/get_all_bank";    //充值银行列表
    public static final String WALLET_DETAILS = "wallet/wallet_details";    //钱包信息
    public static final String CASE_LIST = "decorate/decorate_case";    //居家风水案例列表
    public static final String DECORATE_RESERVATION = "decorate/reservation";    //发起报名
    /**
     * One of the few three-segment paths; it nests under the DECORATE_RESERVATION path rather than
     * being a sibling action on the controller.
     */
    public static final String DECORATE_RESERVATION_LIST = "decorate/reservation/list";    //拼工帮装列表
    public static final String SERVICE_LIST = "decorate/server_list";    //服务列表
    public static final String SERVICE_DETAILS = "decorate/server_details";    //服务详情
    public static final String WALLET_BILL_LIST = "wallet/wallet_bill_list";    //钱包账单列表
    public static final String WALLET_SETTING = "wallet/get_setting_details";    //账户设置详情
    public static final String SET_PAY_PASSWORD = "wallet/update_wallet_pay_password";    //设置支付密码
    public static final String PAY_WAY = "service_charge/trans_method_list";    //服务商支付方式
    public static final String TRANS_RECORDS = "customer/list_transfer_log";    //客户转移记录
    public static final String ADD_TRANS_COMPANY_NAME = "order/express_company";    //部分发货--添加物流公司
    public static final String HOME_BANNER = "banner/list";    //首页banner

    public static final String ADD_CLUE_URL = "customer/clue";    //添加线索
    public static final String CLUE_LIST_URL = "customer/clue_list";    //线索列表
    public static final String CLUE_PARTNER_URL = "customer/clue_partner_list";    //合伙人列表
    public static final String CLUE_SERVICE_URL = "customer/clue_service";    //服务商派遣合伙人
    public static final String CLUE_ASSIGN_URL = "customer/clue_assign_list";    //线索分配列表
    public static final String CLUE_DISPATCH_URL = "customer/clue_dispatch";    //线索派遣
    public static final String CLUE_DISTRIBUTION_URL = "customer/clue_distribution";    //线索分配
    public static final String COMMENT_INFO_URL = "comment/info";    //拼工帮装评价详情
    public static final String TRANS_CUS = "customer/transfer_customer";    //转移客户
    public static final String ACCOUNT_RECHARGE = "wallet/account_recharge";    //支付页
    /**
     * Joined with ORDER_DETAILS_PATH this gives order/order/{order_id}; the braced segment is a
     * placeholder and must be replaced with a real order id before the string is a usable address.
     */
    public static final String ORDER_DETAILS = "order/order";    //订单详情
    /**
     * ORDER_DETAILS_PATH and ORDER_REFUND_PATH hold the same suffix but are separate constants,
     * each placed after the path just above it.
     */
    public static final String ORDER_DETAILS_PATH = "/{order_id}";    //订单详情
    /**
     * Unlike the suffix pairs, this path embeds the order placeholder itself, as
     * LOGISTICS_RELATION does, so no separate suffix is joined.
     */
    public static final String COMMENT_DETAILS_URL = "comment/details/{order_id}";    //评价详情
    public static final String ORDER_MSG = "message/order_list";    //订单未读消息
    public static final String SET_QUICK_PAYMENT_CARD_URL = "wallet/set_quick_payment_card";    //设置快捷支付
    public static final String CLOSE_ORDER = "order/close_order";
    public static final String ORDER_REFUND = "order/refound";//申请退款
    public static final String ORDER_REFUND_PATH = "/{order_id}";


    public static final String ACTIVITY_DEVICE_URL = "device/active_device";//激活设备
    public static final String RANK_LIST_ALERT_DATA_URL = "rank_list/alert";//金角银角按钮后弹框内容
    /**
     * A single segment with no action part, unlike most paths here; it still joins after a base
     * and prefix in the same way.
     */
    public static final String RANK_ALERT_URL = "system_config";//金角银角按钮后弹框内容
    public static final String LOGISTICS_DETAILS = "express/details";//物流详情日志
    public static final String LOGISTICS_RELATION = "express/relation/{order_id}";//物流关联单号
    public static final String ID_CARD_RECOGNIZE = "wallet/wallet_info";//身份证识别
    public static final String UTILS_OCR_URL = "utils/ocr";//发票校验
    public static final String ORDER_PUBLISH_BUY = "order/goods_procurement";//订单逻辑更新独立购货
    public static final String PUBLISH_BUY = "order/purchase_order";//商品发布求购单
    public static final String WALLET_RECHARGE = "wallet/recharge_html";//钱包充值
    public static final String UPDATE_ORDER_CHECK_STATUS = "order/update_purchase";//更新购货单审核状态
    public static final String COMMISSION_ORDER_URL = "order/commission_list";//待提成订单
    public static final String COMMISSION_REMIND_URL = "order/commission/remind";//佣金提成提醒
    public static final String ASK_ORDER_DETAILS = "order/inquiry_order";//供应商询价单详情
    public static final String SUBMIT_ORDER_COUPON = "coupon/available_coupons";//提交订单可使用的优惠券查询
    public static final String ORDER_DELETE_GOODS = "order/del_goods";//订单删除商品
    /**
     * Same path as ORDER_GOODS, so the confirm and pending-goods names reach one endpoint.
     */
    public static final String ORDER_CONFIRM_GOODS = "order/goods";//优惠券确认订单
    public static final String ORDER_ADD_GOODS = "order/add_goods";//订单添加商品
    public static final String ORDER_DETAILS_ADD_GOODS = "order/order_goods";//订单详情商品
    public static final String ORDER_UPDATA_STATUS = "order/update";//修改订单状态
    public static final String ORDER_STATUS = "order/order_status";
    public static final String ORDER_BJ_DETAILS = "order/info";//订单详情
    public static final String GET_COUPON = "coupon/coupons";//领取优惠券
    public static final String DECORATE_SCHEME_LIST = "decorate/decorate_scheme";  //装修-装修方案列表
    public static final String DECORATE_SHOP_INFO = "decorate/store_info";  //装修-装修方案-获取店铺信息
    public static final String DECORATE_SCHEME_DETAILS = "decorate/decorate_detail";  //装修-装修方案-详情查询
    public static final String SHARE_QE_CODE_URL = "decorate/decorate_share";  //装修-装修方案-分享查询二维码
    public static final String WORK_PLACE_DETAILS = "decorate/site_live";//施工现场信息查询
    public static final String CASE_DETAILS = "decorate/decorate_case/case_id";//居家风水案例详情
    public static final String ASSIST_LOG_URL = "customer/assist_log";    //协助日志
    public static final String SUBMIT_GOODS_STOCK = "order/inquiry_order";    //商家询价单选中库存提交确认
    public static final String CUSTOMER_ORDER_URL = "customer/order";    //客户的订单信息
    public static final String CUSTOMER_TRACE_LIST = "customer/log_list";    //客户业主的客服及日志记录列表
    public static final String ADD_CUSTOMER = "customer/operate_customer";    //客户业主编辑接口
    /**
     * Shares the shop controller with YUN_MATERIAL_LIST and PROGECT_LIST; since nothing here
     * depends on the order of the fields, a new endpoint constant can be added anywhere in the
     * class.
     */
    public static final String BUY_MATERIAL_LIST = "shop/purchase_mall_list";    //采购商城列表


}
