/*
 * Covers the home screen's setup screens and the messages tab. The tests choose and save apps and
 * tiles, set the store-side tiles, open the leaderboard and its rule, and open order and system
 * messages. Each test registers canned answers, signs in through AppDriver and checks the screens
 * reached along with the exact bodies, methods and paths the backend recorded. ok wraps data in
 * the success envelope, and json parses a recorded body. homeAsksAgainAfter checks order in the
 * recorded request list to show that home reloads after a save.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallafen.banmacang.activity.AppManagerActivity;
import com.tallafen.banmacang.activity.DataManagerActivity;
import com.tallafen.banmacang.activity.LeaderBoardActivity;
import com.tallafen.banmacang.activity.MainActivity;
import com.tallafen.banmacang.activity.OrderDetailsActivity;
import com.tallafen.banmacang.activity.ProjectDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

/** Home tiles and app grid, leaderboard, notifications: reached from the Home and Messages tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * Wraps data in a code 0 envelope with an empty error_msg; for example ok("[]") gives
     * {"code":0,"error_msg":"","data":[]}. data is inserted as is, so it must already be valid
     * JSON.
     */
    static String ok(String data) {
        return "{\"code\":0,\"error_msg\":\"\",\"data\":" + data + "}";
    }

    /**
     * Requests the backend recorded for the given API path.
     */
    private static List<Backend.Request> sent(String apiPath) throws Exception {
        return AppDriver.backend().requests(apiPath);
    }

    /** A JSON body's fields. */
    static Map<?, ?> json(Backend.Request request) {
        // Gson parses into a raw Map, so JSON numbers come back as Double. The tests here compare
        // only string fields.
        return new Gson().fromJson(request.body, Map.class);
    }

    /** Whether a request for this API path (and query start) came after the one to the update path. */
    private static boolean homeAsksAgainAfter(String update, String reload) throws Exception {
        // Finds the first request to the update path in the full recorded list and scans only the
        // requests after it. Each request is matched as path plus "?" plus query against "/" plus
        // reload. For example, a path ending /application/list with a query starting type=0
        // matches reload "application/list?type=0". If update was never sent, get(0) throws
        // IndexOutOfBoundsException.
        List<Backend.Request> all = AppDriver.backend().requests();
        int at = all.indexOf(sent(update).get(0));
        for (Backend.Request r : all.subList(at + 1, all.size())) {
            if ((r.path + "?" + r.query).contains("/" + reload)) return true;
        }
        return false;
    }

    /**
     * One group of two apps: a1 is ticked (default_flag "1") and a2 is not.
     */
    private static final String APPS = ok("[{\"key\":\"客户管理\",\"value\":["
            + "{\"name_id\":\"a1\",\"name\":\"线索池\",\"default_flag\":\"1\"},"
            + "{\"name_id\":\"a2\",\"name\":\"我的客户\",\"default_flag\":\"0\"}]}]");
    /**
     * One group of two tiles: d1 is ticked (default_flag 1, a number here) and d2 is not.
     */
    private static final String TILES = ok("[{\"key\":\"经营数据\",\"value\":["
            + "{\"data_id\":\"d1\",\"name\":\"今日订单\",\"default_flag\":1},"
            + "{\"data_id\":\"d2\",\"name\":\"今日销售额\",\"default_flag\":0}]}]");

    @Test
    public void appManagerSavesTheTickedAppsAndHomeReloadsItsGrid() throws Exception {
        AppDriver.answer("bmc_chain/1.0/application/list", APPS);
        app.signIn();
        assertEquals(AppManagerActivity.class, app.click("tv_app_manager").getClass());
        assertTrue(AppDriver.texts(app.current()).containsAll(List.of("客户管理", "线索池", "我的客户")));

        // Ticking a2 next to the already ticked a1 makes the saved list "a1,a2" in that order.
        // ll_title_right is the save action, which returns to the main screen.
        app.clickText("我的客户");
        app.click("ll_title_right");
        assertEquals("{\"apply_list\":\"a1,a2\"}", sent("index/update_apply_status").get(0).body);
        assertEquals(app.current().getString(R.string.update_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.current().getClass());
        // After the save, the home screen asks for the grid again with type=0.
        assertTrue(homeAsksAgainAfter("index/update_apply_status", "application/list?type=0"));
    }

    @Test
    public void dataManagerSavesTheTickedTilesAndHomeReloadsThem() throws Exception {
        AppDriver.answer("bmc_chain/1.0/application/data_list", TILES);
        app.signIn();
        assertEquals(DataManagerActivity.class, app.click("tv_data_manager").getClass());

        // Ticking d2 and then unticking d1 leaves only d2, so the saved body is data_list "d2".
        app.clickText("今日销售额");
        app.clickText("今日订单");
        app.click("ll_title_right");
        assertEquals("{\"data_list\":\"d2\"}", sent("index/update_data_status").get(0).body);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(homeAsksAgainAfter("index/update_data_status", "statistics/recent_data"));
    }

    @Test
    public void storeTilesGoToTheStoreApiAndNothingIsSentWithNoneTicked() throws Exception {
        // The store-side tile settings are answered with the same TILES at banji-api
        // statistics/control.
        AppDriver.answer("banji-api/statistics/control", TILES);
        AppDriver.answer("bmc_chain/1.0/application/list", APPS);
        app.signIn();
        // Switching home to BJ makes the tile manager load its tiles by GET from
        // statistics/control. Ticking d2 next to d1 then saves "d1,d2" by PUT to the same path, as
        // entries 0 and 1 below.
        app.click("tv_home_bj");
        app.click("tv_data_manager");
        app.clickText("今日销售额");
        app.click("ll_title_right");
        List<Backend.Request> control = sent("statistics/control");
        assertEquals("GET", control.get(0).method);
        assertTrue(control.get(0).path.startsWith("/banji-api/"));
        assertEquals("PUT", control.get(1).method);
        assertEquals("{\"data_list\":\"d1,d2\"}", control.get(1).body);

        // unticking every app (or tile) is refused before anything is sent
        app.click("tv_app_manager");
        // Unticking a1, the only ticked app, leaves none. The save is refused with a toast,
        // nothing is sent and the manager stays open.
        app.clickText("线索池");
        app.click("ll_title_right");
        assertEquals(app.current().getString(R.string.cant_select_less_one), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("index/update_apply_status").size());
        assertEquals(AppManagerActivity.class, app.current().getClass());
    }

    @Test
    public void leaderboardShowsMyRankTheTopListAndTheRule() throws Exception {
        // My rank 3 and score 120 fill the two header views as plain text, and the two top entries
        // fill the list. The rule text is placed inside a longer sentence in the help dialog,
        // hence the contains check.
        AppDriver.answer("bmc_chain/1.0/rank_list/top", ok("{\"current\":{\"rank\":3,\"score\":120,\"belong_to_name\":\"斑马仓体验店\"},"
                + "\"rule\":\"每单1分\",\"top_list\":[{\"rank\":1,\"score\":300,\"belong_to_name\":\"甲店\"},"
                + "{\"rank\":2,\"score\":200,\"belong_to_name\":\"乙店\"}]}"));
        app.signIn();
        Activity board = app.click("tv_leader_board_title");
        assertEquals(LeaderBoardActivity.class, board.getClass());
        assertEquals(1, sent("rank_list/top").size());
        assertEquals("3", ((TextView) app.view("tv_my_leader_board_title")).getText().toString());
        assertEquals("120", ((TextView) app.view("tv_my_leader_board_contribution_title")).getText().toString());
        assertTrue(AppDriver.texts(board).containsAll(List.of("甲店", "300", "乙店", "200")));

        app.click("tv_leader_board_help");
        String rule = ((TextView) app.dialogView("tv_dialog_leader_board_content")).getText().toString();
        assertTrue(rule, rule.contains("按照每单1分计算积分"));
    }

    @Test
    public void anUnreadOrderMessageIsMarkedReadThenOpensItsOrder() throws Exception {
        // read_flag 0 marks the message unread, so the click both sends the mark-read request (id
        // m1, type "1") and opens the order. order_type 2 arrives in the screen's extras as the
        // string "2", next to id o9.
        AppDriver.answer("bmc_chain/1.0/message/order_list", ok("{\"has_next\":false,\"order_message\":["
                + "{\"message_id\":\"m1\",\"message_type\":\"1\",\"title\":\"订单已发货\",\"content\":\"您的订单已发货\","
                + "\"read_time\":1600000000,\"read_flag\":0,\"clickable\":0,\"order_id\":\"o9\",\"order_type\":2}]}"));
        app.signIn();
        app.clickText("消息");
        // The first page request carries page and pagesize as strings, "1" and "10".
        assertEquals(Map.of("page", "1", "pagesize", "10"), json(sent("message/order_list").get(0)));
        assertTrue(AppDriver.texts(app.current()).containsAll(List.of("订单已发货", "您的订单已发货")));

        Activity order = app.clickText("订单已发货");
        assertEquals(Map.of("message_id", "m1", "message_type", "1"), json(sent("message/update_message_statue").get(0)));
        assertEquals(OrderDetailsActivity.class, order.getClass());
        assertEquals("o9", order.getIntent().getExtras().getString("id"));
        assertEquals("2", order.getIntent().getExtras().getString("ORDER_TYPE"));
    }

    @Test
    public void systemMessagesOpenASchemeOnlyOnceReadAndAReadOrderOpensStraightAway() throws Exception {
        // The order message already has read_flag 1, while the system message s1 is unread and
        // points at product p5.
        AppDriver.answer("bmc_chain/1.0/message/order_list", ok("{\"has_next\":false,\"order_message\":["
                + "{\"message_id\":\"m1\",\"message_type\":\"1\",\"title\":\"订单已签收\",\"content\":\"\","
                + "\"read_time\":1600000000,\"read_flag\":1,\"clickable\":0,\"order_id\":\"o7\",\"order_type\":1}]}"));
        AppDriver.answer("bmc_chain/1.0/message/sys_list", ok("[{\"message_id\":\"s1\",\"message_type\":\"2\",\"title\":\"新方案上架\","
                + "\"content\":\"\",\"read_time\":1600000000,\"read_flag\":0,\"clickable\":0,\"product_type\":3,\"product_id\":\"p5\"}]"));
        app.signIn();
        app.clickText("消息");
        Activity main = app.current();
        // A read order opens straight away, and no mark-read request is sent.
        assertEquals(OrderDetailsActivity.class, app.clickText("订单已签收").getClass());
        assertEquals(0, sent("message/update_message_statue").size());
        // Closing the order screen returns to the main screen before the system tab is chosen.
        app.current().finish();

        app.clickText(main.getString(R.string.system_msg));
        // The system list is fetched only once the system tab is chosen, and exactly once.
        assertEquals(1, sent("message/sys_list").size());
        Activity scheme = app.clickText("新方案上架");
        // The unread system message is marked read with its id and type "2", then opens the scheme
        // details for p5.
        assertEquals(Map.of("message_id", "s1", "message_type", "2"), json(sent("message/update_message_statue").get(0)));
        assertEquals(ProjectDetailsActivity.class, scheme.getClass());
        assertEquals("p5", scheme.getIntent().getExtras().getString("id"));
    }
}
