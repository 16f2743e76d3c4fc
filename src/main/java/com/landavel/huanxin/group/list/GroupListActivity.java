/*
 * Loads the user's groups by POSTing the saved UID. Each returned group becomes an EaseUser and is
 * passed to GroupTabUtil.uploadGroup. The list is sorted by initial letter with "#" last and then
 * handed to EaseContactGroupList. initGui must run before initAction, because initAction attaches
 * listeners to the header view and to the input manager that initGui creates. onResume reloads the
 * list on every resume except the first, so returning from another screen refreshes it.
 */
package com.landavel.huanxin.group.list;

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
import com.hyphenate.easeui.sqlite.GroupTabUtil;
import com.hyphenate.easeui.widget.EaseContactGroupList;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.chat.ChatActivity;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.GroupListItemBean;
import com.landavel.huanxin.group.add.AddGroupActivity;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the groups of the signed-in user, with a search filter and an "add group" header. Tapping
 * a group opens ChatActivity with TYPE_GROUP.
 */
public class GroupListActivity extends BABaseActivity {
    /**
     * Log tag for the server response.
     */
    public String TAG = GroupListActivity.class.getSimpleName();
    /**
     * Fetched in initGui and used only by hideSoftKeyboard.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * True until the first onResume, which clears it without loading.
     */
    private boolean isFirst = true;
    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.query)
    EditText query;
    @Bind(R.id.search_clear)
    ImageButton clearSearch;
    @Bind(R.id.contact_list)
    EaseContactGroupList contactListView;
    @Bind(R.id.em_contacts_header)
    LinearLayout emContactsHeader;
    /**
     * The ListView inside contactListView; setView checks whether its adapter exists to tell
     * whether a list has already been shown.
     */
    protected ListView listView;
    private View headerView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_list;
    }

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, GroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initGui() {
        titleText.setText("我的群组");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflated with no parent and added as a list header, so the add-group row scrolls along
        // with the groups.
        headerView = LayoutInflater.from(this).inflate(R.layout.em_group_contacts_header, null);
        listView = contactListView.getListView();
        listView.addHeaderView(headerView);
    }

    @Override
    protected void initAction() {
        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change. For example, typing "a" filters by "a" and shows the
                // clear button, and deleting back to "" hides it again. INVISIBLE keeps the
                // button's space in the layout.
                contactListView.filter(s);
                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with empty text, which resets the filter
                // and hides this button.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });
        // The header has its own add_group button, separate from the one handled by onViewClicked;
        // both open AddGroupActivity.
        headerView.findViewById(R.id.add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddGroupActivity.newIntent(GroupListActivity.this);
            }
        });
        contactListView.setOnItemListener(new EaseContactGroupList.OnItemListener() {
            @Override
            public void onClick(String id, String name) {
                // id is the group id string that setView stored as the entry's user_id, and name
                // is its nickname.
                ChatActivity.newIntent(GroupListActivity.this, id, name, ChatActivity.TYPE_GROUP);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips only the first resume; each later resume sends a new request through initData.
        if (isFirst) {
            isFirst = false;
        } else {
            initData();
        }
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_GROUP_LIST_POST,
                params, new RequestCallBack<String>() {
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
                        String s = responseInfo.result;
                        Log.e(TAG, "群列表信息:" + s);
                        BaseResponseBean baseResponseBean = Utils.toObject(s, BaseResponseBean.class);
                        // An unparsable reply or a nonzero err_code leaves the shown list
                        // unchanged.
                        if (baseResponseBean != null) {
                            if (baseResponseBean.getErr_code() == 0) {
                                // Converts the reply's data into group items and passes the list,
                                // which may be empty, to setView.
                                List<GroupListItemBean> groupList = Utils.toList(baseResponseBean.getErr_msg().getData(),
                                        GroupListItemBean.class);
                                setView(groupList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    public void setView(List<GroupListItemBean> grouplist) {
        // An empty or null result clears a list shown before; its header keeps the add button, so
        // emContactsHeader stays hidden. Before any list was shown nothing changes.
        if (grouplist == null || grouplist.isEmpty()) {
            if (listView.getAdapter() != null) {
                contactListView.init(new ArrayList<EaseUser>());
                contactListView.refresh();
            }
            return;
        }

        // Hidden once any group exists; nothing in this class makes it visible again.
        emContactsHeader.setVisibility(View.GONE);

        List<EaseUser> contactList = new ArrayList<EaseUser>();
        for (GroupListItemBean entity : grouplist) {
            EaseUser sectionedContact = new EaseUser(entity.getGroup_name());
            sectionedContact.setAvatar(entity.getAvatar());
            sectionedContact.setNickname(entity.getGroup_name());
            // The numeric group id is stored as a string in user_id, which the item listener later
            // receives as id.
            sectionedContact.setUser_id(String.valueOf(entity.getGroup_id()));
            // Runs for each group on every load, before sorting.
            GroupTabUtil.uploadGroup(String.valueOf(entity.getGroup_id()), entity.getGroup_name(), entity.getAvatar());
            contactList.add(sectionedContact);
        }
        // 排序
        Collections.sort(contactList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Entries with equal initials are ordered by nickname, and otherwise by initial,
                // with "#" always placed after letters. For example, "#" against "B" returns 1, so
                // the "#" entry goes last. Two "#" entries fall into the nickname branch. String
                // compareTo is case-sensitive.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNickname().compareTo(rhs.getNickname());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });
        // init replaces the whole list, and refresh redraws it.
        contactListView.init(contactList);
        contactListView.refresh();
    }

    protected void hideSoftKeyboard() {
        // Does nothing when the window's soft input state is already hidden or when no view has
        // focus, because hiding the keyboard needs the focused view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reached from the content view's add_group through the binder; the switch handles only that
     * id and ignores any other.
     */
    @OnClick({R.id.add_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_group:
                AddGroupActivity.newIntent(this);
                break;
            default:
                break;
        }
    }
}
