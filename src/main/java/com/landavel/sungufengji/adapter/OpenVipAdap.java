/*
 * Lists membership products in a ListView with single-choice selection. selectList keeps one flag
 * per product and select holds the chosen index, or -1 for none. Tapping a row's button clears the
 * old flag, sets the new one, redraws, and then reports the tap to the optional listener.
 * selectList is built only by setList, so setList must run before the list is first drawn.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.OpenVip;
import com.landavel.sungufengji.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class OpenVipAdap extends BaseAdapter {

    private static final String TAG = "OpenVipAdap";
    private List<OpenVip.ProductsBean> list;
    private Context context;
    /**
     * -1 means no product is chosen yet, so the first tap has no earlier flag to clear.
     */
    private int select = -1;
    private ItemClick btnClickLitener;
    private List<Boolean> selectList;

    public OpenVipAdap( Context context, List<OpenVip.ProductsBean> list ) {
        this.context = context;
        this.list = list;
    }

    /**
     * Each product starts unselected; the flags follow the order of list.
     */
    private void initSelect() {
        selectList = new ArrayList<>();
        for ( int i = 0 ; i < list.size() ; i++ ) {
            selectList.add( false );
        }
    }

    public void setList( List<OpenVip.ProductsBean> list ) {
        this.list = list;
        notifyDataSetChanged();
        // The flags are rebuilt within the same call as the refresh, matching the new list length
        // before any row reads them.
        initSelect();
    }

    public void remove( int position ) {
        list.remove( position );
        notifyDataSetChanged();
    }

    public void setBtnClickLitener( ItemClick btnClickLitener ) {
        this.btnClickLitener = btnClickLitener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem( int position ) {
        return list.get( position );
    }

    @Override
    public long getItemId( int position ) {
        // Positions double as ids, so ids are not stable across a remove.
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        ViewHolder holder;
        // The holder is stored in the view's tag, so a recycled row skips the view lookups.
        if ( convertView == null ) {
            convertView = LayoutInflater.from( context ).inflate( R.layout.open_vip_product_item, null );
            holder = new ViewHolder( convertView );
            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Selected rows show the tick and a gray button; the others use the normal text color.
        holder.ivChoosed.setVisibility( selectList.get(position) ? View.VISIBLE : View.GONE );
        holder.btnChoose.setTextColor( selectList.get(position) ? context.getResources().getColor(R.color.gray) : context.getResources().getColor(R.color.open_vip_text_color3) );
        // The label depends on the global member flag: 1 shows share, any other value shows
        // choose.
        holder.btnChoose.setText( Constant.is_member == 1 ? "分享" : "选择" );
        holder.btnChoose.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Trace for this block: with product 2 chosen, a tap on product 0 sets flag 2
                // false, select becomes 0, flag 0 becomes true, and all rows redraw before the
                // listener gets position 0.
                if ( select != -1 ) selectList.set( select, false );
                select = position;
                selectList.set( position, true );
                notifyDataSetChanged();

                if ( btnClickLitener != null )
                    btnClickLitener.itemClick( v, position );
            }
        } );
        // 商品图片
        OpenVip.ProductsBean bean = list.get( position );
        Glide.with(context)
                .load(bean.getImage() )

                .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_default)
                        .error(R.drawable.empty_default))

                .into(holder.ivImg);
        holder.tvProName.setText( bean.getName() );
        // The price string is shown unchanged, with no currency prefix added.
        holder.tvPrice.setText( bean.getPrice() );

        return convertView;
    }

    static class ViewHolder {
        @Bind( R.id.iv_img )
        ImageView ivImg;
        @Bind( R.id.iv_choosed )
        ImageView ivChoosed;
        @Bind( R.id.tv_pro_name )
        TextView tvProName;
        @Bind( R.id.tv_price )
        TextView tvPrice;
        @Bind( R.id.btn_choose )
        TextView btnChoose;

        ViewHolder( View view ) {
            // No RecyclerView base here, so the holder only holds the bound views and lives in the
            // row's tag.
            ButterKnife.bind( this, view );
        }
    }


}
