/*
 * Robolectric tests that drive the app's messaging screens: the conversation list, chat, user
 * profile, friends, friend requests and groups. Each test is signed in as user 1001 by signedIn.
 * It stages server replies per path with answer, opens a screen, acts on it, and reads the
 * requests back with awaitRequest or server.requests. A screen that one screen starts is built
 * from the captured intent, usually through next. The private helpers tap views and run the main
 * looper, search view trees and map nicknames to list positions.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.UserInfoActivity;
import com.landavel.huanxin.chat.ChatActivity;
import com.landavel.huanxin.conversation.ConversationListActivity;
import com.landavel.huanxin.data.EMInfoResponseBean;
import com.landavel.huanxin.friends.FriendsListActivity;
import com.landavel.huanxin.friends.add.AddFriendActivity;
import com.landavel.huanxin.friends.inform.AddFriendInformActivity;
import com.landavel.huanxin.group.add.AddGroupActivity;
import com.landavel.huanxin.group.add.SelectUserActivity;
import com.landavel.huanxin.group.detail.GroupDetailActivity;
import com.landavel.huanxin.group.detail.UserRemoveActivity;
import com.landavel.huanxin.group.list.GroupListActivity;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Conversations and chat, friends, groups. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Set fresh in signedIn before each test; tests query it for the requests recorded under a
     * path, for example to prove none were sent.
     */
    private ShopServer server;

    /**
     * Signs in as user 1001 three ways: the UID preference, EMHolder's profile and the chat client
     * login. Later assertions expect 1001 as user_id, master_id and operation_user_id, so all
     * three must agree.
     */
    @Before
    public void signedIn() {
        server = ShopTestSupport.server();
        SharedPreferenceUtil.setInfoToShared("UID", "1001");
        EMInfoResponseBean me = new EMInfoResponseBean();
        me.setUser_id(1001);
        me.setNickname("测试用户");
        EMHolder.getInstance().setEmInfo(me);
        chatLogin("1001");
        // Two friends in this order; group creation later selects rows 0 and 1 and expects members
        // "1002,1004", and friend deletion looks up 小李 here.
        answer("app/friend/friend_list", "{'err_code':0,'err_msg':{'msg':'','data':["
                + "{'friend_id':'1002','nickname':'小李'},{'friend_id':'1004','nickname':'王阿姨'}]}}");
    }

    @Test
    public void conversationsAreListedAndOpenTheChatButNotWithYourself() {
        // The conversation row's name is asserted below as this nickname rather than the bare id
        // 1002.
        UserTabUtil.uploadUser("1002", "小李", null);
        // Logging in as 1002 and sending to 1001 leaves an incoming message in 1001's conversation
        // with 1002. The second send is made as 1001 to itself, giving a second conversation keyed
        // by the user's own id.
        chatLogin("1002");
        send("1001", "周末一起回老家吗？");
        chatLogin("1001");
        send("1001", "给自己的备忘");

        ConversationListActivity screen = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        idle(100);
        EaseConversationList list = first(screen.findViewById(R.id.conversation_list_activity_fragment_container),
                EaseConversationList.class);
        assertEquals(2, list.getAdapter().getCount());
        // The order of the two conversations is not assumed: li is the index of 1002's
        // conversation and 1 - li is the self conversation, so with 1002 at index 1, li is 1 and
        // the self row is 0.
        int li = list.getItem(0).conversationId().equals("1002") ? 0 : 1;
        // texts walks the row depth-first, so indices follow layout order. Index 0 is the name, 1
        // is the last message and 3 is the unread count; index 2 is not checked.
        List<String> row = texts(list.getAdapter().getView(li, null, list));
        assertEquals("小李", row.get(0));
        assertEquals("周末一起回老家吗？", row.get(1));
        assertEquals("1", row.get(3));

        list.performItemClick(null, li, li);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("userId"));
        assertEquals("小李", chat.getStringExtra("name"));

        // Tapping the self conversation must start no activity and only show the cannot-chat
        // toast.
        list.performItemClick(null, 1 - li, 1 - li);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.Cant_chat_with_yourself), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageSentShowsInTheChatAndReachesTheFriendUnread() {
        // Status 1 in the check reply is the case where the profile's send-message button is then
        // tapped.
        answer("app/friend/check_friend", "{'err_code':0,'err_msg':{'msg':'','data':{'status':1}}}");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent()
                .putExtra("userid", "1002").putExtra("nickname", "小李")).setup().get();
        // Waiting for the check request lets its reply be handled before the button is used.
        awaitRequest("app/friend/check_friend");
        click(profile.findViewById(R.id.user_info_send_msg));
        // The chat intent is read from the application's shadow, not from the profile activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("小李", text(chat, R.id.webview_title_text));

        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好，周末一起回老家吗？");
        click(chat.findViewById(R.id.chat_send));
        ListView messages = chat.findViewById(R.id.chat_message_list);
        assertEquals(1, messages.getAdapter().getCount());
        View row = messages.getAdapter().getView(0, null, messages);
        assertEquals("你好，周末一起回老家吗？", ((TextView) row.findViewById(R.id.chat_item_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_item_avatar_right).getVisibility());
        // The input box is expected to be emptied after a send.
        assertEquals("", text(chat, R.id.chat_input));

        // Switching the login to 1002 and reading its existing conversation with 1001 (the false
        // means it is not created) checks that the sent message arrived unread.
        chatLogin("1002");
        EMConversation there = EMClient.getInstance().chatManager()
                .getConversation("1001", EMConversation.EMConversationType.Chat, false);
        assertEquals(1, there.getUnreadMsgCount());
    }

    @Test
    public void aFriendRequestIsSentAnotherAcceptedAndAFriendDeleted() {
        // All five replies are staged before the friends screen opens; opening it fetches
        // friend_list, which signedIn staged.
        answer("app/friend/find_friend", "{'err_code':0,'err_msg':{'msg':'','data':["
                + "{'user_id':'1003','user_name':'老张','status':0}]}}");
        answer("app/friend/add_friend", "{'err_code':0,'err_msg':{'msg':'好友申请已发送','data':''}}");
        answer("app/friend/apply_list", "{'err_code':0,'err_msg':{'msg':'','data':[{'friend_id':'1005','nickname':'陈大哥'}]}}");
        answer("app/friend/confirm_add", "{'err_code':0,'err_msg':{'msg':'已同意好友申请','data':''}}");
        answer("app/friend/del_friend", "{'err_code':0,'err_msg':{'msg':'已删除好友','data':''}}");
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        awaitRequest("app/friend/friend_list");

        click(friends.findViewById(R.id.add_friends));
        AddFriendActivity add = next(friends, AddFriendActivity.class);
        ((EditText) add.findViewById(R.id.query)).setText("老张");
        // The right-hand title area runs the search; the typed nickname must go out as the
        // nick_name parameter.
        click(add.findViewById(R.id.webview_title_rightLin));
        assertEquals("老张", awaitRequest("app/friend/find_friend").params.get("nick_name"));
        ListView found = add.findViewById(R.id.listview);
        assertEquals(1, found.getAdapter().getCount());
        // Tapping the indicator on the only result sends add_friend from 1001 to 1003, and the
        // toast shows the reply's msg text.
        click(found.getAdapter().getView(0, null, found).findViewById(R.id.indicator));
        ShopServer.Request sent = awaitRequest("app/friend/add_friend");
        assertEquals("1001", sent.params.get("user_id"));
        assertEquals("1003", sent.params.get("friend_id"));
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());

        click(friends.findViewById(R.id.tongzhi_item));
        AddFriendInformActivity inform = next(friends, AddFriendInformActivity.class);
        awaitRequest("app/friend/apply_list");
        ListView applies = inform.findViewById(R.id.listview);
        // Passing the first request row confirms 1005 with type "1". The call with count 2 below
        // waits for a second apply_list request, that is a reload after confirming.
        click(applies.getAdapter().getView(0, null, applies).findViewById(R.id.pass));
        ShopServer.Request confirm = awaitRequest("app/friend/confirm_add");
        assertEquals("1005", confirm.params.get("friend_id"));
        assertEquals("1", confirm.params.get("type"));
        awaitRequest("app/friend/apply_list", 2);

        // first finds the ListView nested somewhere inside the contact_list view.
        ListView contacts = first(friends.findViewById(R.id.contact_list), ListView.class);
        int li = position(contacts, "小李");
        // The long-click listener is called directly. The dialog's positive button must send
        // del_friend for 1002 and trigger a second friend_list request.
        contacts.getOnItemLongClickListener().onItemLongClick(contacts, null, li, li);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1002", awaitRequest("app/friend/del_friend").params.get("friend_id"));
        awaitRequest("app/friend/friend_list", 2);
    }

    @Test
    public void friendChecks_emptySearchPendingRequestAndOwnProfile() {
        // An empty nickname search must only toast; the end of the test checks that find_friend
        // was never requested.
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        click(add.findViewById(R.id.webview_title_rightLin));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        // Status 3 hides send-message, and tapping add then reports the pending request instead of
        // sending add_friend.
        answer("app/friend/check_friend", "{'err_code':0,'err_msg':{'msg':'','data':{'status':3}}}");
        UserInfoActivity pending = Robolectric.buildActivity(UserInfoActivity.class, new Intent()
                .putExtra("userid", "1005").putExtra("nickname", "陈大哥")).setup().get();
        awaitRequest("app/friend/check_friend");
        assertEquals(View.GONE, pending.findViewById(R.id.user_info_send_msg).getVisibility());
        click(pending.findViewById(R.id.user_info_add_user));
        assertEquals("好友关系待通过", ShadowToast.getTextOfLatestToast());

        UserInfoActivity own = Robolectric.buildActivity(UserInfoActivity.class, new Intent()
                .putExtra("userid", "1001").putExtra("nickname", "测试用户")).setup().get();
        // After the main looper is idled, the check_friend count must still be 1, from the pending
        // profile alone: viewing one's own profile (1001) sends no check and hides the add button.
        idle(300);
        assertEquals(1, server.requests("app/friend/check_friend").size());
        assertEquals(View.GONE, own.findViewById(R.id.user_info_add_user).getVisibility());
        assertTrue(server.requests("app/friend/find_friend").isEmpty());
        assertTrue(server.requests("app/friend/add_friend").isEmpty());
    }

    @Test
    public void friendCheckErrorKeepsTheProfileWithBothButtonsHidden() {
        // a failed friendship check: no status, so neither button shows and the page stays
        answer("app/friend/check_friend", "{'err_code':1,'err_msg':{'msg':'查询失败','data':''}}");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent()
                .putExtra("userid", "1002").putExtra("nickname", "小李")).setup().get();
        awaitRequest("app/friend/check_friend");
        assertEquals(View.GONE, profile.findViewById(R.id.user_info_add_user).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.user_info_send_msg).getVisibility());
        assertTrue(!profile.isFinishing());
    }

    /**
     * Two groups are staged for the group list; 老乡群 (2001) is opened later with 1001 as owner.
     */
    @Test
    public void aGroupIsCreatedWithMembersOneRemovedAndAnotherLeft() {
        answer("app/huanxin/get_my_group", "{'err_code':0,'err_msg':{'msg':'','data':["
                + "{'group_id':2001,'group_name':'老乡群'},{'group_id':2002,'group_name':'家乡美食群'}]}}");
        answer("app/huanxin/create_group", "{'err_code':0,'err_msg':{'msg':'群组创建成功','data':''}}");
        answer("app/huanxin/quit_group", "{'err_code':0,'err_msg':{'msg':'已移出','data':''}}");
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        awaitRequest("app/huanxin/get_my_group");

        click(groups.findViewById(R.id.add_group));
        AddGroupActivity add = next(groups, AddGroupActivity.class);
        ((EditText) add.findViewById(R.id.group_nickname_ed)).setText("老乡拼车群");
        ((EditText) add.findViewById(R.id.group_intro_ed)).setText("春节一起拼车回家");
        click(add.findViewById(R.id.select_group_user_layout));
        // The add screen starts member selection for a result. The test builds that screen from
        // the same intent and hands its result code and data back through receiveResult, as the
        // framework would.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class, pick.intent).setup().get();
        awaitRequest("app/friend/friend_list");
        ListView friends = select.findViewById(R.id.listview);
        click(friends.getAdapter().getView(0, null, friends).findViewById(R.id.ll_user));
        click(friends.getAdapter().getView(1, null, friends).findViewById(R.id.ll_user));
        click(select.findViewById(R.id.webview_title_rightLin));
        shadowOf(add).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Selecting rows 0 and 1 (1002 and 1004) and confirming gives a member count of "2".
        assertEquals("2", text(add, R.id.group_user_num));
        click(add.findViewById(R.id.webview_title_rightLin));
        ShopServer.Request created = awaitRequest("app/huanxin/create_group");
        assertEquals("老乡拼车群", created.params.get("group_name"));
        // Members are joined with commas in selection order, and master_id comes from the
        // signed-in user.
        assertEquals("1002,1004", created.params.get("members"));
        assertEquals("1001", created.params.get("master_id"));
        assertTrue(add.isFinishing());

        // Master 1001 makes the current user the owner, so the remove entry shows and the leave
        // button is hidden.
        answer("app/huanxin/group_detail", groupDetail("2001", "1001"));
        ListView list = first(groups.findViewById(R.id.contact_list), ListView.class);
        int at = position(list, "老乡群");
        // Tapping a group opens a chat, whose right-hand title button opens the group detail.
        list.performItemClick(null, at, at);
        ChatActivity chat = next(groups, ChatActivity.class);
        click(chat.findViewById(R.id.webview_title_rightLin));
        GroupDetailActivity owned = next(chat, GroupDetailActivity.class);
        assertEquals("2001", awaitRequest("app/huanxin/group_detail").params.get("group_id"));
        assertEquals(View.VISIBLE, owned.findViewById(R.id.group_remove_layout).getVisibility());
        assertEquals(View.GONE, owned.findViewById(R.id.group_out).getVisibility());
        click(owned.findViewById(R.id.group_remove_layout));
        UserRemoveActivity remove = next(owned, UserRemoveActivity.class);
        ListView members = remove.findViewById(R.id.listview);
        // groupDetail lists 1001 then 1002, so row 1 is 小李. Removing it sends quit_group with 1001
        // as the operating user, and the list drops to one row.
        click(members.getAdapter().getView(1, null, members).findViewById(R.id.delectBtn));
        ShopServer.Request removed = awaitRequest("app/huanxin/quit_group");
        assertEquals("1002", removed.params.get("user_id"));
        assertEquals("2001", removed.params.get("group_id"));
        assertEquals("1001", removed.params.get("operation_user_id"));
        assertEquals(1, members.getAdapter().getCount());

        // Master 1002 makes 1001 an ordinary member: remove and dissolve are hidden, and leaving
        // is tested.
        answer("app/huanxin/group_detail", groupDetail("2002", "1002"));
        // The return value is not used; next(chat, …) expects this call to have started the detail
        // screen from chat.
        GroupDetailActivity.newIntent(chat, "2002");
        GroupDetailActivity joined = next(chat, GroupDetailActivity.class);
        awaitRequest("app/huanxin/group_detail", 2);
        assertEquals(View.GONE, joined.findViewById(R.id.group_remove_layout).getVisibility());
        assertEquals(View.GONE, joined.findViewById(R.id.group_dissolve).getVisibility());
        click(joined.findViewById(R.id.group_out));
        // The second quit_group request is the leave itself, for user 1001 and group 2002, after
        // which the detail screen finishes.
        ShopServer.Request left = awaitRequest("app/huanxin/quit_group", 2);
        assertEquals("1001", left.params.get("user_id"));
        assertEquals("2002", left.params.get("group_id"));
        assertTrue(joined.isFinishing());
    }

    @Test
    public void groupChecks_emptyNameAndRemovingYourself() {
        // Only the intro is filled, so creation must stop at the empty-name toast.
        AddGroupActivity add = Robolectric.buildActivity(AddGroupActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.group_intro_ed)).setText("春节一起拼车回家");
        click(add.findViewById(R.id.webview_title_rightLin));
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());

        answer("app/huanxin/group_detail", groupDetail("2001", "1001"));
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupid", "2001")).setup().get();
        awaitRequest("app/huanxin/group_detail");
        click(detail.findViewById(R.id.group_remove_layout));
        UserRemoveActivity remove = next(detail, UserRemoveActivity.class);
        ListView members = remove.findViewById(R.id.listview);
        // Row 0 is 1001, the user itself; removal is refused with a toast, and neither
        // create_group nor quit_group is ever requested.
        click(members.getAdapter().getView(0, null, members).findViewById(R.id.delectBtn));
        assertEquals("不能移除自己", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertTrue(server.requests("app/huanxin/create_group").isEmpty());
        assertTrue(server.requests("app/huanxin/quit_group").isEmpty());
    }

    /**
     * Builds a group_detail reply in single-quoted JSON. The name is "群" plus the id and the owner
     * is master, so groupDetail("2001", "1001") gives name 群2001 with owner 1001. The member list
     * is 1001 then 1002, which the removal tests rely on by row.
     */
    private static String groupDetail(String id, String master) {
        return "{'err_code':0,'err_msg':{'msg':'','data':{'group_id':'" + id + "','group_name':'群" + id
                + "','dec':'','peoples_count':'2','master_detail':{'uid':'" + master + "','nickname':'群主'},"
                + "'user':[{'uid':'1001','user_id':'1001','user_name':'测试用户'},"
                + "{'uid':'1002','user_id':'1002','user_name':'小李'}]}}}";
    }

    /** Taps a view and lets the main looper run what the tap posted (bound views take one tap a loop). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with an empty password; progress and success are ignored, and an error throws
     * AssertionError carrying the client's message.
     */
    private static void chatLogin(String user) {
        EMClient.getInstance().login(user, "", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        });
    }

    private static void send(String to, String text) {
        // The message is sent as whichever user chatLogin last logged in.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
    }

    /** Builds the screen the activity started last (it must be of that class). */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first makes a wrong screen fail with both class names before anything
        // is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives the built activity through create, start and resume, so its views exist
        // when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView or subclass; any other view throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list position of the contact with this nickname. */
    private static int position(AdapterView<?> list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items that are not EaseUser, such as other row types, are skipped, and the first
            // matching nickname wins.
            Object item = list.getItemAtPosition(i);
            if (item instanceof EaseUser && name.equals(((EaseUser) item).getNickname())) {
                return i;
            }
        }
        // A missing name fails the test here instead of returning an invalid position.
        throw new AssertionError(name + " not listed");
    }

    /**
     * Pre-order depth-first search: returns v itself if it has the class, otherwise the first
     * match among descendants in child order, or null when none match, so callers would then fail
     * on null.
     */
    private static <T extends View> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pre-order collection of every TextView's text, including subclasses such as EditText and
     * Button. A row whose TextViews are name, message, time and count therefore yields them in
     * that order.
     */
    private static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        if (v instanceof TextView) {
            all.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }
}
