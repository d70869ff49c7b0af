/*
 * Robolectric tests, run on a 360x640dp screen, cover the order screens. They open each list
 * through MaterialJobsTest.openApp with a menu of permissions, then check the recorded backend
 * requests and the toasts shown. setUp clears canned answers, builds the shared app, then makes
 * the AppDriver(false) these tests use. It also answers the order status filter with a single
 * entry, so every order list can load it. orders and lines build canned order and goods-line
 * answers, and sales opens the sales order list showing given buttons; most tests then continue
 * from one of those buttons.
 */
package com.tallafen.banmacang;

import static com.tallafen.banmacang.MaterialJobsTest.body;
import static com.tallafen.banmacang.MaterialJobsTest.menu;
import static com.tallafen.banmacang.MaterialJobsTest.ok;
import static com.tallafen.banmacang.MaterialJobsTest.openApp;
import static com.tallafen.banmacang.MaterialJobsTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallafen.banmacang.activity.AskOrderActivity;
import com.tallafen.banmacang.activity.BuyOrderActivity;
import com.tallafen.banmacang.activity.CheckReceiveActivity;
import com.tallafen.banmacang.activity.GoodsStockActivity;
import com.tallafen.banmacang.activity.LogisiticListActivity;
import com.tallafen.banmacang.activity.LogisticInfoActivity;
import com.tallafen.banmacang.activity.LogisticsDetailsActivity;
import com.tallafen.banmacang.activity.MarkActivity;
import com.tallafen.banmacang.activity.NewCheckActivity;
import com.tallafen.banmacang.activity.NewOrderActivity;
import com.tallafen.banmacang.activity.OrderDetailsActivity;
import com.tallafen.banmacang.activity.SelfOperatedOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Purchase and sales orders, inquiries and publishing, shipping and tracking, receiving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderJobsTest {
    /**
     * Built with false in setUp; the instance returned by AppDriver.app() there is not kept.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        AppDriver.app();
        app = new AppDriver(false);
        // Every order list asks for order_status, and one entry with value 0 is enough for it to
        // load.
        AppDriver.answer("bmc_chain/1.0/order/order_status", ok("[{\"name\":\"全部\",\"value\":0}]"));
    }

    /** An order list of one order O1 with these buttons. */
    static String orders(String... buttons) {
        // Builds one order O1 with a single page, status 3 and amount 176.00; the list shows it as
        // 订单：O1. The buttons become the button_list entries: orders("关闭") gives
        // [{"button_name":"关闭"}], and no buttons give an empty array.
        StringBuilder list = new StringBuilder();
        // A comma goes before every entry except the first, which keeps the JSON array valid.
        for (String b : buttons) list.append(list.length() > 0 ? "," : "").append("{\"button_name\":\"").append(b).append("\"}");
        return ok("{\"has_next\":false,\"max_page\":\"1\",\"page\":\"1\",\"total_num\":\"1\",\"order_list\":[{\"order_id\":\"O1\","
                + "\"display_order_id\":\"O1\",\"order_status\":3,\"order_type\":\"3\",\"ctime\":1600000000,\"amount\":\"176.00\","
                + "\"offer_amount\":\"176.00\",\"paid_amount\":\"0.00\",\"customer_name\":\"李四\",\"cus_image\":\"\",\"receive_name\":\"李四\","
                + "\"receive_phone\":\"13900000000\",\"receive_address\":\"杭州\",\"good_details\":\"防滑地砖\",\"origin\":\"directly\","
                + "\"button_list\":[" + list + "],\"auto_receive_diff\":0,\"show_payment\":false}]}");
    }

    /** Order goods lines L1 in this line status. */
    static String lines(String status) {
        // Builds one line L1 of good g1, two units at 88. Each test passes the status string its
        // flow needs: 1 for the inquiry, 15 for purchasing, 6 for shipping and 8 for receiving.
        return ok("{\"goods_list\":[{\"id\":\"L1\",\"goods_id\":\"g1\",\"goods_name\":\"防滑地砖\",\"goods_num\":\"2\",\"num\":\"2\","
                + "\"status\":\"" + status + "\",\"type\":\"goods\",\"demand_time\":0,\"supplier_id\":\"s1\",\"goods_attr\":[],"
                + "\"goods_attr_name\":[],\"goods_list\":[],\"receive_img\":[],\"image_list\":\"\",\"sale_price\":\"88\",\"show_price\":\"88\"}]}");
    }

    /** Clicks the view showing this text in the dialog shown last (or its clickable parent). */
    void clickInDialog(String text) {
        // From the matched TextView, the loop climbs to the nearest ancestor that has a click
        // listener, so a label inside a clickable row still triggers the row. The climb stops at
        // the top view when no ancestor has a listener.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no text " + text + " in the last dialog");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    private static View find(View view, String text) {
        // String.valueOf turns null text into "null" instead of throwing, and the text must match
        // exactly.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Answers the sales order list with one order carrying these buttons. It then opens the sales
     * app with the list, detail and payment-collection permissions and returns the screen openApp
     * lands on.
     */
    Activity sales(String... buttons) throws Exception {
        AppDriver.answer("bmc_chain/1.0/order/get_sale_orders", orders(buttons));
        return openApp(app, "销售订单", menu("销售订单", "订单详情", "收款"));
    }

    @Test
    public void purchaseOrdersListCloseAndOpenDetails() throws Exception {
        // Order O1 carries a close button; closing asks for confirmation and then sends
        // close_order with O1.
        AppDriver.answer("bmc_chain/1.0/order/get_purchase_orders", orders("关闭"));
        assertEquals(BuyOrderActivity.class, openApp(app, "采购订单", menu("采购订单", "订单详情", "确认付款")).getClass());
        assertTrue(AppDriver.texts(app.current()).contains("订单：O1"));
        app.clickText("关闭");
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        // Runs the close request that the confirm click starts.
        app.settle();
        assertTrue(body("order/close_order").contains("\"order_id\":\"O1\""));
        assertEquals(app.current().getString(R.string.sucess_close), ShadowToast.getTextOfLatestToast());
        // Tapping the order row opens its details, which load order/order with the order_id.
        assertEquals(OrderDetailsActivity.class, app.clickText("订单：O1").getClass());
        assertEquals("O1", AppDriver.backend().requests("order/order").get(0).queryParams().get("order_id"));
    }

    @Test
    public void selfOperatedOrdersListAndOpenDetails() throws Exception {
        // The self-operated list asks for page 1 first.
        AppDriver.answer("bmc_chain/1.0/order/self_operated_orders", orders("物流"));
        assertEquals(SelfOperatedOrderActivity.class, openApp(app, "自营订单", menu("我的采购", "订单详情")).getClass());
        assertTrue(AppDriver.texts(app.current()).contains("订单：O1"));
        assertEquals("1", AppDriver.backend().requests("order/self_operated_orders").get(0).queryParams().get("page"));
        assertEquals(OrderDetailsActivity.class, app.clickText("订单：O1").getClass());
        assertEquals("O1", AppDriver.backend().requests("order/order").get(0).queryParams().get("order_id"));
    }

    @Test
    public void salesOrderConfirmMakesTheReceivableBill() throws Exception {
        assertEquals(NewOrderActivity.class, sales("确认").getClass());
        assertTrue(AppDriver.texts(app.current()).contains("订单：O1"));
        // Confirming a sales order sends generate_receivable_bill for O1 with order_type 2.
        app.clickText("确认");
        String bill = body("bill/generate_receivable_bill");
        assertTrue(bill, bill.contains("\"order_id\":\"O1\"") && bill.contains("\"order_type\":\"2\""));
    }

    @Test
    public void aSelfOperatedLineCannotBePickedForAnInquiry() throws Exception {
        // Line L1 is given origin self_operated. After tapping it, the title button still gives
        // the select-one toast, so such a line does not count as picked.
        AppDriver.answer("bmc_chain/1.0/order/get_inquiry_order_detail", lines("1").replace("\"type\":\"goods\"",
                "\"type\":\"goods\",\"origin\":\"self_operated\""));
        sales("询货");
        assertEquals(NewCheckActivity.class, app.clickText("询货").getClass());
        app.clickText("防滑地砖");
        app.click("ll_title_right");
        assertEquals(app.current().getString(R.string.plz_select_one), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishesAPurchaseForTheSelectedLines() throws Exception {
        // Lines at status 15. tv_right with nothing selected only toasts; after select-all it
        // publishes, once the confirm dialog is accepted.
        AppDriver.answer("bmc_chain/1.0/order/get_inquiry_order_detail", lines("15"));
        Activity list = sales("采购");
        assertEquals(NewCheckActivity.class, app.clickText("采购").getClass());
        assertEquals("O1", AppDriver.backend().requests("order/get_inquiry_order_detail").get(0).queryParams().get("order_id"));
        app.click("tv_right");
        assertEquals(app.current().getString(R.string.plz_select_one), ShadowToast.getTextOfLatestToast());
        app.click("tv_select_all");
        app.click("tv_right");
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        app.settle();
        String publish = body("order/purchase_order");
        // The publish body carries the line ids as a JSON array together with the order id.
        assertTrue(publish, publish.contains("[\"L1\"]") && publish.contains("\"O1\""));
        assertEquals(app.current().getString(R.string.publish_buy_sucess), ShadowToast.getTextOfLatestToast());
        // Recorded requests are cleared before the result is handed back, so the count below sees
        // only the reload that the result causes.
        AppDriver.backend().clear();
        // Hands the finished purchase screen's result to the list, which reloads the sales orders
        // exactly once.
        returnResult(app, list);
        assertEquals(1, AppDriver.backend().requests("order/get_sale_orders").size());
    }

    @Test
    public void aSupplierAnswersARequisitionLineByLineWithARemark() throws Exception {
        // One requisition Q1 for order O1 at status 0. inquiry_order answers its single line L1,
        // and the grid offers only the requisition app.
        AppDriver.answer("bmc_chain/1.0/order/inquiry_list", ok("{\"has_next\":false,\"max_page\":\"1\",\"page\":\"1\",\"total_num\":\"1\","
                + "\"inquiry_list\":[{\"inquiry_id\":\"Q1\",\"order_id\":\"O1\",\"status\":0,\"goods_num\":\"1\",\"address\":\"杭州\","
                + "\"supplier_name\":\"\",\"ctime\":1600000000,\"mtime\":1600000000,\"price\":\"\",\"time\":\"\",\"check_by\":\"\",\"create_by\":\"\"}]}"));
        AppDriver.answer("bmc_chain/1.0/order/inquiry_order", ok("[{\"id\":\"L1\",\"goods_name\":\"防滑地砖\",\"goods_num\":\"2\",\"type\":\"goods\","
                + "\"demand_time\":0,\"goods_attr\":[],\"goods_attr_name\":[],\"goods_list\":[],\"receive_img\":[]}]"));
        AppDriver.answer("bmc_chain/1.0/application/list", ok("[{\"key\":\"常用\",\"value\":[{\"name_id\":\"1\",\"name\":\"要货单\",\"default_flag\":\"1\"}]}]"));
        // Signs in as a supplier by replacing group_type 1 with supplier in the login answer.
        app.signIn(AppDriver.LOGIN.replace("\"group_type\":\"1\"", "\"group_type\":\"supplier\""));
        Activity list = app.clickText("要货单");
        assertEquals(AskOrderActivity.class, list.getClass());
        Activity stock = app.clickText("询货单：Q1");
        assertEquals(GoodsStockActivity.class, stock.getClass());
        assertEquals("Q1", AppDriver.backend().requests("order/inquiry_order").get(0).queryParams().get("inquiry_id"));

        // Submitting before the line has an answer only toasts. Choosing 有货 and adding a remark
        // fills in line L1.
        app.click("tv_import");
        assertEquals(app.current().getString(R.string.plz_complete_import_info), ShadowToast.getTextOfLatestToast());
        // The remark view is then taken from the first row of rv_list and clicked directly, which
        // opens MarkActivity.
        app.clickText("有货");
        ((RecyclerView) app.view("rv_list")).getChildAt(0).findViewById(R.id.tv_mark).performClick();
        assertEquals(MarkActivity.class, app.settle().getClass());
        // The remark is typed with spaces around it; the submitted body carries it as 三天内发货.
        app.type("et_mark", " 三天内发货 ");
        app.click("ll_title_right");
        // Passes the remark screen's result back to the stock screen.
        returnResult(app, stock);
        app.click("tv_import");
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        app.settle();
        // The last inquiry_order call is the PUT that submits the answers; the earlier call loaded
        // the lines.
        List<standin.Backend.Request> sent = AppDriver.backend().requests("order/inquiry_order");
        JsonObject put = JsonParser.parseString(sent.get(sent.size() - 1).body).getAsJsonObject();
        assertEquals("PUT", sent.get(sent.size() - 1).method);
        assertEquals("Q1", put.get("inquiry_id").getAsString());
        assertEquals("O1", put.get("order_id").getAsString());
        // 有货 is sent as line status 20 with the remark. Comparing parsed JSON makes the check
        // independent of key order and spacing.
        assertEquals(JsonParser.parseString("[{\"status\":\"20\",\"remark\":\"三天内发货\",\"id\":\"L1\",\"type\":\"goods\"}]"), put.get("inquiry_list"));
        assertEquals(app.current().getString(R.string.import_sucess), ShadowToast.getTextOfLatestToast());
        // Returning the stock screen's result to the list reloads inquiry_list, so two calls are
        // recorded.
        app.returnResult(list, stock);
        assertEquals(2, AppDriver.backend().requests("order/inquiry_list").size());
    }

    @Test
    public void shipsTheSelectedLinesWithCarrierAndTrackingNumber() throws Exception {
        // Lines at status 6 and one carrier group holding SF are answered for the shipping flow.
        AppDriver.answer("bmc_chain/1.0/order/get_inquiry_order_detail", lines("6"));
        AppDriver.answer("bmc_chain/1.0/order/express_company", ok("[{\"name\":\"S\",\"value\":[{\"code\":\"SF\",\"company_name\":\"顺丰速运\"}]}]"));
        sales("发货");
        app.clickText("发货");
        app.click("tv_select_all");
        assertEquals(LogisticInfoActivity.class, app.click("tv_right").getClass());
        // Pressing sure before a send time is picked only toasts.
        app.click("tv_sure");
        assertEquals(app.current().getString(R.string.plz_select_send_goods_time), ShadowToast.getTextOfLatestToast());
        app.click("tv_time");
        // 确认 accepts the time shown in the dialog; clickInDialog climbs to the clickable view that
        // holds the label.
        clickInDialog("确认");
        app.click("tv_company");
        clickInDialog("顺丰速运");
        app.type("et_code", "SF123456");
        app.type("et_mark", "易碎");
        app.click("tv_sure");
        String sent = body("order/express_goods");
        // The express_goods body must carry the tracking number, the carrier's name and code, the
        // remark, the order id and the line id.
        for (String part : new String[]{"SF123456", "顺丰速运", "\"SF\"", "易碎", "\"O1\"", "\"L1\""}) {
            assertTrue(sent, sent.contains(part));
        }
        assertEquals(app.current().getString(R.string.send_goods_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivesTheSelectedLinesWithTheChosenCheckStatus() throws Exception {
        // Lines at status 8 and a single acceptance option, e1.
        AppDriver.answer("bmc_chain/1.0/order/get_inquiry_order_detail", lines("8"));
        AppDriver.answer("bmc_chain/1.0/order/acceptance_list", ok("{\"acceptance_list\":[{\"id\":\"e1\",\"name\":\"完好\",\"type\":\"正常\"}],"
                + "\"has_next\":false,\"page\":1,\"total_count\":1,\"total_page\":1}"));
        sales("验收");
        assertEquals(CheckReceiveActivity.class, app.clickText("验收").getClass());
        app.click("iv_select_all");
        app.click("tv_check");
        clickInDialog("完好");
        // After e1 is chosen, 确定 closes the check dialog and 完成 submits.
        clickInDialog("确定");
        app.clickText("完成");
        String receive = body("order/express_goods");
        // Receiving also posts to express_goods, mapping each line id to the chosen acceptance id,
        // here L1 to e1.
        assertTrue(receive, receive.contains("\"O1\"") && receive.contains("\"L1\":\"e1\""));
        assertEquals(app.current().getString(R.string.update_check_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tracksAShipmentOfTheOrder() throws Exception {
        // One shipment T1 for O1. Its row shows carrier and tracking number separated by two
        // spaces, and the click text below must match that exactly.
        AppDriver.answer("bmc_chain/1.0/order/express_list", ok("[{\"id\":\"T1\",\"code\":\"SF\",\"company_name\":\"顺丰速运\","
                + "\"tracking_num\":\"SF123456\",\"deliver_time\":1600000000,\"order_id\":\"O1\",\"remark\":\"\"}]"));
        AppDriver.answer("bmc_chain/1.0/order/web_express_detail", ok("{\"company_name\":\"顺丰速运\",\"tracking_num\":\"SF123456\","
                + "\"deliver_time\":1600000000,\"goods_list\":[],\"send_image\":[],\"count\":\"0\","
                + "\"traces\":[{\"AcceptStation\":\"杭州转运中心已发出\",\"AcceptTime\":1600003600,\"Remark\":\"\"}]}"));
        sales("物流");
        assertEquals(LogisiticListActivity.class, app.clickText("物流").getClass());
        assertEquals("O1", AppDriver.backend().requests("order/express_list").get(0).queryParams().get("order_id"));
        // Opening the shipment asks web_express_detail by tracking number, and the screen lists
        // the trace's station text.
        assertEquals(LogisticsDetailsActivity.class, app.clickText("顺丰速运  SF123456").getClass());
        assertEquals("SF123456", AppDriver.backend().requests("order/web_express_detail").get(0).queryParams().get("tracking_num"));
        assertTrue(AppDriver.texts(app.current()).contains("杭州转运中心已发出"));
    }
}
