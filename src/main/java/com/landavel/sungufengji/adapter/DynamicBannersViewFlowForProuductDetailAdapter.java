/*
 * Feeds product-detail images and their titles to an endless flow. getCount reports
 * Integer.MAX_VALUE and getItem maps each position into items by modulo. Rows are reused through
 * the ViewHolder tag. Each bind loads the image with ImageLoader, sets the title, and binds a tap
 * that passes title and url to the JumpWebView callback.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.base.BABaseAdapter;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class DynamicBannersViewFlowForProuductDetailAdapter extends BABaseAdapter {

	public interface JumpWebView {
		void jump(String title, String url);

	}

	public class ViewHolder {
		public ImageView imageView;
		private TextView image_item_text;
	}

	private Context context;

	private JumpWebView jumpWebView;

	public DynamicBannersViewFlowForProuductDetailAdapter(Activity context, JumpWebView jumpWebView) {
		this.context = context;
		this.jumpWebView = jumpWebView;
	}

	@Override
	public Object getItem(int position) {
		// Positions wrap into the list. With 4 images, position 10 gives item 2; an empty list
		// makes % divide by zero.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_viewflow_image, null);

			holder = new ViewHolder();

			holder.imageView = (ImageView) convertView.findViewById(R.id.imgViewAd);
			// The scale type is set only when a row is first made, and recycled rows keep it.
			// Pictures larger than the view are scaled down to fit whole, and none are cropped.
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.image_item_text = (TextView) convertView.findViewById(R.id.image_item_text);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ContentImageAdNavListVo vo = (ContentImageAdNavListVo) getItem(position);

		if (vo.getImage() != null)
			ImageLoader.getInstance().displayImage(vo.getImage(), holder.imageView);

		holder.image_item_text.setText(vo.getTitle());

		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null callback is allowed, in which case the tap does nothing.
				if (jumpWebView != null)
					jumpWebView.jump(vo.getTitle(), vo.getUrl());
			}
		});

		return convertView;
	}

	@Override
	public int getCount() {
		//setting max value for endless page scrolling effect
		return Integer.MAX_VALUE;
	}

}
