/*
 * Connects MyFansActivity's annotated fields and click handler to its layout views through
 * ButterKnife. bind finds each id in source, casts the view to the field's type and assigns it to
 * target, so the layout must hold every listed id. Seven views get a listener that passes the
 * clicked view to target.onViewClicked, where the id picks the action: search, both user-type
 * tabs, both sort buttons, back and delete. unbind nulls the nineteen bound fields.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landavel.sungufengji.R;

public class MyFansActivity$$ViewBinder<T extends MyFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    // The field is named etSearch, but the id looked up is et_search_fans, and that id is what the
    // layout must contain.
    view = finder.findRequiredView(source, R.id.et_search_fans, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search_fans, "field 'etSearch'");
    // A missing id, or a view of another type, ends bind with an error naming the quoted field and
    // method.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // Debouncing drops clicks that follow the last one too quickly, so a double tap on search
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn_1, "field 'tvBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_1, "field 'v1'");
    // v1 is declared as a plain View, so the found view is assigned directly with no cast; v2
    // below is handled the same way.
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.tv_btn_2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn_2, "field 'tvBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.btn_reigister_time, "field 'btnReigisterTime' and method 'onViewClicked'");
    target.btnReigisterTime = finder.castView(view, R.id.btn_reigister_time, "field 'btnReigisterTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_grow_up, "field 'btnGrowUp' and method 'onViewClicked'");
    target.btnGrowUp = finder.castView(view, R.id.btn_grow_up, "field 'btnGrowUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // These three counter views are only bound here; of the three, MyFansActivity sets text only
    // on tvFansAll.
    view = finder.findRequiredView(source, R.id.tv_fans_today, "field 'tvFansToday'");
    target.tvFansToday = finder.castView(view, R.id.tv_fans_today, "field 'tvFansToday'");
    view = finder.findRequiredView(source, R.id.tv_fans_month, "field 'tvFansMonth'");
    target.tvFansMonth = finder.castView(view, R.id.tv_fans_month, "field 'tvFansMonth'");
    view = finder.findRequiredView(source, R.id.tv_fans_all, "field 'tvFansAll'");
    target.tvFansAll = finder.castView(view, R.id.tv_fans_all, "field 'tvFansAll'");
    view = finder.findRequiredView(source, R.id.ll_fans_show, "field 'llFansShow'");
    target.llFansShow = finder.castView(view, R.id.ll_fans_show, "field 'llFansShow'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.rv_fans, "field 'rvFans'");
    target.rvFans = finder.castView(view, R.id.rv_fans, "field 'rvFans'");
    view = finder.findRequiredView(source, R.id.tv_fan1, "field 'tvFan1'");
    target.tvFan1 = finder.castView(view, R.id.tv_fan1, "field 'tvFan1'");
    view = finder.findRequiredView(source, R.id.tv_fan2, "field 'tvFan2'");
    target.tvFan2 = finder.castView(view, R.id.tv_fan2, "field 'tvFan2'");
    view = finder.findRequiredView(source, R.id.tv_fan3, "field 'tvFan3'");
    target.tvFan3 = finder.castView(view, R.id.tv_fan3, "field 'tvFan3'");
    // Back and delete have a listener but no field, so unbind leaves them out.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.tvBtn1 = null;
    target.v1 = null;
    target.tvBtn2 = null;
    target.v2 = null;
    target.btnReigisterTime = null;
    target.btnGrowUp = null;
    target.tvFansToday = null;
    target.tvFansMonth = null;
    target.tvFansAll = null;
    target.llFansShow = null;
    target.tvEmpty = null;
    target.rvFans = null;
    target.tvFan1 = null;
    target.tvFan2 = null;
    target.tvFan3 = null;
  }
}
