package com.landavel.huanxin.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.group.detail.GroupDetailActivity;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.utils.ToastTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天页面: the messages of one chat (type 1), group (type 2) or chat room (type 3), oldest at the
 * top, and a box to send a text. A group's title bar opens its details.
 */
public class ChatActivity extends BABaseActivity {

    private static final int TYPE_SINGLE = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_CHAT_ROOM = 3;
    /** Messages further apart than this get their own time line. */
    private static final long TIME_GAP = 5 * 60 * 1000;

    private TextView titleText;
    private LinearLayout rightLin;
    private TextView rightText;
    private ListView messageList;
    private EditText input;
    private Button sendBtn;

    private String chatId;
    private int chatType;
    private MessageAdapter adapter;

    /**
     * One-to-one chat with the user whose chat id is id; name is shown in the title.
     */
    public static void newIntent(Context context, String id, String name) {
        newIntent(context, id, name, TYPE_SINGLE);
    }

    /**
     * type 2 is a group, 3 a chat room, anything else a one-to-one chat. A context that is not an
     * Activity (e.g. the application) starts the screen in a new task.
     */
    public static void newIntent(Context context, String id, String name, int type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("name", name);
        intent.putExtra("chatType", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initGui() {
        titleText = findViewById(R.id.webview_title_text);
        rightLin = findViewById(R.id.webview_title_rightLin);
        rightText = findViewById(R.id.webview_title_right_text);
        messageList = findViewById(R.id.chat_message_list);
        input = findViewById(R.id.chat_input);
        sendBtn = findViewById(R.id.chat_send);

        Intent intent = getIntent();
        chatId = intent.getStringExtra("userId");
        chatType = intent.getIntExtra("chatType", TYPE_SINGLE);
        String name = intent.getStringExtra("name");
        // Without a known name the chat id is shown.
        titleText.setText(TextUtils.isEmpty(name) ? chatId : name);
        if (chatType == TYPE_GROUP) {
            rightLin.setVisibility(View.VISIBLE);
            rightText.setText("群组信息");
        }
        adapter = new MessageAdapter(this);
        messageList.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        rightLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.newIntent(ChatActivity.this, chatId);
            }
        });
    }

    @Override
    protected void initData() {
        loadMessages();
    }

    private EMConversation.EMConversationType conversationType() {
        switch (chatType) {
            case TYPE_GROUP:
                return EMConversation.EMConversationType.GroupChat;
            case TYPE_CHAT_ROOM:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /**
     * Shows all messages of the conversation, scrolled to the newest, and marks them read. Before
     * the chat login the list stays empty.
     */
    private void loadMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatId, conversationType(), true);
        if (conversation == null) {
            adapter.clear();
            return;
        }
        conversation.markAllMessagesAsRead();
        adapter.refresh(conversation.getAllMessages());
        messageList.setSelection(adapter.getCount() - 1);
    }

    /**
     * Sends the typed text. Blank text is ignored. Without the chat login nothing is sent: the login
     * is started and the text stays in the box for another try.
     */
    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (EMClient.getInstance().getCurrentUser() == null) {
            EMHolder.getInstance().toLoginEM();
            ToastTools.init(this);
            ToastTools.showShort("正在连接聊天服务，请稍后再试");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, chatId);
        if (chatType == TYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == TYPE_CHAT_ROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The sender's nickname travels with the message; the message list reads "nikeName".
        message.setAttribute("nikeName", EMHolder.getInstance().getNickName());
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        loadMessages();
    }

    private static String formatTime(long millis) {
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Rows of the chat: sent messages on the right, received ones on the left, with the sender's
     * name shown in groups.
     */
    private class MessageAdapter extends EasyAdapter<EMMessage> {

        MessageAdapter(Context context) {
            super(context);
        }

        @Override
        protected EasyViewHolder.AdapterViewHolder<EMMessage> createViewHolder(ViewGroup parent, int position) {
            return new ViewHolder(parent);
        }

        class ViewHolder extends EasySimpleViewHolder {
            private final TextView time;
            private final LinearLayout row;
            private final LinearLayout bubble;
            private final EaseImageView avatarLeft;
            private final EaseImageView avatarRight;
            private final TextView name;
            private final TextView content;

            ViewHolder(ViewGroup parent) {
                super(parent, R.layout.chat_message_item_layout);
                time = root.findViewById(R.id.chat_item_time);
                row = root.findViewById(R.id.chat_item_row);
                bubble = root.findViewById(R.id.chat_item_bubble);
                avatarLeft = root.findViewById(R.id.chat_item_avatar_left);
                avatarRight = root.findViewById(R.id.chat_item_avatar_right);
                name = root.findViewById(R.id.chat_item_name);
                content = root.findViewById(R.id.chat_item_content);
            }

            @Override
            public void setData(EMMessage message) {
                super.setData(message);
                // A time line above the first message and wherever five minutes have passed.
                boolean showTime = position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > TIME_GAP;
                time.setVisibility(showTime ? View.VISIBLE : View.GONE);
                time.setText(formatTime(message.getMsgTime()));

                boolean sent = message.direct() == EMMessage.Direct.SEND;
                row.setGravity(sent ? Gravity.END : Gravity.START);
                bubble.setGravity(sent ? Gravity.END : Gravity.START);
                EaseImageView avatar = sent ? avatarRight : avatarLeft;
                avatarLeft.setVisibility(sent ? View.GONE : View.VISIBLE);
                avatarRight.setVisibility(sent ? View.VISIBLE : View.GONE);
                // Avatars and names come from the local user table, which holds friends and the
                // signed-in user.
                String from = message.getFrom();
                Utils.loadImage(context, UserTabUtil.getUserAvatar(from), avatar, R.drawable.ease_default_avatar);
                if (!sent && chatType != TYPE_SINGLE) {
                    String nickname = UserTabUtil.getUserNickname(from);
                    name.setVisibility(View.VISIBLE);
                    name.setText(TextUtils.isEmpty(nickname) ? from : nickname);
                } else {
                    name.setVisibility(View.GONE);
                }
                if (message.getBody() instanceof EMTextMessageBody) {
                    content.setText(((EMTextMessageBody) message.getBody()).getMessage());
                } else {
                    content.setText("[暂不支持显示此类消息]");
                }
            }
        }
    }
}
