/*
 * Lists the group's members without making any request of its own. initGui attaches a
 * UserListAdapter to the list view and fills it from the member list EMHolder last cached, which
 * GroupDetailActivity stores after a successful detail load. If nothing has been cached yet, the
 * list stays empty.
 */
package com.landavel.huanxin.group.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.group.add.SelectUserActivity;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;

public class UserListActivity extends BABaseActivity {
    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.listview)
    ListView listview;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, UserListActivity.class);
        context.startActivity(intent);
    }

    public String TAG = SelectUserActivity.class.getSimpleName();

    private UserListAdapter userListAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void initGui() {
        titleText.setText("群成员");
        userListAdapter = new UserListAdapter(this);
        listview.setAdapter(userListAdapter);
        // The cached list is read once while the screen is set up; nothing in this class refreshes
        // it later.
        if (EMHolder.getInstance().getUserList() != null) {
            userListAdapter.refresh(EMHolder.getInstance().getUserList());
        }
    }

    @Override
    protected void initAction() {


    }

    @Override
    protected void initData() {

    }
}
