/*
 * Connects MyPostActivity's fields and click handler to the views in its window, and undoes this
 * in unbind. The constructor looks up each required view by id and fails with a message naming the
 * field if one is missing. It also routes return-icon clicks to onViewClicked. unbind nulls those
 * fields and removes the listener, and it may run only once.
 */
package com.valdeza.reach.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  /**
   * Held only so unbind can detach the listener it set.
   */
  private View returnView;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // The activity's decor view is the search root, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_return, "method 'onViewClicked'");
    returnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // Clearing target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.recyclerView = null;
    target.srl = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
