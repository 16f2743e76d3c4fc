/*
 * Connects CommentPopWindow to its inflated layout: bind finds the comment EditText and the send
 * button by id, stores the EditText in the target's content field and sends debounced button
 * clicks to onViewClicked. Unbind clears only that field reference and leaves the listener on the
 * button.
 */
package com.landavel.huanxin.circle.list;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class CommentPopWindow$$ViewBinder<T extends CommentPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_pop_content, "field 'content'");
    target.content = finder.castView(view, R.id.comment_pop_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.comment_pop_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
