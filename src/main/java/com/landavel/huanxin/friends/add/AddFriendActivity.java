/*
 * Lets the user search other users by nickname and send friend requests to them. initGui sets the
 * title, shows the title bar's right-hand text as a search button and creates the adapter.
 * initAction then uses that adapter, so initGui must run before it. A tap on the query field or on
 * that text calls search, which POSTs the current UID and the nickname and replaces the list with
 * the parsed results. A tap on a row's button reaches addFriend through the adapter's selection
 * event, and the server's reply is shown as a toast.
 */
package com.landavel.huanxin.friends.add;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.data.AddFriendListItemBean;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

public class AddFriendActivity extends BABaseActivity {
    public static final String TAG = AddFriendActivity.class.getSimpleName();

    /**
     * These fields are set by the generated ViewBinder and are null again after unbind.
     */
    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.query)
    EditText query;
    @Bind(R.id.search_clear)
    ImageButton clearSearch;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.webview_title_right_icon)
    ImageView rightIcon;
    @Bind(R.id.webview_title_right_text)
    TextView rightText;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout rightLin;
    /**
     * Fetched in initGui and used only by hideSoftKeyboard.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * Created in initGui; each successful search replaces its rows, and initAction listens for row
     * selections on it.
     */
    private AddFriendAdapter mAdapter;

    /**
     * Starts this screen with no extras, since it needs no input.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context,AddFriendActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initGui() {
        titleText.setText("添加好友");

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        mAdapter=new AddFriendAdapter(this);
        listview.setAdapter(mAdapter);
        // The right-hand container shows text instead of an icon; clicking it runs search through
        // onViewClicked.
        rightLin.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("查找");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        // The clear button is visible only while the field holds text. INVISIBLE keeps its layout
        // space, so the field does not change width.
        query.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with length 0, which hides the clear button again.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });

        // Only the selected user's id is sent to addFriend; the row's own click handler has
        // already stored that user locally before this event fires.
        mAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<AddFriendListItemBean>() {
            @Override
            public void selected(AddFriendListItemBean bean, int position) {
                addFriend(bean.getUser_id());

            }
        });
    }

    protected void hideSoftKeyboard() {
        // Hiding is skipped when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN. It
        // also needs a focused view, because the keyboard is hidden through that view's window
        // token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Tapping the query field also runs search, so tapping a field that already holds a nickname
     * sends a request.
     */
    @OnClick({R.id.query, R.id.webview_title_rightLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query:
            case R.id.webview_title_rightLin:
                search();
                break;
        }
    }
    public void search(){
        // Editable.toString never returns null, so in practice only the empty check matters; a
        // space-only key such as " " passes and is sent as it stands.
        String key=query.getText().toString();
        if(key==null || "".equals(key)){
            ToastTools.init(AddFriendActivity.this);
            ToastTools.showShort("请输入昵称");
            return;
        }
        RequestParams requestParams = new RequestParams();
        // The stored UID identifies the current user to the server.
        requestParams.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        requestParams.addBodyParameter("nick_name", key);

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.EM_FRIENDS_SEARCH_LIST_POST, requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e(TAG, "查找好友信息:" + result);
                        BaseResponseBean responseBean = Utils.toObject(result, BaseResponseBean.class);
                        // err_code 0 means success: the data payload becomes the new list, and an
                        // empty result clears the rows. Any other code shows the server's msg. A
                        // reply that cannot be parsed does nothing.
                        if (responseBean != null && responseBean.getErr_code() == 0) {
                            List<AddFriendListItemBean> list = Utils.toList(responseBean.getErr_msg().getData(), AddFriendListItemBean.class);
                            mAdapter.refresh(list);
                       }else if (responseBean != null) {
                           ToastTools.showShort(responseBean.getErr_msg().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure only hides the progress dialog; no message is shown
                        // and the old list stays.
                        hideProgressDialog();
                    }
                });

    }


    /**
     * 添加好友
     */
    public void addFriend(String user_id){
        // Same request shape as search, with friend_id in place of nick_name.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        requestParams.addBodyParameter("friend_id", user_id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.EM_FRIENDS_ADD, requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e(TAG, "添加好友信息:" + result);
                        BaseResponseBean responseBean = Utils.toObject(result, BaseResponseBean.class);
                        // The server's message is shown whatever the err_code is, so it reports
                        // both success and refusal.
                        if (responseBean != null){
                            ToastTools.showShort(responseBean.getErr_msg().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // As in search, a failure only dismisses the progress dialog.
                        hideProgressDialog();
                    }
                });

    }
}
