/*
 * Binds each product of a goods module to a recycled water_fall_view cell: its image through
 * ImageLoader, its name, its price after "¥", and two buy buttons. Visibility comes from three
 * module-level flags read through on(), and each buy button passes the row's product to the page's
 * getBuyProductMsg.
 */
package com.landavel.sungufengji.utils.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.imageloader.ImageLoader;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.PageDetailsActivity;
import com.landavel.sungufengji.entity.ContentGoodsVo;

/**
 * Waterfall cells for a goods module of {@link PageDetailsActivity}: picture, name, price and a
 * buy button, shown as the module's show_title / price / buy_btn flags say ("0" or null = off).
 * The buy buttons hand the product to the page.
 */
public class PageImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final PageDetailsActivity pageDetailsActivity;
    private final ContentGoodsVo contentGoodsVo;
    /**
     * One loader serves all cells and is configured once, here in the constructor.
     */
    private final ImageLoader mLoader;

    public PageImageGridAdapter(Context context, PageDetailsActivity pageDetailsActivity, ContentGoodsVo contentGoodsVo) {
        this.context = context;
        this.pageDetailsActivity = pageDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        // One column is half the screen wide.
        mLoader.setRequiredSize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2);
    }

    @Override
    public int getCount() {
        // Rows map one to one onto the module's product_list, and the row index doubles as the
        // item id.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsVo.getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static boolean on(String flag) {
        // The comparison with "0" is exact, so any other non-null value, such as "1" or "00",
        // turns the part on.
        return flag != null && !flag.equals("0");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The first use of a cell inflates the layout and caches its child views in a
            // ViewHolder tag; recycled cells reuse that holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.water_fall_view, null);
            holder = new ViewHolder();
            holder.img = (ScaleImageView) convertView.findViewById(R.id.water_fall_view_img);
            holder.name = (TextView) convertView.findViewById(R.id.water_fall_view_name);
            holder.price = (TextView) convertView.findViewById(R.id.water_fall_view_price);
            holder.add = (ImageView) convertView.findViewById(R.id.water_fall_view_add);
            holder.add02 = (ImageView) convertView.findViewById(R.id.water_fall_view_add_02);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.img);
        holder.name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        holder.price.setText("¥" + contentGoodsVo.getProduct_list().get(position).getPrice());

        boolean showTitle = on(contentGoodsVo.getShow_title());
        // This flag is the module's price value, not the product's price shown above.
        boolean showPrice = on(contentGoodsVo.getPrice());
        holder.name.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        holder.price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // The small button sits beside name/price; without both, the other button is used.
        boolean buy = on(contentGoodsVo.getBuy_btn());
        // With buy on, title "1" and price "0", add shows and add02 hides; with title and price
        // both off, only add02 shows; with buy off, both hide.
        holder.add.setVisibility(buy && (showTitle || showPrice) ? View.VISIBLE : View.GONE);
        holder.add02.setVisibility(buy && !showTitle && !showPrice ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so a recycled cell buys the product of the row it
        // now shows, not the row it was first made for.
        View.OnClickListener buyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        };
        holder.add.setOnClickListener(buyListener);
        holder.add02.setOnClickListener(buyListener);
        return convertView;
    }

    /**
     * Holds a cell's child views so that rebinding skips findViewById.
     */
    static class ViewHolder {
        ScaleImageView img;
        TextView name;
        TextView price;
        ImageView add;
        ImageView add02;
    }
}
