/*
 * Shows a product's detail images as banner pages built from plain URL strings. Holders inflate
 * banner_details_img and receive img from ButterKnife. Each bind has Glide show R.mipmap.bg as a
 * placeholder while the URL loads, and, unlike ImageAdapter, applies no corner clipping.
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
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageDetailsAdapter extends BannerAdapter<String, ImageDetailsAdapter.BannerViewHolder> {
    public ImageDetailsAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // View lookup happens once, when the holder is built; onBindView only swaps the image on a
        // recycled page.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_details_img, parent, false);
        BannerViewHolder roundBannerViewHolder = new BannerViewHolder(inflate);
        return roundBannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(holder.itemView).load(data)
                .apply(new RequestOptions().placeholder(R.mipmap.bg))
                .into(holder.img);
    }

    /**
     * Same shape as ImageAdapter's holder but a separate class, so each one pairs with its own
     * view binding.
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
