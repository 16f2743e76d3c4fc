/*
 * Shows a group's members and lets the signed-in user remove one of them. initGui fills the
 * adapter from the member list held by EMHolder and reads the group id from the launching intent.
 * initAction then relies on that adapter to route each row's delete tap to delUser. delUser
 * refuses the user's own id, posts the member, group and operator ids to the server, and drops the
 * row only when the reply reports success.
 */
package com.landavel.huanxin.group.detail;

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
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.GroupUserItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

public class UserRemoveActivity extends BABaseActivity {
    public String TAG = UserRemoveActivity.class.getSimpleName();

    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Read in initGui from the "groupid" extra and sent as group_id by delUser; it is null when
     * the intent carries no such extra.
     */
    private String groupid;
    UserRemoveAdapter mAdapter;

    /**
     * Stores the id under "groupid", the same key that initGui reads back.
     */
    public static void newIntent(Context context, String EMgroupid) {
        Intent intent = new Intent(context, UserRemoveActivity.class);
        intent.putExtra("groupid", EMgroupid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_remove;
    }

    @Override
    protected void initGui() {
        titleText.setText("群成员");
        mAdapter = new UserRemoveAdapter(this);
        listview.setAdapter(mAdapter);
        // When EMHolder holds no list, the adapter stays empty.
        if (EMHolder.getInstance().getUserList() != null) {
            mAdapter.refresh(EMHolder.getInstance().getUserList());
        }
        groupid = getIntent().getStringExtra("groupid");
    }

    @Override
    protected void initAction() {
        // Uses mAdapter created in initGui, so initGui has to run before this method.
        mAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<GroupUserItemBean>() {
            @Override
            public void selected(GroupUserItemBean item, int pos) {
                // pos is the row the adapter reports; delUser keeps it so that it can remove the
                // same row once the server confirms.
                delUser(item.getUser_id(), pos);
            }
        });
    }

    private void delUser(String user_id, final int pos) {
        // Compares the member against the UID saved in shared preferences; the user's own row gets
        // a toast and sends no request.
        if (user_id.equals(SharedPreferenceUtil.getInfoFromShared("UID"))) {
            ToastTools.init(this);
            ToastTools.showShort("不能移除自己");
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("group_id", groupid);
        params.addBodyParameter("operation_user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_GROUP_USER_DEL,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Shows the dialog when the request starts; onSuccess and onFailure both
                        // hide it.
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        hideProgressDialog();
                        String s = responseInfo.result;
                        Log.e(TAG, "移除群成员信息:" + s);
                        // A reply that does not parse gives null, and then nothing changes apart
                        // from the dialog being hidden.
                        BaseResponseBean responseBean = Utils.toObject(s, BaseResponseBean.class);
                        if (responseBean != null) {
                            ToastTools.init(UserRemoveActivity.this);
                            // The server's message is shown whatever the error code is.
                            ToastTools.showShort(responseBean.getErr_msg().getMsg());
                            // Only err_code 0 removes the row; any other code leaves the list as
                            // it was.
                            if (responseBean.getErr_code() == 0) {
                                mAdapter.remove(pos);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A transport failure only hides the dialog and shows the user no message.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Left empty because the member list comes from EMHolder in initGui and is not fetched here.
     */
    @Override
    protected void initData() {
    }
}
