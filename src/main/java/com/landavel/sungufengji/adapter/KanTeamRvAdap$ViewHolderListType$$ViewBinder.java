/*
 * ButterKnife binder for ViewHolderListType. It looks up the avatar, nickname, time and amount
 * views by id and casts each one to its field's type. The quoted field name passed to each lookup
 * is used in the error raised when an id is missing from the layout. Each lookup is required, so
 * binding fails at once instead of leaving a field null.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class KanTeamRvAdap$ViewHolderListType$$ViewBinder<T extends KanTeamRvAdap.ViewHolderListType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_kan_team_icon, "field 'ivKanTeamIcon'");
    target.ivKanTeamIcon = finder.castView(view, R.id.iv_kan_team_icon, "field 'ivKanTeamIcon'");
    view = finder.findRequiredView(source, R.id.iv_kan_team_nickname, "field 'ivKanTeamNickname'");
    target.ivKanTeamNickname = finder.castView(view, R.id.iv_kan_team_nickname, "field 'ivKanTeamNickname'");
    view = finder.findRequiredView(source, R.id.tv_kan_team_time, "field 'tvKanTeamTime'");
    target.tvKanTeamTime = finder.castView(view, R.id.tv_kan_team_time, "field 'tvKanTeamTime'");
    view = finder.findRequiredView(source, R.id.tv_kan_team_kan_amount, "field 'tvKanTeamKanAmount'");
    target.tvKanTeamKanAmount = finder.castView(view, R.id.tv_kan_team_kan_amount, "field 'tvKanTeamKanAmount'");
  }

  /**
   * Nulls all four fields so the holder no longer holds the item's views once unbound.
   */
  @Override public void unbind(T target) {
    target.ivKanTeamIcon = null;
    target.ivKanTeamNickname = null;
    target.tvKanTeamTime = null;
    target.tvKanTeamKanAmount = null;
  }
}
