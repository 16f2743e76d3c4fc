/*
 * Binds SliderActList entries to grid cells laid out by gridview_item. Each cell shows a picture
 * on the left and two text lines: the entry's name and its description. A cell passed back for
 * reuse brings its ViewHolder in its tag, so only newly inflated cells look up their children.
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
import com.landavel.sungufengji.entity.home.SliderActList;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeSliderActGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Stored as given; a null list throws as soon as getCount runs.
	 */
	private List<SliderActList> slider_act_list;

	public HomeSliderActGridAdapter(Context context, List<SliderActList> slider_act_list){
		this.context = context;
		this.slider_act_list = slider_act_list;
	}

	@Override
	public int getCount() {
		return slider_act_list.size();
	}

	@Override
	public Object getItem(int position) {
		return slider_act_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position is used as the id, so ids move when entries are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder itemController;
		if (convertView == null) {
			itemController = new ViewHolder();
			// A null parent means the cell layout's root layout_ attributes are not resolved
			// against the grid.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_item, null);
			itemController.icon_left = (ImageView) convertView.findViewById(R.id.gridview_item_left_icon);
			itemController.gridview_item_first_text = (TextView) convertView.findViewById(R.id.gridview_item_first_text);
			itemController.gridview_item_second_text = (TextView) convertView.findViewById(R.id.gridview_item_second_text);
			convertView.setTag(itemController);
		} else {
			itemController = (ViewHolder) convertView.getTag();
		}
		// Requested on every bind without a null check, so the loader receives whatever getPic
		// returns.
		ImageLoader.getInstance().displayImage(slider_act_list.get(position).getPic(), itemController.icon_left);
		// The name goes in the first line and the description in the second.
		itemController.gridview_item_first_text.setText(slider_act_list.get(position).getName());
		itemController.gridview_item_second_text.setText(slider_act_list.get(position).getDesc());
		return convertView;
	}

	/**
	 * Caches the icon and both text views of one cell.
	 */
	public class ViewHolder {
		private ImageView icon_left;
		private TextView gridview_item_first_text;
		private TextView gridview_item_second_text;	
	}

}
