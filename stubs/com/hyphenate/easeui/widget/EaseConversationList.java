// Stand-in for the EaseUI conversation list: a ListView of conversations with avatar, name
// (from the local user / group tables, else the id), last message, its time and the unread count.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.sqlite.GroupTabUtil;
import com.hyphenate.easeui.sqlite.UserTabUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows these conversations, in the order given. */
    public void init(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** The conversation shown at this list position. */
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String time(long millis) {
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViews row = convertView == null ? new RowViews(parent.getContext()) : (RowViews) convertView.getTag();
            EMConversation conversation = getItem(position);
            String id = conversation.conversationId();
            String name = conversation.isGroup() ? GroupTabUtil.getNickname(id) : UserTabUtil.getUserNickname(id);
            String avatar = conversation.isGroup() ? GroupTabUtil.getAvatar(id) : UserTabUtil.getUserAvatar(id);
            row.name.setText(TextUtils.isEmpty(name) ? id : name);
            Glide.with(getContext()).load(avatar)
                    .apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar))
                    .into(row.avatar);
            EMMessage last = conversation.getLastMessage();
            // Casts every last message body to a text body. EaseUI instead shows a digest for any
            // message type, such as image or voice.
            row.message.setText(last == null ? "" : ((EMTextMessageBody) last.getBody()).getMessage());
            row.time.setText(last == null ? "" : time(last.getMsgTime()));
            int unread = conversation.getUnreadMsgCount();
            row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return row.root;
        }
    }

    private class RowViews {
        final LinearLayout root;
        final EaseImageView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        RowViews(Context context) {
            root = new LinearLayout(context);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(12), dp(10), dp(12), dp(10));
            avatar = new EaseImageView(context);
            root.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(8), 0);
            name = text(context, 16, Color.BLACK);
            message = text(context, 14, Color.GRAY);
            texts.addView(name);
            texts.addView(message);
            root.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = text(context, 12, Color.GRAY);
            unread = text(context, 12, Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(20));
            unread.setPadding(dp(5), 0, dp(5), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(dp(10));
            unread.setBackground(badge);
            side.addView(time);
            side.addView(unread);
            root.addView(side, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            root.setTag(this);
        }

        private TextView text(Context context, int sp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            return view;
        }
    }
}
