/*
 * Shows a bottom sheet where the user picks one option in each specification group and a quantity
 * for the product passed in as a GoodsDetailsBean, then reports the choice through baseCallBack.
 * On opening, initView builds a key from the options already flagged as selected by joining their
 * ids with "-". It looks that key up among the SKUs to fill in the price, stock, image and
 * selected text. Each option tap rebuilds the key and repeats the lookup. The matched SKU's model
 * group and name stay in fields, and OnClick later copies them into a BuyGoodsBean. Back presses
 * and outside taps are disabled, so the dialog closes only through the cancel or buy views.
 */
package com.landavel.sungufengji.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.SpecificationAdapter;
import com.landavel.sungufengji.base.BaseDialogFragment;
import com.landavel.sungufengji.bean.response.BuyGoodsBean;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ProductModelBean;
import com.landavel.sungufengji.bean.response.SpecificationsBean;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.CornerUtil;

import java.util.List;

/**
 * Selection state lives in selectName, selectModulId and num. They start as null, null and 1, and
 * change only when an SKU matches or the quantity views are tapped.
 */
public class ShareSpecificationDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_have_num)
    TextView tvHaveNum;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    /**
     * Read back from the fragment arguments in initView; the fallback price, stock and image shown
     * for a product with no specification groups come from its product.
     */
    private GoodsDetailsBean goodsDetailsBean;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Takes the matched SKU's model group, the same string as selectModulId, and stays null until
     * some SKU matches.
     */
    private String selectIds;
    /**
     * Display name of the matched SKU, sent as modul by both callbacks; null while nothing has
     * matched.
     */
    private String selectName;
    private String selectModulId;

    /**
     * Quantity shown in tvNum; OnClick keeps it at 1 or more, and only the buy callback carries
     * it.
     */
    private int num = 1;

    /**
     * Packs the product into Serializable arguments so initView can read it back, also when the
     * fragment is recreated from saved state.
     */
    public static ShareSpecificationDialogFragment getInstance(GoodsDetailsBean goodsDetailsBean) {
        ShareSpecificationDialogFragment specificationDialogFragment = new ShareSpecificationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goodsDetailsBean);
        specificationDialogFragment.setArguments(bundle);
        return specificationDialogFragment;
    }

    /**
     * Both cancel flags are off, so back and outside taps leave the dialog open; the window spans
     * the screen width, wraps its content height and slides in at the bottom.
     */
    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {
        // Relies on the arguments set by getInstance; a fragment built any other way has no
        // arguments here.
        goodsDetailsBean = (GoodsDetailsBean) getArguments().getSerializable("data");
        ProductModelBean productModelBean = goodsDetailsBean.getProduct_model();
        // The adapter receives the same list instance that the click listener below edits in
        // place.
        SpecificationAdapter specificationAdapter = new SpecificationAdapter(productModelBean.getSpecifications());
        rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc.setAdapter(specificationAdapter);
        // With specification groups, price and stock come from the SKUs; with none (empty or null
        // per CollectionUtils), the else branch shows the product's own values.
        if (!CollectionUtils.isEmpty(productModelBean.getSpecifications())) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < productModelBean.getSpecifications().size(); i++) {
                SpecificationsBean specificationsBean = productModelBean.getSpecifications().get(i);
                List<SpecificationsBean.ListBean> beans = specificationsBean.getList();
                for (int j = 0; j < beans.size(); j++) {
                    SpecificationsBean.ListBean listBean = beans.get(j);
                    // Only options already flagged as selected in the data add to the key, one id
                    // plus "-" each, taken in group order.
                    if (listBean.isSelect() == true) {
                        sb.append(listBean.getId());
                        sb.append("-");
                    }
                    // Storing the same element back leaves the list's contents as they were.
                    beans.set(j, listBean);
                }
                productModelBean.getSpecifications().set(i, specificationsBean);
            }
            // The length check also keeps substring from being asked for an end index of -1.
            for (int i = 0; sb.length() > 0 && i < productModelBean.getSku().size(); i++) {
                // Drops the trailing "-" ("3-7-" becomes "3-7") and compares the result with the
                // SKU model group. With no option preselected the buffer is empty and no SKU is
                // matched.
                if (productModelBean.getSku().get(i).getModel_group().equals(sb.toString().substring(0, sb.toString().length() - 1))) {
                    // The loop has no break, so if several SKUs share the key, the last one's
                    // image, price, stock and name are shown and kept.
                    Glide.with(getContext()).load(productModelBean.getSku().get(i).getImage()).into(ivImg);
                    tvPrice.setText(productModelBean.getSku().get(i).getCurrent_money());
                    tvHaveNum.setText("剩余" + productModelBean.getSku().get(i).getKu_cun() + "件");
                    tvSpec.setText("已选：" + productModelBean.getSku().get(i).getModel_group_name());
                    // selectIds and selectModulId both take the model group string, for example
                    // "3-7".
                    selectIds = productModelBean.getSku().get(i).getModel_group();
                    selectName = productModelBean.getSku().get(i).getModel_group_name();
                    selectModulId = productModelBean.getSku().get(i).getModel_group();
                }
            }
        } else {
            tvPrice.setText(goodsDetailsBean.getProduct().getCurrent_money());
            tvHaveNum.setText("剩余" + goodsDetailsBean.getProduct().getKu_cun() + "件");
            // Needs at least one banner image, since get(0) on an empty list throws.
            Glide.with(getContext()).load(goodsDetailsBean.getProduct().getBanner_img().get(0)).into(ivImg);
            tvSpec.setText("");
        }
        // Rounds the product image's corners by 24 dp after either branch has loaded it.
        CornerUtil.getInstance().clipViewCornerByDp(ivImg, 24);

        // specPosition is the tapped group and listPosition the option within it. The tapped group
        // becomes single-choice: that option is flagged selected and its siblings cleared. Suppose
        // the first group has id 3 selected and option id 7 of the second group is tapped; then sb
        // becomes "3-7-" and the SKU with model group "3-7" is looked up.
        specificationAdapter.setOnClickListener((specPosition, listPosition) -> {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < productModelBean.getSpecifications().size(); i++) {
                if (i == specPosition) {
                    SpecificationsBean specificationsBean = productModelBean.getSpecifications().get(i);
                    List<SpecificationsBean.ListBean> beans = specificationsBean.getList();
                    for (int j = 0; j < beans.size(); j++) {
                        SpecificationsBean.ListBean listBean = beans.get(j);
                        if (j == listPosition) {
                            sb.append(listBean.getId());
                            sb.append("-");
                            listBean.setSelect(true);
                        } else {
                            listBean.setSelect(false);
                        }
                        beans.set(j, listBean);
                    }
                    productModelBean.getSpecifications().set(i, specificationsBean);
                } else {
                    SpecificationsBean specificationsBean = productModelBean.getSpecifications().get(i);
                    List<SpecificationsBean.ListBean> beans = specificationsBean.getList();
                    for (int j = 0; j < beans.size(); j++) {
                        SpecificationsBean.ListBean listBean = beans.get(j);
                        if (listBean.isSelect() == true) {
                            sb.append(listBean.getId());
                            sb.append("-");
                        }
                    }
                }
            }

            // When listPosition is in range, the tapped group always adds an id, so the buffer is
            // not empty here. A key that matches no SKU leaves the view and fields as the last
            // match set them.
            for (int i = 0; i < productModelBean.getSku().size(); i++) {
                if (productModelBean.getSku().get(i).getModel_group().equals(sb.toString().substring(0, sb.toString().length() - 1))) {
                    Glide.with(getContext()).load(productModelBean.getSku().get(i).getImage()).into(ivImg);
                    tvPrice.setText(productModelBean.getSku().get(i).getCurrent_money());
                    tvHaveNum.setText("剩余" + productModelBean.getSku().get(i).getKu_cun() + "件");
                    tvSpec.setText("已选：" + productModelBean.getSku().get(i).getModel_group_name());
                    selectIds = productModelBean.getSku().get(i).getModel_group();
                    selectName = productModelBean.getSku().get(i).getModel_group_name();
                    selectModulId = productModelBean.getSku().get(i).getModel_group();
                }
            }
        });
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_share_specification;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Result codes sent to baseCallBack: "1" on cancel with the selection but no quantity, and "2"
     * on buy with the quantity as well; both then dismiss.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_add, R.id.tv_buy, R.id.tv_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // Without a callback the dialog still dismisses, just without reporting anything.
                if (baseCallBack != null) {
                    BuyGoodsBean data = new BuyGoodsBean();
                    data.setModul(selectName);
                    data.setSelectModulId(selectModulId);
                    baseCallBack.OnCallBack("1", data);
                }
                dismiss();
                break;
            case R.id.tv_add:
                num += 1;
                tvNum.setText(num + "");
                break;
            case R.id.tv_buy:
                if (baseCallBack != null) {
                    BuyGoodsBean data = new BuyGoodsBean();
                    data.setModul(selectName);
                    data.setNum(num);
                    data.setSelectModulId(selectModulId);
                    baseCallBack.OnCallBack("2", data);
                }
                dismiss();
                break;
            case R.id.tv_delete:
                // The quantity never goes below 1; at 1 a toast is shown and the count stays as it
                // is.
                if (num == 1) {
                    CommonUtil.showToast("至少选择一件");
                    return;
                }
                num -= 1;
                tvNum.setText(num + "");
                break;
        }
    }
}
