/*
 * Drives MainActivity under Robolectric against a scripted ShopServer. Each test sets server
 * answers per API path with answer, starts the activity, and runs the main looper until the home
 * data arrives, which shows up as a new sticky JsonObject on EventBus. It then taps views and
 * checks pages, visible texts, started intents, dialogs and the requests the server recorded.
 * setUp resets the static Constant fields and sticky events and installs a default home answer
 * that tests may replace before starting. Controllers from start() are collected so tearDown can
 * close them.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.await;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landavel.huanxin.circle.list.CircleListFragment;
import com.landavel.sungufengji.activity.BarginActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.ShoppingCartActivity;
import com.landavel.sungufengji.adapter.FragPagerAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.fragment.ClassifyFragment;
import com.landavel.sungufengji.fragment.CouponRecieveFragment;
import com.landavel.sungufengji.fragment.EmptyFragment;
import com.landavel.sungufengji.fragment.HomePageFragment;
import com.landavel.sungufengji.fragment.RecommendProductFragment;
import com.landavel.sungufengji.fragment.ShopProductFragment;
import com.landavel.sungufengji.fragment.ShoppingCartFragment;
import com.landavel.sungufengji.fragment.UserCenterFragment;
import com.landavel.sungufengji.fragment.VIPFragment;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** MainActivity's server tabs and pages, the home page's components and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Default home answer: seven known component kinds (notice, image_nav, title, goods, coupons,
     * cube, goods_group1), one unknown kind and a store block. Other tests derive variants by
     * string replace on exact substrings such as "{'title':'分类'", "'logo':''," and the
     * no_such_kind entry, so editing those substrings silently breaks the derived answers.
     */
    private static final String HOME = "{'err_code':0,'err_msg':{'custom_field_list':["
            + "{'field_type':'notice','content':'全场满99元包邮'},"
            + "{'field_type':'image_nav','content':["
            + "{'title':'分类','image':'','url':'/pages/goodsCategory/index','act_id':'0'},"
            + "{'title':'砍价','image':'','url':'http://shop/wap/bargain.php?id=301','act_id':'301'}]},"
            + "{'field_type':'title','content':{'title':'热销推荐','sub_title':'产地直发','sub_size':32}},"
            + "{'field_type':'goods','content':{'size':'0','buy_btn':'1','show_title':'1','price':'1','product_list':["
            + "{'product_id':'101','name':'红富士苹果','price':'39.90'},{'product_id':'102','name':'金煌芒果','price':'39.90'}]}},"
            + "{'field_type':'coupons','content':[{'id':'701','title':'满99减10','face_money':'10'}]},"
            + "{'field_type':'cube','content':[{'x':'0','y':'0','colspan':'4','rowspan':'2','image':'',"
            + "'url':'http://shop/wap/good.php?id=103&store_id=1','act_id':'0'}]},"
            + "{'field_type':'goods_group1','goods_group_list':[{'group_id':'2','title':'进口水果','product_list':["
            + "{'product_id':'104','name':'山竹','image':''}]}]},"
            + "{'field_type':'no_such_kind'}],"
            + "'store':{'name':'示例小店','logo':'','show_head':'1'}}}";
    /**
     * Created fresh in setUp; tests read its recorded requests, keyed by API path, to check
     * parameters and counts.
     */
    private ShopServer server;
    /**
     * Only activities opened through start() land here; the coupon test builds and destroys its
     * own controller outside this list.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        // Constant fields are static and outlive a test, so each test resets them: logged in,
        // store 1, a theme colour and no gift.
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.themeColor = "#E4393C";
        Constant.is_gift = 0;
        // A sticky JsonObject left by an earlier test would satisfy awaitMainMessage(null) at
        // once, before this test's home data arrived.
        EventBus.getDefault().removeAllStickyEvents();
        // as Android does at start (MainActivity's tab icons load through Picasso.get())
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Tests that call answer for this path again show their own home data instead, as the tuan
        // and newcomer tests rely on.
        answer("app/index/index", HOME);
    }

    @After
    public void tearDown() {
        // Runs the remaining lifecycle for each started screen so their handlers and timers do not
        // spill into later tests.
        for (ActivityController<MainActivity> c : started) {
            c.pause().stop().destroy();
        }
    }

    /**
     * One bottom-nav entry. The tests use status 1 for a shown tab and 0 for a hidden slot, and
     * pagePath selects the page class.
     */
    private static String tab(String text, String path, int status) {
        return "{'text':'" + text + "','icon':'{{base}}/img/tab.png','iconActive':'{{base}}/img/tab_on.png','pagePath':'" + path + "','status':" + status + "}";
    }

    /**
     * The themeColor here, #1E88E5, is what the first test expects as the bottom text colour,
     * 0xff1e88e5, which is the same colour with full alpha.
     */
    private static String tabs(String... tabs) {
        return "{'err_code':0,'err_msg':{'themeColor':'#1E88E5','navigatorBarType':'0','store_nav_list':["
                + String.join(",", tabs) + "]}}";
    }

    /** MainActivity with its tabs and, after the main message's delayed post, its home page. */
    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible before waiting for
        // the home data.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        // A null previous value accepts any sticky JsonObject, which is only correct because setUp
        // cleared the leftovers.
        awaitMainMessage(null);
        return c.get();
    }

    /** Lets the app's clock run until MainActivity posts a main message other than the previous one. */
    private static void awaitMainMessage(Object previous) {
        // Each poll advances the paused main looper's clock by 100 ms so delayed posts can fire.
        // Identity (!=), not equals, decides newness, so a repost with equal content still ends
        // the wait.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Object posted = EventBus.getDefault().getStickyEvent(JsonObject.class);
            return posted != null && posted != previous;
        });
        // Gives the handlers of the new message time to build the page before assertions run.
        idle(100);
    }

    /** The last MyDialog shown (a waiting dialog may have come after it). */
    private static MyDialog myDialog() {
        // Walks the shown dialogs in order and keeps the last MyDialog, skipping other dialog
        // types shown after it. It returns null when none was shown, which the version test polls
        // on.
        MyDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MyDialog) {
                found = (MyDialog) d;
            }
        }
        return found;
    }

    private static Fragment page(MainActivity main, int i) {
        // Reads item i from the main pager's FragPagerAdap; tests check its class and that it is
        // added.
        return ((FragPagerAdap) ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(i);
    }

    /**
     * Pre-order walk that collects visible TextViews, including subclasses such as buttons.
     * Visibility is checked only on the TextView itself, so a visible text inside a GONE group is
     * still collected.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void serverTabsOpenTheirPagesAndTheHomePageShowsItsComponents() {
        // An empty store id makes the first rule of the scripted theme answer apply: err_code
        // 30001 with err_msg '1'. The assertion below then expects the index request to carry
        // store_id 1.
        Constant.StoreId = "";
        answer("app/wxapp/get_theme_color_new", "[{'when':{'store_id':''},'answer':{'err_code':30001,'err_msg':'1'}},{'answer':"
                + tabs(tab("首页", "http://shop/wap/home.php?id=1", 1), tab("分类", "/pages/goodsCategory/index", 1),
                tab("推荐", "/pages/product/recommend", 1), tab("购物车", "/pages/shoppingCat/index", 1),
                tab("我的", "http://shop/wap/ucenter.php?id=1", 1)) + "}]");
        MainActivity main = start();

        // the store comes from the server's 30001 answer, the theme colour from the tab data
        assertEquals("1", server.requests("app/index/index").get(0).params.get("store_id"));
        // Bottom text colour comes from the tabs' themeColor #1E88E5, not from Constant.themeColor
        // set in setUp.
        assertEquals(0xff1e88e5, ((TextView) main.findViewById(R.id.tv_bottom_01)).getCurrentTextColor());
        Class<?>[] expected = {HomePageFragment.class, ClassifyFragment.class, RecommendProductFragment.class,
                ShoppingCartFragment.class, UserCenterFragment.class};
        int[] slots = {R.id.ll_bottom_01, R.id.ll_bottom_02, R.id.ll_bottom_03, R.id.ll_bottom_04, R.id.ll_bottom_05};
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        // Clicks from the last slot down to the first, so every click changes the current item;
        // starting at slot 0 would click the page already shown.
        for (int i = 4; i >= 0; i--) {
            main.findViewById(slots[i]).performClick();
            idle(50);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(expected[i], page(main, i).getClass());
            assertTrue(page(main, i).isAdded());
        }
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_bottom_05)).getText().toString());

        // The notice appears with the "公告：" prefix in front of its content, hence the expected
        // "公告：全场满99元包邮".
        List<String> shown = texts(main.findViewById(R.id.ll_shop_container), new ArrayList<>());
        for (String s : new String[]{"公告：全场满99元包邮", "分类", "砍价", "热销推荐", "产地直发", "红富士苹果", "金煌芒果",
                "满99减10", "进口水果", "山竹"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // one view per known kind, in order; the unknown kind adds none
        assertEquals(7, ((ViewGroup) main.findViewById(R.id.ll_shop_container)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ev_cube)).getChildCount());
        assertEquals("示例小店", ((TextView) main.findViewById(R.id.tv_shop_main_name)).getText().toString());
    }

    @Test
    public void aTuanRowBoundToAnotherActivityCountsDownThatOneOnly() {
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1)));
        // In seconds, matching end_time: activity 201 ends in about one hour, 202 in about two.
        long now = System.currentTimeMillis() / 1000;
        answer("app/index/index", "{'err_code':0,'err_msg':{'custom_field_list':[{'field_type':'tuan_module','activities':["
                + "{'pigcms_id':'201','product_name':'苹果拼团','start_time':'0','end_time':'" + (now + 3600) + "'},"
                + "{'pigcms_id':'202','product_name':'芒果拼团','start_time':'0','end_time':'" + (now + 7200) + "'}],"
                + "'config':{'list_display_style':1,'time_count_show':true,'title':'拼团'}}],"
                + "'store':{'name':'示例小店','logo':'','show_head':'1'}}}");
        MainActivity main = start();
        RecyclerView rows = main.findViewById(R.id.rv_tuan);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // The same holder is bound first to row 0 and then, 500 ms later, to row 1. After 1.1 s
        // row 1 has about 7199 s left, so its text begins "距结束 01:". A timer from row 0, with
        // about 3599 s left, would write "距结束 00:" and fail the check.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        adapter.bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String shown = ((TextView) row.itemView.findViewById(R.id.tv_count_down)).getText().toString();
        assertTrue(shown, shown.startsWith("距结束 01:"));
    }

    @Test
    public void aHomePageWithSixNavEntriesNoGroupsNoStoreLogoAndAnUnknownColourStillShowsEveryBlock() {
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1)));
        String nav = "{'title':'分类','image':'','url':'/pages/goodsCategory/index','act_id':'0'},";
        // The variant adds four nav entries, six in all, so the fifth nav slot must be visible. It
        // swaps the unknown kind for a second, empty goods_group1 block, drops the logo key and
        // sets an unparseable colour name. Eight children means the empty group still adds a
        // block.
        answer("app/index/index", HOME.replace("{'title':'分类'", nav + nav + nav + nav + "{'title':'分类'")
                .replace("{'field_type':'no_such_kind'}", "{'field_type':'goods_group1','goods_group_list':[]}")
                .replace("'logo':'',", "").replace("'custom_field_list'", "'bgcolor':'淡绿','custom_field_list'"));
        MainActivity main = start();
        assertEquals(8, ((ViewGroup) main.findViewById(R.id.ll_shop_container)).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_details_picture_navigation_lin_05).getVisibility());
        assertEquals("示例小店", ((TextView) main.findViewById(R.id.tv_shop_main_name)).getText().toString());
    }

    @Test
    public void theCartTabLeftWhileEditingComesBackOutOfEditingWithEveryRowChosen() {
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1), tab("购物车", "/pages/shoppingCat/index", 1)));
        // One cart row, 9001, with pro_num 2; it is also listed as a physical product.
        answer("app/cart/cart_list", "{'err_code':0,'err_msg':{'store_name':'示例小店','cart_list':[{'pigcms_id':'9001',"
                + "'product_id':'101','sku_id':'0','name':'苹果','pro_price':'39.90','pro_num':2}],"
                + "'now_physical_product_list':[{'pigcms_id':'9001'}]}}");
        answer("app/cart/pay", "{'err_code':0,'err_msg':'20261217001'}");
        MainActivity main = start();
        // The cart is the second tab here, so slot 02 opens it; waiting for cart_list ensures the
        // rows are loaded before editing.
        main.findViewById(R.id.ll_bottom_02).performClick();
        awaitRequest("app/cart/cart_list");
        main.findViewById(R.id.activity_shopping_card_edit).performClick();
        // Leaving and resuming while in edit mode must restore the "编辑" label and select every
        // row, so the count 2 from the one row's pro_num appears in "结算(2)".
        started.get(0).pause().resume();
        idle(100);
        assertEquals("编辑", ((TextView) main.findViewById(R.id.activity_shopping_card_edit)).getText().toString());
        TextView submit = main.findViewById(R.id.activity_shopping_card_bottom_submitOrDel);
        assertEquals("结算(2)", submit.getText().toString());
        submit.performClick();
        // Submitting with all rows chosen sends the row's pigcms_id as the first cart_id.
        assertEquals("9001", awaitRequest("app/cart/pay").params.get("cart_id[0]"));
    }

    private static String productOpened(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive taps in order.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("PRODUCT_ID");
    }

    @Test
    public void homeTapsOpenTheirScreensAndQuickBuyAddsToTheCart() {
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1), tab("分类", "/goodsCategory", 1)));
        answer("app/goods/info", "{'err_code':0,'err_msg':{'product':{'name':'红富士苹果','image':'','price':'39.90',"
                + "'min_price':'39.90','max_price':'39.90','quantity':'120'},'property_list':[],'sku_list':[],'custom_field_list':[]}}");
        answer("app/order/add", "{'err_code':0,'err_msg':'加入购物车成功'}");
        MainActivity main = start();
        ListView goods = main.findViewById(R.id.shop_details_goods_listView);

        // Position 1 is the second goods entry, product 102; the cube cell's URL carries id=103
        // and the group's first product is 104.
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        assertEquals("102", productOpened(main));
        ((ViewGroup) main.findViewById(R.id.ev_cube)).getChildAt(0).performClick();
        assertEquals("103", productOpened(main));
        ListView group = main.findViewById(R.id.activity_slide_menu_lv_right);
        group.performItemClick(group.getChildAt(0), 0, 0);
        assertEquals("104", productOpened(main));

        // The bargain nav entry opens BarginActivity with act_id 301 as its id extra.
        main.findViewById(R.id.shop_details_picture_navigation_lin_02).performClick();
        Intent bargain = shadowOf(main).getNextStartedActivity();
        assertEquals(BarginActivity.class.getName(), bargain.getComponent().getClassName());
        assertEquals("301", bargain.getStringExtra(BarginActivity.barginId_TAG));
        // a nav to a page that is a tab switches to that tab
        main.findViewById(R.id.shop_details_picture_navigation_lin_01).performClick();
        idle(50);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());

        // The floating cart icon stays GONE until a quick add succeeds.
        View cart = main.findViewById(R.id.iv_main_shopCart);
        assertEquals(View.GONE, cart.getVisibility());
        // Quick buy on row 0 fetches goods/info for 101, shows a buy dialog, and adding sends
        // order/add with quantity 1 and is_add_cart 1. The dialog then closes and the cart icon
        // appears.
        goods.getChildAt(0).findViewById(R.id.shop_goods_big_list_item_add).performClick();
        awaitRequest("app/goods/info");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.alert_dialog_shopping_addCard).performClick();
        ShopServer.Request add = awaitRequest("app/order/add");
        assertEquals("101", add.params.get("product_id"));
        assertEquals("1", add.params.get("quantity"));
        assertEquals("1", add.params.get("is_add_cart"));
        assertFalse(buy.isShowing());
        await(() -> cart.getVisibility() == View.VISIBLE);
        cart.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagePathPicksThePageOfEachOfTheFirstFiveTabs() {
        // Seven entries, but the pager keeps five pages. pagePath picks each class: membersDetails
        // gives VIPFragment, shopProduct gives ShopProductFragment, live gives EmptyFragment,
        // store_coupon gives CouponRecieveFragment and relationshipBetween gives
        // CircleListFragment.
        answer("app/wxapp/get_theme_color_new", tabs(tab("会员", "/pages/membersDetails.php", 1),
                tab("全部", "/pages/shopProduct/index", 1), tab("直播", "/pages/live/index", 1),
                tab("领券", "http://shop/wap/store_coupon.php?store_id=1&couponid=701", 1),
                tab("老乡圈", "/pages/relationshipBetween/index", 1), tab("我的", "ucenter.php", 1),
                tab("购物车", "shoppingCat/index", 1)));
        MainActivity main = start();

        Class<?>[] expected = {VIPFragment.class, ShopProductFragment.class, EmptyFragment.class,
                CouponRecieveFragment.class, CircleListFragment.class};
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], page(main, i).getClass());
        }
        // The fifth slot shows the fifth entry, 老乡圈; the sixth and seventh entries get no slot.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom_05).getVisibility());
        assertEquals("老乡圈", ((TextView) main.findViewById(R.id.tv_bottom_05)).getText().toString());
    }

    @Test
    public void theCouponTabAsksAFailedPageAgainSurvivesRecreationAndLeavingDuringALoad() {
        // The coupon tab's URL carries couponid=701, which the first request sends as coupon_id
        // together with page 1.
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1),
                tab("领券", "http://shop/wap/store_coupon.php?store_id=1&couponid=701", 1)));
        String coupons = "{'err_code':0,'err_msg':{'next_page':'true','coupon_list':[{'coupon_id':'701','name':'满99减10',"
                + "'face_money':'10.00','limit_money':'99.00','value_type':'1','start_time':'1796097600','end_time':'1801368000'}]}}";
        answer("app/coupon/index", coupons);
        // Built outside start() because this controller is recreated and destroyed by the test
        // itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        awaitMainMessage(null);
        c.get().findViewById(R.id.ll_bottom_02).performClick();
        ShopServer.Request first = awaitRequest("app/coupon/index");
        assertEquals("701", first.params.get("coupon_id"));
        assertEquals("1", first.params.get("page"));

        CouponRecieveFragment page = (CouponRecieveFragment) page(c.get(), 1);
        // A malformed answer makes the page-2 load fail. The next onLoadMore must ask for page 2
        // again rather than move on to page 3.
        answer("app/coupon/index", "{");
        page.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", awaitRequest("app/coupon/index", 2).params.get("page"));
        answer("app/coupon/index", coupons);
        page.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", awaitRequest("app/coupon/index", 3).params.get("page"));

        // Captured before recreation so the wait below ignores the old activity's still-sticky
        // message and waits for the new one.
        Object shown = EventBus.getDefault().getStickyEvent(JsonObject.class);
        c.recreate();
        CouponRecieveFragment restored = null;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponRecieveFragment) {
                restored = (CouponRecieveFragment) f;
            }
        }
        // the new activity asks for its tabs and main message again: let that finish within this test
        awaitMainMessage(shown);
        // The restored fragment keeps coupon_id in its arguments across recreation.
        assertEquals("701", restored.getArguments().getString("coupon_id"));
        restored.onLoadMore();
        // Destroyed right after a load is asked for, then the clock runs a second. The test
        // expects the count to stay at the three requests made before recreation, and expects no
        // crash.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, server.requests("app/coupon/index").size());
    }

    @Test
    public void fewerTabsLeaveEmptyHiddenSlotsAndStatusZeroHidesATab() {
        // The second tab has status 0: its page is EmptyFragment and its slot is hidden. Slots
        // past the two entries get EmptyFragment pages and hidden slots too.
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1), tab("购物车", "store_coupon.php", 0)));
        MainActivity main = start();

        assertEquals(HomePageFragment.class, page(main, 0).getClass());
        assertEquals(EmptyFragment.class, page(main, 1).getClass());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom_02).getVisibility());
        for (int i = 2; i < 5; i++) {
            assertEquals(EmptyFragment.class, page(main, i).getClass());
        }
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom_03).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom_01).getVisibility());
    }

    @Test
    public void backOnTheFirstTabAsksAndLogsOutElsewhereItReturnsHome() {
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1), tab("分类", "/goodsCategory", 1)));
        answer("app/user/logout", "{'err_code':0,'err_msg':'退出成功'}");
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.viewpager_main);

        // Back on any tab but the first returns to page 0 without asking.
        main.findViewById(R.id.ll_bottom_02).performClick();
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());

        // Back on the first tab shows the exit dialog. Cancel keeps the user logged in; OK sends
        // logout, clears Constant.isLogin and finishes the activity.
        main.onBackPressed();
        Dialog ask = myDialog();
        assertTrue(ask.isShowing());
        assertEquals("您确定要退出商城？", ((TextView) ask.findViewById(R.id.my_dialog_content)).getText().toString());
        ask.findViewById(R.id.my_dialog_cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(Constant.isLogin);

        main.onBackPressed();
        Dialog again = myDialog();
        again.findViewById(R.id.my_dialog_ok).performClick();
        awaitRequest("app/user/logout");
        await(main::isFinishing);
        assertFalse(Constant.isLogin);
    }

    @Test
    public void theNewcomerGuideShowsUntilItIsClosed() {
        // Static flags that make the newcomer guide eligible; they persist into later tests unless
        // reset.
        HomePageFragment.showNewGuideDialog = true;
        Constant.is_member = 0;
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1)));
        answer("app/index/index", "{'err_code':0,'err_msg':{'custom_field_list':[{'field_type':'notice','content':'包邮'}],"
                + "'is_gift':0,'show_index_img':'0'}}");
        answer("app/goods/sharing_guidance", "{'err_code':0,'err_msg':{'name':'示例小店','dialogue1':'新人专享',"
                + "'product_name':'红富士苹果','price':'19.90','original_price':'49.90','show_entry':1}}");
        start();
        // The guide data is requested with pop_type 1, and the test waits until the guide layout's
        // views exist in the latest dialog.
        assertEquals("1", awaitRequest("app/goods/sharing_guidance").params.get("pop_type"));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_guide_product_name) != null);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals("红富士苹果", ((TextView) guide.findViewById(R.id.tv_new_guide_product_name)).getText().toString());

        guide.findViewById(R.id.btn_new_guide_close).performClick();
        assertFalse(guide.isShowing());
        // a pull to refresh draws the page again, without the guide
        EventBusUtil.sendEvent(MainActivity.event_refresh);
        awaitMainMessage(EventBus.getDefault().getStickyEvent(JsonObject.class));
        idle(300);
        // (MainActivity screens that other test classes left open answer the refresh too)
        assertTrue(server.requests("app/index/index").size() >= 2);
        // The redrawn page must not request the guide again after it was closed.
        assertEquals(1, server.requests("app/goods/sharing_guidance").size());
    }

    @Test
    public void aNewerVersionOffersItsDownload() {
        answer("app/wxapp/get_theme_color_new", tabs(tab("首页", "home.php", 1)));
        // Server offers version 1.10; the request is expected to send type android.
        answer("app/app/check_version", "{'err_code':0,'err_msg':{'version':'1.10','content':'修复已知问题','url':'http://shop/app.apk'}}");
        MainActivity main = start();
        assertEquals("android", server.requests("app/app/check_version").get(0).params.get("type"));

        await(() -> myDialog() != null);
        Dialog offer = myDialog();
        assertEquals("发现新版本 1.10", ((TextView) offer.findViewById(R.id.my_dialog_title)).getText().toString());
        // Confirming the offer opens the download URL with an ACTION_VIEW intent.
        offer.findViewById(R.id.my_dialog_ok).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://shop/app.apk", download.getDataString());
    }
}
