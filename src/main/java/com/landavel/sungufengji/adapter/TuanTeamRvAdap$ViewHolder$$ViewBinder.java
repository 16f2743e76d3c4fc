/*
 * Implements ButterKnife's ViewBinder for TuanTeamRvAdap.ViewHolder. bind finds three views by id
 * and casts each into its holder field, and unbind sets those fields back to null.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

/**
 * Fills TuanTeamRvAdap.ViewHolder by id; each view is required.
 */
public class TuanTeamRvAdap$ViewHolder$$ViewBinder<T extends TuanTeamRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_team_icon, "field 'ivTeamIcon'");
        // The quoted field text appears in the error raised when the id is missing.
        target.ivTeamIcon = (ImageView) finder.castView(view, R.id.iv_team_icon, "field 'ivTeamIcon'");
        view = finder.findRequiredView(source, R.id.tv_team_nickname, "field 'tvTeamNickname'");
        target.tvTeamNickname = (TextView) finder.castView(view, R.id.tv_team_nickname, "field 'tvTeamNickname'");
        view = finder.findRequiredView(source, R.id.btn_team_join, "field 'btnTeamJoin'");
        // The join button is cast to TextView, so the view with that id in the layout must be a
        // TextView or a subclass of it.
        target.btnTeamJoin = (TextView) finder.castView(view, R.id.btn_team_join, "field 'btnTeamJoin'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the holder stops holding the row's views.
        target.ivTeamIcon = null;
        target.tvTeamNickname = null;
        target.btnTeamJoin = null;
    }
}
