/*
 * Wires AddCircleInfoActivity's header, text box, counter labels and image grid to the views in
 * its layout, and hooks the header's right-hand area to the submit handler. bind looks up each
 * view by id through the ButterKnife finder and casts it into the matching target field. Every
 * lookup is required, so the layout must contain all of these ids before bind runs. unbind nulls
 * those same fields so the activity no longer holds the views.
 */
package com.landavel.huanxin.circle.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.huanxin.wight.MyGridView;
import com.landavel.sungufengji.R;

public class AddCircleInfoActivity$$ViewBinder<T extends AddCircleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.webview_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.webview_title_right_text, "field 'rightText'");
    // rightLin is the only view that also gets a listener. Its clicks are debounced by
    // DebouncingOnClickListener, so rapid repeat taps collapse into one, and each click calls
    // onViewClicked, which starts the submit flow.
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'rightLin' and method 'onViewClicked'");
    target.rightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'rightLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.contentEd, "field 'contentEd'");
    target.contentEd = finder.castView(view, R.id.contentEd, "field 'contentEd'");
    view = finder.findRequiredView(source, R.id.contentTipText, "field 'contentTipText'");
    target.contentTipText = finder.castView(view, R.id.contentTipText, "field 'contentTipText'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.imgTipText, "field 'imgTipText'");
    target.imgTipText = finder.castView(view, R.id.imgTipText, "field 'imgTipText'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eight fields set in bind; the click listener set on rightLin is not
    // removed here.
    target.titleText = null;
    target.rightIcon = null;
    target.rightText = null;
    target.rightLin = null;
    target.contentEd = null;
    target.contentTipText = null;
    target.gridView = null;
    target.imgTipText = null;
  }
}
