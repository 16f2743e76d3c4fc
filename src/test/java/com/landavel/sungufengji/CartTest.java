/*
 * Drives the shopping screens under Robolectric against the stub shop server, with a canned reply
 * set per path before each screen opens. Each test opens an activity directly, taps views by id,
 * waits for the request a tap causes, then checks both the parameters sent and the text the screen
 * shows. Results between screens are handed over by hand with receiveResult, since no real
 * activity stack runs here. The JSON fixtures use single quotes, and the totals asserted follow
 * from the prices in CART and order().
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
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.activity.ChangeAddressActivity;
import com.landavel.sungufengji.activity.MapViewActivity;
import com.landavel.sungufengji.activity.OrderForGoodsActivity;
import com.landavel.sungufengji.activity.ShoppingCartActivity;
import com.landavel.sungufengji.activity.SwitchAddressActivity;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.utils.EventBusUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The cart, and checkout, payment and addresses. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Two rows: apple 39.90 x 2 and mango 49.90 x 1, so the cart opens at 129.70 for 3 items. Only
     * the mango row has a non-zero sku_id and product_id 102, which the quantity test checks are
     * sent back.
     */
    private static final String CART = "{'err_code':0,'err_msg':{'store_name':'示例小店','cart_list':["
            + "{'pigcms_id':'9001','product_id':'101','sku_id':'0','name':'苹果','pro_price':'39.90','pro_num':2},"
            + "{'pigcms_id':'9002','product_id':'102','sku_id':'1021','name':'芒果','pro_price':'49.90','pro_num':1}],"
            + "'now_physical_product_list':[{'pigcms_id':'9001'},{'pigcms_id':'9002'}]}}";
    /**
     * Default delivery address. Its id 3001 is what a delivery order sends unless another is
     * picked.
     */
    private static final String ADDRESS_A = "{'address_id':'3001','name':'张三','tel':'13800000000','province_txt':'广东省',"
            + "'city_txt':'广州市','area_txt':'天河区','address':'体育西路103号'}";
    /**
     * Second address, picked from the switch dialog as row 1 in
     * addedAddressBecomesTheOrdersAndAnotherCanBePicked.
     */
    private static final String ADDRESS_B = "{'address_id':'3002','name':'李四','tel':'13900000000','province_txt':'北京市',"
            + "'city_txt':'北京市','area_txt':'朝阳区','address':'建国路88号'}";
    private ShopServer server;

    @Before
    public void setUp() {
        // A server per test, so the request lists read through server.requests start empty.
        server = ShopTestSupport.server();
        // These Constant fields are statics that outlive one test, so each test sets them again
        // before any screen reads them.
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.payReturnUrl = "";
        // Every test that opens the cart relies on this reply; tests needing other paths add their
        // own answers before the screen asks.
        answer("app/cart/cart_list", CART);
    }

    /** The pay data of order 20261217001: 39.90 x 2 + 49.90, postage 8, coupon 10, the given points. */
    private static String order(String address, String points) {
        // Subtotal 39.90 x 2 + 49.90 = 129.70, plus postage 8.00 gives the 137.70 a delivery order
        // shows. A null address leaves out 'user_address' entirely, which is the case the
        // no-address tests cover. Points are priced at 100 per yuan, so 500 points are worth 5.00.
        return "{'err_code':0,'err_msg':{'order':{'order_no':'20261217001','status':0,'type':0,'postage':'8.00'},"
                + "'product_list':[{'name':'苹果','pro_price':'39.90','pro_num':'2','is_present':'0',"
                + "'comment_arr':[{'name':'配送备注','value':'请挑大果'}]},"
                + "{'name':'芒果','pro_price':'49.90','pro_num':'1','is_present':'0'}],"
                + "'logistic_list':[{'type':'express'},{'type':'selffetch'}],'selffetch_list':[{'pigcms_id':'51',"
                + "'name':'天河门店','tel':'020-38880000','province_txt':'广东省','city_txt':'广州市','county_txt':'天河区',"
                + "'address':'天河路385号'}],'user_address_list':[" + ADDRESS_A + "," + ADDRESS_B + "],"
                + (address == null ? "" : "'user_address':" + address + ",")
                + "'user_coupon_list':[[{'coupon_id':'701','cname':'满99减10','face_money':'10.00'}]],"
                + "'points_data':{'point':'" + points + "','price':'100','is_percent':0,'is_limit':0,'is_consume_min':0},"
                + "'pay_list':[{'type':'weixin','name':'微信支付'}]}}";
    }

    private ShoppingCartActivity openCart() {
        // setup() runs the create-start-resume cycle, which is when the cart asks for its list.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Returning only after the first cart_list request means the rows and totals are filled
        // before a test reads them.
        awaitRequest("app/cart/cart_list");
        return cart;
    }

    /** The order screen as the cart opens it after checkout. */
    private OrderForGoodsActivity openOrder(String payData) {
        answer("app/order/pay", payData);
        // The same extras the cart puts on the intent after checkout, as
        // checkoutSendsTheSelectedRowsAndOpensTheNewOrder asserts.
        Intent intent = new Intent().putExtra("ORDER_NO", "20261217001").putExtra("STATUS", "0");
        OrderForGoodsActivity order = Robolectric.buildActivity(OrderForGoodsActivity.class, intent).setup().get();
        // The order screen must ask for the pay data of the order number it was given.
        assertEquals("20261217001", awaitRequest("app/order/pay").params.get("order_no"));
        return order;
    }

    /** Row i of a list, laid out or not. */
    private static View row(ListView list, int i) {
        // A laid-out list keeps only visible rows as children, so position i maps to child i minus
        // the first visible position.
        View child = list.getChildAt(i - list.getFirstVisiblePosition());
        // When the list has not been laid out, the adapter builds a fresh row view instead; clicks
        // on it still reach the listeners the adapter wired in.
        return child != null ? child : list.getAdapter().getView(i, null, list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    private static void clickInRow(ListView list, int i, int id) {
        row(list, i).findViewById(id).performClick();
        idle(100);
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only
        // activities started later.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void changedQuantityIsSentWhenEditingEndsAndCountsInTheTotal() {
        ShoppingCartActivity cart = openCart();
        assertEquals("店铺: 示例小店", text(cart, R.id.activity_shopping_card_dpmc));
        // 39.90 x 2 + 49.90 = 129.70, and the button counts pieces, 2 + 1 = 3, not rows.
        assertEquals("合计：129.70元", text(cart, R.id.activity_shopping_card_totalPrice));
        assertEquals("结算(3)", text(cart, R.id.activity_shopping_card_bottom_submitOrDel));

        // The quantity buttons are used in edit mode; the second click on edit ends editing, and
        // that is when the change is sent.
        click(cart, R.id.activity_shopping_card_edit);
        ListView list = cart.findViewById(R.id.activity_shopping_card_listView);
        // Row 1 is the mango, taking it from 1 to 2.
        clickInRow(list, 1, R.id.adapter_shopping_cart_plus);
        click(cart, R.id.activity_shopping_card_edit);

        Map<String, String> sent = awaitRequest("app/cart/quantity").params;
        assertEquals("9002", sent.get("cart_id"));
        assertEquals("1021", sent.get("sku_id"));
        assertEquals("102", sent.get("product_id"));
        assertEquals("2", sent.get("number"));
        // Exactly one request: the plus tap itself sends nothing, only the end of editing does.
        assertEquals(1, server.requests("app/cart/quantity").size());
        // 39.90 x 2 + 49.90 x 2 = 179.60 and 2 + 2 = 4 pieces.
        assertEquals("合计：179.60元", text(cart, R.id.activity_shopping_card_totalPrice));
        assertEquals("结算(4)", text(cart, R.id.activity_shopping_card_bottom_submitOrDel));
    }

    @Test
    public void cartReloadedAfterAnOrderListsEachRowOnce() {
        ShoppingCartActivity cart = openCart();
        // what a saved order sends
        EventBusUtil.sendEvent("refreshShopCart");
        // Waits for the second cart_list request, the reload the event causes.
        awaitRequest("app/cart/cart_list", 2);
        // Extra time so the reloaded reply is applied before the row count is read.
        idle(500);
        // Two rows, not four: the reloaded list replaces the first one rather than being appended
        // to it.
        assertEquals(2, ((ListView) cart.findViewById(R.id.activity_shopping_card_listView)).getAdapter().getCount());
        assertEquals("合计：129.70元", text(cart, R.id.activity_shopping_card_totalPrice));
    }

    @Test
    public void deleteSendsOnlyMarkedRowsAndAnEmptyCartShowsItsEmptyView() {
        // Delete replies are the same success for every call, so both deletes below get one.
        answer("app/cart/delete", "{'err_code':0,'err_msg':'删除成功'}");
        ShoppingCartActivity cart = openCart();
        ListView list = cart.findViewById(R.id.activity_shopping_card_listView);
        click(cart, R.id.activity_shopping_card_edit);
        // In edit mode the bottom button turns from checkout into delete.
        assertEquals("删除", text(cart, R.id.activity_shopping_card_bottom_submitOrDel));
        click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        idle(300);
        // Rows start unmarked in edit mode, so deleting with none marked must not reach the
        // server.
        assertTrue("nothing marked, nothing sent", server.requests("app/cart/delete").isEmpty());

        clickInRow(list, 0, R.id.adapter_shopping_cart_check);
        click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        Map<String, String> sent = awaitRequest("app/cart/delete").params;
        // The id goes in the cart_id[] array parameter, with only the marked row's id present.
        assertEquals("9001", sent.get("cart_id[]"));
        assertEquals("1", sent.get("store_id"));
        assertEquals(1, list.getAdapter().getCount());

        // After the first delete, row 0 is now the mango, id 9002.
        clickInRow(list, 0, R.id.adapter_shopping_cart_check);
        click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        // Counting to the second delete request, since the first is still in the server's list.
        assertEquals("9002", awaitRequest("app/cart/delete", 2).params.get("cart_id[]"));
        // Removing the last row swaps the list area for the empty-cart view.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.view_shop_cart_null).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.view_shop_cart_has).getVisibility());
    }

    @Test
    public void checkoutSendsTheSelectedRowsAndOpensTheNewOrder() {
        // The checkout reply carries the new order number as err_msg, which the cart passes on as
        // ORDER_NO.
        answer("app/cart/pay", "{'err_code':0,'err_msg':'20261217001'}");
        ShoppingCartActivity cart = openCart();
        ListView list = cart.findViewById(R.id.activity_shopping_card_listView);
        // Rows start selected, so tapping row 0 deselects the apple and leaves only the mango:
        // 49.90 for 1 piece.
        clickInRow(list, 0, R.id.adapter_shopping_cart_check);
        assertEquals("合计：49.90元", text(cart, R.id.activity_shopping_card_totalPrice));
        assertEquals("结算(1)", text(cart, R.id.activity_shopping_card_bottom_submitOrDel));

        click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        Map<String, String> sent = awaitRequest("app/cart/pay").params;
        // Selected rows are indexed from 0, so the one mango row is cart_id[0] and nothing is sent
        // as cart_id[1].
        assertEquals("9002", sent.get("cart_id[0]"));
        assertNull(sent.get("cart_id[1]"));
        // The cart closes itself once the order is made; the order screen is then the next started
        // activity.
        await(cart::isFinishing);
        Intent order = next(cart);
        assertEquals(OrderForGoodsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("20261217001", order.getStringExtra("ORDER_NO"));
        assertEquals("0", order.getStringExtra("STATUS"));
    }

    @Test
    public void checkoutWithNothingSelectedSendsNothing() {
        ShoppingCartActivity cart = openCart();
        // The bottom check toggles all rows, and since all start selected, one tap clears them,
        // giving 0.00.
        click(cart, R.id.activity_shopping_card_bottom_check);
        assertEquals("合计：0.00元", text(cart, R.id.activity_shopping_card_totalPrice));
        click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        idle(300);
        // The cart refuses locally with a toast; no pay request is sent and it stays open.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("app/cart/pay").isEmpty());
        assertFalse(cart.isFinishing());
    }

    @Test
    public void weChatPaymentAnswersUnpaidAndOpensTheResultPage() {
        OrderForGoodsActivity order = openOrder(order(ADDRESS_A, "500"));
        // Name and phone, region, then street, on three lines separated by two spaces within a
        // line.
        assertEquals("张三  13800000000\n广东省  广州市  天河区\n体育西路103号", text(order, R.id.activity_order_or_goods_address));
        // Delivery total: 129.70 + 8.00 postage = 137.70, before any coupon or points.
        assertEquals("需付款：¥137.70", text(order, R.id.activity_order_or_goods_total_result));
        ListView products = order.findViewById(R.id.activity_order_or_goods_list);
        // Row 0 is the apple, the one product with a comment_arr, so its message button opens the
        // dialog listing those notes.
        clickInRow(products, 0, R.id.activity_order_or_goods_list_msg);
        ListView message = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
        assertEquals("配送备注：请挑大果", ((TextView) row(message, 0).findViewById(R.id.alert_dialog_order_msg_adapter_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // total_fee 13770 is 137.70 in fen. {{base}} is filled with the server's own address, as
        // the URL asserted below shows.
        answer("app/order/save", "{'err_code':0,'err_msg':{'out_trade_no':'PAY1','total_fee':'13770','body':'示例小店',"
                + "'attach':'20261217001','notify_url':'{{base}}/notify','return_url':'{{base}}/wap/pay_result.html'}}");
        ((TextView) order.findViewById(R.id.activity_order_or_goods_msg)).setText("请尽快发货");
        // Pay goes through save first; the request parameters prove which shipping method and
        // address were chosen.
        click(order, R.id.activity_order_or_goods_pay_weixin);

        Map<String, String> sent = awaitRequest("app/order/save").params;
        // Delivery is the default method when the order opens with an address.
        assertEquals("express", sent.get("shipping_method"));
        assertEquals("3001", sent.get("address_id"));
        assertEquals("20261217001", sent.get("orderNo"));
        assertEquals("请尽快发货", sent.get("msg"));
        assertEquals("weixin", sent.get("payType"));
        // No WeChat app answers here, so the payment is reported unfinished and the screen opens
        // the return_url page instead of closing.
        assertEquals("微信支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());
        Intent result = next(order);
        assertEquals(WebViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("支付结果", result.getStringExtra("TITLE"));
        assertEquals(server.baseUrl() + "/wap/pay_result.html", result.getStringExtra("URL"));
        assertFalse(order.isFinishing());
    }

    @Test
    public void pickupChargesNoPostageAndSendsThePickupPoint() {
        OrderForGoodsActivity order = openOrder(order(ADDRESS_A, "500"));
        // The pickup button opens a dialog listing selffetch_list points.
        click(order, R.id.activity_order_or_goods_zt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickInRow(dialog.findViewById(R.id.alert_dialog_oeder_selffetch_type_listView), 0,
                R.id.alert_dialog_oeder_selffetch_type_adapter_all);
        // Picking a point closes the dialog and puts the point where the address was shown.
        assertFalse(dialog.isShowing());
        assertEquals("天河门店  020-38880000\n广东省  广州市  天河区\n天河路385号", text(order, R.id.activity_order_or_goods_address));
        // Pickup drops the 8.00 postage: the total is the bare 129.70.
        assertEquals("需付款：¥129.70", text(order, R.id.activity_order_or_goods_total_result));

        click(order, R.id.activity_order_or_goods_pay_weixin);
        Map<String, String> sent = awaitRequest("app/order/save").params;
        assertEquals("selffetch", sent.get("shipping_method"));
        assertEquals("51", sent.get("selffetch_id"));
        // A pickup order must not carry the user address id.
        assertNull(sent.get("address_id"));
    }

    @Test
    public void pickupNeedsNoUserAddress() {
        // Same pickup flow with no user_address at all, so a missing address must not block a
        // pickup save.
        OrderForGoodsActivity order = openOrder(order(null, "500"));
        click(order, R.id.activity_order_or_goods_zt);
        clickInRow(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_oeder_selffetch_type_listView), 0,
                R.id.alert_dialog_oeder_selffetch_type_adapter_all);
        click(order, R.id.activity_order_or_goods_pay_weixin);
        Map<String, String> sent = awaitRequest("app/order/save").params;
        assertEquals("selffetch", sent.get("shipping_method"));
        assertEquals("51", sent.get("selffetch_id"));
    }

    @Test
    public void couponAndPointsComeOffTheTotalAndPointsAreCappedAtWhatIsLeft() {
        OrderForGoodsActivity order = openOrder(order(ADDRESS_A, "500"));
        // 500 points at 100 per yuan are worth 5.00.
        assertEquals("您可以使用 500.00 积分，抵 5.00 元", text(order, R.id.activity_order_or_goods_dpjf_text));
        ListView coupons = order.findViewById(R.id.activity_order_or_goods_yhq_listView);
        ListView group = row(coupons, 0).findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
        // Taps position 1 of the first coupon group, coupon 701 worth 10.00: 137.70 - 10 = 127.70.
        group.performItemClick(row(group, 1), 1, 1);
        assertEquals("需付款：¥127.70", text(order, R.id.activity_order_or_goods_total_result));
        // Turning points on takes off their 5.00: 127.70 - 5 = 122.70.
        click(order, R.id.activity_order_or_goods_dpjf_lin);
        assertEquals("需付款：¥122.70", text(order, R.id.activity_order_or_goods_total_result));

        click(order, R.id.activity_order_or_goods_pay_weixin);
        Map<String, String> sent = awaitRequest("app/order/save").params;
        assertEquals("701", sent.get("user_coupon_id[0]"));
        // Points and their money go out as decimal strings, 500.0 and 5.0.
        assertEquals("500.0", sent.get("point"));
        assertEquals("5.0", sent.get("point_money"));

        // 20000 points are worth 200 yuan, more than the 119.70 left after the coupon
        order = openOrder(order(ADDRESS_A, "20000"));
        coupons = order.findViewById(R.id.activity_order_or_goods_yhq_listView);
        group = row(coupons, 0).findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
        group.performItemClick(row(group, 1), 1, 1);
        // Points are capped at what they may pay of the goods: 129.70 - 10 coupon = 119.70, which
        // is 11970 points at 100 per yuan.
        assertEquals("您可以使用 11970.00 积分，抵 119.70 元", text(order, R.id.activity_order_or_goods_dpjf_text));
        click(order, R.id.activity_order_or_goods_dpjf_lin);
        // 137.70 - 10 - 119.70 = 8.00: the points cover the goods but not the postage.
        assertEquals("需付款：¥8.00", text(order, R.id.activity_order_or_goods_total_result));
    }

    @Test
    public void aCouponChosenInEachGroupComesOffTheTotal() {
        // Adds a second group holding coupon 702 for 5.00, so the coupon list gets two rows, one
        // per group.
        OrderForGoodsActivity order = openOrder(order(ADDRESS_A, "500").replace("'face_money':'10.00'}]]",
                "'face_money':'10.00'}],[{'coupon_id':'702','cname':'满49减5','face_money':'5.00'}]]"));
        ListView coupons = order.findViewById(R.id.activity_order_or_goods_yhq_listView);
        for (int i = 0; i < 2; i++) {
            ListView group = row(coupons, i).findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
            // Choosing position 1 in each group picks one coupon from each: 137.70 - 10 - 5 =
            // 122.70.
            group.performItemClick(row(group, 1), 1, 1);
        }
        assertEquals("需付款：¥122.70", text(order, R.id.activity_order_or_goods_total_result));
    }

    @Test
    public void deliveryWithoutAnAddressAsksForOneInsteadOfSaving() {
        OrderForGoodsActivity order = openOrder(order(null, "500"));
        // With no user_address, the screen at once toasts and starts the add-address screen on its
        // own.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals("新增地址", text(order, R.id.activity_order_or_goods_change_address));
        // This consumes that first started intent, so the next() below sees only what the pay tap
        // starts.
        assertEquals(ChangeAddressActivity.class.getName(), next(order).getComponent().getClassName());

        click(order, R.id.activity_order_or_goods_pay_weixin);
        idle(300);
        Intent add = next(order);
        assertEquals(ChangeAddressActivity.class.getName(), add.getComponent().getClassName());
        // From the order screen the add screen is opened for a full address; the default true
        // makes a missing extra fail this check.
        assertFalse(add.getBooleanExtra("dingwei_only", true));
        assertTrue(server.requests("app/order/save").isEmpty());
    }

    @Test
    public void addedAddressBecomesTheOrdersAndAnotherCanBePicked() {
        answer("app/address/save", "{'err_code':0,'err_msg':{'address_id':'3003'}}");
        OrderForGoodsActivity order = openOrder(order(null, "500"));
        Intent addIntent = next(order);
        // The add screen is built from the intent the order started, with the same extras.
        ChangeAddressActivity add = Robolectric.buildActivity(ChangeAddressActivity.class, addIntent).setup().get();
        ((TextView) add.findViewById(R.id.change_address_name)).setText("王五");
        ((TextView) add.findViewById(R.id.change_address_tel)).setText("13700000000");
        ((TextView) add.findViewById(R.id.change_address_detail)).setText("东直门南大街1号");
        click(add, R.id.change_address_save);
        // Saving without a region is refused with a toast, before anything is sent.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add, R.id.change_address_region);
        // Confirming the region picker untouched takes its first entries, shown here.
        click(add, R.id.tv_sure);
        assertEquals("北京市 北京市 东城区", text(add, R.id.change_address_region));
        click(add, R.id.change_address_save);

        Map<String, String> sent = awaitRequest("app/address/save").params;
        assertEquals("王五", sent.get("name"));
        // The region goes out as the codes of the picked entries, not their names.
        assertEquals("110000", sent.get("province"));
        assertEquals("110100", sent.get("city"));
        assertEquals("110101", sent.get("area"));
        assertEquals("东直门南大街1号", sent.get("address"));
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // No stack runs here, so the add screen's result is handed to the order screen by hand,
        // with the intent that started it.
        shadowOf(order).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("王五  13700000000\n北京市  北京市  东城区\n东直门南大街1号", text(order, R.id.activity_order_or_goods_address));

        click(order, R.id.activity_order_or_goods_switch_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1 of the switch dialog is ADDRESS_B, the second of user_address_list.
        clickInRow(dialog.findViewById(R.id.dialog_switch_address_list), 1, R.id.switch_address_list_adapter_all);
        assertFalse(dialog.isShowing());
        assertEquals("李四  13900000000\n北京市  北京市  朝阳区\n建国路88号", text(order, R.id.activity_order_or_goods_address));
        click(order, R.id.activity_order_or_goods_pay_weixin);
        assertEquals("3002", awaitRequest("app/order/save").params.get("address_id"));
    }

    @Test
    public void mapPickerFillsRegionStreetAndCoordinatesOfTheAddress() {
        // The address map's web calls go to this property's URL, here pointed at the stub server.
        System.setProperty("baidu.api.url", server.baseUrl() + "/baidu");
        // reverse geocoding: the point asked about with the places around it, nearest first
        String victoria = "{'name':'维多利广场','addr':'体育西路103号','point':{'x':113.3272,'y':23.1371}}";
        String tianhe = "{'name':'天河城','addr':'天河路208号','point':{'x':113.3265,'y':23.1381}}";
        String region = "'addressComponent':{'province':'广东省','city':'广州市','district':'天河区'}";
        // Two replies: the one under 'when' is for a query at Tianhe City's point and lists it
        // first, the other serves any other point and lists Victoria Plaza first.
        answer("web/baidu/reverse_geocoding/v3", "[{'when':{'location':'23.1381,113.3265'},'answer':{'status':0,'result':{"
                + "'location':{'lng':113.3265,'lat':23.1381}," + region + ",'pois':[" + tianhe + "," + victoria + "]}}},"
                + "{'answer':{'status':0,'result':{'location':{'lng':113.3272,'lat':23.1371}," + region
                + ",'pois':[" + victoria + "," + tianhe + "]}}}]");
        ChangeAddressActivity add = Robolectric.buildActivity(ChangeAddressActivity.class,
                new Intent().putExtra("dingwei_only", true)).setup().get();
        click(add, R.id.change_address_map);
        Intent mapIntent = next(add);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, mapIntent).setup().get();
        // the map moves to the answer's point and asks once more about it
        awaitRequest("/baidu/reverse_geocoding/v3/", 2);
        RecyclerView places = map.findViewById(R.id.rv_mapAddr);
        assertEquals(2, places.getAdapter().getItemCount());
        // In the list from the second reply, position 1 is Tianhe City.
        places.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the map moves to the place picked and lists what is around it, that place first
        awaitRequest("/baidu/reverse_geocoding/v3/", 3);
        click(map, R.id.btn_map_back);

        assertTrue(map.isFinishing());
        // The map screen closes with result code 2, not RESULT_OK, and that code is what the add
        // screen is given.
        assertEquals(2, shadowOf(map).getResultCode());
        shadowOf(add).receiveResult(mapIntent, 2, shadowOf(map).getResultIntent());
        assertEquals("广东省 广州市 天河区", text(add, R.id.change_address_region));
        // The street is built as the place's addr followed by its name.
        assertEquals("天河路208号天河城", text(add, R.id.change_address_detail));
        ((TextView) add.findViewById(R.id.change_address_name)).setText("张三");
        ((TextView) add.findViewById(R.id.change_address_tel)).setText("13800000000");
        answer("app/address/save", "{'err_code':0,'err_msg':{'address_id':'3004'}}");
        click(add, R.id.change_address_save);
        Map<String, String> sent = awaitRequest("app/address/save").params;
        // Area, lng and lat come from the picked place and its region, not from the first reply's
        // point.
        assertEquals("440106", sent.get("area"));
        assertEquals("113.3265", sent.get("lng"));
        assertEquals("23.1381", sent.get("lat"));
    }

    @Test
    public void failedSaveShowsTheServersReasonAndStartsNoPayment() {
        // A non-zero err_code marks a failed save, and its err_msg is what the screen shows.
        answer("app/order/save", "{'err_code':1010,'err_msg':'商品库存不足'}");
        OrderForGoodsActivity order = openOrder(order(ADDRESS_A, "500"));
        click(order, R.id.activity_order_or_goods_pay_weixin);
        awaitRequest("app/order/save");
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        // A failed save starts neither a payment nor the result page, and the order screen stays
        // open.
        assertNull(next(order));
        assertFalse(order.isFinishing());
    }

    @Test
    public void addressBookReloadsAfterSettingADefaultAndAfterAnAdd() {
        answer("app/address/all", "{'err_code':0,'err_msg':[" + ADDRESS_A + "," + ADDRESS_B + "]}");
        answer("app/address/set_default", "{'err_code':0,'err_msg':'设置成功'}");
        SwitchAddressActivity book = Robolectric.buildActivity(SwitchAddressActivity.class).setup().get();
        awaitRequest("app/address/all");
        ListView list = book.findViewById(R.id.switch_address_list);
        assertEquals(2, list.getAdapter().getCount());

        clickInRow(list, 1, R.id.item_switch_address_default);
        // Setting a default sends that row's id and is followed by a reload of the whole book.
        assertEquals("3002", awaitRequest("app/address/set_default").params.get("address_id"));
        awaitRequest("app/address/all", 2);

        click(book, R.id.switch_address_add);
        Intent add = next(book);
        assertEquals(ChangeAddressActivity.class.getName(), add.getComponent().getClassName());
        // Any RESULT_OK coming back from the add screen makes the book load its list once more,
        // the third request.
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, new Intent());
        awaitRequest("app/address/all", 3);
    }
}
