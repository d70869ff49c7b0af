/*
 * Robolectric tests open the project, engineering, task, site and reservation apps from the home
 * grid. They check the backend requests the app records, the toasts and the texts shown. Answers
 * are built on the OK envelope. open registers a permission tree, PERMS unless another is given,
 * with a one-app grid before signing in; with fewer permissions, actions disappear. returnResult
 * hands a finished child screen's result to the screen on top, which then reloads. requests and
 * body filter recorded calls by HTTP method, so the GET that loads a record can be told apart from
 * the POST or PUT that saves it.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.mytablayout.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallafen.banmacang.activity.CreatProjectActivity;
import com.tallafen.banmacang.activity.CreatSucessActivity;
import com.tallafen.banmacang.activity.EngineManagerActivity;
import com.tallafen.banmacang.activity.FeesBackActivity;
import com.tallafen.banmacang.activity.MyTaskActivity;
import com.tallafen.banmacang.activity.ProjectDetailActivity;
import com.tallafen.banmacang.activity.ProjectManagerActivity;
import com.tallafen.banmacang.activity.ReserveManagerActivity;
import com.tallafen.banmacang.activity.WorkPlaceManagerActivity;
import com.tallafen.banmacang.activity.WorkPlaceSendActivity;
import com.tallafen.banmacang.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;
import standin.OssStandIn;

/** Projects, engineering, construction progress, tasks, sites and reservations. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {
    /**
     * The success envelope is left open after data:, so each answer appends its data and one
     * closing brace, as SORT and project do.
     */
    private static final String OK = "{\"code\":0,\"error_msg\":\"\",\"data\":";
    /**
     * Grants project management (convert, add project with scheme choice, details), the
     * engineering list with details and breakdown, my engineering with start and finish, and my
     * tasks with start and finish.
     */
    private static final String PERMS = OK + "{\"app\":["
            + "{\"menu_id\":1,\"menu_name\":\"项目管理\",\"children\":[{\"menu_name\":\"转工程\"},"
            + "{\"menu_name\":\"添加项目\",\"children\":[{\"menu_name\":\"选择施工方案\"}]},{\"menu_name\":\"项目详情\"}]},"
            + "{\"menu_id\":2,\"menu_name\":\"工程列表\",\"children\":[{\"menu_name\":\"工程详情\",\"children\":[{\"menu_name\":\"查看明细\"}]}]},"
            + "{\"menu_id\":3,\"menu_name\":\"我的工程\",\"children\":[{\"menu_name\":\"开工\"},{\"menu_name\":\"完工\"}]},"
            + "{\"menu_id\":4,\"menu_name\":\"我的任务\",\"children\":[{\"menu_name\":\"我负责的任务\",\"children\":[{\"menu_name\":\"开工\"},{\"menu_name\":\"完工\"}]}]}]}}";
    /**
     * One sort group with one option; the engineering and task lists load it from condition_list.
     */
    private static final String SORT = OK + "[{\"name\":\"状态\",\"type_data\":[{\"id\":\"0\",\"name\":\"未开始\"}]}]}";
    /** A project; the engineering fields are added by {@link #project(String)}. */
    private static final String PROJECT = "\"project_id\":\"p9\",\"project_name\":\"阳光小区的福宅\",\"project_code\":\"XM001\","
            + "\"ctime\":1700000000,\"customer_name\":\"李四\",\"project_region\":[\"浙江省\",\"杭州市\",\"西湖区\"],"
            + "\"customer_phone\":\"13900001111\",\"user_name\":\"张三\",\"project_address\":\"文一路1号\","
            + "\"contact_region\":[\"浙江省\",\"杭州市\",\"西湖区\"],\"contact_address\":\"文一路1号\",\"has_construction\":\"0\",\"has_scheme\":\"0\"";

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * more must be empty or start with a comma. For example, project("") gives the bare project,
     * while project(",\"relate_construction\":\"GC001\"") adds that field after has_scheme.
     */
    private static String project(String more) {
        return OK + "{" + PROJECT + more + "}}";
    }

    /** Signs in and opens an app of the home grid. */
    private Activity open(String appName) throws Exception {
        return open(appName, PERMS);
    }

    /**
     * The grid answer lists appName as the only app in one group, so clickText finds it once the
     * home screen is up. Both answers are registered before signing in.
     */
    private Activity open(String appName, String perms) throws Exception {
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", perms);
        AppDriver.answer("bmc_chain/1.0/application/list", OK + "[{\"key\":\"工程\",\"value\":[{\"name_id\":\"1\",\"name\":\""
                + appName + "\",\"default_flag\":\"1\"}]}]}");
        app.signIn();
        return app.clickText(appName);
    }

    /** Hands the result of the screen that finished last to the screen now on top, as Android does. */
    private Activity returnResult() {
        Activity child = null;
        // Keeps the last finishing screen in app.screens() order, so with several finishing the
        // later one wins; child stays null when none is finishing.
        for (Activity screen : app.screens()) if (screen.isFinishing()) child = screen;
        return app.returnResult(app.current(), child);
    }

    /**
     * Keeps only the calls with this HTTP method, in the order they were recorded.
     */
    private static List<Backend.Request> requests(String method, String path) throws Exception {
        List<Backend.Request> out = new ArrayList<>();
        for (Backend.Request r : AppDriver.backend().requests(path)) if (r.method.equals(method)) out.add(r);
        return out;
    }

    /**
     * Parses the body of the last matching call; with none recorded, get(-1) throws and the test
     * fails.
     */
    private static JsonObject body(String method, String path) throws Exception {
        List<Backend.Request> sent = requests(method, path);
        return JsonParser.parseString(sent.get(sent.size() - 1).body).getAsJsonObject();
    }

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /**
     * Flattens the tree with each parent before its children, so a later entry also comes later in
     * tree order.
     */
    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Settling after the click lets the request started by the confirmation be recorded before
     * asserting.
     */
    private void confirm() {
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        app.settle();
    }

    @Test
    public void createsAProjectForAnImportedCustomer() throws Exception {
        // An empty project list, so the screen offers creating a project.
        AppDriver.answer("bmc_chain/1.0/project/list", OK + "{\"list\":[],\"has_next\":false}}");
        assertEquals(ProjectManagerActivity.class, open("项目管理").getClass());
        assertEquals(CreatProjectActivity.class, app.click("tv_creat_now").getClass());
        // Submitting before a customer is imported only toasts.
        app.click("tv_import");
        assertEquals(app.current().getString(R.string.plz_import_cus), ShadowToast.getTextOfLatestToast());

        // One customer, c5, with one address; picking it fills the phone and the region joined
        // without separators.
        AppDriver.answer("bmc_chain/1.0/customer/list", OK + "{\"has_next\":false,\"customer_list\":[{\"customer_id\":\"c5\","
                + "\"name\":\"李四\",\"phone\":\"13900001111\",\"address_list\":[{\"province\":\"浙江省\",\"city\":\"杭州市\","
                + "\"district\":\"西湖区\",\"address\":\"文一路1号\"}]}]}}");
        app.click("iv_people");
        app.clickText("李四");
        // The customer picker has finished, and its result goes back to the create screen.
        assertEquals(CreatProjectActivity.class, returnResult().getClass());
        assertEquals("13900001111", text("tv_phone"));
        assertEquals("浙江省杭州市西湖区", text("tv_project_address"));
        app.type("et_project_name", "阳光小区");

        // Saving POSTs the project; the success screen then loads it back with a GET by the
        // returned id, p9.
        AppDriver.answer("bmc_chain/1.0/project/operate_project", project(""));
        assertEquals(CreatSucessActivity.class, app.click("tv_import").getClass());
        JsonObject sent = body("POST", "project/operate_project");
        assertEquals("c5", sent.get("customer_id").getAsString());
        assertEquals("阳光小区的福宅", sent.get("project_name").getAsString());
        assertEquals("文一路1号", sent.get("project_address").getAsString());
        assertEquals("p9", requests("GET", "project/operate_project").get(0).queryParams().get("project_id"));
    }

    @Test
    public void convertsAProjectToEngineeringWithTheChosenManager() throws Exception {
        // A project with status 1, which the list is expected to show as 已创建.
        AppDriver.answer("bmc_chain/1.0/project/list", OK + "{\"list\":[{" + PROJECT + ",\"status\":\"1\"}],\"has_next\":false}}");
        open("项目管理");
        assertTrue(AppDriver.texts(app.current()).contains("已创建"));
        AppDriver.answer("bmc_chain/1.0/project/creator", OK + "[{\"name\":\"王工\",\"phone\":\"138\",\"title\":\"项目经理\",\"user_id\":\"31\"}]}");
        // Converting asks for a manager; sure with no manager chosen only toasts.
        app.clickText("转工程");
        app.click("tv_sure");
        assertEquals(app.current().getString(R.string.plz_select_one), ShadowToast.getTextOfLatestToast());
        app.clickText("王工");
        app.click("tv_sure");
        // The POST names the chosen manager by user id 31 and by name.
        JsonObject sent = body("POST", "project/construction");
        assertEquals("p9", sent.get("project_id").getAsString());
        assertEquals("31", sent.get("project_manager").getAsString());
        assertEquals("王工", sent.get("project_manager_name").getAsString());
        // The convert screen has finished; handing back its result reloads the project list, so
        // two GETs are recorded.
        assertEquals(ProjectManagerActivity.class, returnResult().getClass());
        assertEquals(2, requests("GET", "project/list").size());
    }

    @Test
    public void withoutItsPermissionsAProjectCanBeNeitherConvertedNorOpened() throws Exception {
        AppDriver.answer("bmc_chain/1.0/project/list", OK + "{\"list\":[{" + PROJECT + ",\"status\":\"1\"}],\"has_next\":false}}");
        // Permissions with the project menu but no children: the convert button is invisible, and
        // tapping the project stays on the list without loading its details.
        open("项目管理", OK + "{\"app\":[{\"menu_id\":1,\"menu_name\":\"项目管理\"}]}}");
        assertEquals(View.INVISIBLE, app.view("btn_to_engine").getVisibility());
        assertEquals(ProjectManagerActivity.class, app.clickText("阳光小区的福宅").getClass());
        assertEquals(0, requests("GET", "project/operate_project").size());
    }

    @Test
    public void appliesAConstructionTemplateWithItsFees() throws Exception {
        AppDriver.answer("bmc_chain/1.0/project/list", OK + "{\"list\":[{" + PROJECT + ",\"status\":\"1\"}],\"has_next\":false}}");
        AppDriver.answer("bmc_chain/1.0/project/operate_project", project(""));
        open("项目管理");
        assertEquals(ProjectDetailActivity.class, app.clickText("阳光小区的福宅").getClass());
        // One template, t1, to apply; process_details and an empty process_list are answered for
        // the pages it opens.
        AppDriver.answer("bmc_chain/1.0/procedure/list_process", OK + "{\"has_next\":false,\"list\":[{\"construction_project_id\":\"t1\","
                + "\"template_name\":\"现代简约\",\"applicable_area\":\"90\",\"applicable_house\":[3,2,1,1,1],\"project_process_num\":\"12\",\"ctime\":\"1700000000\"}]}}");
        AppDriver.answer("bmc_chain/1.0/procedure/process_details", OK + "{\"code\":\"S01\",\"total_price\":\"5000\",\"total_duration\":\"30\","
                + "\"project_process_num\":\"12\",\"space_name_list\":[\"客厅\"]}}");
        AppDriver.answer("bmc_chain/1.0/procedure/process_list", OK + "{\"has_next\":false,\"total_num\":\"0\",\"list\":[]}}");
        app.clickText("施工方案");
        assertTrue(AppDriver.texts(app.current()).contains("现代简约"));
        app.clickText("使用");
        // the screen's own 确定 (each space page has a tv_sure of its own, found first)
        View sure = null;
        // Keeps the last tv_sure in tree order, so any tv_sure that appears earlier in the tree is
        // passed over.
        for (View v : views(app.current().getWindow().getDecorView())) if (v.getId() == R.id.tv_sure) sure = v;
        sure.performClick();
        app.settle();
        // The first cost item gets 3 and the manager fee gets 5.
        app.type("et_charge_num", "3");
        app.type("et_manager_fees", "5");
        assertEquals(ProjectDetailActivity.class, app.click("tv_import").getClass());

        JsonObject sent = body("POST", "procedure/project_scheme");
        assertEquals("p9", sent.get("project_id").getAsString());
        assertEquals("t1", sent.get("construction_project_id").getAsString());
        // The first cost item is tax at 3 with unit %. It is compared as JSON text, so the field
        // order in the body matters here.
        assertEquals("{\"charge_item\":\"税金\",\"charge_item_num\":\"3\",\"unit_type\":\"%\"}", sent.getAsJsonArray("cost_list").get(0).toString());
        assertEquals("5", sent.getAsJsonArray("cost_list").get(1).getAsJsonObject().get("charge_item_num").getAsString());
        // After saving, the detail screen reloads the project with the template's code, S01.
        List<Backend.Request> details = requests("GET", "project/operate_project");
        assertEquals("S01", details.get(details.size() - 1).queryParams().get("code"));
    }

    @Test
    public void startsMyEngineeringJobOnceConfirmed() throws Exception {
        AppDriver.answer("bmc_chain/1.0/project/condition_list", SORT);
        // One engineering job at status 0, so its row offers 开工.
        AppDriver.answer("bmc_chain/1.0/project/list_project", OK + "{\"has_next\":false,\"list\":[{\"project_id\":\"p9\","
                + "\"construction_process_id\":\"5\",\"construction_process_code\":\"GC001\",\"customer_name\":\"李四\",\"status\":\"0\"}]}}");
        assertEquals(EngineManagerActivity.class, open("我的工程").getClass());
        // My engineering asks the list with origin 1.
        assertEquals("1", AppDriver.backend().requests("project/list_project").get(0).queryParams().get("origin"));
        assertTrue(AppDriver.texts(app.current()).contains("GC001"));
        app.clickText("开工");
        confirm();
        JsonObject sent = body("PUT", "project/update_construction");
        assertEquals("p9", sent.get("project_id").getAsString());
        assertEquals("5", sent.get("construction_process_id").getAsString());
        // Starting sends operation_type 1 in a PUT to update_construction, and the list then
        // reloads.
        assertEquals(1, sent.get("operation_type").getAsInt());
        assertEquals(app.current().getString(R.string.start_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppDriver.backend().requests("project/list_project").size());
    }

    @Test
    public void showsTheEngineeringsPaymentPlan() throws Exception {
        AppDriver.answer("bmc_chain/1.0/project/condition_list", SORT);
        AppDriver.answer("bmc_chain/1.0/project/list_project", OK + "{\"has_next\":false,\"list\":[{\"project_id\":\"p9\","
                + "\"construction_process_id\":\"5\",\"construction_process_code\":\"GC001\",\"customer_name\":\"李四\",\"status\":\"1\"}]}}");
        // A project answer with a construction plan, a charge plan and a team, which fill the
        // detail list's sections.
        AppDriver.answer("bmc_chain/1.0/project/operate_project", project(",\"relate_construction\":\"GC001\","
                + "\"construction_plan\":{\"construction_process_id\":5,\"plan_status\":1,\"plan_start_date\":1700000000,\"plan_end_date\":1702592000},"
                + "\"charge_plan\":{\"charge_amount\":\"8000\",\"paid_amount\":\"2000\"},\"project_team\":{\"inner_num\":2,\"out_num\":1}"));
        AppDriver.answer("bmc_chain/1.0/project/charge_plan_list", OK + "{\"has_next\":false,\"project_all_cost\":\"8000\","
                + "\"plan_cost\":\"6000\",\"paid_amount\":\"2000\",\"result\":[{\"charge_item\":\"首期款\",\"charge_amount\":\"2000\",\"charge_status\":\"2\","
                + "\"charge_plan_time\":\"1700000000\",\"actual_payment_time\":\"1700000000\"}]}}");
        open("工程列表");
        assertEquals(ProjectDetailActivity.class, app.clickText("GC001").getClass());
        assertTrue(AppDriver.texts(app.current()).contains("施工计划"));
        ((RecyclerView) app.view("rv_list")).scrollToPosition(4);
        app.settle();
        assertTrue(AppDriver.texts(app.current()).contains("¥8000"));
        // 收款计划 opens the fee screen, which loads charge_plan_list by project_id and shows the
        // total and paid amounts prefixed with ¥.
        assertEquals(FeesBackActivity.class, app.clickText("收款计划").getClass());
        assertEquals("p9", AppDriver.backend().requests("project/charge_plan_list").get(0).queryParams().get("project_id"));
        assertEquals("¥8000", text("tv_money"));
        assertEquals("¥2000", text("tv_real"));
        assertTrue(AppDriver.texts(app.current()).contains("首期款"));
    }

    @Test
    public void startsMyTaskOnceConfirmed() throws Exception {
        AppDriver.answer("bmc_chain/1.0/project/condition_list", SORT);
        // One task, m1, at stage s2 with worker 31 and status 0.
        AppDriver.answer("bmc_chain/1.0/project/list_plans", OK + "{\"has_next\":false,\"list\":[{\"mission_id\":\"m1\",\"project_id\":\"p9\","
                + "\"project_stage_id\":\"s2\",\"construction_process_id\":\"5\",\"worker\":\"31\",\"project_stage\":\"水电阶段\","
                + "\"project_name\":\"阳光小区的福宅\",\"status\":0}]}}");
        assertEquals(MyTaskActivity.class, open("我的任务").getClass());
        // My tasks asks list_plans with type 0, while 我的工单 below asks with type 1.
        assertEquals("0", AppDriver.backend().requests("project/list_plans").get(0).queryParams().get("type"));
        assertTrue(AppDriver.texts(app.current()).contains("水电阶段"));
        app.clickText("开工");
        confirm();
        JsonObject sent = body("PUT", "project/plans");
        assertEquals("m1", sent.get("mission_id").getAsString());
        assertEquals("s2", sent.get("project_stage_id").getAsString());
        assertEquals("31", sent.get("worker").getAsString());
        // Starting a task sends operation_type 0 in the PUT to plans, whereas starting an
        // engineering job above sends 1.
        assertEquals(0, sent.get("operation_type").getAsInt());
        assertEquals(app.current().getString(R.string.had_start_worked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workOrdersAreListedAsTheWorkOrderType() throws Exception {
        AppDriver.answer("bmc_chain/1.0/project/condition_list", SORT);
        AppDriver.answer("bmc_chain/1.0/project/list_plans", OK + "{\"has_next\":false,\"list\":[]}}");
        // 我的工单 opens the same task screen, titled as work orders.
        assertEquals(MyTaskActivity.class, open("我的工单").getClass());
        assertEquals(app.current().getString(R.string.my_work_order), text("tv_people_title"));
        assertEquals("1", AppDriver.backend().requests("project/list_plans").get(0).queryParams().get("type"));
        // The condition request names origin 1 and asks for three sort groups, in the order
        // status, project name, stage.
        JsonObject sort = body("POST", "project/condition_list");
        assertEquals(1, sort.get("origin").getAsInt());
        assertEquals("[\"status\",\"project_name\",\"project_stage\"]", sort.get("type_group").toString());
    }

    @Test
    public void putsASiteOnShow() throws Exception {
        // One site, 41, with putaway 0, so its row offers 上架.
        AppDriver.answer("banji-api/decorate/site", OK + "{\"has_next\":false,\"data_list\":[{\"site_id\":\"41\",\"site_name\":\"阳光小区工地\","
                + "\"city_name\":\"杭州\",\"putaway\":0,\"principal_name\":\"王工\",\"img_url\":[]}]}}");
        assertEquals(WorkPlaceManagerActivity.class, open("装修工地").getClass());
        // The site list is first asked with status -1.
        assertEquals("-1", requests("GET", "decorate/site").get(0).queryParams().get("status"));
        assertTrue(AppDriver.texts(app.current()).contains("阳光小区工地"));
        app.clickText("上架");
        JsonObject sent = body("PUT", "decorate/site");
        // Putting the site on show sends the ids as a JSON array with putaway 1.
        assertEquals("[\"41\"]", sent.get("site_id_list").toString());
        assertEquals(1, sent.get("putaway").getAsInt());
        assertEquals("工地直播上架成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishesALiveUpdateWithItsUploadedPhoto() throws Exception {
        // oss's url becomes the OSS endpoint before the app opens, so the picked photo is stored
        // where oss.objects() can read it.
        OssStandIn oss = new OssStandIn();
        SharePreferencesUtil.putString(MyApplication.getContext(), "OSS_ENDPOINT_KEY", oss.url());
        AppDriver.answer("banji-api/decorate/site", OK + "{\"has_next\":false,\"data_list\":[{\"site_id\":\"41\",\"site_name\":\"阳光小区工地\","
                + "\"city_name\":\"杭州\",\"putaway\":1,\"site_status\":1,\"principal_name\":\"王工\",\"img_url\":[]}]}}");
        WorkPlaceManagerActivity manager = (WorkPlaceManagerActivity) open("装修工地");
        Activity send = app.clickText("直播");
        assertEquals(WorkPlaceSendActivity.class, send.getClass());
        assertEquals("阳光小区工地", text("et_construction_send_name"));
        // Choosing a section opens a dialog; submitting it as shown gives 开工, which is sent below
        // as section 1.
        app.click("tv_work_place_choose");
        app.dialogView("tv_submit").performClick();
        assertEquals("开工", text("tv_work_place_choose"));
        app.type("et_construction_send_info", "水电完工");
        // Sending without a photo only toasts.
        app.click("tv_construction_send_btn");
        assertEquals("请添加直播图片", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) app.view("rv_construction_send_image")).getChildAt(0).findViewById(R.id.iv_img).performClick();
        // The first image slot's click opened a dialog; its photo option starts the pick that
        // pickPicture then answers with the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        app.settle();
        File picked = File.createTempFile("site", ".png");
        Files.write(picked.toPath(), new byte[]{5, 6, 7});
        app.pickPicture(send, picked, false);
        app.click("tv_construction_send_btn");
        // The live post is sent only after the upload; at most 20 settle rounds wait for it, so a
        // missing post fails the assertions below.
        for (int i = 0; i < 20 && requests("POST", "decorate/site_live").isEmpty(); i++) app.settle();

        assertEquals(1, oss.objects().size());
        String path = oss.objects().keySet().iterator().next();
        assertTrue(java.util.Arrays.equals(new byte[]{5, 6, 7}, oss.objects().get(path)));
        JsonObject sent = body("POST", "decorate/site_live");
        assertEquals("41", sent.get("site_id").getAsString());
        assertEquals("1", sent.get("section").getAsString());
        assertEquals("水电完工", sent.get("describe").getAsString());
        // The stored object's key must end with the image name sent first in image_url.
        assertTrue(path, path.endsWith("/" + sent.get("image_url").getAsJsonArray().get(0).getAsString()));
        // Handing the live screen's result to the manager reloads the site list, making two GETs
        // in total.
        assertEquals(manager, app.returnResult(manager, send));
        assertEquals(2, requests("GET", "decorate/site").size());
        oss.stop();
    }

    @Test
    public void writesAReservationFollowUp() throws Exception {
        // One reservation, r8, not yet followed up (follow_result 0).
        AppDriver.answer("banji-api/decorate/reservation/list", OK + "{\"has_next\":false,\"total_count\":1,\"data_list\":[{"
                + "\"reservation_id\":\"r8\",\"appointment\":\"赵六\",\"phone\":\"13700002222\",\"service_type\":\"量房\",\"follow_result\":0,\"ctime\":1700000000}]}}");
        assertEquals(ReserveManagerActivity.class, open("预约管理").getClass());
        // The list is first asked with follow_result 0.
        assertEquals("0", AppDriver.backend().requests("decorate/reservation/list").get(0).queryParams().get("follow_result"));
        assertTrue(AppDriver.texts(app.current()).contains("赵六"));
        app.click("iv_reserve_manager_edit");
        // Submitting without a note only toasts.
        app.clickText("提交");
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        // The second choice is sent as follow_result 1, together with the note.
        app.click("tv_reserve_write_choose_two");
        app.type("et_reserve_write_note", "已上门量房");
        app.clickText("提交");
        JsonObject sent = body("PUT", "decorate/reservation");
        assertEquals("r8", sent.get("reservation_id").getAsString());
        assertEquals(1, sent.get("follow_result").getAsInt());
        assertEquals("已上门量房", sent.get("note").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ReserveManagerActivity.class, returnResult().getClass());
        assertEquals(2, AppDriver.backend().requests("decorate/reservation/list").size());
        ((TabLayout) app.view("tab_reserve_manager")).getTabAt(2).select();
        app.settle();
        // Selecting the third tab reloads the list; that third recorded request asks with
        // follow_result -1.
        assertEquals("-1", AppDriver.backend().requests("decorate/reservation/list").get(2).queryParams().get("follow_result"));
    }
}
