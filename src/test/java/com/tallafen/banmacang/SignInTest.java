/*
 * Drives the login screen through AppDriver and checks what reaches the backend and what ends up
 * in the saved preferences, for password, SMS-code and WeChat sign-in and for the refusals that
 * keep the user on LoginActivity. Each test starts from cleared answers and a fresh driver. It
 * registers the replies it needs with AppDriver.answer, moves through the screens by view id, then
 * reads the recorded requests back with backend().requests(path). Setting the FIRST_INSTALL
 * preference before SplashActivity starts sends the splash screen straight to login instead of the
 * guide, as StartTest also checks.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.activity.LogoutActivity;
import com.tallafen.banmacang.activity.MainActivity;
import com.tallafen.banmacang.activity.SplashActivity;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

/** Sign in with a password or an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Answers are cleared through a static call, so they are shared state, and this must run
        // before each test or one test's replies would answer the next.
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * Reads a saved value through the application context, which is where the sign-in code keeps
     * the user; the tests expect "" for a key that was never written.
     */
    private static String pref(String key) {
        return SharePreferencesUtil.getString(MyApplication.getContext(), key);
    }

    @Test
    public void passwordSignInSendsWhatWasTypedSavesTheUserAndOpensMain() throws Exception {
        assertEquals(MainActivity.class, app.signIn().getClass());

        List<Backend.Request> logins = AppDriver.backend().requests("account/login");
        assertEquals(1, logins.size());
        Map<String, String> form = logins.get(0).formParams();
        assertEquals("13800000000", form.get("account"));
        // The password is never sent as typed: the test expects HttpSHA1.getSha1 of the fixed
        // "bmc-gyl:" prefix joined to the typed 123456, so any change to that hashing input fails
        // here.
        assertEquals(HttpSHA1.getSha1("bmc-gyl:123456"), form.get("password"));
        assertEquals("100", form.get("login_type"));
        // These values come from the login answer that signIn() uses and show the reply was saved
        // field by field.
        assertEquals("token-123", pref("USER_TOKEN"));
        assertEquals("7", pref("USER_USER_ID"));
        assertEquals("张三", pref("USER_USERNAME"));
    }

    @Test
    public void smsSignInAsksForTheImageCodeThenTheSmsCode() throws Exception {
        // The uuid u-42 in this image-code answer has to come back unchanged in the SMS request,
        // together with the typed image code.
        AppDriver.answer("bmc_chain/1.0/utils/image_code",
                "{\"code\":0,\"data\":{\"base64image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"uuid\":\"u-42\"}}");
        AppDriver.answer("bmc_chain/1.0/account/login", AppDriver.LOGIN);
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        app.start(SplashActivity.class);
        app.click("tv_change_login");
        app.type("et_code_login", "13900000000");
        app.click("tv_login_get_code");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_custom_image_code)).setText("ab12");
        dialog.findViewById(R.id.tv_custom_image_code_sure).performClick();
        // The SMS request goes out only after the dialog is confirmed, so the driver has to settle
        // before the recorded request can be read.
        app.settle();
        Map<String, String> sms = AppDriver.backend().requests("utils/sms_code").get(0).queryParams();
        assertEquals("13900000000", sms.get("mobile"));
        assertEquals("ab12", sms.get("image_code"));
        assertEquals("u-42", sms.get("uuid"));

        app.type("et_code", "6666");
        // The agreement box has to be ticked before tv_login; without it the screen stops with the
        // toast checked in the refusal test.
        app.click("view_login_check_btn");
        assertEquals(MainActivity.class, app.click("tv_login").getClass());
        Map<String, String> form = AppDriver.backend().requests("account/login").get(0).formParams();
        // Each mode sends its own login_type: 100 for password, 101 for SMS code and 102 for
        // WeChat, as the three tests expect.
        assertEquals("101", form.get("login_type"));
        assertEquals("13900000000", form.get("phone_number"));
        assertEquals("6666", form.get("sms_code"));
    }

    @Test
    public void weChatHandsItsCodeBackThroughWXEntryActivity() throws Exception {
        AppDriver.answer("bmc_chain/1.0/account/login", AppDriver.LOGIN);
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        app.start(SplashActivity.class);
        app.click("view_login_check_btn");
        app.click("iv_login_wexin_btn");
        // The WeChat app is absent under Robolectric, so the button only shows this toast, and the
        // test then delivers the reply that WeChat would send.
        assertEquals("手机未安装微信", ShadowToast.getTextOfLatestToast());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-9";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals(MainActivity.class, app.settle().getClass());
        Map<String, String> form = AppDriver.backend().requests("account/login").get(0).formParams();
        assertEquals("102", form.get("login_type"));
        // containsValue only checks that the WeChat code was sent somewhere in the form, without
        // fixing its parameter name.
        assertTrue(form.containsValue("wx-code-9"));
    }

    @Test
    public void theCodesOwnChecksKeepTheUserOnTheLoginScreen() throws Exception {
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        app.start(SplashActivity.class);
        // agreement not ticked
        app.type("et_login_password_mobile", "13800000000");
        app.type("et_login_password", "123456");
        app.click("tv_login");
        assertEquals("请阅读并勾选用户协议与隐私条款", ShadowToast.getTextOfLatestToast());
        // an empty password
        app.click("view_login_check_btn");
        app.type("et_login_password", "");
        app.click("tv_login");
        assertEquals(app.current().getString(R.string.plz_input_password), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDriver.backend().requests("account/login").size());
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void anErrorAnswerShowsItsMessageAndADeletedAccountIsRefused() throws Exception {
        AppDriver.answer("bmc_chain/1.0/account/login", "{\"code\":1001,\"error_msg\":\"密码错误\"}");
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        app.start(SplashActivity.class);
        app.type("et_login_password_mobile", "13800000000");
        app.type("et_login_password", "bad");
        app.click("view_login_check_btn");
        app.click("tv_login");
        // The error_msg of a non-zero code is shown in tv_error_msg, and no token is saved.
        assertEquals("密码错误", ((TextView) app.view("tv_error_msg")).getText().toString());
        assertEquals("", pref("USER_TOKEN"));

        // an account deleted on this device (LogoutActivity's record) is refused locally
        SharePreferencesUtil.putString(MyApplication.getContext(), LogoutActivity.class.getSimpleName() + "_KEY", "13800000000");
        SharePreferencesUtil.putString(MyApplication.getContext(), "DEFAULT_ACCOUNT_KEY", "13800000000");
        AppDriver.answer("bmc_chain/1.0/account/login", AppDriver.LOGIN);
        AppDriver other = new AppDriver(false);
        other.start(SplashActivity.class);
        // Only the password is typed, so the account has to come from DEFAULT_ACCOUNT_KEY; it
        // matches LogoutActivity's record.
        other.type("et_login_password", "123456");
        other.click("view_login_check_btn");
        // The login answer would succeed, so the refusal and the empty token prove the check runs
        // on the device.
        assertEquals(LoginActivity.class, other.click("tv_login").getClass());
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("USER_TOKEN"));
    }
}
