/*
 * Gives each backend endpoint on the inherited baseApi one void method, all built on the same
 * RxJava chain. The method takes request data as a bean, a map or plain values. It calls the
 * matching baseApi method, applies compose with a new BaseTransformer typed to the response bean,
 * and subscribes a new DefultDisposableObserver that holds the inherited viewable and the caller's
 * ResultListener. No method returns anything, so results reach the caller only through the
 * listener. The only shared state is the baseApi and viewable inherited from BaseService. A few
 * methods add fixed string literals to the call, and ten of them first turn their bean into a map
 * with CommonUtils.entityToMap.
 */
package com.tallafen.banmacang.common;

import com.tallafen.banmacang.base.Viewable;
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
import com.tallafen.banmacang.bean.BrandPostBean;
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
import com.tallafen.banmacang.bean.CusWithSortPostBean;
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
import com.tallafen.banmacang.bean.SaleOrderPostBean;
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
import com.tallafen.banmacang.netService.BaseService;
import com.tallafen.banmacang.netService.BaseTransformer;
import com.tallafen.banmacang.netService.ResultListener;
import com.tallafen.banmacang.utils.CommonUtils;

import java.util.List;
import java.util.Map;

/**
 * The class declares no fields of its own and works only through the baseApi and viewable
 * inherited from BaseService. Each call builds its own transformer and observer, so one instance
 * can issue any number of requests, and no request shares chain objects with another.
 */
public class MainService extends BaseService {
    /**
     * The constructor only forwards its Viewable to BaseService. Every observer created below is
     * given the inherited viewable field, so every request made through this instance reports to
     * that same Viewable.
     */
    public MainService(Viewable viewable) {
        super(viewable);
    }

    /**
     * Sends the MaterialListPostBean unchanged to baseApi.getMatrialList; note the spelling of the
     * target. The listener gets a MaterialBean, the same result type as yunDisplay and buyDisPlay,
     * so one listener type can serve all three.
     */
    public void getMaterialList(MaterialListPostBean postBean, ResultListener<MaterialBean> listener) {
        // This is the shape every method below repeats. The baseApi call yields an Observable,
        // compose applies a fresh BaseTransformer for the result bean, and subscribe attaches a
        // fresh observer carrying viewable and the listener. The bean type is written three times,
        // in the transformer, the observer and the listener, so changing the result type means
        // changing all three together.
        baseApi.getMatrialList(postBean)
                .compose(new BaseTransformer<MaterialBean>())
                .subscribe(new DefultDisposableObserver<MaterialBean>(viewable, listener));
    }

    /**
     * Passes the string query map straight to baseApi.getGoodsDetails and delivers a
     * MaterialDetailsBean. That is a different type from the NewGoodsDetailsBean that
     * goodsManagerDetails delivers for a goods id.
     */
    public void getGooDsDetails(Map<String, String> param, ResultListener<MaterialDetailsBean> listener) {
        baseApi.getGoodsDetails(param)
                .compose(new BaseTransformer<MaterialDetailsBean>())
                .subscribe(new DefultDisposableObserver<MaterialDetailsBean>(viewable, listener));
    }

    /**
     * Places four fixed literals ahead of the caller's loginName and password. Among the three
     * login calls only the second literal differs: "100" here, "101" in postQuickLogin and "102"
     * in postWXLogin. The same version literal also appears in postWXLogin, getImageCode,
     * postQuickLogin and postReSetPassWord, so changing it means editing all five calls.
     */
    public void postUserLogin(String loginName,String password,ResultListener<UserDataModel> listener){
        // Arguments are matched by position only, and all six are Strings. Swapping loginName and
        // password, or any two literals, would still compile but would send the wrong fields.
        baseApi.postUserLogin("APP","100",
                "ANDROID","V0.6.4",loginName,password)
                .compose(new BaseTransformer<UserDataModel>()).subscribe(new DefultDisposableObserver<UserDataModel>(viewable,listener));
    }

    /**
     * Sends the caller's code behind the same fixed prefix as postUserLogin, except for the "102"
     * second literal. The listener gets the same UserDataModel as the other logins and changeRole.
     */
    public void postWXLogin(String code,ResultListener<UserDataModel> listener){
        baseApi.postWXLogin("APP","102",
                "ANDROID","V0.6.4",code)
                .compose(new BaseTransformer<UserDataModel>()).subscribe(new DefultDisposableObserver<UserDataModel>(viewable,listener));
    }

    /**
     * pageNum, pageSize and keyword all travel as Strings in that order, so the caller must turn
     * paging numbers into text first. The keyword is forwarded unchanged, whether empty or not.
     */
    public void getCustomerList(String pageNum,String pageSize,String keyword,ResultListener<CustomerListModel> listener){
        baseApi.getCustomerList(pageNum,pageSize,keyword)
                .compose(new BaseTransformer<CustomerListModel>()).subscribe(new DefultDisposableObserver<CustomerListModel>(viewable,listener));
    }


