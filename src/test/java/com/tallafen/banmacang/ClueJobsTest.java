package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallafen.banmacang.activity.ClueAllocationActivity;
import com.tallafen.banmacang.activity.ClueDetailsActivity;
import com.tallafen.banmacang.activity.CluePoolActivity;
import com.tallafen.banmacang.activity.DispatchConfirmActivity;
import com.tallafen.banmacang.activity.MyClueActivity;
import com.tallafen.banmacang.activity.PartnerChooseActivity;
import com.tallafen.banmacang.activity.SearchNewCusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

/** Clue pool and my clues, a clue's details, dispatch and allocation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClueJobsTest {
    /**
     * A shared fragment giving both clue menus a "线索详情" child, which itself has "派单" and "编辑"
     * children; PERMISSIONS concatenates it into menu 1 and menu 2.
     */
    private static final String CLUE_MENU = "\"children\":[{\"menu_name\":\"线索详情\",\"children\":[{\"menu_name\":\"派单\"},{\"menu_name\":\"编辑\"}]}]";
    private static final String PERMISSIONS = "{\"code\":0,\"data\":{\"app\":[{\"menu_id\":1,\"menu_name\":\"线索池\"," + CLUE_MENU
            + "},{\"menu_id\":2,\"menu_name\":\"我的线索\"," + CLUE_MENU + "}]}}";
    /**
     * Entries 1 and 2 carry the same ids and names as the permitted menus, so "线索池" and "我的线索"
     * appear as texts to click on the home page.
     */
    private static final String APPS = "{\"code\":0,\"data\":[{\"key\":\"客户\",\"value\":[{\"name_id\":\"1\",\"name\":\"线索池\",\"default_flag\":\"1\"},"
            + "{\"name_id\":\"2\",\"name\":\"我的线索\",\"default_flag\":\"1\"}]}]}";
    /**
     * Two clues: 11 has a full region and status 1, while 12 has an empty address and status 4.
     * The pool test expects clue 11's province, city, district and address joined into one text.
     */
    private static final String CLUES = "{\"code\":0,\"data\":{\"has_next\":false,\"data_list\":["
            + "{\"clue_id\":11,\"name\":\"王先生\",\"phone\":\"13700000001\",\"status\":1,\"ctime\":1600000000,\"address\":\"幸福路1号\",\"province_name\":\"浙江省\",\"city_name\":\"杭州市\",\"district_name\":\"西湖区\"},"
            + "{\"clue_id\":12,\"name\":\"李女士\",\"phone\":\"13700000002\",\"status\":4,\"ctime\":1600000000,\"address\":\"\",\"province_name\":\"\",\"city_name\":\"\",\"district_name\":\"\"}]}}";
    /**
     * The same details are served whatever clue_id is asked for. Its province and city codes are
     * expected in the partner list query, its district code in the saved edit, and its room counts
     * render as "3室2厅1厨2卫".
     */
    private static final String DETAILS = "{\"code\":0,\"data\":{\"clue_id\":\"11\",\"name\":\"王先生\",\"phone\":\"13700000001\",\"status\":1,"
            + "\"province\":\"330000\",\"city\":\"330100\",\"district\":\"330106\",\"province_name\":\"浙江省\",\"city_name\":\"杭州市\",\"district_name\":\"西湖区\","
            + "\"address\":\"幸福路1号\",\"gender\":\"1\",\"gender_name\":\"男\",\"bedroom\":\"3\",\"living_room\":\"2\",\"kitchen\":\"1\",\"toilet\":\"2\","
            + "\"house_structure\":\"0\",\"demand\":\"0\",\"function\":\"0\",\"designer\":\"0\",\"customer_from\":\"0\",\"note\":\"老客户介绍\",\"next_follow_up_time\":1700000000}}";
    /**
     * A format template whose single %s is the partner's balance. One answer holds both data_list
     * (partners) and customer_list (staff), so it serves both clue_partner_list and
     * get_depart_member_list. With balance "100" the confirm screen shows "¥100"; with "20" the
     * dispatch is refused.
     */
    private static final String PARTNERS = "{\"code\":0,\"data\":{\"has_next\":false,\"data_list\":[{\"id\":\"1\",\"partner_id\":\"501\","
            + "\"name\":\"杭州装修公司\",\"person\":\"赵经理\",\"phone\":\"13600000000\",\"balance\":\"%s\",\"single_cost\":\"30\","
            + "\"update_money_ability\":true,\"deal_num\":\"5\",\"address\":\"文三路\",\"ctime\":1600000000}],"
            + "\"customer_list\":[{\"id\":\"8\",\"name\":\"钱员工\",\"phone\":\"13500000000\",\"depart_name\":\"销售部\"}]}}";

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        app = AppDriver.app();
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", PERMISSIONS);
        AppDriver.answer("bmc_chain/1.0/application/list", APPS);
        AppDriver.answer("bmc_chain/1.0/customer/clue_list", CLUES);
        AppDriver.answer("bmc_chain/1.0/customer/clue", DETAILS);
        AppDriver.answer("bmc_chain/1.0/customer/clue_partner_list", String.format(PARTNERS, "100"));
        AppDriver.answer("bmc_chain/1.0/department/get_depart_member_list", String.format(PARTNERS, "100"));
    }

    /** Signs in as a user of the given group type (coc: a partner hub; service: a service provider). */
    private Activity signIn(String groupType) throws Exception {
        return app.signIn(AppDriver.LOGIN.replace("\"group_type\":\"1\"", "\"group_type\":\"" + groupType + "\""));
    }

    /** Hands the result of a screen that has finished back to the screen that started it for a result. */
    private Activity returnResult(Activity caller, Activity finished) {
        ShadowActivity child = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), child.getResultCode(), child.getResultIntent());
        return app.settle();
    }

    private static List<Backend.Request> sent(String path) throws Exception {
        return AppDriver.backend().requests(path);
    }

    /**
     * A negative index counts from the end: with 3 requests, -1 gives index 2. An empty list, or
     * an index out of range, throws.
     */
    private static JsonObject body(String path, int index) throws Exception {
        List<Backend.Request> requests = sent(path);
        return JsonParser.parseString(requests.get(index < 0 ? requests.size() + index : index).body).getAsJsonObject();
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void cluePoolListsCluesByTabAndSearchesThem() throws Exception {
        app.signIn();
        Activity pool = app.clickText("线索池");
        assertEquals(CluePoolActivity.class, pool.getClass());
        List<String> texts = AppDriver.texts(pool);
        assertTrue(texts.toString(), texts.contains("王先生") && texts.contains("李女士") && texts.contains("浙江省杭州市西湖区幸福路1号"));
        // The first pool load is expected to ask for source 0, all three statuses and page 1.
        JsonObject first = body("customer/clue_list", 0);
        assertEquals("0", first.get("source").getAsString());
        assertEquals("[0,1,4]", first.get("status_list").toString());
        assertEquals("1", first.get("page").getAsString());

        // The answer with null data replaces the list. After switching to the "待派单" tab, the old
        // rows must be gone and the request filters on status 4 only.
        AppDriver.answer("bmc_chain/1.0/customer/clue_list", "{\"code\":0,\"error_msg\":\"\",\"data\":null}");
        app.clickText("待派单");
        assertEquals("[4]", body("customer/clue_list", -1).get("status_list").toString());
        assertFalse(AppDriver.texts(pool).contains("王先生"));

        app.click("ll_title_right_image");
        Activity search = app.current();
        assertEquals(SearchNewCusActivity.class, search.getClass());
        app.type("et_search", "王");
        app.click("tv_search_btn");
        returnResult(pool, search);
        // The search term returned from the search screen is sent while the tab's status filter
        // stays at [4].
        JsonObject searched = body("customer/clue_list", -1);
        assertEquals("王", searched.get("term").getAsString());
        assertEquals("[4]", searched.get("status_list").toString());
    }

    @Test
    public void myCluesOpenAClueWhoseEditIsSaved() throws Exception {
        app.signIn();
        assertEquals(MyClueActivity.class, app.clickText("我的线索").getClass());
        // My clues are expected to load with source 1 and statuses 1 and 4, not the pool's three.
        JsonObject list = body("customer/clue_list", 0);
        assertEquals("1", list.get("source").getAsString());
        assertEquals("[1,4]", list.get("status_list").toString());

        Activity details = app.clickText("王先生");
        assertEquals(ClueDetailsActivity.class, details.getClass());
        assertEquals("11", sent("customer/clue").get(0).queryParams().get("clue_id"));
        assertEquals("浙江省杭州市西湖区", text("tv_clue_details_region"));
        assertEquals("3室2厅1厨2卫", text("tv_clue_details_unit_type"));
        assertEquals("编辑", text("tv_title_right"));

        // ll_title_right switches the screen into edit mode, and its title text changes from "编辑"
        // to "完成".
        app.click("ll_title_right");
        assertEquals("完成", text("tv_title_right"));
        app.type("et_clue_details_name", "王大明");
        // Choosing contact result one is expected to save as status "4"; the next test expects
        // link three to save as "3".
        app.click("tv_clue_details_link_one");
        int lists = sent("customer/clue_list").size();
        app.click("ll_title_right");
        // Index 1: the first customer/clue request was the details GET when the screen opened, so
        // the save is the second.
        Backend.Request put = sent("customer/clue").get(1);
        assertEquals("PUT", put.method);
        JsonObject saved = JsonParser.parseString(put.body).getAsJsonObject();
        assertEquals("11", saved.get("clue_id").getAsString());
        assertEquals("王大明", saved.get("name").getAsString());
        assertEquals("4", saved.get("status").getAsString());
        assertEquals("330106", saved.get("district").getAsString());
        // Fields left unedited, such as the district code and next_follow_up_time, are expected
        // back unchanged from DETAILS.
        assertEquals("1700000000", saved.get("next_follow_up_time").getAsString());
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        assertEquals(MyClueActivity.class, app.current().getClass());
        assertTrue(sent("customer/clue_list").size() > lists);
    }

    @Test
    public void aNewClueNeedsAPhoneAndAnEditNeedsAContactResultAndForAVisitARegion() throws Exception {
        app.signIn();
        app.clickText("线索池");
        app.click("ll_title_right_two_image");
        assertEquals(ClueDetailsActivity.class, app.current().getClass());
        app.type("et_clue_details_name", "孙先生");
        app.click("ll_title_right");
        // Saving without a phone is refused with a toast. get(0) below is the POST, so neither the
        // new screen nor the refused save sent a customer/clue request.
        assertEquals(app.current().getString(R.string.plz_input_phone), ShadowToast.getTextOfLatestToast());
        app.type("et_clue_details_phone", "13900000009");
        int lists = sent("customer/clue_list").size();
        app.click("ll_title_right");
        Backend.Request post = sent("customer/clue").get(0);
        assertEquals("POST", post.method);
        JsonObject added = JsonParser.parseString(post.body).getAsJsonObject();
        assertEquals("孙先生", added.get("name").getAsString());
        assertEquals("13900000009", added.get("phone").getAsString());
        // With no region chosen, the new clue is expected to carry province "-1".
        assertEquals("-1", added.get("province").getAsString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CluePoolActivity.class, app.current().getClass());
        assertTrue(sent("customer/clue_list").size() > lists);

        // a clue with no region yet, edited from my clues
        AppDriver.answer("bmc_chain/1.0/customer/clue", DETAILS.replace("浙江省", "").replace("杭州市", "").replace("西湖区", ""));
        // Back press and settle close the pool and return to the home screen, where "我的线索" can be
        // clicked.
        app.current().onBackPressed();
        app.settle();
        app.clickText("我的线索");
        app.clickText("王先生");
        // The first click enters edit mode. The second tries to save with no contact result chosen
        // and is refused with a toast.
        app.click("ll_title_right");
        app.click("ll_title_right");
        assertEquals("请选择联系结果", ShadowToast.getTextOfLatestToast());
        app.click("tv_clue_details_link_one");
        app.click("ll_title_right");
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // Two requests: the POST from the first part of the test and the details GET. Neither
        // refused save sent anything.
        assertEquals(2, sent("customer/clue").size());
        app.click("tv_clue_details_link_three");
        app.click("ll_title_right");
        // With contact result three chosen, the save goes through although the region is still
        // empty, and it sends status 3.
        assertEquals("3", body("customer/clue", -1).get("status").getAsString());
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHubDispatchesAClueToAPartnerWithItsFee() throws Exception {
        // As a hub (group_type coc), clue 12, which has status 4, shows "派单" as its title action.
        signIn("coc");
        Activity pool = app.clickText("线索池");
        app.clickText("李女士");
        assertEquals("派单", text("tv_title_right"));
        app.click("ll_title_right");
        assertEquals(PartnerChooseActivity.class, app.current().getClass());
        Map<String, String> query = sent("customer/clue_partner_list").get(0).queryParams();
        assertEquals("330000", query.get("province"));
        assertEquals("330100", query.get("city"));
        // Confirming with no partner chosen is refused with a toast and stays on the chooser.
        app.click("tv_partner_choose_determine");
        assertEquals("至少选择一条服务商", ShadowToast.getTextOfLatestToast());
        app.clickText("杭州装修公司");
        app.click("tv_partner_choose_determine");
        assertEquals(DispatchConfirmActivity.class, app.current().getClass());
        assertTrue(AppDriver.texts(app.current()).contains("¥100"));
        app.click("iv_dispatch_confirm_add");
        // One tap on the add button is expected to make the fee read "40".
        assertEquals("40", text("tv_dispatch_confirm_money"));
        app.click("tv_dispatch_confirm_function");
        JsonObject dispatch = body("customer/clue_dispatch", 0);
        assertEquals("12", dispatch.get("clue_id").getAsString());
        // The partner is sent by its partner_id 501, not its row id 1, and the fee is sent as the
        // number 40.0.
        assertEquals("[{\"id\":501,\"clue_money\":40.0}]", dispatch.get("supplier_list").toString());
        assertEquals("派单完成", ShadowToast.getTextOfLatestToast());
        // After dispatch the details and chooser screens close and the pool is current again.
        assertEquals(pool, app.current());
    }

    @Test
    public void aFeeAboveThePartnersBalanceIsRefused() throws Exception {
        // This overrides setUp's answer before sign-in, so the chooser loads a partner whose
        // balance is 20.
        AppDriver.answer("bmc_chain/1.0/customer/clue_partner_list", String.format(PARTNERS, "20"));
        signIn("coc");
        app.clickText("线索池");
        app.clickText("李女士");
        app.click("ll_title_right");
        app.clickText("杭州装修公司");
        app.click("tv_partner_choose_determine");
        app.click("tv_dispatch_confirm_function");
        assertEquals("线索费不能大于余额！", ShadowToast.getTextOfLatestToast());
        // The refused dispatch sends no clue_dispatch request.
        assertEquals(0, sent("customer/clue_dispatch").size());
    }

    @Test
    public void aServiceProviderDispatchesToItsStaff() throws Exception {
        signIn("service");
        Activity pool = app.clickText("线索池");
        app.clickText("李女士");
        app.click("ll_title_right");
        assertEquals(PartnerChooseActivity.class, app.current().getClass());
        // A service provider's chooser loads staff from get_depart_member_list with page size 10,
        // instead of loading partners.
        assertEquals("10", body("department/get_depart_member_list", 0).get("size").getAsString());
        app.clickText("钱员工");
        app.click("tv_partner_choose_determine");
        JsonObject dispatch = body("customer/clue_dispatch", 0);
        assertEquals("12", dispatch.get("clue_id").getAsString());
        // Staff are sent by their customer_list id, 8, as staff_id_list.
        assertEquals("[8]", dispatch.get("staff_id_list").toString());
        assertEquals("派单完成", ShadowToast.getTextOfLatestToast());
        assertEquals(pool, app.current());
    }

    @Test
    public void chosenCluesAreAllocatedToAServiceProvider() throws Exception {
        AppDriver.answer("bmc_chain/1.0/customer/clue_service", "{\"code\":0,\"data\":{\"has_next\":false,\"data_list\":["
                + "{\"id\":1,\"service_id\":\"301\",\"name\":\"西湖服务商\",\"phone\":\"13400000000\",\"depart_name\":\"\",\"un_contact_num\":\"5\"}]}}");
        app.signIn();
        Activity pool = app.clickText("线索池");
        app.clickText("待分配");
        // The all-allocation button puts the list into selection mode. Confirming with nothing
        // selected is refused with a toast.
        app.click("tv_all_allocation_btn");
        app.click("tv_clue_pool_determine");
        assertEquals("至少选择一条线索", ShadowToast.getTextOfLatestToast());
        app.clickText("王先生");
        // In selection mode, clicking a row selects it and does not open its details, so the pool
        // stays current.
        assertEquals(CluePoolActivity.class, app.current().getClass());
        app.click("tv_clue_pool_determine");
        Activity allocation = app.current();
        assertEquals(ClueAllocationActivity.class, allocation.getClass());
        assertEquals("1", sent("customer/clue_service").get(0).queryParams().get("status"));
        // "5条" is the service provider's un_contact_num with the unit appended.
        assertTrue(AppDriver.texts(allocation).contains("5条"));
        app.clickText("西湖服务商");
        app.click("tv_clue_allocation_determine");
        JsonObject allocated = body("customer/clue_distribution", 0);
        assertEquals("[11]", allocated.get("clue_id_list").toString());
        // The provider is sent by its service_id 301, not its row id 1; the clue is sent by its
        // clue_id 11.
        assertEquals("[301]", allocated.get("user_id_list").toString());
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // The count is taken before the result is delivered, so the greater-than check shows that
        // the allocation result made the pool reload.
        int lists = sent("customer/clue_list").size();
        returnResult(pool, allocation);
        assertTrue(sent("customer/clue_list").size() > lists);
    }
}
