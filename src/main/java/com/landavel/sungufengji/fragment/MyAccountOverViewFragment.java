/*
 * Shows an account summary. On view creation it binds the layout, tints the header and the draw
 * button with the app's main color, and requests the overview through a GiftController. A reply
 * fills ten text views with amounts prefixed by the yuan sign, or "..." for each missing amount; a
 * failure shows the error as a toast. Taps on the commission text or the draw button are passed as
 * 1 or 2 to an ISetCurrent listener that the host installs with setiSetCurrent; without one, the
 * taps do nothing.
 */
package com.landavel.sungufengji.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.GiftController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.AccountOverview;
import com.landavel.sungufengji.utils.ToastTools;

/**
 * 我的 账户总览
 */
public class MyAccountOverViewFragment extends Fragment {
    private static final String TAG = "MyAccountOverViewFragment";
    @Bind(R.id.tv_commision)
    TextView tvCommision;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_bonus_yeji)
    TextView tvBonusYeji;
    @Bind(R.id.tv_bonus_fenxiao)
    TextView tvBonusFenxiao;
    @Bind(R.id.tv_bonus_rencai)
    TextView tvBonusRencai;
    @Bind(R.id.tv_bonus_week)
    TextView tvBonusWeek;
    @Bind(R.id.tv_bonus_month)
    TextView tvBonusMonth;
    @Bind(R.id.tv_bonus_year)
    TextView tvBonusYear;
    @Bind(R.id.tv_commission_has)
    TextView tvCommissionHas;
    @Bind(R.id.tv_commission_havent)
    TextView tvCommissionHavent;
    @Bind(R.id.tv_commission_all)
    TextView tvCommissionAll;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.rl_bg1)
    RelativeLayout rl_bg1;
    @Bind(R.id.btn_draw)
    TextView btn_draw;
    /**
     * A new controller is created in initPara each time the view is created.
     */
    private GiftController controller;
    /**
     * Stays null until setiSetCurrent is called, which is why both click branches check it.
     */
    private ISetCurrent iSetCurrent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account_overview, container, false);
        // Binding must come before initPara, because initPara uses rl_bg1 and btn_draw, which are
        // null until bound.
        ButterKnife.bind(this, view);
        initPara();
        return view;
    }

    private void initPara() {
        rl_bg1.setBackgroundColor(Constant.getMaincolor());
        btn_draw.setBackgroundColor(Constant.getMaincolor());
        controller = new GiftController();
        // The request starts on every onCreateView, so a view recreated from the back stack
        // fetches the figures again.
        getAccountOverview();
    }

    //账户总览
    private void getAccountOverview() {

        controller.getAccountOverView(new IServiece.IAccountOverview() {
            @Override
            public void onSuccess(AccountOverview accountOverview) {
                // The reply can arrive after onDestroyView has unbound the views. unbind nulls
                // every field together, so tvToday alone stands for all of them.
                if (tvToday == null) {
                    return;
                }
                if (accountOverview != null) {
                    // Example: a day total of 12.50 is shown as "￥12.50"; a null total shows
                    // "...".
                    tvToday.setText(accountOverview.getNow_day_total() != null ? "￥" + accountOverview.getNow_day_total() : "...");
                    tvBonusYeji.setText(accountOverview.getNow_day_yeji_money() != null ? "￥" + accountOverview.getNow_day_yeji_money() : "...");
                    tvBonusFenxiao.setText(accountOverview.getNow_day_fx_money() != null ? "￥" + accountOverview.getNow_day_fx_money() : "...");
                    tvBonusRencai.setText(accountOverview.getNow_day_talent_money() != null ? "￥" + accountOverview.getNow_day_talent_money() : "...");
                    tvBonusWeek.setText(accountOverview.getWeek_money() != null ? "￥" + accountOverview.getWeek_money() : "...");
                    tvBonusMonth.setText(accountOverview.getMonth_money() != null ? "￥" + accountOverview.getMonth_money() : "...");
                    tvBonusYear.setText(accountOverview.getYear_money() != null ? "￥" + accountOverview.getYear_money() : "...");
                    // The three commission views take expend_money, unbalance and pending_entry in
                    // that order. Pair view and getter by this code when changing it, not by name.
                    tvCommissionHas.setText(accountOverview.getExpend_money() != null ? "￥" + accountOverview.getExpend_money() : "...");
                    tvCommissionHavent.setText(accountOverview.getUnbalance() != null ? "￥" + accountOverview.getUnbalance() : "...");
                    tvCommissionAll.setText(accountOverview.getPending_entry() != null ? "￥" + accountOverview.getPending_entry() : "...");
                } else {
                    // On a null body the toast says the returned data is empty, and the views keep
                    // their earlier text.
                    ToastTools.showShort("返回数据为空");
                }


            }

            @Override
            public void onFailure(String error) {
                // The failure path touches no view field, so it needs no unbind check.
                ToastTools.showShort(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null, which the success callback tests through tvToday.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves both ids; the binder's two listeners both call it with the tapped view.
     */
    @OnClick({R.id.tv_commision, R.id.btn_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_draw:
                //提取
                if (iSetCurrent != null) {
                    // The draw button sends 2 and the commission text sends 1; what each number
                    // selects is up to the listener.
                    iSetCurrent.setCurrent(2);
                }
                break;
            case R.id.tv_commision:
                if (iSetCurrent != null) {
                    iSetCurrent.setCurrent(1);
                }
                break;
        }
    }

    public void setiSetCurrent(ISetCurrent iSetCurrent) {
        this.iSetCurrent = iSetCurrent;
    }

    /**
     * Callback installed by the host; it receives the number chosen in onViewClicked.
     */
    public interface ISetCurrent {
        void setCurrent(int i);
    }
}
