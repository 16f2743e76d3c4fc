/*
 * Connects GroupDetailActivity to its layout: each view id is looked up, cast and stored in the
 * matching field. Five views get debouncing click listeners that all pass the clicked view to
 * onViewClicked, which tells them apart by id: the remove-member row, the leave button, the
 * dissolve button, the look-at-members row and the invite row. A missing required view makes
 * binding fail at the lookup step. unbind nulls the ten fields but leaves the listeners in place.
 */
package com.landavel.huanxin.group.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.group_id, "field 'groupId'");
    target.groupId = finder.castView(view, R.id.group_id, "field 'groupId'");
    view = finder.findRequiredView(source, R.id.group_nickname, "field 'groupNickname'");
    target.groupNickname = finder.castView(view, R.id.group_nickname, "field 'groupNickname'");
    view = finder.findRequiredView(source, R.id.group_intro, "field 'groupIntro'");
    target.groupIntro = finder.castView(view, R.id.group_intro, "field 'groupIntro'");
    view = finder.findRequiredView(source, R.id.group_master, "field 'groupMaster'");
    target.groupMaster = finder.castView(view, R.id.group_master, "field 'groupMaster'");
    view = finder.findRequiredView(source, R.id.group_number, "field 'groupNumber'");
    target.groupNumber = finder.castView(view, R.id.group_number, "field 'groupNumber'");
    // The remove row, the leave button and the dissolve button are each both a field and
    // clickable, so each view is cast once and then given a listener.
    view = finder.findRequiredView(source, R.id.group_remove_layout, "field 'groupRemoveLayout' and method 'onViewClicked'");
    target.groupRemoveLayout = finder.castView(view, R.id.group_remove_layout, "field 'groupRemoveLayout'");
    // The view itself is passed on, so onViewClicked can switch on its getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The count text inside the remove row is bound on its own and has no click of its own.
    view = finder.findRequiredView(source, R.id.group_remove_num, "field 'groupRemoveNum'");
    target.groupRemoveNum = finder.castView(view, R.id.group_remove_num, "field 'groupRemoveNum'");
    view = finder.findRequiredView(source, R.id.group_out, "field 'groupOut' and method 'onViewClicked'");
    target.groupOut = finder.castView(view, R.id.group_out, "field 'groupOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.group_dissolve, "field 'groupDissolve' and method 'onViewClicked'");
    target.groupDissolve = finder.castView(view, R.id.group_dissolve, "field 'groupDissolve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The look row and the invite row have no fields; they appear here only for their clicks.
    view = finder.findRequiredView(source, R.id.group_look_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.group_invite_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views, and binding again restores
   * them.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.groupId = null;
    target.groupNickname = null;
    target.groupIntro = null;
    target.groupMaster = null;
    target.groupNumber = null;
    target.groupRemoveLayout = null;
    target.groupRemoveNum = null;
    target.groupOut = null;
    target.groupDissolve = null;
  }
}
