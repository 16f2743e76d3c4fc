/*
 * Drives the shop's browsing and buying screens under Robolectric against a ShopServer whose
 * replies each test sets with answer(), then checks what the screens show and which requests they
 * send. A test usually starts from an intent that Display builds on a plain host activity (via).
 * It then follows each click by taking the next started intent (next) and building the screen that
 * intent names, so one test can walk from category to list to product. Layout passes and touch
 * gestures (layout, pullUp, fill) are run by hand, because the lists create rows and load more
 * pages only through them.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.activity.ClassifyActivity;
import com.landavel.sungufengji.activity.ClassifyDetailsActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.OrderForGoodsActivity;
import com.landavel.sungufengji.activity.OrderForGoodsYuyueActivity;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.ShopSearchActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Categories, product lists and search; the product screen and its buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * A single product with no properties and a stock of 2, so the quantity can go no higher than
     * 2; soldOutProductOpensNoBuyDialog reuses it with quantity swapped to 0.
     */
    private static final String P101 = "{'err_code':0,'err_msg':{'product':{'name':'烟台红富士苹果','image':'','price':'39.90',"
            + "'min_price':'39.90','max_price':'39.90','quantity':'2','is_reservation':'0'},"
            + "'property_list':[],'sku_list':[],'custom_field_list':[]}}";
    /**
     * Two properties and three SKUs: 2.5kg装 comes with 大果 (1021, stock 20) or 中果 (1022, stock 3),
     * while 5kg装 only comes with 大果 (1023, 89.00, stock 2). With no 5kg装/中果 SKU, choosing 5kg装
     * greys out 中果 in the buy dialog.
     */
    private static final String P102 = "{'err_code':0,'err_msg':{'product':{'name':'海南金煌芒果','image':'','price':'39.90',"
            + "'min_price':'39.90','max_price':'89.00','quantity':'25','is_reservation':'0'},"
            + "'property_list':[{'pid':'1','name':'规格','values':[{'vid':'10','value':'2.5kg装'},{'vid':'11','value':'5kg装'}]},"
            + "{'pid':'2','name':'果型','values':[{'vid':'20','value':'大果'},{'vid':'21','value':'中果'}]}],"
            + "'sku_list':[{'sku_id':'1021','properties':'1:10;2:20','price':'49.90','quantity':'20'},"
            + "{'sku_id':'1022','properties':'1:10;2:21','price':'39.90','quantity':'3'},"
            + "{'sku_id':'1023','properties':'1:11;2:20','price':'89.00','quantity':'2'}],'custom_field_list':[]}}";
    /**
     * is_reservation '1' turns the product into an appointment, and its two custom fields must
     * both be filled before the dialog sends an order.
     */
    private static final String P103 = "{'err_code':0,'err_msg':{'product':{'name':'果园采摘体验','image':'','price':'68.00',"
            + "'min_price':'68.00','max_price':'68.00','quantity':'30','is_reservation':'1'},'property_list':[],'sku_list':[],"
            + "'custom_field_list':[{'field_name':'联系人','field_type':'text'},{'field_name':'联系电话','field_type':'number'}]}}";

    /**
     * Fresh for each test; the tests read it to count the requests made to a path, which shows
     * that a refused tap sent nothing.
     */
    private ShopServer server;

    /**
     * The Constant values are static, so they are set again before every test and one test's
     * changes don't carry into the next.
     */
    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.openid = "oid1001";
        // Every test gets an empty order list for app/goods/buy_list.
        answer("app/goods/buy_list", "{'err_code':0,'err_msg':{'order_list':[]}}");
    }

    /**
     * Walks category → subcategory list → second page → product, checking the cid and page
     * parameters of each list request.
     */
    @Test
    public void browseCategoryToProductWithPaging() {
        // The first top category has one subcategory and the second has two, so the grid's count
        // shows which side is selected.
        answer("app/category/store_category", "{'err_code':0,'err_msg':{'cat_list':["
                + "{'cat_name':'水果生鲜','cat_list':[{'cat_id':'11','cat_name':'新鲜水果'}]},"
                + "{'cat_name':'农家特产','cat_list':[{'cat_id':'12','cat_name':'特产体验'},{'cat_id':'13','cat_name':'米面粮油'}]}]}}");
        // The reply is a list of when/answer entries: page 1 gets next_page true with product 103,
        // and the entry with no condition answers any other page with next_page false and product
        // 105.
        answer("app/goods/search_in_store", "[{'when':{'page':'1'},'answer':{'err_code':0,'err_msg':{'next_page':true,"
                + "'product_list':[{'product_id':'103','name':'果园采摘体验','price':'68.00','sales':'9'}]}}},"
                + "{'answer':{'err_code':0,'err_msg':{'next_page':false,"
                + "'product_list':[{'product_id':'105','name':'五常大米','price':'79.00','sales':'5'}]}}}]");
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, via(d -> d.goClassify())).setup().get();
        awaitRequest("app/category/store_category");
        ListView left = classify.findViewById(R.id.fragment_classify_listview);
        AdapterView<?> right = classify.findViewById(R.id.fragment_classify_gridview);
        // Before any tap the grid holds the first category's single subcategory.
        assertEquals(1, right.getAdapter().getCount());
        // Tapping row 1 (农家特产) swaps the heading and fills the grid with its two subcategories.
        left.performItemClick(left.getChildAt(1), 1, 1);
        assertEquals("农家特产", ((TextView) classify.findViewById(R.id.tv_cat_name)).getText().toString());
        assertEquals(2, right.getAdapter().getCount());
        // Subcategory 0 of 农家特产 has cat_id 12, which the list request below must carry as cid.
        right.performItemClick(null, 0, 0);

        // The list screen is built from the intent the grid tap started, just as the system would
        // start it.
        ClassifyDetailsActivity list = Robolectric.buildActivity(ClassifyDetailsActivity.class, next(classify)).setup().get();
        ShopServer.Request first = awaitRequest("app/goods/search_in_store");
        assertEquals("12", first.params.get("cid"));
        assertEquals("1", first.params.get("page"));
        RecyclerView rv = list.findViewById(R.id.rv_recommend_list);
        // Lays the screen out so the RecyclerView creates its rows before the drag.
        layout(list);
        pullUp(list.findViewById(R.id.smart_refresh));
        // The second request to the path must ask for page 2, since page 1 reported next_page
        // true.
        assertEquals("2", awaitRequest("app/goods/search_in_store", 2).params.get("page"));
        layout(list);
        // Page 2 is appended to page 1 rather than replacing it: 1 + 1 = 2 items.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is product 105 from page 2, so the product id in the intent shows the rows are in
        // loading order.
        rv.getChildAt(1).performClick();
        Intent detail = next(list);
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("PRODUCT_ID"));
    }

    /**
     * The heading link must follow the category chosen before the screen was paused and resumed,
     * not the first one.
     */
    @Test
    public void categoryNameOpensTheChosenCategorysLinkAfterComingBack() {
        // Each top category carries its own ad_url, and the two urls differ only in the product
        // id, 101 or 103.
        answer("app/category/store_category", "{'err_code':0,'err_msg':{'cat_list':["
                + "{'cat_name':'水果生鲜','ad_url':'http://shop/wap/good.php?id=101&store_id=1','cat_list':[]},"
                + "{'cat_name':'农家特产','ad_url':'http://shop/wap/good.php?id=103&store_id=1','cat_list':[]}]}}");
        ActivityController<ClassifyActivity> controller =
                Robolectric.buildActivity(ClassifyActivity.class, via(d -> d.goClassify())).setup();
        ClassifyActivity classify = controller.get();
        awaitRequest("app/category/store_category");
        ListView left = classify.findViewById(R.id.fragment_classify_listview);
        left.performItemClick(null, 1, 1);
        // A pause and resume in between checks that the choice survives the screen coming back.
        controller.pause().resume();
        classify.findViewById(R.id.tv_cat_name).performClick();
        // 103 belongs to the second category's ad_url, the row that was tapped.
        assertEquals("103", next(classify).getStringExtra("PRODUCT_ID"));
    }

    /**
     * jumpParseUrl must find the product id in wap.php links whether or not they carry store_id,
     * for both the index and the detail form.
     */
    @Test
    public void productLinksWithoutStoreIdOrWithDetailOpenTheirProduct() {
        // wap.php product links: index without store_id, and detail with "&id=", with or without store_id
        assertEquals("103", via(d -> d.jumpParseUrl("http://shop/wap.php?c=product&a=index&id=103", "商品"))
                .getStringExtra("PRODUCT_ID"));
        // The detail form with store_id still yields id 102, not the store id 1 that follows it.
        assertEquals("102", via(d -> d.jumpParseUrl("http://shop/wap.php?c=product&a=detail&id=102&store_id=1", "商品"))
                .getStringExtra("PRODUCT_ID"));
        assertEquals("104", via(d -> d.jumpParseUrl("http://shop/wap.php?c=product&a=detail&id=104", "商品"))
                .getStringExtra("PRODUCT_ID"));
    }

    /**
     * The main screen's bottom tabs come from get_theme_color_new; the second and third tabs must
     * load and open products from their own endpoints.
     */
    @Test
    public void goodsAndRecommendTabsListProductsThatOpen() {
        Robolectric.setupContentProvider(PicassoProvider.class); // as Android does for the tab icons
        // The same icon fields serve every tab; status 1 is passed on as the server sends it.
        String icons = "'icon':'{{base}}/img/tab.png','iconActive':'{{base}}/img/tab.png','status':1";
        // Three tabs in order: home, 全部 (/pages/shopProduct/index) and 推荐
        // (/pages/product/recommend), which ll_bottom_02 and ll_bottom_03 then select.
        answer("app/wxapp/get_theme_color_new", "{'err_code':0,'err_msg':{'store_nav_list':["
                + "{'text':'首页','pagePath':'home.php'," + icons + "},{'text':'全部','pagePath':'/pages/shopProduct/index'," + icons + "},"
                + "{'text':'推荐','pagePath':'/pages/product/recommend'," + icons + "}]}}");
        answer("app/goods/search_in_store", "{'err_code':0,'err_msg':{'next_page':false,"
                + "'product_list':[{'product_id':'101','name':'烟台红富士苹果','price':'39.90','sales':'12'}]}}");
        answer("app/goods/recommend", "{'err_code':0,'err_msg':{'next_page':false,"
                + "'product_list':[{'product_id':'102','name':'海南金煌芒果','price':'39.90','sales':'8'}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRequest("app/wxapp/get_theme_color_new");
        main.findViewById(R.id.ll_bottom_02).performClick();
        assertEquals("1", awaitRequest("app/goods/search_in_store").params.get("page"));
        // Index 1 is the 全部 tab's page that ll_bottom_02 opened.
        View goods = page(main, 1);
        // Tapping the price header reloads the list, and the second request must ask for sort
        // price_asc.
        goods.findViewById(R.id.classify_details_rel_jg).performClick();
        assertEquals("price_asc", awaitRequest("app/goods/search_in_store", 2).params.get("sort"));

        main.findViewById(R.id.ll_bottom_03).performClick();
        awaitRequest("app/goods/recommend");
        // The recommend page's RecyclerView needs a layout pass before getChildAt(0) returns a
        // row.
        layout(main);
        RecyclerView recommend = page(main, 2).findViewById(R.id.rv_recommend_list);
        recommend.getChildAt(0).performClick();
        assertEquals("102", next(main).getStringExtra("PRODUCT_ID"));
    }

    /**
     * A keyword passed in through Display searches at once; typing a new keyword and tapping the
     * button searches again and replaces the results.
     */
    @Test
    public void searchFromKeywordAndAgain() {
        // Only keyword 苹果 returns a product; any other keyword falls through to the empty list.
        answer("app/goods/search", "[{'when':{'keyword':'苹果'},'answer':{'err_code':0,'err_msg':{'next_page':false,"
                + "'product_list':[{'product_id':'101','name':'烟台红富士苹果','price':'39.90','sales':'12','is_self_support':'1'}]}}},"
                + "{'answer':{'err_code':0,'err_msg':{'next_page':false,'product_list':[]}}}]");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, via(d -> d.goProlist("苹果"))).setup().get();
        assertEquals("1", awaitRequest("app/goods/search").params.get("page"));
        ListView results = search.findViewById(R.id.shop_search_list);
        assertEquals(1, results.getAdapter().getCount());
        // With one result the empty-state view stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.shop_search_empty).getVisibility());

        ((EditText) search.findViewById(R.id.shop_search_ed)).setText("榴莲");
        search.findViewById(R.id.shop_search_btn).performClick();
        // The second search carries the typed keyword 榴莲.
        assertEquals("榴莲", awaitRequest("app/goods/search", 2).params.get("keyword"));
        assertEquals(0, results.getAdapter().getCount());
        // The empty reply leaves the list with 0 rows and shows the empty-state view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.shop_search_empty).getVisibility());
    }

    /**
     * Add-to-cart through the buy dialog sends is_add_cart 1 with the default quantity of 1, shows
     * a toast and closes the dialog.
     */
    @Test
    public void productAddsToCart() {
        answer("app/goods/info", P101);
        answer("app/order/add", "{'err_code':0,'err_msg':'加入购物车成功'}");
        ProductDetailsActivity detail = openProduct("101");
        assertEquals("烟台红富士苹果", text(detail, R.id.product_details_name));
        // The price is shown with a ¥ prefix and the server's two decimals kept.
        assertEquals("¥39.90", text(detail, R.id.product_details_price));

        detail.findViewById(R.id.product_details_add_cart).performClick();
        // The add-to-cart button opens the buy dialog, whose confirm button is found by its own
        // id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_dialog_shopping_addCard).performClick();
        ShopServer.Request add = awaitRequest("app/order/add");
        assertEquals("1", add.params.get("is_add_cart"));
        assertEquals("101", add.params.get("product_id"));
        assertEquals("1", add.params.get("quantity"));
        // The toast text differs from the server's err_msg 加入购物车成功, so the screen shows its own
        // message on success.
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());
    }

    /**
     * Buy-now uses the same dialog button, but sends is_add_cart 0 and opens the order page.
     */
    @Test
    public void buyNowOpensTheOrderPage() {
        answer("app/goods/info", P101);
        answer("app/order/add", "{'err_code':0,'err_msg':'20261217101001'}");
        ProductDetailsActivity detail = openProduct("101");
        detail.findViewById(R.id.product_details_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_shopping_addCard).performClick();
        ShopServer.Request add = awaitRequest("app/order/add");
        assertEquals("0", add.params.get("is_add_cart"));
        // A plain product sends no type parameter; compare the appointment test, which sends type
        // 10.
        assertNull(add.params.get("type"));
        Intent order = next(detail);
        assertEquals(OrderForGoodsActivity.class.getName(), order.getComponent().getClassName());
        // On buy-now the server's err_msg string becomes the ORDER_NO extra of
        // OrderForGoodsActivity.
        assertEquals("20261217101001", order.getStringExtra("ORDER_NO"));
    }

    /**
     * The dialog refuses to buy until every property is chosen, greys out values no SKU offers,
     * and checks the typed count against the chosen SKU's stock.
     */
    @Test
    public void skuMustBeChosenAndItsStockBoundsTheQuantity() {
        answer("app/goods/info", P102);
        answer("app/order/add", "{'err_code':0,'err_msg':'20261217102001'}");
        ProductDetailsActivity detail = openProduct("102");
        detail.findViewById(R.id.product_details_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View buy = dialog.findViewById(R.id.alert_dialog_shopping_addCard);
        buy.performClick();
        // With nothing chosen, the toast names the first property still missing, 规格.
        assertEquals("请选择 规格", ShadowToast.getTextOfLatestToast());

        AdapterView<?> size = dialog.findViewById(R.id.alert_dialog_shopping_type_01_grid);
        AdapterView<?> shape = dialog.findViewById(R.id.alert_dialog_shopping_type_02_grid);
        size.performItemClick(null, 1, 1);   // 5kg装: only 大果 exists
        shape.performItemClick(null, 1, 1);  // 中果 is greyed, the tap is ignored
        buy.performClick();
        // 规格 is now chosen but the 中果 tap was ignored, so the toast names 果型.
        assertEquals("请选择 果型", ShadowToast.getTextOfLatestToast());
        shape.performItemClick(null, 0, 0);
        // 5kg装 with 大果 is SKU 1023, so the price changes to its 89.00.
        assertEquals("¥ 89.00", ((TextView) dialog.findViewById(R.id.alert_dialog_shopping_price)).getText().toString());

        ((EditText) dialog.findViewById(R.id.alert_dialog_shopping_number)).setText("3");
        buy.performClick();
        // 3 exceeds SKU 1023's stock of 2, so the dialog refuses locally with a toast.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Gives any request time to reach the server, so the zero count below proves that none was
        // sent rather than that it was slow.
        idle(300);
        assertEquals(0, server.requests("app/order/add").size());

        ((EditText) dialog.findViewById(R.id.alert_dialog_shopping_number)).setText("2");
        buy.performClick();
        ShopServer.Request add = awaitRequest("app/order/add");
        // 2 equals the stock, so it passes, and the request names SKU 1023 with quantity 2.
        assertEquals("1023", add.params.get("sku_id"));
        assertEquals("2", add.params.get("quantity"));
    }

    /**
     * A SKU's properties text such as "1:10;2:20" must be matched on whole value ids, so vid 1
     * does not match the 10 in "1:10" and vid 20 does not match 201.
     */
    @Test
    public void skuValuesMatchWholeIdsNotIdsThatBeginWithThem() {
        // no SKU has 果型 201, though the joined SKU text holds "2:201"; 1kg装 (vid 1) must not free 10kg装's 大果
        answer("app/goods/info", "{'err_code':0,'err_msg':{'product':{'name':'海南金煌芒果','image':'','price':'19.90',"
                + "'min_price':'19.90','max_price':'99.00','quantity':'10','is_reservation':'0'},"
                + "'property_list':[{'pid':'1','name':'规格','values':[{'vid':'1','value':'1kg装'},{'vid':'10','value':'10kg装'}]},"
                + "{'pid':'2','name':'果型','values':[{'vid':'2','value':'小果'},{'vid':'20','value':'大果'},{'vid':'201','value':'特大果'}]}],"
                + "'sku_list':[{'sku_id':'1031','properties':'1:10;2:20','price':'99.00','quantity':'5'},"
                + "{'sku_id':'1032','properties':'1:1;2:2','price':'19.90','quantity':'5'}],'custom_field_list':[]}}");
        // The err_msg string is what the dialog would use as the order number; here only the
        // request's sku_id is checked.
        answer("app/order/add", "{'err_code':0,'err_msg':'20261217102001'}");
        ProductDetailsActivity detail = openProduct("102");
        detail.findViewById(R.id.product_details_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View buy = dialog.findViewById(R.id.alert_dialog_shopping_addCard);
        AdapterView<?> size = dialog.findViewById(R.id.alert_dialog_shopping_type_01_grid);
        AdapterView<?> shape = dialog.findViewById(R.id.alert_dialog_shopping_type_02_grid);
        // No SKU has vid 201, so 特大果 stays greyed even though "2:20" begins the same way.
        shape.performItemClick(null, 2, 2);  // 特大果 is greyed, the tap is ignored
        size.performItemClick(null, 1, 1);
        buy.performClick();
        // Only 10kg装 took effect, so 果型 is still reported missing.
        assertEquals("请选择 果型", ShadowToast.getTextOfLatestToast());

        size.performItemClick(null, 0, 0);
        // Switching to 1kg装 (vid 1) leaves 大果 greyed, since only SKU 1031 has 大果 and it is 10kg装;
        // a prefix match of 1 against 10 would wrongly allow it.
        shape.performItemClick(null, 1, 1);  // 大果 only comes as 10kg装
        buy.performClick();
        assertEquals("请选择 果型", ShadowToast.getTextOfLatestToast());
        shape.performItemClick(null, 0, 0);
        // 1kg装 with 小果 is SKU 1032 at 19.90.
        assertEquals("¥ 19.90", ((TextView) dialog.findViewById(R.id.alert_dialog_shopping_price)).getText().toString());
        buy.performClick();
        assertEquals("1032", awaitRequest("app/order/add").params.get("sku_id"));
    }

    /**
     * The minus and plus buttons keep the count between 1 and the product's stock of 2.
     */
    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        answer("app/goods/info", P101);
        ProductDetailsActivity detail = openProduct("101");
        detail.findViewById(R.id.product_details_add_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.alert_dialog_shopping_number);
        dialog.findViewById(R.id.alert_dialog_shopping_minus).performClick();
        // Minus at 1 leaves 1; the count never drops to 0.
        assertEquals("1", number.getText().toString());
        dialog.findViewById(R.id.alert_dialog_shopping_add).performClick();
        assertEquals("2", number.getText().toString());
        dialog.findViewById(R.id.alert_dialog_shopping_add).performClick();
        // Plus at the stock of 2 leaves 2 and shows the stock toast instead.
        assertEquals("2", number.getText().toString());
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soldOutProductOpensNoBuyDialog() {
        // Only the stock changes to 0; the id opened below plays no part, since app/goods/info
        // returns the same reply for any id.
        answer("app/goods/info", P101.replace("'quantity':'2'", "'quantity':'0'"));
        ProductDetailsActivity detail = openProduct("104");
        detail.findViewById(R.id.product_details_buy).performClick();
        assertEquals("商品已售完!", ShadowToast.getTextOfLatestToast());
        // The latest dialog may be something else or null, so the check is that it is not a buy
        // dialog.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialogShopping));
    }

    /**
     * An appointment product hides add-to-cart, labels the dialog button 预约, requires every custom
     * field, and sends the fields with the order.
     */
    @Test
    public void appointmentNeedsEveryFieldThenOpensTheBookingOrder() {
        answer("app/goods/info", P103);
        answer("app/order/add", "{'err_code':0,'err_msg':'20261217103001'}");
        ProductDetailsActivity detail = openProduct("103");
        // Appointments cannot go into the cart, so the button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.product_details_add_cart).getVisibility());
        detail.findViewById(R.id.product_details_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View book = dialog.findViewById(R.id.alert_dialog_shopping_addCard);
        assertEquals("预约", ((TextView) book).getText().toString());
        ListView fields = dialog.findViewById(R.id.alert_dialog_shopping_listView);
        fill(fields, 0, "张三");
        book.performClick();
        // Only the first of two fields is filled, so the dialog refuses locally.
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        // Waits as in the SKU test so that the zero request count proves nothing was sent.
        idle(300);
        assertEquals(0, server.requests("app/order/add").size());

        fill(fields, 1, "13800000000");
        book.performClick();
        ShopServer.Request add = awaitRequest("app/order/add");
        // The custom fields are sent indexed from 0, so the second field (联系电话) is custom[1].
        assertEquals("10", add.params.get("type"));
        assertEquals("联系电话", add.params.get("custom[1][name]"));
        assertEquals("13800000000", add.params.get("custom[1][value]"));
        Intent order = next(detail);
        // An appointment opens OrderForGoodsYuyueActivity instead of OrderForGoodsActivity.
        assertEquals(OrderForGoodsYuyueActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("20261217103001", order.getStringExtra("ORDER_NO"));
    }

    /** The intent a caller's Display.goX builds. */
    private static Intent via(java.util.function.Consumer<Display> go) {
        // A plain Activity is enough as a host, since only the intent that Display starts matters
        // here.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        go.accept(new Display(host));
        // Takes the intent Display started on the host, so each call of via sees only its own
        // intent.
        return next(host);
    }

    /** Opens the product as Display.goProDetail does. */
    private static ProductDetailsActivity openProduct(String id) {
        // The screen is built from the intent goProDetail produces, so it gets the extras a real
        // caller would pass.
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                via(d -> d.goProDetail(id, "商品"))).setup().get();
        // Waits for the product data so the caller can read its views at once.
        awaitRequest("app/goods/info");
        return detail;
    }

    /** Touches a custom field (which hooks its watcher) and types into it. */
    private static void fill(ListView fields, int row, String value) {
        // The ListView makes its rows only in a layout pass, so getChildAt(row) would be null
        // without it.
        layout(fields.getRootView());
        EditText edit = fields.getChildAt(row).findViewById(R.id.adapter_tip_edit);
        long now = SystemClock.uptimeMillis();
        // A down event at (1,1) lands inside the field's own bounds.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        edit.dispatchTouchEvent(down);
        edit.setText(value);
    }

    /** The view of the main screen's i-th tab page. */
    private static View page(MainActivity main, int i) {
        // Index 1 is the 全部 tab and index 2 the 推荐 tab, in the order of store_nav_list.
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(i).getView();
    }

    private static Intent next(Activity activity) {
        // Robolectric takes the intent off the activity's queue, so a second call returns the next
        // one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Object o) {
        // Takes an Activity's decor view or a View as is; anything else fails the cast.
        View root = o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : (View) o;
        // A fixed 720×1280 screen gives the lists room to create the rows the tests tap, such as
        // child 1 of the product list.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Drags the list up past its end, as a finger asking for the next page. */
    private static void pullUp(View refresh) {
        // All four events share one down time, as one gesture must.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        // The finger moves from y 600 to 560 and then to 100, 500 px upward, far enough for the
        // refresh layout to treat it as a load-more pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 560, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        // The load-more work runs later, so idling 300 ms lets its request go out before the
        // caller waits for page 2.
        idle(300);
    }
}
