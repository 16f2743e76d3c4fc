/*
 * Shows a list of image URLs as a grid of square ImageViews, sized by how many images the adapter
 * holds. EasyAdapter provides the datas list and calls createViewHolder and setData for each item.
 * Tapping any image stores the whole list on the application object and opens ImageActivity at
 * that holder's position.
 */
package com.landavel.huanxin.circle.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.image.ImageActivity;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.utils.Util;

public class GridViewImgesAdpter  extends EasyAdapter<String>{
    private Context context;
    public GridViewImgesAdpter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<String> createViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent);
    }

    class ImageHolder extends EasyViewHolder.AdapterViewHolder<String> {

        @Bind(R.id.iv_image)
        ImageView ivImage;

        private ImageHolder(ViewGroup parent) {
            super(GridViewImgesAdpter.this, parent, R.layout.circle_list_image_item_grid_layout);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // Loads at low priority and shows a thumbnail at 10 percent of full size until the
            // full image arrives.
            Glide.with(context).load(data).apply(new RequestOptions()
                    //LOW, NORMAL, HIGH, IMMEDIATE
                    .priority(Priority.LOW)
            ).thumbnail(0.1f).into(ivImage);

            LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
            // Size depends on the total count, not the index: one image uses 260, two to four use
            // 125, and five or more use 80, each passed through Util.dip2px. A post with 3 images
            // therefore gets three 125 squares.
            if(GridViewImgesAdpter.this.datas.size() == 1){
                ivParams.height = Util.dip2px(context,260);
                ivParams.width = Util.dip2px(context,260);
            }else if(GridViewImgesAdpter.this.datas.size() > 1 && GridViewImgesAdpter.this.datas.size() < 5){
                ivParams.height = Util.dip2px(context,125);
                ivParams.width = Util.dip2px(context,125);
            }else{
                ivParams.height = Util.dip2px(context,80);
                ivParams.width = Util.dip2px(context,80);
            }
            ivImage.setLayoutParams(ivParams);
        }

        @OnClick(R.id.iv_image)
        public void onViewClicked(View view) {
            // The full list is stored before ImageActivity starts with this holder's position, so
            // the position and the stored list come from the same adapter data.
            MyApplication.getInstance().setImages(GridViewImgesAdpter.this.datas);
            ImageActivity.newIntent(context,position);
        }
    }
}
