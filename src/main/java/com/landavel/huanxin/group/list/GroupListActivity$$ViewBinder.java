/*
 * Connects GroupListActivity to its content views: bind stores the title, search box, clear
 * button, group list and contacts header in their fields. It also attaches a click listener to the
 * content view's add_group button that calls the activity's onViewClicked. unbind nulls the five
 * stored fields.
 */
package com.landavel.huanxin.group.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class GroupListActivity$$ViewBinder<T extends GroupListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    // The clear button is stored as clearSearch, the name the activity's search logic uses.
    view = finder.findRequiredView(source, R.id.search_clear, "field 'clearSearch'");
    target.clearSearch = finder.castView(view, R.id.search_clear, "field 'clearSearch'");
    view = finder.findRequiredView(source, R.id.contact_list, "field 'contactListView'");
    target.contactListView = finder.castView(view, R.id.contact_list, "field 'contactListView'");
    view = finder.findRequiredView(source, R.id.em_contacts_header, "field 'emContactsHeader'");
    target.emContactsHeader = finder.castView(view, R.id.em_contacts_header, "field 'emContactsHeader'");
    // add_group has to exist in the activity's own layout, not only in the list header that the
    // activity inflates separately. The listener passes the clicked view along so that the id
    // switch in onViewClicked can match it.
    view = finder.findRequiredView(source, R.id.add_group, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The add_group listener remains attached after unbind; only the stored fields are cleared.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.query = null;
    target.clearSearch = null;
    target.contactListView = null;
    target.emContactsHeader = null;
  }
}
