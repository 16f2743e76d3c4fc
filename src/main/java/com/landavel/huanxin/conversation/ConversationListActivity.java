/*
 * Hosts the chat conversation list under a custom title, with a floating button that toggles a
 * shortcut menu. getContentLayout supplies the layout, and initGui fills the bound views and
 * attaches the list fragment. onViewClicked sends taps by view id to the friends list, to the
 * new-circle screen, or to the menu toggle.
 */
package com.landavel.huanxin.conversation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landavel.huanxin.circle.add.AddCircleInfoActivity;
import com.landavel.huanxin.friends.FriendsListActivity;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;

public class ConversationListActivity extends BABaseActivity {
    private MyEaseConversationListFragment easeConversationFragment;

    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.conversation_list_activity_menu_layout)
    LinearLayout menuLayout;
    @Bind(R.id.conversation_list_activity_float_btn)
    ImageView floatBtn;
    @Bind(R.id.webview_title_right_icon)
    ImageView rightIcon;
    @Bind(R.id.webview_title_right_text)
    TextView rightText;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout rightLin;

    /**
     * Starts this activity from the given Context; the Intent carries no extras.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context, ConversationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initGui() {
        titleText.setText("消息列表");
        // Reuses a fragment the manager already holds in the container, for example after the
        // system recreates the activity, so a second list is not added on top of the restored one.
        easeConversationFragment = (MyEaseConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversation_list_activity_fragment_container);
        if (easeConversationFragment == null) {
            easeConversationFragment = new MyEaseConversationListFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.conversation_list_activity_fragment_container,easeConversationFragment).commit();
        }

        // The right-hand title area is shown with a friend-list icon and, like the friend button,
        // opens FriendsListActivity.
        rightLin.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.mipmap.goto_friend_list);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.conversation_list_activity;
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.conversation_list_activity_friend_btn, R.id.conversation_list_activity_pyq_btn, R.id.conversation_list_activity_fabu_btn, R.id.conversation_list_activity_float_btn,R.id.webview_title_rightLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webview_title_rightLin:
            case R.id.conversation_list_activity_friend_btn:
                FriendsListActivity.newIntent(this);
                break;
            case R.id.conversation_list_activity_fabu_btn:
                AddCircleInfoActivity.newIntent(this);
                break;
            case R.id.conversation_list_activity_float_btn:
                // isOpen starts false. The first tap sets it true and shows the close icon and the
                // menu. The next tap brings back the more icon and hides the menu with INVISIBLE,
                // which keeps its layout space.
                isOpen = !isOpen;
                floatBtn.setImageResource(isOpen?R.mipmap.float_close:R.mipmap.float_more);
                menuLayout.setVisibility(isOpen?View.VISIBLE:View.INVISIBLE);
                break;
        }
    }
    private boolean isOpen = false;
}
