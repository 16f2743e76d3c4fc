/*
 * Wires FriendsListActivity's annotated views and click handler to the inflated layout for
 * ButterKnife. bind looks up each id in source, casts it and stores it in the matching field of
 * the target, then routes clicks on the four header ids to target.onViewClicked. unbind undoes
 * only the field assignments. The activity's @Bind fields therefore hold null until bind has run.
 */
package com.landavel.huanxin.friends;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class FriendsListActivity$$ViewBinder<T extends FriendsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails bind at once if the id is not in source, and the description
        // string names the field in that error; castView then casts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.query, "field 'query'");
        target.query = finder.castView(view, R.id.query, "field 'query'");
        view = finder.findRequiredView(source, R.id.search_clear, "field 'clearSearch'");
        target.clearSearch = finder.castView(view, R.id.search_clear, "field 'clearSearch'");
        view = finder.findRequiredView(source, R.id.contact_list, "field 'contactListView'");
        target.contactListView = finder.castView(view, R.id.contact_list, "field 'contactListView'");
        view = finder.findRequiredView(source, R.id.em_contacts_header, "field 'emContactsHeader'");
        target.emContactsHeader = finder.castView(view, R.id.em_contacts_header, "field 'emContactsHeader'");
        view = finder.findRequiredView(source, R.id.add_friends, "method 'onViewClicked'");
        // Each header id gets its own DebouncingOnClickListener, which drops a click that arrives
        // right after another, so one fast double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tongzhi_item, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.group_item, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.chat_room_item, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five view fields are cleared; the click listeners set in bind stay attached to
        // their views.
        target.titleText = null;
        target.query = null;
        target.clearSearch = null;
        target.contactListView = null;
        target.emContactsHeader = null;
    }
}
