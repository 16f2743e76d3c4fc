/*
 * Feeds BannerBean entries to a banner carousel. Each page inflates banner_img, ButterKnife fills
 * the holder's img through its view binding, and onBindView loads image_url with Glide and rounds
 * the corners to 20dp.
 */
package com.landavel.sungufengji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.BannerBean;
import com.landavel.sungufengji.util.CornerUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the view to the banner's RecyclerView, while parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_img, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(inflate);
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.getImage_url())
                .into(holder.img);

        CornerUtil.getInstance().clipViewCornerByDp(holder.img, 20);
    }

    /**
     * Its img field is set by ButterKnife.bind in the constructor and cleared by the matching view
     * binding's unbind; binding happens once per inflated page, not on every bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
