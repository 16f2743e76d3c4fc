/*
 * Shows a list of group titles with one entry marked as selected, drawn in one of three visual
 * styles chosen by title_style. selectList holds one flag per title and selectItem holds the index
 * of the marked one. initSelect rebuilds both with the first title selected when a non-empty list
 * is set, and a tap on a row moves the mark through setSelect and redraws. The selection lives
 * only in this adapter, and no callback reports it to other code.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class C_GroupGood4TitleAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private int title_style;
    /**
     * Index of the true entry in selectList; setSelect uses it to clear the previous mark without
     * scanning the list.
     */
    private int selectItem = 0;
    private List<Boolean> selectList;

    public C_GroupGood4TitleAdapter(Context context, List<String> list, int title_style) {
        this.context = context;
        this.list = list;
        this.title_style = title_style;
        initSelect();
    }

    /**
     * A non-empty new list resets the selection to the first title before the redraw.
     */
    public void setList(List<String> list) {
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }

    private void initSelect() {
        // Null or empty lists skip the rebuild and leave selectList and selectItem as they were;
        // getCount is then 0, so getView never reads them. Example: three titles give [true,
        // false, false] with selectItem 0.
        if (list != null && list.size() > 0) {
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            selectList.clear();
            selectItem = 0;
            for (int i = 0; i < list.size(); i++) {
                selectList.add(false);
            }
            selectList.set(0, true);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled and the holder comes back from the tag, so each style branch below
        // must set the visibility of all three style blocks.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_details_item_group_goods4_title, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String title = list.get(position);

        switch (title_style) {
            case 2:
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.VISIBLE);
                holder.llStyle3.setVisibility(View.GONE);

                holder.tvTitle2.setText(title);
                // The selected title is white over its visible rounded background; the others are
                // black with the background hidden.
                holder.tvTitle2.setTextColor(selectList.get(position) ? Color.WHITE : Color.BLACK);
                holder.tvTitleBg2.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                holder.tvTitleBg2.setBackground(SizeUtil.getRoundDrawable(holder.tvTitleBg2, 40));
                break;
            case 3:
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.llStyle3.setVisibility(View.VISIBLE);

                holder.tvTitle3.setText(title);
                holder.tvTitle3.setTextColor(selectList.get(position) ? Color.WHITE : Color.BLACK);
                holder.tvTitleBg3.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                holder.tvTitleBg3.setBackgroundColor(Constant.getMaincolor());
                break;
            default:
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.llStyle3.setVisibility(View.GONE);

                holder.tvTitle1.setText(title);
                // The default branch covers style 1 and any unknown value. It toggles only the
                // indicator and leaves the title color as the layout sets it.
                holder.tvTitleBg1.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                holder.tvTitleBg1.setBackgroundColor(Constant.getMaincolor());
                break;
        }

        //设置点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(position);
            }
        });

        return convertView;
    }

    private void setSelect(int position) {
        if (selectList != null && selectList.size() > 0) {
            // Example: with selectItem 0, tapping position 2 gives [false, false, true] and
            // selectItem 2. Tapping the row that is already selected clears and then sets the same
            // flag, so it stays selected and the list only redraws.
            selectList.set(selectItem, false);
            selectItem = position;
            selectList.set(position, true);

            notifyDataSetChanged();
        }
    }

    /**
     * The fields are package-private so the ViewBinder in this package can assign them;
     * ButterKnife.bind fills them from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_title_bg1)
        View tvTitleBg1;
        @Bind(R.id.ll_style1)
        LinearLayout llStyle1;
        @Bind(R.id.tv_title_bg2)
        View tvTitleBg2;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;
        @Bind(R.id.ll_style2)
        RelativeLayout llStyle2;
        @Bind(R.id.tv_title_bg3)
        View tvTitleBg3;
        @Bind(R.id.tv_title3)
        TextView tvTitle3;
        @Bind(R.id.ll_style3)
        RelativeLayout llStyle3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
