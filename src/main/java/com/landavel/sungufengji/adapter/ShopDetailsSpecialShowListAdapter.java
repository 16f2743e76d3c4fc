/*
 * Lists groups of subjects, one row per group, and each row contains a nested ListView backed by
 * ShopDetailsSpecialShowListAdapter02. That inner adapter gets the group's subject list, the
 * shared nextUpdateTime, the group's date, and a flag that is true only for the first row. The
 * nested list's height is adjusted to its children after the adapter is set. Tapping a subject
 * opens WebViewActivity with the subject's name and URL.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.entity.ContentSubjectGroupListVo;
import com.landavel.sungufengji.entity.ContentSubjectListVo;
import com.landavel.sungufengji.utils.ListviewHelper;

import java.util.List;

/**
 * 店铺详情专题展示列表
 */
public class ShopDetailsSpecialShowListAdapter extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView {

    private Context context;
    private List<ContentSubjectGroupListVo> list;
    /**
     * Passed unchanged to every inner adapter that is created.
     */
    private String nextUpdateTime;

    public ShopDetailsSpecialShowListAdapter(Context context, List<ContentSubjectGroupListVo> list, String nextUpdateTime) {
        this.context = context;
        this.list = list;
        this.nextUpdateTime = nextUpdateTime;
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
        ViewHolder holder = null;
        // Rows are reused through the view tag, but the inner adapter and click listener are
        // replaced on every call, so a reused row shows only the current group.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_details_special_show_list_adapter, null);
            holder.adapter_shop_details_special_show_list_adapter_listView = (ListView) convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_listView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first group is built with the flag set to true, which marks it apart from the
        // later groups in the inner adapter.
        if (position == 0) {
            holder.adapter_shop_details_special_show_list_adapter_listView.setAdapter(new ShopDetailsSpecialShowListAdapter02(context, list.get(position).getSubject_list(), nextUpdateTime, list.get(position).getDate(), true));
        } else {
            holder.adapter_shop_details_special_show_list_adapter_listView.setAdapter(new ShopDetailsSpecialShowListAdapter02(context, list.get(position).getSubject_list(), nextUpdateTime, list.get(position).getDate(), false));
        }
        // This runs after setAdapter so that the helper works on the new group's rows and not on
        // those of a reused row.
        ListviewHelper.setListViewHeightBasedOnChildren(holder.adapter_shop_details_special_show_list_adapter_listView);
        holder.adapter_shop_details_special_show_list_adapter_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the index within the inner list, which shadows the outer row
                // position, and the item comes from the inner adapter, cast to
                // ContentSubjectListVo.
                ContentSubjectListVo subjectListVo = (ContentSubjectListVo) parent.getAdapter().getItem(position);
                // Opens the subject with both removal flags set to false.
                jump(subjectListVo.getName(), subjectListVo.getUrl(), false, false);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private ListView adapter_shop_details_special_show_list_adapter_listView;
    }

    @Override
    public void jump(String name, String url) {

    }

    @Override
    public void jump(String title, String url, Boolean NEED_REMOVE_TITLE, Boolean NEED_REMOVE_TAIL) {
        // The page is opened through extras whose keys WebViewActivity reads: the two flags, the
        // URL and the title.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", NEED_REMOVE_TITLE);
        intent.putExtra("NEED_REMOVE_TAIL", NEED_REMOVE_TAIL);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }


}
