/*
 * Drives the withdrawal screen: on start it loads the withdrawable balance and any saved bank
 * details into the form, and loads the banks the user can pick from in an overlay list. On submit,
 * getCash checks the form, then getBankMsg runs in save mode to store the bank details, and only
 * when that succeeds does cashSelf send the amount; the progress dialog shown before the save
 * stays up until cashSelf's callback. A successful withdrawal hides the form and shows a result
 * panel whose button leads to the withdrawal record. balance, bankId and the bank detail strings
 * are shared by the load callbacks, the picker and the submit checks.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.BankListRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.AccountController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.BankList;
import com.landavel.sungufengji.entity.CashWithdrawal;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * @bref 提现页面
 */

public class CashWithDrawalActivity extends BABaseActivity {

	@Bind(R.id.webview_title_text) TextView webviewTitleText;
	@Bind(R.id.tv_cash_can) TextView tvCashCan;
	@Bind(R.id.tv_cash_all) TextView tvCashAll;
	@Bind(R.id.et_card_number) EditText etCardNumber;
	@Bind(R.id.et_card_people) EditText etCardPeople;
	@Bind(R.id.et_card_bank) EditText etCardBank;
	@Bind(R.id.tv_card_head_bank) TextView tvCardHeadBank;
	@Bind(R.id.et_card_cash) EditText etCardCash;
	@Bind(R.id.btn_cash_self) TextView btnCashSelf;
	@Bind(R.id.ll_commission) LinearLayout ll_commission;
	@Bind(R.id.rv_dialog) RecyclerView rvDialog;
	@Bind(R.id.alert_rv) RelativeLayout alertRv;
	@Bind(R.id.layout_cash_before) ScrollView layoutCashBefore;
	@Bind(R.id.tv_cash_amount) TextView tvCashAmount;
	@Bind(R.id.btn_layout_cash_after) LinearLayout btnLayoutCashAfter;

	private AccountController controller;
	private List<BankList.BankListBean> bankList;
	private BankListRvAdap bankadap;
	/**
	 * Raw withdrawable amount from the server, kept as text; an empty string means none was
	 * returned, which getCash treats as nothing to withdraw.
	 */
	private String balance = "";
	/**
	 * "0" means no bank chosen; getCash refuses to submit while it holds this value, and it
	 * changes only when the server returns a saved bank id or the user picks a row in the list.
	 */
	private String bankId = "0";
	private String bankCard = "";
	private String bankCardUser = "";
	private String openingBank = "";

	@Override
	protected void initGui() {
		webviewTitleText.setText("申请提现");
		tvCashCan.setTextColor(Constant.getMaincolor());
		tvCashAll.setTextColor(Constant.getMaincolor());
		btnCashSelf.setBackground(SizeUtil.getRoundDrawable(btnCashSelf, 8, new int[]{0, 30, 0, 30}));
		controller = new AccountController();
		// bankList starts empty and the adapter gets this same list; getBankMsg later replaces the
		// field and hands the new list to the adapter through setList.
		bankList = new ArrayList<>();
		//银行列表适配器初始化
		bankadap = new BankListRvAdap(activity, bankList);
		//列表控件初始化
		rvDialog.setLayoutManager(new LinearLayoutManager(activity));
		rvDialog.setAdapter(bankadap);
	}

