/*
 * Binds the right-hand menu list of the shop detail screen, one MenuItemBean per row, and
 * implements SectionIndexer over each item's getMenuSection value. getView shows a section header
 * with the item's menu tag only on the row that getPositionForSection reports as the section's
 * first. That position comes from a linear scan of the list. Headers therefore appear once per
 * group only when items of a section are contiguous. updateListView swaps the backing list and
 * refreshes the bound rows.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.utils.slide.menu.MenuItemBean;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class ShopDetailFoodRightListAdapter extends BaseAdapter implements SectionIndexer {
	private List<MenuItemBean> list = null;
	private Context mContext;
	private ShopDetailsActivity shopDetailsActivity;
	public static Map<String, Integer> maps;

	public ShopDetailFoodRightListAdapter(ShopDetailsActivity shopDetailsActivity, Context mContext, List<MenuItemBean> list) {
		this.shopDetailsActivity = shopDetailsActivity;
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show up on the next
	 * refresh; notifyDataSetChanged makes the ListView re-bind its rows.
	 */
	public void updateListView(List<MenuItemBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are recycled, so header visibility is set in both branches; leaving one out would let a
	 * reused row keep a header it should not show.
	 */
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder holder = null;
		final MenuItemBean mContent = list.get(position);
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.slide_list_adapter_item, null);
			holder.slide_list_adapter_item_section_tv = (TextView) view.findViewById(R.id.slide_list_adapter_item_section_tv);
			holder.slide_list_adapter_item_name = (TextView) view.findViewById(R.id.slide_list_adapter_item_name);
			holder.slide_list_adapter_item_pic = (ImageView) view.findViewById(R.id.slide_list_adapter_item_pic);
			holder.slide_list_adapter_item_add = (ImageView) view.findViewById(R.id.slide_list_adapter_item_add);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// E.g. sections [0,0,1,1]: getPositionForSection gives 0 for section 0 and 2 for section
		// 1, so rows 0 and 2 show headers and rows 1 and 3 hide them.
		int section = getSectionForPosition(position);

		// 判断该item是否为所属分类的第一项，是则显示分类标题
		if (position == getPositionForSection(section)) {
			holder.slide_list_adapter_item_section_tv.setVisibility(View.VISIBLE);
			// 添加该item的section
			holder.slide_list_adapter_item_section_tv.setText(mContent.getMenuTag());
		} else {
			holder.slide_list_adapter_item_section_tv.setVisibility(View.GONE);
		}
		holder.slide_list_adapter_item_name.setText(mContent.getMenuName());
		// The image is requested on every bind with the item's URL, so a recycled row is pointed
		// at the current item's picture.
		ImageLoader.getInstance().displayImage(mContent.getMenuImgUrl(), holder.slide_list_adapter_item_pic);
		holder.slide_list_adapter_item_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return view;

	}

	static final class ViewHolder {
		TextView slide_list_adapter_item_section_tv;
		TextView slide_list_adapter_item_name;
		ImageView slide_list_adapter_item_pic;
		ImageView slide_list_adapter_item_add;
	}

	/**
	 * 根据ListView的当前位置获取所属分类
	 */
	public int getSectionForPosition(int position) {
		// Reads the section straight from the item, so position must be within 0..getCount()-1 or
		// List.get throws.
		return list.get(position).getMenuSection();
	}

	/**
	 * 根据分类获取其第一次出现的位置，没有则返回-1
	 */
	public int getPositionForSection(int section) {
		// Scans from the start on each call, and getView calls it once per row, so binding costs
		// time proportional to the list length; -1 results when no item has the section.
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getMenuSection() == section) {
				return i;
			}
		}
		return -1;
	}

	public Object[] getSections() {
		return null;
	}

}
