/*
 * Feeds a paging view with article pages drawn from the base adapter's items list, which this
 * class only reads. getCount reports a huge count and getItem folds every position back onto the
 * list, so paging never reaches an end. getView then fills one reused item_home_article layout per
 * page from the article at that folded position, with a nested grid for its pictures.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.base.BABaseAdapter;
import com.landavel.sungufengji.entity.ShopDetailArticleListVo;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Endless flow over the shop's latest articles (ShopDetailArticleListVo items): logo, shop name,
 * time, text, picture grid and collect count per page. Positions wrap onto the real items. The
 * callers pass no JumpWebView; pages open nothing on tap.
 */
public class DynamicBannersViewFlowForShopArticleAdapter extends BABaseAdapter {

    public interface JumpWebView {
        void jump(String title, String url);
    }

    /**
     * Caches the views found in a freshly inflated page, stored as the view's tag, so a recycled
     * page is refilled without calling findViewById again.
     */
    public class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_collect;
        private TextView tv_desc;
        private GridView gv_img;
        private ImageView iv_aixin;
    }

    private Context context;
    private JumpWebView jumpWebView;

    public DynamicBannersViewFlowForShopArticleAdapter(Activity context, JumpWebView jumpWebView) {
        this.context = context;
        this.jumpWebView = jumpWebView;
    }

    @Override
    public int getCount() {
        // Endless paging; getItem wraps the position.
        return items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Folds a position onto the list: with three articles, position 7 gives 7 % 3 = 1, the
        // second article. It is only reached while items is non-empty, since getCount is 0
        // otherwise.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        // The unfolded position is returned, so repeats of one article get different ids.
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
            holder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopDetailArticleListVo vo = (ShopDetailArticleListVo) getItem(position);
        // The logo is requested only when the article has one.
        if (vo.getShop_logo() != null) {
            ImageLoader.getInstance().displayImage(vo.getShop_logo(), holder.iv_img);
        }
        holder.tv_name.setText(vo.getShop_name());
        holder.tv_time.setText(vo.getTime());
        holder.tv_collect.setText(vo.getCollect());
        holder.tv_desc.setText(vo.getDesc());
        // A collected flag of exactly "1" shows the filled heart; any other value, null included,
        // shows the outline.
        holder.iv_aixin.setImageResource("1".equals(vo.getMycollected()) ? R.drawable.product_heart_love : R.drawable.product_heart);
        // A new picture adapter is built on every bind because the grid in a recycled page still
        // holds the previous article's pictures.
        holder.gv_img.setAdapter(new ShopArticleImgAdapter(context, vo.getImages_arr()));
        // Runs after setAdapter so the helper works from this article's pictures rather than the
        // previous ones.
        ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);
        return convertView;
    }
}
