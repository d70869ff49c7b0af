/*
 * Signs in as the owner of store s1 and works through the store's own screens: decoration cases,
 * schemes and their comments, the design and craftsman teams, the public store page, services,
 * share posters, the map address picker, goods videos and coupons. Each test registers the backend
 * answers it needs and starts from a cleared driver. It then enters through open, which puts one
 * app on the home grid and clicks it, or through openStorePage, which goes case manager → case →
 * store page. It checks the screen reached, what is shown, and the query or body of the last
 * request to each path, read with StoreJobsTest's last and body. The map tests first fill
 * AMapPlaces and place the device with locateDeviceAt.
 */
package com.tallafen.banmacang;

import static com.tallafen.banmacang.StoreJobsTest.assertShows;
import static com.tallafen.banmacang.StoreJobsTest.body;
import static com.tallafen.banmacang.StoreJobsTest.last;
import static com.tallafen.banmacang.StoreJobsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallafen.banmacang.activity.BusinessCardActivity;
import com.tallafen.banmacang.activity.CaseDetailsActivity;
import com.tallafen.banmacang.activity.ChooseAddressActivity;
import com.tallafen.banmacang.activity.CouponDetailsActivity;
import com.tallafen.banmacang.activity.CraftsmanHomeActivity;
import com.tallafen.banmacang.activity.DecorateCaseActivity;
import com.tallafen.banmacang.activity.DecorateServiceActivity;
import com.tallafen.banmacang.activity.DecorateShopDetailsActivity;
import com.tallafen.banmacang.activity.DecorationCaseManagerActivity;
import com.tallafen.banmacang.activity.DecorationSchemeEvaluationActivity;
import com.tallafen.banmacang.activity.DecorationSchemeManagerActivity;
import com.tallafen.banmacang.activity.DesignTeamActivity;
import com.tallafen.banmacang.activity.DesignerHomeActivity;
import com.tallafen.banmacang.activity.DesignerSchemeDetailsActivity;
import com.tallafen.banmacang.activity.FamousTeamActivity;
import com.tallafen.banmacang.activity.GoodsVideoPlayActivity;
import com.tallafen.banmacang.activity.ServiceDetailsActivity;
import com.tallafen.banmacang.activity.ShopDecorateActivity;
import com.tallafen.banmacang.activity.ShopSharePosterActivity;
import com.tallafen.banmacang.activity.TeamManagerActivity;
import com.tallafen.banmacang.activity.VideoActivity;
import com.tallafen.banmacang.utils.PermissionUtils;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.widget.SampleVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.AMapPlaces;
import standin.OssStandIn;

