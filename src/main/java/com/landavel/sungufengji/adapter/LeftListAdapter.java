/*
 * Shows ClassifyVo01 category names in a list that highlights one selected row. The selected row
 * gets the main colour for its text and shows its line and triangle; every other row uses the
 * default text colour and hides both. The selection is an index set through setCurrListPosition,
 * which triggers a redraw. Because both branches write all three styles, recycled rows never keep
 * a stale highlight.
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.classify.ClassifyVo01;

import java.util.List;

public class LeftListAdapter extends BaseAdapter{

	/**
	 * Kept by reference; a null list makes getCount throw.
	 */
	private List<ClassifyVo01> list;
	private Context context;
	/**
	 * Starts at 0, so the first row is highlighted before any selection; it is never checked
	 * against the list size, so an index out of range highlights no row.
	 */
	private int currListPosition = 0;

	public LeftListAdapter(List<ClassifyVo01> list, Context context){
		this.list = list;
		this.context = context;
	}
	/**
	 * Stores the new index and refreshes so the old and new selected rows are redrawn.
	 */
	public void setCurrListPosition(int currListPosition) {
		this.currListPosition = currListPosition;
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
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder itemController;
		if (convertView == null) {
			itemController = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.classify_list_item, null);
			itemController.classify_list_item_line = convertView.findViewById(R.id.classify_list_item_line);
			itemController.classify_list_item_text = (TextView) convertView.findViewById(R.id.classify_list_item_text);
			itemController.classify_list_item_triangle = (ImageView) convertView.findViewById(R.id.classify_list_item_triangle);
			convertView.setTag(itemController);
		} else {
			itemController = (ViewHolder) convertView.getTag();
		}
		itemController.classify_list_item_text.setText(list.get(position).getCat_name());
		// Coloured on every bind regardless of selection, because only its visibility marks the
		// selected row.
		itemController.classify_list_item_line.setBackgroundColor(Constant.getMaincolor());
		// Compares the selected index with this row's position to pick the highlighted styling.
		if (currListPosition == position){
			itemController.classify_list_item_text.setTextColor(Constant.getMaincolor());
			itemController.classify_list_item_line.setVisibility(View.VISIBLE);
			itemController.classify_list_item_triangle.setVisibility(View.VISIBLE);
		}else {
			itemController.classify_list_item_text.setTextColor(context.getResources().getColor(R.color.classify_left_text_default_color));
			// INVISIBLE rather than GONE keeps the hidden views' space, so rows do not shift when
			// the selection moves.
			itemController.classify_list_item_line.setVisibility(View.INVISIBLE);
			itemController.classify_list_item_triangle.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Holds the marker line, the name text and the triangle of one row.
	 */
	public class ViewHolder {
		private View classify_list_item_line;
		private TextView classify_list_item_text;
		private ImageView classify_list_item_triangle;
		
	}

}
