/*
 * Fills a grid with one water_fall_view cell per product in a ContentGoodsVo, with image, name,
 * price and buy buttons. The constructor sets the image loader's required size to half the screen
 * width, getCount returns the product list size, and getView binds each position, reusing inflated
 * rows through a ViewHolder kept in the tag. The vo's show_title, price and buy_btn strings set
 * which parts are visible, and tapping a visible buy button hands that position's product to
 * PageCatDetailsActivity.getBuyProductMsg.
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
import com.landavel.sungufengji.activity.PageCatDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;

public class ShopPageImageGridAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader mLoader;
    /**
     * The source of the product list and of the group-level show flags. It is read again on every
     * bind and every tap.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Receives the product behind a tapped buy button through getBuyProductMsg.
     */
    private PageCatDetailsActivity pageCatDetailsActivity;

    public ShopPageImageGridAdapter(Context context,PageCatDetailsActivity pageCatDetailsActivity, ContentGoodsVo contentGoodsVo) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.pageCatDetailsActivity = pageCatDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Screen width in pixels, halved for the loader: a 1080 px wide display gives a required
        // size of 540.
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
        // Only a new row is inflated and searched for its five children; a recycled row reuses the
        // holder stored in its tag.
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
            // A null or "0" show_title hides the name; any other value shows it. Each branch sets
            // visibility itself because reused rows keep their previous state.
            holder.water_fall_view_name.setVisibility(View.GONE);
            //如果不显示产品名字，就需判断是否显示产品价格
            if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
                // The vo's getPrice serves as a visibility flag, apart from the product price text
                // set above.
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
            // A null or "0" buy_btn hides both buttons, whatever the title and price flags say.
            holder.water_fall_view_add.setVisibility(View.GONE);
            holder.water_fall_view_add_02.setVisibility(View.GONE);
        } else if ((contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) || (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0"))) {
            // With buy on and the title or price shown, the plus button appears. For example,
            // flags "0", "1", "1" give price shown, add visible and add_02 gone.
            holder.water_fall_view_add.setVisibility(View.VISIBLE);
            holder.water_fall_view_add_02.setVisibility(View.GONE);
        } else {
            // With buy on and the title and price both null or "0", only add_02 appears.
            holder.water_fall_view_add.setVisibility(View.GONE);
            holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
        }

        // This listener is reattached on each bind, so a recycled row's button reports the product
        // at the current position.
        holder.water_fall_view_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });

        // This makes the same purchase call as the plus button, so either visible button passes
        // this row's product on.
        holder.water_fall_view_add_02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pageCatDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });

        return convertView;
    }

    /**
     * Kept in the row's tag so child views are found only when the row is first inflated.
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
         * The alternate buy button, shown only when buy is on and both title and price are hidden.
         */
        private ImageView water_fall_view_add_02;
    }

}
