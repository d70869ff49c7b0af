package com.tallafen.banmacang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.tallafen.banmacang.activity.AddressBookActivity;
import com.tallafen.banmacang.activity.BjGoodsManagerActivity;
import com.tallafen.banmacang.activity.ChatChooseGoodsActivity;
import com.tallafen.banmacang.activity.ChatChooseOrderActivity;
import com.tallafen.banmacang.activity.ChatMessageActivity;
import com.tallafen.banmacang.activity.MessageCenterActivity;
import com.tallafen.banmacang.activity.OrderBJDetailsActivity;
import com.tallafen.banmacang.activity.CustomerManagerSearchActivity;
import com.tallafen.banmacang.activity.PeopleAddActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

/** Chat with customers, the address book. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Answer to auth/app_auth_list. It grants one app menu, id 3, with two child menu names.
     */
    private static final String PERMISSIONS = "{\"code\":0,\"data\":{\"app\":[{\"menu_id\":3,\"menu_name\":\"通讯录\","
            + "\"children\":[{\"menu_name\":\"新增人员\"},{\"menu_name\":\"拨打电话\"}]}]}}";
    /**
     * Answer to application/list. It lists one entry whose name_id and name match the menu above,
     * which gives the home page the "通讯录" text that the first test clicks.
     */
    private static final String APPS = "{\"code\":0,\"data\":[{\"key\":\"办公\",\"value\":[{\"name_id\":\"3\",\"name\":\"通讯录\",\"default_flag\":\"1\"}]}]}";
    /**
     * A single page of contacts (has_next false) with one entry; the first test expects its name
     * and phone among the address book's texts.
     */
    private static final String CONTACTS = "{\"code\":0,\"data\":{\"has_next\":false,\"customer_list\":["
            + "{\"name\":\"周小明\",\"phone\":\"13811112222\",\"desc_img\":\"\",\"remark\":\"设计师\"}]}}";

    /**
     * Store IM info for a chat. The tests click the function_list entries as texts in the chat,
     * expect store_id "s-5" in the goods list query and expect customer_id "c-9" in the order list
     * query.
     */
    private static final String STORE_IM = "{\"code\":0,\"data\":{\"details\":{\"function_list\":[\"查看商品\",\"订单查询\"],"
            + "\"store_id\":\"s-5\",\"store_name\":\"斑集店\",\"store_template\":\"1\",\"customer_id\":\"c-9\"}}}";

    /**
     * A new driver for each test, made in setUp.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.clearAnswers();
        app = AppDriver.app();
        AppDriver.answer("bmc_chain/1.0/auth/app_auth_list", PERMISSIONS);
        AppDriver.answer("bmc_chain/1.0/application/list", APPS);
        AppDriver.answer("bmc_chain/1.0/address/list", CONTACTS);
        AppDriver.answer("banji-api/store/im_info", STORE_IM);
    }

    /** Hands the result of a screen that has finished back to the screen that started it for a result. */
    private Activity returnResult(Activity caller, Activity finished) {
        // Delivering the result of a screen that has not finished would hand over a result it
        // never set, so the test fails here first.
        assertTrue(finished.isFinishing());
        // Robolectric's receiveResult matches the finished screen's own intent to the request code
        // it was started with, so the caller's onActivityResult receives that code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return app.settle();
    }

    /**
     * requests(path) lists the recorded requests for the path, and the last one is the newest. If
     * nothing was sent the list is empty and get throws IndexOutOfBoundsException.
     */
    private static Backend.Request last(String path) throws Exception {
        List<Backend.Request> sent = AppDriver.backend().requests(path);
        return sent.get(sent.size() - 1);
    }

    @Test
    public void theAddressBookListsContactsAndAddsOne() throws Exception {
        app.signIn();
        Activity book = app.clickText("通讯录");
        assertEquals(AddressBookActivity.class, book.getClass());
        List<String> texts = AppDriver.texts(book);
        assertTrue(texts.toString(), texts.contains("周小明") && texts.contains("13811112222"));
        java.util.Set<String> types = new java.util.TreeSet<>();
        // A TreeSet sorts the type values and drops duplicates. "[1, 2]" therefore holds however
        // many list requests were sent and in whatever order.
        for (Backend.Request list : AppDriver.backend().requests("address/list")) types.add(list.queryParams().get("type"));
        assertEquals("[1, 2]", types.toString());

        app.click("ll_title_right_image");
        Activity search = app.current();
        assertEquals(CustomerManagerSearchActivity.class, search.getClass());
        app.type("et_search", "周");
        app.click("tv_search_btn");
        returnResult(book, search);
        assertEquals("周", last("address/list").queryParams().get("search"));

        app.click("ll_title_right_two_image");
        Activity add = app.current();
        assertEquals(PeopleAddActivity.class, add.getClass());
        app.type("et_people_name", "吴新");
        // A seven-digit phone number gets the invalid-phone toast. get(0) below reads the second,
        // valid save, which shows that the refused save sent no address/add request.
        app.type("ed_people_phone", "1381111");
        app.click("tv_people_save");
        assertEquals(add.getString(R.string.please_valid_phone_str), ShadowToast.getTextOfLatestToast());
        app.type("ed_people_phone", "13833334444");
        app.type("ed_people_label", "工长");
        app.click("tv_people_save");
        JsonObject sent = JsonParser.parseString(AppDriver.backend().requests("address/add").get(0).body).getAsJsonObject();
        assertEquals("吴新", sent.get("name").getAsString());
        assertEquals("13833334444", sent.get("phone").getAsString());
        assertEquals("工长", sent.get("remark").getAsString());
        assertEquals(add.getString(R.string.friends_add_success_str), ShadowToast.getTextOfLatestToast());
        // The request count is taken before the result is delivered, so the later greater-than
        // check shows that returning from the add screen made the book load again.
        int lists = AppDriver.backend().requests("address/list").size();
        returnResult(book, add);
        assertTrue(AppDriver.backend().requests("address/list").size() > lists);
    }

    @Test
    public void aChatWithACustomerSendsTextAndAGoodsCardThatOpensTheGoods() throws Exception {
        // Seeds a conversation before sign-in. The message center shows it as one text, name and
        // last message joined by a newline, which is the exact string clickText matches next.
        ConversationManagerKit.getInstance().addMessage("im_cus_88", "顾客小王", MessageInfoUtil.buildTextMessage("请问有货吗"));
        AppDriver.answer("banji-api/goods/list_mall", "{\"code\":0,\"data\":{\"has_next\":false,\"goods_list\":["
                + "{\"goods_id\":\"g-1\",\"goods_name\":\"实木餐桌\",\"sale_price\":\"1299.00\",\"monthly_sale_num\":\"8\",\"img_list\":[]}]}}");
        app.signIn();
        app.click("iv_home_message_btn");
        assertEquals(MessageCenterActivity.class, app.current().getClass());
        Activity chat = app.clickText("顾客小王\n请问有货吗");
        assertEquals(ChatMessageActivity.class, chat.getClass());
        // Opening the chat asks store/im_info for the customer's IM id, and the function list and
        // store id used below come from that answer.
        Map<String, String> query = AppDriver.backend().requests("store/im_info").get(0).queryParams();
        assertEquals("im_cus_88", query.get("customer_im_user_id"));
        assertTrue(AppDriver.texts(chat).contains("请问有货吗"));

        // The input layout's second child is taken as the message field and filled directly;
        // clicking the "发送" text then puts the message into the chat's texts.
        ChatLayout chatLayout = (ChatLayout) app.view("my_chat_message_layout");
        ((TextView) chatLayout.getInputLayout().getChildAt(1)).setText("有货，欢迎到店");
        app.clickText("发送");
        assertTrue(AppDriver.texts(chat).contains("有货，欢迎到店"));

        app.clickText("查看商品");
        Activity choose = app.current();
        assertEquals(ChatChooseGoodsActivity.class, choose.getClass());
        assertEquals("s-5", last("goods/list_mall").queryParams().get("store_id"));
        // Picking the goods finishes the chooser. returnResult then gives the chat its result, and
        // the card shows the name, the price with a "¥" prefix and the label "商品".
        app.clickText("实木餐桌");
        returnResult(chat, choose);
        List<String> texts = AppDriver.texts(chat);
        assertTrue(texts.toString(), texts.contains("实木餐桌") && texts.contains("¥1299.00") && texts.contains("商品"));
        assertEquals(BjGoodsManagerActivity.class, app.clickText("实木餐桌").getClass());

        // back on the home page, the conversation list shows the chat's last message as the app's controller words it
        Activity center = app.screens().get(app.screens().indexOf(chat) - 1);
        // Finishing the top screen, the chat and the message center lets current() fall back to
        // the home screen. Reopening the message center then shows the conversation's summary text
        // asserted below.
        app.current().finish();
        chat.finish();
        center.finish();
        app.settle();
        app.click("iv_home_message_btn");
        assertTrue(AppDriver.texts(app.current()).contains("顾客小王\n您收到一条消息"));
    }

    @Test
    public void aCustomersOrderIsSentAsACardThatOpensTheOrder() throws Exception {
        ConversationManagerKit.getInstance().addMessage("im_cus_89", "顾客老李", MessageInfoUtil.buildTextMessage("订单到哪了"));
        // One order, o-77, with one goods entry. Its name and price are expected on the order
        // card, and its id is expected as the ORDER_ID extra of the details screen.
        AppDriver.answer("banji-api/order/list", "{\"code\":0,\"data\":{\"has_next\":false,\"order_list\":[{\"order_id\":\"o-77\","
                + "\"sale_offer_amount\":\"2599.00\",\"order_status\":1,\"ctime\":1600000000,"
                + "\"goods_list\":[{\"goods_name\":\"布艺沙发\",\"goods_price\":\"2599.00\",\"goods_image\":[\"http://127.0.0.1/sofa.png\"]}]}]}}");
        app.signIn();
        app.click("iv_home_message_btn");
        Activity chat = app.clickText("顾客老李\n订单到哪了");
        app.clickText("订单查询");
        Activity choose = app.current();
        assertEquals(ChatChooseOrderActivity.class, choose.getClass());
        // customer_id comes from the STORE_IM answer, not from the IM user id of the conversation.
        assertEquals("c-9", last("order/list").queryParams().get("customer_id"));
        // Choosing the order finishes the chooser; its result becomes a card carrying the name,
        // the "¥" price and the label "订单".
        app.click("tv_im_order_btn");
        returnResult(chat, choose);
        List<String> texts = AppDriver.texts(chat);
        assertTrue(texts.toString(), texts.contains("布艺沙发") && texts.contains("¥2599.00") && texts.contains("订单"));
        app.clickText("布艺沙发");
        assertEquals(OrderBJDetailsActivity.class, app.current().getClass());
        assertEquals("o-77", app.current().getIntent().getStringExtra("ORDER_ID"));
    }
}
