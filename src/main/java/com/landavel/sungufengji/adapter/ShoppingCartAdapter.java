/*
 * Backs a ListView of cart rows, drawing each ShoppingCartListVo and handling its check mark and
 * quantity buttons. Quantities live in an identity map keyed by row object. Every
 * notifyDataSetChanged first rebuilds that map and the public quantityList from the current list,
 * so both stay aligned with the rows. setEditing switches between the plain xN quantity and the
 * minus/plus editor. Taps change the row object or the quantity map, redraw, then call
 * SetStatue.setStatueFun so the host can react.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ShoppingCartListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart rows of the current store: check mark, picture, name, price and quantity. The check mark
 * follows chooseStatue ("0" chosen for checkout, "1" not chosen, "2" chosen for deletion while
 * editing); a tap on it toggles between the two states of the current mode. While editing, minus
 * and plus change the quantity shown, kept in quantityList (same order as the rows) until the host
 * sends it. Every change is reported through SetStatue.
 */
public class ShoppingCartAdapter extends BaseAdapter {

    /**
     * The host gets this callback after every check-mark toggle or quantity change, each time
     * after notifyDataSetChanged has run.
     */
    public interface SetStatue {
        void setStatueFun();
    }

    /**
     * Quantity of each row, index for index with the cart list.
     */
    public List<Integer> quantityList = new ArrayList<>();

    private Context context;
    private List<ShoppingCartListVo> list;
    private SetStatue setStatue;
    /**
     * Picks the check-mark cycle and which quantity control is visible; changed only through
     * setEditing.
     */
    private boolean editing = false;
    /**
     * Edited quantities by row object, so they survive rows being removed or reordered; rows from
     * a fresh server list start from their pro_num.
     */
    private Map<ShoppingCartListVo, Integer> quantities = new IdentityHashMap<>();