/**
 * The store front and its content: shop decoration, shop page, services, cases,
 * designers and schemes, craftsmen, team, share poster, video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreFrontJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Answers are shared between tests, so they are cleared before the driver is built.
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /** Signs in as the owner of store s1 with this app on the home grid and opens it. */
    private Activity open(String name) throws Exception {
        // The home grid shows only what this answer lists: one group holding one app named as
        // asked, with default_flag 1, so clickText(name) finds it after sign-in.
        AppDriver.answer("bmc_chain/1.0/application/list", "{\"code\":0,\"data\":[{\"key\":\"斑集\",\"value\":["
                + "{\"name_id\":\"1\",\"name\":\"" + name + "\",\"default_flag\":\"1\"}]}]}");
        // This relies on AppDriver.LOGIN containing exactly "bj_store_id":""; if it did not,
        // replace would change nothing, the store id would stay empty and every store_id assertion
        // would fail.
        app.signIn(AppDriver.LOGIN.replace("\"bj_store_id\":\"\"", "\"bj_store_id\":\"s1\""));
        return app.clickText(name);
    }

    /**
     * A case c1 belonging to position p1. Its case_name is the text the tests click to open it,
     * and the other counts are zero so they add nothing to the screen.
     */
    static final String CASE = "{\"avatar\":\"\",\"case_code\":\"C-1\",\"case_color\":\"\",\"case_id\":\"c1\",\"case_img\":\"\","
            + "\"case_name\":\"现代简约三居\",\"case_style\":\"\",\"create_by\":\"7\",\"create_by_name\":\"张三\",\"ctime\":1600000000,"
            + "\"decoration_budget\":20.0,\"discuss_num\":\"0\",\"house_area\":120.0,\"like_num\":\"0\",\"position_id\":\"p1\","
            + "\"position_name\":\"王设计\",\"read_num\":\"0\",\"region_name\":\"朝阳区\",\"release_status\":1,\"share_num\":\"0\","
            + "\"template_name\":\"三室两厅\"}";

    /**
     * The detail answer for case c1; the case details screen shows its position_name, which the
     * tests check.
     */
    static final String CASE_DETAILS = "{\"avatar\":\"\",\"case_color\":\"1\",\"case_color_name\":\"白色\",\"case_desc\":\"\","
            + "\"case_img\":\"\",\"case_id\":\"c1\",\"case_img_list\":[],\"case_name\":\"现代简约三居\",\"case_style\":\"1\","
            + "\"case_style_name\":\"现代\",\"city\":\"1\",\"city_name\":\"北京\",\"decoration_budget\":20.0,\"house_area\":\"120\","
            + "\"neighbourhood_addr\":\"\",\"neighbourhood_name\":\"\",\"num_is_like\":\"0\",\"num_page_views\":\"0\",\"num_remark\":\"0\","
            + "\"num_transmit\":\"0\",\"position_id\":\"p1\",\"position_name\":\"王设计\",\"province\":\"1\",\"province_name\":\"北京\","
            + "\"region\":\"1\",\"region_name\":\"朝阳区\",\"template_id\":\"1\",\"template_name\":\"三室两厅\",\"vr_url\":\"\"}";

    @Test
    public void caseManagerTakesACaseDownAndOpensIt() throws Exception {
        AppDriver.answer("banji-api/decorate/decorate_case", ok("{\"all_num\":\"1\",\"case_list\":[" + CASE + "],"
                + "\"has_next\":false,\"max_page\":\"1\",\"off_shelves_num\":\"0\",\"on_shelves_num\":\"1\",\"page\":1,"
                + "\"pagesize\":10,\"total_num\":1}"));
        AppDriver.answer("banji-api/decorate/decorate_case/case_id", ok(CASE_DETAILS));
        assertEquals(DecorationCaseManagerActivity.class, open("装修案例").getClass());
        assertShows(app, "现代简约三居");
        Map<String, String> query = last("decorate/decorate_case").queryParams();
        assertEquals("s1", query.get("store_id"));
        // The manager asks for every case of store s1 with release_status -1, the value the test
        // expects.
        assertEquals("-1", query.get("release_status"));

        app.clickText("下架");
        // body reads the JSON of the last request to the path, here the take-down sent by 下架.
        JsonObject sent = body("decorate/decorate_case");
        assertEquals("c1", sent.get("case_id_list").getAsJsonArray().get(0).getAsString());
        // A take-down sends a list of case ids, here only c1, and status 0.
        assertEquals(0, sent.get("status").getAsInt());
        assertEquals("案例下架成功", ShadowToast.getTextOfLatestToast());

        assertEquals(CaseDetailsActivity.class, app.clickText("现代简约三居").getClass());
        // Opening a case asks for it by case_id, which matches the id in the list answer.
        assertEquals("c1", last("decorate/decorate_case/case_id").queryParams().get("case_id"));
        assertShows(app, "王设计");
    }

    /**
     * A scheme sc1 for store s1. Its scheme_name is clicked to open it, and its id must reach both
     * the comment list and the details request.
     */
    static final String SCHEME = "{\"avatar\":\"\",\"desc_img\":\"\",\"desc_txt\":\"\",\"num_is_like\":\"0\",\"num_page_views\":\"0\","
            + "\"num_remark\":\"0\",\"num_transmit\":\"0\",\"position_name\":\"王设计\",\"position_id\":\"p1\",\"position_area\":\"\","
            + "\"remark\":\"\",\"scheme_id\":\"sc1\",\"scheme_area\":\"120\",\"scheme_color\":\"白色\",\"scheme_name\":\"北欧两居\","
            + "\"scheme_style\":\"北欧\",\"space_img\":[],\"tag_list\":[],\"template_name\":\"两室\",\"vr_link\":\"\",\"is_like\":0,"
            + "\"store_id\":\"s1\",\"budget\":\"15\",\"discuss_num\":\"1\",\"like_num\":0,\"read_num\":\"3\",\"share_num\":\"0\",\"status\":1}";

    @Test
    public void schemeManagerHidesACommentAndOpensTheScheme() throws Exception {
        // This test needs two answers: the scheme list and one visible comment m1 whose content
        // the evaluation screen shows.
        AppDriver.answer("banji-api/decorate/decorate_scheme", ok("{\"has_next\":false,\"max_page\":1,\"page\":1,\"pagesize\":10,"
                + "\"scheme_list\":[" + SCHEME + "],\"total_num\":1}"));
        AppDriver.answer("banji-api/comment/decorate_comment", ok("{\"comment_list\":[{\"avatar\":\"\",\"comment_id\":\"m1\","
                + "\"comment_sort\":0,\"comment_status\":1,\"content\":\"很喜欢\",\"ctime\":1600000000,\"goods_id\":\"\","
                + "\"goods_name\":\"\",\"nick_name\":\"李四\",\"store_goods_score\":\"5\"}],\"has_next\":false,\"max_page\":1,"
                + "\"page\":1,\"pagesize\":10,\"total_num\":1}"));
        assertEquals(DecorationSchemeManagerActivity.class, open("装修方案").getClass());
        assertShows(app, "北欧两居");
        assertEquals("s1", last("decorate/decorate_scheme").queryParams().get("store_id"));

        // The 评价 text on the scheme row opens the comment screen for that scheme.
        assertEquals(DecorationSchemeEvaluationActivity.class, app.clickText("评价").getClass());
        assertShows(app, "很喜欢");
        assertEquals("sc1", last("comment/decorate_comment").queryParams().get("scheme_id"));
        // Hiding a comment sends its comment_id with comment_status 0 and toasts 评论隐藏成功.
        app.click("tv_decoration_scheme_hide_btn");
        JsonObject sent = body("comment/decorate_comment");
        assertEquals("m1", sent.get("comment_id").getAsString());
        assertEquals(0, sent.get("comment_status").getAsInt());
        assertEquals("评论隐藏成功", ShadowToast.getTextOfLatestToast());

        // Finishing the comment screen and settling brings the manager back on top, so its scheme
        // row can be clicked.
        app.current().finish();
        app.settle();
        assertEquals(DesignerSchemeDetailsActivity.class, app.clickText("北欧两居").getClass());
        // The details screen asks for decorate/decorate_detail by scheme_id; only the request is
        // checked here.
        assertEquals("sc1", last("decorate/decorate_detail").queryParams().get("scheme_id"));
        app.click("tv_designer_scheme_comment_btn");
        ((android.widget.EditText) app.dialogView("et_comment_content")).setText("配色很好");
        app.dialogView("tv_comment_content_btn").performClick();
        // The comment is posted only after the driver settles; body then returns this new comment,
        // not the earlier hide, because both use the same path.
        app.settle();
        JsonObject comment = body("comment/decorate_comment");
        assertEquals("sc1", comment.get("scheme_id").getAsString());
        assertEquals("配色很好", comment.get("content").getAsString());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamManagerListsDesignersThenCraftsmen() throws Exception {
        // A designer team with one designer p1, and a separate craftsman list with one craftsman
        // p2; each tab loads its own path.
        AppDriver.answer("banji-api/decorate/designer_team", ok("{\"designer_data_list\":[{\"avatar\":\"\",\"position_id\":\"p1\","
                + "\"position_name\":\"王设计\",\"tag_list\":[],\"user_id\":\"u1\",\"service_num\":\"3\",\"img_list\":[],"
                + "\"style_name\":[\"现代\"],\"color_name\":[]}],\"has_next\":false,\"max_page\":1,\"page\":1,\"pagesize\":10,\"total_num\":1}"));
        AppDriver.answer("banji-api/decorate/artisan_team", ok("{\"artisan_list\":[{\"avatar\":\"\",\"position_id\":\"p2\","
                + "\"position_name\":\"李木工\",\"tag_list\":[],\"user_id\":\"u2\",\"service_num\":\"8\",\"seniority\":\"10\","
                + "\"goods_at\":\"吊顶\"}],\"has_next\":false,\"max_page\":1,\"page\":1,\"pagesize\":10,\"total_num\":1}"));
        assertEquals(TeamManagerActivity.class, open("我的团队").getClass());
        assertShows(app, "王设计");
        assertEquals("s1", last("decorate/designer_team").queryParams().get("store_id"));
        // Switching to the 名匠团队 tab loads the craftsman list for the same store s1.
        app.clickText("名匠团队");
        assertShows(app, "李木工");
        assertEquals("s1", last("decorate/artisan_team").queryParams().get("store_id"));
    }

    /**
     * One JSON person reused for the case, designer and craftsman tabs of the store page and for
     * the team lists. It carries both case and person fields so every list can read it; only the
     * position id and name vary.
     */
    static String person(String id, String name) {
        return "{\"avatar\":\"\",\"position_id\":\"" + id + "\",\"position_name\":\"" + name + "\",\"case_id\":\"c1\","
                + "\"case_name\":\"现代简约三居\",\"case_img\":\"\",\"img_list\":[],\"img_url\":[],\"style_name\":[],\"tag_list\":[],"
                + "\"seniority\":\"10\",\"service_num\":\"3\",\"house_area\":\"120\",\"template_name\":\"三室\",\"store_id\":\"s1\"}";
    }

    /**
     * A service sv1 in category k1 for store s1, listed on the store page and in the service list;
     * its server_name is clicked to open it.
     */
    static final String SERVICE = "{\"advance_payment\":false,\"advance_payment_price\":\"0\",\"cate_name\":\"设计服务\","
            + "\"ctime\":1600000000,\"head_img\":[],\"mtime\":1600000000,\"order_num\":\"2\",\"project_stakeholder_id\":\"p1\","
            + "\"position_name\":\"王设计\",\"position_img\":[],\"server_id\":\"sv1\",\"server_name\":\"全案设计\",\"store_name\":\"体验店\","
            + "\"server_price\":\"199\",\"sale_unit\":\"次\",\"seniority\":\"10\",\"status\":\"1\",\"store_id\":\"s1\"}";

    /** 装修案例 → a case → its store's page (store s1 with a service and case, designer and craftsman tabs). */
    private Activity openStorePage() throws Exception {
        return openStorePageWith("");
    }

    /**
     * coupon is spliced as is into coupon_list, so "" gives an empty list and a JSON object gives
     * one coupon. The three tabs each have total_num 1, which the tests expect to see as 全部1个案例,
     * 全部1个设计师 and 全部1个工人.
     */
    private Activity openStorePageWith(String coupon) throws Exception {
        AppDriver.answer("banji-api/decorate/decorate_case", ok("{\"all_num\":\"1\",\"case_list\":[" + CASE + "],"
                + "\"has_next\":false,\"max_page\":\"1\",\"off_shelves_num\":\"0\",\"on_shelves_num\":\"1\",\"page\":1,"
                + "\"pagesize\":10,\"total_num\":1}"));
        AppDriver.answer("banji-api/decorate/decorate_case/case_id", ok(CASE_DETAILS));
        AppDriver.answer("banji-api/decorate/store_info", ok("{\"details\":{\"business_service\":[\"全屋定制\"],\"case_list\":["
                + "{\"tab_name\":\"案例\",\"total_num\":1,\"details\":[" + person("p1", "王设计") + "]},"
                + "{\"tab_name\":\"设计团队\",\"total_num\":1,\"details\":[" + person("p1", "王设计") + "]},"
                + "{\"tab_name\":\"名匠团队\",\"total_num\":1,\"details\":[" + person("p2", "李木工") + "]}],"
                + "\"collect\":false,\"collection_id\":\"\",\"coupon_list\":[" + coupon + "],\"distince\":\"1.2\",\"server_list\":[{\"cate_id\":\"k1\","
                + "\"cate_name\":\"设计服务\",\"details\":[" + SERVICE + "]}],\"store_address\":\"北京市朝阳区\",\"store_delivery_score\":\"5\","
                + "\"store_first_photo\":\"\",\"store_logo\":\"\",\"store_name\":\"斑马仓体验店\",\"store_product_score\":\"5\","
                + "\"store_id\":\"s1\",\"store_score\":\"4.8\",\"store_service_score\":\"5\",\"theme_phone\":\"01088886666\","
                + "\"store_latitude\":\"39.9\",\"store_longitude\":\"116.4\"}}"));
        // The store page can only be reached this way: case manager, then the case, then tv_store
        // on the case details.
        open("装修案例");
        app.clickText("现代简约三居");
        return app.click("tv_store");
    }

    @Test
    public void theStorePageShowsTheStoreFollowsItAndOpensItsCard() throws Exception {
        // Following answers with collection_id f1, which the page must keep and send back on
        // unfollow.
        AppDriver.answer("banji-api/collection/info", ok("{\"collection_id\":\"f1\"}"));
        AppDriver.answer("banji-api/store/store_card", ok("{\"company_address\":\"北京市朝阳区\",\"company_phone\":\"01088886666\","
                + "\"store_card_data\":{\"head_img_url\":\"\"},\"store_logo\":\"\",\"store_model_data\":[{\"title\":\"门店视频\",\"describe\":\"展厅实拍\","
                + "\"img_url\":[],\"model_id\":\"m1\",\"model_type\":\"1\",\"photo_type\":\"horizontal\","
                + "\"vedio_url\":\"http://127.0.0.1/shop.mp4\"}],\"store_name\":\"斑马仓体验店\",\"store_server_data\":[],"
                + "\"store_latitude\":\"39.9\",\"store_longitude\":\"116.4\"}"));
        assertEquals(DecorateShopDetailsActivity.class, openStorePage().getClass());
        assertEquals("s1", last("decorate/store_info").queryParams().get("store_id"));
        assertShows(app, "斑马仓体验店");
        assertShows(app, "全部1个案例");
        assertEquals(DecorateCaseActivity.class, app.clickText("全部1个案例").getClass());
        assertEquals("s1", last("decorate/decorate_case").queryParams().get("store_id"));
        assertEquals(CaseDetailsActivity.class, app.clickText("现代简约三居").getClass());
        // Two finishes close the case details and the case list opened just before, so the store
        // page is on top again.
        app.current().finish();
        app.current().finish();
        app.settle();

        app.clickText("关注");
        JsonObject sent = body("collection/info");
        // A store is followed with collection_type "2"; a craftsman later uses "4".
        assertEquals("2", sent.get("collection_type").getAsString());
        assertEquals("s1", sent.get("store_id").getAsString());
        assertShows(app, "已关注");
        app.clickText("已关注");
        assertEquals("f1", last("collection/info").queryParams().get("collection_id"));
        // Unfollowing is a DELETE that carries the saved collection_id as a query parameter, after
        // which the button reads 关注 again.
        assertEquals("DELETE", last("collection/info").method);
        assertShows(app, "关注");

        assertEquals(BusinessCardActivity.class, app.click("tv_name").getClass());
        assertEquals("s1", last("store/store_card").queryParams().get("store_id"));
        assertShows(app, "展厅实拍");
        // Row 0 of the card's recycler is the only store model, a video, and clicking it hands the
        // model's vedio_url to VideoActivity as VIDEO_URL.
        Activity video = StoreJobsTest.clickRow(app, (androidx.recyclerview.widget.RecyclerView) app.view("orderButtonRecycler"), 0);
        assertEquals(VideoActivity.class, video.getClass());
        assertEquals("http://127.0.0.1/shop.mp4", video.getIntent().getStringExtra("VIDEO_URL"));
    }

    @Test
    public void theStorePageCanBeRecreated() throws Exception {
        // Recreating the store page must rebuild it from saved or reloaded state, so the store
        // name still shows afterward.
        openStorePage().recreate();
        app.settle();
        assertEquals(DecorateShopDetailsActivity.class, app.current().getClass());
        assertShows(app, "斑马仓体验店");
    }

    @Test
    public void theStoresServicesListAndOpen() throws Exception {
        AppDriver.answer("banji-api/decorate/server_list", ok("{\"data\":[" + SERVICE + "],\"has_next\":false,\"max_page\":1,"
                + "\"total_num\":1}"));
        AppDriver.answer("banji-api/decorate/server_details", ok("{\"delivery_data\":[],\"designer_worker_data\":"
                + "{\"designer_worker_logo\":[],\"designer_worker_name\":\"王设计\",\"designer_worker_id\":\"p1\"},"
                + "\"server_data\":{\"img_list\":[],\"desc_img\":[],\"server_id\":\"sv1\",\"server_name\":\"全案设计\",\"order_num\":\"2\"},"
                + "\"store_data_dict\":{\"store_logo\":\"\",\"store_name\":\"斑马仓体验店\",\"store_id\":\"s1\",\"store_score\":\"4.8\","
                + "\"store_address\":\"北京市朝阳区\",\"store_latitude\":\"39.9\",\"store_longitude\":\"116.4\"}}"));
        openStorePage();
        // tv_look_more opens the services of the first category, so the query carries that
        // category's cate_id k1 together with store s1.
        assertEquals(DecorateServiceActivity.class, app.click("tv_look_more").getClass());
        Map<String, String> query = last("decorate/server_list").queryParams();
        assertEquals("s1", query.get("store_id"));
        assertEquals("k1", query.get("cate_id"));
        assertEquals(ServiceDetailsActivity.class, app.clickText("全案设计").getClass());
        // The service is fetched by its server_id sv1 from the list row, and the details screen
        // shows the store from store_data_dict.
        assertEquals("sv1", last("decorate/server_details").queryParams().get("server_id"));
        assertShows(app, "斑马仓体验店");
    }

    @Test
    public void aCasePosterCarriesTheCasesQrCode() throws Exception {
        AppDriver.answer("banji-api/decorate/decorate_case", ok("{\"all_num\":\"1\",\"case_list\":[" + CASE + "],"
                + "\"has_next\":false,\"max_page\":\"1\",\"off_shelves_num\":\"0\",\"on_shelves_num\":\"1\",\"page\":1,"
                + "\"pagesize\":10,\"total_num\":1}"));
        AppDriver.answer("banji-api/decorate/decorate_case/case_id", ok(CASE_DETAILS));
        AppDriver.answer("banji-api/decorate/decorate_share", ok("{\"qrcode\":\"http://127.0.0.1/qr.png\"}"));
        open("装修案例");
        app.clickText("现代简约三居");
        app.click("tv_share");
        // The share dialog's tv_friend_save opens the poster screen, which asks
        // decorate/decorate_share for the case's QR code by case_id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_friend_save).performClick();
        assertEquals(ShopSharePosterActivity.class, app.settle().getClass());
        Map<String, String> query = last("decorate/decorate_share").queryParams();
        assertEquals("c1", query.get("case_id"));
        assertShows(app, "现代简约三居");
    }

    @Test
    public void theStoresCraftsmenOpenACraftsmansHome() throws Exception {
        AppDriver.answer("banji-api/decorate/artisan_team", ok("{\"artisan_list\":[" + person("p2", "李木工") + "],"
                + "\"total_num\":1,\"has_next\":false}"));
        AppDriver.answer("banji-api/decorate/position_page", ok("{\"avatar\":\"\",\"certificate\":[],\"city\":\"北京\","
                + "\"color_name\":[],\"focus_num\":1,\"introduction\":\"十年木工\",\"is_focus\":0,\"is_like\":0,\"like_num\":2,"
                + "\"position_name\":\"李木工\",\"read_num\":\"9\",\"seniority\":\"10\",\"service_num\":\"8\",\"store_id\":\"s1\","
                + "\"style_name\":[],\"tag_list\":[],\"cate_id\":\"k2\",\"position_phone\":\"13600000000\"}"));
        openStorePage();
        app.clickText("名匠团队");
        assertEquals(FamousTeamActivity.class, app.clickText("全部1个工人").getClass());
        assertEquals("s1", last("decorate/artisan_team").queryParams().get("store_id"));
        assertEquals(CraftsmanHomeActivity.class, app.clickText("李木工").getClass());
        assertEquals("p2", last("decorate/position_page").queryParams().get("position_id"));
        // The header text joins city and seniority into one line: 北京 and 10 give 所在城市：北京；从业年限：10年.
        assertShows(app, "所在城市：北京；从业年限：10年");
        app.click("view_craftsman_attention_bg");
        JsonObject sent = body("collection/decorate_position");
        assertEquals("p2", sent.get("position_id").getAsString());
        // Following a craftsman sends their position_id with collection_type "4" to
        // collection/decorate_position.
        assertEquals("4", sent.get("collection_type").getAsString());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertShows(app, "已关注");
    }

    @Test
    public void theStoresDesignersOpenADesignersHome() throws Exception {
        AppDriver.answer("banji-api/decorate/designer_team", ok("{\"designer_data_list\":[" + person("p1", "王设计") + "],"
                + "\"has_next\":false,\"max_page\":1,\"total_num\":1}"));
        AppDriver.answer("banji-api/decorate/position_page", ok("{\"avatar\":\"\",\"certificate\":[],\"city\":\"北京\","
                + "\"color_name\":[],\"focus_num\":1,\"introduction\":\"擅长北欧\",\"is_focus\":0,\"is_like\":0,\"like_num\":2,"
                + "\"position_name\":\"王设计\",\"read_num\":\"9\",\"seniority\":\"6\",\"service_num\":\"3\",\"store_id\":\"s1\","
                + "\"style_name\":[],\"tag_list\":[],\"cate_id\":\"k1\",\"position_phone\":\"13600000000\"}"));
        openStorePage();
        app.clickText("设计团队");
        assertEquals(DesignTeamActivity.class, app.clickText("全部1个设计师").getClass());
        assertEquals("s1", last("decorate/designer_team").queryParams().get("store_id"));
        assertEquals(DesignerHomeActivity.class, app.clickText("王设计").getClass());
        assertEquals("p1", last("decorate/position_page").queryParams().get("position_id"));
        // The designer line also carries style and colour; both arrays are empty, so the sections
        // stay as 擅长风格： and 擅长色系： with nothing after them.
        assertShows(app, "所在城市：北京；擅长风格：；擅长色系：；从业年限：6年");
    }

    @Test
    public void shopDecorationLoadsTheShopAndChecksItBeforeSaving() throws Exception {
        // An existing shop with an empty store_logo, so the logo check is the one that stops the
        // save below.
        AppDriver.answer("banji-api/store/info", ok("{\"details\":{\"trim\":true,\"store_name\":\"斑马仓体验店\",\"store_logo\":\"\","
                + "\"img_home_promotion_max\":\"\",\"img_home_promotion_min\":[],\"store_template\":\"1\",\"longitude\":\"116.4\","
                + "\"latitude\":\"39.9\",\"store_main_business\":\"瓷砖\",\"cate_id\":\"k1\",\"province\":\"北京\",\"city\":\"北京市\","
                + "\"region\":\"朝阳区\",\"store_address\":\"建国路1号\",\"company_phone\":\"01088886666\",\"server_region\":\"110105\","
                + "\"server_province_name\":\"北京\",\"server_city_name\":\"北京市\",\"server_region_name\":\"朝阳区\"}}"));
        AppDriver.answer("banji-api/cate/list", ok("{\"data_list\":[]}"));
        assertEquals(ShopDecorateActivity.class, open("店铺装修").getClass());
        assertEquals("s1", last("store/info").queryParams().get("store_id"));
        assertShows(app, "斑马仓体验店");
        // Province, city and region are shown joined with no separator: 北京 + 北京市 + 朝阳区.
        assertShows(app, "北京北京市朝阳区");
        assertShows(app, "建材商城");

        // The checks run in a fixed order: an empty name is refused first, and only once a name is
        // present does the missing logo refuse the save.
        app.type("et_shop_name", "");
        app.click("tv_save");
        assertEquals(app.current().getString(R.string.plz_input_shop_name), ShadowToast.getTextOfLatestToast());
        app.type("et_shop_name", "斑马仓旗舰店");
        app.click("tv_save");
        assertEquals(app.current().getString(R.string.plz_select_one_store_logo), ShadowToast.getTextOfLatestToast());
        // Neither refusal may send the PUT that saves the shop.
        assertEquals(0, AppDriver.backend().requests("store/info").stream().filter(r -> r.method.equals("PUT")).count());
    }

    /** The app may locate, and the device's last known position is here. */
    private static void locateDeviceAt(double latitude, double longitude) {
        // Locating needs PermissionUtils.neededPermissions granted first; the simulated fix then
        // becomes the last known GPS position, timestamped now.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.neededPermissions);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void shopDecorationSavesTheAddressPickedNearbyOnTheMapAndANewLogo() throws Exception {
        OssStandIn oss = new OssStandIn();
        // Uploads go to the endpoint kept in OSS_ENDPOINT_KEY, so pointing it at oss.url() makes
        // them land in oss.objects().
        SharePreferencesUtil.putString(MyApplication.getContext(), "OSS_ENDPOINT_KEY", oss.url());
        AMapPlaces.clear();
        // Two places on 建国路 lie near the device fix at 39.9088, 116.4603. The third place is on
        // 天坛路 in another district, and the nearby list must leave it out.
        AMapPlaces.add(new AMapPlaces.Place("国贸大厦", "北京市", "北京市", "朝阳区", "110105", "010", "建国路", "1号", 39.9087, 116.4605));
        AMapPlaces.add(new AMapPlaces.Place("银泰中心", "北京市", "北京市", "朝阳区", "110105", "010", "建国路", "2号", 39.9105, 116.459));
        AMapPlaces.add(new AMapPlaces.Place("天坛公园", "北京市", "北京市", "东城区", "110101", "010", "天坛路", "甲1号", 39.8822, 116.4066));
        locateDeviceAt(39.9088, 116.4603);
        // The shop already has a logo, a large image and two small ones, each with a file name;
        // only the logo is replaced, so the others must be sent back by name.
        AppDriver.answer("banji-api/store/info", ok("{\"details\":{\"trim\":true,\"store_name\":\"斑马仓体验店\","
                + "\"store_logo\":\"http://127.0.0.1/logo.png\",\"store_logo_name\":\"logo.png\","
                + "\"img_home_promotion_max\":\"http://127.0.0.1/max.png\",\"img_home_promotion_max_name\":\"max.png\","
                + "\"img_home_promotion_min\":[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\"],"
                + "\"img_home_promotion_min_name\":[\"a.png\",\"b.png\"],\"store_template\":\"1\",\"longitude\":\"116.4\","
                + "\"latitude\":\"39.9\",\"store_main_business\":\"瓷砖\",\"cate_id\":\"k1\",\"province\":\"北京\",\"city\":\"北京市\","
                + "\"region\":\"朝阳区\",\"store_address\":\"建国路1号\",\"company_phone\":\"01088886666\",\"server_region\":\"110105\","
                + "\"server_province_name\":\"北京\",\"server_city_name\":\"北京市\",\"server_region_name\":\"朝阳区\"}}"));
        AppDriver.answer("banji-api/cate/list", ok("{\"data_list\":[]}"));
        Activity decorate = open("店铺装修");

        // the map opens on the device's position and lists the places on its street nearby
        Activity map = app.click("tv_shop_address");
        assertEquals(ChooseAddressActivity.class, map.getClass());
        android.content.Intent started = map.getIntent();
        // The nearby list shows each place's name with its street and number joined, so 国贸大厦 also
        // brings 建国路1号.
        assertTrue(AppDriver.texts(map).toString(), AppDriver.texts(map).containsAll(List.of("国贸大厦", "建国路1号", "银泰中心")));
        assertTrue(!AppDriver.texts(map).contains("天坛公园"));
        app.clickText("银泰中心");
        app.click("map_save_btn");
        // the map screen replaces its own intent with the result, so the started one is handed back
        shadowOf(decorate).receiveResult(started, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals(decorate, app.settle());
        // Picking 银泰中心 replaces the shown region with its province, city and district joined, and
        // the detail field with street plus number: 建国路 + 2号.
        assertShows(app, "北京市北京市朝阳区");
        assertEquals("建国路2号", ((TextView) app.view("et_shop_address_detail")).getText().toString());

        // The old logo is removed first so that the picked picture takes its place.
        app.click("iv_logo_delete");
        app.click("iv_shop_logo");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        app.settle();
        File logo = File.createTempFile("logo", ".png");
        // A 12 KB file is written so the picker gets real content to upload.
        Files.write(logo.toPath(), new byte[12 * 1024]);
        app.pickPicture(decorate, logo, true);
        // a contact phone shorter than 10 digits is refused before anything is uploaded
        app.type("et_phone", "88886");
        app.click("tv_save");
        // The five-digit phone is refused before any upload, so the object store stays empty.
        assertEquals("联系电话需大于10位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, oss.objects().size());
        app.type("et_phone", "01088886666");
        app.click("tv_save");
        // The upload and the save run asynchronously, so the driver settles up to 20 times until a
        // PUT to store/info has been recorded.
        for (int i = 0; i < 20 && AppDriver.backend().requests("store/info").stream().noneMatch(r -> r.method.equals("PUT")); i++) app.settle();

        // Exactly one object is uploaded, the new logo; the images already stored are not uploaded
        // again.
        assertEquals(1, oss.objects().size());
        String path = oss.objects().keySet().iterator().next();
        JsonObject sent = body("store/info");
        // The uploaded key ends with the logo file name that the save request sends as store_logo.
        assertTrue(path, path.endsWith("/" + sent.get("store_logo").getAsString()));
        assertEquals("max.png", sent.get("img_home_promotion_max").getAsString());
        assertEquals("[\"a.png\",\"b.png\"]", sent.get("img_home_promotion_min").toString());
        // The coordinates sent are those of the chosen place, 39.9105 and 116.459, not the device
        // fix nor the old 39.9 and 116.4.
        assertEquals("39.9105", sent.get("latitude").getAsString());
        assertEquals("116.459", sent.get("longitude").getAsString());
        assertEquals("建国路2号", sent.get("store_address").getAsString());
        assertEquals("110105", sent.get("region").getAsString());
        // A successful save closes the decoration screen.
        assertTrue(decorate.isFinishing());
        oss.stop();
    }

    @Test
    public void theMapSearchesTheTypedPlaceAcrossTheLocatedCity() throws Exception {
        AMapPlaces.clear();
        AMapPlaces.add(new AMapPlaces.Place("国贸大厦", "北京市", "北京市", "朝阳区", "110105", "010", "建国路", "1号", 39.9087, 116.4605));
        AMapPlaces.add(new AMapPlaces.Place("天坛公园", "北京市", "北京市", "东城区", "110101", "010", "天坛路", "甲1号", 39.8822, 116.4066));
        // 天坛大厦 matches the search but lies in another city, so only 天坛公园 in the device's city may
        // be listed, and 国贸大厦 does not match at all.
        AMapPlaces.add(new AMapPlaces.Place("天坛大厦", "上海市", "上海市", "浦东新区", "310115", "021", "世纪大道", "8号", 31.23, 121.5));
        locateDeviceAt(39.9088, 116.4603);
        app.signIn();
        Activity map = app.start(ChooseAddressActivity.class);
        // Saving with no place chosen is refused with 请选择地址.
        app.click("map_save_btn");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        app.type("et_address_search", "天坛");
        // The search result is read only after settling.
        app.settle();
        List<String> texts = AppDriver.texts(map);
        assertTrue(texts.toString(), texts.contains("天坛公园") && !texts.contains("国贸大厦") && !texts.contains("天坛大厦"));
    }

    @Test
    public void aGoodsVideoPlaysFullScreen() throws Exception {
        // This application list goes through ok and carries only the array, unlike open, which
        // writes code 0 by hand.
        AppDriver.answer("bmc_chain/1.0/application/list", ok("[{\"key\":\"常用\",\"value\":[{\"name_id\":\"1\","
                + "\"name\":\"商品管理\",\"default_flag\":\"1\"}]}]"));
        // The permission answer lists 商品管理 with a child 查看商品详情; the test relies on it to open a
        // goods item.
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", ok("{\"app\":[{\"menu_id\":1,\"menu_name\":\"商品管理\","
                + "\"children\":[{\"menu_id\":2,\"menu_name\":\"查看商品详情\",\"children\":[]}]}]}"));
        AppDriver.answer("bmc_chain/1.0/goods/goods_title", ok("[{\"origin\":\"directly\",\"status\":[{\"id\":1,\"name\":\"全部\"}]}]"));
        AppDriver.answer("bmc_chain/1.0/goods/goods_list", ok("{\"has_next\":false,\"pages\":1,\"total_num\":\"1\",\"list\":["
                + "{\"id\":\"x1\",\"goods_id\":\"g1\",\"name\":\"防滑地砖\",\"brand_name\":\"东鹏\",\"cate_name\":\"瓷砖\","
                + "\"release_status\":1,\"goods_status\":1,\"goods_type\":\"goods\",\"ctime\":1600000000,\"desc_img\":[],"
                + "\"img_list\":[\"http://127.0.0.1/1.png\"],\"show_retail_price\":\"99.00\",\"sale_price\":\"88.00\","
                + "\"suggest_price\":\"-1.00\",\"supply_price\":\"60.00\"}]}"));
        // The goods detail answer carries a video URL and title; the title is shown in brackets as
        // (铺贴演示).
        AppDriver.answer("bmc_chain/1.0/goods/operate_goods", ok("{\"id\":\"x1\",\"name\":\"防滑地砖\",\"goods_type\":\"goods\","
                + "\"desc_video\":\"http://127.0.0.1/v1.mp4\",\"desc_video_title\":\"铺贴演示\"}"));
        app.signIn();
        app.clickText("商品管理");
        app.clickText("防滑地砖");
        assertShows(app, "(铺贴演示)");
        // Clicking the video name opens the full-screen player, with the URL passed as
        // VIDEO_URL_KEY.
        assertEquals(GoodsVideoPlayActivity.class, app.click("tv_img_comment_video_name").getClass());
        assertEquals("http://127.0.0.1/v1.mp4", app.current().getIntent().getStringExtra("VIDEO_URL_KEY"));
        assertTrue(app.view("goods_video_player") instanceof SampleVideo);
    }

    @Test
    public void aStoreCouponOpensItsDetails() throws Exception {
        // The store coupon list shows one coupon cp1 with get_status "2" for the dialog opened
        // from the store page.
        AppDriver.answer("banji-api/coupon/store_coupon", ok("{\"coupon_list\":[{\"coupon_id\":\"cp1\",\"coupon_comment\":\"\","
                + "\"coupon_type\":\"0\",\"full_reduction\":\"1000\",\"discount_limit\":\"100\",\"get_status\":\"2\","
                + "\"platform_status\":\"0\",\"status\":\"1\",\"store_id\":\"s1\",\"store_name\":\"斑马仓体验店\",\"store_template\":\"1\","
                + "\"use_status\":\"0\",\"valid_time_end\":1700000000,\"valid_time_start\":1600000000,\"isSelect\":false,"
                + "\"reason\":\"\",\"unique_id\":\"u1\"}],\"has_next\":false,\"max_page\":1,\"page\":1,\"total_num\":1}"));
        AppDriver.answer("banji-api/coupon/minute", ok("{\"goods\":[],\"platform_status\":\"0\",\"store_id\":\"s1\","
                + "\"store_name\":\"斑马仓体验店\",\"valid_time_end\":1700000000,\"valid_time_start\":1600000000,\"has_next\":false,"
                + "\"max_page\":1,\"page\":1,\"pagesize\":10,\"total_num\":0}"));
        // The same coupon cp1 is put into the store page; full_reduction 1000 is expected to show
        // as 满1000可用.
        openStorePageWith("{\"coupon_id\":\"cp1\",\"coupon_type\":\"0\",\"full_reduction\":\"1000\",\"discount_limit\":\"100\","
                + "\"coupon_comment\":\"\",\"residue_num\":\"5\"}");
        assertShows(app, "满1000可用");
        assertEquals("s1", last("coupon/store_coupon").queryParams().get("store_id"));
        // tv_coupon_get_1 opens the coupon dialog, which loads coupon/store_coupon for store s1.
        app.click("tv_coupon_get_1");
        // StoreJobsTest.layout is called before the row is read, so row 0 is the coupon cp1.
        android.view.View row = StoreJobsTest.layout((androidx.recyclerview.widget.RecyclerView) app.dialogView("rv_coupon_list")).getChildAt(0);
        row.findViewById(R.id.view_coupon_info_btn).performClick();
        assertEquals(CouponDetailsActivity.class, app.settle().getClass());
        assertEquals("cp1", last("coupon/minute").queryParams().get("coupon_id"));
        // The details screen names the store from coupon/minute inside its fixed notice text, with
        // the mixed quote marks as shown.
        assertShows(app, "该优惠券仅限在斑集系统\"斑马仓体验店”进行使用");
    }
}
