/*
 * Shows image ads from one configuration bean in a RecyclerView. The constructor takes the item
 * list from the bean, and each bind loads an item's image with Glide, rounding the corners when
 * the bean has a border radius. It shows the title only if one is present and sizes the item by
 * the bean's display style. In banner mode the count is effectively endless and every position is
 * wrapped by the list size, so the items repeat. Clicks report the wrapped index to the optional
 * listener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.home.ImageAd2;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.glide.GlideRoundTransform;

import java.util.List;

public class C_ImageAd2RvAdapter extends RecyclerView.Adapter<C_ImageAd2RvAdapter.ViewHolder> {
    private Context context;
    private ImageAd2.ContentBean configBean;
    /**
     * Taken once from the bean in the constructor, and every adapter position is mapped into it
     * with a modulo.
     */
    private List<ContentImageAdNavListVo> list;
    //是否是轮播 默认 false
    private boolean isBanner = false;

    private ItemClick itemClickLitener;

    public C_ImageAd2RvAdapter(Context context, ImageAd2.ContentBean configBean) {
        this.context = context;
        this.configBean = configBean;
        list = configBean.getNav_list();
    }

    public void setBanner(boolean isBanner) {
        this.isBanner = isBanner;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_c_image_ad2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Banner mode needs a non-empty list, since binding divides the position by list.size().
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        // Holders are kept out of recycling, so the padding and width set below for one position
        // are not reused for another.
        holder.setIsRecyclable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView, i % list.size());
                }
            }
        });
        // For example, with three items, banner position 7 shows item 7 % 3 = 1, the second one.
        ContentImageAdNavListVo vo = list.get(i % list.size());

        String border_radius = configBean.getBorderRadius();
        int displayStyle = configBean.getDisplayStyle();
        // Only whether a radius is set matters: any value other than null, empty or "0" adds 10 px
        // side padding and a round transform with a fixed 5.
        if ((border_radius != null && !border_radius.isEmpty() && !border_radius.equals("0"))) {
            //圆角功能
            holder.rl_ad2.setPadding(10, 0, 10, 0);
            Glide.with(context).load(vo.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new GlideRoundTransform(context, 5))).into(holder.ivAd2Img);
        } else {
            Glide.with(context).load(vo.getImage()).apply(new RequestOptions().placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)).into(holder.ivAd2Img);
        }

        if (vo.getTitle() != null && !vo.getTitle().isEmpty()) {
            holder.tvAd2Title.setText(vo.getTitle());
            holder.tvAd2Title.setVisibility(View.VISIBLE);
        } else {
            holder.tvAd2Title.setVisibility(View.GONE);
        }
        // Styles 4 to 8 set the item width, and any other style leaves it as inflated. With a
        // Constant.width of 1080, style 5 gives 930, style 6 gives 515, style 7 gives 343 and
        // style 8 gives 257 after integer division.
        switch (displayStyle) {

            case 4:
                SizeUtil.setWidth(context, 200, holder.itemView);
                break;
            case 5:
                //整排
                SizeUtil.setWidth2(context, Constant.width - 3 * 50, holder.itemView);
                break;
            case 6:
                //平铺2排
                SizeUtil.setWidth2(context, (Constant.width - 50) / 2, holder.itemView);
                break;
            case 7:
                //平铺3排
                SizeUtil.setWidth2(context, (Constant.width - 50) / 3, holder.itemView);
                break;
            case 8:
                //平铺4排
                SizeUtil.setWidth2(context, (Constant.width - 50) / 4, holder.itemView);
                break;
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_ad2)
        RelativeLayout rl_ad2;
        @Bind(R.id.iv_ad2_img)
        ImageView ivAd2Img;
        @Bind(R.id.tv_ad2_title)
        TextView tvAd2Title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
