/*
 * Ranks team members in a list, with each row showing a logo, a rank number, a name and a sales
 * figure. Rows are recycled through a holder stored in the view's tag. Every call rebinds the
 * image and texts from the entry at the position. The rank comes from the list order itself, and
 * the current-shop field of the shared row layout is hidden here.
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
import com.landavel.sungufengji.entity.ShopPersonalCenterTdpmDTLVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 团队 适配器
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTdpmAdapter extends BaseAdapter {
    private Context context;

    /**
     * Order matters: the rank shown for an entry is its index in this list plus one.
     */
    private List<ShopPersonalCenterTdpmDTLVo> drp_team_list;    // 排名列表


    public ShopPersonalCenterTdpmAdapter(Context context, List<ShopPersonalCenterTdpmDTLVo> drp_team_list) {
        this.context = context;
        this.drp_team_list = drp_team_list;
    }

    public int getCount() {
        return drp_team_list.size();
    }

    public Object getItem(int position) {
        return drp_team_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // ShopPersonalCenterTdpmAdapter1 uses the same row layout and fills in the field that
            // this adapter hides.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_tdpm, null);
            holder.adapter_shop_personal_center_layout_tdpm_img_tx = (ImageView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_layout_tdpm_img_tx);
            holder.adapter_shop_personal_center_layout_tdpm_tv_mc = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_layout_tdpm_tv_mc);
            holder.adapter_shop_personal_center_tdpm_tv_name = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_tdpm_tv_name);
            holder.adapter_shop_personal_center_layout_tdpm_tv_dqdp = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_layout_tdpm_tv_dqdp);
            holder.adapter_shop_personal_center_tdpm_tv_xse_xx = (TextView) convertView
                    .findViewById(R.id.adapter_shop_personal_center_tdpm_tv_xse_xx);
            // The tag lets a recycled row return its cached views in the else branch, so
            // findViewById runs only once per inflated row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(drp_team_list.get(position).getLogo(),
                holder.adapter_shop_personal_center_layout_tdpm_img_tx);
        // Position 0 shows 1 and position 4 shows 5. Adding the empty string turns the int into
        // text, so setText does not treat it as a resource id.
        holder.adapter_shop_personal_center_layout_tdpm_tv_mc.setText((position + 1) + "");
        holder.adapter_shop_personal_center_tdpm_tv_name.setText(drp_team_list.get(position).getName());
        // The sales value gets a yen sign prepended as it is, with no formatting of the number.
        holder.adapter_shop_personal_center_tdpm_tv_xse_xx.setText("￥" + drp_team_list.get(position).getSales());
        // This is set on every bind, not only at inflation, so no recycled row ever shows this
        // field.
        holder.adapter_shop_personal_center_layout_tdpm_tv_dqdp.setVisibility(View.GONE);

        return convertView;
    }

    public class ViewHolder {
        private ImageView adapter_shop_personal_center_layout_tdpm_img_tx;      // 图像

        private TextView adapter_shop_personal_center_layout_tdpm_tv_mc;        // 名次

        private TextView adapter_shop_personal_center_tdpm_tv_name;             // 用户名称

        private TextView adapter_shop_personal_center_layout_tdpm_tv_dqdp;      // 当前店铺

        private TextView adapter_shop_personal_center_tdpm_tv_xse_xx;           // 销售额

    }
}
