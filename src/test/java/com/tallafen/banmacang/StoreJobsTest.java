/*
 * Robolectric tests that drive the store side of the app through AppDriver, from a tile on the
 * home grid down to wallet, orders, refunds, reviews, goods and customer screens. Each test first
 * registers canned answers for API paths. It then signs in, opens one app by its tile name, clicks
 * and types on the screens, and checks which activity opens, the latest toast, and the requests
 * the backend recorded (method, query parameters, JSON body). A path must be answered before the
 * screen that loads it opens. Some tests answer a path again partway through, so that a later
 * reload gets a different reply.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallafen.banmacang.activity.AllTraceActivity;
import com.tallafen.banmacang.activity.BJRechargeActivity;
import com.tallafen.banmacang.activity.BjBillDetailsActivity;
import com.tallafen.banmacang.activity.BjBillListActivity;
import com.tallafen.banmacang.activity.BjGoodsManagerActivity;
import com.tallafen.banmacang.activity.BjWalletActivity;
import com.tallafen.banmacang.activity.CustomerManagerActivity;
import com.tallafen.banmacang.activity.GoodsShipActivity;
import com.tallafen.banmacang.activity.LogisticsBJDetailsActivity;
import com.tallafen.banmacang.activity.OrderBJDetailsActivity;
import com.tallafen.banmacang.activity.OrderCommissionActivity;
import com.tallafen.banmacang.activity.OrderEvaluationActivity;
import com.tallafen.banmacang.activity.OrderSalesActivity;
import com.tallafen.banmacang.activity.PayPassWordActivity;
import com.tallafen.banmacang.activity.RefundAgreeActivity;
import com.tallafen.banmacang.activity.RefundDetailsActivity;
import com.tallafen.banmacang.activity.RefundDisagreeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

/** The store (BJ) side: wallet, sales orders, refunds, reviews, goods, customers. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * A new driver is made before every test, so no screen stack carries over between tests.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Answers from earlier tests are cleared before the driver is made, so each test sees only
        // the paths it answers itself.
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * Wraps a data payload in the success envelope. The payload is pasted in raw and must already
     * be JSON text, e.g. ok("[]") gives {"code":0,"error_msg":"","data":[]}.
     */
    static String ok(String data) {
        return "{\"code\":0,\"error_msg\":\"\",\"data\":" + data + "}";
    }

    /** Signs in with this app on the home grid and opens it. */
    static Activity openApp(AppDriver app, String name) throws Exception {
        // The home grid list gets one group holding a single app whose name is the one asked for.
        // That lets clickText(name) find its tile after sign-in. This answer is set before signing
        // in.
        AppDriver.answer("bmc_chain/1.0/application/list", "{\"code\":0,\"data\":[{\"key\":\"斑集\",\"value\":["
                + "{\"name_id\":\"1\",\"name\":\"" + name + "\",\"default_flag\":\"1\"}]}]}");
        app.signIn();
        return app.clickText(name);
    }

    /** Clicks row i of a list of the current screen. */
    static Activity clickRow(AppDriver app, String listId, int i) {
        // The view found by id is cast to RecyclerView, so passing the id of any other kind of
        // view fails with a ClassCastException.
        return clickRow(app, (RecyclerView) app.view(listId), i);
    }

    static Activity clickRow(AppDriver app, RecyclerView list, int i) {
        // getChildAt counts laid-out child views, not adapter positions. Only rows that fit in the
        // 1920-pixel height exist, and an index past them gives null and a NullPointerException.
        layout(list).getChildAt(i).performClick();
        // Returns whatever screen is on top once the click and the work it starts have settled.
        return app.settle();
    }

    /** Lays out a list that is not on screen (e.g. in a dialog) so that its rows exist. */
    static RecyclerView layout(RecyclerView list) {
        // Exact 1080 by 1920 specs make the list build its rows even when it is not attached to an
        // on-screen window, such as a list inside a dialog.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Hands the result of a screen the app finished to the screen that opened it for a result. */
    static Activity deliverResult(AppDriver app, Activity finished) {
        // Fails here if the screen did not call finish, so a result is never passed on from a
        // screen that is still open.
        assertTrue(finished.isFinishing());
        // By now current() is the screen under the finished one, i.e. the opener that gets the
        // result.
        return app.returnResult(app.current(), finished);
    }

    static Backend.Request last(String apiPath) throws Exception {
        // Paths are given without the prefix used in answer(). The tests treat "wallet/log" as
        // separate from "wallet/log_list": the recharge test expects no "wallet/log" request even
        // after the log list was fetched.
        List<Backend.Request> found = AppDriver.backend().requests(apiPath);
        assertTrue("no request " + apiPath, !found.isEmpty());
        return found.get(found.size() - 1);
    }

    /** The JSON body of the last request to this path that had one. */
    static JsonObject body(String apiPath) throws Exception {
        List<Backend.Request> found = AppDriver.backend().requests(apiPath);
        // Walks from newest to oldest and skips requests with an empty body. For example, a later
        // GET to "wallet/log" for bill details does not hide the POST body of the recharge.
        for (int i = found.size() - 1; i >= 0; i--) {
            // The body must parse as a JSON object; a JSON array or malformed text throws here
            // instead of reaching the assertion.
            if (!found.get(i).body.isEmpty()) return JsonParser.parseString(found.get(i).body).getAsJsonObject();
        }
        throw new AssertionError("no body sent to " + apiPath);
    }

    static void assertShows(AppDriver app, String text) {
        // contains() on the list matches whole texts only, so "3.0分" has to be the full text of
        // one view, not a part of a longer one.
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    /**
     * One wallet log entry for the bill list. Its trade_type 1 and trade_channel 4 are the same
     * values the recharge request is later checked to send.
     */
    private static final String BILL = "{\"arrival_amount\":\"150.00\",\"available_amount\":\"0\",\"balance_amount\":\"150.00\","
            + "\"create_by\":\"7\",\"ctime\":1600000000,\"frost_amount\":\"0\",\"frost_prize_amount\":\"0\",\"goods_list\":[],"
            + "\"income_type\":0,\"mtime\":1600000100,\"order_id\":\"\",\"payee\":\"\",\"payee_account\":\"\",\"purchase_merchant_id\":0,"
            + "\"remark\":\"\",\"sale_merchant_id\":\"\",\"sale_offer_amount\":\"0\",\"status\":1,\"order_status\":0,"
            + "\"trade_amount\":\"150.00\",\"trade_channel\":4,\"trade_name\":0,\"trade_sn\":\"\",\"trade_time\":1600000000,"
            + "\"trade_type\":1,\"wallet_detail_sn\":\"sn1\",\"wallet_detail_id\":\"d1\",\"wallet_id\":\"w1\",\"withdraw_amount\":\"0\","
            + "\"withdraw_prize_amount\":\"0\",\"activity_name\":\"\"}";

    @Test
    public void storeWalletRechargesAndOpensABill() throws Exception {
        // The wallet reads its balance and wallet id from this answer; "300.00" must show and "w1"
        // must come back as the log list query.
        AppDriver.answer("banji-api/wallet/b_info", ok("{\"wallet_id\":\"w1\",\"balance_amount\":\"300.00\","
                + "\"withdraw_amount\":\"200.00\",\"unrecorded_amount\":\"100.00\"}"));
        AppDriver.answer("banji-api/wallet/log_list", ok("{\"data_list\":[" + BILL + "],\"has_next\":false,"
                + "\"total_count\":1,\"total_expenditure\":\"0\",\"total_income\":\"150.00\"}"));
        assertEquals(BjWalletActivity.class, openApp(app, "斑集钱包").getClass());
        assertShows(app, "300.00");
        assertEquals("w1", last("wallet/log_list").queryParams().get("wallet_id"));

        assertEquals(BJRechargeActivity.class, app.click("tv_recharge").getClass());
        app.type("et_money", "150");
        // First submit with an amount but no payment way chosen; it only shows the select-pay-way
        // toast.
        app.click("tv_to_recharge");
        assertEquals(app.current().getString(R.string.plz_select_pay_way), ShadowToast.getTextOfLatestToast());
        app.clickText("支付宝支付");
        // Once a payment way is chosen, 50 is rejected with the minimum-amount toast while 150
        // later passes. The minimum therefore lies above 50 and at most 150.
        app.type("et_money", "50");
        app.click("tv_to_recharge");
        assertEquals(app.current().getString(R.string.rechagre_should_more_than), ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reached the backend, so any POST seen next comes from the valid
        // one.
        assertEquals(0, AppDriver.backend().requests("wallet/log").size());
        app.type("et_money", "150");
        app.click("tv_to_recharge");
        JsonObject sent = body("wallet/log");
        assertEquals("POST", last("wallet/log").method);
        assertEquals(1, sent.get("trade_type").getAsInt());
        assertEquals(4, sent.get("trade_channel").getAsInt());
        // The amount goes out as the typed text "150", not reformatted as "150.00".
        assertEquals("150", sent.get("trade_amount").getAsString());

        // Closing the recharge screen returns to the wallet, where the "look more" link opens the
        // bill list.
        app.current().finish();
        app.settle();
        // Answered only after the POST, so this detail reply serves the GET from the bill details
        // screen. Its wallet_id is a number here, unlike the string in the list.
        AppDriver.answer("banji-api/wallet/log", ok("{\"details\":{\"arrival_amount\":\"150.00\",\"ctime\":1600000000,"
                + "\"mtime\":1600000100,\"income_type\":0,\"order_id\":\"\",\"status\":1,\"trade_amount\":\"150.00\","
                + "\"trade_channel\":4,\"trade_sn\":\"t1\",\"trade_type\":1,\"wallet_detail_id\":\"d1\","
                + "\"wallet_detail_sn\":\"sn1\",\"wallet_id\":1,\"remark\":\"\",\"goods_name_list\":[]}}"));
        assertEquals(BjBillListActivity.class, app.click("tv_look_more").getClass());
        assertEquals(BjBillDetailsActivity.class, clickRow(app, "rv_list", 0).getClass());
        // The detail request uses the wallet_detail_id of the clicked row, d1 from BILL.
        assertEquals("d1", last("wallet/log").queryParams().get("wallet_detail_id"));
        assertShows(app, "账户充值");
    }

    /**
     * Builds one order o1 whose order_status and red_status come from the caller. Each test picks
     * the pair that makes the list show the button it needs, e.g. ("6", "4") shows "处理" and ("16",
     * "0") shows "取消订单".
     */
    static String order(String status, String redStatus) {
        return "{\"ctime\":1600000000,\"goods_list\":[],\"offer_amount\":\"99.00\",\"order_id\":\"o1\",\"order_status\":\""
                + status + "\",\"red_status\":\"" + redStatus + "\",\"sale_offer_amount\":\"99.00\",\"store_name\":\"体验店\","
                + "\"store_id\":\"s1\",\"real_price\":\"99.00\",\"refund_button\":\"0\",\"purchaser_name\":\"李四\"}";
    }

    static void answerOrders(String order) throws Exception {
        // A single-page list (has_next false, max_page 1), so no further page is asked for.
        AppDriver.answer("banji-api/order/list", ok("{\"has_next\":false,\"max_page\":1,\"order_list\":[" + order
                + "],\"page\":1,\"pagesize\":10,\"total_num\":1}"));
    }

    @Test
    public void salesOrdersListAndAnUnpaidOrderIsDeleted() throws Exception {
        answerOrders(order("16", "0"));
        assertEquals(OrderSalesActivity.class, openApp(app, "我销售的订单").getClass());
        assertShows(app, "o1");
        // The sales order list is requested with order_type 1.
        assertEquals("1", last("order/list").queryParams().get("order_type"));

        app.clickText("取消订单");
        // Cancelling asks for confirmation first; the dialog's confirm view sends the DELETE.
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        app.settle();
        Map<String, String> sent = last("order/info").queryParams();
        assertEquals("DELETE", last("order/info").method);
        assertEquals("o1", sent.get("order_id"));
        assertEquals("admin", sent.get("role"));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        // Two list requests: the first load and the reload after the order was closed.
        assertEquals(2, AppDriver.backend().requests("order/list").size());
    }

    @Test
    public void theStoreRefusesARefundWithItsReason() throws Exception {
        answerOrders(order("6", "4"));
        // Refund record r1 with status "1". Its id and order id are what the refusal must echo
        // back.
        AppDriver.answer("banji-api/order/refound/o1", ok("{\"ctime\":1600000000,\"id\":\"r1\",\"order_id\":\"o1\","
                + "\"refound\":[],\"refound_amount\":\"99.00\",\"refound_info\":\"不想要了\",\"refound_reason\":4,"
                + "\"refound_type\":\"1\",\"status\":\"1\"}"));
        openApp(app, "我销售的订单");
        assertShows(app, "买家已申请退款");
        assertEquals(RefundDetailsActivity.class, app.clickText("处理").getClass());
        assertShows(app, "退款金额：¥99.00");

        assertEquals(RefundDisagreeActivity.class, app.clickText("拒绝退款").getClass());
        // An empty reason is refused with a toast before anything is sent.
        app.click("tv_refund_disagree_submit");
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        app.type("tv_refund_disagree_address", "商品已拆封");
        // Kept before submitting because a successful submit finishes this screen, and afterwards
        // current() is the details screen below it.
        Activity disagree = app.current();
        app.click("tv_refund_disagree_submit");
        JsonObject sent = body("order/refound");
        assertEquals("PUT", last("order/refound").method);
        assertEquals("o1", sent.get("order_id").getAsString());
        assertEquals("r1", sent.get("id").getAsString());
        // A refusal sends status "3"; agreeing in the other refund test sends "2".
        assertEquals("3", sent.get("status").getAsString());
        assertEquals("商品已拆封", sent.get("store_refuse_reason").getAsString());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RefundDetailsActivity.class, deliverResult(app, disagree).getClass());
        // The refund record is fetched twice: when the details screen opens and again after the
        // refusal result comes back.
        assertEquals(2, AppDriver.backend().requests("order/refound/o1").size());
    }

    @Test
    public void theStoreReadsAnOrdersReview() throws Exception {
        answerOrders(order("9", "0"));
        AppDriver.answer("banji-api/comment/details/o1", ok("{\"comment\":[{\"img\":[],\"comment_id\":\"c1\","
                + "\"content\":\"质量很好\",\"goods_id\":\"g1\",\"goods_img\":[],\"goods_name\":\"实木餐桌\",\"goods_score\":4.0}],"
                + "\"delivery_score\":3.0,\"product_score\":4.0,\"service_score\":5.0}"));
        openApp(app, "我销售的订单");
        assertEquals(OrderEvaluationActivity.class, app.clickText("查看评价").getClass());
        assertShows(app, "实木餐桌");
        assertShows(app, "质量很好");
        // Only delivery_score is 3.0, so this checks that the delivery score is shown, formatted
        // with one decimal and the "分" suffix.
        assertShows(app, "3.0分");
        // The submit button stays hidden when the store views an existing review.
        assertEquals(View.GONE, app.view("tv_order_evaluation_submit_btn").getVisibility());
    }

    /**
     * Builds goods g1. The status goes unquoted into supplier_status as a number and salePrice
     * into sale_price as a string; goods(0, "-1") is the off-shelf, unpriced case.
     */
    static String goods(int status, String salePrice) {
        return "{\"brand_name\":\"斑马\",\"goods_code\":\"G-1\",\"goods_id\":\"g1\",\"goods_name\":\"实木餐桌\",\"goods_sale_num\":\"3\","
                + "\"img_list\":\"\",\"is_distri\":0,\"is_gift\":\"0\",\"is_newcomer\":\"0\",\"is_recommend\":\"1\",\"is_special\":\"0\","
                + "\"model\":\"M1\",\"sale_price\":\"" + salePrice + "\",\"specification\":\"1.8m\",\"store_id\":\"s1\","
                + "\"store_name\":\"体验店\",\"purchase_price\":\"80\",\"supplier_price\":\"90\",\"supplier_status\":" + status
                + ",\"view_num\":\"12\"}";
    }

    @Test
    public void storeGoodsGoOffTheShelfAndUnpricedGoodsStayOff() throws Exception {
        AppDriver.answer("banji-api/goods/list_store", ok("{\"goods_list\":[" + goods(1, "99") + "],\"has_next\":false,"
                + "\"max_page\":1,\"page\":1,\"sale_price_rate\":\"1.2\",\"total_num\":1}"));
        assertEquals(BjGoodsManagerActivity.class, openApp(app, "斑集商品管理").getClass());
        assertShows(app, "实木餐桌");
        // the list the store gets back after the change: an unpriced goods off the shelf
        AppDriver.answer("banji-api/goods/list_store", ok("{\"goods_list\":[" + goods(0, "-1") + "],\"has_next\":false,"
                + "\"max_page\":1,\"page\":1,\"sale_price_rate\":\"1.2\",\"total_num\":1}"));
        // Taking the goods off the shelf sends a PUT with release 0 and the ids in goods_id_list.
        // The list is then reloaded with the second answer.
        app.clickText("下架");
        JsonObject sent = body("goods/info");
        assertEquals("PUT", last("goods/info").method);
        assertEquals(0, sent.get("release").getAsInt());
        assertEquals("g1", sent.get("goods_id_list").getAsJsonArray().get(0).getAsString());
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());

        // The reloaded row has sale_price "-1", so putting it on the shelf is refused locally with
        // a toast. The request count below stays at the single PUT.
        app.clickText("上架");
        assertEquals("请先设置销售价", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppDriver.backend().requests("goods/info").size());
    }

    @Test
    public void storeCustomersOpenTheirBrowsingTrace() throws Exception {
        // The same trace entry is repeated four times inside the one customer row.
        String log = "{\"customer_type\":2,\"name\":\"现代客厅\",\"price\":\"0\",\"ctime\":1600000000,\"img_url\":\"\","
                + "\"log_type\":102,\"operate\":1,\"relate_id\":\"p1\",\"store_name\":\"体验店\"}";
        AppDriver.answer("banji-api/customer/list", ok("{\"data_list\":[{\"avatar\":\"\",\"log_list\":[" + log + "," + log + ","
                + log + "," + log + "],\"nick_name\":\"王五\",\"phone\":\"13700000000\",\"store_id\":\"s1\",\"user_id\":\"u9\"}],"
                + "\"max_page\":1,\"total_count\":1,\"has_next\":false}"));
        AppDriver.answer("banji-api/customer/log_list", ok("{\"avatar\":\"\",\"data_list\":[],\"has_next\":false,"
                + "\"nick_name\":\"王五\",\"total_count\":0}"));
        assertEquals(CustomerManagerActivity.class, openApp(app, "客户管理").getClass());
        // The customer list is requested with customer_type 2.
        assertEquals("2", last("customer/list").queryParams().get("customer_type"));
        assertEquals(AllTraceActivity.class, app.clickText("王五").getClass());
        // The trace screen queries with the clicked customer's user_id as customer_id, plus the
        // store_id and customer_type from the list.
        Map<String, String> sent = last("customer/log_list").queryParams();
        assertEquals("u9", sent.get("customer_id"));
        assertEquals("s1", sent.get("store_id"));
        assertEquals("2", sent.get("customer_type"));
    }

    @Test
    public void anOrderIsShippedWithoutLogisticsAndTheListReloads() throws Exception {
        answerOrders(order("6", "0"));
        // Order details with one goods line og1 whose tracking_num and code are empty, so it
        // starts unedited for shipping.
        AppDriver.answer("banji-api/order/info/o1", ok("{\"goods_details\":[{\"goods_id\":\"g1\",\"goods_model\":\"M1\","
                + "\"goods_name\":\"实木餐桌\",\"goods_num\":\"1\",\"attr_name\":[],\"goods_specification\":\"1.8m\","
                + "\"goods_unit_num\":\"1\",\"img_list\":[\"http://127.0.0.1/g1.png\"],\"tracking_num\":\"\",\"code\":\"\",\"codeName\":\"\","
                + "\"order_goods_id\":\"og1\",\"real_num\":\"1\"}]}"));
        openApp(app, "我销售的订单");
        assertEquals(GoodsShipActivity.class, app.clickText("发货").getClass());
        assertShows(app, "实木餐桌");
        app.click("tv_goods_ship_agree");
        // Shipping is refused until every goods line has a logistics choice.
        assertEquals("必须全部编辑完毕才可发货", ShadowToast.getTextOfLatestToast());
        app.click("ll_goods_ship_logistics_type");
        // The dialog's list is laid out by clickRow, and its first row, the first shipping method,
        // is picked.
        clickRow(app, (RecyclerView) app.dialogView("rv_dialog_shipping_methods"), 0);
        app.dialogView("tv_dialog_shipping_determine").performClick();
        app.settle();
        Activity ship = app.current();
        app.click("tv_goods_ship_agree");
        JsonObject sent = body("order/goods");
        assertEquals("POST", last("order/goods").method);
        assertEquals("o1", sent.get("order_id").getAsString());
        JsonObject goods = sent.get("goods_list").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("og1", goods.get("order_goods_id").getAsString());
        // The first shipping method is sent as code "NO_CODE" for the order goods id og1.
        assertEquals("NO_CODE", goods.get("code").getAsString());
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderSalesActivity.class, deliverResult(app, ship).getClass());
        // The sales list is loaded twice: on opening and again after the shipping screen returned
        // its result.
        assertEquals(2, AppDriver.backend().requests("order/list").size());
    }

    @Test
    public void commissionOrdersListByStatus() throws Exception {
        // The order JSON is reused with commission_amount spliced in just before refund_button by
        // a text replace.
        AppDriver.answer("banji-api/order/commission_list", ok("{\"has_next\":false,\"max_page\":1,\"order_list\":["
                + order("9", "0").replace("\"refund_button\"", "\"commission_amount\":\"9.90\",\"refund_button\"")
                + "],\"page\":1,\"pagesize\":10,\"total_num\":1}"));
        assertEquals(OrderCommissionActivity.class, openApp(app, "我的分佣订单").getClass());
        assertShows(app, "¥9.90");
        // The first load has no order_status filter; choosing the "待发货" tab requests order_status
        // 6.
        assertEquals(null, last("order/commission_list").queryParams().get("order_status"));
        app.clickText("待发货");
        assertEquals("6", last("order/commission_list").queryParams().get("order_status"));
    }

    @Test
    public void aRefundOnlyIsAgreedInPlaceAReturnNeedsAnAddress() throws Exception {
        // Refund template whose refound_type is the literal placeholder TYPE, replaced with "1" or
        // "2" per answer.
        String refund = "{\"ctime\":1600000000,\"id\":\"r1\",\"order_id\":\"o1\",\"refound\":[],\"refound_amount\":\"99.00\","
                + "\"refound_info\":\"\",\"refound_reason\":3,\"refound_type\":\"TYPE\",\"status\":\"1\"}";
        answerOrders(order("6", "4"));
        AppDriver.answer("banji-api/order/refound/o1", ok(refund.replace("TYPE", "1")));
        openApp(app, "我销售的订单");
        app.clickText("处理");
        // For refund type "1", agreeing opens a confirm dialog in place rather than a new screen.
        app.clickText("同意退款");
        // the refund as the store sees it after this answer: one with goods to return
        AppDriver.answer("banji-api/order/refound/o1", ok(refund.replace("TYPE", "2")));
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        app.settle();
        JsonObject sent = body("order/refound");
        assertEquals("o1", sent.get("order_id").getAsString());
        assertEquals("r1", sent.get("id").getAsString());
        // Agreeing sends status "2" for the same order o1 and refund r1.
        assertEquals("2", sent.get("status").getAsString());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // After the reload the refund is type "2", and the same button now opens the agree screen,
        // which needs a return address.
        assertEquals(RefundAgreeActivity.class, app.clickText("同意退款").getClass());
        app.click("tv_refund_agree_submit");
        assertEquals("请选择退货地址", ShadowToast.getTextOfLatestToast());
        // Submitting without an address is refused locally, so only the earlier agree PUT exists.
        assertEquals(1, AppDriver.backend().requests("order/refound").size());
    }

    @Test
    public void withdrawingNeedsAPayPasswordFirst() throws Exception {
        // A password_hash of "0" makes the withdraw link open the pay password screen with the
        // not-set toast instead.
        AppDriver.answer("bmc_chain/1.0/wallet/pay_password_status", ok("{\"password_hash\":\"0\"}"));
        AppDriver.answer("banji-api/wallet/b_info", ok("{\"wallet_id\":\"w1\",\"balance_amount\":\"300.00\","
                + "\"withdraw_amount\":\"200.00\",\"unrecorded_amount\":\"100.00\"}"));
        openApp(app, "斑集钱包");
        assertEquals(PayPassWordActivity.class, app.click("tv_to_cash").getClass());
        assertEquals(app.current().getString(R.string.no_set_pay_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShippedOrdersDetailsShowItsLogistics() throws Exception {
        answerOrders(order("8", "0"));
        AppDriver.answer("banji-api/order/info/o1", ok("{\"order_id\":\"o1\",\"order_status\":\"8\",\"red_status\":\"0\","
                + "\"refund_button\":\"0\",\"receive_name\":\"李四\",\"receive_phone\":\"13900000000\",\"receive_address\":\"北京市朝阳区建国路1号\","
                + "\"store_name\":\"体验店\",\"store_id\":\"s1\",\"goods_details\":[],\"ctime\":1600000000,\"pay_time\":1600000100,"
                + "\"close_time\":0,\"sale_offer_amount\":\"99.00\",\"offer_amount\":\"99.00\"}"));
        // Two packages for o1, e1 and e2. The first one is the package whose logistics show when
        // the screen opens.
        AppDriver.answer("banji-api/express/relation/o1", ok("[{\"id\":\"e1\",\"order_id\":\"o1\",\"express_id\":\"x1\","
                + "\"goods_id\":\"g1\",\"goods_name\":\"实木餐桌\",\"goods_img\":\"\",\"isChoose\":false},{\"id\":\"e2\",\"order_id\":\"o1\","
                + "\"express_id\":\"x2\",\"goods_id\":\"g2\",\"goods_name\":\"实木餐椅\",\"goods_img\":\"\",\"isChoose\":false}]"));
        AppDriver.answer("banji-api/express/details", ok("{\"trace_type\":\"NORMAL\",\"goods_name\":\"实木餐桌\",\"tracking_num\":\"SF1\","
                + "\"express_name\":\"顺丰\",\"traces\":[{\"AcceptStation\":\"杭州转运中心\",\"AcceptTime\":1600000000,\"Remark\":\"运输中\"}]}"));
        openApp(app, "我销售的订单");
        assertEquals(OrderBJDetailsActivity.class, app.clickText("o1").getClass());
        assertShows(app, "北京市朝阳区建国路1号");
        assertEquals(LogisticsBJDetailsActivity.class, app.clickText("查看物流").getClass());
        // Package relations are fetched once, on opening; switching packages later reuses them.
        assertEquals(1, AppDriver.backend().requests("express/relation/o1").size());
        Map<String, String> query = last("express/details").queryParams();
        assertEquals("o1", query.get("order_id"));
        // The details query carries the first relation's id, e1, as order_goods_id.
        assertEquals("e1", query.get("order_goods_id"));
        assertTrue(AppDriver.texts(app.current()).contains("杭州转运中心"));

        // Answered again before switching, so the second package gets a ZI_TI reply with no
        // traces.
        AppDriver.answer("banji-api/express/details", ok("{\"trace_type\":\"ZI_TI\",\"goods_name\":\"实木餐椅\",\"store_phone\":\"0571-1\","
                + "\"store_address\":\"文一路1号\",\"traces\":[]}"));
        app.click("tv_logistics_switch_btn");
        RecyclerView packages = (RecyclerView) app.dialogView("rv_logistics_bottom_sheet");
        // The sheet's list is expected to be laid out already, so position 1, package e2, has a
        // view holder to click.
        packages.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.dialogView("tv_logistics_bottom_sheet_sure").performClick();
        app.settle();
        assertEquals("e2", last("express/details").queryParams().get("order_goods_id"));
        // The screen now shows the pickup text for ZI_TI, and the first package's trace station is
        // gone.
        assertTrue(AppDriver.texts(app.current()).contains("物流方式：到店自提"));
        assertTrue(!AppDriver.texts(app.current()).contains("杭州转运中心"));
    }
}
