/*
 * Lists the comments under one circle entry, each shown as a single text view built from clickable
 * spans. The commenter's name, followed by a colon, opens that user's profile. A trailing delete
 * link appears only on comments written by the current user and reports the row's position and
 * comment id to the registered listener. Both spans use LinkMovementMethod so taps reach them
 * inside the text.
 */
package com.landavel.huanxin.circle.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.UserInfoActivity;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.CircleListItemBean;
import com.landavel.sungufengji.R;

public class CommentListAdpter extends EasyAdapter<CircleListItemBean.CommentItemBean> {

    /**
     * Optional: if none is set, delete taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommentListAdpter(Context context) {
        super(context);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CircleListItemBean.CommentItemBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * The row position doubles as its id, so ids are not stable across changes to the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends EasyViewHolder.AdapterViewHolder<CircleListItemBean.CommentItemBean> {

        @Bind(R.id.circle_list_comment_item_content)
        TextView comment;

        private ViewHolder(ViewGroup parent) {
            super(CommentListAdpter.this, parent, R.layout.circle_list_comment_item_layout);
        }

        @Override
        public void setData(CircleListItemBean.CommentItemBean commentBeanBean) {
            super.setData(commentBeanBean);
            // The text is cleared first because a recycled holder still shows the previous
            // comment, and append would add to it.
            comment.setText("");
            comment.append(getOnCickSpan(context, comment, commentBeanBean.getNick_name() + "：", commentBeanBean.getUser_id(),
                    commentBeanBean.getNick_name(), commentBeanBean.getAvatar()));
            comment.append(commentBeanBean.getContent());
            // The comment's user_id is compared with the chat login id, and only a match gets the
            // delete link.
            if (commentBeanBean.getUser_id().equals(EMHolder.getInstance().getUserId())) {
                comment.append(getOnCickSpan(context, comment, "  删除", this.position, commentBeanBean.getId()));
            }
            // Without a link movement method, ClickableSpan taps inside a TextView are not
            // delivered.
            comment.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds a span in the theme color over the whole text. Tapping it reports the given position
     * and id through onDelComment.
     */
    public SpannableString getOnCickSpan(final Context context, final TextView textView, String text, final int position, final String id) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelComment(position, id);
                }
                // A transparent highlight hides the colored flash that the TextView shows on a
                // tapped span.
                textView.setHighlightColor(context.getResources().getColor(
                        android.R.color.transparent));
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Builds a span over the whole name text. Tapping it opens the profile screen with the user's
     * id, nickname and avatar.
     */
    public SpannableString getOnCickSpan(final Context context, final TextView textView, String text, final String id, final String name, final String head) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.cricle_text_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                UserInfoActivity.newIntent(context, id, name, head);
                textView.setHighlightColor(context.getResources().getColor(
                        android.R.color.transparent));
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The delete link's callback, given the row position and the comment id.
     */
    interface OnItemClickListener {
        void onDelComment(int position, String id);
    }
}
