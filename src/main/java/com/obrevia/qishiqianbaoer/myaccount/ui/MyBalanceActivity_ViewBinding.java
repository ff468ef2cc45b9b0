/*
 * Connects MyBalanceActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view and assigns statusBar and tvBalance. It then attaches a
 * DebouncingOnClickListener to the back, bill and withdraw views, and each listener forwards to
 * onViewClicked with the clicked view. The three view fields keep those clickable views so unbind
 * can detach the listeners later. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View view7f0901f4;

  private View view7f0903a1;

  private View view7f09008a;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // With only an activity, the lookups search under the window's decor view, so the layout must
    // already be set or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw_cash, "method 'onViewClicked'");
    view7f09008a = view;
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
    MyBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvBalance = null;

    // Removing the listeners stops the retained views from forwarding clicks to an activity that
    // is being destroyed.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
