/*
 * Robolectric tests drive the signed-in app through the screens reached from the Me tab. They
 * check what the backend recorded and what the screens, toasts and stored preferences show
 * afterwards. setUp clears the canned answers before AppDriver.app() builds the driver, so answers
 * registered inside a test apply to it alone. The helpers find a row by its exact text in the
 * latest dialog, read preferences through the app's own utility and list recorded requests by API
 * path. WeChat results reach the app through a freshly built WXEntryActivity, and only after the
 * finished screens have been destroyed.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallafen.banmacang.activity.AboutUsActivity;
import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.activity.MyCollectActivity;
import com.tallafen.banmacang.activity.MyInfoActivity;
import com.tallafen.banmacang.activity.MyinviteActivity;
import com.tallafen.banmacang.activity.NewMaterilaDetailsActivity;
import com.tallafen.banmacang.activity.SetActivity;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.Backend;
import standin.OssStandIn;

/** Profile, invitations, favourites, settings: reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Rebuilt by setUp for each test; every click, type and settle in these tests goes through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Clearing comes first, so an answer left by an earlier test cannot answer this test's
        // requests; each test registers its own answers afterwards.
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * Wraps data in the same success envelope HomeToolsJobsTest builds, so answers here have the
     * format its tests use.
     */
    private static String ok(String data) {
        return HomeToolsJobsTest.ok(data);
    }

    /**
     * Lists the recorded requests whose path matches apiPath, in order; tests read its size to
     * count calls and index 0 for the first call.
     */
    private static List<Backend.Request> sent(String apiPath) throws Exception {
        return AppDriver.backend().requests(apiPath);
    }

    /**
     * Reads through SharePreferencesUtil, so the value comes from the same store and key that the
     * app writes.
     */
    private static String pref(String key) {
        return SharePreferencesUtil.getString(MyApplication.getContext(), key);
    }

    /** Signs in and opens the Me tab's menu row of this name. */
    private Activity openFromMe(String row) throws Exception {
        // Sign-in must come first: the Me tab and its rows are reached from the signed-in home
        // screen, and clickText returns the screen the last click leads to.
        app.signIn();
        app.clickText("我的");
        return app.clickText(row);
    }

    /** Clicks the row of the dialog shown last that shows this text. */
    private void clickInDialog(String text) {
        // Searches the latest dialog's whole view tree, so the first TextView in tree order with
        // exactly this text is clicked. If nothing matches, the test fails here instead of going
        // on with nothing clicked.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no " + text + " in the last dialog");
        found.performClick();
        // Runs the work posted by the click before the caller asserts.
        app.settle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence itself, so styled text matches too. A
        // null result from a child means "keep looking in the next child".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Shows the full profile save: gender choice, head photo picked from a file, upload to OSS,
     * then the form that names the uploaded object.
     */
    @Test
    public void profileUploadsThePickedHeadToOssAndSendsItWithTheGender() throws Exception {
        OssStandIn oss = new OssStandIn();
        // The endpoint is pointed at oss before sign-in, so the picked head image is stored there
        // and can be read back through oss.objects().
        SharePreferencesUtil.putString(MyApplication.getContext(), "OSS_ENDPOINT_KEY", oss.url());
        // The returned user_img is what the app must save as USER_HEAD_IMAGE, which is checked at
        // the end.
        AppDriver.answer("bmc_chain/1.0/personal/set_personal_info", ok("{\"user_img\":\"http://img.test/head.png\"}"));
        app.signIn();
        app.clickText("我的");
        Activity info = app.click("tv_person_name");
        assertEquals(MyInfoActivity.class, info.getClass());
        assertEquals("张三", ((TextView) app.view("et_name")).getText().toString());

        app.click("rl_info_sex");
        // The man option is expected to be sent as gender 1 and stored as USER_SEX 1.
        clickInDialog(info.getString(R.string.man));
        assertEquals(info.getString(R.string.man), ((TextView) app.view("tv_info_sex")).getText().toString());
        app.click("rl_head");
        clickInDialog(info.getString(R.string.photo_str));
        // A four-byte temp file is used as the picked photo, and its bytes are later compared with
        // what reached OSS.
        File picked = File.createTempFile("head", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        app.pickPicture(info, picked, true);
        // Saving starts the upload and only then the form post. The loop allows at most 20 settle
        // rounds, so a post that never arrives fails the assertions below instead of hanging the
        // test.
        app.click("tv_info_save");
        // the upload runs off the main thread
        for (int i = 0; i < 20 && sent("personal/set_personal_info").isEmpty(); i++) app.settle();

        // Exactly one object must be stored. Its key is a full path and the form's desc_img must
        // be its last segment; for example, a key ending in /abc.png must come with desc_img
        // abc.png.
        assertEquals(1, oss.objects().size());
        String path = oss.objects().keySet().iterator().next();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, oss.objects().get(path));
        Map<?, ?> form = HomeToolsJobsTest.json(sent("personal/set_personal_info").get(0));
        assertTrue(path, path.endsWith("/" + form.get("desc_img")));
        assertEquals("1", form.get("gender"));
        assertEquals(info.getString(R.string.import_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals("http://img.test/head.png", pref("USER_HEAD_IMAGE"));
        assertEquals("1", pref("USER_SEX"));
        oss.stop();
    }

    /**
     * Without a picked head image, saving only shows the prompt toast and sends no form.
     */
    @Test
    public void profileWithNoHeadImageIsNotSaved() throws Exception {
        app.signIn();
        app.clickText("我的");
        Activity info = app.click("tv_person_name");
        app.click("tv_info_save");
        assertEquals(info.getString(R.string.plz_select_head_img), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("personal/set_personal_info").size());
    }

    @Test
    public void invitationsShowMyCodeAndTheInvitedCompanies() throws Exception {
        // Two invitations are answered. The test expects status 1 to show as 审核中 and status -1 as
        // 审核驳回, while the code and num are shown exactly as given.
        AppDriver.answer("bmc_chain/1.0/user/invitation_list", ok("{\"invitation_code\":\"BMC888\",\"num\":\"2\",\"result\":["
                + "{\"name\":\"李四\",\"phone\":\"13900000001\",\"company_name\":\"李记装饰\",\"ctime\":\"1600000000\",\"status\":\"1\"},"
                + "{\"name\":\"王五\",\"phone\":\"13900000002\",\"company_name\":\"王氏建材\",\"ctime\":\"1600000000\",\"status\":\"-1\"}]}"));
        Activity invite = openFromMe("我的邀请");
        assertEquals(MyinviteActivity.class, invite.getClass());
        // Opening the screen loads the list exactly once.
        assertEquals(1, sent("user/invitation_list").size());
        assertTrue(AppDriver.texts(invite).containsAll(List.of("BMC888", "2", "李四", "李记装饰", "审核中", "王五", "审核驳回")));
        // With rows present, the empty-state view is gone.
        assertEquals(View.GONE, app.view("tv_empty").getVisibility());
    }

    /**
     * Two favourite goods, g1 and g2, on a single page (has_next is false); both favourites tests
     * share them.
     */
    private static final String GOODS = ok("{\"has_next\":false,\"goods_list\":["
            + "{\"goods_id\":\"g1\",\"name\":\"岩板\",\"brand_name\":\"斑马\",\"model\":\"A1\",\"specification\":\"2m\"},"
            + "{\"goods_id\":\"g2\",\"name\":\"木地板\",\"brand_name\":\"斑马\",\"model\":\"B2\",\"specification\":\"1m\"}]}");
    /**
     * Two favourite schemes, p1 and p2, also on a single page.
     */
    private static final String SCHEMES = ok("{\"has_next\":false,\"scheme_list\":["
            + "{\"scheme_id\":\"p1\",\"scheme_name\":\"北欧风\"},{\"scheme_id\":\"p2\",\"scheme_name\":\"新中式\"}]}");

    @Test
    public void favouritesListThePagesAndRemoveTheTickedGoods() throws Exception {
        AppDriver.answer("bmc_chain/1.0/user/collect_goods_list", GOODS);
        AppDriver.answer("bmc_chain/1.0/user/collect_scheme_list", SCHEMES);
        Activity collect = openFromMe("我的收藏");
        assertEquals(MyCollectActivity.class, collect.getClass());
        // The first goods request asks for page 1 with 10 items per page.
        Map<String, String> query = sent("user/collect_goods_list").get(0).queryParams();
        assertEquals("1", query.get("page"));
        assertEquals("10", query.get("size"));
        assertTrue(AppDriver.texts(collect).containsAll(List.of("岩板", "木地板")));

        // The title's right button enters the mode where clicking 木地板 ticks g2, and tv_cancel then
        // removes the ticked goods in a single request.
        app.click("ll_title_right");
        app.clickText("木地板");
        app.click("tv_cancel");
        assertEquals("{\"goods_id\":\"g2\"}", sent("personal/cancel_collect").get(0).body);
        assertEquals(collect.getString(R.string.collect_cancel), ShadowToast.getTextOfLatestToast());
        // Removing a good reloads the goods list, so two list requests are recorded in total.
        assertEquals(2, sent("user/collect_goods_list").size());
    }

    @Test
    public void favouriteSchemesAreRemovedAllAtOnceAndAnOnlineGoodOpensItsDetails() throws Exception {
        AppDriver.answer("bmc_chain/1.0/user/collect_goods_list", GOODS);
        AppDriver.answer("bmc_chain/1.0/user/collect_scheme_list", SCHEMES);
        // sale_collect answers true, which lets the tapped good open its details later in the
        // test.
        AppDriver.answer("bmc_chain/1.0/personal/sale_collect", ok("true"));
        Activity collect = openFromMe("我的收藏");
        // Switches to the schemes tab.
        app.clickText(collect.getString(R.string.progect));
        assertTrue(AppDriver.texts(collect).containsAll(List.of("北欧风", "新中式")));
        app.click("ll_title_right");
        // With nothing ticked, cancel only shows the no-data toast and sends no request.
        app.click("tv_cancel");
        assertEquals(collect.getString(R.string.now_no_option_data), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("personal/cancel_collect").size());
        app.click("iv_all_select");
        app.click("tv_cancel");
        // Select-all ticks both schemes, and their ids are sent joined by a comma in one scheme_id
        // field.
        assertEquals("{\"scheme_id\":\"p1,p2\"}", sent("personal/cancel_collect").get(0).body);

        // Back on the goods tab, tapping a good first sends sale_collect for g1 and then opens its
        // details, passing g1 as the id extra.
        app.clickText(collect.getString(R.string.materia));
        Activity details = app.clickText("岩板");
        assertEquals("{\"goods_id\":\"g1\"}", sent("personal/sale_collect").get(0).body);
        assertEquals(NewMaterilaDetailsActivity.class, details.getClass());
        assertEquals("g1", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void settingsBindWeChatWithTheCodeItSendsBackThenReplaceIt() throws Exception {
        // The first code is answered by bind_weixin and the second by saas_replace_weixin; each
        // answer carries the openid that ends up under USER_WX_OPENID.
        AppDriver.answer("banji-api/account/bind_weixin", ok("{\"weixin_app_openid\":\"oid-1\"}"));
        AppDriver.answer("banji-api/account/saas_replace_weixin", ok("{\"weixin_app_openid\":\"oid-2\"}"));
        Activity set = openFromMe("系统设置");
        assertEquals(SetActivity.class, set.getClass());
        assertEquals("去绑定", ((TextView) app.view("tv_bind_wx")).getText().toString());
        // No WeChat app is present here, so the bind click only shows the not-installed toast; the
        // codes are delivered by weChatAnswers instead.
        app.click("ll_bind_wx");
        assertEquals("手机未安装微信", ShadowToast.getTextOfLatestToast());

        weChatAnswers("wx-1");
        Backend.Request bind = sent("account/bind_weixin").get(0);
        // The bind request goes to the banji-api service, not to bmc_chain.
        assertTrue(bind.path.startsWith("/banji-api/"));
        assertEquals("{\"weixin_code\":\"wx-1\"}", bind.body);
        // Once bound, the row reads 变更, so the next code goes to the replace call, sent with PUT.
        assertEquals("变更", ((TextView) app.view("tv_bind_wx")).getText().toString());
        assertEquals("oid-1", pref("USER_WX_OPENID"));

        weChatAnswers("wx-2");
        Backend.Request change = sent("account/saas_replace_weixin").get(0);
        assertEquals("PUT", change.method);
        assertEquals("{\"weixin_code\":\"wx-2\"}", change.body);
        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
        assertEquals("oid-2", pref("USER_WX_OPENID"));
    }

    /** Destroys the screens that finished, as Android does (and so they leave the event bus). */
    private void destroyFinished() {
        // Only screens that are finishing and not yet destroyed get destroyed, so calling this
        // again never destroys a screen twice.
        for (Activity screen : app.screens()) {
            if (screen.isFinishing() && !screen.isDestroyed()) {
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            }
        }
    }

    /**
     * Delivers an auth response carrying code through a newly built WXEntryActivity's onResp.
     * Finished screens are destroyed first, so they are off the event bus and cannot also react to
     * the result. settle then runs the bind or replace request that the result triggers.
     */
    private void weChatAnswers(String code) {
        destroyFinished();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        app.settle();
    }

    @Test
    public void settingsClearTheCacheShowAboutAndSignOut() throws Exception {
        Activity set = openFromMe("系统设置");
        // Clearing the cache asks for confirmation; only the confirm click in that dialog empties
        // the cache to 0KB.
        app.click("ll_clear_cache");
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        assertEquals("0KB", ((TextView) app.view("tv_set_cache")).getText().toString());
        assertEquals(set.getString(R.string.clean_cache_success_str), ShadowToast.getTextOfLatestToast());

        Activity about = app.click("ll_about_us");
        assertEquals(AboutUsActivity.class, about.getClass());
        // The About screen shows the version label text followed directly by 0.6.4.
        assertTrue(AppDriver.texts(about).contains(set.getString(R.string.versior_str) + "0.6.4"));
        // Finishing About brings settings back on top, so tv_logout below is clicked on the
        // settings screen.
        about.finish();

        app.click("tv_logout");
        app.dialogView("tv_dialog_make_sure_confim").performClick();
        // settle returns the screen left on top; after sign-out that is the login screen, and the
        // stored token is empty.
        assertEquals(LoginActivity.class, app.settle().getClass());
        assertEquals(set.getString(R.string.log_out_success_str), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("USER_TOKEN"));
    }
}
