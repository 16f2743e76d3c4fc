/*
 * Connects the views of one circle list row to an ImageHolder. bind finds each required view by id
 * and casts it into the matching holder field. For the avatar, nickname, delete, like and comment
 * views it installs a click listener that forwards to the holder's single onViewClicked, which
 * tells the views apart by id. unbind nulls the fields.
 */
package com.landavel.huanxin.circle.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class CircleListAdpter$ImageHolder$$ViewBinder<T extends CircleListAdpter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id; the description names the field and
    // method so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.circle_list_item_header_img, "field 'headerImg' and method 'onViewClicked'");
    target.headerImg = finder.castView(view, R.id.circle_list_item_header_img, "field 'headerImg'");
    // Taps that follow a handled tap before the main thread re-enables the debouncing listener are
    // dropped, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_list_item_nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = finder.castView(view, R.id.circle_list_item_nickname, "field 'nickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_list_item_content, "field 'content'");
    target.content = finder.castView(view, R.id.circle_list_item_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.circle_list_item_gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.circle_list_item_gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.circle_list_item_date, "field 'date'");
    target.date = finder.castView(view, R.id.circle_list_item_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.circle_list_item_del, "field 'del' and method 'onViewClicked'");
    target.del = finder.castView(view, R.id.circle_list_item_del, "field 'del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_list_item_supper_img, "field 'supperImg'");
    target.supperImg = finder.castView(view, R.id.circle_list_item_supper_img, "field 'supperImg'");
    view = finder.findRequiredView(source, R.id.circle_list_item_supper_num, "field 'supperNum'");
    target.supperNum = finder.castView(view, R.id.circle_list_item_supper_num, "field 'supperNum'");
    view = finder.findRequiredView(source, R.id.circle_list_item_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.circle_list_item_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.circle_list_item_status, "field 'status'");
    target.status = finder.castView(view, R.id.circle_list_item_status, "field 'status'");
    // The like and comment containers have no holder field; they are looked up only to attach the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.circle_list_item_supper, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_list_item_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on the views, so clicks still reach
   * the target after unbind.
   */
  @Override public void unbind(T target) {
    target.headerImg = null;
    target.nickname = null;
    target.content = null;
    target.gridview = null;
    target.date = null;
    target.del = null;
    target.supperImg = null;
    target.supperNum = null;
    target.listview = null;
    target.status = null;
  }
}