    //保存客户
    public void addCustomerData(AddCusPostBean bean,ResultListener<BaseBean > listener){
        // Posts the whole AddCusPostBean. The listener receives a plain BaseBean with no typed
        // payload, so a caller that needs the new record's data must fetch it separately.
        baseApi.addCustomerData(bean)
                .compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable,listener));
    }

    //保存至公海
    public void addSeaCustomerData(AddCusPostBean bean,ResultListener<BaseBean > listener){
        // Takes the same AddCusPostBean as addCustomerData but targets baseApi.addSeaCustomerData
        // instead. The one bean class therefore has to fit both endpoints, and a field added for
        // one is sent to the other as well.
        baseApi.addSeaCustomerData(bean)
                .compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable,listener));
    }

    //编辑客户
    public void putCustomerData(AddCusPostBean bean,ResultListener<BaseBean > listener){
        // Edits reuse AddCusPostBean too. The three customer-save methods differ only in which
        // baseApi method they call, so the caller chooses create, sea-save or edit by choosing the
        // method.
        baseApi.putCustomerData(bean)
                .compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable,listener));
    }

    //getCustomerDetails
    public void getCustomerDetails(Map<String,String> map,ResultListener<CustomerDetailsBean> listener){
        // Takes a raw string map, so nothing here checks key names or required entries. The caller
        // must build exactly the keys baseApi.getCustomerDetails expects, and the result arrives
        // as CustomerDetailsBean.
        baseApi.getCustomerDetails(map)
                .compose(new BaseTransformer<CustomerDetailsBean>()).subscribe(new DefultDisposableObserver<CustomerDetailsBean>(viewable,listener));
    }


    /**
     * Posts an AddGoodsBean and reports a CarNumBean rather than a bare BaseBean, so the caller
     * gets typed data back after adding goods. carNumUpData, by contrast, takes a CarNumPostBean
     * and returns only a BaseBean.
     */
    public void addGoods(AddGoodsBean bean,ResultListener<CarNumBean> listener){
        baseApi.addGoods(bean)
                .compose(new BaseTransformer<CarNumBean>()).subscribe(new DefultDisposableObserver<CarNumBean>(viewable,listener));
    }


    /**
     * Unlike most list calls here, page is an int while keyWorld, level and orderType are Strings.
     * All four are passed positionally in exactly this order, which must match
     * baseApi.getAddressBookList.
     */
    public void getAddressBookList(String keyWorld, String level, String orderType, int page, ResultListener<AddressBookListModel> listener) {
        baseApi.getAddressBookList(keyWorld, level, orderType, page).compose(new BaseTransformer<AddressBookListModel>()).subscribe(new DefultDisposableObserver<AddressBookListModel>(viewable, listener));
    }

    /**
     * Form values go as a String map. The listener only learns the outcome through a BaseBean.
     */
    public void addAddressBookData(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.addAddressBookData(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Only the int page number is sent. No page size or filter can be set here, so any sizing is
     * decided by baseApi.carList and the server.
     */
    public void carList(int pageNum, ResultListener<ShopCarBean> listener) {
        baseApi.carList(pageNum).compose(new BaseTransformer<ShopCarBean>()).subscribe(new DefultDisposableObserver<ShopCarBean>(viewable, listener));
    }

    /**
     * Filters travel as a String map and results come back as OrderBean. That is a separate type
     * from the OrderListBean delivered by getOrderData and getCommissionOrder.
     */
    public void orderList(Map<String, String> map, ResultListener<OrderBean> listener) {
        baseApi.orderList(map).compose(new BaseTransformer<OrderBean>()).subscribe(new DefultDisposableObserver<OrderBean>(viewable, listener));
    }

    /**
     * Takes no request data, so every call sends an identical request. The only variation is
     * whatever the server returns as HomeBanerBean.
     */
    public void homeBanner(ResultListener<HomeBanerBean> listener) {
        baseApi.homeBanner().compose(new BaseTransformer<HomeBanerBean>()).subscribe(new DefultDisposableObserver<HomeBanerBean>(viewable, listener));
    }

    /**
     * Parameterless like homeBanner. Its HomeDataBean result type is shared with
     * getStatisticsBJData, so one handler can parse both.
     */
    public void homeData(ResultListener<HomeDataBean> listener) {
        baseApi.homeData().compose(new BaseTransformer<HomeDataBean>()).subscribe(new DefultDisposableObserver<HomeDataBean>(viewable, listener));
    }

    /**
     * The int pageNum is the only input and is passed through unchanged.
     */
    public void homeAPP(int pageNum, ResultListener<HomeAppBean> listener) {
        baseApi.homeAPP(pageNum).compose(new BaseTransformer<HomeAppBean>()).subscribe(new DefultDisposableObserver<HomeAppBean>(viewable, listener));
    }

    /**
     * Passes the String map to baseApi.projectList. The result is a ProjectBean, distinct from the
     * ProjMagerBean list that projMangerList returns.
     */
    public void projectList(Map<String, String> map, ResultListener<ProjectBean> listener) {
        baseApi.projectList(map).compose(new BaseTransformer<ProjectBean>()).subscribe(new DefultDisposableObserver<ProjectBean>(viewable, listener));
    }

    /**
     * Has no parameters. The MsgCenterModel is delivered to the listener as the only output.
     */
    public void getMessageCenter(ResultListener<MsgCenterModel> listener) {
        baseApi.getMessageCenter().compose(new BaseTransformer<MsgCenterModel>()).subscribe(new DefultDisposableObserver<MsgCenterModel>(viewable, listener));
    }

    /**
     * Posts a SubcribeBuyPostBean, whose class name differs from the method name. Only a BaseBean
     * comes back.
     */
    public void orderImport(SubcribeBuyPostBean bean, ResultListener<BaseBean> listener) {
        baseApi.orderImport(bean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Filters go as a String map. The result type is OrderMsgBean.
     */
    public void getMessageOrder(Map<String, String> map, ResultListener<OrderMsgBean> listener) {
        baseApi.getMessageOrder(map).compose(new BaseTransformer<OrderMsgBean>()).subscribe(new DefultDisposableObserver<OrderMsgBean>(viewable, listener));
    }

    /**
     * Parameterless, and returns MsgDetailsModel rather than the MsgCenterModel of
     * getMessageCenter.
     */
    public void getMessageSystem(ResultListener<MsgDetailsModel> listener) {
        baseApi.getMessageSystem().compose(new BaseTransformer<MsgDetailsModel>()).subscribe(new DefultDisposableObserver<MsgDetailsModel>(viewable, listener));
    }

    /**
     * Sends the CarNumPostBean unchanged. The listener gets only a BaseBean, with no updated data.
     */
    public void carNumUpData(CarNumPostBean carNumPostBean, ResultListener<BaseBean> listener) {
        baseApi.carNumUpData(carNumPostBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends three fixed literals and no user input. They are the first, third and fourth literals
     * of the login calls; the second one is left out.
     */
    public void getImageCode(ResultListener<ImageCodeModel> listener) {
        baseApi.getImageCode("APP", "ANDROID", "V0.6.4").compose(new BaseTransformer<ImageCodeModel>()).subscribe(new DefultDisposableObserver<ImageCodeModel>(viewable, listener));
    }

    /**
     * The String map is forwarded unchanged, and a ProjectDetailsBean is delivered. projDetail
     * covers similar ground with explicit String arguments and a ProjectDetailModel result.
     */
    public void projectDetails(Map<String, String> map, ResultListener<ProjectDetailsBean> listener) {
        baseApi.projectDetails(map).compose(new BaseTransformer<ProjectDetailsBean>()).subscribe(new DefultDisposableObserver<ProjectDetailsBean>(viewable, listener));
    }

    /**
     * Forwards the map as given. The listener receives only a BaseBean.
     */
    public void postMessageUpdate(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.postMessageUpdate(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Adds only the fixed first literal, then phone, smsType, imageCodeKey and imageCode in that
     * order. All are Strings, so a swapped pair compiles silently and sends the wrong fields.
     */
    public void getSmsCode(String phone, String smsType, String imageCodeKey, String imageCode, ResultListener<BaseBean> listener) {
        baseApi.getSmsCode("APP", phone, smsType, imageCodeKey, imageCode).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Uses the login prefix with "101" as its second literal, then phone and smsCode. The result
     * is a UserDataModel like the other login calls.
     */
    public void postQuickLogin(String phone, String smsCode, ResultListener<UserDataModel> listener) {
        baseApi.postQuickLogin("APP", "101", "ANDROID", "V0.6.4", phone, smsCode).compose(new BaseTransformer<UserDataModel>()).subscribe(new DefultDisposableObserver<UserDataModel>(viewable, listener));
    }

    /**
     * Forwards the String map. Only a BaseBean comes back, so the caller must reload any order
     * view itself.
     */
    public void orderUpStatus(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.orderUpStatus(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * The parameter is named mapData but is an AksGoodsPostBean, the same bean type that
     * upDateOrderCheckStatus sends to a different endpoint.
     */
    public void orderGoodsAsk(AksGoodsPostBean mapData, ResultListener<BaseBean> listener) {
        baseApi.orderGoodsAsk(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Unlike most map-based updates, this one returns a typed MyInfoSuccessBean rather than a
     * plain BaseBean.
     */
    public void postPersonInfo(Map<String, String> mapData, ResultListener<MyInfoSuccessBean> listener) {
        baseApi.postPersonInfo(mapData).compose(new BaseTransformer<MyInfoSuccessBean>()).subscribe(new DefultDisposableObserver<MyInfoSuccessBean>(viewable, listener));
    }

    /**
     * The map values are lists of Strings, so one key can carry several values in a single
     * request. The actual target is baseApi.deleteCar.
     */
    public void deleteCarGoods(Map<String, List<String>> mapData, ResultListener<BaseBean> listener) {
        baseApi.deleteCar(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * One of the few early methods that take Map<String, Object>, so values need not be Strings.
     * The map is passed through unchanged.
     */
    public void orderDetails(Map<String, Object> mapData, ResultListener<OrderDetailsBean> listener) {
        baseApi.orderDetails(mapData).compose(new BaseTransformer<OrderDetailsBean>()).subscribe(new DefultDisposableObserver<OrderDetailsBean>(viewable, listener));
    }

    /**
     * The String map is forwarded unchanged. The result is a SortCateBean.
     */
    public void sortCate(Map<String, String> mapData, ResultListener<SortCateBean> listener) {
        baseApi.sortCate(mapData).compose(new BaseTransformer<SortCateBean>()).subscribe(new DefultDisposableObserver<SortCateBean>(viewable, listener));
    }

    /**
     * Passes the map unchanged. The listener gets only a BaseBean.
     */
    public void postModifyPhone(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.postModifyPhone(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Runs the BrandPostBean through CommonUtils.entityToMap first, so baseApi.brandList receives
     * a map, not the bean. Which fields are sent depends on that helper, not on this method.
     */
    public void brandList(BrandPostBean postBean, ResultListener<BrandBean> listener) {
        baseApi.brandList(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<BrandBean>()).subscribe(new DefultDisposableObserver<BrandBean>(viewable, listener));
    }

    /**
     * Puts three fixed literals before the caller's map, the same three that getImageCode uses.
     * The map is appended last.
     */
    public void postReSetPassWord(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.postReSetPassWord("APP", "ANDROID", "V0.6.4", mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * The String map is forwarded unchanged. A BaseBean is the only result.
     */
    public void upDataManager(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.upDataManager(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Same map-in, BaseBean-out shape as upDataManager, but it calls baseApi.appAppManager.
     */
    public void appAppManager(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.appAppManager(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Unlike postReSetPassWord, no fixed literals are added. Only the caller's map is sent.
     */
    public void postChangePassWord(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.postChangePassWord(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends a String map and receives a MaterialListBean. This is separate from the bean-driven
     * getMaterialList, which yields a MaterialBean.
     */
    public void materialList(Map<String, String> mapData, ResultListener<MaterialListBean> listener) {
        baseApi.materialList(mapData).compose(new BaseTransformer<MaterialListBean>()).subscribe(new DefultDisposableObserver<MaterialListBean>(viewable, listener));
    }

    /**
     * Forwards the map. The listener receives a ProjectDetailsImgBean.
     */
    public void projectImgList(Map<String, String> mapData, ResultListener<ProjectDetailsImgBean> listener) {
        baseApi.projectImgList(mapData).compose(new BaseTransformer<ProjectDetailsImgBean>()).subscribe(new DefultDisposableObserver<ProjectDetailsImgBean>(viewable, listener));
    }

    /**
     * Posts the GetPricePostBean unchanged and returns a typed GoodsPriceBean.
     */
    public void getGoodsPrice(GetPricePostBean postBean, ResultListener<GoodsPriceBean> listener) {
        baseApi.getGoodsPrice(postBean).compose(new BaseTransformer<GoodsPriceBean>()).subscribe(new DefultDisposableObserver<GoodsPriceBean>(viewable, listener));
    }

    /**
     * Here appType and currentVersion come from the caller, unlike the login calls, which
     * hard-code their own version literal.
     */
    public void getAppUpData(String appType, String currentVersion, ResultListener<AppUpDataBean> listener) {
        baseApi.getAppUpData(appType, currentVersion).compose(new BaseTransformer<AppUpDataBean>()).subscribe(new DefultDisposableObserver<AppUpDataBean>(viewable, listener));
    }

    /**
     * Forwards the String map. The result type is NewCheckBean.
     */
    public void askCheckList(Map<String, String> mapData, ResultListener<NewCheckBean> listener) {
        baseApi.askCheckList(mapData).compose(new BaseTransformer<NewCheckBean>()).subscribe(new DefultDisposableObserver<NewCheckBean>(viewable, listener));
    }

    /**
     * Sends the map. The listener receives a MaterialTabBean.
     */
    public void materialTab(Map<String, String> mapData, ResultListener<MaterialTabBean> listener) {
        baseApi.materialTab(mapData).compose(new BaseTransformer<MaterialTabBean>()).subscribe(new DefultDisposableObserver<MaterialTabBean>(viewable, listener));
    }

    /**
     * Posts a ProjSortPostBean but receives a ThirdSortBean. The request and response types differ
     * in name, so check both when changing either.
     */
    public void projectSort(ProjSortPostBean postBean, ResultListener<ThirdSortBean> listener) {
        baseApi.projectSort(postBean).compose(new BaseTransformer<ThirdSortBean>()).subscribe(new DefultDisposableObserver<ThirdSortBean>(viewable, listener));

    }

    /**
     * Sends an OrderGoodsPostBean. The same bean type also drives orderDeleteGoods and
     * upDateOrderGoods, so the endpoint alone decides add, delete or update.
     */
    public void orderAddGoods(OrderGoodsPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.orderAddGoods(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Reuses OrderGoodsPostBean, as orderAddGoods does. Only a BaseBean comes back.
     */
    public void orderDeleteGoods(OrderGoodsPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.orderDeleteGoods(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends the AksGoodsPostBean type also used by orderGoodsAsk, but to
     * baseApi.upDateOrderCheckStatus.
     */
    public void upDateOrderCheckStatus(AksGoodsPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.upDateOrderCheckStatus(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * This is the third OrderGoodsPostBean endpoint. It returns a BaseBean, like its add and
     * delete siblings.
     */
    public void upDateOrderGoods(OrderGoodsPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.upDateOrderGoods(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Goods collection calls baseApi.addGoodsCollect, so the method name and the target name
     * differ in word order.
     */
    public void addCollectGoods(CollectPostbean postbean, ResultListener<BaseBean> listener) {
        baseApi.addGoodsCollect(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Shares CollectPostbean with addCollectGoods, collectCancel and collectStatus. This one calls
     * baseApi.addProjectCollect.
     */
    public void addCollectProject(CollectPostbean postbean, ResultListener<BaseBean> listener) {
        baseApi.addProjectCollect(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a String map and yields CollectProjectBean. The goods list counterpart is
     * collectGoodsList.
     */
    public void collectProjectList(Map<String, String> mapData, ResultListener<CollectProjectBean> listener) {
        baseApi.collectProjectList(mapData).compose(new BaseTransformer<CollectProjectBean>()).subscribe(new DefultDisposableObserver<CollectProjectBean>(viewable, listener));
    }

    /**
     * Same map input as collectProjectList, but it yields CollectGoodsBean.
     */
    public void collectGoodsList(Map<String, String> mapData, ResultListener<CollectGoodsBean> listener) {
        baseApi.collectGoodsList(mapData).compose(new BaseTransformer<CollectGoodsBean>()).subscribe(new DefultDisposableObserver<CollectGoodsBean>(viewable, listener));
    }

    /**
     * Cancellation also takes a CollectPostbean, so the same bean can be reused for add, cancel
     * and status.
     */
    public void collectCancel(CollectPostbean postbean, ResultListener<BaseBean> listener) {
        baseApi.collectCancel(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Unlike the other CollectPostbean calls, this one returns a typed CollectStatusBean instead
     * of a BaseBean.
     */
    public void collectStatus(CollectPostbean postbean, ResultListener<CollectStatusBean> listener) {
        baseApi.collectStatus(postbean).compose(new BaseTransformer<CollectStatusBean>()).subscribe(new DefultDisposableObserver<CollectStatusBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers NewCityBeanModel, which is the result type here.
     */
    public void getAddressData(ResultListener<NewCityBeanModel> listener) {
        baseApi.getAddressData().compose(new BaseTransformer<NewCityBeanModel>()).subscribe(new DefultDisposableObserver<NewCityBeanModel>(viewable, listener));
    }

    /**
     * Also parameterless, and returns a RegionChooseBean rather than the NewCityBeanModel of
     * getAddressData.
     */
    public void getRegionData(ResultListener<RegionChooseBean> listener) {
        baseApi.getRegionData().compose(new BaseTransformer<RegionChooseBean>()).subscribe(new DefultDisposableObserver<RegionChooseBean>(viewable, listener));
    }

    /**
     * Sends the CusPostBean itself. cusOptionRecord and cusFllowRecord take the same type but
     * convert it to a map first.
     */
    public void deleteCus(CusPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.deleteCus(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Converts the CusWithSortPostBean with CommonUtils.entityToMap before calling
     * baseApi.cusList. getAssociatePoolData calls the same baseApi method with a ready-made map.
     */
    public void cusList(CusWithSortPostBean postBean, ResultListener<NewCusManagerBean> listener) {
        baseApi.cusList(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<NewCusManagerBean>()).subscribe(new DefultDisposableObserver<NewCusManagerBean>(viewable, listener));

    }

    /**
     * Shares baseApi.cusList and the NewCusManagerBean result with cusList, but takes a
     * caller-built Map<String, Object> instead of a bean, so no conversion happens here.
     */
    public void getAssociatePoolData(Map<String,Object> mapData, ResultListener<NewCusManagerBean> listener) {
        baseApi.cusList(mapData).compose(new BaseTransformer<NewCusManagerBean>()).subscribe(new DefultDisposableObserver<NewCusManagerBean>(viewable, listener));

    }

    /**
     * Turns the CusPostBean into a map before the call, unlike deleteCus, which posts the bean as
     * is.
     */
    public void cusOptionRecord(CusPostBean postBean, ResultListener<OptionRecordBean> listener) {
        baseApi.cusOptionRecord(CommonUtils.entityToMap(postBean))
                .compose(new BaseTransformer<OptionRecordBean>())
                .subscribe(new DefultDisposableObserver<OptionRecordBean>(viewable, listener));

    }

    /**
     * Posts the ComCusPostBean directly. The same bean type drives the customer address list,
     * delete and default calls.
     */
    public void cusDetails(ComCusPostBean postBean, ResultListener<CusDetailsBean> listener) {
        baseApi.cusDetails(postBean).compose(new BaseTransformer<CusDetailsBean>()).subscribe(new DefultDisposableObserver<CusDetailsBean>(viewable, listener));
    }

    /**
     * Like cusOptionRecord, it converts a CusPostBean into a map before the call. This one
     * delivers a FllowRecordBean.
     */
    public void cusFllowRecord(CusPostBean postBean, ResultListener<FllowRecordBean> listener) {
        baseApi.cusFllowRecord(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<FllowRecordBean>()).subscribe(new DefultDisposableObserver<FllowRecordBean>(viewable, listener));
    }

    /**
     * The target is baseApi.addFllowRcord, spelled differently from this method's name. Only a
     * BaseBean comes back.
     */
    public void addFollowRecord(AddCusFllowRecordPostBean addCusFllowRecordPostBean, ResultListener<BaseBean> listener) {
        baseApi.addFllowRcord(addCusFllowRecordPostBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts the AddAdressPostBean unchanged. The listener gets a BaseBean.
     */
    public void addCusAddress(AddAdressPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.addCusAddress(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Like deleteCarGoods, the map values are String lists, so a key can carry several values. The
     * result is a CustomerFilterBean.
     */
    public void postCustomListType(Map<String, List<String>> mapData, ResultListener<CustomerFilterBean> listener) {
        baseApi.postCustomListType(mapData).compose(new BaseTransformer<CustomerFilterBean>()).subscribe(new DefultDisposableObserver<CustomerFilterBean>(viewable, listener));
    }

    /**
     * Adding a type returns a CusTypeListBean rather than a BaseBean, so the caller receives typed
     * data in reply.
     */
    public void addCusTypeList(CusTypePostBean postBean, ResultListener<CusTypeListBean> listener) {
        baseApi.addCusTypeList(postBean).compose(new BaseTransformer<CusTypeListBean>()).subscribe(new DefultDisposableObserver<CusTypeListBean>(viewable, listener));
    }

    /**
     * Calls baseApi.cusAddressList, spelled differently from this method's name. It delivers an
     * AddressSelectBean.
     */
    public void cusAddrssList(ComCusPostBean postBean, ResultListener<AddressSelectBean> listener) {
        baseApi.cusAddressList(postBean).compose(new BaseTransformer<AddressSelectBean>()).subscribe(new DefultDisposableObserver<AddressSelectBean>(viewable, listener));
    }

    /**
     * Reuses ComCusPostBean. The same bean selects the address to delete here and the default
     * address in cusDefaultAddress.
     */
    public void cusAddressDelete(ComCusPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.cusAddressDelete(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends a ComCusPostBean and gets back only a BaseBean.
     */
    public void cusDefaultAddress(ComCusPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.cusDefaultAddress(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts the RegisterBean. The listener gets only a BaseBean, with no further result data.
     */
    public void userRegister(RegisterBean postBean, ResultListener<BaseBean> listener) {
        baseApi.userRegister(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a single registerNo String. The RegisterProcess it delivers is the typed result.
     */
    public void registerProcess(String registerNo, ResultListener<RegisterProcess> listener) {
        baseApi.registerProcess(registerNo).compose(new BaseTransformer<RegisterProcess>()).subscribe(new DefultDisposableObserver<RegisterProcess>(viewable, listener));
    }

    /**
     * Parameterless. The result type is MyinviteBean.
     */
    public void myInvite(ResultListener<MyinviteBean> listener) {
        baseApi.myInvite().compose(new BaseTransformer<MyinviteBean>()).subscribe(new DefultDisposableObserver<MyinviteBean>(viewable, listener));
    }

    /**
     * Posts a CreatProjPostBean and receives a CreatProjBean, so the caller gets data back from
     * creation rather than a bare BaseBean.
     */
    public void postCreatProj(CreatProjPostBean postBean, ResultListener<CreatProjBean> listener) {
        baseApi.postCreatProj(postBean).compose(new BaseTransformer<CreatProjBean>()).subscribe(new DefultDisposableObserver<CreatProjBean>(viewable, listener));
    }

    /**
     * keyWorld, status and pageNum are all Strings passed positionally in this order.
     */
    public void projMangerList(String keyWorld, String status, String pageNum, ResultListener<ProjMagerBean> listener) {
        baseApi.projMangerList(keyWorld, status, pageNum).compose(new BaseTransformer<ProjMagerBean>()).subscribe(new DefultDisposableObserver<ProjMagerBean>(viewable, listener));
    }

    /**
     * projectId, type and status are three Strings whose order must match baseApi.projDetail;
     * swapping them still compiles.
     */
    public void projDetail(String projectId, String type, String status, ResultListener<ProjectDetailModel> listener) {
        baseApi.projDetail(projectId, type, status).compose(new BaseTransformer<ProjectDetailModel>()).subscribe(new DefultDisposableObserver<ProjectDetailModel>(viewable, listener));
    }

    /**
     * Like projMangerList, it sends three positional Strings, ending with pageNum.
     */
    public void workProj(String keyWorld, String order, String pageNum, ResultListener<WorkProjBean> listener) {
        baseApi.workProj(keyWorld, order, pageNum).compose(new BaseTransformer<WorkProjBean>()).subscribe(new DefultDisposableObserver<WorkProjBean>(viewable, listener));
    }

    /**
     * A single projectId selects the record. The result is a WorkProjDetailBean.
     */
    public void workProjDetail(String projectId, ResultListener<WorkProjDetailBean> listener) {
        baseApi.workProjDetail(projectId).compose(new BaseTransformer<WorkProjDetailBean>()).subscribe(new DefultDisposableObserver<WorkProjDetailBean>(viewable, listener));
    }

    /**
     * Posts a MaterProjUsePostBean. Only a BaseBean comes back.
     */
    public void materProjUse(MaterProjUsePostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.materProjUse(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends the WorkProjPostBean unchanged and receives a BaseBean.
     */
    public void workProjUse(WorkProjPostBean postbean, ResultListener<BaseBean> listener) {
        baseApi.workProjUse(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * projectKey, type and pageNum travel as Strings in this order.
     */
    public void workPlanList(String projectKey, String type, String pageNum, ResultListener<WorkPlanModel> listener) {
        baseApi.workPlanList(projectKey, type, pageNum).compose(new BaseTransformer<WorkPlanModel>()).subscribe(new DefultDisposableObserver<WorkPlanModel>(viewable, listener));
    }


    /**
     * Takes a designId String. The result is a WorkProcessModel.
     */
    public void workProcessDetails(String designId, ResultListener<WorkProcessModel> listener) {
        baseApi.workProcessDetails(designId).compose(new BaseTransformer<WorkProcessModel>()).subscribe(new DefultDisposableObserver<WorkProcessModel>(viewable, listener));
    }

    /**
     * Calls baseApi.materiaProjDetail, spelled differently from this method's name.
     */
    public void materialProjDetail(String projectKey, ResultListener<MaterialProjBean> listener) {
        baseApi.materiaProjDetail(projectKey).compose(new BaseTransformer<MaterialProjBean>()).subscribe(new DefultDisposableObserver<MaterialProjBean>(viewable, listener));

    }

    /**
     * A single type String is the only filter. The result is a WorkProjListBean.
     */
    public void workProjList(String type, ResultListener<WorkProjListBean> listener) {
        baseApi.workProjList(type).compose(new BaseTransformer<WorkProjListBean>()).subscribe(new DefultDisposableObserver<WorkProjListBean>(viewable, listener));

    }

    /**
     * page and rows are Strings here, so the caller formats them. All four arguments are
     * positional.
     */
    public void workTeamList(String projectKey,String page ,String rows,String keyWord,ResultListener<ProjectTeamModel> listener){
        baseApi.workTeamList(projectKey,page,rows,keyWord).compose(new BaseTransformer<ProjectTeamModel>()).subscribe(new DefultDisposableObserver<ProjectTeamModel>(viewable, listener));
    }


    /**
     * page, rows and status are positional Strings. The result is a BackFeesBean.
     */
    public void backFeesPlan(String page, String rows, String status, ResultListener<BackFeesBean> listener) {
        baseApi.backFeesPlan(page, rows, status).compose(new BaseTransformer<BackFeesBean>()).subscribe(new DefultDisposableObserver<BackFeesBean>(viewable, listener));

    }

    /**
     * Takes the projectId String. It delivers a FllowDetailModel.
     */
    public void fllowDetailData(String projectId, ResultListener<FllowDetailModel> listener) {
        baseApi.fllowDetailData(projectId).compose(new BaseTransformer<FllowDetailModel>()).subscribe(new DefultDisposableObserver<FllowDetailModel>(viewable, listener));

    }

    /**
     * Mixes types: isDesign and keyword are Strings, while order and check are ints. They are
     * passed in this order.
     */
    public void processList(String isDesign,String keyword, int order, int check, ResultListener<ProcessListBean> listener) {
        baseApi.processList(isDesign,keyword, order, check).compose(new BaseTransformer<ProcessListBean>()).subscribe(new DefultDisposableObserver<ProcessListBean>(viewable, listener));

    }

    /**
     * Forwards the String map. It delivers a ProjUnitBean.
     */
    public void projUnit(Map<String,String> map, ResultListener<ProjUnitBean> listener) {
        baseApi.projUnit(map).compose(new BaseTransformer<ProjUnitBean>()).subscribe(new DefultDisposableObserver<ProjUnitBean>(viewable, listener));

    }

    /**
     * planKey and keyword are Strings, isUse and page are ints. All four go in this order.
     */
    public void wpListContent(String planKey,String keyword,int isUse,int page,ResultListener<WPListContentBean> listener) {
        baseApi.wpListContent(planKey,keyword,isUse,page).compose(new BaseTransformer<WPListContentBean>()).subscribe(new DefultDisposableObserver<WPListContentBean>(viewable, listener));

    }

    /**
     * The target is baseApi.allPermission, spelled differently from this method's name. No request
     * data is sent.
     */
    public void allPermision(ResultListener<PermissionBean> listener) {
        baseApi.allPermission().compose(new BaseTransformer<PermissionBean>()).subscribe(new DefultDisposableObserver<PermissionBean>(viewable, listener));
    }


    /**
     * A single id String is sent. The result is a GoodsManangerTitleBean.
     */
    public void goodsManagerTitle(String id, ResultListener<GoodsManangerTitleBean> listener) {
        baseApi.goodsManagerTitle(id).compose(new BaseTransformer<GoodsManangerTitleBean>()).subscribe(new DefultDisposableObserver<GoodsManangerTitleBean>(viewable, listener));
    }

    /**
     * Posts the GoodManaPostBean directly. getGoodsManagerList instead takes a map and yields
     * BjGoodsManagerListBean.
     */
    public void goodsManagerList(GoodManaPostBean manaPostBean, ResultListener<GoodsManagerListBean> listener) {
        baseApi.goodsManagerList(manaPostBean).compose(new BaseTransformer<GoodsManagerListBean>()).subscribe(new DefultDisposableObserver<GoodsManagerListBean>(viewable, listener));
    }

    /**
     * Takes a goods id and delivers a NewGoodsDetailsBean.
     */
    public void goodsManagerDetails(String goodId, ResultListener<NewGoodsDetailsBean> listener) {
        baseApi.goodsManagerDetails(goodId).compose(new BaseTransformer<NewGoodsDetailsBean>()).subscribe(new DefultDisposableObserver<NewGoodsDetailsBean>(viewable, listener));
    }

    /**
     * Sends a CusSeaPostBean. The same bean type also feeds transRecords and shareCusList.
     */
    public void cusSeaList(CusSeaPostBean postBean, ResultListener<CusSeaBean> listener) {
        baseApi.cusSeaList(postBean).compose(new BaseTransformer<CusSeaBean>()).subscribe(new DefultDisposableObserver<CusSeaBean>(viewable, listener));
    }

    /**
     * Posts a TransCusPostBean, the same type used by shareCusOption. A BaseBean is returned.
     */
    public void transCus(TransCusPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.transCus(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Reuses CusSeaPostBean, but the result is a TransRecordBean.
     */
    public void transRecords(CusSeaPostBean postBean, ResultListener<TransRecordBean> listener) {
        baseApi.transRecords(postBean).compose(new BaseTransformer<TransRecordBean>()).subscribe(new DefultDisposableObserver<TransRecordBean>(viewable, listener));
    }

    /**
     * Takes a caller-built Map<String, Object> rather than a bean. Only a BaseBean comes back.
     */
    public void robCus(Map<String,Object> map, ResultListener<BaseBean> listener) {
        baseApi.robCus(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * The third CusSeaPostBean endpoint. It yields a ShareCusBean.
     */
    public void shareCusList(CusSeaPostBean postBean, ResultListener<ShareCusBean> listener) {
        baseApi.shareCusList(postBean).compose(new BaseTransformer<ShareCusBean>()).subscribe(new DefultDisposableObserver<ShareCusBean>(viewable, listener));
    }

    /**
     * Shares TransCusPostBean with transCus. The endpoint alone decides what happens to the
     * customer.
     */
    public void shareCusOption(TransCusPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.shareCusOption(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts a DistributePostBean and receives a BaseBean.
     */
    public void distributeCus(DistributePostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.distributeCus(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends a GoodsOptionPostBean. putGoodsOption is a separate, map-based call.
     */
    public void goodsOption(GoodsOptionPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.goodsOption(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts a SelectObjectPostbean and receives a SelectObjectBean.
     */
    public void selectObject(SelectObjectPostbean postbean, ResultListener<SelectObjectBean> listener) {
        baseApi.selectObject(postbean).compose(new BaseTransformer<SelectObjectBean>()).subscribe(new DefultDisposableObserver<SelectObjectBean>(viewable, listener));

    }

    /**
     * A single storeId String. The result is an OrderTitleBean.
     */
    public void orderTitle(String storeId, ResultListener<OrderTitleBean> listener) {
        baseApi.orderTitle(storeId).compose(new BaseTransformer<OrderTitleBean>()).subscribe(new DefultDisposableObserver<OrderTitleBean>(viewable, listener));

    }

    /**
     * Takes a customerId and delivers a GoodsStockBean. askDetails yields the related list type
     * GoodsStockListBean.
     */
    public void orderStack(String customerId, ResultListener<GoodsStockBean> listener) {
        baseApi.orderStack(customerId).compose(new BaseTransformer<GoodsStockBean>()).subscribe(new DefultDisposableObserver<GoodsStockBean>(viewable, listener));
    }

    /**
     * Posts the SubmitOrderPostBean. The listener gets only a BaseBean.
     */
    public void orderSubmit(SubmitOrderPostBean submitOrderPostBean, ResultListener<BaseBean> listener) {
        baseApi.orderSubmit(submitOrderPostBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * This is the String-map overload of publishBuy. Java picks between it and the
     * PublishBuyPostBean overload by the static argument type, so a null argument would be
     * ambiguous at compile time.
     */
    public void publishBuy(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.publishBuy(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * This is the map overload of sendGoods. The other overload takes a SendGoodsPostBean, and
     * both reach a baseApi.sendGoods method.
     */
    public void sendGoods(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.sendGoods(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers HomeDataListBean, the same type that getStatisticsBJManagerData
     * returns.
     */
    public void homeDataList(ResultListener<HomeDataListBean> listener) {
        baseApi.homeDataList().compose(new BaseTransformer<HomeDataListBean>()).subscribe(new DefultDisposableObserver<HomeDataListBean>(viewable, listener));
    }

    /**
     * Posts a CusStaffPostBean. The result is a SelectStaffBean.
     */
    public void selectStaff(CusStaffPostBean postBean, ResultListener<SelectStaffBean> listener) {
        baseApi.selectStaff(postBean).compose(new BaseTransformer<SelectStaffBean>()).subscribe(new DefultDisposableObserver<SelectStaffBean>(viewable, listener));
    }

    /**
     * pageNum, pageSize and level are boxed Integers, so they can be null without an unboxing
     * error in this method. All seven values are forwarded positionally.
     */
    public void engineList(Integer pageNum, Integer pageSize, String beiName, Integer level, String order, String ascOrDesc, String region, ResultListener<EngineListBean> listener) {
        baseApi.engineList(pageNum, pageSize, beiName, level, order, ascOrDesc, region).compose(new BaseTransformer<EngineListBean>()).subscribe(new DefultDisposableObserver<EngineListBean>(viewable, listener));
    }


    /**
     * pageNum and pageSize are boxed Integers, the other six are Strings. Their order must match
     * baseApi.workOrder exactly.
     */
    public void workOrder(String isDesign, String type, String keyword, String startTime, String endTime, String projectId, Integer pageNum, Integer pageSize, ResultListener<MyTaskBean> listener) {
        baseApi.workOrder(isDesign, type, keyword, startTime, endTime, projectId, pageNum, pageSize).compose(new BaseTransformer<MyTaskBean>()).subscribe(new DefultDisposableObserver<MyTaskBean>(viewable, listener));
    }

    /**
     * Takes one process_id and yields a TaskDetailBean, the same type that taskDetails delivers.
     */
    public void workOrderDetails(String process_id, ResultListener<TaskDetailBean> listener) {
        baseApi.workOrderDetails(process_id).compose(new BaseTransformer<TaskDetailBean>()).subscribe(new DefultDisposableObserver<TaskDetailBean>(viewable, listener));
    }


    /**
     * Adds an isDesign String in front of processId. It returns the same TaskDetailBean as
     * workOrderDetails.
     */
    public void taskDetails(String isDesign, String processId, ResultListener<TaskDetailBean> listener) {
        baseApi.taskDetails(isDesign, processId).compose(new BaseTransformer<TaskDetailBean>()).subscribe(new DefultDisposableObserver<TaskDetailBean>(viewable, listener));
    }

    /**
     * Posts a TaskOptionPostBean and receives a BaseBean.
     */
    public void taskOption(TaskOptionPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.taskOption(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends the WriteFllowPostBean unchanged. Only a BaseBean comes back.
     */
    public void writeFllow(WriteFllowPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.writeFllow(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a String map and returns a BaseBean. staffList, not this method, delivers the
     * ProjToEngineBean type.
     */
    public void projToEngine(Map<String, String> mapData, ResultListener<BaseBean> listener) {
        baseApi.projToEngine(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * projectId, the int order and keyword go in that order. fllowProcess takes the same three
     * arguments.
     */
    public void fllowProcessStage(String projectId, int order, String keyword, ResultListener<FllowProcessStageBean> listener) {
        baseApi.fllowProcessStage(projectId, order, keyword).compose(new BaseTransformer<FllowProcessStageBean>()).subscribe(new DefultDisposableObserver<FllowProcessStageBean>(viewable, listener));
    }

    /**
     * Same argument list as fllowProcessStage, but it calls baseApi.fllowProcess and yields a
     * FllowProcessBean.
     */
    public void fllowProcess(String projectId, int order, String keyword, ResultListener<FllowProcessBean> listener) {
        baseApi.fllowProcess(projectId, order, keyword).compose(new BaseTransformer<FllowProcessBean>()).subscribe(new DefultDisposableObserver<FllowProcessBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>, so its values can be non-String. A BaseBean is returned.
     */
    public void engineOption(Map<String, Object> mapData, ResultListener<BaseBean> listener) {
        baseApi.engineOption(mapData).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts an EngineSortPostBean and receives an EngineSortBean.
     */
    public void engineSort(EngineSortPostBean postBean, ResultListener<EngineSortBean> listener) {
        baseApi.engineSort(postBean).compose(new BaseTransformer<EngineSortBean>()).subscribe(new DefultDisposableObserver<EngineSortBean>(viewable, listener));
    }


    /**
     * Parameterless. It delivers a ProjToEngineBean.
     */
    public void staffList(ResultListener<ProjToEngineBean> listener) {
        baseApi.staffList().compose(new BaseTransformer<ProjToEngineBean>()).subscribe(new DefultDisposableObserver<ProjToEngineBean>(viewable, listener));
    }

    /**
     * productCode and an int status are passed. specification uses the same pair.
     */
    public void color(String productCode, int status, ResultListener<ColorBean> listener) {
        baseApi.color(productCode, status).compose(new BaseTransformer<ColorBean>()).subscribe(new DefultDisposableObserver<ColorBean>(viewable, listener));
    }

    /**
     * A single code String is sent. The result is a LabelListBean.
     */
    public void labelList(String code, ResultListener<LabelListBean> listener) {
        baseApi.labelList(code).compose(new BaseTransformer<LabelListBean>()).subscribe(new DefultDisposableObserver<LabelListBean>(viewable, listener));
    }

    /**
     * Same productCode and int status arguments as color. The result is a SpecificationBean.
     */
    public void specification(String productCode, int status, ResultListener<SpecificationBean> listener) {
        baseApi.specification(productCode, status).compose(new BaseTransformer<SpecificationBean>()).subscribe(new DefultDisposableObserver<SpecificationBean>(viewable, listener));

    }


    /**
     * Converts the SaleOrderPostBean with CommonUtils.entityToMap. orderStatus, buyOrderList,
     * getSelfOperatedList and askOrderList do the same with this bean type.
     */
    public void saleOrderList(SaleOrderPostBean postBean, ResultListener<SaleOrderListBean> listener) {
        baseApi.saleOrderList(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<SaleOrderListBean>()).subscribe(new DefultDisposableObserver<SaleOrderListBean>(viewable, listener));
    }

    /**
     * Takes the same SaleOrderPostBean as the order lists but delivers an OrderStatusBean. One
     * bean can therefore feed both the list and its status.
     */
    public void orderStatus(SaleOrderPostBean postBean, ResultListener<OrderStatusBean> listener) {
        baseApi.orderStatus(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<OrderStatusBean>()).subscribe(new DefultDisposableObserver<OrderStatusBean>(viewable, listener));

    }

    /**
     * Shares SaleOrderListBean with saleOrderList and getSelfOperatedList, so one adapter type can
     * render all three.
     */
    public void buyOrderList(SaleOrderPostBean postBean, ResultListener<SaleOrderListBean> listener) {
        baseApi.buyOrderList(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<SaleOrderListBean>()).subscribe(new DefultDisposableObserver<SaleOrderListBean>(viewable, listener));

    }

    /**
     * This is the third SaleOrderListBean source. It also converts its bean to a map first.
     */
    public void getSelfOperatedList(SaleOrderPostBean postBean, ResultListener<SaleOrderListBean> listener) {
        baseApi.getSelfOperatedList(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<SaleOrderListBean>()).subscribe(new DefultDisposableObserver<SaleOrderListBean>(viewable, listener));

    }

    /**
     * The String map is sent unchanged. A BaseBean reports the outcome.
     */
    public void closeOrder(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.closeOrder(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes an isO2o String. The result is a SelectTransCompanyBean.
     */
    public void transList(String isO2o, ResultListener<SelectTransCompanyBean> listener) {
        baseApi.transList(isO2o).compose(new BaseTransformer<SelectTransCompanyBean>()).subscribe(new DefultDisposableObserver<SelectTransCompanyBean>(viewable, listener));
    }

    /**
     * Forwards the map. Only a BaseBean is returned.
     */
    public void addTransCompany(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.addTransCompany(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }


    /**
     * Converts the SaleOrderPostBean to a map. It yields an AskOrderListBean.
     */
    public void askOrderList(SaleOrderPostBean postBean, ResultListener<AskOrderListBean> listener) {
        baseApi.askOrderList(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<AskOrderListBean>()).subscribe(new DefultDisposableObserver<AskOrderListBean>(viewable, listener));
    }

    /**
     * Takes a String map. The result is an AskListBean.
     */
    public void askList(Map<String, String> map, ResultListener<AskListBean> listener) {
        baseApi.askList(map).compose(new BaseTransformer<AskListBean>()).subscribe(new DefultDisposableObserver<AskListBean>(viewable, listener));
    }

    /**
     * Posts the AskPostBean. A BaseBean is returned.
     */
    public void askOption(AskPostBean postbean, ResultListener<BaseBean> listener) {
        baseApi.askOption(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * This is the SendGoodsPostBean overload of sendGoods. It chains to a bean-accepting
     * baseApi.sendGoods.
     */
    public void sendGoods(SendGoodsPostBean postbean, ResultListener<BaseBean> listener) {
        baseApi.sendGoods(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * A single orderId selects the order. The listener gets a LogisticListBean.
     */
    public void orderTransList(String orderId, ResultListener<LogisticListBean> listener) {
        baseApi.orderTransList(orderId).compose(new BaseTransformer<LogisticListBean>()).subscribe(new DefultDisposableObserver<LogisticListBean>(viewable, listener));
    }

    /**
     * id, minoCode, number and status are four Strings passed positionally. Their order must match
     * baseApi.orderTransDetails.
     */
    public void orderTransDetails(String id, String minoCode, String number, String status, ResultListener<LogisticsDetailsBean> listener) {
        baseApi.orderTransDetails(id, minoCode, number, status).compose(new BaseTransformer<LogisticsDetailsBean>()).subscribe(new DefultDisposableObserver<LogisticsDetailsBean>(viewable, listener));

    }

    /**
     * This is the PublishBuyPostBean overload. It chains to a bean-accepting baseApi.publishBuy.
     */
    public void publishBuy(PublishBuyPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.publishBuy(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * CreatBillPostBean is shared by this call, creatShouldPayBill, creatReceiveBill, surePay,
     * creatPayBill and o2oReceiveMoney. The endpoint alone decides the bill action.
     */
    public void creatShouldReceiveBill(CreatBillPostBean postBean, ResultListener<BaseBean> listener) {//申请收款
        baseApi.creatShouldReceiveBill(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Same bean type as creatShouldReceiveBill. Only a BaseBean comes back.
     */
    public void creatShouldPayBill(CreatBillPostBean postBean, ResultListener<BaseBean> listener) {//申请付款
        baseApi.creatShouldPayBill(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Reuses CreatBillPostBean. The listener gets a BaseBean.
     */
    public void creatReceiveBill(CreatBillPostBean postBean, ResultListener<BaseBean> listener) {//到账登记
        baseApi.creatReceiveBill(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Sends a CreatBillPostBean to baseApi.surePay. A BaseBean is returned.
     */
    public void surePay(CreatBillPostBean postBean, ResultListener<BaseBean> listener) {//确认付款
        baseApi.surePay(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * This is the one bill-confirmation call that takes a CheckReceivePostbean instead of
     * CreatBillPostBean.
     */
    public void checkReceive(CheckReceivePostbean postbean, ResultListener<BaseBean> listener) {//确认回款
        baseApi.checkReceive(postbean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts the SubmitStockPostBean as is. askDetails converts the same type to a map instead.
     */
    public void submitStock(SubmitStockPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.submitStock(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Runs the SubmitStockPostBean through CommonUtils.entityToMap before the call. It delivers a
     * GoodsStockListBean.
     */
    public void askDetails(SubmitStockPostBean postBean, ResultListener<GoodsStockListBean> listener) {
        baseApi.askDetails(CommonUtils.entityToMap(postBean)).compose(new BaseTransformer<GoodsStockListBean>()).subscribe(new DefultDisposableObserver<GoodsStockListBean>(viewable, listener));

    }

    /**
     * Takes a String map. The result is an ExceptionListBean.
     */
    public void exceptionList(Map<String, String> map, ResultListener<ExceptionListBean> listener) {
        baseApi.exceptionList(map).compose(new BaseTransformer<ExceptionListBean>()).subscribe(new DefultDisposableObserver<ExceptionListBean>(viewable, listener));
    }

    /**
     * Posts an ExceptionPostBean and receives a BaseBean.
     */
    public void importException(ExceptionPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.importException(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Another CreatBillPostBean endpoint. It returns a plain BaseBean.
     */
    public void creatPayBill(CreatBillPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.creatPayBill(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Parameterless. It delivers a BuyAddressSelectBean.
     */
    public void myReceiveAddressList(ResultListener<BuyAddressSelectBean> listener) {
        baseApi.myReceiveAddressList().compose(new BaseTransformer<BuyAddressSelectBean>()).subscribe(new DefultDisposableObserver<BuyAddressSelectBean>(viewable, listener));
    }

    /**
     * Posts a BuyAddAddressPostBean, the same type that editDeleteDefalutAddress uses.
     */
    public void addMyReceiveAddress(BuyAddAddressPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.addMyReceiveAddress(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * One BuyAddAddressPostBean endpoint handles edit, delete and default alike, so the bean's
     * contents decide which action the server takes.
     */
    public void editDeleteDefalutAddress(BuyAddAddressPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.editDeleteDefalutAddress(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Posts an OrderDetailsAddGoodsPostBean. This is separate from orderAddGoods, which uses
     * OrderGoodsPostBean.
     */
    public void orderDeailsAddGoods(OrderDetailsAddGoodsPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.orderDeailsAddGoods(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Takes a Map<String, Object>. The result is a BillRecordBean.
     */
    public void billRecord(Map<String, Object> map, ResultListener<BillRecordBean> listener) {
        baseApi.billRecord(map).compose(new BaseTransformer<BillRecordBean>()).subscribe(new DefultDisposableObserver<BillRecordBean>(viewable, listener));
    }

    /**
     * No request data is sent, and only a BaseBean comes back.
     */
    public void defaultAddress(ResultListener<BaseBean> listener) {
        baseApi.defaultAddress().compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Takes a String map. It yields a ReceiveMoneyRangBean.
     */
    public void receiveMoneyRang(Map<String, String> map, ResultListener<ReceiveMoneyRangBean> listener) {
        baseApi.receiveMoneyRang(map).compose(new BaseTransformer<ReceiveMoneyRangBean>()).subscribe(new DefultDisposableObserver<ReceiveMoneyRangBean>(viewable, listener));

    }

    /**
     * Posts a ReceiveGoodsPostBean. A BaseBean is returned.
     */
    public void receiveGoods(ReceiveGoodsPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.receiveGoods(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Takes a String map. It yields a WalletBean.
     */
    public void walletDetails(Map<String, String> map, ResultListener<WalletBean> listener) {
        baseApi.walletDetails(map).compose(new BaseTransformer<WalletBean>()).subscribe(new DefultDisposableObserver<WalletBean>(viewable, listener));

    }

    /**
     * Posts a PayWordPostBean. The listener gets a BaseBean.
     */
    public void setPayWord(PayWordPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.setPayWord(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Delivers a WalletSetBean, the same type that getBankName returns.
     */
    public void walletSet(Map<String, String> map, ResultListener<WalletSetBean> listener) {
        baseApi.walletSet(map).compose(new BaseTransformer<WalletSetBean>()).subscribe(new DefultDisposableObserver<WalletSetBean>(viewable, listener));
    }

    /**
     * Takes a String map and yields a BillListBean. getBillList is the separate call that yields
     * BjBillListBean.
     */
    public void billList(Map<String, String> map, ResultListener<BillListBean> listener) {
        baseApi.billList(map).compose(new BaseTransformer<BillListBean>()).subscribe(new DefultDisposableObserver<BillListBean>(viewable, listener));
    }

    /**
     * Takes a String map. The result is a BankListBean.
     */
    public void bankList(Map<String, String> map, ResultListener<BankListBean> listener) {
        baseApi.bankList(map).compose(new BaseTransformer<BankListBean>()).subscribe(new DefultDisposableObserver<BankListBean>(viewable, listener));

    }

    /**
     * Takes an orderId and delivers the PayWaysBean for it.
     */
    public void payWay(String orderId, ResultListener<PayWaysBean> listener) {
        baseApi.payWay(orderId).compose(new BaseTransformer<PayWaysBean>()).subscribe(new DefultDisposableObserver<PayWaysBean>(viewable, listener));
    }

    /**
     * Also keyed by orderId, and it returns a CheckWalletStatusBean.
     */
    public void checkWalletStatus(String orderId, ResultListener<CheckWalletStatusBean> listener) {
        baseApi.checkWalletStatus(orderId).compose(new BaseTransformer<CheckWalletStatusBean>()).subscribe(new DefultDisposableObserver<CheckWalletStatusBean>(viewable, listener));
    }

    /**
     * Posts a WalletPayPostBean and receives an ApplyPayBean rather than a BaseBean.
     */
    public void walletPay(WalletPayPostBean postBean, ResultListener<ApplyPayBean> listener) {
        baseApi.walletPay(postBean).compose(new BaseTransformer<ApplyPayBean>()).subscribe(new DefultDisposableObserver<ApplyPayBean>(viewable, listener));
    }

    /**
     * Posts an AccountRechargePostBean and receives an AccountRechargeBean.
     */
    public void accountRecharge(AccountRechargePostBean postBean, ResultListener<AccountRechargeBean> listener) {
        baseApi.accountRecharge(postBean).compose(new BaseTransformer<AccountRechargeBean>()).subscribe(new DefultDisposableObserver<AccountRechargeBean>(viewable, listener));
    }


    /**
     * Sends a CreatBillPostBean like the bill calls, but returns a typed O2oReceiveBean instead of
     * a BaseBean.
     */
    public void o2oReceiveMoney(CreatBillPostBean postBean, ResultListener<O2oReceiveBean> listener) {
        baseApi.o2oReceiveMoney(postBean).compose(new BaseTransformer<O2oReceiveBean>()).subscribe(new DefultDisposableObserver<O2oReceiveBean>(viewable, listener));
    }


    /**
     * billcode comes before type, and both are Strings.
     */
    public void billDetails(String billcode, String type, ResultListener<BillDetailsBean> listener) {
        baseApi.billDetails(billcode, type).compose(new BaseTransformer<BillDetailsBean>()).subscribe(new DefultDisposableObserver<BillDetailsBean>(viewable, listener));
    }

    /**
     * rechargeAmount comes first here, before accountSn, platId and payWay; all are Strings.
     */
    public void rechargeWay(String rechargeAmount, String accountSn, String platId, String payWay, ResultListener<RechargeWayBean> listener) {
        baseApi.rechargeWay(rechargeAmount, accountSn, platId, payWay).compose(new BaseTransformer<RechargeWayBean>()).subscribe(new DefultDisposableObserver<RechargeWayBean>(viewable, listener));
    }

    /**
     * Note the reversed order compared with rechargeWay: accountSn comes first and rechargeAmount
     * second. Both are Strings, so a swap would not be caught by the compiler.
     */
    public void rechargeBankList(String accountSn, String rechargeAmount, ResultListener<RechargeBankListBean> listener) {
        baseApi.rechargeBankList(accountSn, rechargeAmount).compose(new BaseTransformer<RechargeBankListBean>()).subscribe(new DefultDisposableObserver<RechargeBankListBean>(viewable, listener));

    }

    /**
     * Posts an AddBankCardPostBean and receives an AddBankBean.
     */
    public void addBankCard(AddBankCardPostBean postBean, ResultListener<AddBankBean> listener) {
        baseApi.addBankCard(postBean).compose(new BaseTransformer<AddBankBean>()).subscribe(new DefultDisposableObserver<AddBankBean>(viewable, listener));

    }

    /**
     * Parameterless. It delivers a SelectBankBean.
     */
    public void allBankList(ResultListener<SelectBankBean> listener) {
        baseApi.allBankList().compose(new BaseTransformer<SelectBankBean>()).subscribe(new DefultDisposableObserver<SelectBankBean>(viewable, listener));
    }

    /**
     * Posts an ActivateBankPostBean. A BaseBean is returned.
     */
    public void activateBankCard(ActivateBankPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.activateBankCard(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a String map. Only a BaseBean comes back.
     */
    public void setDefaultBank(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.setDefaultBank(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * Forwards the String map unchanged. The result is a BaseBean.
     */
    public void payCheckCode(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.payCheckCode(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a String map. It yields a SelectOpenBankBean.
     */
    public void openBankList(Map<String, String> map, ResultListener<SelectOpenBankBean> listener) {
        baseApi.openBankList(map).compose(new BaseTransformer<SelectOpenBankBean>()).subscribe(new DefultDisposableObserver<SelectOpenBankBean>(viewable, listener));
    }

    /**
     * Takes a String map. The result is a BankAddressBean.
     */
    public void bankAddressList(Map<String, String> map, ResultListener<BankAddressBean> listener) {
        baseApi.bankAddressList(map).compose(new BaseTransformer<BankAddressBean>()).subscribe(new DefultDisposableObserver<BankAddressBean>(viewable, listener));
    }

    /**
     * Takes a String map and delivers a WithDrawCardBean.
     */
    public void withDrawCard(Map<String, String> map, ResultListener<WithDrawCardBean> listener) {
        baseApi.withDrawCard(map).compose(new BaseTransformer<WithDrawCardBean>()).subscribe(new DefultDisposableObserver<WithDrawCardBean>(viewable, listener));
    }

    /**
     * The String map is sent. Only a BaseBean is returned.
     */
    public void withDraw(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.withDraw(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }


    /**
     * Returns a UserDataModel, the same type as the login calls, so the caller can handle the
     * result as a fresh login.
     */
    public void changeRole(Map<String, String> map, ResultListener<UserDataModel> listener) {
        baseApi.changeRole(map).compose(new BaseTransformer<UserDataModel>()).subscribe(new DefultDisposableObserver<UserDataModel>(viewable, listener));
    }

    /**
     * Posts a YunDisplayPostBean. buyDisPlay sends the same bean type, and both yield a
     * MaterialBean.
     */
    public void yunDisplay(YunDisplayPostBean postBean, ResultListener<MaterialBean> listener) {
        baseApi.yunDisplay(postBean).compose(new BaseTransformer<MaterialBean>()).subscribe(new DefultDisposableObserver<MaterialBean>(viewable, listener));
    }

    /**
     * Same bean and result types as yunDisplay, but it calls baseApi.buyDisPlay.
     */
    public void buyDisPlay(YunDisplayPostBean postBean, ResultListener<MaterialBean> listener) {
        baseApi.buyDisPlay(postBean).compose(new BaseTransformer<MaterialBean>()).subscribe(new DefultDisposableObserver<MaterialBean>(viewable, listener));

    }

    /**
     * postAddClue and putAddClue take the same Map<String, Object>. Only the baseApi method
     * differs between them.
     */
    public void postAddClue(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postAddClue(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Mirrors postAddClue through baseApi.putAddClue. A BaseBean is returned.
     */
    public void putAddClue(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putAddClue(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a CluePoolListBean.
     */
    public void getClueList(Map<String, Object> map, ResultListener<CluePoolListBean> listener) {
        baseApi.getClueList(map).compose(new BaseTransformer<CluePoolListBean>()).subscribe(new DefultDisposableObserver<CluePoolListBean>(viewable, listener));
    }

    /**
     * Keyed by venturePoolId. It delivers a CluePoolDetailsBean.
     */
    public void getClueDetails(String venturePoolId, ResultListener<CluePoolDetailsBean> listener) {
        baseApi.getClueDetails(venturePoolId).compose(new BaseTransformer<CluePoolDetailsBean>()).subscribe(new DefultDisposableObserver<CluePoolDetailsBean>(viewable, listener));
    }

    /**
     * Posts an AssistSendBean. A BaseBean is returned.
     */
    public void postAssistSend(AssistSendBean bean, ResultListener<BaseBean> listener) {
        baseApi.postAssistSend(bean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Keyed by assistId. The result is an AssistDetailsBean.
     */
    public void getAssistDetails(String assistId, ResultListener<AssistDetailsBean> listener) {
        baseApi.getAssistDetails(assistId).compose(new BaseTransformer<AssistDetailsBean>()).subscribe(new DefultDisposableObserver<AssistDetailsBean>(viewable, listener));
    }

    /**
     * Sends an AssistFinishBean and receives a BaseBean.
     */
    public void putAssistFinish(AssistFinishBean bean, ResultListener<BaseBean> listener) {
        baseApi.putAssistFinish(bean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes Map<String, String>, while the neighbouring clue calls take Map<String, Object>.
     */
    public void getAssistList(Map<String, String> map, ResultListener<AssistTaskBean> listener) {
        baseApi.getAssistList(map).compose(new BaseTransformer<AssistTaskBean>()).subscribe(new DefultDisposableObserver<AssistTaskBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a ClueAllocationBean.
     */
    public void getClueServiceList(Map<String, Object> map, ResultListener<ClueAllocationBean> listener) {
        baseApi.getClueServiceList(map).compose(new BaseTransformer<ClueAllocationBean>()).subscribe(new DefultDisposableObserver<ClueAllocationBean>(viewable, listener));
    }

    /**
     * The map is sent unchanged. A BaseBean is returned.
     */
    public void postClueDistribution(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postClueDistribution(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Yields a PartnerChooseBean, the same type as getClueAssignList, so one picker type can show
     * either list.
     */
    public void getCluePartnerList(Map<String, Object> map, ResultListener<PartnerChooseBean> listener) {
        baseApi.getCluePartnerList(map).compose(new BaseTransformer<PartnerChooseBean>()).subscribe(new DefultDisposableObserver<PartnerChooseBean>(viewable, listener));
    }

    /**
     * Same map input and PartnerChooseBean result as getCluePartnerList, but it calls
     * baseApi.getClueAssignList.
     */
    public void getClueAssignList(Map<String,Object> map , ResultListener<PartnerChooseBean> listener) {
        baseApi.getClueAssignList(map).compose(new BaseTransformer<PartnerChooseBean>()).subscribe(new DefultDisposableObserver<PartnerChooseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. Only a BaseBean comes back.
     */
    public void postDispatch(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postDispatch(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }


    /**
     * Takes a Map<String, Object>. It delivers an AssistCustomerBean.
     */
    public void getCustomerAssist(Map<String, Object> map, ResultListener<AssistCustomerBean> listener) {
        baseApi.getCustomerAssist(map).compose(new BaseTransformer<AssistCustomerBean>()).subscribe(new DefultDisposableObserver<AssistCustomerBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. The result is an OrderCustomerBean.
     */
    public void getCustomerOrder(Map<String, Object> map, ResultListener<OrderCustomerBean> listener) {
        baseApi.getCustomerOrder(map).compose(new BaseTransformer<OrderCustomerBean>()).subscribe(new DefultDisposableObserver<OrderCustomerBean>(viewable, listener));
    }

    /**
     * Takes a map and yields an OperationRecordBean. cusOptionRecord is a separate call that
     * yields OptionRecordBean.
     */
    public void getCustomerOperationRecord(Map<String, Object> map, ResultListener<OperationRecordBean> listener) {
        baseApi.getCustomerOperationRecord(map).compose(new BaseTransformer<OperationRecordBean>()).subscribe(new DefultDisposableObserver<OperationRecordBean>(viewable, listener));
    }

    /**
     * The Map<String, Object> is sent. It delivers a NameAuthBean.
     */
    public void postIdCardRecognize(Map<String, Object> map, ResultListener<NameAuthBean> listener) {
        baseApi.postIdCardRecognize(map).compose(new BaseTransformer<NameAuthBean>()).subscribe(new DefultDisposableObserver<NameAuthBean>(viewable, listener));
    }

    /**
     * Same map type as postIdCardRecognize, but it returns an IdCardCodeBean.
     */
    public void postIdCardRecognizeCode(Map<String, Object> map, ResultListener<IdCardCodeBean> listener) {
        baseApi.postIdCardRecognizeCode(map).compose(new BaseTransformer<IdCardCodeBean>()).subscribe(new DefultDisposableObserver<IdCardCodeBean>(viewable, listener));
    }


    /**
     * Posts a DeviceLoginPostBean. The result is a DeviceLoginSuccessBean.
     */
    public void postDeviceLogin(DeviceLoginPostBean postBean, ResultListener<DeviceLoginSuccessBean> listener) {
        baseApi.postDeviceLogin(postBean).compose(new BaseTransformer<DeviceLoginSuccessBean>()).subscribe(new DefultDisposableObserver<DeviceLoginSuccessBean>(viewable, listener));
    }

    /**
     * Keyed by orderNo. It delivers an OrderSaleDetailsBean, not the OrderDetailsBean of
     * orderDetails.
     */
    public void getOrderDetails(String orderNo, ResultListener<OrderSaleDetailsBean> listener) {
        baseApi.getOrderDetails(orderNo).compose(new BaseTransformer<OrderSaleDetailsBean>()).subscribe(new DefultDisposableObserver<OrderSaleDetailsBean>(viewable, listener));
    }

    /**
     * Returns a WalletSetBean, the same type as walletSet.
     */
    public void getBankName(Map<String, String> map, ResultListener<WalletSetBean> listener) {
        baseApi.getBankName(map).compose(new BaseTransformer<WalletSetBean>()).subscribe(new DefultDisposableObserver<WalletSetBean>(viewable, listener));
    }

    /**
     * status comes before orderId, and both are Strings passed by position.
     */
    public void deleteOrder(String status, String orderId, ResultListener<BaseBean> listener) {
        baseApi.deleteOrder(status, orderId).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Yields an OrderListBean, the same type as getCommissionOrder.
     */
    public void getOrderData(Map<String, Object> map, ResultListener<OrderListBean> listener) {
        baseApi.getOrderData(map).compose(new BaseTransformer<OrderListBean>()).subscribe(new DefultDisposableObserver<OrderListBean>(viewable, listener));
    }

    /**
     * Takes a single orderNo. Only a BaseBean is returned.
     */
    public void putOrderConfirm(String orderNo, ResultListener<BaseBean> listener) {
        baseApi.putOrderConfirm(orderNo).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));

    }

    /**
     * orderNo comes first, then refundNo. getOrderRefund needs only orderNo.
     */
    public void deleteOrderRefund(String orderNo, String refundNo, ResultListener<BaseBean> listener) {
        baseApi.deleteOrderRefund(orderNo, refundNo).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Keyed by orderNo. It delivers a RefundDetailBean.
     */
    public void getOrderRefund(String orderNo, ResultListener<RefundDetailBean> listener) {
        baseApi.getOrderRefund(orderNo).compose(new BaseTransformer<RefundDetailBean>()).subscribe(new DefultDisposableObserver<RefundDetailBean>(viewable, listener));
    }

    /**
     * Posts a ShopDecorateMicroPostBean. A BaseBean is returned.
     */
    public void putDecorateMicro(ShopDecorateMicroPostBean postBean, ResultListener<BaseBean> listener) {
        baseApi.putDecorateMicro(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers a CateTwoThreeBean.
     */
    public void getCateTwoThree(ResultListener<CateTwoThreeBean> listener) {
        baseApi.getCateTwoThree().compose(new BaseTransformer<CateTwoThreeBean>()).subscribe(new DefultDisposableObserver<CateTwoThreeBean>(viewable, listener));
    }


    /**
     * The PUT variant takes a PostShopRefundBean, while postOrderRefund takes a PostRefundBean.
     */
    public void putOrderRefund(PostShopRefundBean postBean, ResultListener<BaseBean> listener) {
        baseApi.putOrderRefund(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Posts a PostRefundBean. Only a BaseBean comes back.
     */
    public void postOrderRefund(PostRefundBean postBean, ResultListener<BaseBean> listener) {
        baseApi.postOrderRefund(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * longitude and latitude are passed as Strings after shopId, so the caller formats the
     * coordinates.
     */
    public void getShopDetails(String shopId,String longitude,String latitude, ResultListener<ShopDetailsBean> listener) {
        baseApi.getShopDetails(shopId,longitude,latitude).compose(new BaseTransformer<ShopDetailsBean>()).subscribe(new DefultDisposableObserver<ShopDetailsBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. putDecorateReservation uses the same map type.
     */
    public void postDecorateReservation(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postDecorateReservation(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Keyed by an id String. It delivers an OrderShipBean.
     */
    public void getShipGoodsDetails(String id, ResultListener<OrderShipBean> listener) {
        baseApi.getShipGoodsDetails(id).compose(new BaseTransformer<OrderShipBean>()).subscribe(new DefultDisposableObserver<OrderShipBean>(viewable, listener));
    }

    /**
     * Posts a PostShipGoodsBean. A BaseBean is returned.
     */
    public void postShipGoods(PostShipGoodsBean postBean, ResultListener<BaseBean> listener) {
        baseApi.postShipGoods(postBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * The request type is CommentDetailsData, a different class from the CommentDetailsBean that
     * getCommentDetails returns.
     */
    public void postOrderComment(CommentDetailsData commentPostBean, ResultListener<BaseBean> listener) {
        baseApi.postOrderComment(commentPostBean).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Keyed by orderNo. It delivers a CommentDetailsBean.
     */
    public void getCommentDetails(String orderNo, ResultListener<CommentDetailsBean> listener) {
        baseApi.getCommentDetails(orderNo).compose(new BaseTransformer<CommentDetailsBean>()).subscribe(new DefultDisposableObserver<CommentDetailsBean>(viewable, listener));
    }

    /**
     * Also keyed by orderNo, but it returns a CommentGoodsDetails.
     */
    public void getCommentGoodsDetails(String orderNo, ResultListener<CommentGoodsDetails> listener) {
        baseApi.getCommentGoodsDetails(orderNo).compose(new BaseTransformer<CommentGoodsDetails>()).subscribe(new DefultDisposableObserver<CommentGoodsDetails>(viewable, listener));
    }

    /**
     * company comes before logisticsNo. The result is a LogisticsBJDetailsBean.
     */
    public void getLogisticsDetails(String company, String logisticsNo, ResultListener<LogisticsBJDetailsBean> listener) {
        baseApi.getLogisticsDetails(company, logisticsNo).compose(new BaseTransformer<LogisticsBJDetailsBean>()).subscribe(new DefultDisposableObserver<LogisticsBJDetailsBean>(viewable, listener));
    }

    /**
     * Only the logisticsNo is sent. It yields a LogisticsRelationBean.
     */
    public void getLogisticsRelation(String logisticsNo, ResultListener<LogisticsRelationBean> listener) {
        baseApi.getLogisticsRelation(logisticsNo).compose(new BaseTransformer<LogisticsRelationBean>()).subscribe(new DefultDisposableObserver<LogisticsRelationBean>(viewable, listener));
    }

    /**
     * Keyed by orderNo. The result is a BusinessCardBean.
     */
    public void getBusinessCard(String orderNo, ResultListener<BusinessCardBean> listener) {
        baseApi.getBusinessCard(orderNo).compose(new BaseTransformer<BusinessCardBean>()).subscribe(new DefultDisposableObserver<BusinessCardBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a CraftsmanListBean.
     */
    public void getCraftsmanList(Map<String, Object> map, ResultListener<CraftsmanListBean> listener) {
        baseApi.getCraftsmanList(map).compose(new BaseTransformer<CraftsmanListBean>()).subscribe(new DefultDisposableObserver<CraftsmanListBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. The result is a DesignerListBean.
     */
    public void getDesignerList(Map<String, Object> map, ResultListener<DesignerListBean> listener) {
        baseApi.getDesignerList(map).compose(new BaseTransformer<DesignerListBean>()).subscribe(new DefultDisposableObserver<DesignerListBean>(viewable, listener));
    }

    /**
     * Paired with deleteDecorateCollectionCancel, which takes the same map type.
     */
    public void postDecorateCollectionAdd(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postDecorateCollectionAdd(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a map, unlike deleteCollectionCancel, which takes a single collectId.
     */
    public void deleteDecorateCollectionCancel(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.deleteDecorateCollectionCancel(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It delivers a PositionDetailsBean.
     */
    public void getPositionDetails(Map<String, Object> map, ResultListener<PositionDetailsBean> listener) {
        baseApi.getPositionDetails(map).compose(new BaseTransformer<PositionDetailsBean>()).subscribe(new DefultDisposableObserver<PositionDetailsBean>(viewable, listener));
    }

    /**
     * The map is sent unchanged. A BaseBean is returned.
     */
    public void postDecorateCommentAdd(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postDecorateCommentAdd(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. Only a BaseBean comes back.
     */
    public void putDecorateSupported(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putDecorateSupported(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a DecorateCommentBean.
     */
    public void getDecorateCommentList(Map<String, Object> map, ResultListener<DecorateCommentBean> listener) {
        baseApi.getDecorateCommentList(map).compose(new BaseTransformer<DecorateCommentBean>()).subscribe(new DefultDisposableObserver<DecorateCommentBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a DecorateSchemeListBean.
     */
    public void getDecorateSchemeList(Map<String, Object> map, ResultListener<DecorateSchemeListBean> listener) {
        baseApi.getDecorateSchemeList(map).compose(new BaseTransformer<DecorateSchemeListBean>()).subscribe(new DefultDisposableObserver<DecorateSchemeListBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It delivers a DecorateReservationListBean.
     */
    public void getDecorateReservationList(Map<String, Object> map, ResultListener<DecorateReservationListBean> listener) {
        baseApi.getDecorateReservationList(map).compose(new BaseTransformer<DecorateReservationListBean>()).subscribe(new DefultDisposableObserver<DecorateReservationListBean>(viewable, listener));
    }

    /**
     * Takes a map rather than an id. The result is a DecorateSchemeDetailsBean.
     */
    public void getDecorateSchemeDetails(Map<String, Object> map, ResultListener<DecorateSchemeDetailsBean> listener) {
        baseApi.getDecorateSchemeDetails(map).compose(new BaseTransformer<DecorateSchemeDetailsBean>()).subscribe(new DefultDisposableObserver<DecorateSchemeDetailsBean>(viewable, listener));
    }

    /**
     * Map-based, and yields a BjGoodsManagerListBean. goodsManagerList is the bean-based call that
     * yields GoodsManagerListBean.
     */
    public void getGoodsManagerList(Map<String, Object> map, ResultListener<BjGoodsManagerListBean> listener) {
        baseApi.getGoodsManagerList(map).compose(new BaseTransformer<BjGoodsManagerListBean>()).subscribe(new DefultDisposableObserver<BjGoodsManagerListBean>(viewable, listener));
    }

    /**
     * Map-based counterpart of the bean-driven goodsOption. A BaseBean is returned.
     */
    public void putGoodsOption(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putGoodsOption(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * pageNum, messageIs and callIs are ints, while type and showVip are Strings. All five go
     * positionally.
     */
    public void getCustomerTrace(int pageNum, String type, int messageIs, int callIs, String showVip, ResultListener<AllTraceBean> listener) {
        baseApi.getCustomerTrace(pageNum,type,messageIs,callIs,showVip).compose(new BaseTransformer<AllTraceBean>()).subscribe(new DefultDisposableObserver<AllTraceBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It delivers a CustomerManagerBean.
     */
    public void getBjCustomerList(Map<String, Object> map, ResultListener<CustomerManagerBean> listener) {
        baseApi.getBjCustomerList(map).compose(new BaseTransformer<CustomerManagerBean>()).subscribe(new DefultDisposableObserver<CustomerManagerBean>(viewable, listener));
    }

    /**
     * Takes a single shopId String. The result is a SupplierListBean.
     */
    public void getSupplierList(String shopId, ResultListener<SupplierListBean> listener) {
        baseApi.getSupplierList(shopId).compose(new BaseTransformer<SupplierListBean>()).subscribe(new DefultDisposableObserver<SupplierListBean>(viewable, listener));
    }

    /**
     * Keyed by serviceInfoId. It delivers a ServiceDetailsBean.
     */
    public void getServiceDetails(String serviceInfoId, ResultListener<ServiceDetailsBean> listener) {
        baseApi.getServiceDetails(serviceInfoId).compose(new BaseTransformer<ServiceDetailsBean>()).subscribe(new DefultDisposableObserver<ServiceDetailsBean>(viewable, listener));
    }

    /**
     * Keyed by goodsId. getShareQrCode is the separate map-based call.
     */
    public void getGoodsShareQrCode(String goodsId, ResultListener<GoodsShareQrCodeBean> listener) {
        baseApi.getGoodsShareQrCode(goodsId).compose(new BaseTransformer<GoodsShareQrCodeBean>()).subscribe(new DefultDisposableObserver<GoodsShareQrCodeBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. The result is a ShareQrCodeBean.
     */
    public void getShareQrCode(Map<String, Object> map, ResultListener<ShareQrCodeBean> listener) {
        baseApi.getShareQrCode(map).compose(new BaseTransformer<ShareQrCodeBean>()).subscribe(new DefultDisposableObserver<ShareQrCodeBean>(viewable, listener));
    }

    /**
     * Only type, couponConfigId and businessType are forwarded to baseApi.getCouponDetails, in
     * that order.
     */
    public void getCouponDetails(String type, String shopId, String couponConfigId, String businessType, ResultListener<CouponDetailsBean> listener) {
        baseApi.getCouponDetails(type, couponConfigId, businessType).compose(new BaseTransformer<CouponDetailsBean>()).subscribe(new DefultDisposableObserver<CouponDetailsBean>(viewable, listener));
    }

    /**
     * Takes a String map. It delivers a GetCouponBean.
     */
    public void postGetCoupon(Map<String, String> map, ResultListener<GetCouponBean> listener) {
        baseApi.postGetCoupon(map).compose(new BaseTransformer<GetCouponBean>()).subscribe(new DefultDisposableObserver<GetCouponBean>(viewable, listener));
    }

    /**
     * Appends a fixed int 1 after the caller's shopId, type, pageNum and couponNum, so callers
     * cannot choose that last value.
     */
    public void getShopCoupon(String shopId, String type, int pageNum, int couponNum, ResultListener<CouponBean> listener) {
        baseApi.getShopCoupon(shopId, type, pageNum, couponNum, 1).compose(new BaseTransformer<CouponBean>()).subscribe(new DefultDisposableObserver<CouponBean>(viewable, listener));
    }

    /**
     * Posts a SubmitCouponPostBean and receives a SubmitCouponBean.
     */
    public void postSubmitCoupon(SubmitCouponPostBean bean, ResultListener<SubmitCouponBean> listener) {
        baseApi.postSubmitCoupon(bean).compose(new BaseTransformer<SubmitCouponBean>()).subscribe(new DefultDisposableObserver<SubmitCouponBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a ServiceBean.
     */
    public void getServiceList(Map<String, Object> map, ResultListener<ServiceBean> listener) {
        baseApi.getServiceList(map).compose(new BaseTransformer<ServiceBean>()).subscribe(new DefultDisposableObserver<ServiceBean>(viewable, listener));
    }

    /**
     * Takes a map and delivers a ShopDecorateDetailsBean, not the ShopDetailsBean of
     * getShopDetails.
     */
    public void getShopInfo(Map<String, Object> map, ResultListener<ShopDecorateDetailsBean> listener) {
        baseApi.getShopInfo(map).compose(new BaseTransformer<ShopDecorateDetailsBean>()).subscribe(new DefultDisposableObserver<ShopDecorateDetailsBean>(viewable, listener));
    }

    /**
     * Returns a typed CollectOptionBean, unlike the other collection calls here, which return a
     * BaseBean.
     */
    public void postCollect(Map<String, Object> map, ResultListener<CollectOptionBean> listener) {
        baseApi.postCollect(map).compose(new BaseTransformer<CollectOptionBean>()).subscribe(new DefultDisposableObserver<CollectOptionBean>(viewable, listener));
    }

    /**
     * Takes a single collectId String. A BaseBean is returned.
     */
    public void deleteCollectionCancel(String collectId, ResultListener<BaseBean> listener) {
        baseApi.deleteCollectionCancel(collectId).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Keyed by caseDetailId. It delivers a CaseDetailsBean.
     */
    public void getCaseDetails(String caseDetailId, ResultListener<CaseDetailsBean> listener) {
        baseApi.getCaseDetails(caseDetailId).compose(new BaseTransformer<CaseDetailsBean>()).subscribe(new DefultDisposableObserver<CaseDetailsBean>(viewable, listener));
    }

    /**
     * Same map type as postDecorateReservation, but it calls baseApi.putDecorateReservation.
     */
    public void putDecorateReservation(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putDecorateReservation(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * The Map<String, Object> is sent. Only a BaseBean comes back.
     */
    public void postWorkPlaceLive(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postWorkPlaceLive(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a map. It yields a WorkPlaceManagerListBean.
     */
    public void getWorkPlaceList(Map<String, Object> map, ResultListener<WorkPlaceManagerListBean> listener) {
        baseApi.getWorkPlaceList(map).compose(new BaseTransformer<WorkPlaceManagerListBean>()).subscribe(new DefultDisposableObserver<WorkPlaceManagerListBean>(viewable, listener));
    }

    /**
     * Takes a map and returns a BaseBean.
     */
    public void putWorkPlaceFunction(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putWorkPlaceFunction(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a map. It delivers a CaseListBean.
     */
    public void getCaseList(Map<String, Object> map, ResultListener<CaseListBean> listener) {
        baseApi.getCaseList(map).compose(new BaseTransformer<CaseListBean>()).subscribe(new DefultDisposableObserver<CaseListBean>(viewable, listener));
    }

    /**
     * Sends a map to baseApi.putCaseList. Only a BaseBean is returned.
     */
    public void putCaseList(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putCaseList(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. A BaseBean is returned.
     */
    public void putDecorateCommentFunction(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putDecorateCommentFunction(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a map and returns a BaseBean.
     */
    public void putSchemeList(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putSchemeList(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Keyed by an id String. It delivers a WorkPlaceDetailsBean.
     */
    public void getWorkPlaceDetails(String id, ResultListener<WorkPlaceDetailsBean> listener) {
        baseApi.getWorkPlaceDetails(id).compose(new BaseTransformer<WorkPlaceDetailsBean>()).subscribe(new DefultDisposableObserver<WorkPlaceDetailsBean>(viewable, listener));
    }

    /**
     * Takes a map. The result is a WorkPlaceBean.
     */
    public void getWorkPlace(Map<String, Object> map, ResultListener<WorkPlaceBean> listener) {
        baseApi.getWorkPlace(map).compose(new BaseTransformer<WorkPlaceBean>()).subscribe(new DefultDisposableObserver<WorkPlaceBean>(viewable, listener));
    }

    /**
     * Takes a map. It yields a DesignTeamBean.
     */
    public void getDesignTeam(Map<String, Object> map, ResultListener<DesignTeamBean> listener) {
        baseApi.getDesignTeam(map).compose(new BaseTransformer<DesignTeamBean>()).subscribe(new DefultDisposableObserver<DesignTeamBean>(viewable, listener));
    }

    /**
     * Takes a map. It yields a FamousTeamBean.
     */
    public void getFamousTeam(Map<String, Object> map, ResultListener<FamousTeamBean> listener) {
        baseApi.getFamousTeam(map).compose(new BaseTransformer<FamousTeamBean>()).subscribe(new DefultDisposableObserver<FamousTeamBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers a WalletInfoBean, while getBJWalletInfo yields NewWalletInfoBean.
     */
    public void getWalletList(ResultListener<WalletInfoBean> listener) {
        baseApi.getWalletList().compose(new BaseTransformer<WalletInfoBean>()).subscribe(new DefultDisposableObserver<WalletInfoBean>(viewable, listener));
    }

    /**
     * Map-based, and yields a BjBillListBean, unlike billList.
     */
    public void getBillList(Map<String, Object> map, ResultListener<BjBillListBean> listener) {
        baseApi.getBillList(map).compose(new BaseTransformer<BjBillListBean>()).subscribe(new DefultDisposableObserver<BjBillListBean>(viewable, listener));
    }

    /**
     * Takes a single id. It delivers a BjBillDetailsBean, unlike billDetails.
     */
    public void getBillDetails(String id, ResultListener<BjBillDetailsBean> listener) {
        baseApi.getBillDetails(id).compose(new BaseTransformer<BjBillDetailsBean>()).subscribe(new DefultDisposableObserver<BjBillDetailsBean>(viewable, listener));
    }

    /**
     * Posts a WalletOptionPostBean and receives a BjOrderPayBean.
     */
    public void postWalletOption(WalletOptionPostBean bean, ResultListener<BjOrderPayBean> listener) {
        baseApi.postWalletOption(bean).compose(new BaseTransformer<BjOrderPayBean>()).subscribe(new DefultDisposableObserver<BjOrderPayBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers the HomeDataBean type also used by homeData.
     */
    public void getStatisticsBJData(ResultListener<HomeDataBean> listener) {
        baseApi.getStatisticsBJData().compose(new BaseTransformer<HomeDataBean>()).subscribe(new DefultDisposableObserver<HomeDataBean>(viewable, listener));
    }

    /**
     * Parameterless. It yields a HomeDataListBean, as homeDataList does.
     */
    public void getStatisticsBJManagerData(ResultListener<HomeDataListBean> listener) {
        baseApi.getStatisticsBJManagerData().compose(new BaseTransformer<HomeDataListBean>()).subscribe(new DefultDisposableObserver<HomeDataListBean>(viewable, listener));
    }

    /**
     * Takes a String map. Only a BaseBean comes back.
     */
    public void putStatisticsBJManagerData(Map<String, String> map, ResultListener<BaseBean> listener) {
        baseApi.putStatisticsBJManagerData(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Parameterless. The result is a NewWalletInfoBean.
     */
    public void getBJWalletInfo(ResultListener<NewWalletInfoBean> listener) {
        baseApi.getBJWalletInfo().compose(new BaseTransformer<NewWalletInfoBean>()).subscribe(new DefultDisposableObserver<NewWalletInfoBean>(viewable, listener));

    }

    /**
     * postBindWX and putChangeWX both take a String map and return a LoginUserBean.
     */
    public void postBindWX(Map<String, String> map, ResultListener<LoginUserBean> listener) {
        baseApi.postBindWX(map).compose(new BaseTransformer<LoginUserBean>()).subscribe(new DefultDisposableObserver<LoginUserBean>(viewable, listener));
    }

    /**
     * Mirrors postBindWX through baseApi.putChangeWX.
     */
    public void putChangeWX(Map<String, String> map, ResultListener<LoginUserBean> listener) {
        baseApi.putChangeWX(map).compose(new BaseTransformer<LoginUserBean>()).subscribe(new DefultDisposableObserver<LoginUserBean>(viewable, listener));
    }

    /**
     * Takes a single resourceType String. It delivers an OssUtilBean.
     */
    public void getFaceOssType(String resourceType, ResultListener<OssUtilBean> listener) {
        baseApi.getFaceOssType(resourceType).compose(new BaseTransformer<OssUtilBean>()).subscribe(new DefultDisposableObserver<OssUtilBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields an AuthOCRBean.
     */
    public void postAuthOCR(Map<String, Object> map, ResultListener<AuthOCRBean> listener) {
        baseApi.postAuthOCR(map).compose(new BaseTransformer<AuthOCRBean>()).subscribe(new DefultDisposableObserver<AuthOCRBean>(viewable, listener));
    }

    /**
     * Takes a map. The result is an AuthActivateBean.
     */
    public void postIdCardCode(Map<String, Object> map, ResultListener<AuthActivateBean> listener) {
        baseApi.postIdCardCode(map).compose(new BaseTransformer<AuthActivateBean>()).subscribe(new DefultDisposableObserver<AuthActivateBean>(viewable, listener));
    }

    /**
     * The map is sent unchanged. Only a BaseBean is returned.
     */
    public void postPersonalActivate(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postPersonalActivate(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Returns an AuthStatusBean rather than a BaseBean.
     */
    public void putWalletActivate(Map<String, Object> map, ResultListener<AuthStatusBean> listener) {
        baseApi.putWalletActivate(map).compose(new BaseTransformer<AuthStatusBean>()).subscribe(new DefultDisposableObserver<AuthStatusBean>(viewable, listener));
    }

    /**
     * Takes a map. It delivers a PayCardCodeBean.
     */
    public void postPayCard(Map<String, Object> map, ResultListener<PayCardCodeBean> listener) {
        baseApi.postPayCard(map).compose(new BaseTransformer<PayCardCodeBean>()).subscribe(new DefultDisposableObserver<PayCardCodeBean>(viewable, listener));
    }

    /**
     * Takes a map and returns a BaseBean. postPayCard is the typed POST counterpart.
     */
    public void putPayCard(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.putPayCard(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Yields an OrderListBean, the same type as getOrderData.
     */
    public void getCommissionOrder(Map<String, Object> map, ResultListener<OrderListBean> listener) {
        baseApi.getCommissionOrder(map).compose(new BaseTransformer<OrderListBean>()).subscribe(new DefultDisposableObserver<OrderListBean>(viewable, listener));
    }

    /**
     * Takes a String map. It delivers a CommissionRemindBean.
     */
    public void getCommissionRemind(Map<String, String> map, ResultListener<CommissionRemindBean> listener) {
        baseApi.getCommissionRemind(map).compose(new BaseTransformer<CommissionRemindBean>()).subscribe(new DefultDisposableObserver<CommissionRemindBean>(viewable, listener));
    }

    /**
     * The update also returns a CommissionRemindBean, matching getCommissionRemind.
     */
    public void putCommissionRemind(Map<String, String> map, ResultListener<CommissionRemindBean> listener) {
        baseApi.putCommissionRemind(map).compose(new BaseTransformer<CommissionRemindBean>()).subscribe(new DefultDisposableObserver<CommissionRemindBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers a RankAlertShowBean.
     */
    public void getRankAlertShow(ResultListener<RankAlertShowBean> listener) {
        baseApi.getRankAlertShow().compose(new BaseTransformer<RankAlertShowBean>()).subscribe(new DefultDisposableObserver<RankAlertShowBean>(viewable, listener));
    }

    /**
     * Parameterless. The result is a RankAlertListBean.
     */
    public void getRankAlertDataList(ResultListener<RankAlertListBean> listener) {
        baseApi.getRankAlertDataList().compose(new BaseTransformer<RankAlertListBean>()).subscribe(new DefultDisposableObserver<RankAlertListBean>(viewable, listener));
    }

    /**
     * Parameterless. It yields a RankListBean.
     */
    public void getRankList(ResultListener<RankListBean> listener) {
        baseApi.getRankList().compose(new BaseTransformer<RankListBean>()).subscribe(new DefultDisposableObserver<RankListBean>(viewable, listener));
    }

    /**
     * Parameterless. It delivers a PayPasswordStatusBean.
     */
    public void getPayPasswordStatus(ResultListener<PayPasswordStatusBean> listener) {
        baseApi.getPayPasswordStatus().compose(new BaseTransformer<PayPasswordStatusBean>()).subscribe(new DefultDisposableObserver<PayPasswordStatusBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. Only a BaseBean comes back.
     */
    public void postActivateDevice(Map<String, Object> map, ResultListener<BaseBean> listener) {
        baseApi.postActivateDevice(map).compose(new BaseTransformer<BaseBean>()).subscribe(new DefultDisposableObserver<BaseBean>(viewable, listener));
    }

    /**
     * Takes a Map<String, Object>. It yields a GoodsListBean.
     */
    public void getGoodsList(Map<String, Object> map, ResultListener<GoodsListBean> listener) {
        baseApi.getGoodsList(map).compose(new BaseTransformer<GoodsListBean>()).subscribe(new DefultDisposableObserver<GoodsListBean>(viewable, listener));

    }

    /**
     * shopId comes before customerId, and both are Strings. The result is a ChatStoreDetailsBean.
     */
    public void getStoreImInfo(String shopId, String customerId, ResultListener<ChatStoreDetailsBean> listener) {
        baseApi.getStoreImInfo(shopId, customerId).compose(new BaseTransformer<ChatStoreDetailsBean>()).subscribe(new DefultDisposableObserver<ChatStoreDetailsBean>(viewable, listener));

    }
}
