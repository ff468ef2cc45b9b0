/*
 * Binds RefusePayEntranceActivity's fields to views in its layout and routes clicks on four views
 * to its onViewClicked method through debouncing listeners. The constructor fails if a required
 * view is missing or has the wrong type. unbind nulls those fields, detaches the listeners and may
 * run only once.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefusePayEntranceActivity_ViewBinding implements Unbinder {
  private RefusePayEntranceActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners;
   * tvOrderRefusePay is both an activity field and a click target.
   */
  private View view7f0901f4;

  private View view7f09007d;

  private View view7f090097;

  private View view7f09041a;

  @UiThread
  public RefusePayEntranceActivity_ViewBinding(RefusePayEntranceActivity target) {
    // Looks views up from the whole window's decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefusePayEntranceActivity_ViewBinding(final RefusePayEntranceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_refuse_pay, "field 'tvOrderRefusePay' and method 'onViewClicked'");
    target.tvOrderRefusePay = Utils.castView(view, R.id.tv_order_refuse_pay, "field 'tvOrderRefusePay'", TextView.class);
    view7f09041a = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applay, "method 'onViewClicked'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_vip, "method 'onViewClicked'");
    view7f090097 = view;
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
    RefusePayEntranceActivity target = this.target;
    // A second call throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderRefusePay = null;
    target.rvLabel = null;
    target.tvPrice = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.frameLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
