/*
 * Shows one group's details fetched from the server and lets the signed-in user manage membership.
 * The owner gets a remove-members entry and a dissolve button, everyone else gets a leave button,
 * and anyone can view the members or invite friends. The group id arrives as the "groupid" intent
 * extra, and initData posts it to the detail endpoint, fills the text views, switches the owner
 * and member controls, and caches the member list in EMHolder for UserListActivity. Leaving and
 * dissolving finish the activity with RESULT_OK on err_code 0, while a successful invite reloads
 * the details. Every request shows the progress dialog on start and hides it on success or
 * failure.
 */
package com.landavel.huanxin.group.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.GroupInfoResponseBean;
import com.landavel.huanxin.group.add.SelectUserActivity;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;

public class GroupDetailActivity extends BABaseActivity {

    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.group_id)
    TextView groupId;
    @Bind(R.id.group_nickname)
    TextView groupNickname;
    @Bind(R.id.group_intro)
    TextView groupIntro;
    @Bind(R.id.group_master)
    TextView groupMaster;
    @Bind(R.id.group_number)
    TextView groupNumber;
    @Bind(R.id.group_remove_layout)
    LinearLayout groupRemoveLayout;
    @Bind(R.id.group_remove_num)
    TextView groupRemoveNum;
    @Bind(R.id.group_out)
    TextView groupOut;
    @Bind(R.id.group_dissolve)
    TextView groupDissolve;
    /**
     * Group id taken from the launching intent; every request in this class sends it as group_id.
     */
    private String mGroupId;
    public static final String TAG = GroupDetailActivity.class.getSimpleName();
    /**
     * True until the first onResume, which returns early and clears the flag.
     */
    private boolean isFirst = true;
    /**
     * Friend ids handed to the picker. When the picker returns, its result replaces this list and
     * is sent as the invite list. The list starts empty in initGui.
     */
    private ArrayList<String> groupUserIDs;// 群成员列表用于邀请信息

    /**
     * initGui reads the "groupid" extra under this same key, so if the extra is missing, mGroupId
     * is left null.
     */
    public static void newIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("groupid", groupId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initGui() {
        titleText.setText("群组信息");
        mGroupId = getIntent().getStringExtra("groupid");
        groupUserIDs = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes straight after creation and returns without loading. Every later
        // resume reloads the details, for example after coming back from the remove screen, the
        // member list or the picker, so changes made there show up.
        if (isFirst) {
            isFirst = false;
            return;
        }
        initData();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {
        // Posts group_id to the detail endpoint. The response is a BaseResponseBean whose err_msg
        // data holds the GroupInfoResponseBean.
        final RequestParams params = new RequestParams();
        params.addBodyParameter("group_id", mGroupId);
        APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.EM_GET_GROUP_DETAIL_POST, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        String result = responseInfo.result;
                        Log.e(TAG, "群组信息:" + result);
                        BaseResponseBean bean = Utils.toObject(result, BaseResponseBean.class);
                        // Only err_code 0 with a body that parses updates the screen; any other
                        // code or a body that fails to parse leaves the old values and shows no
                        // message.
                        if (bean != null && bean.getErr_code() == 0) {
                            GroupInfoResponseBean groupDetail = Utils.toObject(bean.getErr_msg().getData(), GroupInfoResponseBean.class);
                            groupId.setText(groupDetail.getGroup_id());
                            groupNickname.setText(groupDetail.getGroup_name());
                            groupIntro.setText(groupDetail.getDec());
                            groupMaster.setText(groupDetail.getMaster_detail().getNickname());
                            groupNumber.setText(groupDetail.getPeoples_count());
                            // Ownership test: the master's uid must equal the user id EMHolder
                            // holds. An owner sees the remove row and the dissolve button but no
                            // leave button; anyone else sees only the leave button.
                            if (groupDetail.getMaster_detail().getUid().equals(EMHolder.getInstance().getUserId())) {
                                groupRemoveLayout.setVisibility(View.VISIBLE);
                                groupDissolve.setVisibility(View.VISIBLE);
                                groupOut.setVisibility(View.GONE);
                            } else {
                                groupRemoveLayout.setVisibility(View.GONE);
                                groupDissolve.setVisibility(View.GONE);
                                groupOut.setVisibility(View.VISIBLE);
                            }
                            // Caches the members in the shared EMHolder. UserListActivity reads
                            // them from there instead of fetching, so it shows the members as of
                            // the last successful load.
                            EMHolder.getInstance().setUserList(groupDetail.getUser());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On a network failure the current screen stays as it is, and only a toast
                        // is shown.
                        hideProgressDialog();
                        ToastTools.init(GroupDetailActivity.this);
                        ToastTools.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });
    }

    @OnClick({R.id.group_invite_layout, R.id.group_remove_layout, R.id.group_look_layout, R.id.group_out, R.id.group_dissolve})
    public void onViewClicked(View view) {
        // The invite row opens the picker with the current id list under "selectUsers" and request
        // code 1001, and onActivityResult matches that same code.
        switch (view.getId()) {
            case R.id.group_invite_layout:
                Intent intent = new Intent(this, SelectUserActivity.class);
                intent.putStringArrayListExtra("selectUsers", groupUserIDs);
                startActivityForResult(intent, 1001);
                break;
            case R.id.group_remove_layout:
                // Removing members happens in UserRemoveActivity, which receives the group id; on
                // return, onResume reloads the details.
                UserRemoveActivity.newIntent(this, mGroupId);
                break;
            case R.id.group_look_layout:
                UserListActivity.newIntent(this);
                break;
            case R.id.group_out:
                // Leaving is done by deleting the current user from the group through delUser.
                delUser();
                break;
            case R.id.group_dissolve:
                dissolveGroup();
                break;
        }
    }

    // 删除群成员接口
    private void delUser() {
        // The signed-in UID from shared preferences is sent as both user_id and operation_user_id,
        // so the member being removed and the one making the request are the same user.
        final RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        params.addBodyParameter("group_id", mGroupId);
        params.addBodyParameter("operation_user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.EM_GROUP_USER_DEL, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        String result = responseInfo.result;
                        Log.e(TAG, "退出群组信息:" + result);
                        BaseResponseBean bean = Utils.toObject(result, BaseResponseBean.class);
                        // The server's message is shown whatever the code. Only err_code 0 sets
                        // RESULT_OK and closes the screen, so a refused request leaves the user on
                        // this page.
                        if (bean != null) {
                            ToastTools.init(GroupDetailActivity.this);
                            ToastTools.showShort(bean.getErr_msg().getMsg());
                            if (bean.getErr_code() == 0) {
                                setResult(RESULT_OK);
                                GroupDetailActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        ToastTools.init(GroupDetailActivity.this);
                        ToastTools.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });
    }

    // 解散群
    private void dissolveGroup() {
        final RequestParams params = new RequestParams();
        // The signed-in UID is sent as master_id; the owner check in initData shows this button
        // only to the owner.
        params.addBodyParameter("master_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        params.addBodyParameter("group_id", mGroupId);
        APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.EM_GROUP_DISSOLVE_DEL, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        String result = responseInfo.result;
                        Log.e(TAG, "解散群组信息:" + result);
                        BaseResponseBean bean = Utils.toObject(result, BaseResponseBean.class);
                        if (bean != null) {
                            ToastTools.init(GroupDetailActivity.this);
                            ToastTools.showShort(bean.getErr_msg().getMsg());
                            // Outcome handling is the same as in delUser: the message is always
                            // shown, and RESULT_OK is set and the screen finished only on err_code
                            // 0.
                            if (bean.getErr_code() == 0) {
                                setResult(RESULT_OK);
                                GroupDetailActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        ToastTools.init(GroupDetailActivity.this);
                        ToastTools.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 1001 that comes with data leads to an invite; a
        // cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        // The picker's list replaces groupUserIDs outright, so the next picker
                        // launch starts from this selection.
                        groupUserIDs = data.getStringArrayListExtra("selectUsers");
                        inviteUser();
                    }
                    break;
            }
        }
    }

    // 邀请成员
    public void inviteUser() {
        // An empty or missing selection sends no request.
        if (groupUserIDs == null || groupUserIDs.isEmpty()) {
            return;
        }
        final RequestParams params = new RequestParams();
        params.addBodyParameter("group_id", mGroupId);
        // The ids are joined with commas into one field, so ["12", "34"] becomes "12,34".
        params.addBodyParameter("user_id", TextUtils.join(",", groupUserIDs));
        APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.EM_GROUP_INVITE_DEL, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        String result = responseInfo.result;
                        Log.e(TAG, "添加群成员信息:" + result);
                        BaseResponseBean bean = Utils.toObject(result, BaseResponseBean.class);
                        if (bean != null) {
                            ToastTools.showShort(bean.getErr_msg().getMsg());
                            // A successful invite reloads the details, so the count and the cached
                            // member list are fetched again from the server.
                            if (bean.getErr_code() == 0) {
                                initData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        ToastTools.init(GroupDetailActivity.this);
                        ToastTools.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });
    }
}
