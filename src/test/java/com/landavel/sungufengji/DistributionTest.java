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
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterGrzlXgmmActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterQhdpActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterQyjjActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterSqfxActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTdglActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTdpmActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTgckActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTgckFrmxActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTghbActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTgsmActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterThwqXxActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTqyjActivity;
import com.landavel.sungufengji.activity.ShopPersonalCenterTxzhActivity;
import com.landavel.sungufengji.adapter.ShopPersonalCenterTdpmAdapter;
import com.landavel.sungufengji.adapter.ShopPersonalCenterTdpmAdapter1;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.utils.Util;

import java.time.Duration;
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

/** The distribution centre (the legacy ShopPersonalCenter* screens), with the legacy withdrawal screens. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        Constant.StoreId = "1";
        Constant.openid = "";
        Constant.DIY_FX_NAME = null;
        Constant.DIY_FX_SELLER_NAME = null;
    }

    private static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    /** The list's own adapter (an XListView wraps it with its header and footer). */
    private static Adapter rows(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(ListView list, int n) {
        return rows(list).getView(n, null, list);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static final String APPLY = "{'err_code':0,'err_msg':{'agreement':'一、分销商须如实推广商品。二、分销订单确认收货后计佣金。',"
            + "'store_data':{'root_store_name':'示例小店','supplier_store_name':'示例商贸','team_name':'示例推广团队'},"
            + "'user':{'phone':'13800000000','nickname':'测试用户'}}}";

    @Test
    public void distributorApplicationIsPrefilledAndSaved() {
        answer("app/drp/index", APPLY);
        answer("app/drp/register", "{'err_code':0,'err_msg':'申请成功'}");
        ShopPersonalCenterSqfxActivity a = start(ShopPersonalCenterSqfxActivity.class, "STORE_ID", "1");
        awaitRequest("app/drp/index");
        assertEquals("13800000000", text(a, R.id.activity_shop_personal_center_sqfx_edit_sjh));
        assertEquals("测试用户", text(a, R.id.activity_shop_personal_center_sqfx_edit_xm));
        assertEquals("示例推广团队", text(a, R.id.tv_teamName));

        type(a, R.id.activity_shop_personal_center_sqfx_edit_dpmc, "测试用户的小店");
        click(a, R.id.activity_shop_personal_center_sqfx_edit_cb);
        click(a, R.id.btn_save);
        Map<String, String> sent = awaitRequest("app/drp/register").params;
        assertEquals("1", sent.get("store_id"));
        assertEquals("测试用户的小店", sent.get("name"));
        assertEquals("13800000000", sent.get("tel"));
        assertEquals("测试用户", sent.get("linkname"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void applicationAsksForAgreementShopNamePhoneAndNameInTurnUnderTheStoresOwnTerms() {
        Constant.DIY_FX_NAME = "推广";
        Constant.DIY_FX_SELLER_NAME = "推客";
        answer("app/drp/index", APPLY);
        ShopPersonalCenterSqfxActivity a = start(ShopPersonalCenterSqfxActivity.class, "STORE_ID", "1");
        awaitRequest("app/drp/index");
        assertEquals("申请推广", text(a, R.id.webview_title_text));
        // the agreement: "分销商" becomes the seller term before "分销" becomes the store's term
        click(a, R.id.activity_shop_personal_center_sqfx_tv_fxxy);
        assertEquals("一、推客须如实推广商品。二、推广订单确认收货后计佣金。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_txt)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(a, R.id.btn_save);
        assertEquals("请先阅读并同意推广协议!", toast());
        click(a, R.id.activity_shop_personal_center_sqfx_edit_cb);
        click(a, R.id.btn_save);
        assertEquals("请输入店铺名称!", toast());
        type(a, R.id.activity_shop_personal_center_sqfx_edit_dpmc, "测试用户的小店");
        type(a, R.id.activity_shop_personal_center_sqfx_edit_sjh, "");
        click(a, R.id.btn_save);
        assertEquals("请输入手机号!", toast());
        type(a, R.id.activity_shop_personal_center_sqfx_edit_sjh, "13800000000");
        type(a, R.id.activity_shop_personal_center_sqfx_edit_xm, "");
        click(a, R.id.btn_save);
        assertEquals("请输入姓名!", toast());
        idle(300);
        assertTrue(server.requests("app/drp/register").isEmpty());
    }

    @Test
    public void aRefusedApplicationExplainsAndClosesTheScreen() {
        answer("app/drp/index", "{'err_code':1001,'err_msg':'<span class=\\u0027sales\\u0027>您已是分销商</span>'}");
        ShopPersonalCenterSqfxActivity a = start(ShopPersonalCenterSqfxActivity.class, "STORE_ID", "1");
        awaitRequest("app/drp/index");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您已是分销商", ((TextView) d.findViewById(R.id.my_dialog_content)).getText().toString());
        d.findViewById(R.id.my_dialog_ok).performClick();
        assertTrue(a.isFinishing());
    }

    private static String products(String nextPage, String id, String name) {
        return "{'err_code':0,'err_msg':{'fx_degree':{'icon':'','name':'金牌分销商'},'next_page':'" + nextPage + "',"
                + "'product_list':[{'product_id':'" + id + "','name':'" + name + "','image':'','price':'59.00',"
                + "'reward_1':'6.00','reward_2':'3.00','reward_3':'1.50'}]}}";
    }

    @Test
    public void warehouseListsProductsAndOpensTheProfitOfEachLevel() {
        answer("app/drp_ucenter/product_list", products("false", "102", "纯棉短袖T恤"));
        answer("app/drp_ucenter/product_detail", "{'err_code':0,'err_msg':{'product':{'name':'纯棉短袖T恤','image':'','price':'59.00'},"
                + "'drp_degree_list':[{'name':'普通分销商','icon':'','seller_reward_1':'6.00','seller_reward_2':'3.00','seller_reward_3':'1.50'},"
                + "{'name':'金牌分销商','icon':'','seller_reward_1':'8.00','seller_reward_2':'4.00','seller_reward_3':'2.00'}]}}");
        ShopPersonalCenterTgckActivity a = start(ShopPersonalCenterTgckActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/product_list");
        assertEquals("金牌分销商", text(a, R.id.activity_shop_personal_center_tgck_tv_degree));
        ListView list = a.findViewById(R.id.activity_shop_personal_center_tgck_lv);
        assertEquals(1, rows(list).getCount());
        View row = row(list, 0);
        assertEquals("￥59.00", text(row, R.id.adapter_shop_personal_center_tgck_ly_spjg));
        assertEquals("￥3.00", text(row, R.id.adapter_shop_personal_center_tgck_tv_rjfxlr_lr));

        row.findViewById(R.id.adapter_shop_personal_center_tgck_ly_all).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopPersonalCenterTgckFrmxActivity.class.getName(), detail.getComponent().getClassName());
        ShopPersonalCenterTgckFrmxActivity d = Robolectric.buildActivity(ShopPersonalCenterTgckFrmxActivity.class, detail).setup().get();
        Map<String, String> sent = awaitRequest("app/drp_ucenter/product_detail").params;
        assertEquals("1", sent.get("store_id"));
        assertEquals("102", sent.get("product_id"));
        assertEquals("￥59.00", text(d, R.id.adapter_shop_personal_center_tgck_frmx_tv_tyzxlr));
        ListView levels = d.findViewById(R.id.activity_shop_personal_center_tgck_frmx_lv);
        assertEquals(2, rows(levels).getCount());
        assertEquals("￥8.00", text(row(levels, 1), R.id.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr));
    }

    @Test
    public void warehousePagesAddUpAndTheLastOneSaysSo() {
        answer("app/drp_ucenter/product_list", "[{'when':{'page':'2'},'answer':" + products("false", "104", "手工挂面")
                + "},{'answer':" + products("true", "101", "有机红富士苹果") + "}]");
        ShopPersonalCenterTgckActivity a = start(ShopPersonalCenterTgckActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/product_list");
        a.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", awaitRequest("app/drp_ucenter/product_list", 2).params.get("page"));
        ListView list = a.findViewById(R.id.activity_shop_personal_center_tgck_lv);
        assertEquals(2, rows(list).getCount());
        assertEquals("手工挂面", text(row(list, 1), R.id.adapter_shop_personal_center_tgck_tv_sptp));
        assertEquals("没有更多数据啦！", toast());
    }

    private static final String RANK = "{'err_code':0,'err_msg':{'has_team':'%s',"
            + "'drp_team_list':[{'name':'示例推广团队','logo':'','sales':'12860.00'},{'name':'鲜果联盟','logo':'','sales':'9320.50'}],"
            + "'store_list':[{'name':'测试用户的小店','logo':'','sales':'3560.00'}]}}";

    /** The ranking page whose rows the given adapter class fills (the pager adds its pages in any order). */
    private static ListView rankList(Activity a, Class<?> adapter) {
        ViewGroup pager = a.findViewById(R.id.activity_shop_personal_center_tdpm_tab);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = pager.getChildAt(i).findViewById(R.id.activity_shop_personal_center_tdpm_lv);
            if (adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void teamRankingListsTeamsAndStoresOnlyForAMemberOfATeam() {
        answer("app/drp_ucenter/team_rank", String.format(RANK, "true"));
        ShopPersonalCenterTdpmActivity a = start(ShopPersonalCenterTdpmActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/team_rank");
        ListView teams = rankList(a, ShopPersonalCenterTdpmAdapter.class);
        assertEquals(2, teams.getAdapter().getCount());
        View second = row(teams, 1);
        assertEquals("2", text(second, R.id.adapter_shop_personal_center_layout_tdpm_tv_mc));
        assertEquals("鲜果联盟", text(second, R.id.adapter_shop_personal_center_tdpm_tv_name));
        assertEquals("￥9320.50", text(second, R.id.adapter_shop_personal_center_tdpm_tv_xse_xx));
        ListView stores = rankList(a, ShopPersonalCenterTdpmAdapter1.class);
        assertEquals("测试用户的小店", text(row(stores, 0), R.id.adapter_shop_personal_center_tdpm_tv_name));
        click(a, R.id.activity_shop_personal_center_tdpm_tv_wztdzdpm);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.activity_shop_personal_center_tdpm_tab)).getCurrentItem());

        answer("app/drp_ucenter/team_rank", String.format(RANK, "false"));
        ShopPersonalCenterTdpmActivity b = start(ShopPersonalCenterTdpmActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/team_rank", 2);
        assertEquals(2, ((ViewGroup) b.findViewById(R.id.activity_shop_personal_center_tdpm_tab)).getChildCount());
        assertNull(rankList(b, ShopPersonalCenterTdpmAdapter.class));
        assertNull(rankList(b, ShopPersonalCenterTdpmAdapter1.class));
    }

    @Test
    public void teamManagementSendsTheChangedFieldsAndANewLogoUploadedFirst() {
        answer("app/drp_ucenter/team_manage", "[{'when':{'action':'edit'},'answer':{'err_code':0,'err_msg':'保存成功'}},"
                + "{'when':{'action':'upload'},'answer':{'err_code':0,'err_msg':'ok'}},"
                + "{'answer':{'err_code':0,'err_msg':{'drp_team':{'name':'示例推广团队','logo':''},"
                + "'store':{'name':'测试用户的小店','intro':'好货分享'},'team_member_label_arr':['直属成员','二级成员']}}}]");
        answer("app/attachment/upload", "{'err_code':0,'err_msg':'http://img.example/logo_1.png'}");
        ShopPersonalCenterTdglActivity a = start(ShopPersonalCenterTdglActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/team_manage");
        assertEquals("二级成员", text(a, R.id.activity_shop_personal_center_edit_ejcy));

        // a logo from the album: picked, cropped, uploaded
        click(a, R.id.activity_shop_personal_center_img_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_avatar_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals("tempPic.PNG", awaitRequest("app/attachment/upload").params.get("file"));

        type(a, R.id.activity_shop_personal_center_edit_tdmc, "鲜果推广团队");
        click(a, R.id.activity_shop_personal_center_btn_bcxg);
        await(() -> server.requests("app/drp_ucenter/team_manage").size() >= 3);
        idle(300);
        Map<String, String> upload = null, edit = null;
        for (ShopServer.Request r : server.requests("app/drp_ucenter/team_manage")) {
            if ("upload".equals(r.params.get("action"))) {
                upload = r.params;
            } else if ("edit".equals(r.params.get("action"))) {
                edit = r.params;
            }
        }
        assertEquals("http://img.example/logo_1.png", upload.get("logo"));
        assertEquals("鲜果推广团队", edit.get("team_name"));
        assertFalse(edit.containsKey("store_name"));
        assertFalse(edit.containsKey("intro"));
        assertFalse(edit.containsKey("member_label_1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void posterIsShownSavedAndSharedAndItsExplanationShown() {
        answer("app/drp_ucenter/store_qrcode", "{'err_code':0,'err_msg':{'promote_data':{'image':'','store_name':'示例小店',"
                + "'store_nickname':'测试用户的小店'},'share_data':{'title':'好货推荐给你','url':'http://shop.example/1','image':''}}}");
        ShopPersonalCenterTghbActivity a = start(ShopPersonalCenterTghbActivity.class, "STORE_ID_TGCK", "1");
        assertFalse(awaitRequest("app/drp_ucenter/store_qrcode").params.containsKey("action"));
        assertEquals("测试用户的小店", text(a, R.id.activity_shop_personal_center_tghb_tv_wdnc_xx));
        assertEquals("示例小店", text(a, R.id.activity_shop_personal_center_tghb_tv_tgdx_xx));

        click(a, R.id.activity_shop_personal_center_tghb_tv_btn2);
        assertEquals("down", awaitRequest("app/drp_ucenter/store_qrcode", 2).params.get("action"));
        click(a, R.id.activity_shop_personal_center_tghb_tv_btn1);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好货推荐给你  http://shop.example/1", share.getStringExtra(Intent.EXTRA_TEXT));

        answer("app/drp_ucenter/drp_desc", "{'err_code':0,'err_msg':{'data_arr':{'image':'','message':'分享海报给好友'}}}");
        ShopPersonalCenterTgsmActivity d = start(ShopPersonalCenterTgsmActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/drp_desc");
        assertEquals("    分享海报给好友", text(d, R.id.activity_shop_personal_center_tv_tgsm));
    }

    @Test
    public void aRightsCaseThePlatformHasNotHandledShowsItsDetailWithoutACompletionTime() {
        answer("app/drp_ucenter/service_detail", "{'err_code':0,'err_msg':{'data':{'status_txt':'处理中','nickname':'测试用户',"
                + "'phone':'13800000000','type_txt':'质量问题','dateline':'1765843200','content':'果子有坏','images':[],"
                + "'name':'金煌芒果','pro_num':'1'}}}");
        ShopPersonalCenterThwqXxActivity a = start(ShopPersonalCenterThwqXxActivity.class,
                "STORE_ID_TGCK", "1", "THWQ_ID", "8", "THWQ_TYPE", "rights");
        assertEquals("8", awaitRequest("app/drp_ucenter/service_detail").params.get("id"));
        assertEquals("维权状态:  处理中", text(a, R.id.activity_shop_personal_center_thwq_xx_tv_ddmjfh));
        assertEquals("金煌芒果", text(a, R.id.activity_shop_personal_center_thwq_xx_tv_spmc));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_noMsg).getVisibility());
    }

    @Test
    public void companyProfileShowsItsDateAndADashForNoCategory() {
        answer("app/drp_ucenter/intro", "{'err_code':0,'err_msg':{'data_arr':{'company_name':'示例商贸有限公司','supplier_name':'示例小店',"
                + "'category_name':'','add_time':'1735689600','linkman':'王经理','qq':'800012345','tel':'0755-88886666','intro':'产地直采'}}}");
        ShopPersonalCenterQyjjActivity a = start(ShopPersonalCenterQyjjActivity.class, "STORE_ID_TGCK", "1");
        assertEquals("1", awaitRequest("app/drp_ucenter/intro").params.get("store_id"));
        assertEquals("示例商贸有限公司", text(a, R.id.activity_shop_personal_center_qyjj_tv_ssgs));
        assertEquals("-", text(a, R.id.activity_shop_personal_center_qyjj_tv_zylm));
        assertEquals(Util.convert(1735689600L), text(a, R.id.activity_shop_personal_center_qyjj_tv_cjrq));
        assertEquals("0755-88886666", text(a, R.id.activity_shop_personal_center_qyjj_tv_sjdh));
    }

    private static final String STORES = "{'err_code':0,'err_msg':{'pc_url':'http://shop.example/user.php','phone':'13800000000',"
            + "'store_list':[{'store_id':'1','name':'示例小店','logo':'','supplier_name':'示例商贸'},"
            + "{'store_id':'2','name':'测试用户的小店','logo':'','supplier_name':'示例小店'}]}}";

    @Test
    public void switchStoreMarksTheCurrentOneAndOpensTheHomeOfTheChosenOne() {
        answer("app/drp_ucenter/store", STORES);
        ShopPersonalCenterQhdpActivity a = start(ShopPersonalCenterQhdpActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/store");
        assertEquals("登录账户:13800000000", text(a, R.id.activity_shop_personal_center_qhdp_dlzh));
        ListView list = a.findViewById(R.id.activity_shop_center_qhdp_lv);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.adapter_shop_personal_center_qhdp_tv_dqdp).getVisibility());
        View other = row(list, 1);
        assertEquals(View.GONE, other.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_dqdp).getVisibility());

        other.findViewById(R.id.adapter_shop_personal_center_layout_qhdp).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2", home.getStringExtra("SHOP_ID"));
        assertEquals("测试用户的小店", home.getStringExtra("SHOP_NAME"));
        assertTrue(a.isFinishing());

        ShopPersonalCenterQhdpActivity b = start(ShopPersonalCenterQhdpActivity.class, "STORE_ID_TGCK", "1");
        click(b, R.id.activity_shop_personal_center_qhdp_xg);
        assertEquals(ShopPersonalCenterGrzlXgmmActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherStoresAnswerRetriesThereOrOpensItsHome() {
        answer("app/drp_ucenter/product_list", "[{'when':{'store_id':'9'},'answer':{'err_code':30001,'err_dom':'1','err_msg':'1'}},"
                + "{'answer':" + products("false", "101", "有机红富士苹果") + "}]");
        ShopPersonalCenterTgckActivity a = start(ShopPersonalCenterTgckActivity.class, "STORE_ID_TGCK", "9");
        assertEquals("1", awaitRequest("app/drp_ucenter/product_list", 2).params.get("store_id"));
        assertEquals(1, rows((ListView) a.findViewById(R.id.activity_shop_personal_center_tgck_lv)).getCount());

        answer("app/drp_ucenter/store", "{'err_code':30001,'err_dom':'2','err_msg':'3'}");
        ShopPersonalCenterQhdpActivity b = start(ShopPersonalCenterQhdpActivity.class, "STORE_ID_TGCK", "8");
        awaitRequest("app/drp_ucenter/store");
        Intent home = shadowOf(b).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("3", home.getStringExtra("SHOP_ID"));
    }

    private static final String ACCOUNT = "{'balance':'128.50','income':'356.80','bank_id':'1','bank_name':'中国工商银行',"
            + "'opening_bank':'深圳南山支行','bank_card':'6222020200112233445','bank_card_user':'测试用户'}";

    @Test
    public void withdrawalShowsTheBalanceAndTheAccountScreenSavesWhatChanged() {
        answer("app/drp_ucenter/withdrawal", "{'err_code':0,'err_msg':{'store':" + ACCOUNT + "}}");
        answer("app/drp_ucenter/withdrawal_account", "[{'when':{'action':'submit'},'answer':{'err_code':0,'err_msg':'保存成功'}},"
                + "{'answer':{'err_code':0,'err_msg':{'bank_list':[{'bank_id':'1','name':'中国工商银行'},{'bank_id':'2','name':'中国建设银行'}],"
                + "'store':" + ACCOUNT + "}}}]");
        ShopPersonalCenterTqyjActivity a = start(ShopPersonalCenterTqyjActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/withdrawal");
        assertEquals("356.80", text(a, R.id.activity_shop_personal_center_tqyj_tv_yjze_xx));
        assertEquals("6222020200112233445", text(a, R.id.activity_shop_personal_center_tqyj_tv_yhkh));
        click(a, R.id.activity_shop_personal_center_tqyj_tv_zd);
        assertEquals("128.50", text(a, R.id.activity_shop_personal_center_tqyj_tv_srtqje));
        click(a, R.id.activity_shop_personal_center_tqyj_img_clear);
        assertEquals("", text(a, R.id.activity_shop_personal_center_tqyj_tv_srtqje));
        assertEquals(View.GONE, a.findViewById(R.id.activity_shop_personal_center_tqyj_img_clear).getVisibility());

        click(a, R.id.activity_shop_personal_center_tqyj_ly_yhkxx);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("STORE_ID_TGCK"));
        ShopPersonalCenterTxzhActivity t = Robolectric.buildActivity(ShopPersonalCenterTxzhActivity.class, next).setup().get();
        awaitRequest("app/drp_ucenter/withdrawal_account");
        Spinner banks = t.findViewById(R.id.activity_shop_personal_center_txzh_xzfkyh);
        assertEquals(2, banks.getCount());
        banks.setSelection(1);
        type(t, R.id.activity_shop_personal_center_txzh_ckr, "王小明");
        click(t, R.id.webview_title_right_text);
        Map<String, String> sent = awaitRequest("app/drp_ucenter/withdrawal_account", 2).params;
        assertEquals("submit", sent.get("action"));
        assertEquals("2", sent.get("bank_id"));
        assertEquals("王小明", sent.get("bank_card_user"));
        assertFalse(sent.containsKey("bank_card"));
        assertFalse(sent.containsKey("opening_bank"));
        assertTrue(toast().contains("保存成功"));
    }

    @Test
    public void withdrawNowSendsTheTypedAmountShowsTheAnswerAndReloadsTheBalance() {
        answer("app/drp_ucenter/withdrawal", "{'err_code':0,'err_msg':{'store':" + ACCOUNT + "}}");
        ShopPersonalCenterTqyjActivity a = start(ShopPersonalCenterTqyjActivity.class, "STORE_ID_TGCK", "1");
        awaitRequest("app/drp_ucenter/withdrawal", 2);
        click(a, R.id.activity_shop_personal_center_tqyj_btn_ljtq);
        assertEquals("请输入提现金额", toast());
        assertEquals(2, server.requests("app/drp_ucenter/withdrawal").size());

        answer("app/drp_ucenter/withdrawal", "[{'when':{'action':'submit'},'answer':{'err_code':0,'err_msg':'提现申请已提交'}},"
                + "{'answer':{'err_code':0,'err_msg':{'store':" + ACCOUNT.replace("128.50", "78.50") + "}}}]");
        type(a, R.id.activity_shop_personal_center_tqyj_tv_srtqje, "50");
        click(a, R.id.activity_shop_personal_center_tqyj_btn_ljtq);
        Map<String, String> sent = awaitRequest("app/drp_ucenter/withdrawal", 3).params;
        assertEquals("submit", sent.get("action"));
        assertEquals("50", sent.get("amount"));
        awaitRequest("app/drp_ucenter/withdrawal", 4);
        assertEquals("提现申请已提交", toast());
        assertEquals("78.50", text(a, R.id.activity_shop_personal_center_tqyj_tv_ktqje_xx));
    }
}
