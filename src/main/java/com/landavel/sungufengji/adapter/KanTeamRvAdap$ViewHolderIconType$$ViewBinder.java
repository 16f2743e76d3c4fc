/*
 * ButterKnife binder for ViewHolderIconType. It finds the amount text view and the avatar view by
 * id, casts each to its field's type and assigns it. Both lookups are required, so a layout
 * missing either id fails at bind time.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class KanTeamRvAdap$ViewHolderIconType$$ViewBinder<T extends KanTeamRvAdap.ViewHolderIconType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_kan_team_kan_amount2, "field 'tvKanTeamKanAmount2'");
    target.tvKanTeamKanAmount2 = finder.castView(view, R.id.tv_kan_team_kan_amount2, "field 'tvKanTeamKanAmount2'");
    view = finder.findRequiredView(source, R.id.iv_kan_team_icon2, "field 'ivKanTeamIcon2'");
    target.ivKanTeamIcon2 = finder.castView(view, R.id.iv_kan_team_icon2, "field 'ivKanTeamIcon2'");
  }

  /**
   * Clears both fields so the holder stops referencing the item's views.
   */
  @Override public void unbind(T target) {
    target.tvKanTeamKanAmount2 = null;
    target.ivKanTeamIcon2 = null;
  }
}
