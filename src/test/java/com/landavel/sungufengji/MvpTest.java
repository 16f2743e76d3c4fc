/*
 * Drives the mvp screens under Robolectric against the scripted shop server: guide, home feed,
 * goods details, password, SMS and WeChat login, register, password reset and messages. These
 * screens keep session data in SPUtils under keys such as token, userId and phone, and setUp
 * clears it so every test starts logged out. Taps go through click, which idles the main looper
 * afterwards so posted work runs before the next step. Requests are awaited with awaitRequest,
 * whose optional count waits for the n-th call to an endpoint. The helpers started, dialog,
 * fragment and text read what the UI launched or showed.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hyphenate.chat.EMClient;
import com.landavel.sungufengji.mvp.ui.activity.BindPhoneActivity;
import com.landavel.sungufengji.mvp.ui.activity.ChangePasswordActivity;
import com.landavel.sungufengji.mvp.ui.activity.GoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.GuidePagesActivity;
import com.landavel.sungufengji.mvp.ui.activity.HomeActivity;
import com.landavel.sungufengji.mvp.ui.activity.LoginActivity;
import com.landavel.sungufengji.mvp.ui.activity.MessageActivity;
import com.landavel.sungufengji.mvp.ui.activity.PhoneLoginActivity;
import com.landavel.sungufengji.mvp.ui.activity.RegisterActivity;
import com.landavel.sungufengji.mvp.ui.activity.ShareGoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.WebViewActivity;
import com.landavel.sungufengji.mvp.ui.fragment.LogisticsMessageFragment;
import com.landavel.sungufengji.mvp.ui.fragment.MainClassicFragment;
import com.landavel.sungufengji.mvp.ui.fragment.MainMineFragment;
import com.landavel.sungufengji.mvp.ui.fragment.SystemMessageFragment;
import com.landavel.sungufengji.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The mvp screens against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MvpTest {
    /**
     * Shared login reply: token t1001 and user 1001, plus hx_username and hx_pwd for the chat
     * sign-in; the chat-failure test uses a reply without those two fields.
     */
    private static final String LOGIN_BEAN = "{'token':'t1001','phone':'13800000000','user_id':1001,"
            + "'nickname':'测试用户','hx_username':'1001','hx_pwd':'hx123456'}";

    /**
     * requests(endpoint) on this server lists what was sent, used to prove that nothing went out.
     */
    private ShopServer server;
    private Context context;

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        context = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication()); // SPUtils and ActivityUtils of this test's application
        // Clearing removes the token and the first-run flag, so screens behave as for a new,
        // logged-out user.
        SPUtils.getInstance().clear();
    }

    @Test
    public void guideOpensHomeWhoseTabsAskForLoginExceptCategories() {
        // Home requests the index layout when it starts, so a reply is queued even though the test
        // does not inspect it.
        answer("app/index/index_layout", "{'err_code':0,'data':{'messag_num':'0'}}");
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        View open = guide.findViewById(R.id.tv_open);
        // The open button stays hidden until the banner reaches its last page.
        assertEquals(View.GONE, open.getVisibility());
        Banner<?, ?> banner = guide.findViewById(R.id.banner);
        banner.setCurrentItem(banner.getCurrentItem() + 2); // a swipe to the last page
        // One second of looper time lets the page change finish and the button's visibility
        // update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, open.getVisibility());

        click(open);
        // The "first" flag, true by default, is stored false once the guide is left.
        assertFalse(SPUtils.getInstance().getBoolean("first", true));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started(guide, HomeActivity.class)).setup().get();
        assertTrue(guide.isFinishing());

        // The categories tab opens without a token.
        click(home.findViewById(R.id.navigation_classic));
        assertTrue(fragment(home, MainClassicFragment.class).isVisible());
        click(home.findViewById(R.id.navigation_mine));
        // Without a token the mine tab starts LoginActivity with type 1 instead of showing its
        // fragment.
        assertEquals(1, started(home, LoginActivity.class).getIntExtra("type", 0));
        assertNull(fragment(home, MainMineFragment.class));

        // A token stored in SPUtils counts as logged in; the mine tab then sends it to user_center
        // and fills the name from the reply.
        SPUtils.getInstance().put("token", "t1001");
        answer("app/ucenter/user_center", "{'err_code':0,'data':{'nickname':'测试用户','stand_is_member':'0','message_num':'0'}}");
        click(home.findViewById(R.id.navigation_mine));
        assertEquals("t1001", awaitRequest("app/ucenter/user_center").params.get("token"));
        assertTrue(fragment(home, MainMineFragment.class).isVisible());
        assertEquals("测试用户", text(home, R.id.tv_name));
    }

    @Test
    public void homeFeedFillsBannersSectionsAndRecommendations() {
        // Two top banners, two nav entries (jump types 1 and 15), a cube banner of one title image
        // and two products, and two recommended products.
        answer("app/index/index_layout", "{'err_code':0,'data':{'messag_num':'2',"
                + "'top_banner':[{'image_url':'a.png','b_color':'#FF8A3D','jump_type':'1','product_id':'102'},"
                + "{'image_url':'b.png','b_color':'#4277F5','jump_type':'1','product_id':'101'}],"
                + "'nav_banner':[{'content':'新鲜水果','jump_type':'1','product_id':'101'},"
                + "{'content':'分享赚钱','jump_type':'15','product_id':'104'}],"
                + "'cube_banner':[{'image_url':'title.png'},{'jump_type':'1','product_id':'101'},{'jump_type':'1','product_id':'102'}],"
                + "'tb_product_list':[{'product_id':'101','product_name':'烟台红富士苹果 5斤装','current_money':39.9,'sales':1286},"
                + "{'product_id':'102','product_name':'海南金煌芒果','current_money':39.9,'sales':862}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitRequest("app/index/index_layout");

        // The badge sums the server's messag_num and the chat SDK's unread count, which is read at
        // run time so the test holds for any count: with 0 unread it shows "2".
        int chatUnread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        assertEquals(String.valueOf(2 + chatUnread), text(home, R.id.tv_num));
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        RecyclerView nav = home.findViewById(R.id.rc_topic);
        assertEquals(2, nav.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rc_jx)).getAdapter().getItemCount());
        RecyclerView recommended = home.findViewById(R.id.rc_tj);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_tuijian).getVisibility());
        // Child 1 is the second recommended product in the list's order.
        assertEquals("海南金煌芒果", text(recommended.getChildAt(1), R.id.tv_name));

        // A recommended item opens GoodsDetailsActivity with its product_id; the nav entry with
        // jump_type 15 opens ShareGoodsDetailsActivity with product_id 104.
        recommended.getChildAt(1).performClick();
        assertEquals("102", started(home, GoodsDetailsActivity.class).getStringExtra("product_id"));
        nav.getChildAt(1).performClick();
        assertEquals("104", started(home, ShareGoodsDetailsActivity.class).getStringExtra("product_id"));
    }

    @Test
    public void goodsDetailsFollowsPicksSpecAndAddsToCart() {
        SPUtils.getInstance().put("token", "t1001");
        // Two spec groups and two SKUs whose model_group joins one id from each group with a dash,
        // such as 10-20.
        answer("app/goods/product_detail", "{'err_code':0,'data':{'cart_count':'0','is_attention':0,"
                + "'product':{'product_id':'102','product_name':'海南金煌芒果','current_money':'39.90','original_money':'59.00',"
                + "'ku_cun':'25','banner_img':['a.png'],'info':''},'store_list':{'id':'7','store_name':'示例小店'},"
                + "'product_model':{'specifications':[{'name':'规格','list':[{'id':'10','name':'2.5kg装'},{'id':'11','name':'5kg装'}]},"
                + "{'name':'果型','list':[{'id':'20','name':'大果'},{'id':'21','name':'中果'}]}],"
                + "'sku':[{'model_group':'10-20','model_group_name':'2.5kg装 大果','current_money':'49.90','ku_cun':'20'},"
                + "{'model_group':'11-20','model_group_name':'5kg装 大果','current_money':'89.00','ku_cun':'2'}]}}}");
        answer("app/goods/product_attention_save", "{'err_code':0}");
        answer("app/cart/cart_add", "{'err_code':0}");
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(context, GoodsDetailsActivity.class).putExtra("product_id", "102")).setup().get();
        assertEquals("102", awaitRequest("app/goods/product_detail").params.get("product_id"));
        // Before a spec is chosen, the product's own current_money is shown.
        assertEquals("39.90", text(goods, R.id.tv_price));

        click(goods.findViewById(R.id.ll_follow));
        ShopServer.Request follow = awaitRequest("app/goods/product_attention_save");
        assertEquals("102", follow.params.get("product_id"));
        // From the unfollowed state (is_attention 0), the tap sends gz_type 1.
        assertEquals("1", follow.params.get("gz_type"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(goods.findViewById(R.id.ll_shop));
        // The store link carries store_id 7 from store_list.
        assertTrue(started(goods, WebViewActivity.class).getStringExtra("url")
                .startsWith("https://www.mall.example/store/store_detail?store_id=7&"));
        click(goods.findViewById(R.id.ll_to_pj));
        // The comment link carries the product id and the stored token.
        assertTrue(started(goods, WebViewActivity.class).getStringExtra("url")
                .startsWith("https://www.mall.example/store/comment/102?token=t1001&"));

        click(goods.findViewById(R.id.ll_addcar));
        // The spec picker is a DialogFragment tagged "yhq".
        Dialog spec = dialog(goods, "yhq");
        // The dialog opens with ids 10 and 20 selected, so SKU 10-20 and its 49.90 are shown.
        assertEquals("49.90", text(spec.getWindow().getDecorView(), R.id.tv_price));
        RecyclerView groups = spec.findViewById(R.id.rc);
        ((android.view.ViewGroup) groups.getChildAt(0).findViewById(R.id.labels)).getChildAt(1).performClick();
        assertEquals("89.00", text(spec.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("已选：5kg装 大果", text(spec.getWindow().getDecorView(), R.id.tv_spec));
        // Raises the count from 1 to 2, which cart_add sends as product_count.
        click(spec.findViewById(R.id.tv_add));
        click(spec.findViewById(R.id.tv_add_car));
        ShopServer.Request cart = awaitRequest("app/cart/cart_add");
        assertEquals("11-20", cart.params.get("model_group"));
        assertEquals("2", cart.params.get("product_count"));
        assertEquals("t1001", cart.params.get("token"));
        // The cart badge goes from cart_count 0 to 1 after the add succeeds.
        assertEquals("1", text(goods, R.id.tv_goods_num));
    }

    @Test
    public void goodsActionsOfLoggedOutUserOpenLoginInstead() {
        // No token is stored, so every action below should ask for login instead.
        answer("app/goods/product_detail", "{'err_code':0,'data':{'product':{'product_id':'101','current_money':'39.90',"
                + "'ku_cun':'120','banner_img':['a.png'],'info':''},'product_model':{'specifications':[],'sku':[]}}}");
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(context, GoodsDetailsActivity.class).putExtra("product_id", "101")).setup().get();
        awaitRequest("app/goods/product_detail");

        click(goods.findViewById(R.id.ll_follow));
        // Follow opens LoginActivity with type 1 instead of sending a request.
        assertEquals(1, started(goods, LoginActivity.class).getIntExtra("type", 0));
        click(goods.findViewById(R.id.ll_addcar));
        click(dialog(goods, "yhq").findViewById(R.id.tv_add_car));
        // Add-to-cart in the dialog also opens login.
        started(goods, LoginActivity.class);
        // The idle gives stray requests time to arrive before asserting that none were made.
        idle(300);
        assertTrue(server.requests("app/goods/product_attention_save").isEmpty());
        assertTrue(server.requests("app/cart/cart_add").isEmpty());
    }

    @Test
    public void passwordLoginSavesSessionSignsInToChatAndOpensHome() {
        answer("app/user/mobile_login", "{'err_code':0,'data':" + LOGIN_BEAN + "}");
        answer("app/user/jg_register", "{'err_code':0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.tv_login));

        ShopServer.Request sent = awaitRequest("app/user/mobile_login");
        assertEquals("13800000000", sent.params.get("phone"));
        assertEquals("123456", sent.params.get("password"));
        ShopServer.Request push = awaitRequest("app/user/jg_register");
        assertEquals("t1001", push.params.get("token"));
        // Whatever registration id the push SDK reports at test time must be the one sent.
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(login), push.params.get("jgRegisterId"));
        assertEquals("t1001", SPUtils.getInstance().getString("token"));
        assertEquals("1001", SPUtils.getInstance().getString("userId"));
        // Keys are read exactly as the screen stores them, including "nikeName".
        assertEquals("测试用户", SPUtils.getInstance().getString("nikeName"));
        // The chat sign-in uses hx_username from the reply.
        assertEquals("1001", EMClient.getInstance().getCurrentUser());
        // With no type extra, login opens Home and finishes.
        started(login, HomeActivity.class);
        assertTrue(login.isFinishing());

        // opened on top of a screen (type 1): it only closes
        LoginActivity onTop = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context, LoginActivity.class).putExtra("type", 1)).setup().get();
        ((TextView) onTop.findViewById(R.id.et_password)).setText("123456");
        click(onTop.findViewById(R.id.tv_login));
        // The second jg_register call marks the end of the second login.
        awaitRequest("app/user/jg_register", 2);
        assertTrue(onTop.isFinishing());
        // With type 1 the screen only closes and starts nothing.
        assertNull(shadowOf(onTop).getNextStartedActivity());
    }

    @Test
    public void weChatSignInWithoutAPhoneBindsOneThenOpensHome() {
        // An empty phone in the reply sends the user to BindPhoneActivity after the WeChat login.
        answer("app/user/wx_login", "{'err_code':0,'data':{'token':'t2001','phone':'','user_id':2001,"
                + "'hx_username':'2001','hx_pwd':'hx200100'}}");
        answer("app/user/bind_phone_save", "{'err_code':0}");
        answer("app/user/jg_register", "{'err_code':0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_wx_login));
        // WeChat answers the sign-in (transaction "2", as the screen asked) through the SDK's channel
        SendAuth.Resp resp = new SendAuth.Resp();
        // The transaction "2" matches the one the screen put in its request.
        resp.code = "wx-code-2001";
        resp.transaction = "2";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = context.getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        // The SDK's receiving side checks this token key before it hands the response on.
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Delivers the response to WXEntryActivity as the WeChat app would.
        MMessageActV2.send(login, answer);
        // The entry screen passes the code on and finishes at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, started(login, WXEntryActivity.class)).setup().get().isFinishing());

        assertEquals("wx-code-2001", awaitRequest("app/user/wx_login").params.get("code"));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(login, BindPhoneActivity.class)).setup().get();
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) bind.findViewById(R.id.et_code)).setText("246810");
        click(bind.findViewById(R.id.tv_login));
        ShopServer.Request sent = awaitRequest("app/user/bind_phone_save");
        assertEquals("13800000000", sent.params.get("phone"));
        assertEquals("246810", sent.params.get("code"));
        // Binding sends the token t2001 from the WeChat login.
        assertEquals("t2001", sent.params.get("token"));
        awaitRequest("app/user/jg_register");
        // The bound phone is saved only after binding succeeds.
        assertEquals("13800000000", SPUtils.getInstance().getString("phone"));
        assertEquals("2001", EMClient.getInstance().getCurrentUser());
        started(bind, HomeActivity.class);
    }

    @Test
    public void passwordLoginNeedsPhoneThenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the phone is checked first.
        click(login.findViewById(R.id.tv_login));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        click(login.findViewById(R.id.tv_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        idle(300);
        // Neither failed check sends a request.
        assertTrue(server.requests("app/user/mobile_login").isEmpty());
    }

    @Test
    public void loginChainStopsWhenServerOrChatLoginFails() {
        answer("app/user/mobile_login", "{'err_code':1002,'err_msg':'密码错误，请重新输入'}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_password)).setText("654321");
        click(login.findViewById(R.id.tv_login));
        awaitRequest("app/user/mobile_login");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A failed login stores no token; getString returns "" for the missing key.
        assertEquals("", SPUtils.getInstance().getString("token"));

        // the shop login succeeds but the chat login is refused (no chat account)
        answer("app/user/mobile_login", "{'err_code':0,'data':{'token':'t1001','phone':'13800000000','user_id':1001}}");
        // This reply lacks hx_username and hx_pwd, so the chat sign-in fails after the shop login
        // succeeded.
        click(login.findViewById(R.id.tv_login));
        awaitRequest("app/user/mobile_login", 2);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // The phone is saved before the chat step, but the token is not, and push registration is
        // skipped.
        assertEquals("13800000000", SPUtils.getInstance().getString("phone"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(server.requests("app/user/jg_register").isEmpty());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginSendsCodeThenLogsInToHome() {
        answer("app/user/get_sms_code", "{'err_code':0}");
        answer("app/user/code_login", "{'err_code':0,'data':" + LOGIN_BEAN + "}");
        answer("app/user/jg_register", "{'err_code':0}");
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        click(login.findViewById(R.id.tv_code));
        assertEquals("13800000000", awaitRequest("app/user/get_sms_code").params.get("phone"));
        // The toast shows once the code request succeeds.
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_code)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        ShopServer.Request sent = awaitRequest("app/user/code_login");
        assertEquals("13800000000", sent.params.get("phone"));
        assertEquals("123456", sent.params.get("code"));
        awaitRequest("app/user/jg_register");
        // The SMS login stores the same session data as the password login.
        assertEquals("t1001", SPUtils.getInstance().getString("token"));
        started(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeNeedsPhoneAndWaitsTwoMinutesBeforeTheNext() {
        answer("app/user/get_sms_code", "{'err_code':0}");
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        TextView code = login.findViewById(R.id.tv_code);
        click(code);
        // Without a phone the code button only shows a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        click(code);
        awaitRequest("app/user/get_sms_code");
        // A successful send starts a 120-second countdown on the button.
        assertEquals("剩余120s", code.getText().toString());
        // After 60 seconds the label reads 60 s, and a tap during the countdown sends nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("剩余60s", code.getText().toString());
        click(code);
        idle(300);
        // Still only the first request.
        assertEquals(1, server.requests("app/user/get_sms_code").size());

        // 60 + 61 = 121 seconds passes 120, so the countdown has ended and the label is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        click(code);
        // After the countdown, a new code request goes out.
        awaitRequest("app/user/get_sms_code", 2);
    }

    @Test
    public void registerAfterAgreeingSavesAccountForTheLoginScreen() {
        answer("app/user/phone_register", "{'err_code':0}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(register, "abc123", "abc123");
        click(register.findViewById(R.id.tv_login));
        // The agreement dialog tagged "rule" only registers once its agree button is tapped.
        click(dialog(register, "rule").findViewById(R.id.iv_agree));

        ShopServer.Request sent = awaitRequest("app/user/phone_register");
        assertEquals("13900000000", sent.params.get("phone"));
        assertEquals("abc123", sent.params.get("pwd"));
        assertEquals("abc123", sent.params.get("confirm_pwd"));
        assertEquals("123456", sent.params.get("code"));
        // invite_code is the A1001 typed by fillRegister.
        assertEquals("A1001", sent.params.get("invite_code"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // A fresh login screen fills both fields from the account saved at registration.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13900000000", text(login, R.id.et_phone));
        assertEquals("abc123", text(login, R.id.et_password));
    }

    @Test
    public void aResetPasswordIsNotKeptAndTheLoginScreenAsksForIt() {
        answer("app/user/phone_find_password", "{'err_code':0}");
        // Stored credentials from an earlier registration.
        SPUtils.getInstance().put("phone", "13900000000");
        SPUtils.getInstance().put("password", "abc123");
        ChangePasswordActivity reset = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextView) reset.findViewById(R.id.et_phone)).setText("13900000000");
        ((TextView) reset.findViewById(R.id.et_code)).setText("123456");
        ((TextView) reset.findViewById(R.id.et_password)).setText("new456");
        ((TextView) reset.findViewById(R.id.et_confirm_password)).setText("new456");
        click(reset.findViewById(R.id.tv_login));
        ShopServer.Request sent = awaitRequest("app/user/phone_find_password");
        assertEquals("new456", sent.params.get("pwd"));
        assertTrue(reset.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13900000000", text(login, R.id.et_phone));
        // After a reset the phone is kept but the stored password is not, so the field is empty.
        assertEquals("", text(login, R.id.et_password));
    }

    @Test
    public void registerChecksPasswordsAndRegistersOnlyWhenAgreed() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // All fields are filled but the passwords differ.
        fillRegister(register, "abc123", "abc124");
        click(register.findViewById(R.id.tv_login));
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // Five-character passwords that match.
        fillRegister(register, "abc12", "abc12");
        click(register.findViewById(R.id.tv_login));
        assertEquals("密码不能低于6位", ShadowToast.getTextOfLatestToast());
        ((TextView) register.findViewById(R.id.et_code)).setText("");
        // With passwords still five characters and the code empty, the incomplete-form message
        // wins, so the empty check runs before the length check.
        click(register.findViewById(R.id.tv_login));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // Failed checks never open the agreement dialog.
        assertNull(register.getSupportFragmentManager().findFragmentByTag("rule"));

        fillRegister(register, "abc123", "abc123");
        click(register.findViewById(R.id.tv_login));
        // Declining sends nothing and leaves the screen open.
        click(dialog(register, "rule").findViewById(R.id.iv_disagree));
        idle(300);
        assertTrue(server.requests("app/user/phone_register").isEmpty());
        assertFalse(register.isFinishing());
    }

    @Test
    public void messagesShowUnreadCountsAndMarkEachCategoryRead() {
        SPUtils.getInstance().put("token", "t1001");
        // The first entry applies to requests with category 2 and the second to all others, as the
        // logistics tab's single item below shows.
        answer("app/message/system_message", "[{'when':{'category':'2'},'answer':{'err_code':0,'data':{'no_read':2,'wu_read':1,"
                + "'message_list':[{'title':'您的订单已发货','content':'海南金煌芒果 已由顺丰速运揽收','s_time':'2026-12-16 18:20'}]}}},"
                + "{'answer':{'err_code':0,'data':{'no_read':2,'wu_read':1,'message_list':["
                + "{'title':'新人专享福利','content':'新人满减券已发放','s_time':'2026-12-15','x_time':'10:00','link_url':'{{base}}/coupon.html'},"
                + "{'title':'系统维护通知','content':'12月20日凌晨系统维护','s_time':'2026-12-16','x_time':'09:30','link_url':'https://elsewhere.example/notice'}]}}}]");
        answer("app/message/message_read", "{'err_code':0}");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The screen first loads category 1.
        assertEquals("1", awaitRequest("app/message/system_message").params.get("category"));
        assertEquals("2", text(messages, R.id.tv_message_num));
        // no_read feeds the system badge and wu_read the logistics badge.
        assertEquals("1", text(messages, R.id.tv_wuliu_num));

        click(messages.findViewById(R.id.ll_xt));
        ShopServer.Request read = awaitRequest("app/message/message_read");
        // The system tab is marked read with message_id 1, and the logistics tab with 2;
        // message_type is all.
        assertEquals("1", read.params.get("message_id"));
        assertEquals("all", read.params.get("message_type"));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_message_num).getVisibility());
        // After marking it read, the list is fetched again.
        awaitRequest("app/message/system_message", 2);
        RecyclerView system = fragment(messages, SystemMessageFragment.class).getView().findViewById(R.id.rc);
        assertEquals("系统维护通知", text(system.getChildAt(1), R.id.tv_title));
        click(system.getChildAt(0).findViewById(R.id.ll));
        // A link on the server's own base gets token, platform_client and is_h5 appended, while
        // the other host's link only gets a trailing question mark.
        assertTrue(started(messages, WebViewActivity.class).getStringExtra("url").endsWith("/coupon.html?token=t1001&platform_client=android&is_h5=1"));
        click(system.getChildAt(1).findViewById(R.id.ll));
        assertEquals("https://elsewhere.example/notice?", started(messages, WebViewActivity.class).getStringExtra("url"));

        click(messages.findViewById(R.id.ll_wl));
        assertEquals("2", awaitRequest("app/message/message_read", 2).params.get("message_id"));
        // The logistics tab loads category 2, which the conditional answer serves.
        assertEquals("2", awaitRequest("app/message/system_message", 3).params.get("category"));
        RecyclerView logistics = fragment(messages, LogisticsMessageFragment.class).getView().findViewById(R.id.rc);
        assertEquals(1, logistics.getAdapter().getItemCount());
        assertEquals("您的订单已发货", text(logistics.getChildAt(0), R.id.tv_title));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_wuliu_num).getVisibility());
    }

    /**
     * Phone, code and invite code are fixed; only the two passwords vary between calls.
     */
    private static void fillRegister(Activity register, String password, String confirm) {
        ((TextView) register.findViewById(R.id.et_phone)).setText("13900000000");
        ((TextView) register.findViewById(R.id.et_code)).setText("123456");
        ((TextView) register.findViewById(R.id.et_password)).setText(password);
        ((TextView) register.findViewById(R.id.et_confirm_password)).setText(confirm);
        ((TextView) register.findViewById(R.id.et_invite_code)).setText("A1001");
    }

    /** A tap, then the main loop runs what it posted (as between two taps of a user). */
    private static void click(View v) {
        v.performClick();
        // Runs what the tap posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog(FragmentActivity activity, String tag) {
        // Looks up the DialogFragment by its tag and returns its Dialog; a missing tag ends in a
        // NullPointerException.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The screen the app started last, which must be of the given class. */
    private static Intent started(Activity from, Class<? extends Activity> expected) {
        // Consumes the next started intent; if nothing was started, next is null and the test
        // fails on it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns the first added fragment of the given class, or null when none is present.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Reads from the window's decor view, so any view in the activity's layout can be found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The view must be a TextView; its text is returned as a String.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
