/*
 * Shows another user's avatar and nickname, passed in through the launching Intent, and offers
 * adding that user as a friend, opening a chat, or opening their circle list. newIntent packs
 * userid, nickname and avatar as extras, and initGui reads them back, records the user through
 * UserTabUtil and, unless the user is the signed-in account, calls checkFriendStatus. That
 * request's response stores a FriendStatusBean in bean and reveals either the send button or the
 * add button. onViewClicked later reads bean to decide whether to call addFriend. Both requests
 * post the stored UID together with userid and show a progress dialog while running.
 */
package com.landavel.huanxin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.widget.EaseImageView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.chat.ChatActivity;
import com.landavel.huanxin.circle.list.CircleListActivity;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.FriendStatusBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**
 * 用户信息页面,可添加好友或发送消息
 */


public class UserInfoActivity extends BABaseActivity{

    private static final String TAG = "UserInfoActivity";

    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.user_info_header)
    EaseImageView header;
    @Bind(R.id.user_info_nickname)
    TextView nicknameText;
    @Bind(R.id.user_info_add_user)
    TextView addUser;
    @Bind(R.id.user_info_send_msg)
    TextView sendMsg;

    private String userid,avatar,nickname;
    private FriendStatusBean bean;

    /**
     * The extra keys here must match those read in initGui; the nikename argument is stored under
     * the key nickname.
     */
    public static void newIntent(Context context,String userid,String nikename,String avatar){
        Intent intent = new Intent(context,UserInfoActivity.class);
        intent.putExtra("userid",userid);
        intent.putExtra("nickname",nikename);
        intent.putExtra("avatar",avatar);
        context.startActivity(intent);
    }


    @Override
    protected void initGui() {
        titleText.setText("好友信息");
        Intent intent = getIntent();
        userid = intent.getStringExtra("userid");
        nickname = intent.getStringExtra("nickname");
        avatar = intent.getStringExtra("avatar");
        UserTabUtil.uploadUser(userid,nickname,avatar);
        Utils.loadImage(getApplicationContext(),avatar,header,R.drawable.ease_default_avatar);
        nicknameText.setText(nickname);
        // Friend status is only queried for other users, so on one's own page this screen makes
        // neither the add nor the send button visible.
        if(!userid.equals(EMHolder.getInstance().getUserId()))
            checkFriendStatus();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_info;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {

    }

    @OnClick({R.id.user_info_add_user, R.id.user_info_send_msg, R.id.user_info_circle_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_add_user:
                // The add button only becomes visible after checkFriendStatus succeeds with a
                // status other than 1. Statuses 2 and 3 count as a pending request. Any other
                // status sends a new add request.
                if (bean.getStatus() == 2 || bean.getStatus() == 3)
                    ToastTools.showShort("好友关系待通过");
                else
                    addFriend();
                break;
            case R.id.user_info_send_msg:
                EMHolder.getInstance().toLoginEM();
                ChatActivity.newIntent(getApplicationContext(),userid,nickname);
                break;
            case R.id.user_info_circle_layout:
                CircleListActivity.newIntent(this,userid);
                break;
        }
    }

    public void checkFriendStatus() {
        RequestParams params = new RequestParams();
        // The signed-in user's id comes from shared preferences under UID; friend_id is the user
        // shown on this page.
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        params.addBodyParameter("friend_id", userid);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_IS_FRIENDS, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The progress dialog shown here is hidden in both onSuccess and onFailure, so
                // either outcome closes it.
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                String resultStr = responseInfo.result;
                Log.e(TAG, "验证好友信息:" + resultStr);
                // The response is parsed in two steps: first the outer BaseResponseBean, then the
                // data inside its err_msg into FriendStatusBean. A null result at either step
                // leaves both buttons untouched.
                BaseResponseBean baseBean = Utils.toObject(resultStr, BaseResponseBean.class);
                if (baseBean != null) {
                    bean = Utils.toObject(baseBean.getErr_msg().getData(),FriendStatusBean.class);
                    // Status 1 reveals the send button, and any other parsed status reveals the
                    // add button. For example, status 2 shows the add button, and a click on it
                    // then only shows a toast saying the request is pending.
                    if (bean != null && bean.getStatus() == 1)
                        sendMsg.setVisibility(View.VISIBLE);
                    else if (bean != null)
                         addUser.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sends the add-friend request for the current user and userid. The server's message is shown
     * as a toast, and the buttons are left as they are.
     */
    public void addFriend() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        params.addBodyParameter("friend_id", userid);
        HttpUtils http = new APPRestClient().getHttpClient();
        http.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_ADD, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                String resultStr = responseInfo.result;
                Log.e(TAG, "添加好友信息:" + resultStr);
                BaseResponseBean baseBean = Utils.toObject(resultStr, BaseResponseBean.class);
                // The toast text is taken from the msg field of err_msg, whatever outcome the
                // server reports.
                if (baseBean != null)
                    ToastTools.showShort(baseBean.getErr_msg().getMsg());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

}
