/*
 * Offers the same bottom-sheet option and quantity picker as the share variant, and adds an
 * add-to-cart action. Flags on the option data seed the first SKU lookup in initView. Each option
 * tap then joins the selected ids per group with "-" and matches the result against each SKU's
 * model group to update price, stock, image and the selected text. OnClick copies the kept
 * selection and quantity into a BuyGoodsBean and sends it to baseCallBack under a result code.
 * Unlike the share variant, this dialog can be closed by back or an outside tap.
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
 * num starts at 1, and the three selection strings stay null until an SKU matches the chosen
 * options.
 */
public class SpecificationDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_have_num)
    TextView tvHaveNum;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    /**
     * Read back from the arguments in initView; its product supplies price, stock and image when
     * there are no specification groups.
     */
    private GoodsDetailsBean goodsDetailsBean;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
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
     * Holds the matched model group; add-to-cart sends this value as modul.
     */
    private String selectIds;
    /**
     * The matched SKU's display name, sent as modul by the cancel and buy callbacks.
     */
    private String selectName;
    /**
     * Same string as selectIds; sent by every callback as the selected model id.
     */
    private String selectModulId;

    private int num = 1;

    /**
     * Stores the product as a Serializable argument so that it survives fragment recreation.
     */
    public static SpecificationDialogFragment getInstance(GoodsDetailsBean goodsDetailsBean) {
        SpecificationDialogFragment specificationDialogFragment = new SpecificationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goodsDetailsBean);
        specificationDialogFragment.setArguments(bundle);
        return specificationDialogFragment;
    }

    /**
     * Both cancel flags are on, so a back press or outside tap closes the dialog without going
     * through OnClick.
     */
    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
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
        // Expects the arguments written by getInstance.
        goodsDetailsBean = (GoodsDetailsBean) getArguments().getSerializable("data");
        ProductModelBean productModelBean = goodsDetailsBean.getProduct_model();
        // The adapter and the click listener share this specification list instance, which the
        // listener updates in place.
        SpecificationAdapter specificationAdapter = new SpecificationAdapter(productModelBean.getSpecifications());
        rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc.setAdapter(specificationAdapter);
        // CollectionUtils treats null and empty alike, so both go to the else branch, which uses
        // the product's own price, stock and first banner image.
        if (!CollectionUtils.isEmpty(productModelBean.getSpecifications())) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < productModelBean.getSpecifications().size(); i++) {
                SpecificationsBean specificationsBean = productModelBean.getSpecifications().get(i);
                List<SpecificationsBean.ListBean> beans = specificationsBean.getList();
                for (int j = 0; j < beans.size(); j++) {
                    SpecificationsBean.ListBean listBean = beans.get(j);
                    // Each preselected option adds its id and "-", in group order.
                    if (listBean.isSelect() == true) {
                        sb.append(listBean.getId());
                        sb.append("-");
                    }
                    // Putting the same element back leaves the list unchanged.
                    beans.set(j, listBean);
                }
                productModelBean.getSpecifications().set(i, specificationsBean);
            }
            // Cuts the trailing "-" so "3-7-" becomes "3-7", then compares it with each SKU's
            // model group; with no break, the last match wins.
            for (int i = 0; i < productModelBean.getSku().size(); i++) {
                if (productModelBean.getSku().get(i).getModel_group().equals(sb.toString().substring(0, sb.toString().length() - 1))) {
                    Glide.with(getContext()).load(productModelBean.getSku().get(i).getImage()).into(ivImg);
                    tvPrice.setText(productModelBean.getSku().get(i).getCurrent_money());
                    tvHaveNum.setText("剩余" + productModelBean.getSku().get(i).getKu_cun() + "件");
                    tvSpec.setText("已选：" + productModelBean.getSku().get(i).getModel_group_name());
                    // selectIds and selectModulId both take the model group, while selectName
                    // takes the readable name.
                    selectIds = productModelBean.getSku().get(i).getModel_group();
                    selectName = productModelBean.getSku().get(i).getModel_group_name();
                    selectModulId = productModelBean.getSku().get(i).getModel_group();
                }
            }
        } else {
            tvPrice.setText(goodsDetailsBean.getProduct().getCurrent_money());
            tvHaveNum.setText("剩余" + goodsDetailsBean.getProduct().getKu_cun() + "件");
            // get(0) needs a non-empty banner list.
            Glide.with(getContext()).load(goodsDetailsBean.getProduct().getBanner_img().get(0)).into(ivImg);
            tvSpec.setText("");
        }
        // Clips the product image to 24 dp rounded corners.
        CornerUtil.getInstance().clipViewCornerByDp(ivImg, 24);

        // Makes the tapped group single-choice by setting only option listPosition as selected,
        // and reads the current selection of every other group. If the first group has id 3
        // selected and option id 7 of the second is tapped, the key is "3-7-", and the lookup
        // compares "3-7".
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

            // A key with no matching SKU leaves the displayed values and the selection fields from
            // the previous match.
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
        return R.layout.dialog_specification;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Result codes sent to baseCallBack: "1" cancel, "2" buy and "3" add to cart; each one
     * dismisses whether or not a callback is set.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_add, R.id.tv_add_car, R.id.tv_buy, R.id.tv_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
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
            // Unlike buy and cancel, this path puts selectIds, the model group string, into modul
            // instead of the display name.
            case R.id.tv_add_car:
                if (baseCallBack != null) {
                    BuyGoodsBean data = new BuyGoodsBean();
                    data.setNum(num);
                    data.setModul(selectIds);
                    data.setSelectModulId(selectModulId);
                    baseCallBack.OnCallBack("3", data);
                }
                dismiss();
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
                // Keeps the quantity at 1 or more; at 1 it only shows a toast and returns.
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
