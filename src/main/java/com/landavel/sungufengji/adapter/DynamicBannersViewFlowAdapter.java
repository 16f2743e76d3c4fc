/*
 * Supplies banner images to an endlessly scrolling flow. getCount reports Integer.MAX_VALUE and
 * getItem wraps each position back into items, so paging never reaches an end. getView reuses the
 * passed row when there is one, loads the banner picture through ImageLoader, and makes a tap open
 * the banner's url through the JumpWebView callback given to the constructor.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.base.BABaseAdapter;
import com.landavel.sungufengji.entity.home.AdverListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

public class DynamicBannersViewFlowAdapter extends BABaseAdapter {

	/**
	 * This callback opens a url under a title; this adapter calls only the four-argument form.
	 */
	public interface JumpWebView {
		void jump(String title, String url);

		void jump(String title, String url, Boolean needRemoveTitle,
				Boolean needRemoveTail);
	}

	public class ViewHolder {
		public ImageView imageView;
	}

	private Context context;

	private JumpWebView jumpWebView;

	public DynamicBannersViewFlowAdapter(Activity context, JumpWebView jumpWebView) {
		this.context = context;
		this.jumpWebView = jumpWebView;
	}

	@Override
	public Object getItem(int position) {
		// Large positions wrap back into the list. With 3 banners, position 7 gives 7 % 3 = 1. The
		// list must not be empty, since % by zero throws ArithmeticException.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		// This returns the unwrapped position, so each repeat of a banner gets a different id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
				R.layout.image_item, null);
			holder = new ViewHolder();

			holder.imageView = (ImageView) convertView
				.findViewById(R.id.imgViewAd);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final AdverListVo vo = (AdverListVo) getItem(position);
		if (vo.getPic() != null) {
			ImageLoader.getInstance().displayImage(vo.getPic(), holder.imageView);
		}

		// The listener is rebound on every bind so a recycled view opens the banner it shows now.
		// It passes false for both needRemoveTitle and needRemoveTail.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpWebView.jump(vo.getName(), vo.getUrl(), false, false);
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
