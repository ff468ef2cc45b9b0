/*
 * Binds the views of BusinessComplainRecordsActivity with ButterKnife. The constructor copies the
 * status bar, list, refresh layout and status-bar container into the activity's fields by id, and
 * wires the back icon to onViewClicked. unbind clears those fields and the click listener. Each
 * lookup throws if its view is missing.
 */
package com.obrevia.qishiqianbaoer.complain;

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

public class BusinessComplainRecordsActivity_ViewBinding implements Unbinder {
  private BusinessComplainRecordsActivity target;

  private View ivReturnView;

  @UiThread
  public BusinessComplainRecordsActivity_ViewBinding(BusinessComplainRecordsActivity target) {
    // The activity form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessComplainRecordsActivity_ViewBinding(final BusinessComplainRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    // The debouncing listener drops rapid repeat taps.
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
    BusinessComplainRecordsActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rv = null;
    target.srl = null;
    target.relativeLayout = null;

    // Detaching the listener drops the anonymous class that still holds the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
