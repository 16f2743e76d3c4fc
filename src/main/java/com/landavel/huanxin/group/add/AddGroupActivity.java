/*
 * Collects a group name, intro and member list and posts them to the create-group endpoint.
 * Members are chosen in SelectUserActivity, which is started for result with request code 1001 and
 * the current id list. onActivityResult replaces groupUserIDs with the returned list and shows its
 * size. submitInfo checks the three inputs in order before sending, and the screen closes only
 * when the server answers with error code 0.
 */
package com.landavel.huanxin.group.add;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;

public class AddGroupActivity extends BABaseActivity {

	public static final String TAG = AddGroupActivity.class.getSimpleName();
	@Bind(R.id.webview_title_text)
	TextView titleText;
	@Bind(R.id.webview_title_right_icon)
	ImageView rightIcon;
	@Bind(R.id.webview_title_right_text)
	TextView rightText;
	@Bind(R.id.group_nickname_ed)
	EditText nicknameEd;
	@Bind(R.id.group_intro_ed)
	EditText introEd;
	@Bind(R.id.group_user_num)
	TextView userNum;
	@Bind(R.id.webview_title_rightLin)
	LinearLayout rightLin;

	/**
	 * Starts empty in initGui. Each result from the selection screen replaces it rather than being
	 * merged into it. submitInfo joins it with commas.
	 */
	private ArrayList<String> groupUserIDs;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_add_group;
	}

	public static void newIntent(Context context) {
		Intent intent = new Intent(context, AddGroupActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void initGui() {
		titleText.setText("创建群组");

		// Reuses the shared title bar: the right icon is hidden and the right text becomes the
		// submit button.
		rightLin.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("提交");

		groupUserIDs = new ArrayList<>();
	}

	@Override
	protected void initAction() {
	}

	@Override
	protected void initData() {
	}

	@OnClick({R.id.webview_title_rightLin, R.id.select_group_user_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.webview_title_rightLin:
				submitInfo();
				break;
			case R.id.select_group_user_layout:
				Intent intent = new Intent(this, SelectUserActivity.class);
				// Passing the current selection lets the picker start from it. The code 1001 must
				// match the check in onActivityResult.
				intent.putStringArrayListExtra("selectUsers", groupUserIDs);
				startActivityForResult(intent, 1001);
				break;
		}
	}

	public void submitInfo() {
		ToastTools.init(this);
		String name = nicknameEd.getText().toString();
		// The checks stop at the first failure, so only one hint shows at a time. Text is not
		// trimmed, so whitespace-only input passes.
		if (null == name || "".equals(name)) {
			ToastTools.showShort("请输入群组名称");
			return;
		}
		String comment = introEd.getText().toString();
		if (null == comment || "".equals(comment)) {
			ToastTools.showShort("请输入群组简介");
			return;
		}
		if (null == groupUserIDs || groupUserIDs.isEmpty()) {
			ToastTools.showShort("请选择群成员");
			return;
		}

		//掉提交群组接口
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("group_name", name);
		rp.addBodyParameter("master_id", SharedPreferenceUtil.getInfoFromShared("UID"));
		// Example: ids "7" and "9" are sent as the single value "7,9".
		rp.addBodyParameter("members", TextUtils.join(",", groupUserIDs));
		// Both flags are always sent as 1, because the form has no control for them.
		rp.addBodyParameter("is_public", String.valueOf(1));
		rp.addBodyParameter("is_apply", String.valueOf(1));
		rp.addBodyParameter("comment", comment);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_ADD_GROUP_POST, rp, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				String s = responseInfo.result;
				Log.e(TAG, "创建群组信息:" + s);
				BaseResponseBean bean = Utils.toObject(s, BaseResponseBean.class);
				if (bean != null) {
					ToastTools.showShort(bean.getErr_msg().getMsg());
					// The message is toasted for any parsed response, but the screen closes only
					// on code 0, so the user can retry after a failure.
					if (bean.getErr_code() == 0)
						finish();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				ToastTools.showShort("创建群组失败");
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or a different request code keeps the previous selection.
		if (resultCode == RESULT_OK && requestCode == 1001) {
			if (data != null) {
				groupUserIDs = data.getStringArrayListExtra("selectUsers");
				userNum.setText(String.valueOf(groupUserIDs.size()));
			}
		}
	}
}