    /**
     * Seeds quantityList from each row's pro_num at once, so the host can read it before the first
     * draw.
     */
    public ShoppingCartAdapter(Context context, List<ShoppingCartListVo> list, SetStatue setStatue) {
        this.context = context;
        this.list = list;
        this.setStatue = setStatue;
        syncQuantities();
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    /**
     * Overridden so that every redraw, whether started here or by the host after changing the
     * list, resyncs quantities first: rows that were removed leave the map, and new rows start at
     * pro_num.
     */
    @Override
    public void notifyDataSetChanged() {
        syncQuantities();
        super.notifyDataSetChanged();
    }

    /**
     * Rebuilds quantityList in the order of the cart list.
     */
    private void syncQuantities() {
        // Fresh collections are built instead of editing in place, so entries for rows no longer
        // listed are dropped. Identity keys keep separate quantities for rows that compare equal.
        // Example: list [A, B] with A edited to 4 and B unedited at pro_num 2 gives quantityList
        // [4, 2]; after A is removed it becomes [2].
        Map<ShoppingCartListVo, Integer> kept = new IdentityHashMap<>();
        List<Integer> ordered = new ArrayList<>();
        // A null list leaves both collections empty.
        if (list != null) {
            for (ShoppingCartListVo vo : list) {
                Integer quantity = quantities.get(vo);
                if (quantity == null) {
                    quantity = vo.getPro_num();
                }
                kept.put(vo, quantity);
                ordered.add(quantity);
            }
        }
        quantities = kept;
        // quantityList is cleared and refilled rather than replaced, so a host holding this same
        // list object sees the new values.
        quantityList.clear();
        quantityList.addAll(ordered);
    }

    /**
     * Stores the quantity against the row object, then redraws, which copies it into quantityList
     * before the host is told.
     */
    private void setQuantity(int position, int quantity) {
        quantities.put(list.get(position), quantity);
        notifyDataSetChanged();
        if (setStatue != null) {
            setStatue.setStatueFun();
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list; getCount reports zero rows for null, so the ListView does not
        // ask.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shopping_cart, null);
            holder = new ViewHolder();
            holder.adapter_shopping_cart_check = (ImageView) convertView.findViewById(R.id.adapter_shopping_cart_check);
            holder.adapter_shopping_cart_img = (ImageView) convertView.findViewById(R.id.adapter_shopping_cart_img);
            holder.adapter_shopping_cart_name = (TextView) convertView.findViewById(R.id.adapter_shopping_cart_name);
            holder.adapter_shopping_cart_price = (TextView) convertView.findViewById(R.id.adapter_shopping_cart_price);
            holder.adapter_shopping_cart_num = (TextView) convertView.findViewById(R.id.adapter_shopping_cart_num);
            holder.adapter_shopping_cart_edit = (LinearLayout) convertView.findViewById(R.id.adapter_shopping_cart_edit);
            holder.adapter_shopping_cart_minus = (TextView) convertView.findViewById(R.id.adapter_shopping_cart_minus);
            holder.adapter_shopping_cart_edit_num = (TextView) convertView.findViewById(R.id.adapter_shopping_cart_edit_num);
            holder.adapter_shopping_cart_plus = (TextView) convertView.findViewById(R.id.adapter_shopping_cart_plus);
            // The tag lets later calls with a recycled view skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resyncs if the list changed size without a notify, so quantityList.get below reads the
        // entry for this row.
        if (quantityList.size() != list.size()) {
            syncQuantities();
        }
        final ShoppingCartListVo vo = list.get(position);
        // Final so that the minus and plus listeners below work from the value drawn in this bind.
        final int quantity = quantityList.get(position);

        // Status 0 shows icon_check, 2 shows icon_minus, and 1 or any other value, null included,
        // shows icon_null.
        if ("0".equals(vo.getChooseStatue())) {
            holder.adapter_shopping_cart_check.setImageResource(R.drawable.icon_check);
        } else if ("2".equals(vo.getChooseStatue())) {
            holder.adapter_shopping_cart_check.setImageResource(R.drawable.icon_minus);
        } else {
            holder.adapter_shopping_cart_check.setImageResource(R.drawable.icon_null);
        }
        // With a null image the image view is left unchanged, so a recycled row keeps the picture
        // it last showed.
        if (vo.getImage() != null) {
            ImageLoader.getInstance().displayImage(vo.getImage(), holder.adapter_shopping_cart_img);
        }
        holder.adapter_shopping_cart_name.setText(vo.getName());
        holder.adapter_shopping_cart_price.setText(context.getResources().getString(R.string.adapter_renminbi) + vo.getPro_price());
        holder.adapter_shopping_cart_price.setTextColor(Constant.getMaincolor());
        holder.adapter_shopping_cart_num.setText("x" + quantity);
        holder.adapter_shopping_cart_edit_num.setText(String.valueOf(quantity));
        // In edit mode the xN label gives way to the minus/plus editor; both show the same
        // quantity.
        holder.adapter_shopping_cart_num.setVisibility(editing ? View.GONE : View.VISIBLE);
        holder.adapter_shopping_cart_edit.setVisibility(editing ? View.VISIBLE : View.GONE);

        holder.adapter_shopping_cart_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    // In edit mode, 2 becomes 1 and any other value (0 included) becomes 2.
                    // Outside edit mode, 0 becomes 1 and any other value (2 included) becomes 0.
                    vo.setChooseStatue("2".equals(vo.getChooseStatue()) ? "1" : "2");
                } else {
                    vo.setChooseStatue("0".equals(vo.getChooseStatue()) ? "1" : "0");
                }
                // Redraws, which also resyncs quantities, before the host is told.
                notifyDataSetChanged();
                if (setStatue != null) {
                    setStatue.setStatueFun();
                }
            }
        });
        holder.adapter_shopping_cart_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus acts only above 1, e.g. 3 becomes 2 while 1 stays 1.
                if (quantity > 1) {
                    setQuantity(position, quantity - 1);
                }
            }
        });
        holder.adapter_shopping_cart_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus adds one with no limit here, e.g. 3 becomes 4.
                setQuantity(position, quantity + 1);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private ImageView adapter_shopping_cart_check;
        private ImageView adapter_shopping_cart_img;
        private TextView adapter_shopping_cart_name;
        private TextView adapter_shopping_cart_price;
        private TextView adapter_shopping_cart_num;
        private LinearLayout adapter_shopping_cart_edit;
        private TextView adapter_shopping_cart_minus;
        private TextView adapter_shopping_cart_edit_num;
        private TextView adapter_shopping_cart_plus;
    }
}
