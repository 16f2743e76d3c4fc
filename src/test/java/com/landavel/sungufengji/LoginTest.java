/*
 * Drives the phone, WeChat, invite-binding, register, forgotten-password and change-password
 * screens under Robolectric against a scripted shop server. Each test first queues canned JSON
 * replies with answer and taps real activities. It then waits for the recorded requests with
 * awaitRequest and checks their parameters, the screen started next and the static login state.
 * setUp resets that state, so every test starts signed out. In the login chain, the login
 * endpoint's ticket goes to app_login, and the check_fans code then selects MainActivity or
 * BindingActivity.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.await;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.sqlite.GroupTabUtil;
import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.landavel.huanxin.EMHolder;
import com.landavel.sungufengji.activity.BindingActivity;
import com.landavel.sungufengji.activity.LoginForgotPwdActivity;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.ModifyPwdActivity;
import com.landavel.sungufengji.activity.NewLoginActivity;
import com.landavel.sungufengji.activity.RegisterActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.MyCookieStore;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Sign-in, WeChat sign-in, invite binding, register, forgotten and changed password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The scripted server; requests(endpoint) lists what the app sent, which is how tests prove
     * that a request was never made.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        // Login state lives in static fields, so it is reset here; tests assert isLogin is false
        // before a complete sign-in and true after it.
        Constant.isLogin = false;
        Constant.uid = "";
        Constant.StoreId = "1";
        MyCookieStore.cookie = null;
        // Only the WeChat test sets this property, so clearing it keeps a profile from one test
        // out of the others.
        System.clearProperty("wechat.profile");
    }

    /** The answers of a login that succeeds up to check_fans (which says whether the user is a fan). */
    private void loginAnswers(String loginEndpoint, int checkFansCode) {
        // The reply carries uid 1001 and ticket tk1, which the phone test expects to reappear in
        // the app_login and check_fans requests.
        answer(loginEndpoint, "{'err_code':0,'err_msg':{'uid':'1001','ticket':'tk1',"
                + "'url':'{{base}}/app.php?c=user&a=app_login&ticket=tk1'}}");
        answer("app/user/app_login", "1");
        // The code steers the chain: with 1009 the tests end on MainActivity, and with 1010 they
        // end on BindingActivity.
        answer("app/store/check_fans", "{'err_code':" + checkFansCode + ",'err_msg':'x'}");
        // Nickname and group name from these two replies are what the phone test later reads back
        // from the local name tables.
        answer("app/huanxin/user_register", "{'err_code':0,'err_msg':{'msg':'ok','data':"
                + "{'user_id':1001,'nickname':'测试用户','avatar':'{{base}}/img/a.png','pwd':'p'}}}");
        answer("app/friend/friend_list", "{'err_code':0,'err_msg':{'msg':'ok','data':[]}}");
        answer("app/huanxin/get_my_group", "{'err_code':0,'err_msg':{'msg':'ok','data':"
                + "[{'group_id':2001,'group_name':'老乡群','avatar':''}]}}");
    }

    /** LoginGuidActivity → phone login, as the program opens it. */
    private NewLoginActivity openPhoneLogin() {
        // setup() runs the lifecycle up to resumed; the intent from the guide's click is reused so
        // the login screen starts exactly as the app starts it.
        LoginGuidActivity guide = Robolectric.buildActivity(LoginGuidActivity.class).setup().get();
        guide.findViewById(R.id.phone_login_layout).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
    }

    /**
     * Sets the text directly, without key events, before a button click reads it.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call yields the following
     * started screen, or null once none are left.
     */
    private static String nextScreen(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void phoneLoginFollowsLoginUrlKeepsSessionAndReachesMainActivity() {
        // 1009 selects the path to MainActivity.
        loginAnswers("app/user/mobile_login", 1009);
        NewLoginActivity login = openPhoneLogin();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_confirm).performClick();

        // awaitRequest waits for the app to call the endpoint and returns that request, so
        // parameters are checked only after the background call happened.
        Map<String, String> sent = awaitRequest("app/user/mobile_login").params;
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("123456", sent.get("password"));
        assertEquals("tk1", awaitRequest("app/user/app_login").params.get("ticket"));
        assertEquals("1001", awaitRequest("app/store/check_fans").params.get("uid"));
        // The screen finishes only after the asynchronous chain ends, so the test polls instead of
        // asserting at once.
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(Constant.isLogin);
        assertEquals("1001", Constant.uid);
        assertEquals("1001", SharedPreferenceUtil.getInfoFromShared("UID"));
        // The session cookie kept from the login chain must be the PHPSESSID one.
        assertEquals("PHPSESSID", MyCookieStore.cookie.getName());
        // the chat login info fills the local name tables
        awaitRequest("app/huanxin/get_my_group");
        assertEquals("测试用户", UserTabUtil.getUserNickname("1001"));
        assertEquals("老乡群", GroupTabUtil.getNickname("2001"));
        // what the home page's message button does next: the chat login with that info
        EMHolder.getInstance().toLoginEM();
        assertEquals("1001", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyPhoneSendsNothing() {
        // Only the failing login reply is queued, so nothing would answer app_login if the chain
        // went on.
        answer("app/user/mobile_login", "{'err_code':1002,'err_msg':'密码错误，请重新输入'}");
        NewLoginActivity login = openPhoneLogin();
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_confirm).performClick();
        // With no phone typed, the check rejects the input; the idle gives any stray request time
        // to arrive before asserting none did.
        idle(300);
        assertTrue(server.requests("app/user/mobile_login").isEmpty());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "000000");
        login.findViewById(R.id.btn_confirm).performClick();
        awaitRequest("app/user/mobile_login");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // The error reply ends the chain before app_login, so no screen starts and the user stays
        // signed out.
        assertTrue(server.requests("app/user/app_login").isEmpty());
        assertFalse(login.isFinishing());
        assertNull(nextScreen(login));
        assertFalse(Constant.isLogin);
    }

    @Test
    public void accountWithoutInviteCodeOpensBindingWhichBindsTheCode() {
        // 1010 selects the binding path.
        loginAnswers("app/user/mobile_login", 1010);
        NewLoginActivity login = openPhoneLogin();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_confirm).performClick();
        awaitRequest("app/store/check_fans");
        await(login::isFinishing);
        Intent binding = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingActivity.class.getName(), binding.getComponent().getClassName());
        // The login screen has finished, but the user counts as signed in only after the binding
        // succeeds.
        assertFalse(Constant.isLogin);

        // Both replies are queued after login; the bind screen first checks the code, then binds
        // it.
        answer("app/drp/check_invite_code", "{'err_code':0,'err_msg':'ok'}");
        answer("app/user/bind", "{'err_code':0,'err_msg':'绑定成功'}");
        BindingActivity bind = Robolectric.buildActivity(BindingActivity.class, binding).setup().get();
        type(bind, R.id.activity_binding_code, "888888");
        bind.findViewById(R.id.activity_binding_submit).performClick();
        assertEquals("888888", awaitRequest("app/drp/check_invite_code").params.get("invite_code"));
        Map<String, String> bound = awaitRequest("app/user/bind").params;
        assertEquals("888888", bound.get("invite_code"));
        // The uid 1001 from the earlier login is carried into the bind request.
        assertEquals("1001", bound.get("uid"));
        await(bind::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(bind));
        assertTrue(Constant.isLogin);
    }

    @Test
    public void wechatLoginCreatesUserThenLogsInWithOpenid() {
        // The profile is written with single quotes for readability and turned into double-quoted
        // JSON here, because it does not pass through answer().
        System.setProperty("wechat.profile", ("{'openid':'oWx1','unionid':'uWx1','nickname':'微信用户',"
                + "'headimgurl':'','sex':'1','province':'广东','city':'深圳'}").replace('\'', '"'));
        answer("app/user/create_user", "{'err_code':0,'err_msg':'ok'}");
        loginAnswers("app/user/login", 1009);
        LoginGuidActivity guide = Robolectric.buildActivity(LoginGuidActivity.class).setup().get();
        guide.findViewById(R.id.btn_wx_login).performClick();

        Map<String, String> created = awaitRequest("app/user/create_user").params;
        assertEquals("oWx1", created.get("openid"));
        // The profile's unionid key is sent as the union_id parameter.
        assertEquals("uWx1", created.get("union_id"));
        assertEquals("微信用户", created.get("nickname"));
        assertEquals("oWx1", awaitRequest("app/user/login").params.get("openid"));
        awaitRequest("app/user/app_login");
        // On this path check_fans identifies the user by openid, whereas the phone path sends uid.
        assertEquals("oWx1", awaitRequest("app/store/check_fans").params.get("openid"));
        await(guide::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(guide));
        assertTrue(Constant.isLogin);
        assertEquals("oWx1", Constant.openid);
        assertEquals("1001", SharedPreferenceUtil.getInfoFromShared("UID"));
        assertEquals("user_register", awaitRequest("app/huanxin/user_register").params.get("a"));
    }

    @Test
    public void registerSendsCodeAndPickedUserTypeThenReturnsToLogin() {
        // is_used_sms '1' turns the code row on, and the first type is the default; the picker
        // later selects the second one.
        answer("app/user/sms_status", "{'err_code':0,'err_msg':{'is_used_sms':'1','user_type_list':["
                + "{'pigcms_id':'1','name':'普通会员','is_default':'1'},{'pigcms_id':'2','name':'店主','is_default':'0'}]}}");
        answer("app/user/get_sms_code", "{'err_code':0,'err_msg':'验证码已发送'}");
        answer("app/user/mobile_register", "{'err_code':0,'err_msg':'注册成功'}");
        NewLoginActivity login = openPhoneLogin();
        login.findViewById(R.id.goto_reg).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        awaitRequest("app/user/sms_status");
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_msgCode).getVisibility());
        TextView type = reg.findViewById(R.id.tv_type);
        assertEquals("普通会员", type.getText().toString());

        type(reg, R.id.register_userName_ed, "13900000000");
        reg.findViewById(R.id.btn_getCode).performClick();
        // type "reg" marks a registration code, whereas the forgotten-password screen sends
        // "forget".
        assertEquals("reg", awaitRequest("app/user/get_sms_code").params.get("type"));
        type.performClick();
        // Position 1 in the dialog's list is the second entry, pigcms_id 2.
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_for_list_lv);
        shadowOf(types).performItemClick(1);
        assertEquals("店主", type.getText().toString());
        type(reg, R.id.register_passWord_ed, "654321");
        type(reg, R.id.register_passWord_again, "654321");
        type(reg, R.id.et_registerCode, "246810");
        reg.findViewById(R.id.register_btn).performClick();

        Map<String, String> sent = awaitRequest("app/user/mobile_register").params;
        assertEquals("13900000000", sent.get("phone"));
        assertEquals("654321", sent.get("password"));
        // The picked entry's pigcms_id is sent, not its name.
        assertEquals("2", sent.get("user_type_id"));
        assertEquals("246810", sent.get("code"));
        await(reg::isFinishing);
        // The register screen returns RESULT_OK to the login screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
    }

    @Test
    public void registerWithoutSmsCheckHidesAndSkipsTheCodeAndSendsTheDefaultType() {
        // Here the default is the second entry, pigcms_id 3, and SMS is off.
        answer("app/user/sms_status", "{'err_code':0,'err_msg':{'is_used_sms':'0','user_type_list':["
                + "{'pigcms_id':'2','name':'店主','is_default':'0'},{'pigcms_id':'3','name':'普通会员','is_default':'1'}]}}");
        answer("app/user/mobile_register", "{'err_code':0,'err_msg':'注册成功'}");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        awaitRequest("app/user/sms_status");
        assertEquals(View.GONE, reg.findViewById(R.id.ll_msgCode).getVisibility());
        type(reg, R.id.register_userName_ed, "13900000000");
        type(reg, R.id.register_passWord_ed, "654321");
        type(reg, R.id.register_passWord_again, "654321");
        reg.findViewById(R.id.register_btn).performClick();
        Map<String, String> sent = awaitRequest("app/user/mobile_register").params;
        // With SMS off the code field is hidden, and the request carries no code key at all.
        assertFalse(sent.containsKey("code"));
        // Without touching the picker, the entry marked is_default '1' is sent (3), not the first
        // entry in the list (2).
        assertEquals("3", sent.get("user_type_id"));
    }

    @Test
    public void forgotPasswordSendsCodeThenResetsPassword() {
        answer("app/user/get_sms_code", "{'err_code':0,'err_msg':'验证码已发送'}");
        answer("app/user/mobile_find_password", "{'err_code':0,'err_msg':'密码已重置'}");
        NewLoginActivity login = openPhoneLogin();
        login.findViewById(R.id.forget_pass).performClick();
        LoginForgotPwdActivity forgot = Robolectric.buildActivity(LoginForgotPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forgot, R.id.et_phone, "13800000000");
        forgot.findViewById(R.id.btn_getCode).performClick();
        // The same code endpoint as registration, told apart by type.
        assertEquals("forget", awaitRequest("app/user/get_sms_code").params.get("type"));
        type(forgot, R.id.et_msgCode, "246810");
        type(forgot, R.id.et_newPwd, "abc123");
        type(forgot, R.id.et_newPwdAgain, "abc123");
        forgot.findViewById(R.id.btn_confirm).performClick();

        Map<String, String> sent = awaitRequest("app/user/mobile_find_password").params;
        assertEquals("13800000000", sent.get("phone"));
        // Only the new password is sent; its repeat is not among the checked parameters.
        assertEquals("abc123", sent.get("new_password"));
        assertEquals("246810", sent.get("code"));
        await(forgot::isFinishing);
    }

    @Test
    public void changePasswordPostsOldAndNewPassword() {
        answer("app/user/change_password", "{'err_code':0,'err_msg':'密码修改成功'}");
        // Opened directly, without a preceding sign-in in this test.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.et_originalPwd, "123456");
        type(modify, R.id.et_newPwd, "abc123");
        type(modify, R.id.et_newPwdAgain, "abc123");
        modify.findViewById(R.id.btn_confirm).performClick();

        Map<String, String> sent = awaitRequest("app/user/change_password").params;
        assertEquals("123456", sent.get("old_password"));
        assertEquals("abc123", sent.get("new_password"));
        // re_password carries the second entry of the new password.
        assertEquals("abc123", sent.get("re_password"));
        await(modify::isFinishing);
    }
}
