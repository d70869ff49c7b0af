/*
 * Exercises the purchasing screens reached from home apps. These are the scheme shop and details,
 * the material mall and its search, material details, the cart with delete and pre-order, the
 * supplier goods manager, and an order placed with an address picked from a list. openApp signs in
 * with a grid of one app and a permission tree built by menu, then opens that app, so each test
 * starts on the screen it names. body reads the single recorded body for an API path, and tests
 * look for JSON fragments in it. returnResult feeds a finished picker's result back to the screen
 * that asked for it.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tallafen.banmacang.activity.GoodsManagerActivity;
import com.tallafen.banmacang.activity.NewGoodsDetailActivity;
import com.tallafen.banmacang.activity.NewMaterialShopActivity;
import com.tallafen.banmacang.activity.NewMaterilaDetailsActivity;
import com.tallafen.banmacang.activity.ProgectShopActivity;
import com.tallafen.banmacang.activity.ProjectDetailsActivity;
import com.tallafen.banmacang.activity.ShopCarActivity;
import com.tallafen.banmacang.activity.SubBuySucessActivity;
import com.tallafen.banmacang.activity.SubcribeBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;

/** Schemes, material mall, material details, cart, purchase order, supplier goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MaterialJobsTest {
    /**
     * Driver for one test, built in setUp.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        AppDriver.app();
        app = new AppDriver(false);
    }

    /**
     * Wraps data in a code 0 envelope with an empty error_msg. data is inserted as is and must
     * already be JSON.
     */
    static String ok(String data) {
        return "{\"code\":0,\"error_msg\":\"\",\"data\":" + data + "}";
    }

    /** A menu entry of the permission tree; a child is a name or another entry. */
    static String menu(String name, String... children) {
        // Builds one permission tree node with menu_id 1. A child starting with "{" is inserted as
        // an already built entry, and any other child becomes a leaf with no children. For
        // example, menu("A", "b") gives
        // {"menu_id":1,"menu_name":"A","children":[{"menu_id":1,"menu_name":"b","children":[]}]}.
        // Every node shares menu_id 1, so only names tell them apart.
        StringBuilder out = new StringBuilder("{\"menu_id\":1,\"menu_name\":\"" + name + "\",\"children\":[");
        for (int i = 0; i < children.length; i++) {
            out.append(i > 0 ? "," : "").append(children[i].startsWith("{") ? children[i] : menu(children[i]));
        }
        return out.append("]}").toString();
    }

    /** Signs in with this menu permitted and opens the home app of that name from the grid. */
    static Activity openApp(AppDriver app, String name, String menu) throws Exception {
        // Both answers are set before sign-in, because sign-in is what requests the app list and
        // the app permission list. The grid holds one group with just this app ticked.
        AppDriver.answer("bmc_chain/1.0/application/list", ok("[{\"key\":\"常用\",\"value\":[{\"name_id\":\"1\",\"name\":\""
                + name + "\",\"default_flag\":\"1\"}]}]"));
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", ok("{\"app\":[" + menu + "]}"));
        app.signIn();
        return app.clickText(name);
    }

    /** Hands the result of the screen that finished last back to the screen that started it for that result. */
    static Activity returnResult(AppDriver app, Activity caller) {
        // The last entry of the driver's screen list is taken as the finished screen. Call this
        // right after the picker finishes, before another screen opens.
        Activity done = app.screens().get(app.screens().size() - 1);
        return app.returnResult(caller, done);
    }

    static String body(String path) throws Exception {
        List<Backend.Request> sent = AppDriver.backend().requests(path);
        // Exactly one request must have reached the path, which doubles as the failure message.
        // That is why the mall test clears the backend before searching again.
        assertEquals(path, 1, sent.size());
        return sent.get(0).body;
    }

    static final String MALL = "采购商城";
    /**
     * The mall entry permits material details with its add-to-cart, collect, buy-now and cart
     * actions, plus cart and add-to-cart at the top level.
     */
    static final String MALL_MENU = menu(MALL, menu("材料详情", "加入购物车", "收藏", "立即购买", "购物车"), "购物车", "加入购物车");
    /**
     * A single good, g1, priced 88 per piece.
     */
    static final String GOODS = ok("{\"has_next\":false,\"total_num\":\"1\",\"count_num\":\"0\",\"goods_list\":[{\"goods_id\":\"g1\","
            + "\"name\":\"防滑地砖\",\"sale_price\":\"88\",\"show_price\":\"88\",\"sale_unit_name\":\"片\",\"brand_name\":\"东鹏\"}]}");
    /**
     * The cart allows manage mode and a pre-order, which itself allows customer import and
     * confirming the order.
     */
    static final String CART = menu("购物车", "管理", menu("预购下单", "客户导入", "确定下单"));
    /**
     * One cart line i1 for good g1: quantity 2 at 88 each, so count_price is 176 (2 × 88). It is
     * sold by the piece, not by the package (sale_by_package 0).
     */
    static final String CART_LIST = ok("{\"data\":{\"delete_name\":[],\"detail\":[{\"item_id\":\"i1\",\"goods_id\":\"g1\",\"name\":\"防滑地砖\","
            + "\"show_price\":\"88\",\"single_price\":\"88\",\"count_price\":\"176\",\"num\":\"2\",\"sale_num\":\"2\",\"count_num\":\"2\","
            + "\"erection_price\":\"0\",\"sale_unit\":\"片\",\"pack_unit\":\"箱\",\"sale_by_package\":0}]}}");

    @Test
    public void schemeShopListsSchemesAndOpensOne() throws Exception {
        AppDriver.answer("bmc_chain/1.0/shop/scheme_list", ok("{\"has_next\":false,\"scheme_list\":[{\"scheme_id\":\"s1\","
                + "\"scheme_name\":\"北欧三居\",\"scheme_color\":\"白\",\"scheme_style\":\"北欧\",\"desc_img\":\"\",\"vr_link\":\"\"}]}"));
        AppDriver.answer("bmc_chain/1.0/scheme/get_scheme_detail", ok("{\"scheme_name\":\"北欧三居\",\"scheme_code\":\"FA-001\","
                + "\"scheme_color\":\"白\",\"scheme_style\":\"北欧\",\"desc_txt\":\"简约\",\"desc_img\":\"\",\"collect_status\":false}"));
        assertEquals(ProgectShopActivity.class, openApp(app, "方案商城", menu("方案商城", "VR全景", "收藏", "材料清单", "分享")).getClass());
        // The list row joins scheme_color and scheme_style with a "|".
        assertTrue(AppDriver.texts(app.current()).contains("白|北欧"));
        assertTrue(body("shop/scheme_list").contains("\"page\":\"1\""));
        // Opening the first scheme carries its id s1 into the details request.
        assertEquals(ProjectDetailsActivity.class, app.clickText("北欧三居").getClass());
        // the window gets focus, the shared image lands, then the details load
        app.current().getWindow().getDecorView().dispatchWindowFocusChanged(true);
        app.settle();
        assertTrue(body("scheme/get_scheme_detail").contains("\"scheme_id\":\"s1\""));
        assertTrue(AppDriver.texts(app.current()).contains("方案编码：FA-001"));
        // Collecting the scheme sends its id s1.
        app.click("iv_collect");
        assertTrue(body("personal/add_collect_scheme").contains("\"scheme_id\":\"s1\""));
    }

    @Test
    public void materialMallListsGoodsAndSearches() throws Exception {
        AppDriver.answer("bmc_chain/1.0/shop/purchase_mall_list", GOODS);
        Activity mall = openApp(app, MALL, MALL_MENU);
        assertEquals(NewMaterialShopActivity.class, mall.getClass());
        assertTrue(AppDriver.texts(mall).contains("防滑地砖"));
        // The first load sends an empty name field. The backend is then cleared so body sees only
        // the search's request.
        assertTrue(body("shop/purchase_mall_list").contains("\"name\":\"\""));
        AppDriver.backend().clear();
        // The search opens its own screen, and the search button finishes it. returnResult then
        // hands the term back to the mall, which reloads with name 地砖.
        app.click("iv_right_two");
        app.type("et_search", "地砖");
        app.click("tv_search_btn");
        returnResult(app, mall);
        assertTrue(body("shop/purchase_mall_list").contains("\"name\":\"地砖\""));
    }

    @Test
    public void materialDetailsShowsTheGoodsAndCollectsIt() throws Exception {
        AppDriver.answer("bmc_chain/1.0/shop/purchase_mall_list", GOODS);
        AppDriver.answer("bmc_chain/1.0/goods/get_goods_info", ok("{\"goodsId\":\"g1\",\"name\":\"防滑地砖\",\"brand\":\"东鹏\","
                + "\"img_list\":[],\"desc_img\":[],\"show_price\":\"88\",\"sale_price\":\"88\",\"min_price\":\"88\",\"max_price\":\"88\","
                + "\"sale_by_package\":0,\"min_order\":\"1\",\"unit_num\":\"1\",\"sale_unit\":\"片\",\"pack_unit\":\"箱\","
                + "\"collect_status\":false,\"goods_attr\":[],\"sale_attr\":[]}"));
        openApp(app, MALL, MALL_MENU);
        assertEquals(NewMaterilaDetailsActivity.class, app.clickText("防滑地砖").getClass());
        // The details request must mention g1 somewhere in its text, whether in the path, query or
        // body.
        assertTrue(AppDriver.backend().requests("goods/get_goods_info").get(0).toString().contains("g1"));
        assertTrue(AppDriver.texts(app.current()).contains("防滑地砖"));
        app.click("ll_collect");
        assertTrue(body("trolley/add_collect_goods").contains("g1"));
    }

    @Test
    public void cartListsItsGoodsAndDeletesTheSelected() throws Exception {
        AppDriver.answer("bmc_chain/1.0/trolley/trolley_list", CART_LIST);
        assertEquals(ShopCarActivity.class, openApp(app, "购物车", CART).getClass());
        assertTrue(AppDriver.texts(app.current()).contains("防滑地砖"));
        // A pre-order with nothing selected is refused with a toast.
        app.click("tv_subscribe_buy");
        assertEquals("至少选择一项预购", ShadowToast.getTextOfLatestToast());
        // Selecting all ticks the single line, so the button label counts 1.
        app.click("tv_all_select");
        assertTrue(AppDriver.texts(app.current()).contains("预购(1)"));
        // Manage mode turns the action into delete, confirmed in a dialog. The DELETE request
        // lists the selected item id i1.
        app.clickText("管理");
        app.click("tv_collect_delete");
        app.dialogView("btn_dialog_delete_new_delete").performClick();
        app.settle();
        assertEquals("DELETE", AppDriver.backend().requests("trolley/operate_trolley").get(0).method);
        assertTrue(body("trolley/operate_trolley").contains("\"item_id_list\":[\"i1\"]"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitsTheOrderWithTheCustomerTyped() throws Exception {
        AppDriver.answer("bmc_chain/1.0/trolley/trolley_list", CART_LIST);
        openApp(app, "购物车", CART);
        app.click("tv_all_select");
        assertEquals(SubcribeBuyActivity.class, app.click("tv_subscribe_buy").getClass());
        app.click("tv_sure");
        // Submitting with no customer name is refused before anything is sent.
        assertEquals("请完善客户姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_people_name", "李四");
        app.type("et_people_phone", "13900000000");
        app.type("tv_people_address", "浙江省杭州市西湖区");
        app.type("et_people_address_details", "文三路1号");
        app.type("et_mark", "周末送");
        assertEquals(SubBuySucessActivity.class, app.click("tv_sure").getClass());
        // customer_address holds the detail line typed into et_people_address_details, not the
        // region line. order_type is "2" for the cart app.
        String order = body("order/order");
        for (String part : new String[]{"\"customer_name\":\"李四\"", "\"customer_phone\":\"13900000000\"",
                "\"customer_address\":\"文三路1号\"", "\"remarks\":\"周末送\"", "\"goods_id\":\"g1\"", "\"order_type\":\"2\""}) {
            assertTrue(order, order.contains(part));
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsManagerListsGoodsPublishesOneAndOpensItsDetails() throws Exception {
        // The title answer's origin "directly" is echoed in the goods list request body.
        AppDriver.answer("bmc_chain/1.0/goods/goods_title", ok("[{\"origin\":\"directly\",\"status\":[{\"id\":1,\"name\":\"全部\"}]}]"));
        // With release_status 1, the row shows the 未上架 label the assertion below checks.
        AppDriver.answer("bmc_chain/1.0/goods/goods_list", ok("{\"has_next\":false,\"pages\":1,\"total_num\":\"1\",\"list\":[{\"id\":\"x1\","
                + "\"goods_id\":\"g1\",\"name\":\"防滑地砖\",\"brand_name\":\"东鹏\",\"cate_name\":\"瓷砖\",\"release_status\":1,\"goods_status\":1,"
                + "\"goods_type\":\"goods\",\"ctime\":1600000000,\"desc_img\":[],\"img_list\":[\"http://img/1.png\"],\"show_retail_price\":\"99.00\","
                + "\"sale_price\":\"88.00\",\"suggest_price\":\"-1.00\",\"supply_price\":\"60.00\"}]}"));
        assertEquals(GoodsManagerActivity.class, openApp(app, "商品管理", menu("商品管理", "查看商品详情", "上架", "下架")).getClass());
        assertTrue(AppDriver.texts(app.current()).contains("未上架"));
        assertTrue(AppDriver.backend().requests("goods/goods_list").get(0).body.contains("\"origin\":\"directly\""));
        app.clickText("上架");
        String release = body("goods/release");
        // The release body carries the list id x1, not the goods id g1, along with the goods type.
        assertTrue(release, release.contains("\"x1\"") && release.contains("goods"));
        assertEquals(app.current().getString(R.string.to_online_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(NewGoodsDetailActivity.class, app.clickText("防滑地砖").getClass());
        // The details screen requests operate_goods with x1 as the first value its query map
        // yields.
        assertEquals("x1", AppDriver.backend().requests("goods/operate_goods").get(0).queryParams().values().iterator().next());
    }

    @Test
    public void purchaseOrderTakesTheAddressPickedFromTheList() throws Exception {
        AppDriver.answer("bmc_chain/1.0/trolley/trolley_list", CART_LIST);
        AppDriver.answer("bmc_chain/1.0/address/my_address_list", ok("{\"has_next\":false,\"data\":[{\"address_id\":\"a1\","
                + "\"receive_name\":\"王五\",\"receive_phone\":\"13700000000\",\"province\":\"浙江省\",\"city\":\"杭州市\","
                + "\"district\":\"西湖区\",\"address\":\"文二路2号\",\"is_default\":true}]}"));
        // Opening the purchase list app here gives order_type "3" with channel "4", against "2"
        // from the cart app in submitsTheOrderWithTheCustomerTyped.
        openApp(app, "采购清单", menu("采购清单", menu("预购下单", "确定下单")));
        app.click("tv_all_select");
        Activity buy = app.click("tv_subscribe_buy");
        // The pre-order screen fetches the default address once on opening.
        assertEquals(1, AppDriver.backend().requests("address/default_list").size());
        // Changing the address opens the list. Picking the entry finishes that screen, and
        // returnResult gives the address to the pre-order screen, whose order then carries the
        // picked name, province and address.
        app.clickText("修改地址");
        app.clickText("王五");
        returnResult(app, buy);
        assertEquals(SubBuySucessActivity.class, app.click("tv_sure").getClass());
        String order = body("order/order");
        for (String part : new String[]{"\"customer_name\":\"王五\"", "\"customer_province\":\"浙江省\"",
                "\"customer_address\":\"文二路2号\"", "\"order_type\":\"3\"", "\"channel\":\"4\""}) {
            assertTrue(order, order.contains(part));
        }
    }
}
