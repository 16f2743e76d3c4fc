/*
 * Opens each promotion screen (group buying, bargain, seckill, presale) with the id extra it
 * reads, answers its requests through ShopServer, and follows taps up to the order number it
 * passes to OrderForGoodsActivity. start() records every controller so that tearDown can close
 * each screen with its running clocks. click() and frame() move the paused main looper on by 100
 * ms after each tap, so posted layout and short delayed work run before the next assertion.
 * Countdown times are built from now() in seconds, so the ended, running and soon-ending cases
 * hold whenever the tests run.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landavel.sungufengji.activity.BarginActivity;
import com.landavel.sungufengji.activity.OpenGroupBuyingActivity;
import com.landavel.sungufengji.activity.OrderForGoodsActivity;
import com.landavel.sungufengji.activity.PresaleActivity;
import com.landavel.sungufengji.activity.SeckillActivity;
import com.landavel.sungufengji.activity.SharePosterActivity;
import com.landavel.sungufengji.activity.TuanDetailActivity;
import com.landavel.sungufengji.activity.TuanJoinActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.GroupBuyingDetailsVoTuanConfigList;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Group buying, bargain, seckill and presale, each up to the order it opens OrderForGoodsActivity with. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * Product block shared by the detail and tuan_info replies; buyer_quota 2 is the most one
     * buyer may order.
     */
    private static final String TUAN_PRODUCT = "'product':{'product_name':'红富士苹果','image':'','price':'49.90',"
            + "'quantity':'100','buyer_quota':'2','info':'<p>脆甜</p>','intro':'<p>3人成团</p>'}";
    private ShopServer server;
    /**
     * Holds every screen opened through start(), so tearDown can take each one through its close.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Constant holds static values, so each test sets login, store and theme colour again.
     */
    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.themeColor = "#E4393C";
    }

    /**
     * pause, stop and destroy in that order, for each started screen, as a closing activity goes
     * through them.
     */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> screen, String key, String value) {
        // The Intent names the screen class, so the controller builds that screen with the one
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return start(screen, intent);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the screen's first requests go out before this
        // returns.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void click(Activity a, int id) {
        // The tap alone leaves posted work queued; frame() after it lets that run.
        a.findViewById(id).performClick();
        frame();
    }

    /** Lets the app's clock move on a little: layout passes and short delayed posts run. */
    private static void frame() {
        // The main looper only moves as far as the test idles it, so 100 ms covers layout and
        // short posts but never a one-second countdown step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The order number the screen opened OrderForGoodsActivity with (null: none opened). */
    private static String orderOpened(Activity a) {
        // Robolectric takes this intent off the queue, so a second call looks at the next started
        // screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        // Any other screen, such as the share poster, counts as no order.
        if (next == null || !OrderForGoodsActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        return next.getStringExtra("ORDER_NO");
    }

    /** The value label of a property picker, by its text. */
    private static View label(View root, String text) {
        // Matches only TextViews with id tv_cate_value, so a heading with the same text is
        // skipped.
        if (root instanceof TextView && root.getId() == R.id.tv_cate_value && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order; the loop ends at once for any view that is not a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = label(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long now() {
        // Seconds, the unit of the start_time, end_time and endtime values in these replies.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Choosing a tuan level opens the buy panel, whose count is refused when empty and capped at
     * the buyer quota; then a listed team's join page orders into that team.
     */
    @Test
    public void tuanOpensATeamAndJoinsAnOpenOne() {
        answer("webapp/tuan/detail", "{'err_code':0,'err_msg':{'tuan':{'name':'苹果拼团','status_txt':'拼团中'}," + TUAN_PRODUCT + ","
                + "'tuan_config_list':[{'grade_type':1,'item_id':'2011','number':'3','price':'29.90'}],"
                + "'team_list':[{'tuan_id':'201','team_id':'2001','item_id':'2011','nickname':'小李','avatar':''}]}}");
        answer("webapp/tuan/tuan_info", "{'err_code':0,'err_msg':{'title':'苹果拼团'," + TUAN_PRODUCT + ","
                + "'tuan_team':{'type_txt':'3人团','number':3,'order_number':2},"
                + "'tuan_config':{'grade_type':1,'item_id':'2011','number':'3','price':'29.90'},"
                + "'buy_list':[{'nickname':'小李','avatar':'','is_leader':true,'add_time_txt':'12-16 20:15'}]}}");
        // The two entries are told apart by team_id: an empty one opens a new team and 2001 joins
        // the listed one, each with its own order number.
        answer("webapp/tuan/order", "[{'when':{'team_id':''},'answer':{'err_code':0,'err_msg':{'order_no':'20261217201001'}}},"
                + "{'when':{'team_id':'2001'},'answer':{'err_code':0,'err_msg':{'order_no':'20261217201002'}}}]");
        TuanDetailActivity detail = start(TuanDetailActivity.class, TuanDetailActivity.tuanId_TAG, "201");
        awaitRequest("webapp/tuan/detail");
        // Lets the tuan type list lay out so getChildAt(0) has a row to tap.
        frame();
        RecyclerView types = detail.findViewById(R.id.rv_tuan_type);
        types.getChildAt(0).performClick();
        // The chosen level's item_id 2011 is what the tuan_info request carries.
        assertEquals("2011", awaitRequest("webapp/tuan/tuan_info").params.get("item_id"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_alert_tuan).getVisibility());
        // an emptied quantity field is refused with a toast, not sent
        ((TextView) detail.findViewById(R.id.et_alert_number)).setText("");
        click(detail, R.id.btn_alert_gobuy);
        assertEquals("请输入正确的购买数量", ShadowToast.getTextOfLatestToast());
        // An empty count never reaches the server.
        assertTrue(server.requests("webapp/tuan/order").isEmpty());
        // the quantity stops at the buyer quota
        for (int i = 0; i < 3; i++) {
            // Three taps from an empty count would pass 2, but the count stops at buyer_quota 2.
            click(detail, R.id.btn_add);
        }
        assertEquals("2", text(detail, R.id.et_alert_number));
        click(detail, R.id.btn_alert_gobuy);
        ShopServer.Request open = awaitRequest("webapp/tuan/order");
        // Opening a new team sends an empty team_id, which the reply list above matches.
        assertEquals("", open.params.get("team_id"));
        assertEquals("2011", open.params.get("item_id"));
        // This tuan has no SKUs, so sku_id is sent as 0.
        assertEquals("0", open.params.get("sku_id"));
        assertEquals("2", open.params.get("quantity"));
        assertEquals("20261217201001", orderOpened(detail));

        // a team of the list opens its join page
        ((RecyclerView) detail.findViewById(R.id.rv_tuan_team)).getChildAt(0).performClick();
        // The tapped team's id travels to the join page in the teamId_TAG extra.
        Intent join = shadowOf(detail).getNextStartedActivity();
        assertEquals("2001", join.getStringExtra(TuanJoinActivity.teamId_TAG));
        TuanJoinActivity team = start(TuanJoinActivity.class, join);
        assertEquals("2001", awaitRequest("webapp/tuan/tuan_info", 2).params.get("team_id"));
        // The 3-member team has order_number 2 paid, so 3 − 2 = 1 member is still lacking.
        assertEquals("拼团中，还差1人", text(team, R.id.tv_tuan_lack_people));
        // btn_cantuan opens the buy panel whose btn_alert_gobuy then places the order.
        click(team, R.id.btn_cantuan);
        click(team, R.id.btn_alert_gobuy);
        assertEquals("2001", awaitRequest("webapp/tuan/order", 2).params.get("team_id"));
        assertEquals("20261217201002", orderOpened(team));
    }

    /**
     * With order_number equal to number, the lacking count is left out; a refused order shows the
     * server's message and leaves the screen open and the button usable.
     */
    @Test
    public void aFullTeamShowsNoMissingMembersAndTheServersRefusalStaysOnThePage() {
        answer("webapp/tuan/tuan_info", "{'err_code':0,'err_msg':{'title':'苹果拼团'," + TUAN_PRODUCT + ","
                + "'tuan_team':{'type_txt':'3人团','number':3,'order_number':3},"
                + "'tuan_config':{'grade_type':1,'item_id':'2011','number':'3','price':'29.90'}}}");
        // A non-zero err_code whose err_msg is the text the toast must show.
        answer("webapp/tuan/order", "{'err_code':1001,'err_msg':'该团已满员，请参加其他团'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuanJoinActivity.class)
                .putExtra(TuanJoinActivity.tuanId_TAG, "201").putExtra(TuanJoinActivity.teamId_TAG, "2001")
                .putExtra(TuanJoinActivity.itemId_TAG, "2011");
        // All three ids arrive as extras here, as the team tap would pass them.
        TuanJoinActivity team = start(TuanJoinActivity.class, intent);
        awaitRequest("webapp/tuan/tuan_info");
        // 3 of 3 members, so no 还差 part follows 拼团中.
        assertEquals("拼团中", text(team, R.id.tv_tuan_lack_people));
        assertEquals("已参团3人", text(team, R.id.tv_tuan_has_person));
        click(team, R.id.btn_cantuan);
        click(team, R.id.btn_alert_gobuy);
        awaitRequest("webapp/tuan/order");
        assertEquals("该团已满员，请参加其他团", ShadowToast.getTextOfLatestToast());
        assertNull(orderOpened(team));
        // The refusal neither closes the screen nor leaves the buy button disabled.
        assertFalse(team.isFinishing());
        assertTrue(team.findViewById(R.id.btn_alert_gobuy).isEnabled());
    }

    /**
     * The older group-buying screen takes its prices and level list as extras, shows the team's
     * progress and members, and orders through a buy dialog that opens by itself.
     */
    @Test
    public void legacyGroupBuyingPageOrdersThroughItsBuyDialog() {
        answer("app/tuan/tuan_info", "{'err_code':0,'err_msg':{'product':{'name':'红富士苹果','image':'','price':'29.90',"
                + "'min_price':'29.90','max_price':'49.90','quantity':'100'},'property_list':[],'sku_list':[],"
                + "'custom_field_list':[],'tuan_config':{'count':'2','number':'3'}}}");
        answer("app/tuan/buy_list", "{'err_code':0,'err_msg':{'order_list':[{'nickname':'小李','avatar':'','is_leader':'true',"
                + "'data_type':'0','add_time':'2026-12-16 20:15'}]}}");
        answer("app/tuan/order", "{'err_code':0,'err_msg':{'oid':'20261217201003'}}");
        // The level list is passed as a Serializable extra, as the screen reads TUAN_CONFIG_LIST.
        List<GroupBuyingDetailsVoTuanConfigList> levels = new ArrayList<>();
        GroupBuyingDetailsVoTuanConfigList level = new GroupBuyingDetailsVoTuanConfigList();
        level.setNumber("3");
        level.setPrice("29.90");
        levels.add(level);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenGroupBuyingActivity.class)
                .putExtra("TYPE", 1).putExtra("TUAN_ID", "201").putExtra("ITEM_ID", "2011")
                .putExtra("RENYUAN_PRICE", "29.90").putExtra("ZUIYOU_PRICE", "35.90")
                .putExtra("START_TIME", "2026-12-01").putExtra("END_TIME", "2027-06-30")
                .putExtra("PRODUCT_INFO", "<p>脆甜</p>").putExtra("TUAN_CONFIG_LIST", (Serializable) levels);
        OpenGroupBuyingActivity page = start(OpenGroupBuyingActivity.class, intent);
        awaitRequest("app/tuan/tuan_info");
        awaitRequest("app/tuan/buy_list");
        // tuan_config has count 2 of number 3 members: 2 × 100 / 3 = 66 once truncated.
        assertEquals(66, ((ProgressBar) page.findViewById(R.id.activity_open_group_buying_progressBar)).getProgress());
        ListView members = page.findViewById(R.id.view_buying_list_list);
        // The list has header views, so its adapter is wrapped and the member count is read from
        // the inner adapter.
        assertEquals(1, ((HeaderViewListAdapter) members.getAdapter()).getWrappedAdapter().getCount());
        // the buy dialog opens by itself once the page has its data
        AlertDialogShopping buy = null;
        // Several dialogs may have been shown; the loop keeps the last buy dialog among them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialogShopping) {
                buy = (AlertDialogShopping) d;
            }
        }
        buy.findViewById(R.id.alert_dialog_shopping_addCard).performClick();
        ShopServer.Request order = awaitRequest("app/tuan/order");
        // type 1 equals the TYPE extra the screen was started with.
        assertEquals("1", order.params.get("type"));
        assertEquals("2011", order.params.get("item_id"));
        assertEquals("20261217201003", orderOpened(page));
    }

    /**
     * A bargain is first cut, which lowers the price and lists the helper; then it is bought at
     * the cut price, and the panel's share button opens its poster.
     */
    @Test
    public void bargainCutsFirstThenBuysAtTheCutPrice() {
        // Template filled in order: kan_total_money, start_time, end_time, is_over and the helper
        // list. original 6800 is shown as ￥68.0, so amounts here are hundredths of the displayed
        // price.
        String bargain = "'bargain':{'name':'山竹','product_id':'104','inventory':'20','original':6800,'minimum':990,"
                + "'kan_total_money':%d,'start_time':'%d','end_time':'%d'},'isStar':4,'is_over':%d,'kanuser_list':[%s]";
        long end = now() + 86400;
        // Nothing cut yet: 6800 − 0 shows as 当前价:￥68.0, and the button offers the first cut.
        answer("app/bargain/detail", "{'err_code':0,'err_msg':{" + String.format(bargain, 0, now(), end, 0, "") + "}}");
        answer("app/bargain/new_firstblood", "{'err_code':0,'err_msg':{'dao':'12.50'}}");
        answer("app/bargain/save_order", "{'err_code':0,'err_msg':'20261217301001'}");
        BarginActivity page = start(BarginActivity.class, BarginActivity.barginId_TAG, "301");
        awaitRequest("app/bargain/detail");
        assertEquals("砍下第一刀", text(page, R.id.btn_color));
        assertEquals("当前价:￥68.0", text(page, R.id.tv_now_pirce));

        // after the cut the server reports the new price and the helper
        answer("app/bargain/detail", "{'err_code':0,'err_msg':{" + String.format(bargain, 1250, now(), end, 1,
                "{'name':'测试用户','dao':'1250','wecha_id':''}") + "}}");
        click(page, R.id.btn_color);
        assertEquals("301", awaitRequest("app/bargain/new_firstblood").params.get("id"));
        awaitRequest("app/bargain/detail", 2);
        // The amount shown comes from dao '12.50' in the new_firstblood reply.
        assertEquals("￥12.50", text(page, R.id.tv_self_kan_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_close_share).getVisibility());
        // 6800 − 1250 = 5550, shown as ￥55.5.
        assertEquals("当前价:￥55.5", text(page, R.id.tv_now_pirce));
        // One entry in kanuser_list gives the count 1.
        assertEquals("砍价亲友团（1）", text(page, R.id.tv_kan_num));
        // the panel's share button opens the poster of this bargain
        click(page, R.id.btn_bargain_share);
        Intent poster = shadowOf(page).getNextStartedActivity();
        assertEquals(SharePosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("pages/bargain/index", poster.getStringExtra(SharePosterActivity.path_TAG));
        assertEquals("301", poster.getStringExtra(SharePosterActivity.id_TAG));
        // Opening the poster also hides the panel's close button.
        assertEquals(View.GONE, page.findViewById(R.id.btn_close_share).getVisibility());
        assertEquals("立即购买", text(page, R.id.btn_color));
        assertEquals("立即分享", text(page, R.id.btn_gray));
        click(page, R.id.btn_color);
        ShopServer.Request buy = awaitRequest("app/bargain/save_order");
        // The order is priced at the cut price, in the same ￥55.5 form as the screen shows.
        assertEquals("55.5", buy.params.get("price"));
        assertEquals("104", buy.params.get("product_id"));
        assertEquals("301", buy.params.get("activityId"));
        assertEquals("20261217301001", orderOpened(page));
    }

    /**
     * Cut down to the minimum, a bargain only offers buying; one that already has an order pays
     * that order instead of placing a new one.
     */
    @Test
    public void aBargainAtItsFloorOnlyBuysAndAnOrderedOneGoesToItsPayment() {
        // Id 302 has kan_total_money 5810: 6800 − 5810 = 990, the minimum, shown as ￥9.9. The
        // entry with no condition, used for 303, adds my_order with its own order number.
        answer("app/bargain/detail", "[{'when':{'id':'302'},'answer':{'err_code':0,'err_msg':{'bargain':{'name':'山竹','product_id':'104',"
                + "'inventory':'20','original':6800,'minimum':990,'kan_total_money':5810,'start_time':'0','end_time':'" + (now() + 3600)
                + "'},'isStar':4,'is_over':2}}},"
                + "{'answer':{'err_code':0,'err_msg':{'bargain':{'name':'山竹','product_id':'104','inventory':'20','original':6800,"
                + "'minimum':990,'kan_total_money':5810,'start_time':'0','end_time':'" + (now() + 3600) + "'},'isStar':4,'is_over':3},"
                + "'my_order':{'order_no':'20261217301009','status':0}}}]");
        answer("app/bargain/save_order", "{'err_code':0,'err_msg':'20261217301002'}");
        BarginActivity floor = start(BarginActivity.class, BarginActivity.barginId_TAG, "302");
        awaitRequest("app/bargain/detail");
        assertEquals("当前价:￥9.9", text(floor, R.id.tv_now_pirce));
        // At the minimum the second button is hidden and only 立即购买 remains.
        assertEquals(View.GONE, floor.findViewById(R.id.btn_gray).getVisibility());
        assertEquals("立即购买", text(floor, R.id.btn_color));
        click(floor, R.id.btn_color);
        assertEquals("9.9", awaitRequest("app/bargain/save_order").params.get("price"));
        assertEquals("20261217301002", orderOpened(floor));

        BarginActivity ordered = start(BarginActivity.class, BarginActivity.barginId_TAG, "303");
        awaitRequest("app/bargain/detail", 2);
        assertEquals("立即付款", text(ordered, R.id.btn_color));
        click(ordered, R.id.btn_color);
        // The ordered bargain opens its existing order number from my_order.
        assertEquals("20261217301009", orderOpened(ordered));
        // Only the floor bargain called save_order; paying the existing order sent none.
        assertEquals(1, server.requests("app/bargain/save_order").size());
    }

    /**
     * A running seckill shows its price and the days left, and orders exactly one item at the
     * seckill price.
     */
    @Test
    public void seckillBuysOneAtTheSeckillPrice() {
        // end_time is two days and ten minutes ahead, which the countdown shows as 2天后结束.
        answer("app/seckill/seckill", "{'err_code':0,'err_msg':{'is_start':0,'quantity':'50','seckillInfo':{'name':'大米秒杀',"
                + "'seckill_price':'59.00','end_time':'" + (now() + 2 * 86400 + 600) + "'},"
                + "'productInfo':{'product_id':'105','name':'五常大米','price':'99.00'}}}");
        answer("app/seckill/save_order", "{'err_code':0,'err_msg':'20261217401001'}");
        SeckillActivity page = start(SeckillActivity.class, SeckillActivity.skillId_TAG, "401");
        awaitRequest("app/seckill/seckill");
        assertEquals("￥59.00", text(page, R.id.tv_price_new));
        assertEquals("2天后结束", text(page, R.id.tv_count_down));
        click(page, R.id.btn_buy);
        ShopServer.Request order = awaitRequest("app/seckill/save_order");
        assertEquals("105", order.params.get("product_id"));
        assertEquals("401", order.params.get("seckill_id"));
        // Quantity is always 1 here; the screen has no count to raise.
        assertEquals("1", order.params.get("quantity"));
        assertEquals("20261217401001", orderOpened(page));
    }

    /**
     * Past end times disable buying in seckill and bargain, and countdowns that reach or have
     * passed the end show 00 in every field.
     */
    @Test
    public void anEndedActivityCountsDownToZeroAndCannotBeBought() {
        // is_start 2 with an end time a minute in the past.
        answer("app/seckill/seckill", "{'err_code':0,'err_msg':{'is_start':2,'quantity':'50','seckillInfo':{'name':'大米秒杀',"
                + "'seckill_price':'59.00','end_time':'" + (now() - 60) + "'},'productInfo':{'product_id':'105','name':'五常大米'}}}");
        SeckillActivity seckill = start(SeckillActivity.class, SeckillActivity.skillId_TAG, "401");
        awaitRequest("app/seckill/seckill");
        assertEquals("活动已结束", text(seckill, R.id.btn_buy));
        assertFalse(seckill.findViewById(R.id.btn_buy).isEnabled());

        // End time only 2 seconds ahead, so the 3-second idle below runs the clock past its end.
        answer("app/bargain/detail", "{'err_code':0,'err_msg':{'bargain':{'name':'山竹','product_id':'104','inventory':'20',"
                + "'original':6800,'minimum':990,'start_time':'0','end_time':'" + (now() + 2) + "'},'isStar':2,'is_over':0}}");
        BarginActivity bargain = start(BarginActivity.class, BarginActivity.barginId_TAG, "301");
        awaitRequest("app/bargain/detail");
        assertEquals("活动已结束", text(bargain, R.id.btn_gray));
        // With the activity over, the buy button is hidden and the grey button carries the label.
        assertEquals(View.GONE, bargain.findViewById(R.id.btn_color).getVisibility());
        // a clock that runs out stops at zero
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int id : new int[]{R.id.tv_bargin_day, R.id.tv_bargin_hour, R.id.tv_bargin_minute, R.id.tv_bargin_second}) {
            assertEquals("00", text(bargain, id));
        }

        // endtime an hour past: the presale clock shows 00 from its first draw.
        answer("app/presale/detail", "{'err_code':0,'err_msg':{'presale_info':{'name':'芒果预售','product_id':'102',"
                + "'price':59.0,'dingjin':10.0,'presale_amount':'200','endtime':'" + (now() - 3600) + "'}}}");
        PresaleActivity presale = start(PresaleActivity.class, PresaleActivity.presaleId_TAG, "501");
        awaitRequest("app/presale/detail");
        for (int id : new int[]{R.id.tv_presale_day, R.id.tv_presale_hour, R.id.tv_presale_minute, R.id.tv_presale_second}) {
            assertEquals("00", text(presale, id));
        }
    }

    /**
     * Once the bargain screen is destroyed, its countdown must not tick any more.
     */
    @Test
    public void aBargainsClockStopsWhenItsScreenCloses() {
        answer("app/bargain/detail", "{'err_code':0,'err_msg':{'bargain':{'name':'山竹','product_id':'104','inventory':'20',"
                + "'original':6800,'minimum':990,'start_time':'0','end_time':'" + (now() + 3600) + "'},'isStar':4,'is_over':0}}");
        // Built directly rather than through start(), because the test destroys it itself.
        ActivityController<BarginActivity> c = Robolectric.buildActivity(BarginActivity.class,
                new Intent().putExtra(BarginActivity.barginId_TAG, "301")).setup();
        awaitRequest("app/bargain/detail");
        // One second lets the clock tick at least once before its value is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String second = text(c.get(), R.id.tv_bargin_second);
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds pass, yet the destroyed screen still shows the second it had.
        assertEquals(second, text(c.get(), R.id.tv_bargin_second));
    }

    /**
     * Template taking endtime in seconds; both SKUs are 2.5kg装, with 大果 (1021, 59.00) or 中果 (1022,
     * 49.00), dingjin 10.0 and privileged_cash 5.0.
     */
    private static final String PRESALE = "{'err_code':0,'err_msg':{'presale_info':{'name':'芒果预售','product_id':'102',"
            + "'product_name':'金煌芒果','price':59.0,'dingjin':10.0,'privileged_cash':5.0,'presale_amount':'200','endtime':'%d'},"
            + "'property_list':[{'pid':'1','name':'规格','values':[{'vid':'10','value':'2.5kg装'}]},"
            + "{'pid':'2','name':'果型','values':[{'vid':'20','value':'大果'},{'vid':'21','value':'中果'}]}],"
            + "'sku_list':[{'sku_id':'1021','properties':'1:10;2:20','price':'59.00','quantity':'100'},"
            + "{'sku_id':'1022','properties':'1:10;2:21','price':'49.00','quantity':'60'}]}}";

    /**
     * Choosing a SKU and a count prices the deposit, total and to-hand price by that count, and
     * the order sends the SKU, count and presale id.
     */
    @Test
    public void presalePaysTheDepositForTheChosenSku() {
        answer("app/presale/detail", String.format(PRESALE, now() + 86400));
        answer("app/presale/add", "{'err_code':0,'err_msg':'20261217501001'}");
        PresaleActivity page = start(PresaleActivity.class, PresaleActivity.presaleId_TAG, "501");
        awaitRequest("app/presale/detail");
        assertEquals("预售定金：￥10.0", text(page, R.id.tv_presale_front_money));
        // The first tap on tv_go_presale only opens the buy panel; a second one orders.
        click(page, R.id.tv_go_presale);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_alert_presale_buy).getVisibility());
        // The 中果 label is found by text inside the property list and tapped.
        label(page.findViewById(R.id.eplv_property), "中果").performClick();
        frame();
        // SKU 1022 at 49.0 with count 1.
        assertEquals("总价：￥49.0", text(page, R.id.tv_alert_zongjia));
        click(page, R.id.btn_add);
        // Count 2: deposit 10.0 × 2 = 20.00 and total 49 × 2 = 98.00.
        assertEquals("￥20.00", text(page, R.id.tv_alert_dingjin));
        assertEquals("总价：￥98.00", text(page, R.id.tv_alert_zongjia));
        // The to-hand price is 10.00 below the 98.00 total.
        assertEquals("到手价：￥88.00", text(page, R.id.tv_alert_daoshoujia));
        click(page, R.id.tv_go_presale);
        ShopServer.Request order = awaitRequest("app/presale/add");
        assertEquals("1022", order.params.get("skuId"));
        assertEquals("2", order.params.get("quantity"));
        assertEquals("501", order.params.get("presale_id"));
        assertEquals("20261217501001", orderOpened(page));
    }

    /**
     * Raising the count before choosing a SKU must still price the SKU for that count, not for
     * one.
     */
    @Test
    public void aSkuChosenAfterRaisingTheCountIsPricedForThatCount() {
        answer("app/presale/detail", String.format(PRESALE, now() + 86400));
        PresaleActivity page = start(PresaleActivity.class, PresaleActivity.presaleId_TAG, "501");
        awaitRequest("app/presale/detail");
        click(page, R.id.tv_go_presale);
        click(page, R.id.btn_add);
        label(page.findViewById(R.id.eplv_property), "中果").performClick();
        frame();
        // The count stays 2 after the SKU is chosen, so the prices below use 2 × 49.
        assertEquals("2", text(page, R.id.tv_alert_preale_count));
        assertEquals("总价：￥98.00", text(page, R.id.tv_alert_zongjia));
        assertEquals("到手价：￥88.00", text(page, R.id.tv_alert_daoshoujia));
    }

    /**
     * Ordering with no SKU chosen sends an empty skuId; the server's refusal is shown and no order
     * opens.
     */
    @Test
    public void aPresaleOrderWithoutAChosenSkuIsRefused() {
        answer("app/presale/detail", String.format(PRESALE, now() + 86400));
        // The when entry refuses an empty skuId with err_code 1000; any other skuId falls through
        // to the order.
        answer("app/presale/add", "[{'when':{'skuId':''},'answer':{'err_code':1000,'err_msg':'请选择商品规格'}},"
                + "{'answer':{'err_code':0,'err_msg':'20261217501001'}}]");
        PresaleActivity page = start(PresaleActivity.class, PresaleActivity.presaleId_TAG, "501");
        awaitRequest("app/presale/detail");
        click(page, R.id.tv_go_presale);
        // Two taps: the first opens the panel, the second orders at once with no SKU chosen.
        click(page, R.id.tv_go_presale);
        assertEquals("", awaitRequest("app/presale/add").params.get("skuId"));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertNull(orderOpened(page));
        // After the refusal the order button stays enabled, so the buyer can choose and try again.
        assertTrue(page.findViewById(R.id.tv_go_presale).isEnabled());
    }
}
