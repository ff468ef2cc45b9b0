/*
 * Binds RefusePayRecordsActivity's annotated fields to views in its window and routes the back
 * button's clicks to onViewClicked; unbind reverses both. The one-argument constructor searches
 * the window's decor view.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefusePayRecordsActivity_ViewBinding implements Unbinder {
  private RefusePayRecordsActivity target;

  private View ivReturnView;

  @UiThread
  public RefusePayRecordsActivity_ViewBinding(RefusePayRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefusePayRecordsActivity_ViewBinding(final RefusePayRecordsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent from the layout, naming the field in the
    // message; the AsType variants also check the view's class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    ivReturnView = view;
    // DebouncingOnClickListener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefusePayRecordsActivity target = this.target;
    // A second unbind fails here, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlStatusBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
