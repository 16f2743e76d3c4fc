/*
 * Lists products with a name, an image and an add button, and asks the controller for a product's
 * purchase details when that button is tapped. updateListView replaces the whole list and redraws
 * the view. Rows reuse their looked-up views through a ViewHolder kept in each row's tag. Images
 * load through the shared ImageLoader instance.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodRightListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProductListBean> list;
    private IServiece.IShowShoppingView iShowShoppingView;
    private PublicController controller;


    public GoodRightListAdapter(Context context, IServiece.IShowShoppingView iShowShoppingView, PublicController controller, List<ProductListBean> list) {
        super();
        this.mContext = context;
        this.controller = controller;
        this.iShowShoppingView = iShowShoppingView;
        this.list = list;
    }

    /**
     * The new list replaces the old reference, and notifyDataSetChanged makes the list view call
     * getCount and getView again. The list must not be null, because getCount reads its size.
     */
    public void updateListView(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This is final so that the click handler below reads the product of this binding. A
        // recycled row gets a fresh handler each time.
        final ProductListBean mContent = list.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.slide_list_adapter_item, null);
            viewHolder.slide_list_adapter_item_section_tv = (TextView) convertView
                    .findViewById(R.id.slide_list_adapter_item_section_tv);

            viewHolder.slide_list_adapter_item_name = (TextView) convertView.findViewById(R.id.slide_list_adapter_item_name);
            viewHolder.slide_list_adapter_item_pic = (ImageView) convertView.findViewById(R.id.slide_list_adapter_item_pic);
            viewHolder.slide_list_adapter_item_add = (ImageView) convertView.findViewById(R.id.slide_list_adapter_item_add);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.slide_list_adapter_item_name.setText(mContent.getName());
        ImageLoader.getInstance().displayImage(mContent.getImage(), viewHolder.slide_list_adapter_item_pic);

        viewHolder.slide_list_adapter_item_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the tapped product's id, together with the shopping view held since
                // construction.
                controller.getBuyProductMsg(mContent.getProduct_id(), iShowShoppingView);

            }
        });
        return convertView;
    }

    /**
     * Holds the views found once at inflation, so later bindings skip findViewById.
     */
    static final class ViewHolder {
        TextView slide_list_adapter_item_section_tv;
        TextView slide_list_adapter_item_name;
        ImageView slide_list_adapter_item_pic;
        ImageView slide_list_adapter_item_add;
    }

}
