/*
 * Fills a list of distribution levels, one row per ShopPersonalCenterDjjfDDLVo, showing its icon,
 * name, three reward percentages and the value needed to upgrade. getView inflates a row only when
 * no recycled view is passed in. On inflation it caches the child views in a ViewHolder stored as
 * the view's tag. Later calls rebind those cached views from the list item at the given position.
 * Freshly inflated rows also have two fixed labels reworded with a configurable name taken from
 * Constant.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ShopPersonalCenterDjjfDDLVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 分销等级 适配器
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterFxdjAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference, not copied, so the caller's list backs every count, lookup and bind.
     */
    private List<ShopPersonalCenterDjjfDDLVo> drp_degree_list; // 等级列表


    public ShopPersonalCenterFxdjAdapter(Context context, List<ShopPersonalCenterDjjfDDLVo> drp_degree_list) {
        this.context = context;
        this.drp_degree_list = drp_degree_list;
    }

    public int getCount() {
        return drp_degree_list.size();
    }

    public Object getItem(int position) {
        return drp_degree_list.get(position);
    }

    /**
     * The row id is just the position, so an id does not follow its item when the list is
     * reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is created on every call but filled only when a row is inflated; on reuse it is
        // replaced by the one kept in the tag.
        ViewHolder holder = new ViewHolder();
        // Recorded before convertView is reassigned below, because after that assignment a new row
        // can no longer be told apart from a recycled one.
        boolean inflated = convertView == null;
        if (convertView == null) {
            // With a null parent, the layout params on the XML root are not applied; the class's
            // SuppressLint silences the lint warning this raises.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_fxdj, null);
            holder.adapter_shop_personal_center_fxdj_frmx_img_sptp = (ImageView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_fxdj_frmx_img_sptp);
            holder.adapter_shop_personal_center_fxdj_frmx_tv_sptp = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_fxdj_frmx_tv_sptp);
            holder.adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr);
            holder.adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr);
            holder.adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr);
            holder.adapter_shop_personal_center_fxdj_frmx_tv_sxjf = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_fxdj_frmx_tv_sxjf);
            holder.tv_fenxiao02 = (TextView) convertView
                    .findViewById(R.id.tv_fenxiao02);
            holder.tv_fenxiao03 = (TextView) convertView
                    .findViewById(R.id.tv_fenxiao03);
            // The tag is how a recycled row hands its holder back to the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field below is rebound on each call, because a recycled row still shows the values
        // of the item it displayed before.
        ImageLoader.getInstance().displayImage(drp_degree_list.get(position).getIcon(),
                holder.adapter_shop_personal_center_fxdj_frmx_img_sptp);
        holder.adapter_shop_personal_center_fxdj_frmx_tv_sptp.setText(drp_degree_list.get(position).getName());
        // Each reward value gets a percent sign appended, so a reward of 10 shows as 10%.
        holder.adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr.setText(drp_degree_list.get(position)
                .getSeller_reward_1() + "%");
        holder.adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr.setText(drp_degree_list.get(position)
                .getSeller_reward_2() + "%");
        holder.adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr.setText(drp_degree_list.get(position)
                .getSeller_reward_3() + "%");
        holder.adapter_shop_personal_center_fxdj_frmx_tv_sxjf.setText(drp_degree_list.get(position).getValue());
        // The custom name is used only when it is neither null nor the literal text "null";
        // otherwise the labels keep the layout's own wording.
        if(inflated && !"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME != null) {
            // This rewrites the label that was inflated from the layout. It runs only when the row
            // is inflated, so a reused row keeps the label it already holds.
            holder.tv_fenxiao02.setText(holder.tv_fenxiao02.getText().toString().replace("分销", Constant.DIY_FX_NAME));
            holder.tv_fenxiao03.setText(holder.tv_fenxiao03.getText().toString().replace("分销", Constant.DIY_FX_NAME));
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that binding does not search the view tree again; its fields
     * are written only in getView.
     */
    public class ViewHolder {
        private ImageView adapter_shop_personal_center_fxdj_frmx_img_sptp;

        private TextView adapter_shop_personal_center_fxdj_frmx_tv_sptp;

        private TextView adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr;     // 一级分销利润比例

        private TextView adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr;   // 二级分销利润比例

        private TextView adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr;   // 三级分销利润比例

        private TextView adapter_shop_personal_center_fxdj_frmx_tv_sxjf;        // 升级所需积分

        private TextView tv_fenxiao02;

        private TextView tv_fenxiao03;


    }
}
