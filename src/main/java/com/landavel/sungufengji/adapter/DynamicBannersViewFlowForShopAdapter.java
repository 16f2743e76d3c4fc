/*
 * Feeds shop banner images and titles to an endless flow, loading pictures with Glide. getCount
 * reports Integer.MAX_VALUE and getItem wraps positions into items by modulo. getView reuses the
 * ViewHolder stored in the row's tag, loads the image, sets the title and binds a tap that hands
 * title and url to the JumpWebView callback. That callback may be null.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.base.BABaseAdapter;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;

public class DynamicBannersViewFlowForShopAdapter extends BABaseAdapter {


    public interface JumpWebView {
        void jump(String title, String url);

    }

    public class ViewHolder {
        public ImageView imageView;
        private TextView image_item_text;
    }

    private Context context;

    private JumpWebView jumpWebView;

    public DynamicBannersViewFlowForShopAdapter(Activity context, JumpWebView jumpWebView) {
        this.context = context;
        this.jumpWebView = jumpWebView;
    }

    @Override
    public Object getItem(int position) {
        // Positions wrap into the list. With 5 banners, position 12 gives item 2; items must be
        // non-empty or % throws ArithmeticException.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_item, null);

            holder = new ViewHolder();

            holder.imageView = (ImageView) convertView.findViewById(R.id.imgViewAd);
            holder.image_item_text = (TextView) convertView.findViewById(R.id.image_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ContentImageAdNavListVo vo = (ContentImageAdNavListVo) getItem(position);

        if (vo.getImage() != null) {
            // Glide shows empty_default while loading and if the load fails, and dontAnimate turns
            // off the transition so the picture appears without a fade. A null image makes no
            // request.
            Glide.with(context).load(vo.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                .into(holder.imageView);
        }
        // The title is set again on every bind, so a recycled row shows the caption of its current
        // banner.
        holder.image_item_text.setText(vo.getTitle());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed, in which case the tap does nothing.
                if (jumpWebView != null)
                    jumpWebView.jump(vo.getTitle(), vo.getUrl());
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        //setting max value for endless page scrolling effect
        return Integer.MAX_VALUE;
    }

}
