/*
 * Robolectric tests that drive the store's page screens against a local ShopServer stub. Each test
 * registers canned JSON with answer() before starting a screen, because the screen asks the server
 * while it is being set up. It then uses awaitRequest() to check the parameters that were sent,
 * inspects the views that were built, and clicks through to check the intent each tap starts.
 * setUp gives every test the same static Constant state, so screens that read the store id and
 * login flag send the same values. Answers written as a list pair a 'when' set of parameters with
 * an answer, and the entry without 'when' catches every other request.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.await;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.OrderDetailsXxmdActivity;
import com.landavel.sungufengji.activity.PageCatDetailsActivity;
import com.landavel.sungufengji.activity.PageDetailsActivity;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.SearchShopActivity;
import com.landavel.sungufengji.activity.ShopDetailArticleMoreActivity;
import com.landavel.sungufengji.activity.ShopDetailScwdActivity;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity;
import com.landavel.sungufengji.activity.ShoppingCartActivity;
import com.landavel.sungufengji.activity.SlideMenuActivity;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.alert.MyDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The micro page and the store content it leads to; the legacy page screens (like, buy, cart). */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Product fixtures shared by many answers; tests check their product_id values ("101", "102",
     * "105") in the intents that product taps start.
     */
    private static final String P101 = "{'product_id':'101','name':'红富士苹果','price':'39.90','image':''}";
    private static final String P102 = "{'product_id':'102','name':'金煌芒果','price':'39.90','image':''}";
    private static final String P105 = "{'product_id':'105','name':'五常大米','price':'79.00','image':''}";
    /**
     * Two goods groups holding one product each; tests expect exactly this two-element list in the
     * goods_group_list extra that "more" taps send.
     */
    private static final String GROUPS = "[{'group_id':'1','title':'时令水果','product_list':[" + P101 + "]},"
            + "{'group_id':'2','title':'农家特产','product_list':[" + P105 + "]}]";
    /**
     * The 'physical_id' of '1' here is what the first micro page test expects to find in
     * Constant.physical_id after loading.
     */
    private static final String STORE = "'store':{'name':'示例小店','logo':'','show_head':'1','physical_id':'1'}";
    /**
     * A fresh stub per test; requests() on it counts the calls an endpoint received, which the
     * paging test uses to prove no extra request was sent.
     */
    private ShopServer server;

    /**
     * Constant fields are static and shared by every screen in the process, so each test resets
     * them; the store_id "1" that many request assertions expect comes from StoreId here.
     */
    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.openid = "";
        Constant.is_gift = 0;
    }

    /**
     * setClass changes the intent it is given and keeps its extras, so an intent captured by
     * next() can be passed straight in; setup() runs the activity through create, start, resume
     * and visible before returning it.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Depth-first walk that checks only each view's own visibility, not its parents', and collects
     * Button labels too because Button is a TextView.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Matches whole texts, because contains is called on the list and not on a string; "示例" would
     * not match "示例小店". On failure the message lists everything that was collected.
     */
    private static void shows(View root, String... wanted) {
        List<String> shown = texts(root, new ArrayList<>());
        for (String s : wanted) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    /**
     * Each call removes one intent from the shadow's queue of started activities, so calls must
     * follow the order in which the taps started them.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap; the page's ButterKnife listeners take the next tap only after the main looper ran. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle a second tap in the same test can be dropped by the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger drags the view upwards and lets go (SmartRefreshLayout's load more). */
    private static void pullUp(View v) {
        // All four events share down time t and are spaced 20 ms apart. For a 1000 px tall view
        // they start at y 500, then go to 440 and -400 and lift at -400, an upward drag of 900 px.
        // A view that has not been laid out has zero size, so it drags from 0 to -900.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - 60, y - 900, y - 900};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        // Gives the refresh layout 600 ms to finish its release animation and call its load-more
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    // ---------------------------------------------------------------- the micro page and store content

    private static final String PAGE = "{'err_code':0,'err_msg':{'title':'当季鲜果','bgcolor':'#f2f2f2'," + STORE + ","
            + "'drp_data':{'allow_drp':'true','avatar':'','msg':'<span class=\\\"nickname\\\">测试用户</span>邀请你赚佣金','drp_button':'我要分销'},"
            + "'custom_field_list':["
            + "{'field_type':'tpl_shop','content':{'bgcolor':'#333333','title':'示例小店','product_count':'5','collect':'128'}},"
            + "{'field_type':'title','content':{'title':'冬季暖心水果','sub_title':'每周上新','sub_size':32}},"
            + "{'field_type':'goods','content':{'size':'0','buy_btn':'1','show_title':'1','price':'1','product_list':[" + P101 + "]}},"
            + "{'field_type':'goods_group1','goods_group_list':" + GROUPS + "},"
            + "{'field_type':'article','content':{'name':'店铺动态','activity_arr':[{'pigcms_id':'1','store_id':'1','shop_name':'示例小店',"
            + "'desc':'红富士已采摘','time':'2026-12-15','collect':'12','mycollected':'0','images_arr':[]}]}},"
            + "{'field_type':'link','content':[{'name':'线下门店','url':'http://shop/wap/shopList?store_id=1'}]}]}}";

    /**
     * PAGE has six custom fields: tpl_shop, title, goods, goods_group1, article and link. The
     * container is expected to hold one child for each. The drp message carries an HTML span, and
     * the asserted text shows that only its inner text is displayed.
     */
    @Test
    public void microPageShowsItsComponentsStoreAndBannerAndItsTapsLeadOn() {
        // Registered before start because the activity sends this request while it is being set
        // up.
        answer("app/store/page", PAGE);
        // as Display.goWebPage starts it for a "wap/page.php?" link
        ShopDetailsActivity page = start(ShopDetailsActivity.class, new Intent().putExtra("page_id", "601"));
        // page_id comes from the intent extra and store_id from Constant.StoreId set in setUp.
        ShopServer.Request asked = awaitRequest("app/store/page");
        assertEquals("601", asked.params.get("page_id"));
        assertEquals("1", asked.params.get("store_id"));

        assertEquals("当季鲜果", text(page, R.id.webview_title_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_shop_main_top).getVisibility());
        assertEquals("示例小店", text(page, R.id.tv_shop_main_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_dropData).getVisibility());
        assertEquals("测试用户邀请你赚佣金", text(page, R.id.tv_msg));
        assertEquals("我要分销", text(page, R.id.tv_button));
        // A side effect of loading: the store's physical_id is copied into shared static state.
        assertEquals("1", Constant.physical_id);
        ViewGroup blocks = page.findViewById(R.id.ll_shop_container);
        assertEquals(6, blocks.getChildCount());
        shows(blocks, "冬季暖心水果", "红富士苹果", "时令水果", "农家特产", "店铺动态", "红富士已采摘", "线下门店");

        // The order of these taps matters, because each next() consumes the intent the tap before
        // it started.
        tap(page, R.id.rl_articleMore);
        next(page, ShopDetailArticleMoreActivity.class);
        tap(page, R.id.btn_goods_group1_more);
        Intent group = next(page, SlideMenuActivity.class);
        assertEquals("goods_group1", group.getStringExtra("group_type"));
        assertEquals(2, ((List<?>) group.getSerializableExtra("goods_group_list")).size());
        tap(page, R.id.shop_details_logo_head_lin_about_me);
        next(page, ShopDetailScwdActivity.class);
        tap(page, R.id.shop_details_link_text);
        assertEquals("1", next(page, OrderDetailsXxmdActivity.class).getStringExtra("STORE_ID"));
        // Only checks that the distribution button started something; its target is not pinned
        // down.
        tap(page, R.id.tv_button);
        assertNotNull(shadowOf(page).getNextStartedActivity());
        tap(page, R.id.btn_drp_close);
        assertEquals(View.GONE, page.findViewById(R.id.rl_dropData).getVisibility());
    }

    /**
     * The reluctant match runs from "'activity_arr':[" to the first "]}]", which is the images_arr
     * ']' followed by the article's '}' and the activity_arr ']'. That turns the list into
     * "'activity_arr':[]" and leaves the closing "}}" of content and field in place.
     */
    @Test
    public void aMicroPageWhoseArticleBlockHasNoArticlesStillOpens() {
        // an empty article block is built like the others, and the blocks after it and the page title follow
        answer("app/store/page", PAGE.replaceAll("'activity_arr':\\[.*?\\]\\}\\]", "'activity_arr':[]"));
        ShopDetailsActivity page = start(ShopDetailsActivity.class, new Intent().putExtra("page_id", "601"));
        awaitRequest("app/store/page");
        assertEquals("当季鲜果", text(page, R.id.webview_title_text));
        ViewGroup blocks = page.findViewById(R.id.ll_shop_container);
        assertEquals(6, blocks.getChildCount());
        shows(blocks, "店铺动态", "线下门店");
    }

    /**
     * page_id 602 matches the 'when' entry: a page with a title but no custom_field_list or
     * drp_data, so the screen shows a toast, builds no blocks and hides the banner. page_id 699
     * falls through to the err_code 1001 answer, whose message string is shown as a toast.
     */
    @Test
    public void anUndecoratedPageSaysSoAndAFailedOneShowsTheServersReason() {
        answer("app/store/page", "[{'when':{'page_id':'602'},'answer':{'err_code':0,'err_msg':{'title':'空页面'}}},"
                + "{'answer':{'err_code':1001,'err_msg':'页面不存在'}}]");
        ShopDetailsActivity empty = start(ShopDetailsActivity.class, new Intent().putExtra("page_id", "602"));
        awaitRequest("app/store/page");
        assertEquals("店铺还没装修哦", ShadowToast.getTextOfLatestToast());
        assertEquals("空页面", text(empty, R.id.webview_title_text));
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.ll_shop_container)).getChildCount());
        assertEquals(View.GONE, empty.findViewById(R.id.rl_dropData).getVisibility());

        // The second screen is not kept; only its toast is checked. awaitRequest with a count of 2
        // waits for the second page request.
        start(ShopDetailsActivity.class, new Intent().putExtra("page_id", "699"));
        awaitRequest("app/store/page", 2);
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The search results lead to a second page screen. Only store_id 2 gets the page answer, so
     * the asserted title proves that the tapped row's store id was passed through.
     */
    @Test
    public void aStoreFoundBySearchOpensThatStoresOwnPage() {
        answer("app/store/page", "[{'when':{'store_id':'2'},'answer':{'err_code':0,'err_msg':{'title':'城东鲜果铺'}}},"
                + "{'answer':{'err_code':1001,'err_msg':'页面不存在'}}]");
        answer("app/store/search", "{'err_code':0,'err_msg':{'next_page':'false','store_list':["
                + "{'store_id':'1','name':'示例小店','logo':''},{'store_id':'2','name':'橙乡果园','logo':''}]}}");
        SearchShopActivity search = start(SearchShopActivity.class, new Intent().putExtra("KEY_WORD", "橙乡"));
        // The search keyword travels from the KEY_WORD extra to the 'name' parameter.
        assertEquals("橙乡", awaitRequest("app/store/search").params.get("name"));
        ListView rows = search.findViewById(R.id.activity_search_shop_lv);
        // The list's adapter is a HeaderViewListAdapter whose count includes header and footer
        // views besides the two stores, so the wait is for a count above 3 rather than 2.
        await(() -> rows.getAdapter().getCount() > 3);
        // Position 1 of the wrapped adapter is the second store (store_id '2'). Its row is built
        // off-screen and clicked directly, so no layout pass is needed.
        View second = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getView(1, null, rows);
        second.findViewById(R.id.adapter_search_shop_ly_all).performClick();

        // The captured intent, with whatever extras the search added, is used to start the page
        // screen.
        ShopDetailsActivity page = start(ShopDetailsActivity.class, next(search, ShopDetailsActivity.class));
        assertEquals("2", awaitRequest("app/store/page").params.get("store_id"));
        assertEquals("城东鲜果铺", text(page, R.id.webview_title_text));
    }

    /**
     * next_page goes in unquoted, as a JSON boolean, unlike the quoted 'true'/'false' in other
     * fixtures. For example products(false, P105) gives
     * {'err_code':0,'err_msg':{'next_page':false,'product_list':[P105]}}.
     */
    private static String products(boolean more, String... list) {
        return "{'err_code':0,'err_msg':{'next_page':" + more + ",'product_list':[" + String.join(",", list) + "]}}";
    }

    /**
     * Builds the menu's intent directly. The list is stored as a Serializable extra, which the
     * ArrayList allows, and the first group's id "1" is the group_id the first request is expected
     * to carry.
     */
    private static Intent slideMenu() {
        List<ContentGoodsGroup01Vo> groups = new ArrayList<>();
        for (String[] g : new String[][]{{"1", "时令水果"}, {"2", "农家特产"}}) {
            ContentGoodsGroup01Vo vo = new ContentGoodsGroup01Vo();
            vo.setGroup_id(g[0]);
            vo.setTitle(g[1]);
            groups.add(vo);
        }
        // as Display.goSlideMenu builds it
        return new Intent().putExtra("group_type", "goods_group4").putExtra("title_style", 2)
                .putExtra("goods_group_list", (Serializable) groups);
    }

    /**
     * Page 1 says more pages exist, so a pull asks for page 2 and appends: 2 + 1 = 3 items. Page 2
     * says there are none, so a second pull must leave the request count at 2 and the items at 3.
     */
    @Test
    public void goodsGroupPagesOnUntilTheLastPage() {
        answer("app/goods/get_goods_by_group", "[{'when':{'page':'1'},'answer':" + products(true, P101, P102) + "},"
                + "{'when':{'page':'2'},'answer':" + products(false, P105) + "}]");
        SlideMenuActivity menu = start(SlideMenuActivity.class, slideMenu());
        ShopServer.Request first = awaitRequest("app/goods/get_goods_by_group");
        assertEquals("1", first.params.get("group_id"));
        assertEquals("goods_group4", first.params.get("group_type"));
        RecyclerView grid = menu.findViewById(R.id.rv_menu_recommend_list);
        assertEquals(2, grid.getAdapter().getItemCount());
        shows(menu.findViewById(R.id.lv_menu_title), "时令水果", "农家特产");

        View refresh = menu.findViewById(R.id.smart_menu_refresh);
        pullUp(refresh);
        assertEquals("2", awaitRequest("app/goods/get_goods_by_group", 2).params.get("page"));
        assertEquals(3, grid.getAdapter().getItemCount());
        // the server said there is no next page: pulling again asks for nothing
        pullUp(refresh);
        // Gives any stray request 300 ms to arrive before the request count is checked.
        idle(300);
        assertEquals(2, server.requests("app/goods/get_goods_by_group").size());
        assertEquals(3, grid.getAdapter().getItemCount());

        // RecyclerView creates its child views only after measure and layout. A 720×2000 area is
        // expected to hold all three items, so child 2 is the third product, P105.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 2000);
        grid.getChildAt(2).performClick();
        assertEquals("105", next(menu, ProductDetailsActivity.class).getStringExtra("PRODUCT_ID"));
    }

    /**
     * Only group_id '2' answers with one product; every other request gets two. The drop from 2
     * items to 1 therefore proves the grid was replaced, not appended to.
     */
    @Test
    public void anotherGroupOrASearchReplacesTheProducts() {
        answer("app/goods/get_goods_by_group", "[{'when':{'group_id':'2'},'answer':" + products(false, P105) + "},"
                + "{'answer':" + products(false, P101, P102) + "}]");
        answer("app/goods/search_in_store", products(false, P102));
        SlideMenuActivity menu = start(SlideMenuActivity.class, slideMenu());
        awaitRequest("app/goods/get_goods_by_group");
        RecyclerView grid = menu.findViewById(R.id.rv_menu_recommend_list);

        AdapterView<?> titles = menu.findViewById(R.id.lv_menu_title);
        // getChildAt(1) needs the title list to have laid out its rows; position 1 is the second
        // group, id "2".
        titles.performItemClick(titles.getChildAt(1), 1, 1);
        ShopServer.Request second = awaitRequest("app/goods/get_goods_by_group", 2);
        assertEquals("2", second.params.get("group_id"));
        // Switching groups starts again from page 1.
        assertEquals("1", second.params.get("page"));
        assertEquals(1, grid.getAdapter().getItemCount());

        ((TextView) menu.findViewById(R.id.et_search)).setText("芒果");
        menu.findViewById(R.id.btn_go_search).performClick();
        ShopServer.Request search = awaitRequest("app/goods/search_in_store");
        assertEquals("芒果", search.params.get("keyword"));
        // The search is scoped to the group selected at that moment.
        assertEquals("2", search.params.get("group_id"));
        assertEquals(1, grid.getAdapter().getItemCount());

        ((TextView) menu.findViewById(R.id.et_search)).setText(" ");
        menu.findViewById(R.id.btn_go_search).performClick();
        assertEquals("输入搜索关键词", ShadowToast.getTextOfLatestToast());
    }

    /**
     * mine fills 'mycollected', the flag for whether the current user already collected the
     * article; collect always starts at '12'.
     */
    private static String article(String id, String desc, String mine) {
        return "{'pigcms_id':'" + id + "','store_id':'1','shop_name':'示例小店','shop_logo':'','desc':'" + desc
                + "','time':'2026-12-15','collect':'12','mycollected':'" + mine + "','images_arr':[]}";
    }

    /**
     * The page 1 answer holds two articles and says more exist; every later page gets one article
     * and 'false'. Collecting the first article sends its id and raises its count from 12 to 13.
     * Loading more appends to 3 rows and shows the "no more data" toast.
     */
    @Test
    public void storeArticlesPageOnAndSayWhenThereAreNoMore() {
        answer("app/article/index", "[{'when':{'page':'1'},'answer':{'err_code':0,'err_msg':{'next_page':'true','article_list':["
                + article("1", "红富士已采摘", "0") + "," + article("2", "芒果到货", "1") + "]}}},"
                + "{'answer':{'err_code':0,'err_msg':{'next_page':'false','article_list':[" + article("3", "新米上市", "0") + "]}}}]");
        answer("app/article/collect", "{'err_code':0,'err_msg':'收藏成功'}");
        ShopDetailArticleMoreActivity more = start(ShopDetailArticleMoreActivity.class, new Intent());
        assertEquals("1", awaitRequest("app/article/index").params.get("page"));
        ListView list = more.findViewById(R.id.lv_shopDetailArticleMore);
        // Subtracting header and footer views leaves the number of article rows.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(0, ShadowToast.shownToastCount());
        // The first article row sits right after the headers, so the header count is used as its
        // child index.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.ll_collect).performClick();
        assertEquals("1", awaitRequest("app/article/collect").params.get("aid"));
        assertEquals("13", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_collect)).getText().toString());

        // Called directly rather than through a drag; the 1000 ms idle lets the load finish and
        // post its results.
        more.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2", awaitRequest("app/article/index", 2).params.get("page"));
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("没有更多数据啦！", ShadowToast.getTextOfLatestToast());
        shows(list, "红富士已采摘", "芒果到货", "新米上市");
    }

    /**
     * The second collector has no avatar field, and the list still shows both without any toast.
     */
    @Test
    public void collectorsOfTheStoreAreListed() {
        answer("app/collect/store", "{'err_code':0,'err_msg':{'next_page':'false','user_list':["
                + "{'nickname':'测试用户','avatar':'','add_time':'2026-12-15 10:21'},{'nickname':'小李','add_time':'2026-12-14 18:05'}]}}");
        ShopDetailScwdActivity collected = start(ShopDetailScwdActivity.class, new Intent());
        ShopServer.Request asked = awaitRequest("app/collect/store");
        assertEquals("1", asked.params.get("store_id"));
        assertEquals("1", asked.params.get("page"));
        shows(collected.findViewById(R.id.lv_shopDetailScwd), "测试用户", "2026-12-15 10:21", "小李");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * A bare Activity hosts Display so goPhysicalStore's intent can be captured and then started.
     * A row tap opens a web page whose URL ends with the store's pigcms_id (7), and tapping the
     * phone number shows a MyDialog.
     */
    @Test
    public void offlineStoresOfTheStoreOpenTheirMapAndOfferACall() {
        answer("app/store/physical", "{'err_code':0,'err_msg':{'store_physical_list':[{'pigcms_id':'7','name':'章贡店',"
                + "'address':'文明大道1号','business_hours':'08:00-21:00','desc':'','phone1':'0797-8123456','phone2':'','images_arr':['']}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Display(host).goPhysicalStore();
        Intent intent = next(host, OrderDetailsXxmdActivity.class);
        OrderDetailsXxmdActivity stores = start(OrderDetailsXxmdActivity.class, intent);
        assertEquals("1", awaitRequest("app/store/physical").params.get("store_id"));
        ListView list = stores.findViewById(R.id.order_details_listView);
        shows(list, "店铺：章贡店", "文明大道1号", "营业时间: 08:00-21:00");

        list.getChildAt(0).findViewById(R.id.order_details_xxmd_adapter_ly_all).performClick();
        Intent map = next(stores, WebViewActivity.class);
        assertTrue(map.getStringExtra("URL"), map.getStringExtra("URL").endsWith("/wap/physical_detail.php?id=7"));
        list.getChildAt(0).findViewById(R.id.order_details_xxmd_adapter_phone).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- the legacy page screens

    private static final String BUY_INFO = "{'err_code':0,'err_msg':{'product':{'name':'红富士苹果','image':'','price':'39.90',"
            + "'min_price':'39.90','max_price':'39.90','quantity':'120'},'property_list':[],'sku_list':[],'custom_field_list':[]}}";

    /**
     * ID means the page id, the category id or the goods group id depending on the screen: the
     * tests expect it as page_id "601", cat_id "11" and group_id "1".
     */
    private static Intent legacy(String id) {
        return new Intent().putExtra("ID", id).putExtra("SHOP_ID", "1").putExtra("SHOP_NAME", "示例小店").putExtra("SHOP_LOGO", "");
    }

    /** The like, buy and cart paths every legacy page holds: the store is collected, a product added, the cart opened. */
    private void likeBuyAndCart(Activity page, int buyButton) {
        // Registers its own answers, so callers need only answer the page and the cart number.
        // Each fixture's collect count of 128 is expected to read 129 after the like.
        answer("app/collect/add", "{'err_code':0,'err_msg':'收藏成功'}");
        answer("app/goods/info", BUY_INFO);
        answer("app/order/add", "{'err_code':0,'err_msg':'加入购物车成功'}");
        page.findViewById(R.id.shop_details_attention_collection_collection).performClick();
        ShopServer.Request like = awaitRequest("app/collect/add");
        assertEquals("1", like.params.get("dataid"));
        // The like targets the store: dataid is SHOP_ID "1" from the legacy extras, and type is
        // "2".
        assertEquals("2", like.params.get("type"));
        assertEquals("收藏店铺(129)", text(page, R.id.shop_details_attention_collection_collection));

        page.findViewById(buyButton).performClick();
        // The buy button belongs to the first product on every legacy fixture, which is P101.
        assertEquals("101", awaitRequest("app/goods/info").params.get("product_id"));
        // The dialog shows only after the goods info answer is handled, so the test waits instead
        // of checking at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogShopping && ShadowDialog.getLatestDialog().isShowing());
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.alert_dialog_shopping_addCard).performClick();
        ShopServer.Request add = awaitRequest("app/order/add");
        assertEquals("101", add.params.get("product_id"));
        assertEquals("1", add.params.get("is_add_cart"));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // A successful add closes the dialog.
        assertFalse(buy.isShowing());

        View cart = page.findViewById(R.id.activity_shop_main_shopCard);
        // The cart icon is expected to be visible after the add, even on pages where a cart count
        // of 0 hid it at start.
        assertEquals(View.VISIBLE, cart.getVisibility());
        cart.performClick();
        next(page, ShoppingCartActivity.class);
    }

    /** A picture ad of the banner kind (image_type "0"). */
    private static final String BANNER_AD = "{'field_type':'image_ad','content':{'image_type':'0','nav_list':["
            + "{'title':'冬季上新','image':'','url':'http://shop/wap/good.php?id=102'}]}}";

    /**
     * Seven custom fields become eight blocks, because each of the link field's two links is a
     * block of its own. The children run attention_collect 0, notice 1, title 2, goods 3,
     * goods_group1 4, links 5 and 6, image_ad 7.
     */
    private static final String LEGACY_PAGE = "{'err_code':0,'err_msg':{'store':{'name':'示例小店','logo':''},'store_nav_app':[],"
            + "'custom_field_list':[{'field_type':'attention_collect','collect':'128'},"
            + "{'field_type':'notice','content':'满99元包邮'},"
            + "{'field_type':'title','content':{'title':'冬季暖心水果','sub_title':'每周上新'}},"
            + "{'field_type':'goods','content':{'size':'0','buy_btn':'1','show_title':'1','price':'1','product_list':[" + P101 + "]}},"
            + "{'field_type':'goods_group1','goods_group_list':" + GROUPS + "},"
            + "{'field_type':'link','link_list':[{'name':'新鲜水果','url':'http://shop/wap/pagecat.php?id=11&store_id=1'},"
            + "{'name':'时令水果','url':'http://shop/wap/goodcat.php?id=1&store_id=1'}]}," + BANNER_AD + "]}}";

    /**
     * A cart count of 0 keeps the cart icon hidden, and the title comes from the store name
     * because the page has none. The pagecat link opens the category screen with ID "11" taken
     * from the url's id and SHOP_ID "1"; the goodcat link opens the goods group screen with ID
     * "1".
     */
    @Test
    public void legacyMicroPageBuildsItsBlocksAndOpensTheOtherPages() {
        answer("app/store/page", LEGACY_PAGE);
        answer("app/cart/number", "{'err_code':0,'err_msg':0}");
        PageDetailsActivity page = start(PageDetailsActivity.class, legacy("601"));
        ShopServer.Request asked = awaitRequest("app/store/page");
        assertEquals("601", asked.params.get("page_id"));
        assertEquals("1", asked.params.get("store_id"));
        awaitRequest("app/cart/number");
        assertEquals(View.GONE, page.findViewById(R.id.activity_shop_main_shopCard).getVisibility());
        ViewGroup blocks = page.findViewById(R.id.activity_shop_details_lin);
        assertEquals(8, blocks.getChildCount());
        shows(blocks, "收藏店铺(128)", "公告：满99元包邮", "冬季暖心水果", "红富士苹果", "新鲜水果", "时令水果", "冬季上新");
        assertEquals("示例小店", text(page, R.id.webview_title_text));

        page.findViewById(R.id.shop_details_food_01_rel).performClick();
        assertEquals(2, ((List<?>) next(page, SlideMenuActivity.class).getSerializableExtra("goods_group_list")).size());
        ViewGroup links = (ViewGroup) blocks.getChildAt(5);
        links.findViewById(R.id.shop_details_link_text).performClick();
        Intent cat = next(page, PageCatDetailsActivity.class);
        assertEquals("11", cat.getStringExtra("ID"));
        assertEquals("1", cat.getStringExtra("SHOP_ID"));
        ((ViewGroup) blocks.getChildAt(6)).findViewById(R.id.shop_details_link_text).performClick();
        assertEquals("1", next(page, ShopPageGoodCatDetailsActivity.class).getStringExtra("ID"));
    }

    @Test
    public void legacyMicroPageLikesBuysAndOpensTheCart() {
        answer("app/store/page", LEGACY_PAGE);
        answer("app/cart/number", "{'err_code':0,'err_msg':0}");
        PageDetailsActivity page = start(PageDetailsActivity.class, legacy("601"));
        awaitRequest("app/store/page");
        // With goods size '0' the buy button is the one on the big list item.
        likeBuyAndCart(page, R.id.shop_goods_big_list_item_add);
    }

    /**
     * A category page: its title comes from cat_name, and its store_nav_app style '2' with two nav
     * entries gives the bottom bar the test checks. Four custom fields become four blocks.
     */
    private static final String CATEGORY = "{'err_code':0,'err_msg':{'wei_page_category':{'cat_name':'新鲜水果','cat_desc':'<p>当日发货</p>'},"
            + "'store_nav_app':{'nav':{'style':'2','background_color':'#ffffff'},'navData':[{'text':'首页','url':'http://shop/wap/home.php?id=1',"
            + "'image1':'','image2':''},{'text':'会员','url':'http://shop/wap/ucenter.php?id=1','image1':'','image2':''}]},"
            + "'custom_field_list':[{'field_type':'title','content':{'title':'本周推荐','sub_title':''}},"
            + "{'field_type':'goods','content':{'size':'2','buy_btn':'1','show_title':'1','price':'1','product_list':[" + P101 + "," + P102 + "]}},"
            + "{'field_type':'attention_collect','collect':'128'}," + BANNER_AD + "]}}";

    /**
     * A cart count of 1 shows the cart icon without any toast. The 200 ms idle lets work posted
     * after the answers finish first.
     */
    @Test
    public void legacyCategoryPageBuildsItsBlocksCategoryAndBottomBar() {
        answer("app/store/pagecat", CATEGORY);
        answer("app/cart/number", "{'err_code':0,'err_msg':1}");
        PageCatDetailsActivity page = start(PageCatDetailsActivity.class, legacy("11"));
        ShopServer.Request asked = awaitRequest("app/store/pagecat");
        assertEquals("11", asked.params.get("cat_id"));
        assertEquals("1", asked.params.get("store_id"));
        awaitRequest("app/cart/number");
        idle(200);
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_shop_main_shopCard).getVisibility());
        // the cart count alone says nothing was added
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("新鲜水果", text(page, R.id.webview_title_text));
        ViewGroup blocks = page.findViewById(R.id.activity_shop_details_lin);
        assertEquals(4, blocks.getChildCount());
        shows(blocks, "本周推荐", "红富士苹果", "金煌芒果", "收藏店铺(128)", "冬季上新");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom02).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom_03).getVisibility());
        page.findViewById(R.id.ll_bottom_01).performClick();
        assertEquals("1", next(page, MainActivity.class).getStringExtra("SHOP_ID"));
    }

    /**
     * The replace turns the goods block into size '0' with show_title and price '0'. With the text
     * row hidden, the buy button is expected on the image instead.
     */
    @Test
    public void aCategoryGoodsListWithoutTitleAndPriceShowsTheBuyButtonOnTheImage() {
        // with the text row hidden the enabled buy button shows on the image
        answer("app/store/pagecat", CATEGORY.replace("{'size':'2','buy_btn':'1','show_title':'1','price':'1',",
                "{'size':'0','size_type':'0','buy_btn':'1','show_title':'0','price':'0',"));
        answer("app/cart/number", "{'err_code':0,'err_msg':0}");
        PageCatDetailsActivity page = start(PageCatDetailsActivity.class, legacy("11"));
        awaitRequest("app/store/pagecat");
        idle(200);
        assertTrue(page.findViewById(R.id.shop_goods_big_list_item_img_add).isShown());
    }

    @Test
    public void legacyCategoryPageLikesBuysAndOpensTheCart() {
        answer("app/store/pagecat", CATEGORY);
        answer("app/cart/number", "{'err_code':0,'err_msg':0}");
        PageCatDetailsActivity page = start(PageCatDetailsActivity.class, legacy("11"));
        awaitRequest("app/store/pagecat");
        // With goods size '2' the first product, P101, sits in the first small item, so its buy
        // button id differs from the one on the other pages.
        likeBuyAndCart(page, R.id.shop_goods_big_two_small_list_item_01_add);
    }

    /**
     * A goods group page: the group header and products fill a ListView of their own, while the
     * custom fields (collect and banner) go into the block container, which the test checks
     * separately.
     */
    private static final String GOOD_CAT = "{'err_code':0,'err_msg':{'product_group':{'group_name':'时令水果','is_show_name':'1',"
            + "'group_label':'<p>当季现摘</p>','list_style_size':'0','is_show_buy_button':'1','buy_button_style':'1','is_show_price':'1',"
            + "'is_show_product_name':'1'},'product_list':[" + P101 + "," + P102 + "],'store':{'name':'示例小店','logo':''},'store_nav_app':[],"
            + "'custom_field_list':[{'field_type':'attention_collect','collect':'128'}," + BANNER_AD + "]}}";

    /**
     * The group id comes from the ID extra. Clicking position 1 of the goods list opens the second
     * product, P102.
     */
    @Test
    public void legacyGoodsGroupPageBuildsItsGroupAndProducts() {
        answer("app/goods/goodcat", GOOD_CAT);
        answer("app/cart/number", "{'err_code':0,'err_msg':0}");
        ShopPageGoodCatDetailsActivity page = start(ShopPageGoodCatDetailsActivity.class, legacy("1"));
        ShopServer.Request asked = awaitRequest("app/goods/goodcat");
        assertEquals("1", asked.params.get("group_id"));
        assertEquals("1", asked.params.get("store_id"));
        awaitRequest("app/cart/number");
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("时令水果", text(page, R.id.tv_groupName));
        ListView goods = page.findViewById(R.id.shop_details_goods_listView);
        shows(goods, "红富士苹果", "金煌芒果");
        shows(page.findViewById(R.id.activity_shop_details_lin), "收藏店铺(128)", "冬季上新");
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        assertEquals("102", next(page, ProductDetailsActivity.class).getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void legacyGoodsGroupPageLikesBuysAndOpensTheCart() {
        answer("app/goods/goodcat", GOOD_CAT);
        answer("app/cart/number", "{'err_code':0,'err_msg':0}");
        ShopPageGoodCatDetailsActivity page = start(ShopPageGoodCatDetailsActivity.class, legacy("1"));
        awaitRequest("app/goods/goodcat");
        // The group's buy_button_style '1' is expected to give its big list items the same buy
        // button id as the micro page.
        likeBuyAndCart(page, R.id.shop_goods_big_list_item_add);
    }
}
