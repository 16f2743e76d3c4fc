/*
 * Connects the comment row's text view to its field by resource id, failing if the layout lacks
 * it, and clears the field again in unbind.
 */
package com.landavel.huanxin.circle.list;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class CommentListAdpter$ViewHolder$$ViewBinder<T extends CommentListAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_list_comment_item_content, "field 'comment'");
    target.comment = finder.castView(view, R.id.circle_list_comment_item_content, "field 'comment'");
  }

  @Override
  public void unbind(T target) {
    target.comment = null;
  }
}
