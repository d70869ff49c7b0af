/*
 * Robolectric tests that drive the wallet, recharge, withdraw, bank card, pay password, bill
 * payment and verification screens through AppDriver. Each test first registers canned JSON
 * answers per backend path with AppDriver.answer, then signs in and opens a home-grid app through
 * openApp or openWallet. It then clicks, types and taps keys in dialogs, and checks shown texts,
 * toasts, the current activity and the fields of the last request to a path through sent. Answers
 * must be in place before the screen that asks for them opens, and setUp clears them so each test
 * starts with none.
 */
package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallafen.banmacang.activity.AccountInfoActivity;
import com.tallafen.banmacang.activity.AddBankCardActivity;
import com.tallafen.banmacang.activity.BankCardActivity;
import com.tallafen.banmacang.activity.BillDetailsActivity;
import com.tallafen.banmacang.activity.BindingSucessActivity;
import com.tallafen.banmacang.activity.CheckMoneyActivity;
import com.tallafen.banmacang.activity.CheckPhoneNumActivity;
import com.tallafen.banmacang.activity.MoneyToCashActivity;
import com.tallafen.banmacang.activity.PayPassWordActivity;
import com.tallafen.banmacang.activity.RechargeActivity;
import com.tallafen.banmacang.activity.VerifiedResultActivity;
import com.tallafen.banmacang.activity.ReceiveMoneyActivity;
import com.tallafen.banmacang.activity.QRpayActivity;
import com.tallafen.banmacang.activity.PersonalAuthActivity;
import com.tallafen.banmacang.activity.CompanyAuthActivity;
import com.tallafen.banmacang.activity.ApplyPayActivity;
import com.tallafen.banmacang.activity.WalletActivity;
import com.tallafen.banmacang.activity.WalletBillActivity;
import com.tallafen.banmacang.activity.WalletSetActivity;
import com.tallafen.banmacang.utils.HttpSHA1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Backend;

