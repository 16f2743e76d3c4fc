/*
 * Keeps one shared record of the chat account and drives its sign-in. getEMLoginInfo posts the UID
 * saved in shared preferences to the app server and stores the returned credentials through
 * setEmInfo. It then requests the friend and group lists, which are written to local user and
 * group tables, and it can also call toLoginEM. toLoginEM needs those credentials first: when they
 * are missing it starts the fetch, and that fetch calls back into toLoginEM. The credentials,
 * sign-in flag, retry counter and current group member list all live on the single instance that
 * getInstance returns.
 */
package com.landavel.huanxin;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.sqlite.GroupTabUtil;
import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.EMInfoResponseBean;
import com.landavel.huanxin.data.FriendListItemBean;
import com.landavel.huanxin.data.GroupListItemBean;
import com.landavel.huanxin.data.GroupUserItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

public class EMHolder {

    private static final String TAG = "EMHolder";
    /**
     * Created lazily on the first getInstance call and reused after that, so every caller shares
     * the same credentials and flags.
     */
    private static EMHolder emHolder;

    /**
     * Counts toLoginEM calls made while no credentials are held. It is cleared only once it passes
     * 3.
     */
    int loginRetryCount = 0;
    private EMInfoResponseBean emInfo;
    private List<GroupUserItemBean> userList;//当前群用户列表
    /**
     * Set only by the EMClient login success callback, after which toLoginEM returns without
     * signing in again.
     */
    private boolean isLoginEM = false;

    public static EMHolder getInstance() {
        if (emHolder == null) {
            emHolder = new EMHolder();
        }
        return emHolder;
    }

    /**
     * Expects a non-null bean, because it reads the user id at once to add the signed-in user to
     * the local user table.
     */
    public void setEmInfo(EMInfoResponseBean emInfo) {
        this.emInfo = emInfo;
        UserTabUtil.uploadUser(String.valueOf(emInfo.getUser_id()), emInfo.getNickname(), emInfo.getAvatar());
    }

    /**
     * When loginAfterFetch is true, sign-in follows only a successful response. A failed request
     * or a non-zero err_code ends the chain with no retry.
     */
    public void getEMLoginInfo(final boolean loginAfterFetch) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_LOGIN_POST, params, new RequestCallBack<String>() {
            @Override public void onStart() {

            }

            @Override public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // the response carries the login password, so it is not logged
                Log.e(TAG, "环信登录信息");
                BaseResponseBean baseResponseBean;
                baseResponseBean = Utils.toObject(result, BaseResponseBean.class);
                // Only err_code 0 is handled. Any other code or an unparsable body leaves the
                // stored state untouched.
                if (baseResponseBean != null && baseResponseBean.getErr_code() == 0) {
                    EMInfoResponseBean emInfoResponseBean = Utils.toObject(baseResponseBean.getErr_msg().getData(), EMInfoResponseBean.class);
                    setEmInfo(emInfoResponseBean);
                    // The friend and group requests start only after the credentials are stored,
                    // and each runs its own asynchronous request.
                    getFriends();
                    getGroups();
                    if (loginAfterFetch)
                        toLoginEM();
                }
            }

            @Override public void onFailure(HttpException e, String s) {

            }
        });

    }

    /**
     * For example, with no credentials the counter goes 0→1→2→3→4 across successive calls, and
     * each of these calls starts a fetch. On the next call the value 4 passes the guard, so the
     * counter is reset and nothing is fetched.
     */
    public void toLoginEM() {
        if (loginRetryCount > 3) {
            loginRetryCount = 0;
            return;
        }
        // The fetch here passes true, so a successful response calls this method again with
        // credentials set.
        if (emInfo == null) {
            loginRetryCount += 1;
            getEMLoginInfo(true);
            return;
        }
        if (isLoginEM)
            return;

        // The login is keyed by the numeric user id as a string, together with the password from
        // the server.
        EMClient.getInstance().login(String.valueOf(emInfo.getUser_id()), emInfo.getPwd(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into the chat SDK only after a successful
                // login, before the flag is raised.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Logs.d(TAG, "环信登录成功");
                isLoginEM = true;
            }

            @Override
            public void onProgress(int progress, String status) {
                Logs.d(TAG, "环信登录进度：" + progress + " 状态：" + status);
            }

            @Override
            public void onError(int code, String message) {
                // Errors are only logged. isLoginEM stays false, so a later toLoginEM call will
                // try again.
                Logs.d(TAG, "环信登录失败：" + code + " message：" + message);
            }
        });
    }

    /**
     * Returns an empty string rather than null until credentials are held.
     */
    public String getHeaderImage() {
        return emInfo != null ? emInfo.getAvatar() : "";
    }

    public String getNickName() {
        return emInfo != null ? emInfo.getNickname() : "";
    }

    /**
     * Before credentials arrive, this falls back to the saved UID, and to "" if that is also
     * absent.
     */
    public String getUserId() {
        if (emInfo != null) return String.valueOf(emInfo.getUser_id());
        String uid = SharedPreferenceUtil.getInfoFromShared("UID");
        return uid == null ? "" : uid;
    }

    public void getFriends() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_LIST_POST, params, new RequestCallBack<String>() {
            @Override public void onStart() {

            }

            @Override public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "好友列表信息:" + result);
                BaseResponseBean baseResponseBean;
                baseResponseBean = Utils.toObject(result, BaseResponseBean.class);
                if (baseResponseBean != null && baseResponseBean.getErr_code() == 0) {
                    List<FriendListItemBean> friendListItemBeen = Utils.toList(baseResponseBean.getErr_msg().getData(),
                            FriendListItemBean.class);
                    uploadUserInfo(friendListItemBeen);
                }
            }

            @Override public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Does nothing for a null or empty list. Otherwise it writes each friend to the local user
     * table by friend_id.
     */
    public void uploadUserInfo(List<FriendListItemBean> friendListItemBeen) {
        if (friendListItemBeen == null || friendListItemBeen.isEmpty()) return;
        for (FriendListItemBean friendListItemBean : friendListItemBeen) {
            UserTabUtil.uploadUser(friendListItemBean.getFriend_id(), friendListItemBean.getNickname(), friendListItemBean.getAvatar());
        }
    }

    public void getGroups() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_GROUP_LIST_POST, params, new RequestCallBack<String>() {
            @Override public void onStart() {

            }

            @Override public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "群列表信息:" + result);
                BaseResponseBean baseResponseBean;
                baseResponseBean = Utils.toObject(result, BaseResponseBean.class);
                if (baseResponseBean != null && baseResponseBean.getErr_code() == 0) {
                    List<GroupListItemBean> groupListItemBeen = Utils.toList(baseResponseBean.getErr_msg().getData(),
                            GroupListItemBean.class);
                    uploadGroups(groupListItemBeen);
                }
            }

            @Override public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Does nothing for a null or empty list. Otherwise it writes each group to the local group
     * table, with the numeric group id turned into a string.
     */
    public void uploadGroups(List<GroupListItemBean> groupListItemBeen) {
        if (groupListItemBeen == null || groupListItemBeen.isEmpty()) return;
        for (GroupListItemBean groupListItemBean : groupListItemBeen) {
            GroupTabUtil.uploadGroup(String.valueOf(groupListItemBean.getGroup_id()), groupListItemBean.getGroup_name(),
                    groupListItemBean.getAvatar());
        }
    }

    /**
     * Holds whatever list the last setUserList call stored. Nothing else in this class fills or
     * clears it.
     */
    public List<GroupUserItemBean> getUserList() {
        return userList;
    }

    public void setUserList(List<GroupUserItemBean> userList) {
        this.userList = userList;
    }
}
