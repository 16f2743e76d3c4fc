/*
 * Robolectric tests for the shop app's order screens, run against a fake ShopServer. Each test
 * registers canned JSON answers per endpoint with answer before it opens a screen, since screens
 * send their first request while being created. A screen is opened the way the app opens it, from
 * Display or from a button on an earlier screen, and start builds the next activity from the
 * intent that was recorded. The test then awaits each request, checks its params and reads the
 * resulting rows and texts through the view helpers. setUp resets the shared static state the
 * screens read before every test.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.landavel.sungufengji.activity.AllOrderActivity;
import com.landavel.sungufengji.activity.AllOrderApplyReturnActivity;
import com.landavel.sungufengji.activity.AllOrderPlActivity;
import com.landavel.sungufengji.activity.AllOrderSqwqActivity;
import com.landavel.sungufengji.activity.LookReturnActivity;
import com.landavel.sungufengji.activity.OrderDetailsActivity;
import com.landavel.sungufengji.activity.OrderOrGoodsWlcxActivity;
import com.landavel.sungufengji.activity.PersonalCenterShglActivity;
import com.landavel.sungufengji.activity.PersonalCenterWdwqXxActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.utils.alert.ShowImageDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The order list, details and logistics; returns, rights requests and the after-sales list. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * A plain success reply for cancel, receive and comment add, whose answers carry no data.
     */
    private static final String OK = "{'err_code':0,'err_msg':'ok'}";
    /**
     * The address the fake upload answers with; sent image lists are compared against it, several
     * joined with "|".
     */
    private static final String URL = "http://img.test/v1.png";
    /**
     * A fresh fake per test; requests(path) lists what the screens sent to that path, in order.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        // Static login and store fields outlive a single test, so each test sets them again.
        Constant.isLogin = true;
        Constant.StoreId = "1";
        // freshList is static and would otherwise carry a value left by an earlier test into the
        // next details screen.
        OrderDetailsActivity.freshList = false;
    }

    /** Order n (number 2026121700n) in a status; its one product has the given return and rights statuses. */
    private static String order(int n, String status, String returnStatus, String rightsStatus) {
        // A null returnStatus means a product with no after-sales offer: is_return and is_rights
        // become 'false' and both statuses '0'. Otherwise both flags are 'true' and the given
        // statuses are used, so order(3,"3","0","0") offers both requests and order(4,"4","2","2")
        // shows both as made.
        boolean after = returnStatus != null;
        // The number is "2026121700"+n and pigcms_id is "50"+n, so n=3 gives 20261217003 and 503,
        // the values later asserts expect in sent params.
        return "{'order_id':'" + n + "','order_no_txt':'2026121700" + n + "','status':'" + status + "','type_name':'x',"
                + "'store':'示例小店','total':'47.90','is_offline':'0','is_return':'" + after + "','is_rights':'" + after + "',"
                + "'order_product_list':[{'product_id':'101','name':'苹果','pro_price':'39.90','pro_num':'2','pigcms_id':'50"
                + n + "','is_present':'0','return_status':'" + (after ? returnStatus : "0") + "','rights_status':'"
                + (after ? rightsStatus : "0") + "'}]}";
    }

    private static String page(boolean more, String... orders) {
        // The boolean becomes the text 'true' or 'false' for next_page; the paging test relies on
        // 'true' to make load-more ask for page 2.
        return "{'err_code':0,'err_msg':{'next_page':'" + more + "','order_list':[" + String.join(",", orders) + "]}}";
    }

    private static String when(String type, String answer) {
        // One rule for the fake that matches only the type param, so every page of that tab gets
        // the same answer; answers for a path are a JSON array of such rules.
        return "{'when':{'type':'" + type + "'},'answer':" + answer + "}";
    }

    /** My orders on a tab, as the user centre's buttons open it. */
    private AllOrderActivity openOrders(int tab) {
        // A bare activity stands in for the user centre; goOrder starts the order screen from it,
        // and start builds that screen from the recorded intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Display(host).goOrder(tab);
        AllOrderActivity orders = start(host);
        // Waiting for the first fetch means later row counts see its answer.
        awaitRequest("app/order/user_all");
        return orders;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Activity from) {
        // Implicit intents, such as a photo pick or crop, have no component and are skipped until
        // an explicit one is found.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) { // a picture pick or crop asked for earlier
            next = shadowOf(from).getNextStartedActivity();
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            // Built with the same intent, so its extras reach the new screen, and setup runs it up
            // to resumed, when it sends its first request.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ListView list(Activity a, int id) {
        // Pending work is given time to run before the list is looked up.
        idle(100);
        return a.findViewById(id);
    }

    private static int count(ListView list) {
        // The list's adapter is wrapped because of the pull-to-refresh header, so the count is
        // taken from the wrapped adapter and excludes header rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Order row i of an order list (after the pull-to-refresh header), laid out. */
    private static View row(ListView list, int i) {
        // Adapter positions include the header: with one header, order row 0 is position 1.
        int p = i + list.getHeaderViewsCount();
        View child = list.getChildAt(p - list.getFirstVisiblePosition());
        // A row that is off screen has no child, so it is built from the adapter and laid out at
        // 720 px wide to get the same texts and visibilities a shown row would have.
        if (child == null) {
            child = list.getAdapter().getView(p, null, list);
            child.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        return child;
    }

    /** The texts of the shown views among ids, in that order. */
    private static List<String> shown(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            View v = root.findViewById(id);
            // Only VISIBLE views count; GONE and INVISIBLE ones are left out, and the list keeps
            // the order of ids so asserts compare sequences.
            if (v.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    private static List<String> buttons(View row) {
        // Which id holds which text depends on status: for status 3 button 2 reads 确认收货 and
        // payMoney reads 详情, while for status 1 they read 取消 and 付款.
        return shown(row, R.id.adapter_all_order_1, R.id.adapter_all_order_2, R.id.adapter_all_order_payMoney);
    }

    private static List<String> itemButtons(View row) {
        // Only the first product row is read; every fixture order has one product.
        View item = ((ViewGroup) row.findViewById(R.id.adapter_all_order_list)).getChildAt(0);
        return shown(item, R.id.adapter_all_order_item_tuihuo, R.id.adapter_all_order_item_chakantuihuo,
                R.id.adapter_all_order_item_weiquan, R.id.adapter_all_order_item_chakanweiquan);
    }

    private static void click(View v) {
        // Idling after the click lets its effects, such as a started request or a changed tab,
        // settle before the next assertion.
        v.performClick();
        idle(100);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Page 1 of the first tab answers orders 1 and 2 with more pages, page 2 answers order 3 with
     * none, and the unpaid tab answers order 1, so counts go 2, then 3, then 1 on the other tab.
     */
    @Test
    public void ordersAreListedByTabAndPagedEachPageOnce() {
        answer("app/order/user_all", "[" + "{'when':{'type':'all','page':'1'},'answer':" + page(true, order(1, "1", null, null),
                order(2, "2", null, null)) + "},{'when':{'type':'all','page':'2'},'answer':" + page(false, order(3, "3", null, null))
                + "}," + when("unpay", page(false, order(1, "1", null, null))) + "]");
        AllOrderActivity orders = openOrders(Constant.Order.all);
        Map<String, String> sent = server.requests("app/order/user_all").get(0).params;
        assertEquals("all", sent.get("type"));
        assertEquals("1", sent.get("page"));
        ListView all = list(orders, R.id.view_all_order_qb_list);
        assertEquals(2, count(all));

        orders.onLoadMore();
        // Load-more's work is given a full second of looper time before the second request is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The number picks which request to that path to wait for, here the second.
        assertEquals("2", awaitRequest("app/order/user_all", 2).params.get("page"));
        assertEquals(3, count(all));

        click(orders.findViewById(R.id.all_order_dfk));
        assertEquals("unpay", awaitRequest("app/order/user_all", 3).params.get("type"));
        assertEquals(1, count(list(orders, R.id.view_all_order_dfk_list)));

        // back on the first tab: its rows stay, and are not fetched again
        click(orders.findViewById(R.id.all_order_qb));
        idle(300);
        // Three requests in all, first-tab page 1, page 2 and the unpaid tab; returning to the
        // first tab sends no fourth.
        assertEquals(3, server.requests("app/order/user_all").size());
        assertEquals(3, count(all));
    }

    /**
     * Cancelling order 1 from the unpaid tab sends its number and reloads that tab; confirming
     * receipt of order 3 on the first tab sends order 3's number.
     */
    @Test
    public void cancelAndConfirmReceiptFromTheListReloadTheLists() {
        answer("app/order/user_all", "[" + when("all", page(false, order(1, "1", null, null), order(3, "3", null, null)))
                + "," + when("unpay", page(false, order(1, "1", null, null))) + "]");
        answer("app/order/cancel", OK);
        answer("app/order/receive", OK);
        AllOrderActivity orders = openOrders(Constant.Order.all);
        click(orders.findViewById(R.id.all_order_dfk));
        awaitRequest("app/order/user_all", 2);
        ListView unpaid = list(orders, R.id.view_all_order_dfk_list);

        // On a status 1 row button 2 is the cancel button.
        click(row(unpaid, 0).findViewById(R.id.adapter_all_order_2));
        assertEquals("20261217001", awaitRequest("app/order/cancel").params.get("order_no"));
        // the reload broadcast fetches the open tab again ...
        assertEquals("unpay", awaitRequest("app/order/user_all", 3).params.get("type"));
        // ... and the emptied first tab when it is next shown
        click(orders.findViewById(R.id.all_order_qb));
        // Request 1 loaded the first tab, 2 the unpaid tab, 3 the reload after cancelling;
        // switching back fetches the first tab as request 4.
        assertEquals("all", awaitRequest("app/order/user_all", 4).params.get("type"));
        ListView all = list(orders, R.id.view_all_order_qb_list);
        assertEquals(2, count(all));

        TextView confirm = row(all, 1).findViewById(R.id.adapter_all_order_2);
        assertEquals("确认收货", confirm.getText().toString());
        click(confirm);
        assertEquals("20261217003", awaitRequest("app/order/receive").params.get("order_no"));
    }

    /**
     * Statuses 1, 2, 3, 4, 5 and 7 fill rows 0 to 5, so row 4 is order 5 and row 5 is order 7.
     */
    @Test
    public void eachOrderStatusShowsItsOwnButtons() {
        answer("app/order/user_all", "[" + when("all", page(false, order(1, "1", null, null), order(2, "2", null, null),
                order(3, "3", "0", "0"), order(4, "4", "2", "2"), order(5, "5", null, null), order(7, "7", null, null)))
                + "," + when("unsend", page(false, order(2, "2", null, null)))
                + "," + when("send", page(false, order(3, "3", null, null))) + "]");
        AllOrderActivity orders = openOrders(Constant.Order.all);
        ListView all = list(orders, R.id.view_all_order_qb_list);
        assertEquals(List.of("详情", "取消", "付款"), buttons(row(all, 0)));
        assertEquals(List.of("详情"), buttons(row(all, 1)));
        assertEquals(List.of("确认收货", "详情"), buttons(row(all, 2)));
        assertEquals(List.of("评论", "详情"), buttons(row(all, 3)));
        assertEquals(List.of("详情", "订单关闭"), buttons(row(all, 4)));
        assertEquals(List.of("评论", "详情", "交易完成"), buttons(row(all, 5)));
        // a product that may be returned or claimed for, and one with both requests made
        assertEquals(List.of("申请退货", "申请维权"), itemButtons(row(all, 2)));
        assertEquals(List.of("查看退货", "查看维权"), itemButtons(row(all, 3)));
        assertEquals(List.of(), itemButtons(row(all, 0)));

        click(orders.findViewById(R.id.all_order_dfh));
        awaitRequest("app/order/user_all", 2);
        assertEquals(List.of("详情"), buttons(row(list(orders, R.id.view_all_order_dfh_list), 0)));
        click(orders.findViewById(R.id.all_order_dsh));
        awaitRequest("app/order/user_all", 3);
        assertEquals(List.of("确认收货", "详情"), buttons(row(list(orders, R.id.view_all_order_dsh_list), 0)));
    }

    /**
     * The shipped tab is opened by its constant and asks for type send; the details answer carries
     * status 3, an address and one parcel.
     */
    @Test
    public void detailsShowTheOrderAndItsParcelsLogistics() {
        answer("app/order/user_all", "[" + when("send", page(false, order(3, "3", null, null))) + "]");
        answer("app/order/detail", "{'err_code':0,'err_msg':{'order':{'order_no_txt':'20261217003','status':3,'type':0,"
                + "'total':'47.90','postage':'8.00','add_time':'1797301200','paid_time':'1797301500'},"
                + "'user_address':{'address_user':'测试用户','address_tel':'13800000000','province':'广东省','city':'广州市',"
                + "'area':'天河区','address':'体育西路103号'},'store':{'name':'示例小店'},"
                + "'product_list':[{'product_id':'101','name':'苹果','pro_price':'39.90','pro_num':'1','pigcms_id':'503'}],"
                + "'package_list':[{'express_code':'shunfeng','express_company':'顺丰速运','express_no':'SF1234567890'}]}}");
        answer("app/express/index", "{'err_code':0,'err_msg':{'data':[{'time':'2026-12-17 08:30','context':'派送中'},"
                + "{'time':'2026-12-16 09:02','context':'已收取快件'}]}}");
        AllOrderActivity orders = openOrders(Constant.Order.yifahuo);
        // On a status 3 row payMoney reads 详情 and opens the details screen.
        click(row(list(orders, R.id.view_all_order_dsh_list), 0).findViewById(R.id.adapter_all_order_payMoney));
        OrderDetailsActivity details = start(orders);
        assertEquals("20261217003", awaitRequest("app/order/detail").params.get("order_no"));
        // The numeric status 3 in the details answer is shown as 已发货, matching the 确认收货 button
        // below.
        assertEquals("已发货", text(details, R.id.tv_order_staus));
        assertEquals("总价：￥47.90", text(details, R.id.tv_total_money));
        // Province, city, area and street are joined with single spaces.
        assertEquals("广东省 广州市 天河区 体育西路103号", text(details, R.id.tv_addr_address));
        assertEquals(List.of("确认收货"), shown(details.getWindow().getDecorView(),
                R.id.btn_order_details_status1, R.id.btn_order_details_status2));

        click(details.findViewById(R.id.btn_look_logistics));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_logistics).getVisibility());
        ListView parcels = details.findViewById(R.id.lv_logistics);
        // Clicking the first parcel opens its tracking screen, which sends express_code as type
        // and express_no as the number.
        parcels.performItemClick(parcels.getChildAt(0), 0, 0);
        OrderOrGoodsWlcxActivity logistics = start(details);
        Map<String, String> sent = awaitRequest("app/express/index").params;
        assertEquals("shunfeng", sent.get("type"));
        assertEquals("SF1234567890", sent.get("express_no"));
        ListView timeline = logistics.findViewById(R.id.activity_order_or_goods_wlcx_list);
        // Both entries of the tracking answer are listed, newest first as answered.
        assertEquals(2, timeline.getAdapter().getCount());
        View first = timeline.getAdapter().getView(0, null, timeline);
        assertEquals("派送中", ((TextView) first.findViewById(R.id.tv_context)).getText().toString());
    }

    /**
     * Shared by return and rights apply; type_arr offers two reasons, index 0 七天无理由退货 and index 1
     * 商品质量问题, and the return tests rewrite it.
     */
    private static final String APPLY = "{'err_code':0,'err_msg':{'order':{'order_no_txt':'20261217003','name':'苹果',"
            + "'pro_price':'39.90','pro_num':'2','add_time':'1797301200'},'type_arr':[{'name':'七天无理由退货'},{'name':'商品质量问题'}]}}";

    /** The return form of order 20261217003, opened from its product's return button. */
    private AllOrderApplyReturnActivity openReturnForm(String applyAnswer) {
        // Order 3 with statuses "0" is shown on the shipped tab with its return button visible.
        answer("app/order/user_all", "[" + when("send", page(false, order(3, "3", "0", "0"))) + "]");
        answer("app/return/apply", applyAnswer);
        answer("app/attachment/upload", "{'err_code':0,'err_msg':'" + URL + "'}");
        AllOrderActivity orders = openOrders(Constant.Order.yifahuo);
        // The product rows sit inside the order row; the first child is order 3's only product.
        View item = ((ViewGroup) row(list(orders, R.id.view_all_order_dsh_list), 0).findViewById(R.id.adapter_all_order_list)).getChildAt(0);
        View apply = item.findViewById(R.id.adapter_all_order_item_tuihuo);
        assertEquals(View.VISIBLE, apply.getVisibility());
        click(apply);
        AllOrderApplyReturnActivity form = start(orders);
        Map<String, String> sent = awaitRequest("app/return/apply").params;
        assertEquals("20261217003", sent.get("order_no"));
        // pigcms_id is "50"+3 from the order fixture, so the form asks about that product line.
        assertEquals("503", sent.get("pigcms_id"));
        return form;
    }

    /** Picks a picture for a slot from the album, as the crop screen returns it; waits for its upload. */
    private static void addPhoto(Activity form, int slot, int uploads) {
        // A slot click opens a chooser whose album entry starts ACTION_PICK for a result.
        click(form.findViewById(slot));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_avatar_album));
        ShadowActivity shadow = shadowOf(form);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a picked content URI makes the form start a crop for a result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop result carries a 40 by 40 bitmap under "data", which the form then uploads.
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // uploads is the running count over the form's life, so the nth photo waits for the nth
        // upload.
        awaitRequest("app/attachment/upload", uploads);
    }

    @Test
    public void returnIsAppliedWithAPhotoAndThenShown() {
        // The save answer's return_id 31 is what the detail screen later requests as id.
        answer("app/return/save", "{'err_code':0,'err_msg':{'return_id':31,'message':'已提交'}}");
        answer("app/return/detail", "{'err_code':0,'err_msg':{'return':{'name':'苹果','pro_price':'39.90','pro_num':'1',"
                + "'status_txt':'申请中','dateline':'1797382800','type_txt':'商品质量问题','phone':'13800000000',"
                + "'content':'有磕碰','images':['" + URL + "']}}}");
        AllOrderApplyReturnActivity form = openReturnForm(APPLY);
        assertEquals("苹果", text(form, R.id.activity_all_order_sqth_spmc));
        addPhoto(form, R.id.activity_all_order_sqth_img_1, 1);
        ((Spinner) form.findViewById(R.id.activity_all_order_sqth_thyy)).setSelection(1);
        ((Spinner) form.findViewById(R.id.activity_all_order_sqth_thsl)).setSelection(1);
        ((TextView) form.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("13800000000");
        ((TextView) form.findViewById(R.id.activity_all_order_sqth_thsm)).setText("有磕碰");
        // Reason index 1 is sent as 商品质量问题 and quantity index 1 as number "2", with pro_num 2 in
        // the apply answer.
        click(form.findViewById(R.id.activity_all_order_sqth_btn_tj));

        Map<String, String> sent = awaitRequest("app/return/save").params;
        assertEquals("20261217003", sent.get("order_no"));
        assertEquals("503", sent.get("pigcms_id"));
        assertEquals("商品质量问题", sent.get("type"));
        assertEquals("2", sent.get("number"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("有磕碰", sent.get("content"));
        assertEquals(URL, sent.get("images"));
        // On success the form finishes and starts the return detail screen, which start(form)
        // picks up below.
        assertTrue(form.isFinishing());

        LookReturnActivity look = start(form);
        assertEquals("31", awaitRequest("app/return/detail").params.get("id"));
        assertEquals("退货状态: 申请中", text(look, R.id.activity_personal_center_thwq_xx_tv_zt));
        assertEquals("退货理由:  有磕碰", text(look, R.id.activity_personal_center_thwq_xx_tv_thly));
        // The detail answer has one image, so slot 1 shows and slot 2 stays gone.
        assertEquals(View.VISIBLE, look.findViewById(R.id.activity_personal_center_thwq_xx_img_tp_1).getVisibility());
        assertEquals(View.GONE, look.findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2).getVisibility());
    }

    /**
     * With no phone the form only toasts; a seven-digit phone toasts differently; neither sends a
     * save.
     */
    @Test
    public void returnNeedsAValidPhoneAndAReasonTheShopAccepts() {
        answer("app/return/save", "{'err_code':1001,'err_msg':'请选择退货原因'}");
        // the shop offers no reasons to choose from
        AllOrderApplyReturnActivity form = openReturnForm(APPLY.replace("{'name':'七天无理由退货'},{'name':'商品质量问题'}", ""));
        click(form.findViewById(R.id.activity_all_order_sqth_btn_tj));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("1380000");
        click(form.findViewById(R.id.activity_all_order_sqth_btn_tj));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertTrue(server.requests("app/return/save").isEmpty());

        ((TextView) form.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("13800000000");
        click(form.findViewById(R.id.activity_all_order_sqth_btn_tj));
        // With a valid phone and no reasons the save is sent with an empty type, and the server's
        // refusal is shown in a toast while the form stays open.
        assertEquals("", awaitRequest("app/return/save").params.get("type"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请选择退货原因"));
        assertFalse(form.isFinishing());
    }

    /**
     * Only slot 1 shows at first; each upload reveals the next slot until five are filled.
     */
    @Test
    public void atMostFivePhotosAndADeletedOneIsNotSent() {
        answer("app/return/save", "{'err_code':0,'err_msg':{'message':'已提交'}}");
        AllOrderApplyReturnActivity form = openReturnForm(APPLY);
        int[] slots = {R.id.activity_all_order_sqth_img_1, R.id.activity_all_order_sqth_img_2,
                R.id.activity_all_order_sqth_img_3, R.id.activity_all_order_sqth_img_4, R.id.activity_all_order_sqth_img_5};
        for (int i = 1; i < 5; i++) {
            assertEquals(View.GONE, form.findViewById(slots[i]).getVisibility());
        }
        for (int i = 0; i < 5; i++) {
            addPhoto(form, slots[i], i + 1);
            if (i < 4) {
                assertEquals("slot " + (i + 2), View.VISIBLE, form.findViewById(slots[i + 1]).getVisibility());
            }
        }
        ViewGroup row = (ViewGroup) form.findViewById(slots[0]).getParent();
        // Five filled slots are five children of their row and no sixth slot is added.
        assertEquals(5, row.getChildCount());

        // A long click on slot 2 asks for confirmation, and confirming removes that photo, so four
        // of the five URLs are sent.
        form.findViewById(slots[1]).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.my_dialog_ok));
        ((TextView) form.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("13800000000");
        click(form.findViewById(R.id.activity_all_order_sqth_btn_tj));
        assertEquals(String.join("|", URL, URL, URL, URL), awaitRequest("app/return/save").params.get("images"));
    }

    /**
     * The rights form uses the same apply reply; with no reason picked, index 0 七天无理由退货 is sent.
     */
    @Test
    public void rightsAreAppliedForAndTheRequestIsShown() {
        answer("app/order/user_all", "[" + when("send", page(false, order(3, "3", "0", "0"))) + "]");
        answer("app/rights/apply", APPLY);
        // rights_id 42 from the save answer is requested as id by the detail screen.
        answer("app/rights/save", "{'err_code':0,'err_msg':{'rights_id':42,'message':'已提交'}}");
        answer("app/rights/detail", "{'err_code':0,'err_msg':{'rights':{'name':'苹果','pro_price':'39.90','pro_num':'1',"
                + "'status_txt':'处理中','dateline':'1797382800','type_txt':'商品质量问题','phone':'13800000000',"
                + "'content':'坏了','images':['" + URL + "','http://img.test/v2.png']}}}");
        AllOrderActivity orders = openOrders(Constant.Order.yifahuo);
        View item = ((ViewGroup) row(list(orders, R.id.view_all_order_dsh_list), 0).findViewById(R.id.adapter_all_order_list)).getChildAt(0);
        View apply = item.findViewById(R.id.adapter_all_order_item_weiquan);
        assertEquals(View.VISIBLE, apply.getVisibility());
        click(apply);
        AllOrderSqwqActivity form = start(orders);
        assertEquals("503", awaitRequest("app/rights/apply").params.get("pigcms_id"));
        ((TextView) form.findViewById(R.id.activity_all_order_sqwq_sjhm)).setText("13800000000");
        ((TextView) form.findViewById(R.id.activity_all_order_sqwq_thsm)).setText("坏了");
        click(form.findViewById(R.id.activity_all_order_sqwq_btn_tj));
        Map<String, String> sent = awaitRequest("app/rights/save").params;
        assertEquals("七天无理由退货", sent.get("type"));
        assertEquals("坏了", sent.get("content"));

        PersonalCenterWdwqXxActivity shown = start(form);
        assertEquals("42", awaitRequest("app/rights/detail").params.get("id"));
        assertEquals("维权状态: 处理中", text(shown, R.id.activity_personal_center_thwq_xx_tv_zt));
        // Two images in the detail answer show slots 1 and 2 and leave slot 3 gone.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.activity_personal_center_thwq_xx_img_tp_3).getVisibility());
        // Clicking a shown image opens a ShowImageDialog for it.
        click(shown.findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowImageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The after-sales screen loads returns first; the rights tab loads rights into the same
     * ListView.
     */
    @Test
    public void afterSalesListOpensEachReturnAndRightsRequest() {
        answer("app/return/all", "{'err_code':0,'err_msg':{'next_page':'false','return_list':[{'return_id':'31',"
                + "'order_no':'20261217005','pigcms_id':'505','name':'苹果','pro_price':'39.90','status_txt':'申请中'}]}}");
        answer("app/rights/all", "{'err_code':0,'err_msg':{'next_page':'false','rights_list':[{'rights_id':'41',"
                + "'order_no':'20261217004','pigcms_id':'504','name':'芒果','pro_price':'49.90','status_txt':'处理中'}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Display(host).goAfterSale();
        PersonalCenterShglActivity afterSales = start(host);
        awaitRequest("app/return/all");
        ListView rows = afterSales.findViewById(R.id.shgl_list);
        // The list is not laid out, so a row view is built from the adapter to pass to
        // performItemClick.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent look = shadowOf(afterSales).getNextStartedActivity();
        assertEquals(LookReturnActivity.class.getName(), look.getComponent().getClassName());
        // A return row opens the return detail screen with its return_id under RETURN_ID.
        assertEquals("31", look.getStringExtra("RETURN_ID"));

        click(afterSales.findViewById(R.id.shgl_tab_rights));
        awaitRequest("app/rights/all");
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("芒果", ((TextView) row.findViewById(R.id.item_shgl_name)).getText().toString());
        rows.performItemClick(row, 0, 0);
        Intent rights = shadowOf(afterSales).getNextStartedActivity();
        assertEquals(PersonalCenterWdwqXxActivity.class.getName(), rights.getComponent().getClassName());
        // A rights row opens the rights detail screen with its rights_id under RIGHTS_ID.
        assertEquals("41", rights.getStringExtra("RIGHTS_ID"));
    }

    /**
     * The completed tab asks for type complete; order 4 there shows 评论 on button 2.
     */
    @Test
    public void aCompletedOrderIsCommentedOnWithATextForEachProduct() {
        answer("app/order/user_all", "[" + when("complete", page(false, order(4, "4", null, null))) + "]");
        answer("app/comment/order", "{'err_code':0,'err_msg':{'product_list':[{'product_id':'101','pigcms_id':'504','name':'苹果'}]}}");
        answer("app/comment/add", OK);
        AllOrderActivity orders = openOrders(Constant.Order.yiwancheng);
        TextView comment = row(list(orders, R.id.view_all_order_ywc_list), 0).findViewById(R.id.adapter_all_order_2);
        assertEquals("评论", comment.getText().toString());
        click(comment);
        AllOrderPlActivity form = start(orders);
        // The comment form asks by order_id, here "4", not by order number.
        assertEquals("4", awaitRequest("app/comment/order").params.get("order_id"));

        click(form.findViewById(R.id.all_order_pl_submit));
        // An empty text only toasts and sends nothing.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.item_all_order_pl_content)).setText("很甜");
        click(form.findViewById(R.id.all_order_pl_submit));
        Map<String, String> sent = awaitRequest("app/comment/add").params;
        // One add request carries every product as indexed params; with one product only index 0
        // is filled and the score is sent as "5".
        assertEquals(1, server.requests("app/comment/add").size());
        assertEquals("504", sent.get("comment[0][pigcms_id]"));
        assertEquals("5", sent.get("comment[0][score]"));
        assertEquals("很甜", sent.get("comment[0][content]"));
        // After a successful add the form finishes.
        assertTrue(form.isFinishing());
    }
}
