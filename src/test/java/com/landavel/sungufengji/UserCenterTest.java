/*
 * Drives the app's account screens under Robolectric against the local shop server from
 * ShopTestSupport. Each test writes the JSON answers of the endpoints it touches, starts an
 * activity or hosts a fragment, and waits for the requests with awaitRequest. It then checks
 * request parameters, the texts shown and the intents that clicks start. The static Constant
 * fields hold login and store state shared with the app, so setUp resets them and writes the
 * share_info answer that several tests read. The helpers below read texts, click and idle, and pop
 * started intents.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.activity.AllOrderActivity;
import com.landavel.sungufengji.activity.CouponRecieveActivity;
import com.landavel.sungufengji.activity.CouponUserActivity;
import com.landavel.sungufengji.activity.GroupCodeSaveActivity;
import com.landavel.sungufengji.activity.GroupLiveCodeActivity;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.MyFansActivity;
import com.landavel.sungufengji.activity.OpenVIPActivity;
import com.landavel.sungufengji.activity.PowerExplainActivity2;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.SharePosterActivity;
import com.landavel.sungufengji.activity.UserCenterActivity;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.fragment.Coupon3Fragment;
import com.landavel.sungufengji.fragment.CouponFragment;
import com.landavel.sungufengji.fragment.UserCenterFragment;
import com.landavel.sungufengji.fragment.VIP2Fragment;
import com.landavel.sungufengji.fragment.VIPFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Coupons, membership, posters and group codes, fans, the user centre. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * Reset per test by ShopTestSupport.server(), which also empties the answer folder and the
     * recorded requests, so request counts in awaitRequest start from one in each test.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        // Tests change these static fields (logout clears isLogin, the gift tests set is_gift and
        // is_member), so each test starts logged in, in store 1, in no gift store and without
        // membership.
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.is_gift = 0;
        Constant.is_member = 0;
        // With now_num 3 and num 10, the screens are expected to report 10 - 3 = 7 fans still
        // missing, as the user-centre and VIP-tab tests check.
        answer("app/ucenter/share_info", "{'err_code':0,'err_msg':{'avatar':'','nickname':'测试用户','is_member':'0',"
                + "'member_alias':'VIP会员','now_num':3,'num':10,'description':'邀请10位好友即可升级',"
                + "'products':[{'product_id':'101','name':'有机大米','price':'59.00','original_price':'69.00'}],"
                + "'new_products':[{'product_id':'105','name':'手工挂面','price':'9.90','original_price':'19.90'}]}}");
    }

    /** The user centre's data: show_gift and show_member_benfites decide the membership block. */
    private static void profile(int showGift, int benefits) {
        // This is written as a file that the server answers from, so calling profile again before
        // starting a new activity changes what the next app/my/index request gets; the gift-store
        // test relies on this to switch show_gift from 2 to 1.
        answer("app/my/index", "{'err_code':0,'err_msg':{'user':{'nickname':'测试用户','degree_name':'银卡会员'},"
                + "'my_account':{'store_income':'356.00','balance':'128.50','unbalance':'42.00'},"
                + "'fans_module':{'fans_num':'12','today_fans_num':'2','yesterday_fans_num':'1'},"
                + "'invite_module':{'show_inviter':1,'inviter':{'nickname':'小李','reg_time':'2026-10-01'}},"
                + "'invite_code':'SG1001','show_gift':" + showGift + ",'show_member_benfites':" + benefits
                + ",'hide_myaccount':0}}");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The 100 ms idle lets work posted by the click run on the main looper before the test checks
     * the result.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so consecutive calls see
     * successive starts, and null means nothing was started since the last call.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String nextClass(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * setup() runs create, start and resume, so load requests issued in those callbacks are
     * already under way when it returns.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Returns the first attached fragment that passes isInstance, so a subclass also matches; the
     * test fails when the manager holds none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Rows laid out in a fragment's list. */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void userCentreShowsProfileBalancesInviterAndOpensItsShortcuts() {
        profile(2, 0);
        UserCenterActivity uc = start(UserCenterActivity.class, new Intent());
        awaitRequest("app/my/index");
        awaitRequest("app/ucenter/share_info");
        // store_id comes from Constant.StoreId, which setUp sets to 1.
        assertEquals("1", server.requests("app/my/index").get(0).params.get("store_id"));
        assertEquals("测试用户", text(uc, R.id.tv_user_name));
        // The amounts arrive as bare strings; store_income and balance are shown behind a ￥ sign.
        assertEquals("￥356.00", text(uc, R.id.tv_my_account));
        assertEquals("￥128.50", text(uc, R.id.tv_my_cash));
        assertEquals("12", text(uc, R.id.tv_my_fans_total));
        assertEquals("邀请码：SG1001", text(uc, R.id.btn_invite_code));
        // now_num 3 of num 10 gives 3 invited and 10 - 3 = 7 still missing, and the sentence ends
        // with member_alias.
        assertEquals("已邀请3人，还差7粉丝成为VIP会员", text(uc, R.id.tv_fan_description));

        click(uc, R.id.btn_copy);
        ClipboardManager clip = (ClipboardManager) uc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SG1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The inviter block stays hidden until btn_my_invitee is clicked, and only then shows the
        // inviter's nickname from invite_module.
        assertEquals(View.GONE, uc.findViewById(R.id.rl_my_invitee).getVisibility());
        click(uc, R.id.btn_my_invitee);
        assertEquals("小李", text(uc, R.id.tv_invitee_name));
        assertEquals(View.VISIBLE, uc.findViewById(R.id.rl_my_invitee).getVisibility());

        click(uc, R.id.btn_daifahuo);
        Intent orders = next(uc);
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The order list is expected to open on the tab given by Constant.Order.daifahuo; -1 would
        // mark a missing extra.
        assertEquals(Constant.Order.daifahuo, orders.getIntExtra("CURR_POSITION", -1));
        click(uc, R.id.btn_user_center_liquan);
        assertEquals(CouponUserActivity.class.getName(), nextClass(uc));
        click(uc, R.id.ll_my_fans);
        assertEquals(MyFansActivity.class.getName(), nextClass(uc));
        click(uc, R.id.btn_user_center_wodeyuyue);
        Intent web = next(uc);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").endsWith("/webapp/wapindex/#/appointment/1"));
    }

    @Test
    public void logoutFromTheUserCentreTabEndsTheSessionAndOpensTheLoginGuide() {
        profile(2, 1);
        // A plain FragmentActivity hosts the tab, so the logout's start and finish act on that
        // host. commitNow attaches the fragment and creates its view before show() is called,
        // after which the test waits for the profile request.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.show();
        awaitRequest("app/my/index");
        assertEquals("测试用户", text(tab.getView(), R.id.tv_user_name));
        View logout = tab.getView().findViewById(R.id.login_out_btn);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        // Logout is expected to clear the login flag at once, start the login guide and finish the
        // host.
        assertFalse(Constant.isLogin);
        assertEquals(LoginGuidActivity.class.getName(), nextClass(host));
        assertTrue(host.isFinishing());
        // logged out, the shortcuts lead to the login guide
        new Display(host).goMyFans();
        assertEquals(LoginGuidActivity.class.getName(), nextClass(host));
    }

    @Test
    public void couponIsClaimedFromTheStoreListAndAClaimedOneIsRefused() {
        // The two store coupons cover both validity forms. value_type 0 uses late_begin and
        // late_value, days counted from claiming. value_type 1 uses start_time and end_time, shown
        // as a from-to range. Their limit_money values, 99.00 and 0.00, give the two limit texts.
        answer("app/coupon/index", "{'err_code':0,'err_msg':{'next_page':'false','coupon_list':["
                + "{'coupon_id':'701','name':'新人满减券','face_money':'10.00','limit_money':'99.00','value_type':'0',"
                + "'late_begin':'0','late_value':'30'},"
                + "{'coupon_id':'703','name':'会员专享券','face_money':'20.00','limit_money':'0.00','value_type':'1',"
                + "'start_time':'1796097600','end_time':'1801368000'}]}}");
        // The collect answer is a list of cases. The first applies when coupon_id is 703 and
        // refuses with err_code 1001; the last has no condition and accepts. The test relies on
        // the server choosing a case by the request's parameters.
        answer("app/coupon/collect", "[{'when':{'coupon_id':'703'},'answer':{'err_code':1001,'err_msg':'您已领取过该优惠券'}},"
                + "{'answer':{'err_code':0,'err_msg':'领取成功'}}]");
        // An empty coupon_id extra lists the whole store: the first request carries page 1 and no
        // coupon_id parameter at all.
        CouponRecieveActivity a = start(CouponRecieveActivity.class, new Intent().putExtra("coupon_id", ""));
        ShopServer.Request listed = awaitRequest("app/coupon/index");
        assertEquals("1", listed.params.get("page"));
        assertNull(listed.params.get("coupon_id"));
        ListView list = a.findViewById(R.id.activity_shop_center_yhq_lv);
        // ListView wraps its adapter in a HeaderViewListAdapter when it has header or footer
        // views; the wrapped adapter counts only the two coupon rows.
        android.widget.ListAdapter coupons = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, coupons.getCount());
        View first = coupons.getView(0, null, list);
        assertEquals("满99.00元使用", text(first, R.id.tv_limit_money));
        // late_begin 0 means the coupon works from the day it is claimed, and late_value 30 gives
        // its days of validity; a limit_money of 0.00, as on the second coupon, reads as
        // unconditional.
        assertEquals("领取后当天生效，有效期30天", text(first, R.id.tv_time));
        View second = coupons.getView(1, null, list);
        assertEquals("无条件使用", text(second, R.id.tv_limit_money));
        assertEquals("有效期：2026-12-01至2027-01-31", text(second, R.id.tv_time));

        // Clicking a row's price area claims that coupon. The 703 claim is refused, so the toast
        // carries the server's err_msg and the success panel rl_receive_coupon stays hidden.
        second.findViewById(R.id.tv_price).performClick();
        assertEquals("703", awaitRequest("app/coupon/collect").params.get("coupon_id"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("您已领取过该优惠券"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_receive_coupon).getVisibility());

        first.findViewById(R.id.tv_price).performClick();
        // The second collect request, for 701, succeeds and shows the panel; a click on the panel
        // hides it again.
        assertEquals("701", awaitRequest("app/coupon/collect", 2).params.get("coupon_id"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_receive_coupon).getVisibility());
        click(a, R.id.rl_receive_coupon);
        assertEquals(View.GONE, a.findViewById(R.id.rl_receive_coupon).getVisibility());
    }

    @Test
    public void myCouponsAreListedInAllUnusedAndUsedTabs() {
        // The same two coupons are reused across the three tab answers: is_use 0 is shown as
        // unused and is_use 1 as used.
        String unused = "{'coupon_id':'701','cname':'新人满减券','face_money':'10.00','limit_money':'99.00',"
                + "'value_type':'0','late_begin':'0','late_value':'30','is_use':'0'}";
        String used = "{'coupon_id':'702','cname':'全场通用券','face_money':'5.00','limit_money':'0.00',"
                + "'value_type':'0','late_begin':'1','late_value':'7','is_use':'1'}";
        // type 2 answers the used tab and type 1 the unused one; the last case has no condition,
        // holds both coupons and answers the all tab.
        answer("app/coupon/all", "[{'when':{'type':'2'},'answer':{'err_code':0,'err_msg':{'next_page':false,"
                + "'coupon_list':[" + used + "]}}},{'when':{'type':'1'},'answer':{'err_code':0,'err_msg':"
                + "{'next_page':false,'coupon_list':[" + unused + "]}}},{'answer':{'err_code':0,'err_msg':"
                + "{'next_page':false,'coupon_list':[" + unused + "," + used + "]}}}]");
        CouponUserActivity a = start(CouponUserActivity.class, new Intent());
        // ViewPager builds the current page and its neighbour at start, so two requests arrive
        // before any page change; a third arrives only after page 2 is selected.
        await(() -> server.requests("app/coupon/all").size() >= 2);
        idle(300);
        RecyclerView all = list(fragment(a, CouponFragment.class));
        assertEquals(2, all.getChildCount());
        assertEquals("新人满减券", text(all.getChildAt(0), R.id.tv_name));
        assertEquals("10.00 券", text(all.getChildAt(0), R.id.tv_price));
        assertEquals("未使用", text(all.getChildAt(0), R.id.tv_coupon_status));
        assertEquals("已使用", text(all.getChildAt(1), R.id.tv_coupon_status));

        ((ViewPager) a.findViewById(R.id.vp_coupon)).setCurrentItem(2);
        // Selecting the third page makes its fragment request type 2, the used coupons.
        assertEquals("2", awaitRequest("app/coupon/all", 3).params.get("type"));
        RecyclerView usedList = list(fragment(a, Coupon3Fragment.class));
        assertEquals(1, usedList.getChildCount());
        assertEquals("全场通用券", text(usedList.getChildAt(0), R.id.tv_name));
        // late_begin 1 and late_value 7 give the delayed form: it takes effect one day after
        // claiming and stays valid for seven days.
        assertEquals("领取1天后生效，有效期7天", text(usedList.getChildAt(0), R.id.tv_time));
    }

    /** Bottom tabs: one member page ("membersDetails.php") among pages nothing else needs. */
    private static void memberTab() {
        // Builds five comma-joined store_nav_list entries, each with the text 会员; only the second
        // path names the member page.
        StringBuilder tabs = new StringBuilder();
        String[] paths = {"/pages/other/a", "/pages/membersDetails.php", "/pages/other/b", "/pages/other/c",
                "/pages/other/d"};
        for (String p : paths) {
            tabs.append(tabs.length() > 0 ? "," : "").append("{'text':'会员','icon':'','iconActive':'','pagePath':'")
                    .append(p).append("','status':1}");
        }
        // MainActivity requests this answer; once it arrives, the test looks up which member
        // fragment the activity attached.
        answer("app/wxapp/get_theme_color_new", "{'err_code':0,'err_msg':{'themeColor':'#E4393C',"
                + "'navigatorBarType':'0','store_nav_list':[" + tabs + "]}}");
    }

    @Test
    public void memberTabIsTheGiftPageInAGiftStoreAndTheFansUpgradePageOtherwise() {
        memberTab();
        MainActivity main = start(MainActivity.class, new Intent());
        awaitRequest("app/wxapp/get_theme_color_new");
        VIPFragment vip = fragment(main, VIPFragment.class);
        // With is_gift 0 the member tab is expected to be VIPFragment. On show() it loads
        // share_info and reports the 7 missing fans from setUp's answer.
        vip.show();
        awaitRequest("app/ucenter/share_info");
        assertEquals("还差7粉丝成为VIP会员", text(vip.getView(), R.id.tv_fan_description));
        assertEquals("VIP会员权益详情", text(vip.getView(), R.id.tv_title1));

        // Setting is_gift to 1 before a second MainActivity makes the same member path resolve to
        // VIP2Fragment, which loads gift_member instead.
        Constant.is_gift = 1;
        answer("app/my/gift_member", "{'err_code':0,'err_msg':{'nickname':'测试用户','invite_code':'SG1001',"
                + "'is_member':1,'fans_num':'12','member_num':'3','group_num':'2',"
                + "'my_account':{'store_income':'356.00','balance':'128.50','unbalance':'42.00'}}}");
        MainActivity giftMain = start(MainActivity.class, new Intent());
        // Request counts add up over the whole test, so the second activity's theme request is
        // number 2.
        awaitRequest("app/wxapp/get_theme_color_new", 2);
        VIP2Fragment vip2 = fragment(giftMain, VIP2Fragment.class);
        vip2.show();
        awaitRequest("app/my/gift_member");
        assertEquals("12", text(vip2.getView(), R.id.tv_my_fans));
        // Here the balance is shown without the ￥ sign that the user centre adds.
        assertEquals("128.50", text(vip2.getView(), R.id.tv_my_cash));
        assertEquals("邀请码：SG1001", text(vip2.getView(), R.id.tv_user_code));
    }

    @Test
    public void inAGiftStoreTheMemberFlagOfTheUserCentreChoosesOpenVipOrTheMemberPage() {
        // In a gift store, the profile's show_gift decides membership. With 2, is_member stays 0
        // and goOpenVIP opens OpenVIPActivity. With 1, it becomes 1 and goOpenVIP opens
        // PowerExplainActivity2.
        Constant.is_gift = 1;
        profile(2, 0);
        UserCenterActivity uc = start(UserCenterActivity.class, new Intent());
        awaitRequest("app/my/index");
        assertEquals("开通会员 享超值会员权益", text(uc, R.id.tv_fan_description));
        assertEquals(0, Constant.is_member);
        new Display(uc).goOpenVIP();
        assertEquals(OpenVIPActivity.class.getName(), nextClass(uc));

        // Rewrites the profile answer before a second user centre starts; that screen's request is
        // the second one to app/my/index.
        profile(1, 0);
        UserCenterActivity member = start(UserCenterActivity.class, new Intent());
        awaitRequest("app/my/index", 2);
        assertEquals("已开通会员 享超值权益", text(member, R.id.tv_fan_description));
        assertEquals(1, Constant.is_member);
        new Display(member).goOpenVIP();
        assertEquals(PowerExplainActivity2.class.getName(), nextClass(member));
    }

    @Test
    public void openVipAsksForAGiftProductThenOpensItOrSharesItForAMember() {
        // rule_show carries HTML, and products holds one gift item with id 104, which the later
        // intent checks.
        answer("app/gift_fx/apply", "{'err_code':0,'err_msg':{'info':{'zdy_name':'开通VIP会员','sub_title':'任选一件礼包',"
                + "'rule_show':'<p>购买礼包即可开通</p>'},'products':[{'product_id':'104','name':'会员礼包 土鸡蛋',"
                + "'image':'http://x/p104.png','price':'199.00'}]}}");
        answer("app/gift_fx/get_counter", "{'err_code':0,'err_msg':{'counter_img':'http://x/c.png'}}");
        OpenVIPActivity open = start(OpenVIPActivity.class, new Intent());
        awaitRequest("app/gift_fx/apply");
        awaitRequest("app/gift_fx/get_counter");
        assertEquals("开通VIP会员", text(open, R.id.tv2));
        assertEquals("立即开通", text(open, R.id.btn_open_now));
        click(open, R.id.btn_open_now);
        // Without a chosen product, the open button only shows a toast and starts no activity.
        assertEquals("请选择一件会员商品", ShadowToast.getTextOfLatestToast());
        assertNull(next(open));
        // The calculator button is expected to reveal the ll_calculator block.
        click(open, R.id.btn_member_calculater);
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_calculator).getVisibility());

        ListView products = open.findViewById(R.id.lv_gift_pro);
        // Builds row 0 from the adapter and clicks its choose button to pick product 104.
        products.getAdapter().getView(0, null, products).findViewById(R.id.btn_choose).performClick();
        click(open, R.id.btn_open_now);
        Intent detail = next(open);
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("PRODUCT_ID"));

        // Once is_member is 1, the same screen reads 立即分享. With a product chosen, it starts
        // SharePosterActivity with the product's name instead of opening the detail page.
        Constant.is_member = 1;
        OpenVIPActivity share = start(OpenVIPActivity.class, new Intent());
        awaitRequest("app/gift_fx/apply", 2);
        assertEquals("立即分享", text(share, R.id.btn_open_now));
        ListView memberProducts = share.findViewById(R.id.lv_gift_pro);
        memberProducts.getAdapter().getView(0, null, memberProducts).findViewById(R.id.btn_choose).performClick();
        click(share, R.id.btn_open_now);
        Intent poster = next(share);
        assertEquals(SharePosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("会员礼包 土鸡蛋", poster.getStringExtra(SharePosterActivity.proname_TAG));
    }

    @Test
    public void openVipFollowsAnotherStoreOnceAndReportsAReplyThatNamesNoOther() {
        // err_code 30001 with err_msg '2' is expected to make the screen ask again with store_id
        // 2. Every apply request gets this same answer, so the test checks that the retry happens
        // only once.
        answer("app/gift_fx/apply", "{'err_code':30001,'err_msg':'2'}");
        answer("app/gift_fx/get_counter", "{'err_code':0,'err_msg':{'counter_img':'http://x/c.png'}}");
        start(OpenVIPActivity.class, new Intent());
        assertEquals("2", awaitRequest("app/gift_fx/apply", 2).params.get("store_id"));
        // The wait leaves time for any further retry; the count must stay at 2, and the user then
        // sees the no-data toast.
        idle(500);
        assertEquals(2, server.requests("app/gift_fx/apply").size());
        assertEquals("没有获取到数据", ShadowToast.getTextOfLatestToast());
    }

    /** Fans rows for one answer: nicknames n0..n(count-1) with the given prefix. */
    private static String fans(String prefix, int count, boolean nextPage) {
        // Builds count rows, each with a nickname of prefix plus index and fans_num equal to the
        // index. The day digit i % 9 + 1 stays within 1..9; for example, i = 9 gives 1. The count
        // field is 12 whatever rows are built.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            rows.append(i > 0 ? "," : "").append("{'nickname':'").append(prefix).append(i)
                    .append("','user_type':'粉丝','add_time':'2026-01-0").append(i % 9 + 1).append("','fans_num':").append(i)
                    .append('}');
        }
        return "{'err_code':0,'err_msg':{'count':'12','next_page':" + nextPage + ",'fans_list':[" + rows + "]}}";
    }

    private static String firstFan(RecyclerView rv) {
        return text(rv.getChildAt(0), R.id.tv_name);
    }

    @Test
    public void fansAreListedPagedAndSearched() {
        // There are three cases. A search for the keyword 小李 gets one row, page 2 gets two rows
        // and ends paging, and anything else gets ten rows with next_page true.
        answer("app/my/my_fans", "[{'when':{'keyword':'小李'},'answer':" + fans("小李", 1, false) + "},"
                + "{'when':{'page':'2'},'answer':" + fans("后页", 2, false) + "},"
                + "{'answer':" + fans("粉丝", 10, true) + "}]");
        MyFansActivity a = start(MyFansActivity.class, new Intent());
        ShopServer.Request first = awaitRequest("app/my/my_fans");
        assertEquals("1", first.params.get("page"));
        assertEquals("1", first.params.get("user_type"));
        assertEquals("add_time asc", first.params.get("sort"));
        RecyclerView rv = a.findViewById(R.id.rv_fans);
        assertEquals("粉丝0", firstFan(rv));
        // tv_fans_all shows the count field, 12, not the ten rows received.
        assertEquals("12", text(a, R.id.tv_fans_all));

        // Scrolling far past the end loads the next page, so 10 rows plus page 2's 2 rows make 12.
        // Page 2 says next_page false, so the further scroll must send no third request.
        rv.scrollBy(0, 10000);
        idle(200);
        assertEquals("2", awaitRequest("app/my/my_fans", 2).params.get("page"));
        assertEquals(12, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 10000);
        idle(300);
        assertEquals(2, server.requests("app/my/my_fans").size());

        ((TextView) a.findViewById(R.id.et_search_fans)).setText("小李");
        click(a, R.id.btn_search);
        ShopServer.Request search = awaitRequest("app/my/my_fans", 3);
        assertEquals("小李", search.params.get("keyword"));
        assertEquals("1", search.params.get("page"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("小李0", firstFan(rv));
    }

    @Test
    public void sortingByGrowthOrRegistrationRestartsTheListFromPageOne() {
        // A pullulate asc sort gets three rows; the registration sort, add_time asc, falls to the
        // default ten-row case.
        answer("app/my/my_fans", "[{'when':{'sort':'pullulate asc'},'answer':" + fans("成长", 3, false) + "},"
                + "{'when':{'page':'2'},'answer':" + fans("后页", 2, false) + "},"
                + "{'answer':" + fans("注册", 10, true) + "}]");
        MyFansActivity a = start(MyFansActivity.class, new Intent());
        awaitRequest("app/my/my_fans");
        RecyclerView rv = a.findViewById(R.id.rv_fans);
        rv.scrollBy(0, 10000);
        awaitRequest("app/my/my_fans", 2);
        assertEquals(12, rv.getAdapter().getItemCount());

        // Changing the sort resets paging to page 1 and replaces the 12 loaded rows with the 3
        // returned; the chosen button takes the main colour.
        click(a, R.id.btn_grow_up);
        ShopServer.Request grow = awaitRequest("app/my/my_fans", 3);
        assertEquals("pullulate asc", grow.params.get("sort"));
        assertEquals("1", grow.params.get("page"));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("成长0", firstFan(rv));
        assertEquals(Constant.getMaincolor(), ((TextView) a.findViewById(R.id.btn_grow_up)).getCurrentTextColor());

        // Going back to registration time asks for page 1 again and shows the ten default rows.
        click(a, R.id.btn_reigister_time);
        ShopServer.Request time = awaitRequest("app/my/my_fans", 4);
        assertEquals("add_time asc", time.params.get("sort"));
        assertEquals("1", time.params.get("page"));
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("注册0", firstFan(rv));
    }

    @Test
    public void aSharePosterOfAPageOfAnotherStoreAsksThatStoreForTheSamePage() {
        // Asking store 1 for a QR code answers 30001 with '2', after which the poster screen is
        // expected to ask store 2. That second request must repeat the path, id and shareType,
        // with store_id 2.
        answer("app/qrcode/share_ewm", "[{'when':{'store_id':'1'},'answer':{'err_code':30001,'err_msg':'2'}},"
                + "{'answer':{'err_code':0,'err_msg':'http://x/qr.png'}}]");
        Activity from = start(UserCenterActivity.class, new Intent());
        // The intent goSharePoster starts from the user centre is taken and used to start
        // SharePosterActivity directly.
        new Display(from).goSharePoster(null, null, null, "pages/goods/index", "104", "1");
        start(SharePosterActivity.class, next(from));
        ShopServer.Request again = awaitRequest("app/qrcode/share_ewm", 2);
        assertEquals("2", again.params.get("store_id"));
        assertEquals("pages/goods/index", again.params.get("path"));
        assertEquals("104", again.params.get("id"));
        assertEquals("1", again.params.get("shareType"));
    }

    @Test
    public void sharePosterIsSavedOrHandedToWechat() {
        answer("app/qrcode/share_ewm", "{'err_code':0,'err_msg':'http://x/qr.png'}");
        Activity from = start(UserCenterActivity.class, new Intent());
        new Display(from).goSharePoster(null, null, null, "pages/index/index", "", "1");
        SharePosterActivity poster = start(SharePosterActivity.class, next(from));
        ShopServer.Request qr = awaitRequest("app/qrcode/share_ewm");
        assertEquals("pages/index/index", qr.params.get("path"));
        assertEquals("1", qr.params.get("shareType"));
        // await idles until the nickname from setUp's share_info answer appears; the poster is
        // then expected to show the first new_products item, 手工挂面 at ¥9.90.
        awaitRequest("app/ucenter/share_info", 1);
        await(() -> "测试用户".equals(text(poster, R.id.tv_user_name1)));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.rl_pic2).getVisibility());
        assertEquals("手工挂面", text(poster, R.id.tv_produce_name1));
        assertEquals("¥9.90", text(poster, R.id.tv_special_price1));

        click(poster, R.id.btn_save_pic);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved poster must be the only file in the app's external pictures folder.
        File saved = poster.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        assertEquals(1, saved.listFiles().length);

        click(poster, R.id.btn_share_pic);
        // Sharing first fails with a toast while the target package is not installed. After the
        // shadow package manager installs it, the click starts an ACTION_SEND aimed at that
        // package.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(poster, R.id.btn_share_pic);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertTrue(new File(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring(7)).exists());
    }

    @Test
    public void groupLiveCodeOpensTheQrCodeOfTheChosenGroup() {
        // There are two labels; the test picks the second, with id 2.
        answer("app/live_code/get_lable_list", "{'err_code':0,'err_msg':{'lable_list':[{'id':'1','name':'老乡群'},"
                + "{'id':'2','name':'宝妈群'}]}}");
        answer("app/live_code/get_wx_code", "{'err_code':0,'err_msg':{'store_name':'示例小店','code_url':'http://x/q.png'}}");
        GroupLiveCodeActivity labels = start(GroupLiveCodeActivity.class, new Intent());
        awaitRequest("app/live_code/get_lable_list");
        RecyclerView rv = labels.findViewById(R.id.rv_group_lable);
        assertEquals("宝妈群", text(rv.getChildAt(1), R.id.tv_label_name));
        // Clicking the second row is expected to pass that label to GroupCodeSaveActivity, which
        // sends it as lable_id and shows its name as the title.
        rv.getChildAt(1).performClick();
        Intent intent = next(labels);
        assertEquals(GroupCodeSaveActivity.class.getName(), intent.getComponent().getClassName());

        GroupCodeSaveActivity save = start(GroupCodeSaveActivity.class, intent);
        assertEquals("2", awaitRequest("app/live_code/get_wx_code").params.get("lable_id"));
        assertEquals("宝妈群", text(save, R.id.tv_bar_title));
        assertEquals("示例小店", text(save, R.id.tv_group_name));
    }
}
