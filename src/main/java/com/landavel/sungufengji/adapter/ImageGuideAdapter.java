/*
 * Shows guide pages in a banner from Integer items, which Glide treats as drawable resource ids.
 * It reuses ImageAdapter's banner_img layout, and ButterKnife fills img through this holder's own
 * binding. It clips corners to 20dp on every bind.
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
import com.landavel.sungufengji.util.CornerUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageGuideAdapter extends BannerAdapter<Integer, ImageGuideAdapter.BannerViewHolder> {
    public ImageGuideAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_img, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(inflate);
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        Glide.with(holder.itemView).load(data).into(holder.img);

        // Runs on every bind, so recycled holders get the same 20dp clipping again.
        CornerUtil.getInstance().clipViewCornerByDp(holder.img, 20);
    }

    /**
     * img is filled by ButterKnife.bind in the constructor and released by this holder's view
     * binding.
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
