/*
 * Wires ConversationListActivity's views from its layout: each field is found by id, and a missing
 * required view stops binding with an error naming the field or method. Five views share one
 * handler, onViewClicked, which tells them apart by view id: the float button, the title's
 * right-hand area, and the friend, pyq and fabu buttons. Each listener is a
 * DebouncingOnClickListener, which drops clicks that arrive before the previous click has been
 * handled, so a fast double tap does not open the same screen twice.
 */
package com.landavel.huanxin.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.conversation_list_activity_menu_layout, "field 'menuLayout'");
    target.menuLayout = finder.castView(view, R.id.conversation_list_activity_menu_layout, "field 'menuLayout'");
    // The float button is stored as a field, so its icon can be swapped, and it also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.conversation_list_activity_float_btn, "field 'floatBtn' and method 'onViewClicked'");
    target.floatBtn = finder.castView(view, R.id.conversation_list_activity_float_btn, "field 'floatBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.webview_title_right_text, "field 'rightText'");
    // The title's right-hand area is handled by the same switch case as the friend button.
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'rightLin' and method 'onViewClicked'");
    target.rightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'rightLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The friend, pyq and fabu buttons get click handling only; no field holds them.
    view = finder.findRequiredView(source, R.id.conversation_list_activity_friend_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.conversation_list_activity_pyq_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.conversation_list_activity_fabu_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the six view fields so the activity stops referencing them; the click listeners stay
   * set on the views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.menuLayout = null;
    target.floatBtn = null;
    target.rightIcon = null;
    target.rightText = null;
    target.rightLin = null;
  }
}
