/*
 * Lets the user pick group members from their friend list and returns the chosen ids to the
 * caller. initGui reads any ids passed under "selectUsers" and gives them to the adapter as its
 * selection. initData posts the user id to the friend-list endpoint and refreshes the adapter with
 * the parsed friends. Tapping the title bar's right text returns the adapter's current selection
 * under the same key with RESULT_OK and closes the screen.
 */
package com.landavel.huanxin.group.add;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.FriendListItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

public class SelectUserActivity extends BABaseActivity {
	@Bind(R.id.webview_title_text)
	TextView titleText;
	@Bind(R.id.webview_title_right_icon)
	ImageView rightIcon;
	@Bind(R.id.webview_title_right_text)
	TextView rightText;
	@Bind(R.id.webview_title_rightLin)
	LinearLayout rightLin;
	@Bind(R.id.listview)
	ListView listview;

	private SelectUserAdapter mAdapter;

	public String TAG = SelectUserActivity.class.getSimpleName();

	private ArrayList<String> groupUserIDs;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_select_user;
	}

	@Override
	protected void initGui() {
		titleText.setText("选择群成员");
		rightLin.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("完成");

		Intent intent = getIntent();
		// If the extra is absent, getStringArrayListExtra returns null, and that null is what
		// reaches setList.
		if (intent != null) {
			groupUserIDs = intent.getStringArrayListExtra("selectUsers");
		}
		mAdapter = new SelectUserAdapter(this);
		listview.setAdapter(mAdapter);

		// The earlier selection is given to the adapter before initData's request can complete.
		mAdapter.setList(groupUserIDs);
	}

	@Override
	protected void initAction() {
	}

	@Override
	protected void initData() {
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_LIST_POST, rp, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				String s = responseInfo.result;
				Log.e(TAG, "好友列表信息:" + s);
				BaseResponseBean bean = Utils.toObject(s, BaseResponseBean.class);
				// Non-zero codes and unparseable bodies leave the adapter untouched and show no
				// message.
				if (bean != null && bean.getErr_code() == 0) {
					List<FriendListItemBean> listDiaryItem = Utils.toList(bean.getErr_msg().getData(), FriendListItemBean.class);
					mAdapter.refresh(listDiaryItem);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}

	@OnClick(R.id.webview_title_rightLin)
	public void onViewClicked() {
		// The key matches the one AddGroupActivity reads in onActivityResult. Leaving with back
		// instead of this tap returns no OK result.
		Intent intent = new Intent();
		intent.putStringArrayListExtra("selectUsers", mAdapter.getList());
		setResult(RESULT_OK, intent);
		finish();
	}


}
