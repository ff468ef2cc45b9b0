/*
 * Binds MyBillActivity's status bar views, list and refresh layout by id. Taps on the back view go
 * through a DebouncingOnClickListener to the no-argument onViewClicked. The single stored view
 * field exists so unbind can remove that listener. unbind clears the target first, so any later
 * call throws IllegalStateException.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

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

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View view7f0901f4;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // Lookups run under the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlStatusBar = null;
    target.rv = null;
    // All four bound fields are nulled so the activity holds no view references after unbinding.
    target.srl = null;

    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
