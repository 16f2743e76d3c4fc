/*
 * Lists a shop's articles, one row per ShopDetailArticleListVo, with cached views in a ViewHolder
 * tag. Each bind writes the row's text and sets the heart from getMycollected. It also gives the
 * nested GridView a fresh ShopArticleImgAdapter and sizes it. A tap on the collect area calls
 * collect, which posts to the server. On success it flips mycollected and the count on the shared
 * vo and then redraws the list. The other response codes either open a shop or repeat the request
 * for another store.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopDetailArticleListVo;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * All articles of the shop: logo, shop name, time, text, picture grid and a collect heart with
 * its count per row. Tapping the heart collects or uncollects the article on the server and flips
 * the heart and count when the server agrees.
 */
public class ShopDetailArticleMoreAdapter extends BaseAdapter {

    private Context context;
    private List<ShopDetailArticleListVo> list;

    public ShopDetailArticleMoreAdapter(Context context, List<ShopDetailArticleListVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
            holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
            holder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the collect listener below acts on this row's entry.
        final ShopDetailArticleListVo vo = list.get(position);
        if (vo.getShop_logo() != null) {
            ImageLoader.getInstance().displayImage(vo.getShop_logo(), holder.iv_img);
        }
        holder.tv_name.setText(vo.getShop_name());
        holder.tv_time.setText(vo.getTime());
        holder.tv_collect.setText(vo.getCollect());
        holder.tv_desc.setText(vo.getDesc());
        // The string "1" in mycollected means the article is collected (filled heart); any other
        // value, including null, shows the empty heart.
        holder.iv_aixin.setImageResource("1".equals(vo.getMycollected()) ? R.drawable.product_heart_love : R.drawable.product_heart);
        // A new picture adapter is built on each bind, so a reused row never shows the previous
        // article's images. The height helper is called after setAdapter so that it works on the
        // new adapter.
        holder.gv_img.setAdapter(new ShopArticleImgAdapter(context, vo.getImages_arr()));
        ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);

        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first request uses the article's own store id; collect may call itself with
                // another one.
                collect(vo, vo.getStore_id());
            }
        });
        return convertView;
    }

    /**
     * One request toggles the collect state. err_code 0 flips it here; 30001 with err_dom "2"
     * opens the shop named by err_msg, with err_dom "1" the request is repeated for that store.
     */
    private void collect(final ShopDetailArticleListVo vo, String storeId) {
        // The body carries the article id (aid), the store id and the session openid held in
        // Constant.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("aid", vo.getPigcms_id());
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT_SC, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A response without the text err_code is dropped before it reaches the
                        // JSON parser.
                        if (!responseInfo.result.contains("err_code")) {
                            return;
                        }
                        JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        String errCode = json.get("err_code").getAsString();
                        if (errCode.equals("0")) {
                            // The count is toggled from the displayed string. For example, collect
                            // "5" with mycollected "0" becomes "6" and "1"; with mycollected "1"
                            // it becomes "4" and "0".
                            int count = parseCount(vo.getCollect());
                            if ("1".equals(vo.getMycollected())) {
                                vo.setMycollected("0");
                                count = count - 1;
                            } else {
                                vo.setMycollected("1");
                                count = count + 1;
                            }
                            vo.setCollect(String.valueOf(count));
                            // The vo is the list entry itself, so redrawing the list shows the
                            // flipped heart and count in that row.
                            notifyDataSetChanged();
                            if (json.has("err_msg")) {
                                ToastTools.showShort(json.get("err_msg").getAsString());
                            }
                        } else if (errCode.equals("30001")) {
                            // The 30001 code reads err_dom to choose the next step; err_msg then
                            // holds a store id rather than a message.
                            String dom = json.get("err_dom").getAsString();
                            if (dom.equals("2")) {
                                Intent intent = new Intent(context, ShopDetailsActivity.class);
                                intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                context.startActivity(intent);
                            } else if (dom.equals("1")) {
                                // The retry keeps the same article and uses the store id from
                                // err_msg, and its response goes through this same handler.
                                collect(vo, json.get("err_msg").getAsString());
                            }
                        } else if (json.has("err_msg")) {
                            ToastTools.showShort(json.get("err_msg").getAsString());
                        }
                    }

                    // A network failure leaves the heart, the count and the vo unchanged.
                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                });
    }

    /**
     * Integer.parseInt throws NumberFormatException for both null and non-numeric text, so either
     * one counts as 0.
     */
    private int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_collect;
        private TextView tv_desc;
        private GridView gv_img;
        private LinearLayout ll_collect;
        private ImageView iv_aixin;
    }
}