	@Override
	protected void initAction() {
		// Needs bankadap from initGui. Picking a row copies that bank's name to the header text
		// and its id to bankId, then hides the overlay.
		bankadap.setItemClickLitener(new ItemClick() {
			@Override public void itemClick(View view, int position) {
				// position indexes the field list, which getBankMsg keeps as the same object it
				// passes to the adapter.
				if (bankList != null && bankList.size() > 0) {
					tvCardHeadBank.setText(bankList.get(position).getName());
					bankId = bankList.get(position).getBank_id();
					alertRv.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void initData() {
		getCashNum();
		// false selects load mode: no bank details are passed and the response only fills the
		// picker list.
		getBankMsg(false,null,null,null,null);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_cash_with_drawal;
	}

	@OnClick({ R.id.btn_cash_self,R.id.tv_card_head_bank,R.id.alert_rv, R.id.btn_layout_cash_after}) public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_cash_self:
			getCash();
			break;
			//弹出选择银行的提示信息
		case R.id.tv_card_head_bank:
			// Opening the picker needs at least one bank; the list stays empty until a load
			// returns a nonempty bank list.
			if(bankList != null && bankList.size() > 0) {
				alertRv.setVisibility(View.VISIBLE);
			}else{
				ToastTools.showShort("当前没有支持提现的银行");
			}
			break;
		// Tapping the overlay backdrop closes it without changing the chosen bank.
		case R.id.alert_rv:
			alertRv.setVisibility(View.GONE);
			break;
			//提现成功之后看提现记录
		case R.id.btn_layout_cash_after:
			display.goCashRecord();
			break;
		}
	}

	//获取可提现和总收入金额
	private void getCashNum() {
		// getCashNum and getBankMsg each show the dialog when initData starts them, and each hides
		// it in its own callbacks.
		showProgressDialog();
		controller.getCashNum(false, new IServiece.ICashNum() {
			@Override public void onSuccess(CashWithdrawal withdrawal) {
				hideProgressDialog();
				if (withdrawal != null) {
					// balance keeps the raw text while the label adds the ￥ sign, or shows ￥0.00
					// when the value is missing or empty; for example a balance of 12.50 shows as
					// ￥12.50.
					balance = withdrawal.getStore().getBalance() != null ? withdrawal.getStore().getBalance() : "";
					tvCashCan.setText(withdrawal.getStore().getBalance() != null && !withdrawal.getStore().getBalance().equals("") ? "￥" + withdrawal.getStore().getBalance() : "￥0.00");
					tvCashAll.setText(withdrawal.getStore().getIncome() !=  null && !withdrawal.getStore().getIncome().equals("") ? "￥" + withdrawal.getStore().getIncome() : "￥0.00");
					// Each saved bank value replaces the form and field only when non-empty, so
					// missing values keep the defaults, such as bankId staying "0".
					if(withdrawal.getStore().getBank_id() != null && !withdrawal.getStore().getBank_id().equals("")){
						bankId = withdrawal.getStore().getBank_id();
					}
					if(withdrawal.getStore().getBank_name() != null && !withdrawal.getStore().getBank_name().equals("")){
						tvCardHeadBank.setText(withdrawal.getStore().getBank_name());
					}
					if(withdrawal.getStore().getBank_card() != null && !withdrawal.getStore().getBank_card().equals("")){
						etCardNumber.setText(withdrawal.getStore().getBank_card());
						bankCard = withdrawal.getStore().getBank_card();
					}
					if(withdrawal.getStore().getBank_card_user() != null && !withdrawal.getStore().getBank_card_user().equals("")){
						etCardPeople.setText(withdrawal.getStore().getBank_card_user());
						bankCardUser = withdrawal.getStore().getBank_card_user();
					}
					if(withdrawal.getStore().getOpening_bank() != null && !withdrawal.getStore().getOpening_bank().equals("")){
						etCardBank.setText(withdrawal.getStore().getOpening_bank());
						openingBank = withdrawal.getStore().getOpening_bank();
					}
				}
			}

			@Override public void onFailure(String errMsg) {
				hideProgressDialog();
				ToastTools.showShort(errMsg);
			}
		});
	}


	//获取银行列表
	private void getBankMsg(final boolean isSave,final String bankId, final String bankCard, final String bankCardUser, final String openingBank) {
		showProgressDialog();
		controller.getBankList(isSave, bankId, bankCard, bankCardUser, openingBank, new IServiece.IBankList() {
			@Override public void onFailure(String message) {
				ToastTools.showShort(message);
				CashWithDrawalActivity.this.hideProgressDialog();
			}

			@Override public void onSuccess(BankList list, String msg) {
				// In save mode the dialog is not hidden here: cashSelf's callbacks hide it, giving
				// one continuous wait for save and withdrawal; list and msg are ignored on this
				// path.
				if(isSave){
					cashSelf();
				}else {
					CashWithDrawalActivity.this.hideProgressDialog();
					if(list != null) {
						// An empty or missing bank list leaves the previous list in place rather
						// than clearing the picker.
						if (list.getBank_list() != null && list.getBank_list().size() > 0) {
							CashWithDrawalActivity.this.bankList = list.getBank_list();
							bankadap.setList(bankList);
						}
					}else{
						ToastTools.showShort("请求失败");
					}
				}
			}
		});
	}

	//提现
	private void getCash() {
		// Checks run in order and stop at the first failure with a toast; for example a balance of
		// "0.00" parses to 0 and is refused before the amount is read.
		if (balance.equals("") || Double.valueOf(balance) <= 0){
			ToastTools.showShort("当前没有可提现的佣金");
			return;
		}
		if (etCardCash.getText().toString().trim().length() == 0) {
			ToastTools.showShort("请输入提现金额");
			return;
		}
		// The text is compared untrimmed against exactly "0", "0.0" and "0.00".
		if(etCardCash.getText().toString().equals("0") || etCardCash.getText().toString().equals("0.0")|| etCardCash.getText().toString().equals("0.00")){
			ToastTools.showShort("请输入提现金额");
			return;
		}
		if (etCardNumber.getText().toString().trim().length() == 0) {
			ToastTools.showShort("请输入银行卡号");
			return;
		}else{
			// Each valid input also overwrites the matching field, so the values sent are the
			// trimmed form contents, not the ones loaded from the server.
			bankCard = etCardNumber.getText().toString().trim();
		}
		if (etCardPeople.getText().toString().trim().length() == 0) {
			ToastTools.showShort("请输入持卡人姓名");
			return;
		}else{
			bankCardUser = etCardPeople.getText().toString().trim();
		}
		if (etCardBank.getText().toString().trim().length() == 0) {
			ToastTools.showShort("请输入开户行");
			return;
		}else{
			openingBank = etCardBank.getText().toString().trim();
		}
		// The bank must come from saved data or the picker; typed text in the bank fields does not
		// set bankId.
		if (bankId.equals("0")) {
			ToastTools.showShort("请选择银行");
			return;
		}
		// Saves the bank details first; the withdrawal itself is sent only from the save success
		// callback.
		getBankMsg(true,bankId,bankCard,bankCardUser,openingBank);
	}


	//提现
	private void cashSelf() {
		// amount is captured as final so the success callback shows exactly the amount that was
		// sent.
		final String amount = etCardCash.getText().toString().trim();
		if (amount.length() == 0) {
			ToastTools.showShort("输入可提现金额");
			return;
		}
		controller.getCashSelf(amount, new IServiece.IString() {
			@Override
			public void success(String result) {
				// Success swaps the form for the result panel; for an input of 100 the label reads
				// 提现金额￥100.
				hideProgressDialog();
				layoutCashBefore.setVisibility(View.GONE);
				btnLayoutCashAfter.setVisibility(View.VISIBLE);
				tvCashAmount.setText("提现金额￥" + amount);
			}

			@Override
			public void faied(String message) {
				ToastTools.showShort(message);
				hideProgressDialog();
			}
		});
	}
}
