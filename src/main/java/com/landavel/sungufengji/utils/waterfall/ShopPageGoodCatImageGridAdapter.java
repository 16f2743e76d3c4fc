/*
 * Fills a grid with one water_fall_view cell per product in a ContentGoodsVo's product list,
 * showing image, name, price and buy buttons. The constructor gives the image loader half the
 * screen width as its required size, getCount follows the list size, and getView binds each
 * position, reusing rows through a ViewHolder stored in the tag. The vo's show_title, price and
 * buy_btn strings choose which parts are visible, and a tap on a buy button passes that position's
 * product to ShopPageGoodCatDetailsActivity.getBuyProductMsg.
 */
package com.landavel.sungufengji.utils.waterfall;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.imageloader.ImageLoader;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;

public class ShopPageGoodCatImageGridAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader mLoader;
    /**
     * Holds both the per-position product list and the group-level show flags. It is read again on
     * every bind and every click.
     */
    private ContentGoodsVo contentGoodsVo;
    private ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity;

    public ShopPageGoodCatImageGridAdapter(Context context,ShopPageGoodCatDetailsActivity shopPageGoodCatDetailsActivity, ContentGoodsVo contentGoodsVo) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.shopPageGoodCatDetailsActivity = shopPageGoodCatDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width in pixels of the default display, halved for the loader: 720 px gives a required
        // size of 360.
        int px = display.getWidth();
        mLoader.setRequiredSize(px / 2);
    }

    @Override
    public int getCount() {
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the five findViewById lookups happen only for a new row. A recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.water_fall_view, null);
            holder = new ViewHolder();
            holder.water_fall_view_img = (ScaleImageView) convertView.findViewById(R.id.water_fall_view_img);
            holder.water_fall_view_name = (TextView) convertView.findViewById(R.id.water_fall_view_name);
            holder.water_fall_view_price = (TextView) convertView.findViewById(R.id.water_fall_view_price);
            holder.water_fall_view_add = (ImageView)convertView.findViewById(R.id.water_fall_view_add);
            holder.water_fall_view_add_02 = (ImageView)convertView.findViewById(R.id.water_fall_view_add_02);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置图片
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
        //设置标题
        holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        //设置价格
        holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());

        holder.water_fall_view_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //是否显示产品名字
        if (contentGoodsVo.getShow_title() == null || contentGoodsVo.getShow_title().equals("0")) {
            // A null or "0" show_title hides the name. Visibility is set in each branch because a
            // recycled row keeps the settings of its previous binding.
            holder.water_fall_view_name.setVisibility(View.GONE);
            //如果不显示产品名字，就需判断是否显示产品价格
            if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
                // The vo's getPrice acts as a show flag here. It is separate from each product's
                // getPrice, which fills the label above.
                holder.water_fall_view_price.setVisibility(View.GONE);
                //名字和价格都不显示时用另一个购买按钮
                holder.water_fall_view_add.setVisibility(View.GONE);
                holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
            } else {
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        } else {
            holder.water_fall_view_name.setVisibility(View.VISIBLE);
            //如果显示产品名字，就需判断是否显示产品价格
            if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
                holder.water_fall_view_price.setVisibility(View.GONE); //价格不显示
            } else {
                holder.water_fall_view_price.setVisibility(View.VISIBLE);//价格显示
            }
        }

        //再判断购买按钮是否显示
        if (contentGoodsVo.getBuy_btn() == null || contentGoodsVo.getBuy_btn().equals("0")) {
            // A null or "0" buy_btn hides both buttons, overriding anything set in the branches
            // above.
            holder.water_fall_view_add.setVisibility(View.GONE);
            holder.water_fall_view_add_02.setVisibility(View.GONE);
        } else if ((contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) || (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0"))) {
            // If buy is on and the title or price flag is set, the plus button is used. For
            // example, show_title "1", price "0" and buy_btn "1" give add visible and add_02 gone.
            holder.water_fall_view_add.setVisibility(View.VISIBLE);
            holder.water_fall_view_add_02.setVisibility(View.GONE);
        } else {
            // If buy is on but the title and price flags are both null or "0", only add_02 is
            // visible.
            holder.water_fall_view_add.setVisibility(View.GONE);
            holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
        }

        // Rebinding replaces the listener a recycled row held, so the captured final position
        // always matches the product this row now shows.
        holder.water_fall_view_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });

        // Both buttons make the identical call, so either one sends this row's product to the
        // activity.
        holder.water_fall_view_add_02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPageGoodCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });

        return convertView;
    }

    /**
     * Stores the row's child views on the tag so they are looked up only once per inflated row.
     */
    class ViewHolder {
        /**
         * 图片
         */
        private ScaleImageView water_fall_view_img;
        /**
         * 标题
         */
        private TextView water_fall_view_name;
        /**
         * 价格
         */
        private TextView water_fall_view_price;
        /**
         * 加号
         */
        private ImageView water_fall_view_add;
        /**
         * The buy button used when the buy flag is on and both title and price are hidden.
         */
        private ImageView water_fall_view_add_02;
    }

}