/** The wallet, its bills, recharge, withdraw, bank cards and pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Driver for the app under test, fetched again before every test.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Runs before AppDriver.app() so no canned answer registered by an earlier test reaches
        // this one.
        AppDriver.clearAnswers();
        app = AppDriver.app();
    }

    /** Signs in and opens an app of the home grid, the user holding its menu with these children. */
    static Activity openApp(AppDriver app, String name, String... children) throws Exception {
        // Builds the comma-separated children for the menu JSON. The comma goes in only once the
        // builder holds something, so children "提现","充值" give
        // {"menu_name":"提现"},{"menu_name":"充值"}. No children give an empty array.
        StringBuilder menus = new StringBuilder();
        for (String child : children) menus.append(menus.length() == 0 ? "" : ",").append("{\"menu_name\":\"").append(child).append("\"}");
        // Grants the user one app with the given name and children, and lists that same name in
        // the home grid with default_flag "1". Names are spliced into the JSON as they are, so
        // they must hold no quote or backslash.
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", "{\"code\":0,\"data\":{\"app\":[{\"menu_id\":1,\"menu_name\":\""
                + name + "\",\"children\":[" + menus + "]}]}}");
        AppDriver.answer("bmc_chain/1.0/application/list", "{\"code\":0,\"data\":[{\"key\":\"应用\",\"value\":["
                + "{\"name_id\":\"1\",\"name\":\"" + name + "\",\"default_flag\":\"1\"}]}]}");
        // Both answers are registered before signIn and the click on the name, so they are ready
        // when the app asks for them. The returned activity is whatever the click on the grid
        // entry opens.
        app.signIn();
        return app.clickText(name);
    }

    /** Signs in and opens the company wallet from the home app grid. */
    static Activity openWallet(AppDriver app, String publicStatus, String passwordHash) throws Exception {
        // Defaults to the company wallet name. The wallet then requests wallet_type "1", while
        // "私户钱包" leads to "2" in the private-wallet test.
        return openWallet(app, "公户钱包", publicStatus, passwordHash);
    }

    static Activity openWallet(AppDriver app, String name, String publicStatus, String passwordHash) throws Exception {
        // Details for wallet 55, whose id later shows up in withdraw, card and default-card
        // requests. Balance 1000.00 splits into 800.00 withdrawable and 200.00 not, so 900 is
        // refused at withdraw and 300 passes. A publicStatus of "3" brings up the verification
        // prompts, and a passwordHash of "0" sends withdraw to the pay password screen.
        AppDriver.answer("bmc_chain/1.0/wallet/wallet_details", "{\"code\":0,\"data\":{\"wallet_id\":\"55\","
                + "\"account_name\":\"斑马仓公司\",\"reserved_phone\":\"13800000000\",\"balance_amount\":\"1000.00\","
                + "\"withdraw_amount\":\"800.00\",\"unwithdraw_amount\":\"200.00\",\"public_status\":\"" + publicStatus + "\","
                + "\"personal_status\":\"1\",\"password_hash\":\"" + passwordHash + "\",\"default_card\":\"1\"}}");
        // One bill, d-9, whose arrival amount 100.00 the wallet shows as "+100.00". has_next false
        // means there is no further page.
        AppDriver.answer("bmc_chain/1.0/wallet/wallet_bill_list", "{\"code\":0,\"data\":{\"has_next\":false,\"list\":["
                + "{\"wallet_detail_id\":\"d-9\",\"trade_name\":\"2\",\"trade_type\":\"1\",\"status\":\"1\",\"income_type\":\"1\","
                + "\"arrival_amount\":\"100.00\",\"trade_time\":1700000000}]}}");
        // The four children are the withdraw, recharge, settings and bill list entries that the
        // wallet tests click through.
        return openApp(app, name, "提现", "充值", "设置", "钱包账单");
    }

    /** An order list of one order offering one button. */
    static void answerOrders(String listPath, String button) throws Exception {
        // Order tabs hold a single entry of value 0. The list holds one order, O-1, for 300.00
        // from one customer, whose only button carries the given label. Tests open the pay or
        // collect screen by clicking that label. listPath picks purchase or sale orders.
        AppDriver.answer("bmc_chain/1.0/order/order_status", "{\"code\":0,\"data\":[{\"name\":\"全部\",\"value\":0}]}");
        AppDriver.answer("bmc_chain/1.0/" + listPath, "{\"code\":0,\"data\":{\"has_next\":false,\"order_list\":[{"
                + "\"order_id\":\"O-1\",\"display_order_id\":\"O-1\",\"order_status\":14,\"customer_name\":\"客户乙\","
                + "\"offer_amount\":\"300.00\",\"paid_amount\":\"0\",\"ctime\":1700000000,"
                + "\"button_list\":[{\"button_name\":\"" + button + "\"}]}]}}");
    }

    /** What the last request to a path carried: its query, form or JSON body fields. */
    static Map<String, String> sent(String path) throws Exception {
        // The backend records every request by path. The assertion fails with the path named when
        // none was made, so a screen that never sent anything cannot pass as having sent empty
        // fields.
        List<Backend.Request> requests = AppDriver.backend().requests(path);
        assertTrue("no request " + path, !requests.isEmpty());
        // Only the newest request counts, so after a page change the fields are those of the
        // latest call, such as pagesize 10 from the bill page rather than 5 from the wallet.
        Backend.Request last = requests.get(requests.size() - 1);
        // Query parameters come first, and body fields with the same key overwrite them.
        Map<String, String> out = new HashMap<>(last.queryParams());
        // A body starting with "{" is read as a JSON object. Each field becomes its string form,
        // and a JSON null becomes a null value rather than "null". Any other body is read as form
        // fields.
        if (last.body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new Gson().fromJson(last.body, JsonObject.class).entrySet()) {
                out.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else {
            out.putAll(last.formParams());
        }
        return out;
    }

    /** Clicks the view showing this text in the dialog shown last. */
    static void clickInDialog(AppDriver app, String text) {
        // Searches only the newest dialog, so whatever sheet or keypad must be clicked has to be
        // the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no text " + text + " in the last dialog");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // settle lets the work posted by the click run before the test looks at the screen.
        app.settle();
    }

    /**
     * Depth-first, pre-order search that returns the first view whose whole text equals the given
     * string. A label such as "建设银行(2222)" must therefore be matched in full, not in part.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void typePassword(AppDriver app, String digits) {
        // Each digit is a separate key click in the newest dialog followed by a settle, so
        // "123456" is six clicks on keys labelled 1 to 6. The keypad must stay the newest dialog
        // until the last digit.
        for (char c : digits.toCharArray()) clickInDialog(app, String.valueOf(c));
    }

    @Test
    public void walletShowsBalanceAndBillsAndOpensABillsDetails() throws Exception {
        // Detail of bill d-9 with status "1", which the detail screen shows as "成功".
        AppDriver.answer("bmc_chain/1.0/wallet/wallet_bill_detail", "{\"code\":0,\"data\":{\"wallet_detail_id\":\"d-9\","
                + "\"trade_name\":\"2\",\"trade_type\":\"1\",\"status\":\"1\",\"trade_amount\":\"100.00\",\"trade_time\":1700000000}}");
        Activity wallet = openWallet(app, "1", "1");
        assertEquals(WalletActivity.class, wallet.getClass());
        List<String> texts = AppDriver.texts(wallet);
        // The three amounts come straight from the wallet_details answer: balance, withdrawable
        // and not withdrawable.
        assertTrue(texts.toString(), texts.contains("1000.00") && texts.contains("800.00") && texts.contains("200.00"));
        assertTrue(texts.contains("充值") && texts.contains("+100.00"));
        // The wallet screen asks for the company wallet and a first page of 5 bills.
        assertEquals("1", sent("wallet/wallet_details").get("wallet_type"));
        assertEquals("5", sent("wallet/wallet_bill_list").get("pagesize"));

        // Opening the full bill list sends a new request, which sent now returns: type "1" and
        // pagesize 10.
        assertEquals(WalletBillActivity.class, app.click("tv_look_more").getClass());
        Map<String, String> page = sent("wallet/wallet_bill_list");
        assertEquals("1", page.get("type"));
        assertEquals("10", page.get("pagesize"));
        Activity details = app.clickText("+100.00");
        assertEquals(BillDetailsActivity.class, details.getClass());
        // containsValue is used because only the bill id d-9 matters here, whatever key carries
        // it.
        assertTrue(sent("wallet/wallet_bill_detail").containsValue("d-9"));
        assertTrue(AppDriver.texts(details).toString(), AppDriver.texts(details).contains("成功"));
    }

    @Test
    public void offlineRechargeSendsTheAmountAndShowsTheAccountToPayInto() throws Exception {
        // A single offline channel, so iv_select has only this one to pick.
        AppDriver.answer("bmc_chain/1.0/wallet/recharge_html", "{\"code\":0,\"data\":[{\"channel_name\":\"O2O线下充值\","
                + "\"pay_channel_id\":\"pc-6\",\"channel_id\":\"ch-6\",\"is_charge\":\"0\"}]}");
        // The account to pay into, whose name, number and serial P-1 must reappear on the next
        // screen.
        AppDriver.answer("bmc_chain/1.0/wallet/account_recharge", "{\"code\":0,\"data\":{\"account_name\":\"斑马仓收款户\","
                + "\"bank_num\":\"6222000011112222\",\"bank_name\":\"招商银行\",\"ptn_srl\":\"P-1\"}}");
        openWallet(app, "1", "1");
        assertEquals(RechargeActivity.class, app.click("tv_recharge").getClass());
        // The amount is typed and the channel picked before the submit, which is the order the
        // input checks in the next test require.
        app.type("et_money", "200");
        app.click("iv_select");
        Activity info = app.click("tv_recharge");
        assertEquals(AccountInfoActivity.class, info.getClass());
        List<String> texts = AppDriver.texts(info);
        assertTrue(texts.toString(), texts.contains("斑马仓收款户") && texts.contains("6222000011112222") && texts.contains("P-1"));
        // The form carries trade_channel "6" for this channel, the typed amount as it was typed,
        // the channel's pay_channel_id and the company wallet type.
        Map<String, String> form = sent("wallet/account_recharge");
        assertEquals("6", form.get("trade_channel"));
        assertEquals("200", form.get("trade_amount"));
        assertEquals("pc-6", form.get("pay_channel_id"));
        assertEquals("1", form.get("wallet_type"));
    }

    @Test
    public void rechargeChecksItsInputAndAWeChatPaymentStaysUnpaid() throws Exception {
        AppDriver.answer("bmc_chain/1.0/wallet/recharge_html", "{\"code\":0,\"data\":[{\"channel_name\":\"微信支付\","
                + "\"pay_channel_id\":\"pc-9\",\"channel_id\":\"ch-9\",\"is_charge\":\"0\"}]}");
        AppDriver.answer("bmc_chain/1.0/wallet/account_recharge", "{\"code\":0,\"data\":{\"auth_code\":\"A-1\"}}");
        openWallet(app, "1", "1");
        // Opens recharge. The next click on the same id is its submit button, pressed with no
        // amount.
        Activity recharge = app.click("tv_recharge");
        app.click("tv_recharge");
        assertEquals(recharge.getString(R.string.plz_input_recharge_money), ShadowToast.getTextOfLatestToast());
        app.type("et_money", "50");
        app.click("tv_recharge");
        // With an amount but no channel, a second toast asks for a channel. Neither refusal
        // reaches the backend, as the zero request count confirms.
        assertEquals(recharge.getString(R.string.plz_select_one_recharge_way), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDriver.backend().requests("wallet/account_recharge").size());

        app.click("iv_select");
        // The WeChat answer holds only an auth_code, and the screen stays on RechargeActivity
        // instead of moving on.
        assertEquals(RechargeActivity.class, app.click("tv_recharge").getClass());
        assertEquals("9", sent("wallet/account_recharge").get("trade_channel"));
    }

    @Test
    public void aQuickRechargeChargesTheCardPickedInTheCardSheet() throws Exception {
        // Two cards. The sheet labels each as bank name plus the last four digits, so
        // 6217000022222222 shows as "建设银行(2222)".
        AppDriver.answer("bmc_chain/1.0/wallet/get_all_bank", "{\"code\":0,\"data\":["
                + "{\"bank_account_id\":\"ba-1\",\"bank_name\":\"招商银行\",\"bank_num\":\"6222000011111111\",\"bank_logo\":\"\"},"
                + "{\"bank_account_id\":\"ba-2\",\"bank_name\":\"建设银行\",\"bank_num\":\"6217000022222222\",\"bank_logo\":\"\"}]}");
        AppDriver.answer("bmc_chain/1.0/wallet/recharge_html", "{\"code\":0,\"data\":[{\"channel_name\":\"快捷充值\","
                + "\"pay_channel_id\":\"pc-1\",\"channel_id\":\"ch-1\",\"is_charge\":\"0\"}]}");
        AppDriver.answer("bmc_chain/1.0/wallet/account_recharge", "{\"code\":0,\"data\":{\"ptn_srl\":\"P-2\",\"phone\":\"13800000000\"}}");
        openWallet(app, "1", "1");
        app.click("tv_recharge");
        // Opens the card sheet and picks the second card. The form later carries ba-2, which shows
        // the picked card replaces the first one in the list.
        app.click("iv_swich");
        clickInDialog(app, "建设银行(2222)");
        app.click("iv_select");
        app.type("et_money", "100");
        app.click("tv_recharge");
        // The quick channel asks for the pay password on a keypad before it sends the recharge.
        typePassword(app, "123456");
        Map<String, String> form = sent("wallet/account_recharge");
        assertEquals("1", form.get("trade_channel"));
        assertEquals("ba-2", form.get("bank_account_id"));
    }

    @Test
    public void withdrawSendsTheAmountToTheDefaultCardWithThePayPassword() throws Exception {
        // Default card 6222000011113333, which the withdraw screen labels "招商银行(3333)" from its
        // last four digits.
        AppDriver.answer("bmc_chain/1.0/bank/get_default_bank_card", "{\"code\":0,\"data\":{\"bank_name\":\"招商银行\","
                + "\"bank_num\":\"6222000011113333\",\"is_charge\":\"0\"}}");
        openWallet(app, "1", "1");
        Activity cash = app.click("tv_to_cash");
        assertEquals(MoneyToCashActivity.class, cash.getClass());
        assertTrue(AppDriver.texts(cash).toString(), AppDriver.texts(cash).contains("招商银行(3333)"));
        // 900 exceeds the withdrawable 800.00 from the wallet answer, so the screen refuses it
        // with a toast.
        app.type("et_money", "900");
        app.click("tv_withdraw");
        assertEquals(cash.getString(R.string.withdraw_num_cant_more_than_account_num), ShadowToast.getTextOfLatestToast());

        app.type("et_money", "300");
        app.click("tv_withdraw");
        typePassword(app, "123456");
        Map<String, String> form = sent("wallet/withdraw");
        assertEquals("300", form.get("amount"));
        assertEquals("6222000011113333", form.get("bank_num"));
        // The password is sent as the HttpSHA1.getSha1 digest of the typed digits, never as the
        // digits themselves. The wallet id comes from the details answer.
        assertEquals(HttpSHA1.getSha1("123456"), form.get("password"));
        assertEquals("55", form.get("wallet_id"));
        assertEquals("T1", form.get("bal_flag"));
        assertEquals(BindingSucessActivity.class, app.current().getClass());
    }

    @Test
    public void aRefusedWithdrawShowsWhyAndNoPasswordLeadsToSettingOne() throws Exception {
        AppDriver.answer("bmc_chain/1.0/bank/get_default_bank_card", "{\"code\":0,\"data\":{\"bank_name\":\"招商银行\","
                + "\"bank_num\":\"6222000011113333\",\"is_charge\":\"0\"}}");
        // A refusal with code 1002 and a message. The password sheet should stay open and show
        // that message.
        AppDriver.answer("bmc_chain/1.0/wallet/withdraw", "{\"code\":1002,\"error_msg\":\"支付密码错误\"}");
        openWallet(app, "1", "1");
        app.click("tv_to_cash");
        app.type("et_money", "300");
        app.click("tv_withdraw");
        // The keypad sheet is kept so that, after typing, the test can check that it is still
        // showing and holds the error text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        typePassword(app, "654321");
        assertEquals(MoneyToCashActivity.class, app.current().getClass());
        assertTrue(sheet.isShowing());
        assertTrue(find(sheet.getWindow().getDecorView(), "支付密码错误") != null);

        // a wallet with no pay password sends the user to set one first
        AppDriver.answer("bmc_chain/1.0/wallet/wallet_details", "{\"code\":0,\"data\":{\"wallet_id\":\"55\","
                + "\"withdraw_amount\":\"800.00\",\"public_status\":\"1\",\"password_hash\":\"0\",\"default_card\":\"1\"}}");
        // From here the wallet answer carries password_hash "0". The two finish and settle pairs
        // close the withdraw screen and then the wallet, each settle letting the screen below
        // resume. Clicking the grid entry again then loads the new details.
        sheet.dismiss();
        app.current().finish();
        app.settle();
        app.current().finish();
        app.settle();
        app.clickText("公户钱包");
        assertEquals(PayPassWordActivity.class, app.click("tv_to_cash").getClass());
    }

    @Test
    public void changingThePayPasswordSendsTheSmsCodeAndTheNewPassword() throws Exception {
        // Settings give phone 13900000000, and image_code gives an image and the uuid u-7, both of
        // which the SMS request must carry.
        AppDriver.answer("bmc_chain/1.0/wallet/get_setting_details", "{\"code\":0,\"data\":{\"phone\":\"13900000000\","
                + "\"password_hash\":\"1\",\"account_name\":\"斑马仓公司\"}}");
        AppDriver.answer("bmc_chain/1.0/utils/image_code",
                "{\"code\":0,\"data\":{\"base64image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"uuid\":\"u-7\"}}");
        openWallet(app, "1", "1");
        assertEquals(WalletSetActivity.class, app.click("ll_title_right_image").getClass());
        assertEquals(PayPassWordActivity.class, app.click("tv_pay_pass_word").getClass());
        // tv_code opens the image code dialog. The code typed there and the confirm button trigger
        // the SMS request with the settings phone, sms_type "104", the typed code and the uuid.
        app.click("tv_code");
        ((TextView) app.dialogView("et_custom_image_code")).setText("x9y8");
        app.dialogView("tv_custom_image_code_sure").performClick();
        app.settle();
        Map<String, String> sms = sent("utils/sms_code");
        assertEquals("13900000000", sms.get("mobile"));
        assertEquals("104", sms.get("sms_type"));
        assertEquals("x9y8", sms.get("image_code"));
        assertEquals("u-7", sms.get("uuid"));

        // The confirmation differs from the new password in the last digit, which must raise the
        // not-same toast and keep the screen open.
        app.type("et_code", "5566");
        app.type("et_new_word", "112233");
        app.type("et_confirm_word", "112234");
        app.click("tv_save");
        assertEquals(app.current().getString(R.string.password_twice_imput_not_same), ShadowToast.getTextOfLatestToast());
        app.type("et_confirm_word", "112233");
        // A matching confirmation saves and returns to settings. The body carries the phone, the
        // SMS code and the SHA-1 of the new password. More than one settings request shows the
        // settings screen asked again after the return.
        assertEquals(WalletSetActivity.class, app.click("tv_save").getClass());
        Map<String, String> body = sent("wallet/update_wallet_pay_password");
        assertEquals("13900000000", body.get("phone"));
        assertEquals("5566", body.get("sms_code"));
        assertEquals(HttpSHA1.getSha1("112233"), body.get("password"));
        assertTrue(AppDriver.backend().requests("wallet/get_setting_details").size() > 1);
    }

    @Test
    public void cardsSetTheDefaultAndBindingACompanyCardSendsItsNumberThenTheCheckAmount() throws Exception {
        // reserved_phone is the number shown later on private cards, while here the company card
        // takes a phone typed by the user.
        AppDriver.answer("bmc_chain/1.0/wallet/get_setting_details", "{\"code\":0,\"data\":{\"phone\":\"13900000000\","
                + "\"password_hash\":\"1\",\"account_name\":\"斑马仓公司\",\"reserved_phone\":\"13800000000\"}}");
        // One card, ba-3, not yet default, whose row offers the set-as-withdrawal-card action.
        AppDriver.answer("bmc_chain/1.0/wallet/bank_account_list", "{\"code\":0,\"data\":[{\"bank_account_id\":\"ba-3\","
                + "\"bank_name\":\"工商银行\",\"bank_num\":\"6212000000003333\",\"is_default\":0,\"ctime\":1700000000}]}");
        AppDriver.answer("bmc_chain/1.0/bank/bank_list", "{\"code\":0,\"data\":[{\"name\":\"Z\",\"value\":["
                + "{\"bank_name\":\"招商银行\",\"bank_id\":\"b-1\",\"zj_bank_id\":\"308\",\"zj_ubank_id\":\"u308\",\"bank_logo\":\"\"}]}]}");
        AppDriver.answer("bmc_chain/1.0/wallet/bank_account", "{\"code\":0,\"data\":{\"bank_SN\":\"SN-1\",\"bank_num\":\"6222000011114444\"}}");
        openWallet(app, "1", "1");
        app.click("ll_title_right_image");
        assertEquals(BankCardActivity.class, app.click("tv_blank_card").getClass());
        assertEquals("55", sent("wallet/bank_account_list").get("wallet_id"));
        // Setting the default sends the card and wallet ids, shows a success toast and reloads the
        // list, hence two list requests.
        app.clickText(app.current().getString(R.string.set_withdrawal_card_str));
        Map<String, String> byDefault = sent("wallet/set_default_card");
        assertEquals("ba-3", byDefault.get("bank_account_id"));
        assertEquals("55", byDefault.get("wallet_id"));
        assertEquals(app.current().getString(R.string.set_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppDriver.backend().requests("wallet/bank_account_list").size());
        assertEquals(AddBankCardActivity.class, app.click("view_bg").getClass());
        app.click("tv_bank");
        clickInDialog(app, "招商银行");
        // The number is typed with spaces and sent without them, 6222000011114444.
        app.type("et_card_code", "6222 0000 1111 4444");
        // The first next with no phone is refused with a toast. Once a phone is typed, the card is
        // sent and the check amount screen opens.
        app.click("tv_next");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        app.type("tv_add_bank_phone", "13600000000");
        assertEquals(CheckMoneyActivity.class, app.click("tv_next").getClass());
        Map<String, String> card = sent("wallet/bank_account");
        assertEquals("6222000011114444", card.get("bank_num"));
        assertEquals("招商银行", card.get("bank_name"));
        assertEquals("55", card.get("wallet_id"));
        assertEquals("1", card.get("wallet_type"));
        assertEquals("13600000000", card.get("phone"));

        // The check amount goes out as a second request to the same path, this time a PUT. It
        // carries the bank_SN SN-1 from the first answer along with the amount.
        app.type("et_money", "0.12");
        assertEquals(BindingSucessActivity.class, app.click("tv_next").getClass());
        Map<String, String> check = sent("wallet/bank_account");
        assertEquals("PUT", AppDriver.backend().requests("wallet/bank_account").get(1).method);
        assertEquals("0.12", check.get("money"));
        assertEquals("SN-1", check.get("bank_SN"));
    }

    @Test
    public void payingABillFromTheBalanceSendsThePayPassword() throws Exception {
        answerOrders("order/get_purchase_orders", "确认付款");
        // Both the payer's wallet and the one above it are open, so paying goes ahead without a
        // verification prompt.
        AppDriver.answer("bmc_chain/1.0/wallet/check_wallet_account_status", "{\"code\":0,\"data\":{\"wallet\":\"1\",\"superior_wallet\":\"1\"}}");
        // Bill of 300.00, which the pay screen shows as "确认付款(¥300.00)", with a balance channel
        // and a WeChat channel to choose from.
        AppDriver.answer("bmc_chain/1.0/bill/get_bill_details", "{\"code\":0,\"data\":{\"bill_confirm\":\"300.00\","
                + "\"balance_account\":\"800.00\",\"wallet_id\":\"55\",\"wallet_type\":\"1\",\"charge\":["
                + "{\"channel_name\":\"余额支付\",\"channel_name_id\":\"7\",\"pay_channel_id\":\"pc-7\",\"channel_id\":\"ch-7\",\"is_charge\":\"0\"},"
                + "{\"channel_name\":\"微信支付\",\"channel_name_id\":\"9\",\"pay_channel_id\":\"pc-9\",\"channel_id\":\"ch-9\",\"is_charge\":\"0\"}]}}");
        // An empty auth_code, so a balance payment goes straight to the success screen.
        AppDriver.answer("bmc_chain/1.0/bill/pay_balance", "{\"code\":0,\"data\":{\"auth_code\":\"\"}}");
        openApp(app, "采购订单");
        Activity pay = app.clickText("确认付款");
        assertEquals(ApplyPayActivity.class, pay.getClass());
        assertTrue(AppDriver.texts(pay).toString(), AppDriver.texts(pay).contains("确认付款(¥300.00)"));
        assertTrue(sent("bill/get_bill_details").containsValue("O-1"));
        app.clickText("余额支付");
        app.click("tv_sure");
        typePassword(app, "123456");
        Map<String, String> body = sent("bill/pay_balance");
        assertEquals("O-1", body.get("order_id"));
        // trade_channel matches the picked channel's channel_name_id, 7. In the WeChat and QR
        // tests the same holds for 9 and 5.
        assertEquals("7", body.get("trade_channel"));
        assertEquals("pc-7", body.get("pay_channel_id"));
        assertEquals(HttpSHA1.getSha1("123456"), body.get("password"));
        assertEquals(BindingSucessActivity.class, app.current().getClass());
    }

    @Test
    public void aWeChatPaymentStaysUnpaidAndAnUnopenedWalletIsSentToVerification() throws Exception {
        answerOrders("order/get_purchase_orders", "确认付款");
        AppDriver.answer("bmc_chain/1.0/wallet/check_wallet_account_status", "{\"code\":0,\"data\":{\"wallet\":\"1\",\"superior_wallet\":\"1\"}}");
        AppDriver.answer("bmc_chain/1.0/bill/get_bill_details", "{\"code\":0,\"data\":{\"bill_confirm\":\"300.00\",\"charge\":["
                + "{\"channel_name\":\"微信支付\",\"channel_name_id\":\"9\",\"pay_channel_id\":\"pc-9\",\"channel_id\":\"ch-9\",\"is_charge\":\"0\"}]}}");
        // A non-empty auth_code A-9. After it, no open screen may be the success screen.
        AppDriver.answer("bmc_chain/1.0/bill/pay_balance", "{\"code\":0,\"data\":{\"auth_code\":\"A-9\"}}");
        openApp(app, "采购订单");
        app.clickText("确认付款");
        app.clickText("微信支付");
        app.click("tv_sure");
        typePassword(app, "123456");
        assertEquals("9", sent("bill/pay_balance").get("trade_channel"));
        for (Activity screen : app.screens()) assertTrue(screen.getClass() != BindingSucessActivity.class);

        // an unopened wallet of the payer is sent to verification instead of paying
        AppDriver.answer("bmc_chain/1.0/wallet/check_wallet_account_status", "{\"code\":0,\"data\":{\"wallet\":\"0\",\"superior_wallet\":\"1\"}}");
        // The status answer now has wallet "0". The payment count is kept so the test can show
        // that tapping sure sends no payment and brings up the verification dialog, whose yes
        // button leads to personal verification.
        int payments = AppDriver.backend().requests("bill/pay_balance").size();
        app.clickText("确认付款");
        app.clickText("微信支付");
        app.click("tv_sure");
        assertEquals(payments, AppDriver.backend().requests("bill/pay_balance").size());
        app.dialogView("tv_custom_verified_yes").performClick();
        assertEquals(PersonalAuthActivity.class, app.settle().getClass());
    }

    @Test
    public void collectingByWeChatQrSendsTheAmountAndShowsTheCode() throws Exception {
        answerOrders("order/get_sale_orders", "收款");
        // Only the wallet flag is given, and "1" lets collection go ahead.
        AppDriver.answer("bmc_chain/1.0/wallet/check_wallet_account_status", "{\"code\":0,\"data\":{\"wallet\":\"1\"}}");
        // The amount still due is 300.00. The refusal toast prints it as "300.0", so 400 gives
        // "实收金额不能大于300.0".
        AppDriver.answer("bmc_chain/1.0/bill/get_bill_details", "{\"code\":0,\"data\":{\"balance_amount\":\"300.00\","
                + "\"offer_amount\":\"300.00\",\"wallet_type\":\"1\",\"charge\":["
                + "{\"channel_name\":\"微信扫码\",\"channel_name_id\":\"5\",\"pay_channel_id\":\"pc-5\",\"channel_id\":\"ch-5\",\"is_charge\":\"0\"}]}}");
        // The QR answer gives an image and a serial. The QR screen should show the scan prompt and
        // the collected amount "¥120".
        AppDriver.answer("bmc_chain/1.0/wallet/account_recharge", "{\"code\":0,\"data\":{\"image_url\":\"http://127.0.0.1/qr.png\",\"plat_srl\":\"S-1\"}}");
        openApp(app, "销售订单");
        Activity receive = app.clickText("收款");
        assertEquals(ReceiveMoneyActivity.class, receive.getClass());
        assertTrue(AppDriver.texts(receive).toString(), AppDriver.texts(receive).contains("客户乙"));
        app.clickText("微信扫码");
        app.type("et_actual", "400");
        app.click("tv_sure");
        assertEquals("实收金额不能大于300.0", ShadowToast.getTextOfLatestToast());
        app.type("et_actual", "120");
        Activity qr = app.click("tv_sure");
        assertEquals(QRpayActivity.class, qr.getClass());
        assertTrue(AppDriver.texts(qr).toString(), AppDriver.texts(qr).contains("请打开微信扫一扫进行支付") && AppDriver.texts(qr).contains("¥120"));
        // The collection goes through the recharge path, carrying channel 5, the typed 120, the
        // order id and the channel's pay_channel_id.
        Map<String, String> body = sent("wallet/account_recharge");
        assertEquals("5", body.get("trade_channel"));
        assertEquals("120", body.get("trade_amount"));
        assertEquals("O-1", body.get("order_id"));
        assertEquals("pc-5", body.get("pay_channel_id"));
    }

    @Test
    public void anUnverifiedWalletAsksForVerificationWhichChecksItsFields() throws Exception {
        // public_status "3" keeps recharge on the wallet and brings up the company verification
        // dialog instead.
        openWallet(app, "3", "1");
        app.click("tv_recharge");
        assertEquals(WalletActivity.class, app.current().getClass());
        app.dialogView("tv_custom_verified_company_yes").performClick();
        assertEquals(CompanyAuthActivity.class, app.settle().getClass());
        // An empty company form is refused first for the missing company name.
        app.click("tv_company_sure");
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        app.current().finish();
        app.settle();
        // After going back, the bill list entry brings up the personal verification dialog
        // instead.
        app.click("tv_look_more");
        app.dialogView("tv_custom_verified_yes").performClick();
        assertEquals(PersonalAuthActivity.class, app.settle().getClass());
        app.type("et_person_name", "张三");
        app.click("tv_personal_bank_code_get");
        // With only a name, asking for the code is refused for the missing ID number, and no
        // wallet_info request goes out.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDriver.backend().requests("wallet/wallet_info").size());
    }

    /** Gives the screen's picture picker a chosen photo, as PictureSelector's result does. */
    static void pickPhoto(AppDriver app, String imageId, String path) {
        // Clicking the image opens a chooser dialog, which is dismissed so the photo can be
        // delivered directly.
        app.click(imageId);
        ShadowDialog.getLatestDialog().dismiss();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // Delivers request code 188 with RESULT_OK and a PictureSelector result holding one
        // LocalMedia with the given path, to whichever activity is current. That must still be the
        // verification screen.
        shadowOf(app.current()).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        app.settle();
    }

    @Test
    public void personalVerificationSendsTheIdentityThenTheSmsCode() throws Exception {
        AppDriver.answer("bmc_chain/1.0/bank/bank_list", "{\"code\":0,\"data\":[{\"name\":\"Z\",\"value\":["
                + "{\"bank_name\":\"招商银行\",\"bank_id\":\"b-1\",\"zj_bank_id\":\"308\",\"zj_ubank_id\":\"u308\",\"bank_logo\":\"\"}]}]}");
        // wallet_id 77 from this answer is what the later activate request must carry.
        AppDriver.answer("bmc_chain/1.0/wallet/wallet_info", "{\"code\":0,\"data\":{\"wallet_id\":77}}");
        openWallet(app, "3", "1");
        app.click("tv_look_more");
        app.dialogView("tv_custom_verified_yes").performClick();
        assertEquals(PersonalAuthActivity.class, app.settle().getClass());
        app.type("et_person_name", "张三");
        app.type("et_id_card", "110101199001011234");
        app.type("et_bank_card_code", "6222000011115555");
        app.type("et_personal_phone", "13700000000");
        // Picks the single bank, whose zj_ubank_id u308 is sent as ubank_id.
        app.click("personal_bank_name");
        clickInDialog(app, "招商银行");
        pickPhoto(app, "iv_personal_positive_pic", "/sdcard/front.jpg");
        pickPhoto(app, "iv_personal_negative_pic", "/sdcard/back.jpg");
        pickPhoto(app, "iv_card_pic", "/sdcard/card.jpg");
        // With every field and all three photos set, asking for the code sends wallet_info,
        // including the front photo's path as sfz_front_img.
        app.click("tv_personal_bank_code_get");
        Map<String, String> info = sent("wallet/wallet_info");
        assertEquals("张三", info.get("personal_name"));
        assertEquals("110101199001011234", info.get("card_id"));
        assertEquals("6222000011115555", info.get("bank_num"));
        assertEquals("13700000000", info.get("reserved_phone"));
        assertEquals("u308", info.get("ubank_id"));
        assertEquals("/sdcard/front.jpg", info.get("sfz_front_img"));

        app.type("et_personal_sms_code", "2468");
        // Submitting with the SMS code activates wallet 77 and opens the result screen.
        assertEquals(VerifiedResultActivity.class, app.click("tv_personal_sure").getClass());
        Map<String, String> activate = sent("wallet/activate");
        assertEquals("77", activate.get("wallet_id"));
        assertEquals("2468", activate.get("sms_code"));
    }

    @Test
    public void aPersonalCardIsConfirmedWithTheSmsCodeAndAWrongCodeShowsWhy() throws Exception {
        // The reserved phone 13800000000 is what the private card flow sends and shows masked.
        AppDriver.answer("bmc_chain/1.0/wallet/get_setting_details", "{\"code\":0,\"data\":{\"phone\":\"13900000000\","
                + "\"password_hash\":\"1\",\"account_name\":\"张三\",\"reserved_phone\":\"13800000000\"}}");
        AppDriver.answer("bmc_chain/1.0/bank/bank_list", "{\"code\":0,\"data\":[{\"name\":\"Z\",\"value\":["
                + "{\"bank_name\":\"招商银行\",\"bank_id\":\"b-1\",\"zj_bank_id\":\"308\",\"zj_ubank_id\":\"u308\",\"bank_logo\":\"\"}]}]}");
        AppDriver.answer("bmc_chain/1.0/wallet/bank_account", "{\"code\":0,\"data\":{\"bank_SN\":\"SN-2\",\"bank_num\":\"6222000011116666\"}}");
        openWallet(app, "私户钱包", "1", "1");
        // The private wallet name leads the wallet to request wallet_type "2".
        assertEquals("2", sent("wallet/wallet_details").get("wallet_type"));
        app.click("ll_title_right_image");
        app.click("tv_blank_card");
        app.click("view_bg");
        app.click("tv_bank");
        clickInDialog(app, "招商银行");
        app.type("et_card_code", "6222000011116666");
        // A private card needs no typed phone. The screen sends the reserved phone and opens the
        // phone check screen, which shows it masked as "138****0000": the first three digits, four
        // stars, then the last four.
        Activity check = app.click("tv_next");
        assertEquals(CheckPhoneNumActivity.class, check.getClass());
        assertEquals("13800000000", sent("wallet/bank_account").get("phone"));
        assertTrue(AppDriver.texts(check).toString(), AppDriver.texts(check).contains("138****0000"));

        // Answering the path again sets what the next request gets: code 1003 with a message,
        // which the check screen writes into tv_error.
        AppDriver.answer("bmc_chain/1.0/wallet/bank_account", "{\"code\":1003,\"error_msg\":\"验证码错误\"}");
        app.type("et_code", "1111");
        app.click("tv_next");
        assertEquals("验证码错误", ((TextView) app.view("tv_error")).getText().toString());
        // Success again. The final request carries the SMS code, the bank_SN SN-2 from the first
        // answer and the private wallet type.
        AppDriver.answer("bmc_chain/1.0/wallet/bank_account", "{\"code\":0,\"error_msg\":\"\"}");
        app.type("et_code", "2222");
        assertEquals(BindingSucessActivity.class, app.click("tv_next").getClass());
        Map<String, String> put = sent("wallet/bank_account");
        assertEquals("2222", put.get("sms_code"));
        assertEquals("SN-2", put.get("bank_SN"));
        assertEquals("2", put.get("wallet_type"));
    }
}
