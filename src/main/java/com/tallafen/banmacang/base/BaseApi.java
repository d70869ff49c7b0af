/*
 * Declares the Retrofit contract for the app's backend. Each abstract method binds one HTTP verb
 * and relative path, and Retrofit.create turns the interface into a client. Its calls return
 * RxJava Observables that run the request when subscribed and emit one parsed response model or an
 * error. Section comments group the endpoints by area: accounts, home, projects, goods, orders,
 * wallet, customers and clues. Nearly all methods send a static sigUrl header that repeats their
 * path, and some also send url_name with BAN_JI_URL. Several paths are bound by more than one
 * method with different return types, so the same reply is parsed into whichever model the calling
 * method names.
 */
package com.tallafen.banmacang.base;

import com.tallafen.banmacang.bean.AccountRechargeBean;
import com.tallafen.banmacang.bean.AccountRechargePostBean;
import com.tallafen.banmacang.bean.ActivateBankPostBean;
import com.tallafen.banmacang.bean.AddAdressPostBean;
import com.tallafen.banmacang.bean.AddBankBean;
import com.tallafen.banmacang.bean.AddBankCardPostBean;
import com.tallafen.banmacang.bean.AddCusFllowRecordPostBean;
import com.tallafen.banmacang.bean.AddCusPostBean;
import com.tallafen.banmacang.bean.AddGoodsBean;
import com.tallafen.banmacang.bean.AddressBookListModel;
import com.tallafen.banmacang.bean.AddressSelectBean;
import com.tallafen.banmacang.bean.AksGoodsPostBean;
import com.tallafen.banmacang.bean.AllTraceBean;
import com.tallafen.banmacang.bean.AppUpDataBean;
import com.tallafen.banmacang.bean.ApplyPayBean;
import com.tallafen.banmacang.bean.AskListBean;
import com.tallafen.banmacang.bean.AskOrderListBean;
import com.tallafen.banmacang.bean.AskPostBean;
import com.tallafen.banmacang.bean.AssistCustomerBean;
import com.tallafen.banmacang.bean.AssistDetailsBean;
import com.tallafen.banmacang.bean.AssistFinishBean;
import com.tallafen.banmacang.bean.AssistSendBean;
import com.tallafen.banmacang.bean.AssistTaskBean;
import com.tallafen.banmacang.bean.AuthActivateBean;
import com.tallafen.banmacang.bean.AuthOCRBean;
import com.tallafen.banmacang.bean.AuthStatusBean;
import com.tallafen.banmacang.bean.BackFeesBean;
import com.tallafen.banmacang.bean.BankAddressBean;
import com.tallafen.banmacang.bean.BankListBean;
import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.BillDetailsBean;
import com.tallafen.banmacang.bean.BillListBean;
import com.tallafen.banmacang.bean.BillRecordBean;
import com.tallafen.banmacang.bean.BjBillDetailsBean;
import com.tallafen.banmacang.bean.BjBillListBean;
import com.tallafen.banmacang.bean.BjGoodsManagerListBean;
import com.tallafen.banmacang.bean.BjOrderPayBean;
import com.tallafen.banmacang.bean.BrandBean;
import com.tallafen.banmacang.bean.BusinessCardBean;
import com.tallafen.banmacang.bean.BuyAddAddressPostBean;
import com.tallafen.banmacang.bean.BuyAddressSelectBean;
import com.tallafen.banmacang.bean.CarNumBean;
import com.tallafen.banmacang.bean.CarNumPostBean;
import com.tallafen.banmacang.bean.CaseDetailsBean;
import com.tallafen.banmacang.bean.CaseListBean;
import com.tallafen.banmacang.bean.CateTwoThreeBean;
import com.tallafen.banmacang.bean.ChatStoreDetailsBean;
import com.tallafen.banmacang.bean.CheckReceivePostbean;
import com.tallafen.banmacang.bean.CheckWalletStatusBean;
import com.tallafen.banmacang.bean.ClueAllocationBean;
import com.tallafen.banmacang.bean.CluePoolDetailsBean;
import com.tallafen.banmacang.bean.CluePoolListBean;
import com.tallafen.banmacang.bean.CollectGoodsBean;
import com.tallafen.banmacang.bean.CollectOptionBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.CollectProjectBean;
import com.tallafen.banmacang.bean.CollectStatusBean;
import com.tallafen.banmacang.bean.ColorBean;
import com.tallafen.banmacang.bean.ComCusPostBean;
import com.tallafen.banmacang.bean.CommentDetailsBean;
import com.tallafen.banmacang.bean.CommentDetailsData;
import com.tallafen.banmacang.bean.CommentGoodsDetails;
import com.tallafen.banmacang.bean.CommissionRemindBean;
import com.tallafen.banmacang.bean.CouponBean;
import com.tallafen.banmacang.bean.CouponDetailsBean;
import com.tallafen.banmacang.bean.CraftsmanListBean;
import com.tallafen.banmacang.bean.CreatBillPostBean;
import com.tallafen.banmacang.bean.CreatProjBean;
import com.tallafen.banmacang.bean.CreatProjPostBean;
import com.tallafen.banmacang.bean.CusDetailsBean;
import com.tallafen.banmacang.bean.CusPostBean;
import com.tallafen.banmacang.bean.CusSeaBean;
import com.tallafen.banmacang.bean.CusSeaPostBean;
import com.tallafen.banmacang.bean.CusStaffPostBean;
import com.tallafen.banmacang.bean.CusTypeListBean;
import com.tallafen.banmacang.bean.CusTypePostBean;
import com.tallafen.banmacang.bean.CustomerDetailsBean;
import com.tallafen.banmacang.bean.CustomerFilterBean;
import com.tallafen.banmacang.bean.CustomerListModel;
import com.tallafen.banmacang.bean.CustomerManagerBean;
import com.tallafen.banmacang.bean.DecorateCommentBean;
import com.tallafen.banmacang.bean.DecorateReservationListBean;
import com.tallafen.banmacang.bean.DecorateSchemeDetailsBean;
import com.tallafen.banmacang.bean.DecorateSchemeListBean;
import com.tallafen.banmacang.bean.DesignTeamBean;
import com.tallafen.banmacang.bean.DesignerListBean;
import com.tallafen.banmacang.bean.DeviceLoginPostBean;
import com.tallafen.banmacang.bean.DeviceLoginSuccessBean;
import com.tallafen.banmacang.bean.DistributePostBean;
import com.tallafen.banmacang.bean.EngineListBean;
import com.tallafen.banmacang.bean.EngineSortBean;
import com.tallafen.banmacang.bean.EngineSortPostBean;
import com.tallafen.banmacang.bean.ExceptionListBean;
import com.tallafen.banmacang.bean.ExceptionPostBean;
import com.tallafen.banmacang.bean.FamousTeamBean;
import com.tallafen.banmacang.bean.FllowDetailModel;
import com.tallafen.banmacang.bean.FllowProcessBean;
import com.tallafen.banmacang.bean.FllowProcessStageBean;
import com.tallafen.banmacang.bean.FllowRecordBean;
import com.tallafen.banmacang.bean.GetCouponBean;
import com.tallafen.banmacang.bean.GetPricePostBean;
import com.tallafen.banmacang.bean.GoodManaPostBean;
import com.tallafen.banmacang.bean.GoodsListBean;
import com.tallafen.banmacang.bean.GoodsManagerListBean;
import com.tallafen.banmacang.bean.GoodsManangerTitleBean;
import com.tallafen.banmacang.bean.GoodsOptionPostBean;
import com.tallafen.banmacang.bean.GoodsPriceBean;
import com.tallafen.banmacang.bean.GoodsShareQrCodeBean;
import com.tallafen.banmacang.bean.GoodsStockBean;
import com.tallafen.banmacang.bean.GoodsStockListBean;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.bean.HomeBanerBean;
import com.tallafen.banmacang.bean.HomeDataBean;
import com.tallafen.banmacang.bean.HomeDataListBean;
import com.tallafen.banmacang.bean.IdCardCodeBean;
import com.tallafen.banmacang.bean.ImageCodeModel;
import com.tallafen.banmacang.bean.LabelListBean;
import com.tallafen.banmacang.bean.LoginUserBean;
import com.tallafen.banmacang.bean.LogisticListBean;
import com.tallafen.banmacang.bean.LogisticsBJDetailsBean;
import com.tallafen.banmacang.bean.LogisticsDetailsBean;
import com.tallafen.banmacang.bean.LogisticsRelationBean;
import com.tallafen.banmacang.bean.MaterProjUsePostBean;
import com.tallafen.banmacang.bean.MaterialBean;
import com.tallafen.banmacang.bean.MaterialDetailsBean;
import com.tallafen.banmacang.bean.MaterialListBean;
import com.tallafen.banmacang.bean.MaterialListPostBean;
import com.tallafen.banmacang.bean.MaterialProjBean;
import com.tallafen.banmacang.bean.MaterialTabBean;
import com.tallafen.banmacang.bean.MsgCenterModel;
import com.tallafen.banmacang.bean.MsgDetailsModel;
import com.tallafen.banmacang.bean.MyInfoSuccessBean;
import com.tallafen.banmacang.bean.MyTaskBean;
import com.tallafen.banmacang.bean.MyinviteBean;
import com.tallafen.banmacang.bean.NameAuthBean;
import com.tallafen.banmacang.bean.NewCheckBean;
import com.tallafen.banmacang.bean.NewCityBeanModel;
import com.tallafen.banmacang.bean.NewCusManagerBean;
import com.tallafen.banmacang.bean.NewGoodsDetailsBean;
import com.tallafen.banmacang.bean.NewWalletInfoBean;
import com.tallafen.banmacang.bean.O2oReceiveBean;
import com.tallafen.banmacang.bean.OperationRecordBean;
import com.tallafen.banmacang.bean.OptionRecordBean;
import com.tallafen.banmacang.bean.OrderBean;
import com.tallafen.banmacang.bean.OrderCustomerBean;
import com.tallafen.banmacang.bean.OrderDetailsAddGoodsPostBean;
import com.tallafen.banmacang.bean.OrderDetailsBean;
import com.tallafen.banmacang.bean.OrderGoodsPostBean;
import com.tallafen.banmacang.bean.OrderListBean;
import com.tallafen.banmacang.bean.OrderMsgBean;
import com.tallafen.banmacang.bean.OrderSaleDetailsBean;
import com.tallafen.banmacang.bean.OrderShipBean;
import com.tallafen.banmacang.bean.OrderStatusBean;
import com.tallafen.banmacang.bean.OrderTitleBean;
import com.tallafen.banmacang.bean.OssUtilBean;
import com.tallafen.banmacang.bean.PartnerChooseBean;
import com.tallafen.banmacang.bean.PayCardCodeBean;
import com.tallafen.banmacang.bean.PayPasswordStatusBean;
import com.tallafen.banmacang.bean.PayWaysBean;
import com.tallafen.banmacang.bean.PayWordPostBean;
import com.tallafen.banmacang.bean.PermissionBean;
import com.tallafen.banmacang.bean.PositionDetailsBean;
import com.tallafen.banmacang.bean.PostRefundBean;
import com.tallafen.banmacang.bean.PostShipGoodsBean;
import com.tallafen.banmacang.bean.PostShopRefundBean;
import com.tallafen.banmacang.bean.ProcessListBean;
import com.tallafen.banmacang.bean.ProjMagerBean;
import com.tallafen.banmacang.bean.ProjSortPostBean;
import com.tallafen.banmacang.bean.ProjToEngineBean;
import com.tallafen.banmacang.bean.ProjUnitBean;
import com.tallafen.banmacang.bean.ProjectBean;
import com.tallafen.banmacang.bean.ProjectDetailModel;
import com.tallafen.banmacang.bean.ProjectDetailsBean;
import com.tallafen.banmacang.bean.ProjectDetailsImgBean;
import com.tallafen.banmacang.bean.ProjectTeamModel;
import com.tallafen.banmacang.bean.PublishBuyPostBean;
import com.tallafen.banmacang.bean.RankAlertListBean;
import com.tallafen.banmacang.bean.RankAlertShowBean;
import com.tallafen.banmacang.bean.RankListBean;
import com.tallafen.banmacang.bean.ReceiveGoodsPostBean;
import com.tallafen.banmacang.bean.ReceiveMoneyRangBean;
import com.tallafen.banmacang.bean.RechargeBankListBean;
import com.tallafen.banmacang.bean.RechargeWayBean;
import com.tallafen.banmacang.bean.RefundDetailBean;
import com.tallafen.banmacang.bean.RegionChooseBean;
import com.tallafen.banmacang.bean.RegisterBean;
import com.tallafen.banmacang.bean.RegisterProcess;
import com.tallafen.banmacang.bean.SaleOrderListBean;
import com.tallafen.banmacang.bean.SelectBankBean;
import com.tallafen.banmacang.bean.SelectObjectBean;
import com.tallafen.banmacang.bean.SelectObjectPostbean;
import com.tallafen.banmacang.bean.SelectOpenBankBean;
import com.tallafen.banmacang.bean.SelectStaffBean;
import com.tallafen.banmacang.bean.SelectTransCompanyBean;
import com.tallafen.banmacang.bean.SendGoodsPostBean;
import com.tallafen.banmacang.bean.ServiceBean;
import com.tallafen.banmacang.bean.ServiceDetailsBean;
import com.tallafen.banmacang.bean.ShareCusBean;
import com.tallafen.banmacang.bean.ShareQrCodeBean;
import com.tallafen.banmacang.bean.ShopCarBean;
import com.tallafen.banmacang.bean.ShopDecorateDetailsBean;
import com.tallafen.banmacang.bean.ShopDecorateMicroPostBean;
import com.tallafen.banmacang.bean.ShopDetailsBean;
import com.tallafen.banmacang.bean.SortCateBean;
import com.tallafen.banmacang.bean.SpecificationBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;
import com.tallafen.banmacang.bean.SubmitCouponBean;
import com.tallafen.banmacang.bean.SubmitCouponPostBean;
import com.tallafen.banmacang.bean.SubmitOrderPostBean;
import com.tallafen.banmacang.bean.SubmitStockPostBean;
import com.tallafen.banmacang.bean.SupplierListBean;
import com.tallafen.banmacang.bean.TaskDetailBean;
import com.tallafen.banmacang.bean.TaskOptionPostBean;
import com.tallafen.banmacang.bean.ThirdSortBean;
import com.tallafen.banmacang.bean.TransCusPostBean;
import com.tallafen.banmacang.bean.TransRecordBean;
import com.tallafen.banmacang.bean.UserDataModel;
import com.tallafen.banmacang.bean.WPListContentBean;
import com.tallafen.banmacang.bean.WalletBean;
import com.tallafen.banmacang.bean.WalletInfoBean;
import com.tallafen.banmacang.bean.WalletOptionPostBean;
import com.tallafen.banmacang.bean.WalletPayPostBean;
import com.tallafen.banmacang.bean.WalletSetBean;
import com.tallafen.banmacang.bean.WithDrawCardBean;
import com.tallafen.banmacang.bean.WorkPlaceBean;
import com.tallafen.banmacang.bean.WorkPlaceDetailsBean;
import com.tallafen.banmacang.bean.WorkPlaceManagerListBean;
import com.tallafen.banmacang.bean.WorkPlanModel;
import com.tallafen.banmacang.bean.WorkProcessModel;
import com.tallafen.banmacang.bean.WorkProjBean;
import com.tallafen.banmacang.bean.WorkProjDetailBean;
import com.tallafen.banmacang.bean.WorkProjListBean;
import com.tallafen.banmacang.bean.WorkProjPostBean;
import com.tallafen.banmacang.bean.WriteFllowPostBean;
import com.tallafen.banmacang.bean.YunDisplayPostBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BaseApi {

    //-----------------------------------用户模块-----------------------------
    /**
     * 登陆
     */
    @FormUrlEncoded
    @Headers("sigUrl:account/login")
    @POST("account/login")
    Observable<UserDataModel> postUserLogin(@Field("endpoint_type") String endpoint_type, @Field("login_type") String login_type,
                                            @Field("sys_source") String sys_source, @Field("sys_version") String sys_version,
                                            @Field("account") String account, @Field("password") String password);

    /**
     * 微信登陆
     */
    @FormUrlEncoded
    @Headers("sigUrl:account/login")
    @POST("account/login")
    Observable<UserDataModel> postWXLogin(@Field("endpoint_type") String endpoint_type, @Field("login_type") String login_type,
                                          @Field("sys_source") String sys_source, @Field("sys_version") String sys_version,
                                          @Field("weixin_code") String weixin_code);

    /**
     * 获取短信验证码
     */
    @GET("utils/sms_code")
    @Headers("sigUrl:utils/sms_code")
    Observable<BaseBean> getSmsCode(@Query("endpoint_type") String endpoint_type, @Query("sms_type") String sms_type, @Query("mobile") String mobile, @Query("image_code") String image_code, @Query("uuid") String uuid);

    /**
     * 账号注册
     */
    @POST("registration/register")
    @Headers("sigUrl:registration/register")
    Observable<BaseBean> userRegister(@Body RegisterBean registerBean);

    /**
     * 获取图形验证码
     */
    @GET("utils/image_code ")
    Observable<ImageCodeModel> getImageCode(@Query("endpoint_type") String endpoint_type, @Query("sys_source") String sys_source, @Query("sys_version") String sys_version);

    /**
     * 快捷登陆
     */
    @FormUrlEncoded
    @Headers("sigUrl:account/login")
    @POST("account/login")
    Observable<UserDataModel> postQuickLogin(@Field("endpoint_type") String endpoint_type, @Field("login_type") String login_type,
                                             @Field("sys_source") String sys_source, @Field("sys_version") String sys_version,
                                             @Field("phone_number") String phone_number, @Field("sms_code") String sms_code);

    /**
     * 修改密码
     */
    @PUT("account/reset_pwd")
    @Headers("sigUrl:account/reset_pwd")
    Observable<BaseBean> postReSetPassWord(@Query("endpoint_type") String endpoint_type, @Query("sys_source") String sys_source, @Query("sys_version") String sys_version, @Body Map<String, String> map);

    /**
     * 重置密码
     */
    @POST("account/reset_pwd")
    @Headers("sigUrl:account/reset_pwd")
    Observable<BaseBean> postChangePassWord(@Body Map<String, String> map);

    /**
     * 绑定微信
     */
    @POST("account/bind_weixin")
    @Headers({"sigUrl:account/bind_weixin", "url_name:BAN_JI_URL"})
    Observable<LoginUserBean> postBindWX(@Body Map<String, String> map);

    /**
     * 切换更换绑定微信
     */
    @PUT("account/saas_replace_weixin")
    @Headers({"sigUrl:account/saas_replace_weixin", "url_name:BAN_JI_URL"})
    Observable<LoginUserBean> putChangeWX(@Body Map<String, String> map);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @PUT("account/reset_pwd")
    @Headers("sigUrl:account/reset_pwd")
    Observable<AddressBookListModel> resetPassword(@Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("password") String password);

    /**
     * 切换账号
     */
    @POST("account/switch_account")
    @Headers("sigUrl:account/switch_account")
    Observable<UserDataModel> changeRole(@Body Map<String, String> map);

    /**
     * 检测手机号注册状态
     */
    @Headers("sigUrl:registration/check_phone_status")
    @POST("registration/check_phone_status")
    Observable<RegisterProcess> registerProcess(@Query("phone") String phone);

    /**
     * 设备登录
     */
    @POST("device/login")
    @Headers("sigUrl:device/login")
    Observable<DeviceLoginSuccessBean> postDeviceLogin(@Body DeviceLoginPostBean deviceLoginPostBean);

    /**
     * 修改手机号
     */
    @POST("account/change_mobile")
    @Headers("sigUrl:account/change_mobile")
    Observable<BaseBean> postModifyPhone(@Body Map<String, String> map);

    /**
     * 获取全部权限
     */
    @GET("auth/app_auth_list")
    @Headers("sigUrl:auth/app_auth_list")
    Observable<PermissionBean> allPermission();

    /**
     * 激活设备
     */
    @POST("device/active_device")
    @Headers("sigUrl:device/active_device")
    Observable<BaseBean> postActivateDevice(@Body Map<String, Object> map);

    /**
     * 版本更新信息
     */
    @Headers("sigUrl:version/info")
    @POST("version/info")
    Observable<AppUpDataBean> getAppUpData(@Query("clientType") String clientType, @Query("appType") String appType);


    //-----------------------------------首页模块-----------------------------
    /**
     * 首页的工作台
     */
    @GET("application/list")
    @Headers("sigUrl:application/list")
    Observable<HomeAppBean> homeAPP(@Query("type") int type);

    /**
     * 首页的列表数据
     */
    @GET("application/data_list")
    @Headers("sigUrl:application/data_list")
    Observable<HomeDataListBean> homeDataList();

    /**
     * 修改应用状态
     */
    @Headers("sigUrl:index/update_apply_status")
    @POST("index/update_apply_status")
    Observable<BaseBean> appAppManager(@Body Map<String, String> map);

    /**
     * 修改数据状态
     */
    @Headers("sigUrl:index/update_data_status")
    @POST("index/update_data_status")
    Observable<BaseBean> upDataManager(@Body Map<String, String> map);

    /**
     * Takes no arguments and issues a GET to statistics/data_board with the url_name header set.
     * The reply is parsed into HomeDataBean, the same model that homeData reads from
     * statistics/recent_data.
     */
    @GET("statistics/data_board")
    @Headers({"sigUrl:statistics/data_board","url_name:BAN_JI_URL"})
    Observable<HomeDataBean> getStatisticsBJData();

    /**
     * Sends a GET to user/invitation_list with only the sigUrl header, so unlike the neighbouring
     * statistics calls it carries no url_name entry. Nothing is sent in the query or the body, and
     * the reply fills MyinviteBean.
     */
    @GET("user/invitation_list")
    @Headers("sigUrl:user/invitation_list")
    Observable<MyinviteBean> myInvite();

    /**
     * Reads statistics/control as a HomeDataListBean, the same model that homeDataList fills from
     * application/data_list. The PUT below targets the same path and the same sigUrl, and the two
     * calls differ only in verb, body and reply type.
     */
    @GET("statistics/control")
    @Headers({"sigUrl:statistics/control","url_name:BAN_JI_URL"})
    Observable<HomeDataListBean> getStatisticsBJManagerData();

    /**
     * Sends the string map as the PUT body to statistics/control, serialized by whatever converter
     * is registered with Retrofit. A null map fails before any request is made. The reply is
     * parsed only as BaseBean, not as the HomeDataListBean that the GET on this path returns.
     */
    @PUT("statistics/control")
    @Headers({"sigUrl:statistics/control","url_name:BAN_JI_URL"})
    Observable<BaseBean> putStatisticsBJManagerData(@Body Map<String, String> map);

    /**
     * 首页的Banner
     */
    @GET("banner/list")
    @Headers("sigUrl:banner/list")
    Observable<HomeBanerBean> homeBanner();

    /**
     * 首页的统计数据
     */
    @GET("statistics/recent_data")
    @Headers("sigUrl:statistics/recent_data")
    Observable<HomeDataBean> homeData();

    /**
     * 获取token
     */
    @GET("utils/oss_token_app")
    @Headers("sigUrl:utils/oss_token_app")
    Observable<OssUtilBean> getFaceOssType(@Query("oss_type") String oss_type);

    /**
     * 获取排行榜
     */
    @GET("rank_list/top")
    @Headers("sigUrl:rank_list/top")
    Observable<RankListBean> getRankList();

    /**
     * 获取系统设置
     */
    @GET("system_config")
    @Headers("sigUrl:system_config")
    Observable<RankAlertShowBean> getRankAlertShow();

    /**
     * 获取弹框列表
     */
    @GET("rank_list/alert")
    @Headers("sigUrl:rank_list/alert")
    Observable<RankAlertListBean> getRankAlertDataList();
    //-----------------------------------工程模块-----------------------------

    /**
     * 工程列表
     */
    @GET("project/list_project")
    @Headers("sigUrl:project/list_project")
    Observable<EngineListBean> engineList(@Query("page") Integer page, @Query("pagesize") Integer pagesize,
                                          @Query("search_data") String search_data, @Query("origin") Integer origin,
                                          @Query("project_manager_name") String project_manager_name,
                                          @Query("status") String status, @Query("sort") String sort);

    /**
     * 工程列表筛选条件
     */
    @POST("project/condition_list")
    @Headers("sigUrl:project/condition_list")
    Observable<EngineSortBean> engineSort(@Body EngineSortPostBean engineSortPostBean);


    /**
     * 工程负责人
     */
    @GET("project/creator")
    @Headers("sigUrl:project/creator")
    Observable<ProjToEngineBean> staffList();

    /**
     * 转为工程
     */
    @POST("project/construction")
    @Headers("sigUrl:project/construction")
    Observable<BaseBean> projToEngine(@Body Map<String, String> map);

    /**
     * 分类列表
     */
    @POST("unit/list_all")
    @Headers("sigUrl:unit/list_all")
    Observable<ThirdSortBean> projectSort(@Body ProjSortPostBean projSortPostBean);

    /**
     * 创建方案
     */
    @POST("project/operate_project")
    @Headers("sigUrl:project/operate_project")
    Observable<CreatProjBean> postCreatProj(@Body CreatProjPostBean creatProjPostBean);

    /**
     * 修改工程
     */
    @PUT("project/update_construction")
    @Headers("sigUrl:project/update_construction")
    Observable<BaseBean> engineOption(@Body Map<String, Object> map);

    /**
     * 方案详情
     */
    @GET("project/operate_project")
    @Headers("sigUrl:project/operate_project")
    Observable<ProjectDetailModel> projDetail(@Query("project_id") String project_id, @Query("code") String code, @Query("scheme_id") String scheme_id);

    /**
     * 跟进记录
     */
    @POST("project/follow_record")
    @Headers("sigUrl:project/follow_record")
    Observable<BaseBean> writeFllow(@Body WriteFllowPostBean writeFllowPostBean);

    /**
     * 跟进详情
     */
    @GET("project/list_record")
    @Headers("sigUrl:project/list_record")
    Observable<FllowDetailModel> fllowDetailData(@Query("project_id") String project_id);

    /**
     * 客户跟进流程
     */
    @GET("project/record_stage_process")
    @Headers("sigUrl:project/record_stage_process")
    Observable<FllowProcessBean> fllowProcess(@Query("project_id") String project_id, @Query("type") int type, @Query("project_stage_id") String project_stage_id);

    /**
     * 客户跟进流程
     */
    @GET("project/record_stage_process")
    @Headers("sigUrl:project/record_stage_process")
    Observable<FllowProcessStageBean> fllowProcessStage(@Query("project_id") String project_id, @Query("type") int type, @Query("project_stage_id") String project_stage_id);

    /**
     * 回款计划
     */
    @GET("project/charge_plan_list")
    @Headers("sigUrl:project/charge_plan_list")
    Observable<BackFeesBean> backFeesPlan(@Query("project_id") String project_id, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 全部方案列表
     */
    @POST("shop/scheme_list")
    @Headers("sigUrl:shop/scheme_list")
    Observable<ProjectBean> projectList(@Body Map<String, String> map);

    /**
     * 任务详情
     */
    @GET("project/plans")
    @Headers("sigUrl:project/plans")
    Observable<TaskDetailBean> taskDetails(@Query("project_id") String project_id, @Query("project_stage_id") String project_stage_id);

    /**
     * 编辑项目任务
     */
    @PUT("project/plans")
    @Headers("sigUrl:project/plans")
    Observable<BaseBean> taskOption(@Body TaskOptionPostBean taskOptionPostBean);


    /**
     * 管理后台方案列表
     */
    @GET("project/list")
    @Headers("sigUrl:project/list")
    Observable<ProjMagerBean> projMangerList(@Query("page") String page, @Query("pagesize") String pagesize, @Query("search_data") String search_data);

    /**
     * 使用方案
     */
    @POST("project/scheme")
    @Headers("sigUrl:project/scheme")
    Observable<BaseBean> materProjUse(@Body MaterProjUsePostBean materProjUsePostBean);

    /**
     * 获取对象为 客户，供货商，工长进行跟进对象筛选
     */
    @POST("account/get_coc_or_service")
    @Headers("sigUrl:account/get_coc_or_service")
    Observable<SelectObjectBean> selectObject(@Body SelectObjectPostbean selectObjectPostbean);

    /**
     * 获取详情
     */
    @GET("project/scheme")
    @Headers("sigUrl:project/scheme")
    Observable<MaterialProjBean> materiaProjDetail(@Query("project_id") String project_id);

    /**
     * 方案详情
     */
    @POST("scheme/get_scheme_detail")
    @Headers("sigUrl:scheme/get_scheme_detail")
    Observable<ProjectDetailsBean> projectDetails(@Body Map<String, String> map);

    /**
     * 空间效果列表
     * 轮播效果图
     */
    @POST("scheme/scheme_space_detail")
    @Headers("sigUrl:scheme/scheme_space_detail")
    Observable<ProjectDetailsImgBean> projectImgList(@Body Map<String, String> map);

    //-------------------------仓储模块-------------------------------

    /**
     * 空间分类
     */
    @POST("scheme/get_space_class")
    @Headers("sigUrl:scheme/get_space_class")
    Observable<MaterialTabBean> materialTab(@Body Map<String, String> map);

    /**
     * 方案属性详情
     */
    @POST("scheme/scheme_attr_detail")
    @Headers("sigUrl:scheme/scheme_attr_detail")
    Observable<MaterialListBean> materialList(@Body Map<String, String> map);

    /**
     * 协助客户列表
     */
    @GET("customer/assist_list")
    @Headers("sigUrl:customer/assist_list")
    Observable<AssistTaskBean> getAssistList(@QueryMap Map<String, String> map);

    /**
     * 协助详情
     */
    @GET("customer/assist")
    @Headers("sigUrl:customer/assist")
    Observable<AssistDetailsBean> getAssistDetails(@Query("assist_id") String assist_id);


    //-------------------------作品模块-----------------------------

    /**
     * 施工进度详情
     */
    @GET("project/construction_schedule")
    @Headers("sigUrl:project/construction_schedule")
    Observable<WorkProcessModel> workProcessDetails(@Query("project_id") String project_id);

    /**
     * 施工方案
     */
    @GET("project/construction_plan")
    @Headers("sigUrl:project/construction_plan")
    Observable<WorkProjListBean> workProjList(@Query("project_id") String project_id);

    /**
     * 获取施工平面图
     */
    @GET("project/construction")
    @Headers("sigUrl:project/construction")
    Observable<WorkPlanModel> workPlanList(@Query("project_id") String project_id,
                                           @Query("construction_process_code") String construction_process_code,
                                           @Query("construction_process_id") String construction_process_id);

    /**
     * 工程管家详情
     */
    @GET("project/construction_list")
    @Headers("sigUrl:project/construction_list")
    Observable<WPListContentBean> wpListContent(@Query("project_id") String project_id, @Query("space_name") String space_name, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 获取流程列表
     */
    @GET("procedure/list_process")
    @Headers("sigUrl:procedure/list_process")
    Observable<WorkProjBean> workProj(@Query("template_type") String template_type, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 流程详情
     */
    @GET("procedure/process_details")
    @Headers("sigUrl:procedure/process_details")
    Observable<WorkProjDetailBean> workProjDetail(@Query("construction_project_id") String construction_project_id);

    /**
     * 模版使用
     */
    @POST("procedure/project_scheme")
    @Headers("sigUrl:procedure/project_scheme")
    Observable<BaseBean> workProjUse(@Body WorkProjPostBean workProjPostBean);

    /**
     * 全部团队成员
     */
    @GET("project/list_team_member")
    @Headers("sigUrl:project/list_team_member")
    Observable<ProjectTeamModel> workTeamList(@Query("type") String type, @Query("construction_process_id") String construction_process_id, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 任务跟进
     */
    @GET("project/list_plans")
    @Headers("sigUrl:project/list_plans")
    Observable<MyTaskBean> workOrder(@Query("sort") String sort, @Query("type") String type, @Query("search_data") String search_data,
                                     @Query("status") String status, @Query("project_id") String project_id,
                                     @Query("project_stage_id") String project_stage_id, @Query("page") Integer page, @Query("pagesize") Integer pagesize);

    /**
     * 任务详情
     */
    @GET("project/mission")
    @Headers("sigUrl:project/mission")
    Observable<TaskDetailBean> workOrderDetails(@Query("mission_id") String mission_id);

    /**
     * 工程流程
     */
    @GET("procedure/process_list")
    @Headers("sigUrl:procedure/process_list")
    Observable<ProcessListBean> processList(@Query("construction_project_id") String construction_project_id, @Query("space_name") String space_name, @Query("page") int page, @Query("pagesize") int pagesize);


    //-----------------------------------美图模块-----------------------------
    /**
     * 可选品牌列表
     */
    @GET("unit/list_brand")
    @Headers("sigUrl:unit/list_brand")
    Observable<BrandBean> brandList(@QueryMap Map<String, Object> map);

    /**
     * 获取材料 地址列表（最新）
     */
    @GET("unit/list_area")
    @Headers("sigUrl:unit/list_area")
    Observable<NewCityBeanModel> getAddressData();

    /**
     * 地区列表
     */
    @GET("unit/list_area")
    @Headers("sigUrl:unit/list_area")
    Observable<RegionChooseBean> getRegionData();

    /**
     * 标签列表
     */
    @GET("unit/list_label")
    @Headers("sigUrl:unit/list_label")
    Observable<LabelListBean> labelList(@Query("cate_id") String cate_id);

    /**
     * 材料 列表（最新）
     */
    @POST("goods/list")
    @Headers("sigUrl:goods/list")
    Observable<MaterialBean> getMatrialList(@Body MaterialListPostBean materialListPostBean);

    /**
     * 获取 色值
     */
    @GET("trolley/goods_details")
    @Headers("sigUrl:trolley/goods_details")
    Observable<ColorBean> color(@Query("goods_id") String goods_id, @Query("type") int type);

    /**
     * 获取材料 详情
     */
    @POST("goods/get_goods_info")
    @Headers("sigUrl:goods/get_goods_info")
    Observable<MaterialDetailsBean> getGoodsDetails(@Body Map<String, String> map);

    /**
     * 获取商品价格
     */
    @Headers("sigUrl:goods/get_goods_price")
    @POST("goods/get_goods_price")
    Observable<GoodsPriceBean> getGoodsPrice(@Body GetPricePostBean getPricePostBean);

    /**
     * 可选类目列表
     */
    @GET("cate/list_base")
    @Headers("sigUrl:cate/list_base")
    Observable<SortCateBean> sortCate(@QueryMap Map<String, String> map);

    /**
     * 材料信息管理 单品商品标题
     */
    @GET("goods/goods_title")
    @Headers("sigUrl:goods/goods_title")
    Observable<GoodsManangerTitleBean> goodsManagerTitle(@Query("origin") String origin);

    /**
     * 发布商品
     */
    @Headers("sigUrl:goods/release")
    @POST("goods/release")
    Observable<BaseBean> goodsOption(@Body GoodsOptionPostBean goodsOptionPostBean);

    /**
     * 规格型号列表
     */
    @GET("cate/specs_list")
    @Headers("sigUrl:cate/specs_list")
    Observable<SpecificationBean> specification(@Query("cate_id") String cate_id, @Query("level") int level);

    /**
     * 单品商品列表（最新）
     */
    @Headers("sigUrl:goods/goods_list")
    @POST("goods/goods_list")
    Observable<GoodsManagerListBean> goodsManagerList(@Body GoodManaPostBean goodManaPostBean);

    /**
     * 单品商品详情（最新）
     */
    @GET("goods/operate_goods")
    @Headers("sigUrl:goods/operate_goods")
    Observable<NewGoodsDetailsBean> goodsManagerDetails(@Query("id") String id);

    /**
     * 单位类型列表
     */
    @POST("unit/list_type")
    @Headers("sigUrl:unit/list_type")
    Observable<ProjUnitBean> projUnit(@Body Map<String, String> map);

    /**
     * 工地列表
     */
    @GET("decorate/app_site_list")
    @Headers({"sigUrl:decorate/app_site_list", "url_name:BAN_JI_URL"})
    Observable<WorkPlaceBean> getWorkPlace(@QueryMap Map<String, Object> map);

    /**
     * 修改工地
     */
    @PUT("decorate/site")
    @Headers({"sigUrl:decorate/site", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putWorkPlaceFunction(@Body Map<String, Object> map);

    /**
     * 工地管理列表
     */
    @GET("decorate/site")
    @Headers({"sigUrl:decorate/site", "url_name:BAN_JI_URL"})
    Observable<WorkPlaceManagerListBean> getWorkPlaceList(@QueryMap Map<String, Object> map);

    /**
     * 客户筛选类型
     */
    @POST("unit/list_type")
    @Headers("sigUrl:unit/list_type")
    Observable<CustomerFilterBean> postCustomListType(@Body Map<String, List<String>> map);

    /**
     * 删除购物车商品
     */
    @HTTP(method = "DELETE", path = "trolley/operate_trolley", hasBody = true)
    @Headers("sigUrl:trolley/operate_trolley")
    Observable<BaseBean> deleteCar(@Body Map<String, List<String>> map);

    /**
     * 工地直播详情
     */
    @GET("decorate/site_live")
    @Headers({"sigUrl:decorate/site_live", "url_name:BAN_JI_URL"})
    Observable<WorkPlaceDetailsBean> getWorkPlaceDetails(@Query("site_id") String site_id);

    /**
     * 提交保存工地直播
     */
    @POST("decorate/site_live")
    @Headers({"sigUrl:decorate/site_live", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postWorkPlaceLive(@Body Map<String, Object> map);

    /**
     * 收藏
     */
    @POST("collection/info")
    @Headers({"sigUrl:collection/info", "url_name:BAN_JI_URL"})
    Observable<CollectOptionBean> postCollect(@Body Map<String, Object> map);

    /**
     * 得到美好 订单列表数据
     */
    @GET("order/list")
    @Headers({"sigUrl:order/list", "url_name:BAN_JI_URL"})
    Observable<OrderListBean> getOrderData(@QueryMap Map<String, Object> map);

    /**
     * 订单详情
     */
    @GET("order/info/{order_id}")
    @Headers({"sigUrl:order/info/{order_id}", "url_name:BAN_JI_URL"})
    Observable<OrderSaleDetailsBean> getOrderDetails(@Path("order_id") String order_id);

    /**
     * 删除订单
     */
    @DELETE("order/info")
    @Headers({"sigUrl:order/info", "url_name:BAN_JI_URL"})
    Observable<BaseBean> deleteOrder(@Query("order_id") String order_id, @Query("role") String role);

    /**
     * 确认收货
     */
    @PUT("order/goods")
    @Headers({"sigUrl:order/goods", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putOrderConfirm(@Query("order_id") String order_id);

    /**
     * 店铺管理装修微页提交
     */
    @PUT("store/info")
    @Headers({"sigUrl:store/info", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putDecorateMicro(@Body ShopDecorateMicroPostBean decorateMicroPostBean);

    /**
     * 店铺装修信息
     */
    @GET("decorate/store_info")
    @Headers({"sigUrl:decorate/store_info", "url_name:BAN_JI_URL"})
    Observable<ShopDecorateDetailsBean> getShopInfo(@QueryMap Map<String, Object> map);

    /**
     * 预约列表
     */
    @GET("decorate/reservation/list")
    @Headers({"sigUrl:decorate/reservation/list", "url_name:BAN_JI_URL"})
    Observable<DecorateReservationListBean> getDecorateReservationList(@QueryMap Map<String, Object> map);

    /**
     * 首页装修方案列表
     */
    @GET("decorate/decorate_scheme")
    @Headers({"sigUrl:decorate/decorate_scheme", "url_name:BAN_JI_URL"})
    Observable<DecorateSchemeListBean> getDecorateSchemeList(@QueryMap Map<String, Object> map);

    /**
     * 装修方案详情
     */
    @GET("decorate/decorate_detail")
    @Headers({"sigUrl:decorate/decorate_detail", "url_name:BAN_JI_URL"})
    Observable<DecorateSchemeDetailsBean> getDecorateSchemeDetails(@QueryMap Map<String, Object> map);

    /**
     * 装修分享二维码
     */
    @GET("decorate/decorate_share")
    @Headers({"sigUrl:decorate/decorate_share", "url_name:BAN_JI_URL"})
    Observable<ShareQrCodeBean> getShareQrCode(@QueryMap Map<String, Object> map);

    /**
     * 装修方案修改
     */
    @PUT("decorate/decorate_scheme")
    @Headers({"sigUrl:decorate/decorate_scheme", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putSchemeList(@Body Map<String, Object> map);

    /**
     * 装修案例修改
     */
    @PUT("decorate/decorate_case")
    @Headers({"sigUrl:decorate/decorate_case", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putCaseList(@Body Map<String, Object> map);

    /**
     * 首页装修案例列表
     */
    @GET("decorate/decorate_case")
    @Headers({"sigUrl:decorate/decorate_case", "url_name:BAN_JI_URL"})
    Observable<CaseListBean> getCaseList(@QueryMap Map<String, Object> map);

    /**
     * 首页装修评论列表
     */
    @GET("comment/decorate_comment")
    @Headers({"sigUrl:comment/decorate_comment", "url_name:BAN_JI_URL"})
    Observable<DecorateCommentBean> getDecorateCommentList(@QueryMap Map<String, Object> map);

    /**
     * 装修位置详情
     */
    @GET("decorate/position_page")
    @Headers({"sigUrl:decorate/position_page", "url_name:BAN_JI_URL"})
    Observable<PositionDetailsBean> getPositionDetails(@QueryMap Map<String, Object> map);

    /**
     * 装修案例详情
     */
    @GET("decorate/decorate_case/case_id")
    @Headers({"sigUrl:decorate/decorate_case/case_id", "url_name:BAN_JI_URL"})
    Observable<CaseDetailsBean> getCaseDetails(@Query("case_id") String case_id);

    /**
     * 首页服务点列表
     */
    @GET("decorate/server_list")
    @Headers({"sigUrl:decorate/server_list", "url_name:BAN_JI_URL"})
    Observable<ServiceBean> getServiceList(@QueryMap Map<String, Object> map);

    /**
     * 首页服务点详情
     */
    @GET("decorate/server_details")
    @Headers({"sigUrl:decorate/server_details", "url_name:BAN_JI_URL"})
    Observable<ServiceDetailsBean> getServiceDetails(@Query("server_id") String server_id);

    /**
     * 首页设计团队
     */
    @GET("decorate/designer_team")
    @Headers({"sigUrl:decorate/designer_team", "url_name:BAN_JI_URL"})
    Observable<DesignTeamBean> getDesignTeam(@QueryMap Map<String, Object> map);


    /**
     * 工匠团队
     */
    @GET("decorate/artisan_team")
    @Headers({"sigUrl:decorate/artisan_team", "url_name:BAN_JI_URL"})
    Observable<FamousTeamBean> getFamousTeam(@QueryMap Map<String, Object> map);

    /**
     * 工匠列表
     */
    @GET("decorate/artisan_team")
    @Headers({"sigUrl:decorate/artisan_team", "url_name:BAN_JI_URL"})
    Observable<CraftsmanListBean> getCraftsmanList(@QueryMap Map<String, Object> map);

    /**
     * 首页设计团队 设计师
     */
    @GET("decorate/designer_team")
    @Headers({"sigUrl:decorate/designer_team", "url_name:BAN_JI_URL"})
    Observable<DesignerListBean> getDesignerList(@QueryMap Map<String, Object> map);

    /**
     * 首页提交保存评论
     */
    @POST("comment/decorate_comment")
    @Headers({"sigUrl:comment/decorate_comment", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postDecorateCommentAdd(@Body Map<String, Object> map);

    /**
     * 修改评论
     */
    @PUT("comment/decorate_comment")
    @Headers({"sigUrl:comment/decorate_comment", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putDecorateCommentFunction(@Body Map<String, Object> map);

    /**
     * 修改预约
     */
    @PUT("decorate/reservation")
    @Headers({"sigUrl:decorate/reservation", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putDecorateReservation(@Body Map<String, Object> map);

    /**
     * 设置关注状态
     */
    @PUT("decorate/supported")
    @Headers({"sigUrl:decorate/supported", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putDecorateSupported(@Body Map<String, Object> map);

    /**
     * 收藏品列表
     */
    @GET("user/collect_goods_list")
    @Headers("sigUrl:user/collect_goods_list")
    Observable<CollectGoodsBean> collectGoodsList(@QueryMap Map<String, String> map);

    /**
     * 方案收藏品列表
     */
    @GET("user/collect_scheme_list")
    @Headers("sigUrl:user/collect_scheme_list")
    Observable<CollectProjectBean> collectProjectList(@QueryMap Map<String, String> map);

    /**
     * 发货
     */
    @POST("order/goods")
    @Headers({"sigUrl:order/goods", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postShipGoods(@Body PostShipGoodsBean postShipGoodsBean);

    /**
     * 提交预约
     */
    @POST("decorate/reservation")
    @Headers({"sigUrl:decorate/reservation", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postDecorateReservation(@Body Map<String, Object> map);


    /**
     * 取消收藏
     */
    @DELETE("collection/info")
    @Headers({"sigUrl:collection/info", "url_name:BAN_JI_URL"})
    Observable<BaseBean> deleteCollectionCancel(@Query("collection_id") String collection_id);

    /**
     * 修改订单状态
     */
    @POST("order/update")
    @Headers("sigUrl:order/update")
    Observable<BaseBean> orderUpStatus(@Body Map<String, String> map);

    /**
     * 关闭订单
     */
    @PUT("order/close_order")
    @Headers("sigUrl:order/close_order")
    Observable<BaseBean> closeOrder(@Body Map<String, String> map);


    /**
     * 店铺名片
     */
    @GET("store/store_card")
    @Headers({"sigUrl:store/store_card", "url_name:BAN_JI_URL"})
    Observable<BusinessCardBean> getBusinessCard(@Query("store_id") String store_id);

    /**
     * 快递公司列表
     */
    @GET("order/express_company")
    @Headers("sigUrl:order/express_company")
    Observable<SelectTransCompanyBean> transList(@Query("company_name") String company_name);

    /**
     * 美好 商品详情的评论详情
     */
    @GET("comment/details/{order_id}")
    @Headers({"sigUrl:comment/details/{order_id}", "url_name:BAN_JI_URL"})
    Observable<CommentDetailsBean> getCommentDetails(@Path("order_id") String order_id);

    /**
     * 保存评论
     */
    @POST("comment/info")
    @Headers({"sigUrl:comment/info", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postOrderComment(@Body CommentDetailsData commentGoodsDetails);

    /**
     * 添加 公司
     */
    @POST("order/express_company")
    @Headers("sigUrl:order/express_company")
    Observable<BaseBean> addTransCompany(@Body Map<String, String> map);

    /**
     * 获取 支付方式
     */
    @GET("service_charge/trans_method_list")
    @Headers("sigUrl:service_charge/trans_method_list")
    Observable<PayWaysBean> payWay(@Query("channel_type") String channel_type);

    /**
     * 发货 商家(美好)
     */
    @Headers("sigUrl:order/express_goods")
    @POST("order/express_goods")
    Observable<BaseBean> sendGoods(@Body SendGoodsPostBean sendGoodsPostBean);

    /**
     * 订单发货
     */
    @Headers("sigUrl:order/goods_delivery")
    @POST("order/goods_delivery")
    Observable<BaseBean> sendGoods(@Body Map<String, String> map);

    /**
     * 收货
     */
    @Headers("sigUrl:order/express_goods")
    @PUT("order/express_goods")
    Observable<BaseBean> receiveGoods(@Body ReceiveGoodsPostBean receiveGoodsPostBean);

    /**
     * 商品分享二维码
     */
    @GET("goods/share")
    @Headers({"sigUrl:goods/share", "url_name:BAN_JI_URL"})
    Observable<GoodsShareQrCodeBean> getGoodsShareQrCode(@Query("goods_id") String goods_id);

    /**
     * 删除售后
     */
    @DELETE("order/refound")
    @Headers({"sigUrl:order/refound", "url_name:BAN_JI_URL"})
    Observable<BaseBean> deleteOrderRefund(@Query("id") String id, @Query("order_id") String order_id);

    /**
     * 售后详情
     */
    @GET("order/refound/{order_id}")
    @Headers({"sigUrl:order/refound/{order_id}", "url_name:BAN_JI_URL"})
    Observable<RefundDetailBean> getOrderRefund(@Path("order_id") String order_id);

    /**
     * 申请售后
     */
    @POST("order/refound")
    @Headers({"sigUrl:order/refound", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postOrderRefund(@Body PostRefundBean postRefundBean);

    /**
     * 商家处理售后
     */
    @PUT("order/refound")
    @Headers({"sigUrl:order/refound", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putOrderRefund(@Body PostShopRefundBean postShopRefundBean);


    /**
     * 佣金订单列表
     */
    @GET("order/commission_list")
    @Headers({"sigUrl:order/commission_list", "url_name:BAN_JI_URL"})
    Observable<OrderListBean> getCommissionOrder(@QueryMap Map<String, Object> map);

    /**
     * 佣金提醒
     */
    @GET("order/commission/remind")
    @Headers({"sigUrl:order/commission/remind", "url_name:BAN_JI_URL"})
    Observable<CommissionRemindBean> getCommissionRemind(@QueryMap Map<String, String> map);

    /**
     * 修改佣金提醒
     */
    @PUT("order/commission/remind")
    @Headers({"sigUrl:order/commission/remind", "url_name:BAN_JI_URL"})
    Observable<CommissionRemindBean> putCommissionRemind(@QueryMap Map<String, String> map);

    /**
     * 查看物流含标签
     */
    @GET("order/express_list")
    @Headers("sigUrl:order/express_list")
    Observable<LogisticListBean> orderTransList(@Query("order_id") String order_id);

    /**
     * 物流详情
     */
    @GET("order/web_express_detail")
    @Headers("sigUrl:order/web_express_detail")
    Observable<LogisticsDetailsBean> orderTransDetails(@Query("tracking_num") String tracking_num, @Query("code") String code, @Query("order_id") String order_id, @Query("id") String id);

    /**
     * 物流待发货后台订单详情
     */
    @GET("order/info/{order_id}")
    @Headers({"sigUrl:order/info/{order_id}", "url_name:BAN_JI_URL"})
    Observable<OrderShipBean> getShipGoodsDetails(@Path("order_id") String order_id);

    /**
     * 评价商品详情
     */
    @GET("order/info/{order_id}")
    @Headers({"sigUrl:order/info/{order_id}", "url_name:BAN_JI_URL"})
    Observable<CommentGoodsDetails> getCommentGoodsDetails(@Path("order_id") String order_id);

    /**
     * 获取购物车列表
     */
    @GET("trolley/trolley_list")
    @Headers("sigUrl:trolley/trolley_list")
    Observable<ShopCarBean> carList(@Query("origin") int origin);

    /**
     * 修改购物车
     */
    @Headers("sigUrl:trolley/operate_trolley")
    @PUT("trolley/operate_trolley")
    Observable<BaseBean> carNumUpData(@Body CarNumPostBean carNumPostBean);

    /**
     * 收藏商品
     */
    @Headers("sigUrl:trolley/add_collect_goods")
    @POST("trolley/add_collect_goods")
    Observable<BaseBean> addGoodsCollect(@Body CollectPostbean collectPostbean);

    /**
     * 加入购物车
     */
    @Headers("sigUrl:trolley/add")
    @POST("trolley/add")
    Observable<CarNumBean> addGoods(@Body AddGoodsBean addGoodsBean);

    /**
     * 方案加入收藏
     */
    @Headers("sigUrl:personal/add_collect_scheme")
    @POST("personal/add_collect_scheme")
    Observable<BaseBean> addProjectCollect(@Body CollectPostbean collectPostbean);

    /**
     * 方案取消收藏
     */
    @Headers("sigUrl:personal/cancel_collect")
    @POST("personal/cancel_collect")
    Observable<BaseBean> collectCancel(@Body CollectPostbean collectPostbean);

    /**
     * 收藏状态
     */
    @Headers("sigUrl:personal/sale_collect")
    @POST("personal/sale_collect")
    Observable<CollectStatusBean> collectStatus(@Body CollectPostbean collectPostbean);

    /**
     * 收藏
     */
    @Headers("sigUrl:personal/set_personal_info")
    @POST("personal/set_personal_info")
    Observable<CustomerListModel> collect(@Body Map<String, String> map);

    /**
     * BnCn获取物流信息
     */
    @GET("express/relation/{order_id}")
    @Headers({"sigUrl:express/relation/{order_id}", "url_name:BAN_JI_URL"})
    Observable<LogisticsRelationBean> getLogisticsRelation(@Path("order_id") String order_id);

    /**
     * BnCn获取物流信息
     */
    @GET("express/details")
    @Headers({"sigUrl:express/details", "url_name:BAN_JI_URL"})
    Observable<LogisticsBJDetailsBean> getLogisticsDetails(@Query("order_id") String order_id, @Query("order_goods_id") String order_goods_id);

    /**
     * 收藏装修位置
     */
    @POST("collection/decorate_position")
    @Headers({"sigUrl:collection/decorate_position", "url_name:BAN_JI_URL"})
    Observable<BaseBean> postDecorateCollectionAdd(@Body Map<String, Object> map);

    /**
     * 修改快捷支付卡
     */
    @PUT("wallet/set_quick_payment_card")
    @Headers("sigUrl:wallet/set_quick_payment_card")
    Observable<BaseBean> putPayCard(@Body Map<String, Object> map);

    /**
     * 取消收藏装修位置
     */
    @HTTP(method = "DELETE", path = "collection/decorate_position", hasBody = true)
    @Headers({"sigUrl:collection/decorate_position", "url_name:BAN_JI_URL"})
    Observable<BaseBean> deleteDecorateCollectionCancel(@Body Map<String, Object> map);

    /**
     * BnCn获取优惠券
     */
    @POST("coupon/coupons")
    @Headers({"sigUrl:coupon/coupons", "url_name:BAN_JI_URL"})
    Observable<GetCouponBean> postGetCoupon(@Body Map<String, String> map);

    /**
     * 可用优惠券
     */
    @POST("coupon/available_coupons")
    @Headers({"sigUrl:coupon/available_coupons", "url_name:BAN_JI_URL"})
    Observable<SubmitCouponBean> postSubmitCoupon(@Body SubmitCouponPostBean submitCouponPostBean);

    /**
     * 修改商品
     */
    @PUT("goods/info")
    @Headers({"sigUrl:goods/info", "url_name:BAN_JI_URL"})
    Observable<BaseBean> putGoodsOption(@Body Map<String, Object> map);


    /**
     * BnCn仓库模块 单品商品列表
     */
    @GET("goods/list_store")
    @Headers({"sigUrl:goods/list_store", "url_name:BAN_JI_URL"})
    Observable<BjGoodsManagerListBean> getGoodsManagerList(@QueryMap Map<String, Object> map);

    /**
     * BnCn优惠券使用情况
     */
    @GET("coupon/minute")
    @Headers({"sigUrl:coupon/minute", "url_name:BAN_JI_URL"})
    Observable<CouponDetailsBean> getCouponDetails(@Query("coupon_id") String coupon_id, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 分类列表
     */
    @GET("cate/list")
    @Headers({"sigUrl:cate/list", "url_name:BAN_JI_URL"})
    Observable<CateTwoThreeBean> getCateTwoThree();

    /**
     * OCR识别
     */
    @POST("utils/ocr")
    @Headers("sigUrl:utils/ocr")
    Observable<AuthOCRBean> postAuthOCR(@Body Map<String, Object> map);

    /**
     * 身份证验证码
     */
    @POST("wallet/wallet_info")
    @Headers("sigUrl:wallet/wallet_info")
    Observable<AuthActivateBean> postIdCardCode(@Body Map<String, Object> map);

    /**
     * 实名认证
     */
    @POST("wallet/wallet_info")
    @Headers("sigUrl:wallet/wallet_info")
    Observable<NameAuthBean> postIdCardRecognize(@Body Map<String, Object> map);

    /**
     * 绑定银行卡
     */
    @POST("wallet/bank_account")
    @Headers("sigUrl:wallet/bank_account")
    Observable<IdCardCodeBean> postIdCardRecognizeCode(@Body Map<String, Object> map);

    /**
     * 设置快捷支付卡
     */
    @POST("wallet/set_quick_payment_card")
    @Headers("sigUrl:wallet/set_quick_payment_card")
    Observable<PayCardCodeBean> postPayCard(@Body Map<String, Object> map);

    /**
     * 快捷支付短信验证码
     */
    @POST("wallet/quick_payment_sms")
    @Headers("sigUrl:wallet/quick_payment_sms")
    Observable<BaseBean> payCheckCode(@Body Map<String, String> map);

    /**
     * 钱包激活
     */
    @PUT("wallet/activate")
    @Headers("sigUrl:wallet/activate")
    Observable<AuthStatusBean> putWalletActivate(@Body Map<String, Object> map);

    /**
     * 个人激活
     */
    @POST("wallet/activate")
    @Headers("sigUrl:wallet/activate")
    Observable<BaseBean> postPersonalActivate(@Body Map<String, Object> map);

    //-----------------------------------订单模块-----------------------------
    /**
     * 报价列表
     */
    @GET("order/get_inquiry_order_detail")
    @Headers("sigUrl:order/get_inquiry_order_detail")
    Observable<AskListBean> askList(@QueryMap Map<String, String> map);

    /**
     * 购物车下单
     */
    @Headers("sigUrl:order/order")
    @POST("order/order")
    Observable<BaseBean> orderImport(@Body SubcribeBuyPostBean subcribeBuyPostBean);

    /**
     * 询价列表
     */
    @GET("order/inquiry_list")
    @Headers("sigUrl:order/inquiry_list")
    Observable<AskOrderListBean> askOrderList(@QueryMap Map<String, Object> map);

    /**
     * 提交询价
     */
    @Headers("sigUrl:order/inquiry_order")
    @POST("order/inquiry_order")
    Observable<BaseBean> askOption(@Body AskPostBean askPostBean);

    /**
     * 销售订单列表
     */
    @GET("order/get_sale_orders")
    @Headers("sigUrl:order/get_sale_orders")
    Observable<SaleOrderListBean> saleOrderList(@QueryMap Map<String, Object> map);

    /**
     * 自营订单列表
     */
    @GET("order/self_operated_orders")
    @Headers("sigUrl:order/self_operated_orders")
    Observable<SaleOrderListBean> getSelfOperatedList(@QueryMap Map<String, Object> map);

    /**
     * 订单添加商品
     */
    @Headers("sigUrl:order/add_goods")
    @POST("order/add_goods")
    Observable<BaseBean> orderAddGoods(@Body OrderGoodsPostBean orderGoodsPostBean);

    /**
     * 订单详情添加商品
     */
    @Headers("sigUrl:order/order_goods")
    @POST("order/order_goods")
    Observable<BaseBean> orderDeailsAddGoods(@Body OrderDetailsAddGoodsPostBean orderDetailsAddGoodsPostBean);

    /**
     * 采购订单列表
     */
    @GET("order/get_purchase_orders")
    @Headers("sigUrl:order/get_purchase_orders")
    Observable<SaleOrderListBean> buyOrderList(@QueryMap Map<String, Object> map);

    /**
     * 订单列表
     */
    @Headers("sigUrl:order/list")
    @POST("order/list")
    Observable<OrderBean> orderList(@Body Map<String, String> map);

    /**
     * 订单列表标题
     */
    @GET("order/list_title")
    @Headers("sigUrl:order/list_title")
    Observable<OrderTitleBean> orderTitle(@Query("order_type") String order_type);

    /**
     * 获取采购单详情
     */
    @GET("order/order")
    @Headers("sigUrl:order/order")
    Observable<OrderDetailsBean> orderDetails(@QueryMap Map<String, Object> map);

    /**
     * 提交库存
     */
    @Headers("sigUrl:order/inquiry_order")
    @PUT("order/inquiry_order")
    Observable<BaseBean> submitStock(@Body SubmitStockPostBean submitStockPostBean);

    /**
     * 订单状态
     */
    @GET("order/order_status")
    @Headers("sigUrl:order/order_status")
    Observable<OrderStatusBean> orderStatus(@QueryMap Map<String, Object> map);

    /**
     * 订单删除商品
     */
    @POST("order/del_goods")
    @Headers("sigUrl:order/del_goods")
    Observable<BaseBean> orderDeleteGoods(@Body OrderGoodsPostBean orderGoodsPostBean);

    /**
     * 询价单详情
     */
    @GET("order/inquiry_order")
    @Headers("sigUrl:order/inquiry_order")
    Observable<GoodsStockListBean> askDetails(@QueryMap Map<String, Object> map);

    /**
     * 验货商品列表
     */
    @Headers("sigUrl:order/goods_list")
    @POST("order/goods_list")
    Observable<NewCheckBean> askCheckList(@Body Map<String, String> map);

    /**
     * 库存
     */
    @GET("order/goods_inventory")
    @Headers("sigUrl:order/goods_inventory")
    Observable<GoodsStockBean> orderStack(@Query("order_id") String order_id);

    /**
     * 商品 确认收货
     */
    @Headers("sigUrl:order/update_purchase")
    @POST("order/update_purchase")
    Observable<BaseBean> checkReceive(@Body CheckReceivePostbean checkReceivePostbean);

    /**
     * 订单模块 异常处理 收货
     */
    @Headers("sigUrl:order/receive_goods")
    @POST("order/receive_goods")
    Observable<BaseBean> importException(@Body ExceptionPostBean exceptionPostBean);

    /**
     * 订单商品报价请求
     */
    @Headers("sigUrl:order/ask")
    @POST("order/ask")
    Observable<BaseBean> orderGoodsAsk(@Body AksGoodsPostBean aksGoodsPostBean);

    /**
     * 验收列表
     */
    @Headers("sigUrl:order/acceptance_list")
    @POST("order/acceptance_list")
    Observable<ExceptionListBean> exceptionList(@Body Map<String, String> map);

    /**
     * 采购异常确认
     */
    @Headers("sigUrl:order/update_purchase")
    @POST("order/update_purchase")
    Observable<BaseBean> upDateOrderCheckStatus(@Body AksGoodsPostBean aksGoodsPostBean);

    /**
     * 修改订单商品
     */
    @Headers("sigUrl:order/update_goods")
    @POST("order/update_goods")
    Observable<BaseBean> upDateOrderGoods(@Body OrderGoodsPostBean orderGoodsPostBean);

    /**
     * 最新 订单页面的 请求 /pre_order_confirmation
     */
    @Headers("sigUrl:order/pre_order_confirmation")
    @POST("order/pre_order_confirmation")
    Observable<BaseBean> orderSubmit(@Body SubmitOrderPostBean submitOrderPostBean);

    /**
     * 发布采购
     */
    @Headers("sigUrl:order/purchase_order")
    @POST("order/purchase_order")
    Observable<BaseBean> publishBuy(@Body PublishBuyPostBean publishBuyPostBean);

    /**
     * 生成采购单
     */
    @Headers("sigUrl:order/goods_procurement")
    @POST("order/goods_procurement")
    Observable<BaseBean> publishBuy(@Body Map<String, String> map);

    //-----------------------------------钱包模块-----------------------------

    /**
     * 银行卡列表
     */
    @GET("wallet/bank_account_list")
    @Headers("sigUrl:wallet/bank_account_list")
    Observable<BankListBean> bankList(@QueryMap Map<String, String> map);

    /**
     * 添加银行卡
     */
    @POST("wallet/bank_account")
    @Headers("sigUrl:wallet/bank_account")
    Observable<AddBankBean> addBankCard(@Body AddBankCardPostBean addBankCardPostBean);

    /**
     * 激活银行卡
     */
    @PUT("wallet/bank_account")
    @Headers("sigUrl:wallet/bank_account")
    Observable<BaseBean> activateBankCard(@Body ActivateBankPostBean activateBankPostBean);

    /**
     * 设置默认银行卡
     */
    @POST("wallet/set_default_card")
    @Headers("sigUrl:wallet/set_default_card")
    Observable<BaseBean> setDefaultBank(@Body Map<String, String> map);

    /**
     * 全部银行
     */
    @GET("bank/bank_list")
    @Headers("sigUrl:bank/bank_list")
    Observable<SelectBankBean> allBankList();

    /**
     * 银行城市列表
     */
    @POST("bank/bank_city")
    @Headers("sigUrl:bank/bank_city")
    Observable<BankAddressBean> bankAddressList(@Body Map<String, String> map);

    /**
     * 开户行列表
     */
    @POST("bank/bank_info_list")
    @Headers("sigUrl:bank/bank_info_list")
    Observable<SelectOpenBankBean> openBankList(@Body Map<String, String> map);

    /**
     * 得到钱包信息
     */
    @GET("wallet/wallet_details")
    @Headers("sigUrl:wallet/wallet_details")
    Observable<WalletBean> walletDetails(@QueryMap Map<String, String> map);

    /**
     * 钱包设置详情
     */
    @GET("wallet/get_setting_details")
    @Headers("sigUrl:wallet/get_setting_details")
    Observable<WalletSetBean> walletSet(@QueryMap Map<String, String> map);

    /**
     * 钱包设置详情
     */
    @GET("wallet/get_setting_details")
    @Headers("sigUrl:wallet/get_setting_details")
    Observable<WalletSetBean> getBankName(@QueryMap Map<String, String> map);

    /**
     * 支付密码状态
     */
    @GET("wallet/pay_password_status")
    @Headers("sigUrl:wallet/pay_password_status")
    Observable<PayPasswordStatusBean> getPayPasswordStatus();

    /**
     * 修改支付密码
     */
    @PUT("wallet/update_wallet_pay_password")
    @Headers("sigUrl:wallet/update_wallet_pay_password")
    Observable<BaseBean> setPayWord(@Body PayWordPostBean payWordPostBean);

    /**
     * 检查钱包账户状态
     */
    @GET("wallet/check_wallet_account_status")
    @Headers("sigUrl:wallet/check_wallet_account_status")
    Observable<CheckWalletStatusBean> checkWalletStatus(@Query("order_id") String order_id);

    /**
     * 账户充值
     */
    @POST("wallet/account_recharge")
    @Headers("sigUrl:wallet/account_recharge")
    Observable<AccountRechargeBean> accountRecharge(@Body AccountRechargePostBean accountRechargePostBean);

    /**
     * 得到钱包账单信息
     */
    @POST("wallet/wallet_bill_list")
    @Headers("sigUrl:wallet/wallet_bill_list")
    Observable<BillListBean> billList(@Body Map<String, String> map);

    /**
     * 得到钱包账单详情
     */
    @GET("wallet/wallet_bill_detail")
    @Headers("sigUrl:wallet/wallet_bill_detail")
    Observable<BillDetailsBean> billDetails(@Query("wallet_detail_id") String wallet_detail_id, @Query("type") String type);

    /**
     * 得到银行列表
     */
    @GET("wallet/get_all_bank")
    @Headers("sigUrl:wallet/get_all_bank")
    Observable<RechargeBankListBean> rechargeBankList(@Query("type") String type, @Query("wallet_id") String wallet_id);

    /**
     * 得到充值方式
     */
    @GET("wallet/recharge_html")
    @Headers("sigUrl:wallet/recharge_html")
    Observable<RechargeWayBean> rechargeWay(@Query("operation") String operation, @Query("wallet_type") String wallet_type, @Query("type") String type, @Query("wallet_id") String wallet_id);

    /**
     * 默认提现银行卡
     */
    @POST("bank/get_default_bank_card")
    @Headers("sigUrl:bank/get_default_bank_card")
    Observable<WithDrawCardBean> withDrawCard(@Body Map<String, String> map);


    /**
     * 提现
     */
    @POST("wallet/withdraw")
    @Headers("sigUrl:wallet/withdraw")
    Observable<BaseBean> withDraw(@Body Map<String, String> map);

    /**
     * 得到工程收款详情
     */
    @POST("bill/get_bill_details")
    @Headers("sigUrl:bill/get_bill_details")
    Observable<ReceiveMoneyRangBean> receiveMoneyRang(@Body Map<String, String> map);

    /**
     * 得到钱包 工程申请支付
     */
    @POST("bill/pay_balance")
    @Headers("sigUrl:bill/pay_balance")
    Observable<ApplyPayBean> walletPay(@Body WalletPayPostBean walletPayPostBean);

    /**
     * 账单记录
     */
    @POST("bill/get_bill_record")
    @Headers("sigUrl:bill/get_bill_record")
    Observable<BillRecordBean> billRecord(@Body Map<String, Object> map);

    /**
     * 确认收到钱货
     */
    @POST("bill/verify_bill")
    @Headers("sigUrl:bill/verify_bill")
    Observable<BaseBean> surePay(@Body CreatBillPostBean creatBillPostBean);

    /**
     * 生成应付单
     */
    @POST("bill/generate_payable_bill")
    @Headers("sigUrl:bill/generate_payable_bill")
    Observable<BaseBean> creatShouldPayBill(@Body CreatBillPostBean creatBillPostBean);

    /**
     * 生成应收单
     */
    @POST("bill/generate_receivable_bill")
    @Headers("sigUrl:bill/generate_receivable_bill")
    Observable<BaseBean> creatShouldReceiveBill(@Body CreatBillPostBean creatBillPostBean);

    /**
     * 生成打款单
     */
    @POST("bill/generate_pay_bill")
    @Headers("sigUrl:bill/generate_pay_bill")
    Observable<BaseBean> creatPayBill(@Body CreatBillPostBean creatBillPostBean);

    /**
     * 生成收款单
     */
    @POST("bill/generate_receipt_bill")
    @Headers("sigUrl:bill/generate_receipt_bill")
    Observable<BaseBean> creatReceiveBill(@Body CreatBillPostBean creatBillPostBean);

    /**
     * 线下收款
     */
    @POST("bill/recharge_bill")
    @Headers("sigUrl:bill/recharge_bill")
    Observable<O2oReceiveBean> o2oReceiveMoney(@Body CreatBillPostBean creatBillPostBean);

    /**
     * 云展示商品列表
     */
    @POST("shop/list")
    @Headers("sigUrl:shop/list")
    Observable<MaterialBean> yunDisplay(@Body YunDisplayPostBean yunDisplayPostBean);

    /**
     * 采购商城列表
     */
    @POST("shop/purchase_mall_list")
    @Headers("sigUrl:shop/purchase_mall_list")
    Observable<MaterialBean> buyDisPlay(@Body YunDisplayPostBean yunDisplayPostBean);

    /**
     * 钱包流水列表
     */
    @GET("wallet/log_list")
    @Headers({"sigUrl:wallet/log_list", "url_name:BAN_JI_URL"})
    Observable<BjBillListBean> getBillList(@QueryMap Map<String, Object> map);

    /**
     * Sends a GET to wallet/b_info with url_name set and parses the reply into NewWalletInfoBean.
     * It differs from getWalletList only by path (b_info versus info) and by model. Swapping the
     * two calls therefore hits the other endpoint and parses the reply into the other type.
     */
    @GET("wallet/b_info")
    @Headers({"sigUrl:wallet/b_info", "url_name:BAN_JI_URL"})
    Observable<NewWalletInfoBean> getBJWalletInfo();

    /**
     * Returns WalletInfoBean from wallet/info. Despite the List in its name, it takes no paging or
     * filter arguments; the query-map call to wallet/log_list is getBillList.
     */
    @GET("wallet/info")
    @Headers({"sigUrl:wallet/info", "url_name:BAN_JI_URL"})
    Observable<WalletInfoBean> getWalletList();

    /**
     * Fetches one wallet/log entry, passing wallet_detail_id as a query parameter. A null id is
     * dropped from the URL rather than rejected, so the request still goes out, just without that
     * parameter. postWalletOption posts to this same path. billDetails reads a different path,
     * wallet/wallet_bill_detail, without url_name and with an extra type parameter.
     */
    @GET("wallet/log")
    @Headers({"sigUrl:wallet/log", "url_name:BAN_JI_URL"})
    Observable<BjBillDetailsBean> getBillDetails(@Query("wallet_detail_id") String wallet_detail_id);

    /**
     * 得到店铺信息
     */
    @GET("store/info")
    @Headers({"sigUrl:store/info", "url_name:BAN_JI_URL"})
    Observable<ShopDetailsBean> getShopDetails(@Query("store_id") String store_id, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * 获取店铺优惠券列表
     */
    @GET("coupon/store_coupon")
    @Headers({"sigUrl:coupon/store_coupon", "url_name:BAN_JI_URL"})
    Observable<CouponBean> getShopCoupon(@Query("store_id") String store_id, @Query("goods_id") String goods_id, @Query("page") int page, @Query("pagesize") int pagesize, @Query("show_type") int show_type);

    /**
     * 会话 获取店铺详细信息
     */
    @GET("store/im_info")
    @Headers({"sigUrl:store/im_info", "url_name:BAN_JI_URL"})
    Observable<ChatStoreDetailsBean> getStoreImInfo(@Query("im_user_id") String im_user_id, @Query("customer_im_user_id") String customer_im_user_id);

    /**
     * 商城商品列表
     */
    @GET("goods/list_mall")
    @Headers({"sigUrl:goods/list_mall", "url_name:BAN_JI_URL"})
    Observable<GoodsListBean> getGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 钱包支付
     */
    @POST("wallet/log")
    @Headers({"sigUrl:wallet/log", "url_name:BAN_JI_URL"})
    Observable<BjOrderPayBean> postWalletOption(@Body WalletOptionPostBean walletOptionPostBean);

    //-----------------------------------客商管理模块-----------------------------

    @GET("customer/list")
    @Headers("sigUrl:customer/list")
    Observable<CustomerListModel> getCustomerList(@Query("page") String page, @Query("size") String size, @Query("search") String search);

    /**
     * 客户
     */
    @GET("customer/list")
    @Headers("sigUrl:customer/list")
    Observable<NewCusManagerBean> cusList(@QueryMap Map<String, Object> map);

    /**
     * 客户公海
     */
    @POST("customer/list_customer_pool")
    @Headers("sigUrl:customer/list_customer_pool")
    Observable<CusSeaBean> cusSeaList(@Body CusSeaPostBean cusSeaPostBean);

    /**
     * 转移客户
     */
    @POST("customer/transfer_customer")
    @Headers("sigUrl:customer/transfer_customer")
    Observable<BaseBean> transCus(@Body TransCusPostBean transCusPostBean);

    /**
     * 删除 客户公海
     */
    @POST("customer/delete")
    @Headers("sigUrl:customer/delete")
    Observable<BaseBean> deleteCus(@Body CusPostBean cusPostBean);

    /**
     * 共享客户处理
     */
    @POST("customer/decision_customer")
    @Headers("sigUrl:customer/decision_customer")
    Observable<BaseBean> shareCusOption(@Body TransCusPostBean transCusPostBean);

    /**
     * 客户操作记录
     */
    @GET("customer/log_list")
    @Headers("sigUrl:customer/log_list")
    Observable<OptionRecordBean> cusOptionRecord(@QueryMap Map<String, Object> map);

    /**
     * 转移 记录 公海
     */
    @POST("customer/list_transfer_log")
    @Headers("sigUrl:customer/list_transfer_log")
    Observable<TransRecordBean> transRecords(@Body CusSeaPostBean cusSeaPostBean);

    /**
     * 共享 客户公海
     */
    @POST("customer/list_customer_share")
    @Headers("sigUrl:customer/list_customer_share")
    Observable<ShareCusBean> shareCusList(@Body CusSeaPostBean cusSeaPostBean);

    /**
     * 客户详情
     */
    @POST("customer/details")
    @Headers("sigUrl:customer/details")
    Observable<CusDetailsBean> cusDetails(@Body ComCusPostBean comCusPostBean);

    /**
     * 删除客户地址
     */
    @POST("customer/delete_address")
    @Headers("sigUrl:customer/delete_address")
    Observable<BaseBean> cusAddressDelete(@Body ComCusPostBean comCusPostBean);

    /**
     * 设置客户默认地址
     */
    @POST("customer/default_address")
    @Headers("sigUrl:customer/default_address")
    Observable<BaseBean> cusDefaultAddress(@Body ComCusPostBean comCusPostBean);

    /**
     * 添加 客户公海 地址列表
     */
    @POST("customer/address_list")
    @Headers("sigUrl:customer/address_list")
    Observable<AddressSelectBean> cusAddressList(@Body ComCusPostBean comCusPostBean);

    /**
     * 客户跟进记录
     */
    @GET("customer/record_list")
    @Headers("sigUrl:customer/record_list")
    Observable<FllowRecordBean> cusFllowRecord(@QueryMap Map<String, Object> strMap);

    /**
     * 客户认领
     */
    @POST("customer/garb_customer")
    @Headers("sigUrl:customer/garb_customer")
    Observable<BaseBean> robCus(@Body Map<String, Object> map);

    /**
     * 添加客户地址
     */
    @POST("customer/add_address")
    @Headers("sigUrl:customer/add_address")
    Observable<BaseBean> addCusAddress(@Body AddAdressPostBean addAdressPostBean);

    /**
     * 添加公海客户
     */
    @POST("customer/add_new_customer")
    @Headers("sigUrl:customer/add_new_customer")
    Observable<BaseBean> addSeaCustomerData(@Body AddCusPostBean addCusPostBean);

    /**
     * 添加跟进记录
     */
    @POST("customer/add_record")
    @Headers("sigUrl:customer/add_record")
    Observable<BaseBean> addFllowRcord(@Body AddCusFllowRecordPostBean addCusFllowRecordPostBean);

    /**
     * 部门成员列表
     */
    @POST("department/get_depart_member_list")
    @Headers("sigUrl:department/get_depart_member_list")
    Observable<SelectStaffBean> selectStaff(@Body CusStaffPostBean cusStaffPostBean);

    /**
     * 分配客户
     */
    @Headers("sigUrl:customer/assign_customer")
    @POST("customer/assign_customer")
    Observable<BaseBean> distributeCus(@Body DistributePostBean distributePostBean);

    /**
     * 客户类型列表
     */
    @Headers("sigUrl:unit/list_type")
    @POST("unit/list_type")
    Observable<CusTypeListBean> addCusTypeList(@Body CusTypePostBean cusTypePostBean);

    /**
     * 客户 详情
     */
    @POST("customer/details")
    @Headers("sigUrl:customer/details")
    Observable<CustomerDetailsBean> getCustomerDetails(@Body Map<String, String> map);

    /**
     * 发起协助
     */
    @POST("customer/assist")
    @Headers("sigUrl:customer/assist")
    Observable<BaseBean> postAssistSend(@Body AssistSendBean assistSendBean);

    /**
     * 完成协助
     */
    @PUT("customer/assist")
    @Headers("sigUrl:customer/assist")
    Observable<BaseBean> putAssistFinish(@Body AssistFinishBean assistFinishBean);

    //-----------------------------------线索模块-----------------------------

    /**
     * 线索列表
     */
    @POST("customer/clue_list")
    @Headers("sigUrl:customer/clue_list")
    Observable<CluePoolListBean> getClueList(@Body Map<String, Object> map);

    /**
     * 线索详情
     */
    @GET("customer/clue")
    @Headers("sigUrl:customer/clue")
    Observable<CluePoolDetailsBean> getClueDetails(@Query("clue_id") String clue_id);

    /**
     * 添加线索
     */
    @POST("customer/clue")
    @Headers("sigUrl:customer/clue")
    Observable<BaseBean> postAddClue(@Body Map<String, Object> map);

    /**
     * 修改线索
     */
    @PUT("customer/clue")
    @Headers("sigUrl:customer/clue")
    Observable<BaseBean> putAddClue(@Body Map<String, Object> map);

    /**
     * 线索分配
     */
    @POST("customer/clue_distribution")
    @Headers("sigUrl:customer/clue_distribution")
    Observable<BaseBean> postClueDistribution(@Body Map<String, Object> map);

    /**
     * 线索派发
     */
    @POST("customer/clue_dispatch")
    @Headers("sigUrl:customer/clue_dispatch")
    Observable<BaseBean> postDispatch(@Body Map<String, Object> map);

    /**
     * 线索指派成员列表
     */
    @POST("department/get_depart_member_list")
    @Headers("sigUrl:department/get_depart_member_list")
    Observable<PartnerChooseBean> getClueAssignList(@Body Map<String, Object> map);

    /**
     * 线索合作伙伴列表
     */
    @GET("customer/clue_partner_list")
    @Headers("sigUrl:customer/clue_partner_list")
    Observable<PartnerChooseBean> getCluePartnerList(@QueryMap Map<String, Object> map);

    /**
     * 线索服务列表
     */
    @GET("customer/clue_service")
    @Headers("sigUrl:customer/clue_service")
    Observable<ClueAllocationBean> getClueServiceList(@QueryMap Map<String, Object> map);


    /**
     * 添加通讯录
     */
    @POST("address/add")
    @Headers("sigUrl:address/add")
    Observable<BaseBean> addAddressBookData(@Body Map<String, String> map);

    /**
     * Builds exactly the same request as addAddressBookData: a POST to address/add with the same
     * sigUrl header, a string map body and a BaseBean reply. Only the method name differs, so the
     * keys the caller puts in the map alone decide what is sent.
     */
    @POST("address/add")
    @Headers("sigUrl:address/add")
    Observable<BaseBean> upDataOrder(@Body Map<String, String> map);

    /**
     * 默认地址
     */
    @GET("address/default_list")
    @Headers("sigUrl:address/default_list")
    Observable<BaseBean> defaultAddress();

    /**
     * 添加客户
     */
    @POST("customer/operate_customer")
    @Headers("sigUrl:customer/operate_customer")
    Observable<BaseBean> addCustomerData(@Body AddCusPostBean addCusPostBean);

    /**
     * 修改客户
     */
    @PUT("customer/operate_customer")
    @Headers("sigUrl:customer/operate_customer")
    Observable<BaseBean> putCustomerData(@Body AddCusPostBean addCusPostBean);

    /**
     * 供应商列表
     */
    @Headers({"sigUrl:store/bg_list", "url_name:BAN_JI_URL"})
    @POST("store/bg_list")
    Observable<SupplierListBean> getSupplierList(@Query("bj_b_user_id") String bj_b_user_id);

    /**
     * 客户协助记录
     */
    @GET("customer/assist_log")
    @Headers("sigUrl:customer/assist_log")
    Observable<AssistCustomerBean> getCustomerAssist(@QueryMap Map<String, Object> map);

    /**
     * 客户最新操作记录记录
     */
    @GET("customer/log_list")
    @Headers("sigUrl:customer/log_list")
    Observable<OperationRecordBean> getCustomerOperationRecord(@QueryMap Map<String, Object> map);

    /**
     * 客户订单记录
     */
    @GET("customer/order")
    @Headers("sigUrl:customer/order")
    Observable<OrderCustomerBean> getCustomerOrder(@QueryMap Map<String, Object> map);

    /**
     * 客户列表
     */
    @GET("customer/list")
    @Headers({"sigUrl:customer/list", "url_name:BAN_JI_URL"})
    Observable<CustomerManagerBean> getBjCustomerList(@QueryMap Map<String, Object> map);

    /**
     * 客户操作记录
     */
    @GET("customer/log_list")
    @Headers({"sigUrl:customer/log_list", "url_name:BAN_JI_URL"})
    Observable<AllTraceBean> getCustomerTrace(@Query("customer_type") int customer_type, @Query("customer_id") String customer_id,
                                              @Query("page") int page, @Query("pagesize") int pagesize, @Query("store_id") String store_id);

    /**
     * 添加地址
     */
    @POST("address/address")
    @Headers("sigUrl:address/address")
    Observable<BaseBean> addMyReceiveAddress(@Body BuyAddAddressPostBean buyAddAddressPostBean);

    /**
     * 获取我的地址列表
     */
    @GET("address/my_address_list")
    @Headers("sigUrl:address/my_address_list")
    Observable<BuyAddressSelectBean> myReceiveAddressList();

    /**
     * 编辑地址
     */
    @POST("address/exiting_address")
    @Headers("sigUrl:address/exiting_address")
    Observable<BaseBean> editDeleteDefalutAddress(@Body BuyAddAddressPostBean buyAddAddressPostBean);

    /**
     * 通讯录列表
     */
    @GET("address/list")
    @Headers("sigUrl:address/list")
    Observable<AddressBookListModel> getAddressBookList(@Query("page") String page, @Query("size") String size, @Query("search") String search, @Query("type") int type);

    /**
     * 我的消息
     */
    @GET("message/index_message_center")
    @Headers("sigUrl:message/index_message_center")
    Observable<MsgCenterModel> getMessageCenter();

    /**
     * 系统消息
     */
    @GET("message/sys_list")
    @Headers("sigUrl:message/sys_list")
    Observable<MsgDetailsModel> getMessageSystem();

    /**
     * 修改消息
     */
    @POST("message/update_message_statue")
    @Headers("sigUrl:message/update_message_statue")
    Observable<BaseBean> postMessageUpdate(@Body Map<String, String> map);

    /**
     * 修改个人信息
     */
    @POST("personal/set_personal_info")
    @Headers("sigUrl:personal/set_personal_info")
    Observable<MyInfoSuccessBean> postPersonInfo(@Body Map<String, String> map);

    /**
     * 订单消息
     */
    @POST(" message/order_list")
    @Headers("sigUrl: message/order_list")
    Observable<OrderMsgBean> getMessageOrder(@Body Map<String, String> map);
}
