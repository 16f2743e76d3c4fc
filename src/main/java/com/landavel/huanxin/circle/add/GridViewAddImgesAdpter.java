/*
 * Adapter for the post's picture grid: a list of chosen images followed by one add tile, capped at
 * nine images. addData inserts before the tile and drops the tile once nine images are held.
 * removeData puts the tile back before removing when the grid is full, and getSize counts images
 * only, leaving out the tile. Holders pick a layout by view type and forward clicks to an
 * OnItemImageListener. Opening a picture is the exception: it goes straight to ImageActivity with
 * the whole list.
 */
package com.landavel.huanxin.circle.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.ImageItemBean;
import com.landavel.huanxin.image.ImageActivity;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.application.MyApplication;

public class GridViewAddImgesAdpter extends EasyAdapter<ImageItemBean> {
    private static final int TYPE_CONTENT = 0;
    private OnItemImageListener onItemImageListener;

    public GridViewAddImgesAdpter(Context context) {
        super(context);
        addAddTile();
    }

    public void addAddTile() {
        ImageItemBean bean = new ImageItemBean(1);
        datas.add(bean);
    }


    public void setOnItemImageListener(OnItemImageListener onItemImageListener) {
        this.onItemImageListener = onItemImageListener;
    }

    @Override
    public void addData(ImageItemBean data) {
        // Example: 8 images plus the tile make 9 items; inserting makes 10, so the last item, the
        // tile, is removed and 9 images remain.
        datas.add(datas.size() - 1, data);
        if (datas.size() > 9) {
            datas.remove(datas.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // A full grid (nine items, with an image at index 8) has no tile, so one is appended
        // first. Appending at the end leaves position valid. Example: 9 images become 10 items,
        // then 8 images plus the tile.
        if (datas.size() >= 9) {
            if (datas.get(8).getType() == TYPE_CONTENT) {
                addAddTile();
            }
        }
        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Clearing leaves the add tile behind, except on an already empty list, which stays empty.
        if (datas.isEmpty()) {
            return;
        }
        datas.clear();
        addAddTile();
        notifyDataSetChanged();
    }

    public int getSize() {
        // Nine items with an image at index 8 means nine images and no tile. Otherwise the last
        // item is the tile, e.g. 4 items give 3.
        if (datas.size() == 9 && datas.get(8).getType() == TYPE_CONTENT) {
            return 9;
        }
        return datas.size() - 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public ImageItemBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<ImageItemBean> createViewHolder(ViewGroup parent, int position) {
        // Any item whose type is not TYPE_CONTENT gets the add-tile layout.
        if (getItemViewType(position) != TYPE_CONTENT) {
            return new AddViewHolder(parent);
        } else {
            return new ImageHolder(parent);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ImageHolder extends EasyViewHolder.AdapterViewHolder<ImageItemBean> {
        @Bind(R.id.iv_image)
        ImageView ivImage;

        private ImageHolder(ViewGroup parent) {
            super(GridViewAddImgesAdpter.this, parent, R.layout.item_published_grid_layout);
        }

        @Override
        public void setData(ImageItemBean data) {
            super.setData(data);
            Glide.with(context)
                    .load(data.getFile())
                    .apply(new RequestOptions()
                            .priority(Priority.HIGH))
                    .into(ivImage);
        }

        @OnClick({R.id.bt_del, R.id.iv_image})
        public void onViewClicked(View view) {
            if (onItemImageListener == null) {
                return;
            }
            // Delete removes the item first and then notifies the listener with the same position,
            // so the listener sees the updated list. Viewing a picture stores the whole list in
            // the application object for ImageActivity, including the add tile when one is
            // present.
            switch (view.getId()) {
                case R.id.bt_del:
                    removeData(position);
                    onItemImageListener.onDelete(position);
                    break;
                case R.id.iv_image:
                    MyApplication.getInstance().setImageItems(datas);
                    ImageActivity.newIntent(context, position);
                    break;
            }
        }
    }

    class AddViewHolder extends EasyViewHolder.AdapterViewHolder<ImageItemBean> {

        private AddViewHolder(ViewGroup parent) {
            super(GridViewAddImgesAdpter.this, parent, R.layout.item_published_add_grid_layout);
        }

        @Override
        public void setData(ImageItemBean data) {
            super.setData(data);
        }

        @OnClick(R.id.iv_image)
        public void onViewClicked() {
            if (onItemImageListener != null) {
                onItemImageListener.onAddImg();
            }
        }
    }
}
