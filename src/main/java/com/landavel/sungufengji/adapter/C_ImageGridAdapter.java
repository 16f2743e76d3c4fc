/*
 * Fills a product grid from one ContentGoodsVo. Each cell loads the product image through
 * ImageLoader, shows the product's name and a yen-prefixed price, and picks which of two add
 * buttons to show. The vo's show_title, price and buy_btn strings act as switches, off when null
 * or "0". Tapping a shown button passes the product id and the shopping view callback to the
 * controller's getBuyProductMsg. getItem returns null and getItemId returns 0 for every position.
 */
package com.landavel.sungufengji.adapter;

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
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.utils.waterfall.ScaleImageView;

public class C_ImageGridAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader mLoader;
    private PublicController controller;
    private ContentGoodsVo contentGoodsVo;
    /**
     * When this is null, taps on either add button do nothing.
     */
    private IServiece.IShowShoppingView iShowShoppingView;

    public C_ImageGridAdapter(Context context, PublicController controller, ContentGoodsVo contentGoodsVo, IServiece.IShowShoppingView iShowShoppingView) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.controller = controller;
        this.contentGoodsVo = contentGoodsVo;
        this.iShowShoppingView =iShowShoppingView;
        // On a 1080 px wide display, the loader is asked for 540 px images.
        mLoader.setRequiredSize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2);//传递上下文计算单列的宽度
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
    public int getCount() {
        return contentGoodsVo.getProduct_list().size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new cell is inflated only when no view is offered for reuse. The holder with its five
        // looked-up views rides on the view's tag, and everything below is set again on each call
        // because a reused view keeps the previous product's state.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.water_fall_view, null);
            vh = new ViewHolder();
            vh.water_fall_view_img = (ScaleImageView) convertView.findViewById(R.id.water_fall_view_img);
            vh.water_fall_view_name = (TextView) convertView.findViewById(R.id.water_fall_view_name);
            vh.water_fall_view_price = (TextView) convertView.findViewById(R.id.water_fall_view_price);
            vh.water_fall_view_add = (ImageView) convertView.findViewById(R.id.water_fall_view_add);
            vh.water_fall_view_add_02 = (ImageView) convertView.findViewById(R.id.water_fall_view_add_02);
            convertView.setTag(vh);
        }
        vh = (ViewHolder) convertView.getTag();
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(),
                vh.water_fall_view_img);
        vh.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        vh.water_fall_view_price.setText("¥" + contentGoodsVo.getProduct_list().get(position).getPrice());
        vh.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Name and price visibility are set in every branch, so a reused cell never keeps stale
        // visibility. The button settings here are then decided by the buy_btn block, which sets
        // both buttons in all of its branches.
        if ((contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0"))) {
            vh.water_fall_view_name.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                vh.water_fall_view_price.setVisibility(View.VISIBLE);
            } else {
                vh.water_fall_view_price.setVisibility(View.GONE);
            }
        } else {
            vh.water_fall_view_name.setVisibility(View.GONE);
            if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                vh.water_fall_view_price.setVisibility(View.VISIBLE);
            } else {
                vh.water_fall_view_price.setVisibility(View.GONE);
                vh.water_fall_view_add.setVisibility(View.GONE);
                vh.water_fall_view_add_02.setVisibility(View.VISIBLE);
            }
        }
        // Example: show_title "1", price "0", buy_btn "1" shows the name and the first button.
        // Show_title "0", price "0", buy_btn "1" shows only the second button. Buy_btn "0" hides
        // both buttons.
        if ((contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0"))) {
            if ((contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0"))
                    || (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0"))) {
                vh.water_fall_view_add.setVisibility(View.VISIBLE);
                vh.water_fall_view_add_02.setVisibility(View.GONE);
            } else {
                vh.water_fall_view_add.setVisibility(View.GONE);
                vh.water_fall_view_add_02.setVisibility(View.VISIBLE);
            }
        } else {
            vh.water_fall_view_add.setVisibility(View.GONE);
            vh.water_fall_view_add_02.setVisibility(View.GONE);
        }

        // Both buttons are re-wired on each getView with the current position, so a reused cell
        // requests the product it now shows, and both buttons make the same request.
        vh.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShowShoppingView!=null){
                controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position).getProduct_id(),iShowShoppingView);
            }}
        });
        vh.water_fall_view_add_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShowShoppingView!=null){
                controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position).getProduct_id(),iShowShoppingView);
            }}
        });

        return convertView;
    }

    /**
     * Stored as the convertView tag, so findViewById runs only once for each inflated cell.
     */
    class ViewHolder {
        private ScaleImageView water_fall_view_img;
        private TextView water_fall_view_name;
        private TextView water_fall_view_price;
        private ImageView water_fall_view_add;
        private ImageView water_fall_view_add_02;
    }
}
