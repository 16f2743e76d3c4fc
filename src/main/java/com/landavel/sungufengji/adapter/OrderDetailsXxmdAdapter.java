/*
 * Lists the physical stores for an order in a ListView, one row per store with name, first image,
 * address, business hours and recommendation. Row views are cached in a ViewHolder stored as the
 * view's tag and reused. Tapping the row opens WebViewActivity on a map URL built from the store's
 * pigcms_id, through this class's own two-argument jump. Tapping the phone icon opens a MyDialog
 * that asks before dialling phone1; OK starts ACTION_CALL and Cancel dismisses the dialog.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.OrderDetailsXxmdSPLVo;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailsXxmdAdapter extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView {

    private Context context;
    private List<OrderDetailsXxmdSPLVo> store_physical_list;

    public OrderDetailsXxmdAdapter(Context context, List<OrderDetailsXxmdSPLVo> store_physical_list) {
        this.context = context;
        this.store_physical_list = store_physical_list;
    }

    @Override
    public int getCount() {
        // Reads the list without a null check, so the list must be set before the ListView asks
        // for rows.
        return store_physical_list.size();
    }

    @Override
    public Object getItem(int i) {
        return store_physical_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row inflates and looks up its views; a recycled row takes its holder back
        // from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_order_details_xxmd, null);
            holder.order_details_xxmd_adapter_name = view.findViewById(R.id.order_details_xxmd_adapter_name);
            holder.order_details_xxmd_adapter_pic = view.findViewById(R.id.order_details_xxmd_adapter_pic);
            holder.order_details_xxmd_adapter_address = view.findViewById(R.id.order_details_xxmd_adapter_address);
            holder.order_details_xxmd_adapter_details = view.findViewById(R.id.order_details_xxmd_adapter_details);
            holder.order_details_xxmd_adapter_phone = view.findViewById(R.id.order_details_xxmd_adapter_phone);
            holder.order_details_xxmd_adapter_tv_sjtj = view.findViewById(R.id.order_details_xxmd_adapter_tv_sjtj);
            holder.order_details_xxmd_adapter_ly_all = view.findViewById(R.id.order_details_xxmd_adapter_ly_all);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //商铺名称
        holder.order_details_xxmd_adapter_name.setText(context.getResources().getString(R.string.order_dianpu) + store_physical_list.get(position).getName());
        //商铺图片
        ImageLoader.getInstance().displayImage(store_physical_list.get(position).getImages_arr().get(0), holder.order_details_xxmd_adapter_pic);
        //商铺地址
        holder.order_details_xxmd_adapter_address.setText(store_physical_list.get(position).getAddress());
        //营业时间
        if (store_physical_list.get(position).getBusiness_hours() != null && store_physical_list.get(position).getBusiness_hours().length() > 0) {
            // Hours and recommendation are written only when non-empty. Otherwise the row's
            // text is cleared.
            holder.order_details_xxmd_adapter_details.setText("营业时间: " + store_physical_list.get(position).getBusiness_hours());
        } else {
            // Clearing matters because a recycled row still shows the previous store's text.
            holder.order_details_xxmd_adapter_details.setText("");
        }
        //商家推荐
        if (store_physical_list.get(position).getDesc() != null && store_physical_list.get(position).getDesc().length() > 0) {
            holder.order_details_xxmd_adapter_tv_sjtj.setText("商家推荐: " + store_physical_list.get(position).getDesc());
        } else {
            holder.order_details_xxmd_adapter_tv_sjtj.setText("");
        }
        //点击跳转至导航
        holder.order_details_xxmd_adapter_ly_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is the map prefix followed by the store's pigcms_id, read from the list
                // when the click happens.
                jump("地址查阅", ServiceUrlManager.PERSONAL_CENTER_XXMD_MAP + store_physical_list.get(position).getPigcms_id());
            }
        });
        //点击电话
        holder.order_details_xxmd_adapter_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; the title, text and buttons come from string
                // resources.
                final MyDialog mDialog = new MyDialog(context, R.style.MyDialog);
                mDialog.setTextTitle(context.getResources().getString(R.string.dialog_wenxintishi));
                // The prompt shows phone1, the number that is dialled.
                mDialog.setTextContent(context.getResources().getString(R.string.dialog_shifoubodahaoma) + store_physical_list.get(position).getPhone1() + " ？");
                mDialog.setButtonCancel(context.getResources().getString(R.string.dialog_quxiao));
                mDialog.setButtonOk(context.getResources().getString(R.string.dialog_boda));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        mDialog.cancel();
                        // ACTION_CALL dials straight away without the dialer step, which Android
                        // allows only when the app holds the CALL_PHONE permission.
                        Intent phoneintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + store_physical_list.get(position).getPhone1()));
                        context.startActivity(phoneintent);
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                // With this set, the back key cannot close the dialog; only OK or Cancel can.
                mDialog.setCancelable(false);
                mDialog.show();
            }
        });
        return view;
    }

    /**
     * Caches one row's views so that getView skips findViewById on recycled rows.
     */
    public class ViewHolder {
        private TextView order_details_xxmd_adapter_name;
        private TextView order_details_xxmd_adapter_address;
        private TextView order_details_xxmd_adapter_details;
        private TextView order_details_xxmd_adapter_tv_sjtj;
        private ImageView order_details_xxmd_adapter_pic;
        private ImageView order_details_xxmd_adapter_phone;
        private LinearLayout order_details_xxmd_adapter_ly_all;
    }


    @Override
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {

    }

    @Override
    public void jump(String title, String url) {
        // Launches from the adapter's context, passing the url and title as the "URL" and "TITLE"
        // extras.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }
}
