/*
 * Shows the withdrawable balance and lets the user request a withdrawal. onCreateView binds the
 * layout, then initPara tints views with the main color, watches the amount field and fetches the
 * balance through AccountController. setView then fills the texts and keeps the maximum for the
 * fill-all button. Clicks go through onViewClicked: fill-all copies that maximum into the field,
 * confirm validates it in doCash and submits it through cashMoney behind a waiting dialog, and the
 * third button hands off to Display.goCashSelf. Network callbacks test bound fields for null
 * because onDestroyView unbinds them.
 */
package com.landavel.sungufengji.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.AccountController;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.CashMoney;
import com.landavel.sungufengji.entity.CashWithdrawal;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.WaitingDialog;

/**
 * 详细账户-提现
 */
public class MyAccountCashFragment extends Fragment {

    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_can_cash)
    TextView tvCanCash;
    @Bind(R.id.et_cash_num)
    EditText etCashNum;
    @Bind(R.id.btn_all_cash)
    TextView btnAllCash;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.tv_cash_introduce)
    TextView tvCashIntroduce;
    @Bind(R.id.btn_cash_sure)
    Button btnCashSure;
    @Bind(R.id.btn_cash_self)
    Button btn_cash_self;
    private AccountController controller;
    private Display display;
    /**
     * allCashMoney starts at "0", so tapping fill-all before the balance reply arrives, or after a
     * reply without a maximum, puts "0" in the field. doCash then rejects that value.
     */
    private String allCashMoney = "0", cash_can = "";
    private WaitingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_my_account_cash, container, false);
        // Binding has to come before initPara, which uses the bound views at once.
        ButterKnife.bind(this, inflate);
        initPara();
        return inflate;
    }

    private void initPara() {
        display = new Display(getActivity());
        btn_cash_self.setBackgroundColor(Constant.getMaincolor());
        btnAllCash.setTextColor(Constant.getMaincolor());
        tvLimit.setTextColor(Constant.getMaincolor());
        controller = new AccountController();
        etCashNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etCashNum.getText().toString().trim();
                // The confirm button takes the main color only for non-empty text other than
                // exactly "0", "0.0" or "0.00". doCash applies the same test, so the color matches
                // what a tap would submit.
                if (trim.length() > 0 && !trim.equals("0") && !trim.equals("0.0") && !trim.equals("0.00")) {
                    btnCashSure.setBackgroundColor(Constant.getMaincolor());
                } else {
                    btnCashSure.setBackgroundColor(getResources().getColor(R.color.alpha_black));
                }
            }
        });
        getCashNum(true);
    }

    /**
     * 获取可提现金额
     */
    private void getCashNum(boolean isUser) {
        controller.getCashNum(isUser, new IServiece.ICashNum() {
            @Override
            public void onSuccess(CashWithdrawal cashWithdrawal) {
                // A reply that arrives after onDestroyView finds the fields nulled by unbind, and
                // returning here keeps setView from writing to released views.
                if (tvCanCash == null) {
                    return;
                }
                setView(cashWithdrawal);
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void setView(CashWithdrawal bean) {
        if (bean != null && bean.getStore() != null) {
            CashWithdrawal.StoreBean store = bean.getStore();
            cash_can = store.getBalance();
            tvCanCash.setText("可提现金额￥" + store.getBalance());
            // Html.fromHtml renders the server's presentation markup, and a null or empty value
            // falls back to the fixed placeholder text.
            tvCashIntroduce.setText((store.getWithdrawal_presentation() != null && !store.getWithdrawal_presentation().equals("")) ? Html.fromHtml(store.getWithdrawal_presentation()) : "暂无说明");
            // The stored maximum and the minimum label change only when the maximum is present;
            // otherwise allCashMoney keeps its previous value.
            if (store.getDrp_profit_checkout_max() != null) {
                allCashMoney = store.getDrp_profit_checkout_max();
                tvLimit.setText("单笔最低提现额为" + store.getDrp_profit_checkout_min() + "元");
            }
        }
    }

    private void cashMoney(String cashNum) {

        showProgressDialog();
        // Passes false as the controller's first argument, whereas the balance fetch in initPara
        // passes true.
        controller.cashMoney(false, cashNum, new IServiece.ICashMoney() {
            @Override
            public void onSuccess(CashMoney massage) {
                hideProgressDialog();
                // The field is cleared only when err_code is 0 and the view is still bound. The
                // server's err_msg is toasted in both cases, but a reply without err_msg shows
                // nothing.
                if (massage != null && massage.getErr_msg() != null) {
                    if (massage.getErr_code() == 0 && etCashNum != null) {
                        etCashNum.setText("");
                    }
                    ToastTools.showShort(massage.getErr_msg());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
                hideProgressDialog();
            }
        });
    }

    /**
     * 提现
     */
    private void doCash() {
        String trim = etCashNum.getText().toString().trim();
        // Example: " 12.5 " trims to "12.5" and is submitted, while "" or "0.00" shows the
        // enter-amount toast instead.
        if (trim.length() > 0 && !trim.equals("0") && !trim.equals("0.0") && !trim.equals("0.00")) {
            cashMoney(trim);
        } else {
            ToastTools.showShort("请输入提现金额");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_all_cash, R.id.btn_cash_sure, R.id.btn_cash_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_cash:
                etCashNum.setText(allCashMoney);
                break;
            case R.id.btn_cash_sure:
                doCash();
                break;
            case R.id.btn_cash_self:
                display.goCashSelf();
                break;
        }
    }

    /**
     * The dialog is created on first use and reused after that. It can be closed with back but not
     * by touching outside it.
     */
    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
