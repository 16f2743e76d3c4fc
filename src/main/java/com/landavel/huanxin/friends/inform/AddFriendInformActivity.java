/*
 * Shows the current user's pending friend applications and lets the user accept or decline each
 * one. initData posts the user id to the apply-list endpoint and puts the parsed items into the
 * adapter. initAction connects the adapter's pass and refuse callbacks to operation, which posts
 * the decision and then calls initData again, so the list shows the server's new state. Both
 * requests read the user id from shared preferences under "UID".
 */
package com.landavel.huanxin.friends.inform;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.data.AddFriendInformItemBean;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

public class AddFriendInformActivity extends BABaseActivity {

	@Bind(R.id.webview_title_text)
	TextView titleText;
	@Bind(R.id.listview)
	ListView listview;

	private AddFriendInformAdapter mAdapter;
	private static final String TAG = AddFriendInformActivity.class.getSimpleName();

	@Override
	protected int getContentLayout() {
		return R.layout.activity_add_friend_inform;
	}

	/**
	 * Passes no extras, because the list is fetched from the server in initData.
	 */
	public static void newIntent(Context context) {
		Intent intent = new Intent(context, AddFriendInformActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void initGui() {
		titleText.setText("申请与通知");
		mAdapter = new AddFriendInformAdapter(this);
		listview.setAdapter(mAdapter);
	}

	@Override
	protected void initAction() {
		// Maps the adapter's buttons to the server's type codes: pass sends 1 and refuse sends 2.
		mAdapter.setOnIntemListener(new AddFriendInformAdapter.onIntemListener() {
			@Override
			public void onPass(String friend_id) {
				operation(friend_id, 1);
			}

			@Override
			public void onRefuse(String friend_id) {
				operation(friend_id, 2);
			}
		});
	}

	@Override
	protected void initData() {

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_APPLY_LIST, rp, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String s = responseInfo.result;
				Log.e(TAG, "好友申请信息:" + s);
				BaseResponseBean bean = Utils.toObject(s, BaseResponseBean.class);
				// Only error code 0 counts as success. A non-zero code clears the list and toasts
				// the server message, while an unparseable body (null bean) leaves the list
				// unchanged.
				if (bean != null && bean.getErr_code() == 0) {
					List<AddFriendInformItemBean> list = Utils.toList(bean.getErr_msg().getData(), AddFriendInformItemBean.class);
					mAdapter.refresh(list);
				} else if (bean != null) {
					mAdapter.clear();
					ToastTools.showShort(bean.getErr_msg().getMsg());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed request leaves the adapter contents as they were.
				hideProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onStart() {
			}
		});
	}

	/**
	 * Posts the user id, friend id and decision type (1 accept, 2 refuse, as set in initAction) to
	 * the confirm endpoint. For any parsed response, whatever its code, the message is toasted and
	 * initData runs, so the handled entry is reloaded from the server rather than removed locally.
	 */
	public void operation(String friend_id, int type) {
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
		rp.addBodyParameter("friend_id", friend_id);
		rp.addBodyParameter("type", String.valueOf(type));
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_CONFIRM, rp, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String s = responseInfo.result;
				Log.e(TAG, "好友添加操作信息:" + s);
				BaseResponseBean bean = Utils.toObject(s, BaseResponseBean.class);
				if (bean != null) {
					ToastTools.showShort(bean.getErr_msg().getMsg());
					initData();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onStart() {
			}
		});
	}
}
