/*
 * Drives the app's customer screens end to end under Robolectric, through AppDriver, which signs
 * in, taps views by id or text and keeps the requests each screen sends. Each test first sets JSON
 * replies for endpoint paths with AppDriver.answer. It then walks one user path and asserts on the
 * texts shown, toasts, dialogs, and the body or query of requests sent to a path. Replies start
 * with the shared OK prefix and close it themselves. setUp clears earlier replies and sets the
 * menu list, so a reply set inside a test has to be in place before the tap that makes a screen
 * fetch it.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallafen.banmacang.activity.AddCusActivity;
import com.tallafen.banmacang.activity.AssistDetailsActivity;
import com.tallafen.banmacang.activity.AssistFinishActivity;
import com.tallafen.banmacang.activity.AssistSendActivity;
import com.tallafen.banmacang.activity.AssistTaskActivity;
import com.tallafen.banmacang.activity.CusSeaActivity;
import com.tallafen.banmacang.activity.CusSeaSearchActivity;
import com.tallafen.banmacang.activity.CusTransActivity;
import com.tallafen.banmacang.activity.CustomerDetailsActivity;
import com.tallafen.banmacang.activity.MainActivity;
import com.tallafen.banmacang.activity.NewCusManagerActivity;
import com.tallafen.banmacang.activity.SelectObjectActivity;
import com.tallafen.banmacang.activity.SelectStaffActivity;
import com.tallafen.banmacang.activity.ShareCusActivity;
import com.tallafen.banmacang.activity.ShareCusSearchActivity;
import com.tallafen.banmacang.activity.TransRecordActivity;
import com.tallafen.banmacang.activity.WriteFollwActivity;
import com.tallafen.banmacang.bean.CusSeaX;
import com.tallafen.banmacang.widget.refreshload.SpringView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Customers — lists, add and edit, details and follow-ups, the sea, shared customers, assists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomerJobsTest {
    /**
     * Success envelope with code 0 and an empty error_msg, left open after "data":. Every reply
     * built from it appends its data and one extra closing brace, as in OK + "[...]}".
     */
    private static final String OK = "{\"code\":0,\"error_msg\":\"\",\"data\":";
    /** Every customer menu with all its actions. */
    private static final String MENUS = OK + "{\"app\":["
            + "{\"menu_id\":1,\"menu_name\":\"我的客户\",\"children\":[{\"menu_name\":\"添加客户\"},{\"menu_name\":\"客户详情页\","
            + "\"children\":[{\"menu_name\":\"写跟进\"},{\"menu_name\":\"编辑客户档案\"},{\"menu_name\":\"查看操作记录\"}]}]},"
            + "{\"menu_id\":2,\"menu_name\":\"客户公海\",\"children\":[{\"menu_name\":\"分配客户\"},{\"menu_name\":\"抢客户\"},"
            + "{\"menu_name\":\"转移客户\"},{\"menu_name\":\"查看转移记录\"}]},"
            + "{\"menu_id\":3,\"menu_name\":\"共享客户\",\"children\":[{\"menu_name\":\"拒绝\"},{\"menu_name\":\"确认\"}]}]}}";
    /**
     * One customer row for 我的客户. The list screen joins province_name, city_name, district_name and
     * address with no separator, which gives the "浙江省杭州市西湖区文三路1号" that the first test looks for.
     */
    private static final String CUSTOMER = "{\"customer_id\":\"501\",\"name\":\"李四\",\"phone\":\"13912345678\",\"ctime\":1700000000,"
            + "\"address_list\":[],\"customer_status\":\"待跟进\",\"province_name\":\"浙江省\",\"city_name\":\"杭州市\","
            + "\"district_name\":\"西湖区\",\"address\":\"文三路1号\"}";

    /**
     * Replaced in each setUp, so no test sees another test's driver state.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Clears earlier tests' replies first, so a path answered in one test does not leak into
        // the next.
        AppDriver.clearAnswers();
        app = AppDriver.app();
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", MENUS);
    }

    /** Signs in and taps an app of the home grid. */
    private Activity open(String appName) throws Exception {
        // The home grid gets one "客户" group holding the app under test and "协助任务". The assist test
        // opens the second app later from the same grid.
        AppDriver.answer("bmc_chain/1.0/application/list", OK + "[{\"key\":\"客户\",\"value\":[{\"name_id\":\"1\",\"name\":\""
                + appName + "\",\"default_flag\":\"1\"},{\"name_id\":\"2\",\"name\":\"协助任务\",\"default_flag\":\"1\"}]}]}");
        app.signIn();
        return app.clickText(appName);
    }

    /**
     * Every request the backend got for a path, oldest first, which is what the get(0) and size()
     * checks below rely on.
     */
    private static List<standin.Backend.Request> sent(String path) throws Exception {
        return AppDriver.backend().requests(path);
    }

    /**
     * Parses the newest request for the path; with three requests the index is 2. With none the
     * index becomes -1 and get throws, so calling this also asserts that something was sent.
     */
    private static JSONObject body(String path) throws Exception {
        List<standin.Backend.Request> requests = sent(path);
        return new JSONObject(requests.get(requests.size() - 1).body);
    }

    /**
     * Every text on the current screen, used both for containsAll checks and, through toString, as
     * the failure message.
     */
    private List<String> texts() {
        return AppDriver.texts(app.current());
    }

    /** The view of the last dialog that shows this text. */
    private static View dialogText(String text) {
        // Searches only the newest dialog. A null result, later used with performClick, fails the
        // test with a NullPointerException.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first in child order, so the first matching TextView wins. contentEquals compares
     * characters only, so styled text still matches a plain string.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result of a screen that just finished back to the screen that started it. */
    private void returnResult(Activity parent, Activity child) {
        app.returnResult(parent, child);
    }

    @Test
    public void myCustomersListsTheUsersCustomersAndOpensOnesDetails() throws Exception {
        // has_next false keeps the list to a single page, so only one list request is expected.
        AppDriver.answer("bmc_chain/1.0/customer/list", OK + "{\"customer_list\":[" + CUSTOMER + "],\"follow_member\":[],\"has_next\":false}}");
        assertEquals(NewCusManagerActivity.class, open("我的客户").getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("我的客户", "李四", "13912345678", "浙江省杭州市西湖区文三路1号")));
        // The list is fetched with query parameters, not a JSON body; get(0) is the first load,
        // made when the screen opens.
        Map<String, String> query = sent("customer/list").get(0).queryParams();
        assertEquals("self", query.get("group"));
        assertEquals("1", query.get("page"));
        assertEquals("10", query.get("size"));
        assertEquals("desc", query.get("sort"));

        // Tapping the row opens the details screen, which posts the tapped row's customer_id.
        app.clickText("李四");
        assertEquals(CustomerDetailsActivity.class, app.current().getClass());
        assertEquals("501", body("customer/details").getString("customer_id"));
    }

    @Test
    public void addingACustomerSendsTheFormAndRefreshesTheList() throws Exception {
        // Builds ten type groups, "g0" to "g9". Only group 0 carries type_id "31" (朋友介绍); the
        // other nine all use "1". The asserted customer_from of "31" therefore shows that the
        // source picker submitted the entry from the first group.
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            groups.append(i == 0 ? "" : ",").append("{\"type_unit_name\":\"g").append(i).append("\",\"type_unit_data\":[{\"type_id\":\"")
                    .append(i == 0 ? "31" : "1").append("\",\"type_name\":\"").append(i == 0 ? "朋友介绍" : "其他").append("\"}]}");
        }
        AppDriver.answer("bmc_chain/1.0/unit/list_type", OK + "[" + groups + "]}");
        // One province, city and district, each with both an id and an area_code. The save sends
        // the ids (11, 1101, 110101), not the area codes.
        AppDriver.answer("bmc_chain/1.0/unit/list_area", OK + "{\"list\":[{\"id\":\"11\",\"area_code\":\"330000\",\"name\":\"浙江省\","
                + "\"children\":[{\"id\":\"1101\",\"area_code\":\"330100\",\"name\":\"杭州市\",\"children\":[{\"id\":\"110101\","
                + "\"area_code\":\"330106\",\"name\":\"西湖区\"}]}]}]}}");
        AppDriver.answer("bmc_chain/1.0/customer/list", OK + "{\"customer_list\":[],\"follow_member\":[],\"has_next\":false}}");
        open("我的客户");
        assertEquals(AddCusActivity.class, app.click("iv_people_add").getClass());

        // Saving the empty form stops at the name check and shows its toast.
        app.click("tv_save");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_name", "王五");
        app.type("et_phone", "13700001111");
        // The area dialog is confirmed without choosing, so the only province, city and district
        // are taken.
        app.click("tv_address");
        app.dialogView("tv_add").performClick();
        app.type("et_address_details", "文一路8号");
        app.click("tv_cus_from");
        app.dialogView("tv_submit").performClick();
        // Counts list requests before saving, so the check at the end proves the save made the
        // list reload.
        int lists = sent("customer/list").size();
        app.click("tv_save");

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = body("customer/operate_customer");
        assertEquals("王五", sent.getString("name"));
        assertEquals("13700001111", sent.getString("phone"));
        assertEquals("文一路8号", sent.getString("address"));
        assertEquals("11", sent.getString("province"));
        assertEquals("1101", sent.getString("city"));
        assertEquals("110101", sent.getString("district"));
        assertEquals("31", sent.getString("customer_from"));
        // After a successful add, the form is gone and the list is current again.
        assertEquals(NewCusManagerActivity.class, app.current().getClass());
        assertTrue(sent("customer/list").size() > lists);
    }

    @Test
    public void theSeaGrabsChosenCustomersAndAssignsThemToAColleague() throws Exception {
        AppDriver.answer("bmc_chain/1.0/customer/list_customer_pool", OK + "{\"data_list\":[{\"customer_id\":\"601\",\"name\":\"赵六\","
                + "\"phone\":\"13600002222\",\"ctime\":1700000000,\"id\":1,\"province_name\":\"浙江省\",\"city_name\":\"杭州市\","
                + "\"district_name\":\"西湖区\",\"customer_address\":\"\"}],\"has_next\":false}}");
        assertEquals(CusSeaActivity.class, open("客户公海").getClass());
        assertTrue(texts().toString(), texts().contains("赵六"));
        // Unlike customer/list, the pool request carries page in a JSON body, as a number.
        assertEquals(1, body("customer/list_customer_pool").getInt("page"));
        Activity sea = app.current();
        app.click("iv_people_function");
        // The search entry sits in a popup window opened by the function icon, so it is reached
        // through the application's newest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_content_search).performClick();
        Activity search = app.settle();
        assertEquals(CusSeaSearchActivity.class, search.getClass());
        app.type("et_search", "赵");
        app.click("tv_search_btn");
        // The search screen's result goes back to the sea, which then fetches the pool again with
        // search_name set.
        returnResult(sea, search);
        assertEquals("赵", body("customer/list_customer_pool").getString("search_name"));

        // Switches the list to selection mode. A grab with nothing selected only shows the toast
        // below.
        app.click("tv_people_manager");
        app.click("tv_customer_sea_grab");
        assertEquals("至少选择一位客户", ShadowToast.getTextOfLatestToast());
        app.clickText("赵六");
        app.click("tv_customer_sea_grab");
        // The grab sends ids as JSON numbers, [601], while the assign request below sends them as
        // strings, ["601"].
        assertEquals("[601]", body("customer/garb_customer").getJSONArray("customer_id_list").toString());

        // The success dialog shows the count of grabbed customers, here 1.
        assertNotNull(dialogText("成功抢到1个客户"));

        app.clickText("赵六");
        // Set before the tap, because the staff screen fetches its list as soon as it opens.
        AppDriver.answer("bmc_chain/1.0/department/get_depart_member_list", OK + "{\"customer_list\":[{\"id\":\"88\",\"name\":\"钱七\","
                + "\"phone\":\"13500003333\",\"position\":\"销售\"}],\"has_next\":false}}");
        app.click("tv_customer_sea_distribution");
        Activity staff = app.current();
        assertEquals(SelectStaffActivity.class, staff.getClass());
        app.clickText("钱七");
        app.click("tv_sure");
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        JSONObject assign = body("customer/assign_customer");
        assertEquals("88", assign.getString("assign_to"));
        assertEquals("[\"601\"]", assign.getJSONArray("customer_list").toString());
        // Handing the staff screen's result back to the sea makes it fetch the pool again, which
        // the larger count shows.
        int lists = sent("customer/list_customer_pool").size();
        returnResult(sea, staff);
        assertTrue(sent("customer/list_customer_pool").size() > lists);
    }

    @Test
    public void theSeaAndTheStaffListKeepChoicesFromEarlierPages() throws Exception {
        String pool = "bmc_chain/1.0/customer/list_customer_pool";
        // has_next true, so the sea allows another page to load.
        AppDriver.answer(pool, OK + "{\"data_list\":[" + seaCustomer("601", "赵六") + "],\"has_next\":true}}");
        open("客户公海");
        // A successful reply with no data; the check below shows the list keeps its one row.
        AppDriver.answer(pool, "{\"code\":0,\"error_msg\":\"\"}");
        ((SpringView) app.view("sv")).getListener().onLoadmore();
        app.settle();
        assertEquals(1, ((RecyclerView) app.view("rv_list")).getAdapter().getItemCount());
        AppDriver.answer(pool, OK + "{\"data_list\":[" + seaCustomer("602", "孙七") + "],\"has_next\":false}}");
        ((SpringView) app.view("sv")).getListener().onLoadmore();
        app.settle();
        // Page 1 on opening, page 2 for the empty reply and 3 for this one. The page number moves
        // on even when a reply brings no rows.
        assertEquals(3, body("customer/list_customer_pool").getInt("page"));
        app.click("tv_people_manager");
        // 601 came on page 1 and 602 was added after it. Grabbing sends only 601, so a choice
        // survives pages being appended.
        app.clickText("赵六");
        app.click("tv_customer_sea_grab");
        assertEquals("[601]", body("customer/garb_customer").getJSONArray("customer_id_list").toString());

        app.clickText("孙七");
        String staff = "bmc_chain/1.0/department/get_depart_member_list";
        // The staff list also reports has_next true, so the staff screen can load a second page,
        // which brings 89.
        AppDriver.answer(staff, OK + "{\"customer_list\":[{\"id\":\"88\",\"name\":\"钱七\"}],\"has_next\":true}}");
        app.click("tv_customer_sea_distribution");
        AppDriver.answer(staff, OK + "{\"customer_list\":[{\"id\":\"89\",\"name\":\"周八\"}],\"has_next\":false}}");
        ((SpringView) app.view("sv")).getListener().onLoadmore();
        app.settle();
        app.clickText("钱七");
        app.click("tv_sure");
        // 88 was picked from the first staff page after page two arrived. It is still the one
        // assigned.
        assertEquals("88", body("customer/assign_customer").getString("assign_to"));
    }

    @Test
    public void theSeaCanBeManagedBeforeItsListArrives() throws Exception {
        // A failed reply with code 1, so the sea opens with no rows.
        AppDriver.answer("bmc_chain/1.0/customer/list_customer_pool", "{\"code\":1,\"error_msg\":\"服务繁忙\"}");
        open("客户公海");
        app.click("tv_people_manager");
        // Tapping the bottom panel's background has no effect on selection; the grab still reports
        // that nothing is chosen.
        app.click("view_customer_sea_bottom_bg");
        app.click("tv_customer_sea_grab");
        assertEquals("至少选择一位客户", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A pool row with the given id and name and fixed contact fields, for tests that need several
     * rows.
     */
    private static String seaCustomer(String id, String name) {
        return "{\"customer_id\":\"" + id + "\",\"name\":\"" + name + "\",\"phone\":\"13600002222\",\"ctime\":1700000000,"
                + "\"province_name\":\"浙江省\",\"city_name\":\"杭州市\",\"district_name\":\"西湖区\",\"customer_address\":\"\"}";
    }

    @Test
    public void sharedCustomersAreConfirmedOrRejectedOneByOne() throws Exception {
        // The shared list's rows sit under "_list". origin 1 and remark are shown with the labels
        // checked below.
        AppDriver.answer("bmc_chain/1.0/customer/list_customer_share", OK + "{\"_list\":[{\"customer_id\":\"701\",\"customer_name\":\"孙八\","
                + "\"customer_phone\":\"13400004444\",\"customer_address\":\"杭州\",\"ctime\":1700000000,\"id\":9,\"origin\":1,"
                + "\"remark\":\"老客户\"}],\"has_next\":false}}");
        assertEquals(ShareCusActivity.class, open("共享客户").getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("孙八", "来源：运营中心转移", "备注：老客户")));
        // The shared list request always carries type 992 in its body.
        assertEquals(992, body("customer/list_customer_share").getInt("type"));
        Activity share = app.current();
        // The title's right icon opens the search screen. Its result, handed back, makes the list
        // fetch again with keyword set.
        Activity search = app.click("ll_title_right_image");
        assertEquals(ShareCusSearchActivity.class, search.getClass());
        app.type("et_search", "孙");
        app.click("tv_search_btn");
        returnResult(share, search);
        assertEquals("孙", body("customer/list_customer_share").getString("keyword"));

        // Confirming the single row sends its customer_id and id with customer_share_status 1;
        // rejecting sends 0.
        app.click("tv_submit");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        JSONObject decision = body("customer/decision_customer");
        assertEquals("701", decision.getString("customer_id"));
        assertEquals(9, decision.getInt("id"));
        assertEquals(1, decision.getInt("customer_share_status"));
        app.click("tv_reject");
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals(0, body("customer/decision_customer").getInt("customer_share_status"));
    }

    /**
     * Details for the customer in CUSTOMER. The edit test expects province "11", kitchen "1" and
     * toilet "2" to come back unchanged in its PUT.
     */
    private static final String DETAILS = OK + "{\"customer_detail\":{\"customer_id\":\"501\",\"name\":\"李四\",\"phone\":\"13912345678\","
            + "\"customer_status\":\"待跟进\",\"customer_status_num\":\"1\",\"province_name\":\"浙江省\",\"city_name\":\"杭州市\","
            + "\"district_name\":\"西湖区\",\"address\":\"文三路1号\",\"province\":\"11\",\"customer_from_name\":\"朋友介绍\",\"address_list\":[],"
            + "\"house_structure\":\"0\",\"bedroom\":\"3\",\"living_room\":\"2\",\"kitchen\":\"1\",\"toilet\":\"2\",\"area\":\"120\","
            + "\"budget_low\":\"10\",\"budget_high\":\"20\",\"demand\":\"0\",\"function\":\"0\",\"designer\":\"0\",\"decoration_time\":0,\"clue_id\":\"\"}}}";

    /** Signs in, opens 我的客户 and the one customer's details. */
    private Activity openDetails() throws Exception {
        AppDriver.answer("bmc_chain/1.0/customer/list", OK + "{\"customer_list\":[" + CUSTOMER + "],\"follow_member\":[],\"has_next\":false}}");
        AppDriver.answer("bmc_chain/1.0/customer/details", DETAILS);
        open("我的客户");
        return app.clickText("李四");
    }

    @Test
    public void detailsShowTheCustomerAndItsFollowUpsAndAFollowUpIsWritten() throws Exception {
        // Follow-up records come from a separate request, queried by the customer's id, and their
        // follower and text appear on the details screen.
        AppDriver.answer("bmc_chain/1.0/customer/record_list", OK + "{\"customer_list\":[{\"customer_id\":\"501\",\"customer_status\":\"待跟进\","
                + "\"customer_status_num\":\"1\",\"follow_member\":\"张三\",\"follow_time\":\"1700000000\",\"record_context\":\"电话沟通\"}],"
                + "\"has_next\":false}}");
        // The status group is empty. The customer_status "1" sent later equals the
        // customer_status_num in the details and record replies.
        AppDriver.answer("bmc_chain/1.0/unit/list_type", OK + "[{\"type_unit_name\":\"status\",\"type_unit_data\":[]},"
                + "{\"type_unit_name\":\"follow_methods\",\"type_unit_data\":[{\"type_id\":\"5\",\"type_name\":\"电话\"}]},"
                + "{\"type_unit_name\":\"follow_status\",\"type_unit_data\":[{\"type_id\":\"8\",\"type_name\":\"有意向\"}]}]}");
        Activity details = openDetails();
        assertEquals(CustomerDetailsActivity.class, details.getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("李四", "13912345678", "待跟进", "朋友介绍", "张三", "电话沟通")));
        assertEquals("501", sent("customer/record_list").get(0).queryParams().get("customer_id"));

        app.click("iv_option");
        // Replaces the list reply before the follow-up is written.
        AppDriver.answer("bmc_chain/1.0/customer/list", OK + "{\"customer_list\":[],\"follow_member\":[],\"has_next\":false}}");
        app.dialogView("tv_write_fllow").performClick();
        assertEquals(WriteFollwActivity.class, app.settle().getClass());
        app.type("et_content", "上门量房");
        app.click("cl_customer_status");
        app.dialogView("tv_submit").performClick();
        app.click("cl_fllow_time");
        // The time dialog's confirm button is found by its text, because dialogView here is only
        // used by id.
        dialogText("确认").performClick();
        app.click("cl_fllow_way");
        app.dialogView("tv_submit").performClick();
        app.click("cl_fllow_status");
        app.dialogView("tv_submit").performClick();
        app.clickText("保存");

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = body("customer/add_record");
        assertEquals("501", sent.getString("customer_id"));
        assertEquals("上门量房", sent.getString("record_context"));
        assertEquals("1", sent.getString("customer_status"));
        assertEquals("5", sent.getString("record_method"));
        assertEquals("8", sent.getString("follow_status"));
        // Saving the follow-up closes its screen, so the same details instance is current again
        // and fetches its records a second time.
        assertEquals(details, app.current());
        assertTrue(sent("customer/record_list").size() > 1);
    }

    @Test
    public void anAssistIsAskedFromTheDetailsAndTheAssigneeReportsItDone() throws Exception {
        // Set up front because the staff screen opened from the assist form fetches its list on
        // start.
        AppDriver.answer("bmc_chain/1.0/department/get_depart_member_list", OK + "{\"customer_list\":[{\"id\":\"88\",\"name\":\"钱七\","
                + "\"phone\":\"13500003333\",\"position\":\"销售\"}],\"has_next\":false}}");
        Activity details = openDetails();
        app.click("iv_option");
        app.dialogView("tv_development_assistance").performClick();
        Activity send = app.settle();
        assertEquals(AssistSendActivity.class, send.getClass());
        app.type("et_assist_send_content", "帮忙量房");
        // Tapping the people row opens the staff screen. Its chosen member returns to the form
        // through returnResult.
        Activity staff = app.click("view_assist_send_people_bg");
        app.clickText("钱七");
        app.click("tv_sure");
        returnResult(send, staff);
        app.click("view_assist_send_time_bg");
        app.dialogView("tv_finish").performClick();
        app.clickText("保存");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject assist = body("customer/assist");
        // sponsor_user_id comes from the signed-in session, and customer_user_id from the details
        // shown.
        assertEquals("7", assist.getString("sponsor_user_id"));
        assertEquals("501", assist.getString("customer_user_id"));
        // The staff id "88" arrives as a string but is sent as a number in the list.
        assertEquals("[88]", assist.getJSONArray("assist_user_id_list").toString());
        assertEquals("帮忙量房", assist.getString("assist_content"));
        assertTrue(send.isFinishing());

        // the colleague's task list, an app of the home grid
        AppDriver.answer("bmc_chain/1.0/customer/assist_list", OK + "{\"data_list\":[{\"id\":\"31\",\"assist_user_name\":\"钱七\","
                + "\"assist_user_phone\":\"13500003333\",\"ctime\":1700000000,\"assist_content\":\"帮忙量房\",\"status\":\"0\","
                + "\"img_list\":[]}],\"has_next\":false}}");
        // The same customer/assist path serves creating an assist, fetching one by assist_id and
        // finishing it with PUT. The requests to it are told apart by their order.
        AppDriver.answer("bmc_chain/1.0/customer/assist", OK + "{\"id\":\"31\",\"assist_name\":\"钱七\",\"assist_phone\":\"13500003333\","
                + "\"assist_content\":\"帮忙量房\",\"img_list\":[],\"customer_id\":\"501\",\"customer_name\":\"李四\","
                + "\"customer_phone\":\"13912345678\",\"customer_address\":\"杭州\",\"status\":\"0\"}}");
        while (!(app.current() instanceof MainActivity)) app.current().finish();
        assertEquals(AssistTaskActivity.class, app.clickText("协助任务").getClass());
        assertTrue(texts().toString(), texts().containsAll(List.of("钱七", "帮忙量房", "待处理")));
        Activity task = app.clickText("帮忙量房");
        assertEquals(AssistDetailsActivity.class, task.getClass());
        // Request 0 is the create posted above and request 1 is the details fetch, which passes
        // the task id as a query parameter.
        assertEquals("31", sent("customer/assist").get(1).queryParams().get("assist_id"));
        assertTrue(texts().toString(), texts().containsAll(List.of("协助人：钱七", "李四")));
        assertEquals(AssistFinishActivity.class, app.click("tv_assist_details_finish_btn").getClass());
        app.type("et_assist_finish_content", "已量房");
        app.click("view_assist_finish_time_bg");
        app.dialogView("tv_finish").performClick();
        app.clickText("确定");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The newest request to the path is the finish report, made after the create and the
        // details fetch.
        standin.Backend.Request finish = sent("customer/assist").get(sent("customer/assist").size() - 1);
        assertEquals("PUT", finish.method);
        JSONObject reply = new JSONObject(finish.body);
        assertEquals("31", reply.getString("assist_id"));
        assertEquals("已量房", reply.getString("reply_content"));
    }

    /** The phone's contacts: one person with a number written the way phones store it. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Matches by prefix, so any URI under Phone.CONTENT_URI gets the name and number
            // columns. Every other URI, such as the picked contact itself, gets display_name only.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{"display_name", "data1"} : new String[]{"display_name"});
            // The number carries a +86 prefix and spaces. The add screen is expected to fill in
            // "13800138000".
            cursor.addRow(phones ? new Object[]{"周九", "+86 138 0013 8000"} : new Object[]{"周九"});
            return cursor;
        }

        /**
         * Only query is used; the other methods return fixed values so the provider can be set up.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedPhoneContactFillsNameAndPhoneOnceContactsMayBeRead() throws Exception {
        // Routes resolver queries for ContactsContract.AUTHORITY to the provider above for this
        // test only.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppDriver.answer("bmc_chain/1.0/customer/list", OK + "{\"customer_list\":[],\"follow_member\":[],\"has_next\":false}}");
        open("我的客户");
        Activity add = app.click("iv_people_add");
        app.click("tv_import_contracts");
        // The first tap, without the permission, only requests READ_CONTACTS; the second tap,
        // after the grant, starts the pick.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        app.click("tv_import_contracts");
        // Robolectric hands the result to the request whose intent equals this one, so it mirrors
        // the pick the add screen started.
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact is returned as id 1 under the contacts URI. The screen then reads the
        // name and the number from the provider.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        assertEquals("周九", ((TextView) app.view("et_name")).getText().toString());
        assertEquals("13800138000", ((TextView) app.view("et_phone")).getText().toString());
    }

    @Test
    public void editingFromTheDetailsPutsTheChangedCustomerBack() throws Exception {
        openDetails();
        // On the details screen the title's right icon opens the same form used for adding,
        // already filled from the details reply.
        Activity edit = app.click("ll_title_right_image");
        assertEquals(AddCusActivity.class, edit.getClass());
        assertEquals("李四", ((TextView) app.view("et_name")).getText().toString());
        app.type("et_phone", "13911112222");
        app.click("tv_save");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<standin.Backend.Request> saves = sent("customer/operate_customer");
        // Editing sends PUT on the same path an add uses, with customer_id included.
        assertEquals("PUT", saves.get(0).method);
        JSONObject put = new JSONObject(saves.get(0).body);
        assertEquals("501", put.getString("customer_id"));
        assertEquals("李四", put.getString("name"));
        assertEquals("13911112222", put.getString("phone"));
        assertEquals("11", put.getString("province"));
        // kitchen and toilet were not touched in the form, yet they are sent with the values from
        // DETAILS.
        assertEquals("1", put.getString("kitchen"));
        assertEquals("2", put.getString("toilet"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aFailedGrabTellsTheUserTheCustomerWasTaken() throws Exception {
        AppDriver.answer("bmc_chain/1.0/customer/list_customer_pool", OK + "{\"data_list\":[{\"customer_id\":\"601\",\"name\":\"赵六\","
                + "\"phone\":\"13600002222\",\"ctime\":1700000000,\"id\":1}],\"has_next\":false}}");
        // Grab fails with code 1002. The toast shows the reply's error_msg, and a dialog tells the
        // user the customer was taken.
        AppDriver.answer("bmc_chain/1.0/customer/garb_customer", "{\"code\":1002,\"error_msg\":\"客户已被领取\"}");
        open("客户公海");
        app.click("tv_people_manager");
        app.clickText("赵六");
        app.click("tv_customer_sea_grab");
        assertEquals("客户已被领取", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialogText("您的客户被抢走了"));
    }

    @Test
    public void aSeaCustomerIsTransferredAndTheTransferLogListsIt() throws Exception {
        // no screen of the app opens these two (CusSeaActivity.doTrans has no caller): started directly
        AppDriver.answer("bmc_chain/1.0/account/get_coc_or_service", OK + "{\"_list\":[{\"id\":\"42\",\"name\":\"杭州运营中心\",\"group_type\":\"2\"}]}}");
        AppDriver.answer("bmc_chain/1.0/customer/list_transfer_log", OK + "{\"_list\":[{\"customer_name\":\"赵六\",\"customer_phone\":\"13600002222\","
                + "\"customer_address\":\"文三路1号\",\"ctime\":1700000000,\"transfer_name\":\"杭州运营中心\",\"remark\":\"客户搬家\"}],\"has_next\":false}}");
        // Only sign-in is needed; both screens are started directly instead of from the grid.
        app.signIn();
        CusSeaX customer = new CusSeaX(1700000000L, "1", "朋友介绍", "文三路1号", "601", "13600002222", 1700000000L, 1, "赵六", false,
                "浙江省", "杭州市", "西湖区");
        // The customer travels to the transfer screen as the "DATA" extra, and the screen shows
        // its name, address and source.
        app.current().startActivity(new Intent(app.current(), CusTransActivity.class).putExtra("DATA", customer));
        Activity trans = app.settle();
        assertTrue(texts().toString(), texts().containsAll(List.of("赵六", "文三路1号", "朋友介绍")));
        // The choice screen lists the reply of get_coc_or_service. The chosen entry's id 42 is
        // sent as transfer_to.
        Activity select = app.click("tv_trans_to");
        assertEquals(SelectObjectActivity.class, select.getClass());
        app.clickText("杭州运营中心");
        app.click("tv_sure");
        returnResult(trans, select);
        app.type("et_mark", "客户搬家");
        app.click("tv_sure");
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = body("customer/transfer_customer");
        assertEquals("601", sent.getString("customer_id"));
        assertEquals("42", sent.getString("transfer_to"));
        assertEquals("客户搬家", sent.getString("remark"));

        // The transfer log shows each row's target and remark behind the labels checked below, and
        // its first request asks for page 1.
        app.start(TransRecordActivity.class);
        assertTrue(texts().toString(), texts().containsAll(List.of("赵六", "转移对象：杭州运营中心", "备注：客户搬家")));
        assertEquals(1, body("customer/list_transfer_log").getInt("page"));
    }
}
