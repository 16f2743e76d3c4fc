/*
 * Shows the signed-in user's friend list with a search box and a header row of shortcuts to adding
 * friends, notifications and groups. initGui inflates the header and attaches it to the contact
 * list, and initAction then hooks up search, the header rows and the list's delete and click
 * callbacks. initData posts the user id, turns the reply into EaseUser entries and passes them to
 * setView, which sorts them and refreshes the list. delFriend posts a removal and calls initData
 * again when the server returns code 0. onResume reloads on every resume except the first. The
 * hasData flag, set by setView, decides whether typed text filters the list.
 */
package com.landavel.huanxin.friends;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.widget.EaseContactList;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.chat.ChatActivity;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.FriendListItemBean;
import com.landavel.huanxin.friends.add.AddFriendActivity;
import com.landavel.huanxin.friends.inform.AddFriendInformActivity;
import com.landavel.huanxin.group.list.GroupListActivity;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *  我的联系人 页面
 * 包括:好友列表, 申请与通知,群聊, 聊天室,+号(再添加)
 */
public class FriendsListActivity extends BABaseActivity {

    public  String TAG = FriendsListActivity.class.getSimpleName();
    //第一次进入页面不刷新,非第一次进联系人标签时刷新..
    private boolean isFirst = true;
    //有数据才能进行手动输入查询
    private boolean hasData = false;


    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.query)
    EditText query;
    @Bind(R.id.search_clear)
    ImageButton clearSearch;
    @Bind(R.id.contact_list)
    EaseContactList contactListView;
    @Bind(R.id.em_contacts_header)
    LinearLayout emContactsHeader;
    /**
     * Taken from contactListView in initGui so the header row can be added to the same list that
     * shows the contacts.
     */
    protected ListView listView;


    /**
     * Inflated without a parent and added as a list header; initAction finds the shortcut rows
     * inside it, so initGui must run first.
     */
    private View headerView;
    protected InputMethodManager inputMethodManager;

    /**
     * Starts the screen directly from the given context rather than returning an Intent.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context, FriendsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.friends_list_activity;
    }



    @Override
    protected void initGui() {

        titleText.setText("联系人");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        headerView = LayoutInflater.from(this).inflate(R.layout.em_contacts_header, null);

        listView = contactListView.getListView();
        // The header scrolls with the list as its first row instead of staying fixed above it.
        listView.addHeaderView(headerView);

    }

    @Override
    protected void initAction() {

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //没有数据时候就不需要去查询啦
                if (hasData == false )
                    return;
                // Filtering runs on every change, including deletions, so clearing the box brings
                // back the full list.
                contactListView.filter(s);
                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which shows all
                // contacts again and hides this button, provided hasData is true.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });
        // These header listeners start the same screens as onViewClicked does for the same ids.
        headerView.findViewById(R.id.add_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.newIntent(FriendsListActivity.this);
            }
        });
        headerView.findViewById(R.id.tongzhi_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendInformActivity.newIntent(FriendsListActivity.this);
            }
        });
        headerView.findViewById(R.id.group_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListActivity.newIntent(FriendsListActivity.this);
            }
        });
        // Clicks on the chat room row are taken in and do nothing, the same as the empty case in
        // onViewClicked.
        headerView.findViewById(R.id.chat_room_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A delete request from the list goes straight to delFriend; a tap on a contact opens a
        // chat with that contact's hxId and name.
        contactListView.setOnDelListener(new EaseContactList.onDelListener() {
            @Override
            public void onDel(String hxId) {
                delFriend(hxId);
            }

            @Override
            public void onClick(String hxId,String name) {
                ChatActivity.newIntent(FriendsListActivity.this,hxId,name);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears the flag and loads nothing; each later return to this
        // screen calls initData to reload the list.
        if (isFirst){
            isFirst = false;
            return;
        }
        initData();
    }

    /**
     * 加载好友列表
     */
    @Override
    protected void initData() {
        //获取好友列表
        RequestParams params = new RequestParams();
        // The user id comes from the value stored under "UID"; the server replies with the friends
        // of that id.
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_LIST_POST, params, new RequestCallBack<String>() {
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
                String result = responseInfo.result;
                Log.e(TAG, "好友列表信息:" + result);
                BaseResponseBean responseBean = Utils.toObject(result, BaseResponseBean.class);

                // Only error code 0 is read as success. Then the data inside err_msg is turned
                // into FriendListItemBean items and passed to setView.
                if (responseBean != null && responseBean.getErr_code() == 0) {
                    List<FriendListItemBean> list = Utils.toList(responseBean.getErr_msg().getData(), FriendListItemBean.class);
                    setView(list);
                }else {
                    // A null parse result or any non-zero code empties the list on screen, but
                    // hasData keeps its earlier value.
                    contactListView.clear();
                }
            }



            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network failure only the dialog closes, and whatever list is already shown
                // stays as it was.
                hideProgressDialog();
            }
        });
    }

    public void setView(List<FriendListItemBean> list ){

        // A null or empty list marks hasData false and clears the view, so typing in the search
        // box no longer filters.
        if (list ==null || list.isEmpty()){
            hasData = false;
            contactListView.clear();
            return;
        }
        hasData = true;
        // emContactsHeader is hidden once friends exist, and this branch never shows it again.
        emContactsHeader.setVisibility( View.GONE);

        List<EaseUser> contactList = new ArrayList<>();
        for (FriendListItemBean itemBean : list) {
            // The nickname is also used as the EaseUser's username, and friend_id goes into
            // user_id.
            EaseUser user = new EaseUser( itemBean.getNickname() );
            user.setAvatar(itemBean.getAvatar());
            user.setNickname(itemBean.getNickname());
            user.setUser_id(itemBean.getFriend_id());
            // Each friend's id, nickname and avatar are also passed to UserTabUtil.uploadUser
            // while the list is built, one call per friend.
            UserTabUtil.uploadUser(itemBean.getFriend_id(),itemBean.getNickname(),itemBean.getAvatar());
            contactList.add(user);
        }
        // 排序
        Collections.sort(contactList, new Comparator<EaseUser>() {

            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Sorting is by initial letter, then by nickname within a letter, and "#" always
                // goes last. For example, "Bob"(B), "Amy"(A), "123"(#) and "Ann"(A) become Amy,
                // Ann, Bob, 123.
                if(lhs.getInitialLetter().equals(rhs.getInitialLetter())){
                    return lhs.getNickname().compareTo(rhs.getNickname());
                }else{
                    if("#".equals(lhs.getInitialLetter())){
                        return 1;
                    }else if("#".equals(rhs.getInitialLetter())){
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }
            }
        });
        // The sorted list replaces the old contents, and refresh redraws it.
        contactListView.init(contactList);
        contactListView.refresh();
    }


    protected void hideSoftKeyboard() {
        // Nothing happens if the window's soft input mode is already set to hidden or if no view
        // has focus, since the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }





    /**
     * This is the handler that the generated ViewBinder wires to the four header ids.
     */
    @OnClick({R.id.add_friends, R.id.tongzhi_item, R.id.group_item, R.id.chat_room_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_friends:
                AddFriendActivity.newIntent(this);
                break;
            case R.id.tongzhi_item:
                AddFriendInformActivity.newIntent(this);
                break;
            case R.id.group_item:
                GroupListActivity.newIntent(this);
                break;
            // The chat room entry is accepted here but does nothing.
            case R.id.chat_room_item:
                break;
        }
    }

    /**
     * 删除好友
     *
     * @param friendId 好友ID
     */
    private void delFriend( String friendId) {
        // The request posts both the current user's id and the friend's id to the delete endpoint.
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        params.addBodyParameter("friend_id", friendId);
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_FRIENDS_DEL, params, new RequestCallBack<String>() {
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
                String result = responseInfo.result;
                Log.e(TAG, "删除好友信息:" + result);
                BaseResponseBean responseBean = Utils.toObject(result, BaseResponseBean.class);

              // The server's message is shown as a toast whatever the code; only code 0 then
              // reloads the list so the removed friend disappears.
              if (responseBean!=null){
                  ToastTools.init(FriendsListActivity.this);
                  ToastTools.showShort(responseBean.getErr_msg().getMsg());

                  if (responseBean.getErr_code()==0){
                      initData();
                  }

              }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network failure the dialog closes with no message and the list is left
                // unchanged.
                hideProgressDialog();
            }
        });
    }
}
