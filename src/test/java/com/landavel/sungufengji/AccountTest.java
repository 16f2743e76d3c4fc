/*
 * Robolectric tests that drive the account, withdrawal, recharge and pay-password screens against
 * a ShopServer whose replies are set per path with answer. setUp fills the shared Constant fields
 * for a logged-in store 1 that is not a gift store, and registers the commission, bank-account and
 * withdrawal replies; tests that need more add or replace them. Each test starts activities itself
 * from the intents the previous screen launched, then clicks and types and waits for requests. It
 * then checks the parameters sent, the texts shown, the latest toast and which activity comes
 * next.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.landavel.sungufengji.activity.CashPayActivity;
import com.landavel.sungufengji.activity.CashPayFirstSetActivity;
import com.landavel.sungufengji.activity.CashPayPwdManageActivity;
import com.landavel.sungufengji.activity.CashWithDrawalActivity;
import com.landavel.sungufengji.activity.MyAccountActivity;
import com.landavel.sungufengji.activity.SelfCashRecordActivity;
import com.landavel.sungufengji.constants.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The account and withdrawal, recharge and pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Paths of the two endpoints whose requests several tests count. The counts add up within a
     * test, so the number passed to awaitRequest grows with each screen that loads them.
     */
    private static final String WITHDRAWAL = "app/drp_ucenter/withdrawal";
    private static final String ACCOUNT = "app/drp_ucenter/withdrawal_account";
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestSupport.server();
        Constant.isLogin = true;
        Constant.StoreId = "1";
        Constant.is_gift = 0;
        // Two replies chosen by the type parameter. Only type 1 carries pending_entry, which the
        // unaccounted tab later shows as 42.00. Any other type, such as the 0 the first page
        // sends, gets the settled record shown in the first row.
        answer("app/drp_ucenter/details_of_commission", "[{'when':{'type':'1'},'answer':{'err_code':0,'err_msg':"
                + "{'next_page':false,'pending_entry':'42.00','financial_record_list':[{'order_no':'20261217100003',"
                + "'income':'+30.00','status_txt':'待收货','add_time':'2026-12-16 20:12'}]}}},"
                + "{'answer':{'err_code':0,'err_msg':{'next_page':false,'financial_record_list':[{'order_no':'20261217100001',"
                + "'income':'+25.60','status_txt':'已入账','add_time':'2026-12-02 10:21'}]}}}]");
        // A submit is answered with success. Any other request gets the two banks, with ids 1 and
        // 2, that the bank dialog lists in that order.
        answer(ACCOUNT, "[{'when':{'action':'submit'},'answer':{'err_code':0,'err_msg':'保存成功'}},"
                + "{'answer':{'err_code':0,'err_msg':{'bank_list':[{'bank_id':'1','name':'中国工商银行'},"
                + "{'bank_id':'2','name':'中国建设银行'}]}}}]");
        withdrawal("128.50", "'bank_id':'1','bank_name':'中国工商银行',");
    }

    /** The withdrawal endpoint: a submit is accepted unless the amount is 500 or 5; otherwise the store's account. */
    private static void withdrawal(String balance, String bank) {
        // The balance also becomes drp_profit_checkout_max. The bank text is spliced in just
        // before bank_card, so it must end in a comma or be empty; an empty one leaves the store
        // with no chosen bank.
        answer(WITHDRAWAL, "[{'when':{'action':'submit','amount':'500'},'answer':{'err_code':1001,'err_msg':'提现金额超出可提现余额'}},"
                + "{'when':{'action':'submit','amount':'5'},'answer':{'err_code':1001,'err_msg':'单笔最低提现额为10元'}},"
                + "{'when':{'action':'submit'},'answer':{'err_code':0,'err_msg':'提现申请已提交'}},"
                + "{'answer':{'err_code':0,'err_msg':{'store':{'balance':'" + balance + "','income':'356.80'," + bank
                + "'bank_card':'6222020200112233445','bank_card_user':'测试用户','opening_bank':'深圳南山支行',"
                + "'drp_profit_checkout_min':'10.00','drp_profit_checkout_max':'" + balance + "'}}}}]");
    }

    /**
     * setup takes the activity from creation to resumed. The intent is how tests pass extras such
     * as STORE_ID.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Each click is followed by idle(100), so work the click queued gets its turn before the
     * checks.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Text is set directly without a key event; the recharge check below relies on the field
     * reacting to this, since the bonus updates right after 250 is typed.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Measures the view and lays it out at 720 by 1280 so a RecyclerView or ListView builds its
     * rows at once; the row lookups below depend on this.
     */
    private static <V extends View> V laidOut(Activity a, int id) {
        V list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView list = laidOut(a, listId);
        // Only laid-out positions have a holder; a position that was not laid out gives null, and
        // the test fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // The shadow hands back the next intent the activity started and removes it from its
        // queue. Nothing is launched, so the test starts the target activity itself.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void accountShowsRecordsAndAWithdrawalGoesToTheChosenBankThenShowsTheRecord() {
        answer("app/drp_ucenter/profit_list", "{'err_code':0,'err_msg':{'next_page':false,'financial_record_list':"
                + "[{'order_no':'20261217100001','income':'+25.60','status_txt':'已入账','add_time':'2026-12-02 10:21'}]}}");
        answer("app/drp_ucenter/withdrawal_list", "{'err_code':0,'err_msg':{'next_page':false,'store_withdrawal_list':"
                + "[{'amount':'50.00','status_txt':'已到账','add_time':'2026-12-10 11:30'}]}}");
        MyAccountActivity account = start(MyAccountActivity.class, new Intent());
        ShopServer.Request detail = awaitRequest("app/drp_ucenter/details_of_commission");
        // The first page asks for commission type 0 and a year-month; the type 1 pending list
        // comes with the unaccounted tab.
        assertEquals("0", detail.params.get("type"));
        assertTrue(detail.params.get("time").matches("\\d{4}-\\d{2}"));
        assertEquals("订单号：20261217100001", ((TextView) row(account, R.id.rv_my_cash_detail, 0).findViewById(R.id.tv_order_no)).getText());
        awaitRequest(WITHDRAWAL);
        // The account page loads the store through the withdrawal endpoint without a submit, which
        // the reply list answers with the store.
        assertEquals("ucenter_withdrawl", server.requests(WITHDRAWAL).get(0).params.get("withdrawal_type"));
        click(account, R.id.tab_account_cash);
        assertEquals(1, ((ViewPager) account.findViewById(R.id.vp_my_account)).getCurrentItem());
        // Both texts come from the store reply: balance 128.50 and drp_profit_checkout_min 10.00.
        assertEquals("可提现金额￥128.50", text(account, R.id.tv_can_cash));
        assertEquals("单笔最低提现额为10.00元", text(account, R.id.tv_limit));
        click(account, R.id.tab_account_unaccounted);
        assertEquals("42.00", text(account, R.id.tv_unaccounted_num));

        click(account, R.id.btn_cash_self);
        // The withdrawal screen loads the bank list and the store again, hence the wait for the
        // second withdrawal request.
        CashWithDrawalActivity cash = start(CashWithDrawalActivity.class, next(account, CashWithDrawalActivity.class));
        awaitRequest(ACCOUNT);
        awaitRequest(WITHDRAWAL, 2);
        assertEquals("￥128.50", text(cash, R.id.tv_cash_can));
        assertEquals("6222020200112233445", text(cash, R.id.et_card_number));
        click(cash, R.id.tv_card_head_bank);
        // Row 1 of the dialog is the second bank, so the saved account below must carry bank_id 2.
        // The dialog closes on the pick.
        row(cash, R.id.rv_dialog, 1).performClick();
        assertEquals("中国建设银行", text(cash, R.id.tv_card_head_bank));
        assertEquals(View.GONE, cash.findViewById(R.id.alert_rv).getVisibility());
        type(cash, R.id.et_card_cash, "100");
        click(cash, R.id.btn_cash_self);

        // Submitting saves the bank account with the chosen bank and the card holder from the
        // store reply. It then asks for the withdrawal as the third request to that path.
        ShopServer.Request saved = awaitRequest(ACCOUNT, 2);
        assertEquals("submit", saved.params.get("action"));
        assertEquals("2", saved.params.get("bank_id"));
        assertEquals("测试用户", saved.params.get("bank_card_user"));
        ShopServer.Request asked = awaitRequest(WITHDRAWAL, 3);
        assertEquals("submit", asked.params.get("action"));
        assertEquals("100", asked.params.get("amount"));
        assertEquals("1", asked.params.get("store_id"));
        // A success replaces the form with a result view that repeats the amount.
        assertEquals(View.GONE, cash.findViewById(R.id.layout_cash_before).getVisibility());
        assertEquals("提现金额￥100", text(cash, R.id.tv_cash_amount));

        click(cash, R.id.btn_layout_cash_after);
        SelfCashRecordActivity record = start(SelfCashRecordActivity.class, next(cash, SelfCashRecordActivity.class));
        awaitRequest("app/drp_ucenter/profit_list");
        awaitRequest("app/drp_ucenter/withdrawal_list");
        assertEquals("+25.60", ((TextView) row(record, R.id.rv_profit_list, 0).findViewById(R.id.tv_income)).getText());
        // This button switches the same list from income records to withdrawals.
        click(record, R.id.btn_cash);
        // row 0 holds the column titles
        assertEquals("50.00", ((TextView) row(record, R.id.rv_profit_list, 1).findViewById(R.id.tv_amount)).getText());
    }

    @Test
    public void giftStoreOpensOnTheOverviewAndItsTabsAndDrawButtonReachTheShiftedPages() {
        // A gift store adds an overview page in front, so the other pages move up by one: cash
        // goes from page 1 to 2, unaccounted to 3 and commission to 1.
        Constant.is_gift = 1;
        answer("app/drp_ucenter/get_account_overview", "{'err_code':0,'err_msg':{'now_day_total':'36.80',"
                + "'week_money':'98.60','expend_money':'200.00','unbalance':'128.50','pending_entry':'42.00'}}");
        MyAccountActivity account = start(MyAccountActivity.class, new Intent());
        awaitRequest("app/drp_ucenter/get_account_overview");
        ViewPager pager = account.findViewById(R.id.vp_my_account);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("￥36.80", text(account, R.id.tv_today));
        assertEquals("￥128.50", text(account, R.id.tv_commission_havent));
        assertEquals("￥98.60", text(account, R.id.tv_bonus_week));
        assertEquals(View.VISIBLE, account.findViewById(R.id.tab_account_overview).getVisibility());

        click(account, R.id.btn_draw);
        assertEquals(2, pager.getCurrentItem());
        // The tab of the current page takes the main colour.
        assertEquals(Constant.getMaincolor(), ((TextView) account.findViewById(R.id.tab_account_cash)).getCurrentTextColor());
        click(account, R.id.tab_account_unaccounted);
        assertEquals(3, pager.getCurrentItem());
        click(account, R.id.tab_account_overview);
        click(account, R.id.tv_commision);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void withdrawalAboveTheBalanceOrBelowTheMinimumIsRefusedAndKeepsTheAmount() {
        MyAccountActivity account = start(MyAccountActivity.class, new Intent());
        // The account page's own cash tab withdraws through apply_withdrawl: 500 is refused, and
        // any other amount is accepted.
        answer("app/drp_ucenter/apply_withdrawl", "[{'when':{'amount':'500'},'answer':{'err_code':1001,'err_msg':'提现金额超出可提现余额'}},"
                + "{'answer':{'err_code':0,'err_msg':'提现申请已提交'}}]");
        awaitRequest(WITHDRAWAL);
        click(account, R.id.tab_account_cash);
        // An amount of zero is refused on the device with a toast, before any request is made.
        type(account, R.id.et_cash_num, "0.00");
        click(account, R.id.btn_cash_sure);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("app/drp_ucenter/apply_withdrawl").isEmpty());
        type(account, R.id.et_cash_num, "500");
        click(account, R.id.btn_cash_sure);
        awaitRequest("app/drp_ucenter/apply_withdrawl");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("提现金额超出可提现余额"));
        // A refused amount stays in the field so the user can correct it.
        assertEquals("500", text(account, R.id.et_cash_num));
        // The all button fills in the whole balance of 128.50; the accepted withdrawal then clears
        // the field.
        click(account, R.id.btn_all_cash);
        click(account, R.id.btn_cash_sure);
        assertEquals("128.50", awaitRequest("app/drp_ucenter/apply_withdrawl", 2).params.get("amount"));
        assertEquals("", text(account, R.id.et_cash_num));

        // to the bank: the server refuses both amounts, the form stays
        CashWithDrawalActivity cash = start(CashWithDrawalActivity.class, new Intent());
        awaitRequest(ACCOUNT);
        awaitRequest(WITHDRAWAL, 2);
        // The account page made withdrawal request 1 and this screen's load made request 2, so the
        // two submits are requests 3 and 4.
        int n = 3;
        for (String amount : new String[]{"500", "5"}) {
            type(cash, R.id.et_card_cash, amount);
            click(cash, R.id.btn_cash_self);
            assertEquals(amount, awaitRequest(WITHDRAWAL, n++).params.get("amount"));
            // Each refusal shows the server's message, and the form stays up with no result
            // button.
            assertTrue(ShadowToast.getTextOfLatestToast().contains(amount.equals("5") ? "单笔最低提现额为10元" : "超出可提现余额"));
            assertEquals(View.VISIBLE, cash.findViewById(R.id.layout_cash_before).getVisibility());
            assertEquals(View.GONE, cash.findViewById(R.id.btn_layout_cash_after).getVisibility());
        }

        // nothing to withdraw: refused before any request
        withdrawal("0.00", "'bank_id':'1','bank_name':'中国工商银行',");
        // Reloaded with a zero balance. This screen's load is withdrawal request 5, which is where
        // n stands after the loop.
        CashWithDrawalActivity empty = start(CashWithDrawalActivity.class, new Intent());
        awaitRequest(WITHDRAWAL, n);
        // Counting account requests before and after the click shows the refusal came before the
        // bank account was saved.
        int accountRequests = server.requests(ACCOUNT).size();
        type(empty, R.id.et_card_cash, "10");
        click(empty, R.id.btn_cash_self);
        assertEquals("当前没有可提现的佣金", ShadowToast.getTextOfLatestToast());
        assertEquals(accountRequests, server.requests(ACCOUNT).size());
    }

    @Test
    public void withdrawalWhoseStoreSendsNoBalanceIsRefused() {
        // the store reply has no balance field: the withdrawal is refused with a toast
        answer(WITHDRAWAL, "{'err_code':0,'err_msg':{'store':{'income':'356.80','bank_id':'1','bank_name':'中国工商银行',"
                + "'bank_card':'6222020200112233445','bank_card_user':'测试用户','opening_bank':'深圳南山支行'}}}");
        CashWithDrawalActivity cash = start(CashWithDrawalActivity.class, new Intent());
        awaitRequest(ACCOUNT);
        awaitRequest(WITHDRAWAL);
        type(cash, R.id.et_card_cash, "10");
        click(cash, R.id.btn_cash_self);
        assertEquals("当前没有可提现的佣金", ShadowToast.getTextOfLatestToast());
        // Only the load reached the account endpoint, so the refusal came before the save.
        assertEquals(1, server.requests(ACCOUNT).size());
    }

    @Test
    public void withdrawalWithoutAChosenBankIsRefusedUntilOneIsPicked() {
        // An empty bank text leaves the bank unchosen, so the header shows nothing.
        withdrawal("128.50", "");
        CashWithDrawalActivity cash = start(CashWithDrawalActivity.class, new Intent());
        awaitRequest(ACCOUNT);
        awaitRequest(WITHDRAWAL);
        assertEquals("", text(cash, R.id.tv_card_head_bank));
        type(cash, R.id.et_card_cash, "50");
        click(cash, R.id.btn_cash_self);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        // There is still one account request, so the refusal came before the save.
        assertEquals(1, server.requests(ACCOUNT).size());

        click(cash, R.id.tv_card_head_bank);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.alert_rv).getVisibility());
        // Picking row 0, the first bank, lets the same amount of 50 go through; the save carries
        // bank_id 1.
        row(cash, R.id.rv_dialog, 0).performClick();
        click(cash, R.id.btn_cash_self);
        assertEquals("1", awaitRequest(ACCOUNT, 2).params.get("bank_id"));
        assertEquals("50", awaitRequest(WITHDRAWAL, 2).params.get("amount"));
    }

    @Test
    public void payPasswordIsSetThenBalanceRechargeAnswersUnpaidAndThePasswordIsChanged() {
        // is_used_sms 1 makes the screen show the code row and send a code. The recharge tiers
        // give 10 on 100 and 30 on 200.
        answer("app/user/sms_status", "{'err_code':0,'err_msg':{'is_used_sms':'1'}}");
        answer("app/cash/sms", "{'err_code':0,'err_msg':'验证码已发送'}");
        answer("app/cash/first_auth", "{'err_code':0,'err_msg':'支付密码设置成功'}");
        answer("app/cash/order", "{'err_code':0,'err_msg':{'platform_cash_open':'1','payment_list':[{'name':'微信支付','type':'weixin'}],"
                + "'cash_item_list':[{'type':'2','money':'100','money_given':'10'},{'type':'2','money':'200','money_given':'30'}]}}");
        answer("app/cash/pay", "{'err_code':0,'err_msg':{'out_trade_no':'CZ20261217000001','total_fee':'28000','body':'余额充值',"
                + "'attach':'cash','notify_url':'http://127.0.0.1/notify'}}");
        answer("app/cash/change_password", "{'err_code':0,'err_msg':'支付密码修改成功'}");
        CashPayFirstSetActivity set = start(CashPayFirstSetActivity.class, new Intent().putExtra("STORE_ID", "1"));
        awaitRequest("app/user/sms_status");
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_msgCode).getVisibility());
        type(set, R.id.et_phone, "13800000000");
        click(set, R.id.btn_getCode);
        assertEquals("set", awaitRequest("app/cash/sms").params.get("sms_type"));
        // After the code is sent, the button shows a countdown ending in the seconds character.
        assertTrue(text(set, R.id.btn_getCode).endsWith("秒"));
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_pwdAgain, "123456");
        type(set, R.id.et_code, "246810");
        type(set, R.id.et_idNo, "440305199001011234");
        click(set, R.id.tv_confirm);
        ShopServer.Request first = awaitRequest("app/cash/first_auth");
        assertEquals("123456", first.params.get("pay_password"));
        assertEquals("246810", first.params.get("code"));
        // A success finishes the setup screen and opens the recharge screen, passing STORE_ID on.
        assertTrue(set.isFinishing());

        Intent toPay = next(set, CashPayActivity.class);
        assertEquals("1", toPay.getStringExtra("STORE_ID"));
        CashPayActivity pay = start(CashPayActivity.class, toPay);
        awaitRequest("app/cash/order");
        type(pay, R.id.et_chongzhiJine, "250");
        // 250 reaches the 200 tier, so the bonus is 30 and the total is 250 + 30 = 280.00, which
        // is also the money sent.
        assertEquals("30", text(pay, R.id.tv_giveJine));
        assertEquals("280.00", text(pay, R.id.tv_resultJine));
        ListView methods = laidOut(pay, R.id.lv_payType);
        // Row 0 of the payment list is WeChat; tapping it calls app/cash/pay with pay_type weixin.
        methods.getChildAt(0).findViewById(R.id.activity_order_or_goods_pay_item).performClick();
        ShopServer.Request paid = awaitRequest("app/cash/pay");
        assertEquals("weixin", paid.params.get("pay_type"));
        assertEquals("280.00", paid.params.get("money"));
        // This is the toast WXPay shows instead of paying, so the 28000 fen order, which is
        // 280.00, ends unpaid.
        assertEquals("微信支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.tv_pwdManage);
        CashPayPwdManageActivity manage = start(CashPayPwdManageActivity.class, next(pay, CashPayPwdManageActivity.class));
        type(manage, R.id.et_oldPwd, "123456");
        type(manage, R.id.et_newPwd, "654321");
        type(manage, R.id.et_confirmPwd, "654321");
        click(manage, R.id.tv_confirm);
        ShopServer.Request changed = awaitRequest("app/cash/change_password");
        assertEquals("123456", changed.params.get("old_pay_password"));
        assertEquals("654321", changed.params.get("pay_password"));
        // A success closes the manage screen.
        assertTrue(manage.isFinishing());
    }

    @Test
    public void mismatchedPayPasswordsAreRefusedBeforeAnyRequest() {
        // is_used_sms 0 hides the code row, so no code is needed.
        answer("app/user/sms_status", "{'err_code':0,'err_msg':{'is_used_sms':'0'}}");
        CashPayFirstSetActivity set = start(CashPayFirstSetActivity.class, new Intent());
        awaitRequest("app/user/sms_status");
        assertEquals(View.GONE, set.findViewById(R.id.ll_msgCode).getVisibility());
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_pwdAgain, "123465");
        type(set, R.id.et_phone, "13800000000");
        type(set, R.id.et_idNo, "440305199001011234");
        click(set, R.id.tv_confirm);
        // The mismatch is caught on the device.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        CashPayPwdManageActivity manage = start(CashPayPwdManageActivity.class, new Intent());
        type(manage, R.id.et_oldPwd, "123456");
        type(manage, R.id.et_newPwd, "654321");
        type(manage, R.id.et_confirmPwd, "654312");
        click(manage, R.id.tv_confirm);
        assertEquals("新密码和确认密码不一致", ShadowToast.getTextOfLatestToast());
        // idle(300) gives any late request time to appear before the checks that none was made.
        idle(300);
        assertTrue(server.requests("app/cash/first_auth").isEmpty());
        assertTrue(server.requests("app/cash/change_password").isEmpty());
        // The manage screen stays open after its refusal.
        assertEquals(false, manage.isFinishing());
    }
}
