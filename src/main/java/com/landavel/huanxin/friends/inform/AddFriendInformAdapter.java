/*
 * List adapter for friend-application rows. Each row shows the applicant's avatar and nickname and
 * has pass and refuse buttons. Taps are not handled here: they are passed through the
 * onIntemListener set by the hosting activity, which sends the server request.
 */
package com.landavel.huanxin.friends.inform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.AddFriendInformItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;

public class AddFriendInformAdapter extends EasyAdapter<AddFriendInformItemBean> {

	private Context mContext;

	private onIntemListener onIntemListener;

	public void setOnIntemListener(AddFriendInformAdapter.onIntemListener onIntemListener) {
		this.onIntemListener = onIntemListener;
	}

	interface onIntemListener {
		void onPass(String friend_id);

		void onRefuse(String friend_id);
	}

	public AddFriendInformAdapter(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected EasyViewHolder.AdapterViewHolder<AddFriendInformItemBean> createViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(parent);
	}

	class ViewHolder extends EasySimpleViewHolder {
		@Bind(R.id.avatar)
		EaseImageView avatar;
		@Bind(R.id.name)
		TextView name;

		public ViewHolder(ViewGroup parent) {
			super(parent, R.layout.add_friend_inform_adapter_item_layout);
		}

		@Override
		public void setData(AddFriendInformItemBean item) {
			super.setData(item);
			Utils.loadImage(context, item.getAvatar(), avatar, R.drawable.ease_default_avatar);
			name.setText(item.getNickname());
		}

		@OnClick({R.id.refuse, R.id.pass})
		public void onViewClicked(View view) {
			// With no listener set, taps are ignored instead of causing a null dereference.
			if (onIntemListener == null)
				return;
			switch (view.getId()) {
				case R.id.refuse:
					// data is the holder's current item, so the id is that of the row the button
					// belongs to.
					onIntemListener.onRefuse(data.getFriend_id());
					break;
				case R.id.pass:
					// Accepting first stores the applicant's id, nickname and avatar through
					// UserTabUtil, before the listener's request is sent. Refusing stores nothing.
					UserTabUtil.uploadUser(data.getFriend_id(), data.getNickname(), data.getAvatar());
					onIntemListener.onPass(data.getFriend_id());
					break;
			}
		}
	}
}
