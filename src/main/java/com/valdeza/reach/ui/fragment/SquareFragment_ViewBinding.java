/*
 * Connects SquareFragment to its layout through ButterKnife. The constructor assigns the three
 * view fields and routes clicks on btn_publish and tv_right to onViewClicked. unbind() reverses
 * that work and may be called only once. Each lookup is a required one, so a missing id makes
 * binding fail at once.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  /**
   * Kept so unbind() can remove the click listener it set on this view.
   */
  private View view7f090099;

  private View view7f090445;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    // The status bar id is looked up in the helpdesk R class, matching the @BindView on the field;
    // the other ids come from the app's R.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.btn_publish, "method 'onViewClicked'");
    view7f090099 = view;
    // DebouncingOnClickListener drops a click that comes in right after another one, so a double
    // tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.tv_right, "method 'onViewClicked'");
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind() finds target already null and throws, so a caller must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.recyclerView = null;
    target.srl = null;

    // Listeners are cleared before the view references are dropped, so the buttons no longer point
    // back at the fragment.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
  }
}
