/*
 * Drives the signed-in app under Robolectric through its main shell. It covers the landing tab and
 * update dialog, the download handed to the installer, switching tabs, the home tiles and app
 * grid, the role switch, request signing and the return to login on a lost session. setUp clears
 * the canned answers and takes a fresh AppDriver before each test. Each test then signs in and
 * checks both the screens reached and the requests the backend recorded for an API path. shown
 * picks out the visible fragment, so a tab is checked by its fragment type.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallafen.banmacang.activity.CusSeaActivity;
import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.activity.MainActivity;
import com.tallafen.banmacang.fragment.HomeFragment;
import com.tallafen.banmacang.fragment.MsgFragment;
import com.tallafen.banmacang.fragment.MyFragment;
import com.tallafen.banmacang.service.UpdataService;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

/** The main shell and home, with the network rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Driver for the steps of one test, replaced in setUp before each test.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Answers registered by an earlier test are dropped before the driver is fetched, so each
        // test sees only the answers it sets itself.
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * Returns the first visible fragment in the support fragment manager, or null when none is
     * visible. The cast requires a FragmentActivity and throws ClassCastException otherwise. If
     * two fragments were visible, the one listed first would win.
     */
    private static Fragment shown(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }

    @Test
    public void mainShellSwitchesTabsAndOffersANewerVersion() throws Exception {
        // The version answer gives versionsCode 2 with forcedUpdate 0 and a download URL on the
        // backend itself. That brings up the update dialog, and the later APK download is served
        // and counted by the same backend.
        AppDriver.answer("bmc_chain/1.0/version/info", "{\"code\":0,\"vresionInfo\":{\"versionsCode\":2,"
                + "\"forcedUpdate\":0,\"downloadUrl\":\"" + AppDriver.backend().url() + "/app.apk\",\"versionsState\":\"0.6.5 新版本\"}}");
        // The install ability, the storage write permission and a mounted external store are set
        // before signing in, ahead of the update dialog and the download below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = app.signIn();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(shown(main) instanceof HomeFragment);
        // The latest dialog is taken to be the update prompt; its confirm button is clicked below.
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update);
        assertTrue(update.isShowing());
        // A single sign-in must produce exactly one version check and one app permission request,
        // so a repeated startup call fails these counts.
        assertEquals(1, AppDriver.backend().requests("version/info").size());
        assertEquals(1, AppDriver.backend().requests("auth/app_auth_list").size());
        // Umeng starts with its asms part, so it shows no toast about a missing library
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));

        // the update is downloaded and handed to the installer through the app's FileProvider
        update.findViewById(R.id.tv_app_up_data_sure).performClick();
        // Robolectric only records the started service's intent, so the service is built from it
        // here and its start command run by hand.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        Intent install = null;
        // Polls up to 100 rounds of 50 ms, about 5 s, for the installer activity, which may start
        // after startCommand returns. Each round drains the main looper and reads the next started
        // activity. On timeout install stays null and the assertions below fail.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // One request for app.apk shows the file came from the URL in the version answer.
        assertEquals(1, AppDriver.backend().requests("app.apk").size());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's authority is the package's fileprovider, so the APK reaches the installer
        // as a content URI from that provider.
        assertEquals("com.tallafen.banmacang.fileprovider", install.getData().getAuthority());

        // Each tab click is checked by the type of the visible fragment. The test ends back on
        // Home, which shows that returning to the first tab works too.
        app.clickText("消息");
        assertTrue(shown(main) instanceof MsgFragment);
        app.clickText("我的");
        assertTrue(shown(main) instanceof MyFragment);
        app.clickText("首页");
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void homeShowsTilesAndAppsAndAnAppOpensItsScreen() throws Exception {
        // One banner image, one tile (value 12) and one app with default_flag 1 give the home
        // screen exactly these to show.
        AppDriver.answer("bmc_chain/1.0/banner/list", "{\"code\":0,\"data\":{\"img\":[\"http://127.0.0.1/b1.png\"]}}");
        AppDriver.answer("bmc_chain/1.0/statistics/recent_data", "{\"code\":0,\"data\":[{\"value\":["
                + "{\"data_id\":\"1\",\"name\":\"新增客户\",\"value\":\"12\"}]}]}");
        AppDriver.answer("bmc_chain/1.0/application/list", "{\"code\":0,\"data\":[{\"key\":\"客户管理\",\"value\":["
                + "{\"name_id\":\"1\",\"name\":\"客户公海\",\"default_flag\":\"1\"}]}]}");
        Activity main = app.signIn();
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("新增客户"));
        assertTrue(texts.contains("12"));
        // The name and position line comes from the sign-in answer, not from the answers above.
        assertTrue(texts.contains("张三 店长"));
        assertEquals(CusSeaActivity.class, app.clickText("客户公海").getClass());

        // the store (BJ) figures come from the BJ host's API, under /banji-api/
        AppDriver.backend().clear();
        // Closing the opened app screen and settling puts the home screen back on top before its
        // BJ tab is clicked.
        app.current().finish();
        app.settle();
        app.view("tv_home_bj").performClick();
        app.settle();
        List<Backend.Request> bj = AppDriver.backend().requests("statistics/data_board");
        assertEquals(1, bj.size());
        // The path prefix shows the store figures go under /banji-api/ rather than the bmc_chain
        // API; the path is the message on failure.
        assertTrue(bj.get(0).path, bj.get(0).path.startsWith("/banji-api/"));
    }

    @Test
    public void theRoleSwitchSendsTheChosenRoleAndShowsItsProfile() throws Exception {
        // Two roles for the same person: user 7 is the current one and user 8 sits in another
        // store. The switch answer is the sign-in answer rewritten to user 8, with that role's
        // position and store.
        String roles = "\"role_list\":[{\"user_id\":\"7\",\"username\":\"张三\",\"user_position\":\"店长\",\"service_name\":\"斑马仓体验店\"},"
                + "{\"user_id\":\"8\",\"username\":\"张三\",\"user_position\":\"设计师\",\"service_name\":\"二号店\"}]";
        AppDriver.answer("bmc_chain/1.0/account/switch_account", AppDriver.LOGIN.replace("\"role_list\":[]", roles)
                .replace("\"user_id\":\"7\",", "\"user_id\":\"8\",").replace("店长", "设计师").replace("斑马仓体验店", "二号店"));
        app.signIn(AppDriver.LOGIN.replace("\"role_list\":[]", roles));
        app.click("tv_person_name");
        // The name click opens a popup window. Its RecyclerView is measured and laid out by hand
        // at 1000 by 2000 so that view holders exist. Position 1 is the second role, user 8.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView list = pop.getContentView().findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        // Gson parses the body into a map. target_user_id must be the chosen role and user_id the
        // current one, and the stored user id must afterwards be 8.
        Map<String, String> body = new com.google.gson.Gson().fromJson(
                AppDriver.backend().requests("account/switch_account").get(0).body, Map.class);
        assertEquals("8", body.get("target_user_id"));
        assertEquals("7", body.get("user_id"));
        assertEquals("8", SharePreferencesUtil.getString(MyApplication.getContext(), "USER_USER_ID"));
        assertTrue(AppDriver.texts(app.current()).contains("张三 设计师"));
    }

    @Test
    public void requestsAreSignedAndASessionLossGoesBackToLogin() throws Exception {
        // The tile request answers code -3. The test expects this to end on the login screen with
        // the stored token emptied and the login-again toast shown.
        AppDriver.answer("bmc_chain/1.0/statistics/recent_data", "{\"code\":-3,\"error_msg\":\"登录已失效\"}");
        app.signIn();
        // The app list request must carry user id 7 from sign-in, belong_to 10 and sys_source
        // ANDROID in its query.
        Backend.Request apps = AppDriver.backend().requests("application/list").get(0);
        Map<String, String> query = apps.queryParams();
        assertEquals("7", query.get("user_id"));
        assertEquals("10", query.get("belong_to"));
        assertEquals("ANDROID", query.get("sys_source"));
        // sig is taken out of the map before the signature is recomputed over the remaining
        // fields, using token-123 and the request path. It must match the sent value exactly.
        String sig = query.remove("sig");
        assertEquals(HttpSHA1.getSha1(HttpSHA1.getHttpSigString(query, "token-123", apps.path, "")), sig);

        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", SharePreferencesUtil.getString(MyApplication.getContext(), "USER_TOKEN"));
        assertEquals(app.current().getString(R.string.login_again), ShadowToast.getTextOfLatestToast());
    }
}
