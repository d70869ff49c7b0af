/*
 * Robolectric tests that drive the account screens through AppDriver. Each test starts with no
 * canned answers and moves through screens by view id or visible text. It then checks the screen
 * reached, the latest toast, the saved preferences and the requests the fake backend recorded. A
 * backend response is registered with AppDriver.answer before the click that triggers it. Helpers
 * open login, settings or the Me tab, get an SMS code through the image-code dialog, and parse
 * recorded bodies.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tallafen.banmacang.activity.ActivationCodeActivity;
import com.tallafen.banmacang.activity.CheckProgressActivity;
import com.tallafen.banmacang.activity.ChgPasWordActivity;
import com.tallafen.banmacang.activity.JoinNowActivity;
import com.tallafen.banmacang.activity.JoinUsActivity;
import com.tallafen.banmacang.activity.LoginActivity;
import com.tallafen.banmacang.activity.LogoutActivity;
import com.tallafen.banmacang.activity.MainActivity;
import com.tallafen.banmacang.activity.ModifyPhoneActivity;
import com.tallafen.banmacang.activity.ReSetWordActivity;
import com.tallafen.banmacang.activity.ScanLoginActivity;
import com.tallafen.banmacang.activity.ScanQRCodeActivity;
import com.tallafen.banmacang.activity.SplashActivity;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Join, reset password, account security, delete account, scan-to-login. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppDriver app;

    /**
     * Answers are cleared before the driver is built, so responses registered in one test cannot
     * answer requests in the next.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /**
     * The FIRST_INSTALL preference is written before the splash starts, so the run reaches the
     * screen holding tv_join and tv_login_forgot_password.
     */
    private void openLogin() {
        SharePreferencesUtil.putString(MyApplication.getContext(), "FIRST_INSTALL", "FIRST_INSTALL");
        app.start(SplashActivity.class);
    }

    /**
     * Settings is reached from a signed-in state, by tapping the tab and the row through their
     * visible Chinese labels.
     */
    private void openSettings() throws Exception {
        app.signIn();
        app.clickText("我的");
        app.clickText("系统设置");
    }

    /** Clicks the get-code view, answers the image-code dialog, returns the SMS request's query. */
    private Map<String, String> smsCode(String clickId, String imageCode) throws Exception {
        // The image-code answer is registered before the click. Its uuid "u-42" must come back in
        // the SMS request, which the join test checks.
        AppDriver.answer("bmc_chain/1.0/utils/image_code",
                "{\"code\":0,\"data\":{\"base64image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"uuid\":\"u-42\"}}");
        app.click(clickId);
        ((TextView) app.dialogView("et_custom_image_code")).setText(imageCode);
        app.dialogView("tv_custom_image_code_sure").performClick();
        // settle lets the queued request and its callbacks run before the toast is read.
        app.settle();
        assertEquals(app.current().getString(R.string.send_success_str), ShadowToast.getTextOfLatestToast());
        // Returns the query parameters of the first sms_code request. Callers check sms_type,
        // mobile, image_code and uuid in it.
        return AppDriver.backend().requests("utils/sms_code").get(0).queryParams();
    }

    /**
     * Parsing both sides into JsonElement makes the comparison structural, so key order and
     * whitespace in the sent body do not matter.
     */
    private static JsonElement body(String path) throws Exception {
        return JsonParser.parseString(AppDriver.backend().requests(path).get(0).body);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String pref(String key) {
        return SharePreferencesUtil.getString(MyApplication.getContext(), key);
    }

    @Test
    public void joinFromTheLoginScreenSendsTheApplication() throws Exception {
        openLogin();
        // Each click's result is compared by class, which pins down which screen the flow has
        // reached after each step.
        assertEquals(JoinUsActivity.class, app.click("tv_join").getClass());
        assertEquals(JoinNowActivity.class, app.click("tv_join_now").getClass());
        app.type("et_name", "李四");
        app.type("et_phone", "13700000000");
        Map<String, String> sms = smsCode("tv_code", "k9x2");
        // The join flow must send sms_type "103". Reset sends "101" and phone change "102", as the
        // other tests assert.
        assertEquals("103", sms.get("sms_type"));
        assertEquals("13700000000", sms.get("mobile"));
        assertEquals("k9x2", sms.get("image_code"));
        assertEquals("u-42", sms.get("uuid"));

        app.type("et_code", "5678");
        app.type("et_company_name", "李四科技");
        // The area answer holds one chain: province id 11, city id 1101, district id 110105.
        // Confirming the picker gives the three names joined as the address text, and the register
        // body carries the ids 11, 1101 and 110105.
        AppDriver.answer("bmc_chain/1.0/unit/list_area", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"11\",\"area_code\":\"110000\",\"name\":\"北京市\","
                + "\"children\":[{\"id\":\"1101\",\"area_code\":\"110100\",\"name\":\"市辖区\",\"children\":[{\"id\":\"110105\",\"area_code\":\"110105\",\"name\":\"朝阳区\"}]}]}]}}");
        app.click("tv_address");
        // A nonzero width shows the picker dialog was actually laid out, not just created.
        assertTrue("the region picker shows its wheels", app.dialogView("options1").getWidth() > 0);
        app.dialogView("tv_add").performClick();
        app.settle();
        assertEquals("北京市市辖区朝阳区", ((TextView) app.view("tv_address")).getText().toString());
        app.type("et_address_details", "建国路1号");
        app.type("et_invite_code", "INV1");
        app.click("view_join_check_btn");
        // A successful submit returns to JoinUsActivity with the success toast.
        assertEquals(JoinUsActivity.class, app.click("tv_import").getClass());
        assertEquals("提交成功", toast());
        assertEquals(JsonParser.parseString("{\"name\":\"李四\",\"phone\":\"13700000000\",\"province\":\"11\",\"city\":\"1101\","
                + "\"region\":\"110105\",\"company_name\":\"李四科技\",\"address\":\"建国路1号\",\"sms_code\":\"5678\",\"receive_code\":\"INV1\"}"),
                body("registration/register"));
    }

    @Test
    public void joinChecksTheFormInOrderAndShowsTheReviewProgress() throws Exception {
        openLogin();
        app.click("tv_join");
        app.click("tv_join_now");
        // Checks run in order: the agreement box is checked first, before the name and phone are
        // looked at.
        app.click("tv_import");
        assertEquals("请阅读并勾选用户协议与隐私条款", toast());
        app.click("view_join_check_btn");
        app.type("et_name", "李四");
        app.type("et_phone", "1370000");
        app.click("tv_import");
        // Validation stops before the network, so no register request is recorded.
        assertEquals(app.current().getString(R.string.please_valid_phone_str), toast());
        assertEquals(0, AppDriver.backend().requests("registration/register").size());

        AppDriver.answer("bmc_chain/1.0/registration/check_phone_status",
                "{\"code\":0,\"error_msg\":\"\",\"data\":{\"msg\":\"\",\"status\":-1,\"reject_reason\":\"营业执照不清晰\"}}");
        app.click("tv_attention");
        ((TextView) app.dialogView("et_imput")).setText(" 13700000000 ");
        app.dialogView("tv_sure").performClick();
        // Status -1 opens the progress screen showing the failure label and the server's reject
        // reason.
        assertEquals(CheckProgressActivity.class, app.settle().getClass());
        assertEquals("13700000000", AppDriver.backend().requests("registration/check_phone_status").get(0).queryParams().get("phone"));
        assertTrue(AppDriver.texts(app.current()).containsAll(java.util.Arrays.asList("审核失败", "营业执照不清晰")));
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() throws Exception {
        openLogin();
        assertEquals(ReSetWordActivity.class, app.click("tv_login_forgot_password").getClass());
        app.type("et_phone", "13800000000");
        Map<String, String> sms = smsCode("tv_get_code", "ab12");
        assertEquals("101", sms.get("sms_type"));
        assertEquals("13800000000", sms.get("mobile"));
        assertEquals("ab12", sms.get("image_code"));

        app.type("et_code", "6666");
        app.type("et_pass_word", "newpass1");
        assertEquals(LoginActivity.class, app.click("tv_reset").getClass());
        assertEquals("密码重置成功", toast());
        // Reset must use PUT. The password goes as the SHA-1 of "bmc-gyl:" followed by the
        // password, never as plain text.
        assertEquals("PUT", AppDriver.backend().requests("account/reset_pwd").get(0).method);
        assertEquals(JsonParser.parseString("{\"phone\":\"13800000000\",\"sms_code\":\"6666\",\"password\":\""
                + HttpSHA1.getSha1("bmc-gyl:newpass1") + "\"}"), body("account/reset_pwd"));
    }

    @Test
    public void resetPasswordRefusesABadPhoneOrAShortPassword() throws Exception {
        openLogin();
        app.click("tv_login_forgot_password");
        app.type("et_phone", "1380000");
        app.click("tv_get_code");
        assertEquals("请输入有效的手机号", toast());
        app.type("et_phone", "13800000000");
        app.type("et_code", "6666");
        // " 12345 " has seven characters but only five once trimmed. The six-character minimum
        // refuses it, which shows the input is trimmed before counting.
        app.type("et_pass_word", " 12345 ");
        app.click("tv_reset");
        assertEquals("密码长度不能少于6位", toast());
        // Neither refusal reaches the network: no image_code and no reset_pwd request is recorded.
        assertEquals(0, AppDriver.backend().requests("utils/image_code").size());
        assertEquals(0, AppDriver.backend().requests("account/reset_pwd").size());
    }

    @Test
    public void changePasswordSendsBothHashesAndSignsOut() throws Exception {
        openSettings();
        app.click("rl_count_safe");
        assertEquals(ChgPasWordActivity.class, app.click("rl_set_password").getClass());
        app.type("et_old_password", "123456");
        app.type("et_new_password", "654321");
        app.type("et_new_password_confirm", "654321");
        assertEquals(LoginActivity.class, app.click("tv_password_save").getClass());
        assertEquals("修改成功", toast());
        assertEquals(JsonParser.parseString("{\"old_password\":\"" + HttpSHA1.getSha1("bmc-gyl:123456")
                + "\",\"new_password\":\"" + HttpSHA1.getSha1("bmc-gyl:654321") + "\"}"), body("account/reset_pwd"));
        // A successful change signs the user out by emptying USER_TOKEN.
        assertEquals("", pref("USER_TOKEN"));
    }

    @Test
    public void changePasswordRefusesAMismatchAndShowsTheServersErrorInline() throws Exception {
        openSettings();
        app.click("rl_count_safe");
        app.click("rl_set_password");
        app.type("et_old_password", "123456");
        app.type("et_new_password", "654321");
        app.type("et_new_password_confirm", "654329");
        app.click("tv_password_save");
        // A mismatched confirmation is caught locally, before any request.
        assertEquals("两次输入的密码不一致", toast());
        assertEquals(0, AppDriver.backend().requests("account/reset_pwd").size());

        // A nonzero code with error_msg is shown inline in tv_error. The screen stays open and the
        // token keeps its signed-in value.
        AppDriver.answer("bmc_chain/1.0/account/reset_pwd", "{\"code\":1002,\"error_msg\":\"原密码错误\"}");
        app.type("et_new_password_confirm", "654321");
        assertEquals(ChgPasWordActivity.class, app.click("tv_password_save").getClass());
        assertEquals("原密码错误", ((TextView) app.view("tv_error")).getText().toString());
        assertEquals("token-123", pref("USER_TOKEN"));
    }

    @Test
    public void changePhoneSendsTheNewNumberWithItsSmsCodeAndSignsOut() throws Exception {
        openSettings();
        app.click("rl_count_safe");
        assertEquals(ModifyPhoneActivity.class, app.click("rl_change_phone_num").getClass());
        app.type("et_modify_phone", "13911112222");
        Map<String, String> sms = smsCode("tv_modify_phone_code", "zz99");
        assertEquals("102", sms.get("sms_type"));
        assertEquals("13911112222", sms.get("mobile"));
        assertEquals("zz99", sms.get("image_code"));
        app.type("et_modify_phone_code", "4321");
        assertEquals(LoginActivity.class, app.click("tv_modify_phone_save").getClass());
        assertEquals("手机号修改成功", toast());
        assertEquals(JsonParser.parseString("{\"mobile\":\"13911112222\",\"sms_code\":\"4321\"}"), body("account/change_mobile"));
    }

    @Test
    public void deleteAccountRecordsItLocallyAndSignsOut() throws Exception {
        openSettings();
        assertEquals(LogoutActivity.class, app.click("ll_logout").getClass());
        // The delete-account screen shows the signed-in phone number, and the confirm dialog
        // repeats it.
        assertEquals("13800000000", ((TextView) app.view("tv_logout_phone")).getText().toString());
        app.click("tv_logout_btn");
        assertTrue(((TextView) app.dialogView("tv_dialog_kind_tips_content")).getText().toString().contains("13800000000"));
        app.dialogView("tv_dialog_kind_tips_sure").performClick();
        assertEquals(LoginActivity.class, app.settle().getClass());
        assertEquals("您的账户已注销", toast());
        // The deleted number is kept locally under LogoutActivity_KEY, and the token is cleared.
        assertEquals("13800000000", pref("LogoutActivity_KEY"));
        assertEquals("", pref("USER_TOKEN"));

        // the deleted account is refused on this device; the account typed, not the remembered one, decides
        app.type("et_login_password_mobile", "13800000000");
        app.type("et_login_password", "123456");
        // Logging in again with the stored number is refused on the device with "账号不存在"; a
        // different account still reaches MainActivity.
        assertEquals(LoginActivity.class, app.click("tv_login").getClass());
        assertEquals("账号不存在", toast());
        app.type("et_login_password_mobile", "zhouba_88");
        assertEquals(MainActivity.class, app.click("tv_login").getClass());
    }

    /**
     * The scanned text is sent unchanged as the device/login body; the scan tests compare the
     * whole body with this string.
     */
    private static final String QR = "{\"device_code\":\"DC-77\",\"device_id\":123456789012,\"code_type\":2,\"expire_time\":1893456000,\"sign\":\"s-1\"}";

    /** From the Me tab's scan button to the confirm screen, the camera reading this text. */
    private void scan(String text) {
        // The decoded text goes straight to the capture fragment's handleDecode, so no camera
        // frame is needed. The 1×1 bitmap only satisfies the signature.
        ScanQRCodeActivity scanner = (ScanQRCodeActivity) app.click("view_scan_bg");
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container))
                .handleDecode(text, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        app.settle();
    }

    private void openMe() throws Exception {
        app.signIn();
        // Camera permission is granted before the Me tab opens, so the scan button can open the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.clickText("我的");
    }

    @Test
    public void scanToLoginSendsTheScannedCodeAndActivatesTheDevice() throws Exception {
        openMe();
        scan(QR);
        assertEquals(ScanLoginActivity.class, app.current().getClass());
        AppDriver.answer("bmc_chain/1.0/device/login",
                "{\"code\":0,\"error_msg\":\"\",\"data\":{\"device_code\":\"DC-77\",\"device_id\":123456789012,\"need_active\":1,\"code_type\":2}}");
        // need_active 1 leads to the activation screen, whose serial-number field shows the
        // returned device_code "DC-77".
        assertEquals(ActivationCodeActivity.class, app.click("tv_scan_login_determine").getClass());
        assertEquals(JsonParser.parseString(QR), body("device/login"));
        assertEquals("DC-77", ((TextView) app.view("tv_activity_code_serial_number")).getText().toString());

        app.type("et_activity_code_device_name", "前台平板");
        // An empty activation code is refused locally with a toast.
        app.click("tv_activity_code_bind_btn");
        assertEquals("请输入激活码", toast());
        // The code is typed with spaces around it and appears trimmed, "ACT-1", in the
        // active_device body.
        app.type("et_activity_code", " ACT-1 ");
        assertEquals(MainActivity.class, app.click("tv_activity_code_bind_btn").getClass());
        assertEquals("激活成功", toast());
        assertEquals(JsonParser.parseString("{\"device_id\":123456789012,\"target_belong_to\":\"10\",\"active_code\":\"ACT-1\","
                + "\"device_name\":\"前台平板\",\"code_type\":2}"), body("device/active_device"));
    }

    @Test
    public void aDeviceThatNeedsNoActivationIsLoggedInAndAForeignCodeIsRefused() throws Exception {
        openMe();
        scan(QR);
        AppDriver.answer("bmc_chain/1.0/device/login",
                "{\"code\":0,\"error_msg\":\"\",\"data\":{\"device_code\":\"DC-77\",\"device_id\":123456789012,\"need_active\":0,\"code_type\":2}}");
        // need_active 0 skips activation and goes straight to MainActivity with a login toast.
        assertEquals(MainActivity.class, app.click("tv_scan_login_determine").getClass());
        assertEquals("登录成功", toast());

        // Text that is not a login code is refused with a toast. The user stays on MainActivity,
        // and device/login keeps the single request from the first scan.
        scan("https://example.com/not-a-login");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("请扫描正确的登录二维码", toast());
        assertEquals(1, AppDriver.backend().requests("device/login").size());
    }
}
