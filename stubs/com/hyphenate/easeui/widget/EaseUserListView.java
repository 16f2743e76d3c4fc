// Part of the EaseUI stand-in: the list shared by EaseContactList and EaseContactGroupList. A
// ListView of EaseUser rows (avatar and nickname, under a letter heading where the initial
// letter changes), narrowed by filter(). Until init() the ListView has no adapter, so header
// views added to it stay hidden while there is no data.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Has no side letter index. EaseUI's contact list pairs its ListView with an EaseSidebar for
 * jumping to a letter.
 */
abstract class EaseUserListView extends FrameLayout {
    private final ListView listView;
    private final List<EaseUser> users = new ArrayList<>();
    private final List<EaseUser> shown = new ArrayList<>();
    private final UserAdapter adapter = new UserAdapter();
    private String filter = "";

    EaseUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof EaseUser) {
                onUserClick((EaseUser) item);
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            return item instanceof EaseUser && onUserLongClick((EaseUser) item);
        });
    }

    abstract void onUserClick(EaseUser user);

    /** True when the long click was handled. */
    boolean onUserLongClick(EaseUser user) {
        return false;
    }

    /**
     * Takes the entries to show, in the order given; refresh() shows them. The list, with any
     * header views added to it, is shown from the first call on.
     */
    public void init(List<EaseUser> list) {
        users.clear();
        users.addAll(list);
        // EaseUI's contact list init builds its adapter over the given list, so the entries appear
        // at once. Here `shown` stays empty until refresh() or filter() runs.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
    }

    /** Shows the entries matching the current filter. */
    public void refresh() {
        shown.clear();
        for (EaseUser user : users) {
            if (filter.isEmpty() || name(user).toLowerCase(Locale.ROOT).contains(filter)) {
                shown.add(user);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows only the entries whose nickname contains the text (any case); empty text shows all. */
    public void filter(CharSequence text) {
        filter = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
        refresh();
    }

    public ListView getListView() {
        return listView;
    }

    void removeAll() {
        users.clear();
        refresh();
    }

    static String name(EaseUser user) {
        return user.getNickname() != null ? user.getNickname() : String.valueOf(user.getUsername());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class UserAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public EaseUser getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViews row = convertView == null ? new RowViews(parent.getContext()) : (RowViews) convertView.getTag();
            EaseUser user = getItem(position);
            String letter = user.getInitialLetter();
            boolean firstOfLetter = position == 0 || !letter.equals(getItem(position - 1).getInitialLetter());
            row.header.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
            row.header.setText(letter);
            row.name.setText(name(user));
            Glide.with(getContext()).load(user.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar))
                    .into(row.avatar);
            return row.root;
        }
    }

    private class RowViews {
        final LinearLayout root;
        final TextView header;
        final EaseImageView avatar;
        final TextView name;

        RowViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            header = new TextView(context);
            header.setPadding(dp(12), dp(2), dp(12), dp(2));
            header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            header.setTextColor(Color.GRAY);
            root.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(dp(12), dp(8), dp(12), dp(8));
            avatar = new EaseImageView(context);
            line.addView(avatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.BLACK);
            name.setPadding(dp(12), 0, 0, 0);
            line.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            root.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            root.setTag(this);
        }
    }
}
