/*
 * Binds a list of ProductListBean items into RecyclerView rows whose look is set by one
 * GoodsComponent.ContentBean shared by every row. Each row inflates a single layout that holds two
 * alternative item blocks. For display_style 1 to 7, onBindViewHolder shows one block, loads the
 * product image into that block with Glide, and sizes the picture from Constant.width. It then
 * fills the name, price, crossed-out original price, self-support badge and estimated-earnings
 * text. Visibility is set in several passes, so a later pass can override an earlier one: first
 * the goods_info_show keys, then the style switch, then the gift/member flags and the price
 * checks. Taps on a row or on its add icons go, with the bound position, to the RvItemClick
 * listener set through setItemClickLitener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.GoodsComponent;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.RvItemClick;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.glide.GlideRoundTransform;

import java.util.List;

//商品
//预估收益仅在 is_gift 与 is_member 都为1时显示，用字符串拼接完成
public class C_GoodComponentRvAdapter extends RecyclerView.Adapter<C_GoodComponentRvAdapter.ViewHolder> {
    /**
     * Rows in adapter order. The list may be null, which getItemCount treats as empty. The
     * constructor keeps the caller's reference, so the caller's changes show here once
     * RecyclerView is notified.
     */
    private List<ProductListBean> list;
    /**
     * Display settings read on every bind: the visible info keys, display_style, image_zoom and
     * corner radius. This field is dereferenced without a check, so it must be non-null before the
     * first row binds.
     */
    private GoodsComponent.ContentBean contentBean;

    /**
     * Used for Glide loads, the rounded-corner transform and SizeUtil.setWidth2.
     */
    private Context context;
    /**
     * Receives taps on rows and add icons. It is not null-checked, so it must be set before the
     * user can tap a bound row.
     */
    private RvItemClick itemClickLitener;

    public C_GoodComponentRvAdapter(Context context, List<ProductListBean> list, GoodsComponent.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.contentBean = contentBean;
    }

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_good_component, parent, false);
        return new ViewHolder(v);
    }

    //{"g_name","g_price","g_line","g_car"}
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // These four settings are the same for every row; only the bean below changes with
        // position.
        List<String> goods_info_show = contentBean.getGoods_info_show();//{"g_name","g_price","g_line","g_car"}
        int display_style = contentBean.getDisplay_style();
        int image_zoom = contentBean.getImage_zoom();
        double border_radius = contentBean.getBorder_radius();

        ProductListBean bean = list.get(position);

        // Both add icons are tinted with the app's main colour whatever style is used.
        holder.ivAdd.setColorFilter(Constant.getMaincolor());
        holder.ivAdd2.setColorFilter(Constant.getMaincolor());

        //控制显示加入购物车,原价，普通价,名字
        if (goods_info_show != null && goods_info_show.size() > 0) {
            holder.tvName.setVisibility(goods_info_show.contains("g_name") ? View.VISIBLE : View.GONE);
            holder.tvName2.setVisibility(goods_info_show.contains("g_name") ? View.VISIBLE : View.GONE);
            holder.tvPrice.setVisibility(goods_info_show.contains("g_price") ? View.VISIBLE : View.GONE);
            holder.tvPrice2.setVisibility(goods_info_show.contains("g_price") ? View.VISIBLE : View.GONE);
            holder.tvOriginalPrice.setVisibility(goods_info_show.contains("g_line") ? View.VISIBLE : View.GONE);
            holder.tvOriginalPrice2.setVisibility(goods_info_show.contains("g_line") ? View.VISIBLE : View.GONE);
            holder.ivAdd.setVisibility(goods_info_show.contains("g_car") ? View.VISIBLE : View.GONE);
            holder.ivAdd2.setVisibility(goods_info_show.contains("g_car") ? View.VISIBLE : View.GONE);
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPrice2.setVisibility(View.GONE);
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.tvOriginalPrice2.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivAdd2.setVisibility(View.GONE);
        }

        //按display_style配置布局
        switch (display_style) {
            case 1://一行1个
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);

                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                // ivAdd is made visible here even when "g_car" is missing from goods_info_show.
                // Only the gift/member check further down can hide it again.
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(1);

                // image_zoom picks the picture size using integer maths. For a width of 1080, the
                // value 1 gives 1080, the value 2 gives 1080 / 3 * 2 = 720 (the division runs
                // first), and any other value gives 360.
                switch (image_zoom) {
                    case 1://1、正方形,2、3:2
                        SizeUtil.setHeight4(Constant.width, holder.ivPic);
                        break;
                    case 2:
                        SizeUtil.setHeight4(Constant.width / 3 * 2, holder.ivPic);
                        break;
                    default:
                        SizeUtil.setHeight4(Constant.width / 3, holder.ivPic);
                        break;

                }
                // The white rounded background uses the same radius as the image transform. The
                // cast from double truncates, so 8.9 becomes 8.
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2://一行1个
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);

                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(1);

                // The picture and the whole row both get Constant.width - 300, which is 780 when
                // the width is 1080.
                SizeUtil.setHeight4(Constant.width - 300, holder.ivPic);
                SizeUtil.setWidth2(context, Constant.width - 300, holder.itemView);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                break;
            case 3://两行1个
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);

                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.GONE);
                // In this style the name gets two lines, the add icon is hidden, and earnings text
                // moves from tvYugushouyi to tvYugushouyi2.
                holder.tvName.setLines(2);

                // With a width of 1080, (1080 - 100) / 2 = 490 is used for both the picture size
                // and the row width.
                SizeUtil.setHeight4((Constant.width - 100) / 2, holder.ivPic);
                SizeUtil.setWidth2(context, (Constant.width - 100) / 2, holder.itemView);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 4://一行两个,固定图高度
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);

                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(2);

                // With a width of 1080, (1080 - 20) / 2 = 530. No row width is set in this style,
                // so the layout keeps its own.
                SizeUtil.setHeight4((Constant.width - 20) / 2, holder.ivPic);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 5://一行3个
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);

                holder.llGoodComponent1.setVisibility(View.VISIBLE);

                Log.e("GoodComponent一行3个", "onBindViewHolder: " + border_radius);
                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.GONE);
                holder.tvName.setLines(2);

                // With a width of 1080, (1080 - 20) / 3 = 353, because the integer division drops
                // the remainder.
                SizeUtil.setHeight4((Constant.width - 20) / 3, holder.ivPic);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 6://两行1个改版的,一行1个
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                // Only this style shows block 2 and tvYugushouyi3. The image goes into ivPic2 and
                // the name into tvName2. No size is set in this style, so the layout alone sizes
                // ivPic2.
                holder.tvYugushouyi3.setVisibility(View.VISIBLE);

                holder.llGoodComponent1.setVisibility(View.GONE);
                holder.llGoodComponent2.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic2);

                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName2.setLines(2);

                holder.llGoodComponent2.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                break;
            case 7://9宫格
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);

                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default)
                                .transform(new GlideRoundTransform(context, (int) border_radius))
                        )
                        .into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvName.setLines(2);

                SizeUtil.setHeight4((Constant.width - 20) / 2, holder.ivPic);
                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                // Only positions 0, 3, 6 and so on switch to CENTER_CROP. Other positions keep the
                // scale type the recycled ImageView already had.
                if (position % 3 == 0) {
                    holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                break;
        }

        // When both global flags are 1, this branch hides the add icons and writes the prefix plus
        // the bean's amount (or 0 when it is null) into all three earnings views. It leaves their
        // visibility as the style switch set it. For any other flag values, all three earnings
        // views are hidden.
        if (Constant.is_gift == 1 && Constant.is_member == 1) {
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivAdd2.setVisibility(View.GONE);

            holder.tvYugushouyi.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money() : "0"));
            holder.tvYugushouyi2.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money() : "0"));
            holder.tvYugushouyi3.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money() : "0"));
        } else {
            holder.tvYugushouyi.setVisibility(View.GONE);
            holder.tvYugushouyi2.setVisibility(View.GONE);
            holder.tvYugushouyi3.setVisibility(View.GONE);
        }

        // An is_self_support value of 0 shows the badge in both blocks; any other value hides
        // both.
        if (list.get(position).getIs_self_support() == 0) {//自营标识
            holder.tvIsSelf.setVisibility(View.VISIBLE);
            holder.tvIsSelf.setBackground(SizeUtil.getRoundDrawable(holder.tvIsSelf, 8, new int[]{5, 3, 5, 3}));

            holder.tvIsSelf2.setVisibility(View.VISIBLE);
            holder.tvIsSelf2.setBackground(SizeUtil.getRoundDrawable(holder.tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tvIsSelf.setVisibility(View.GONE);
            holder.tvIsSelf2.setVisibility(View.GONE);
        }

        //商品标题+自营标识
        if (bean.getName() != null) {
            holder.tvName.setText(bean.getName());
            holder.tvName2.setText(bean.getName());
        } else {
            holder.tvName.setText("...");
            holder.tvName2.setText("...");
        }
        // setTwoMiss runs only after the text has been set, and only for a name whose badge is
        // visible.
        if (holder.tvIsSelf.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvName);
        }
        if (holder.tvIsSelf2.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvName2);
        }

        //商品价格
        if (bean.getPrice() != null) {
            holder.tvPrice.setText("￥" + bean.getPrice());//g_price
        } else {
            holder.tvPrice.setText("￥" + 0);
        }
        holder.tvPrice.setTextColor(Constant.getMaincolor());

        //g_line
        holder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setVisibility(display_style == 1 ? View.VISIBLE : View.GONE);
        if (bean.getOriginal_price() != null) {
            holder.tvOriginalPrice.setText("￥" + bean.getOriginal_price());
        } else {
            holder.tvOriginalPrice.setText("￥" + 0);
        }
        // setFlags replaces the paint's whole flag set with only the strike-through flag rather
        // than adding it to the existing flags.
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (bean.getPrice() != null) {
            holder.tvPrice.setText("￥" + bean.getPrice());
        } else {
            holder.tvPrice.setText("￥" + 0);
        }
        holder.tvPrice.setTextColor(Constant.getMaincolor());

        // tvPrice2 in block 2 follows the same rule, turning a null price into ￥0.
        if (bean.getPrice() != null) {
            holder.tvPrice2.setText("￥" + bean.getPrice());//g_price
        } else {
            holder.tvPrice2.setText("￥" + 0);
        }
        holder.tvPrice2.setTextColor(Constant.getMaincolor());

        // This is the visibility tvOriginalPrice keeps when the bind ends.
        holder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        if (bean.getOriginal_price() != null) {
            holder.tvOriginalPrice.setText("￥" + bean.getOriginal_price());//g_line
        } else {
            holder.tvOriginalPrice.setText("￥" + 0);
        }
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // tvOriginalPrice2 is hidden only for "0.00", which overrides the "g_line" choice made at
        // the top.
        holder.tvOriginalPrice2.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        if (bean.getOriginal_price() != null) {
            holder.tvOriginalPrice2.setText("￥" + bean.getOriginal_price());//g_line
        } else {
            holder.tvOriginalPrice2.setText("￥" + 0);
        }
        holder.tvOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // Each bind installs new listeners that capture the position at bind time. If items are
        // inserted or removed without a rebind, taps report the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLitener.itemClick(v, position);
            }
        });
        // Both add icons call btn1Click, so the listener can tell them apart only by the view it
        // receives.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLitener.btn1Click(v, position);
            }
        });
        holder.ivAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLitener.btn1Click(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never calls list.get on null.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the adapter position, so an id belongs to a slot, not to a product.
        return i;
    }

    /**
     * Holds the views of both item blocks. Its fields are package-private so that the binder in
     * this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields from ivPic to llGoodComponent1 make up block 1, which display_style values 1
         * to 5 and 7 show.
         */
        @Bind(R.id.iv_good_component_pic)
        ImageView ivPic;

        @Bind(R.id.tv_is_self)
        TextView tvIsSelf;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_price)
        TextView tvPrice;

        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;

        @Bind(R.id.iv_add)
        ImageView ivAdd;

        @Bind(R.id.tv_yugushouyi)
        TextView tvYugushouyi;

        @Bind(R.id.tv_yugushouyi2)
        TextView tvYugushouyi2;

        @Bind(R.id.ll_good_component1)
        LinearLayout llGoodComponent1;

        //两行1个改版的,一行1个
        @Bind(R.id.iv_pic2)
        ImageView ivPic2;

        /**
         * The fields from tvIsSelf2 to llGoodComponent2 make up block 2, which only display_style
         * 6 shows.
         */
        @Bind(R.id.tv_is_self2)
        TextView tvIsSelf2;

        @Bind(R.id.tv_name2)
        TextView tvName2;

        @Bind(R.id.tv_price2)
        TextView tvPrice2;

        @Bind(R.id.tv_original_price2)
        TextView tvOriginalPrice2;

        @Bind(R.id.iv_add2)
        ImageView ivAdd2;

        @Bind(R.id.tv_yugushouyi3)
        TextView tvYugushouyi3;

        @Bind(R.id.ll_good_component2)
        LinearLayout llGoodComponent2;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills all 17 fields here and throws if any id is missing from the
            // layout, so a holder never reaches onBindViewHolder half-bound.
            ButterKnife.bind(this, view);
        }
    }
}
