/*
 * Assigns the two required views of TodayOrderFragment by id when the fragment is bound and sets
 * them back to null in unbind(). A missing id fails during binding rather than later.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class TodayOrderFragment_ViewBinding implements Unbinder {
  private TodayOrderFragment target;

  @UiThread
  public TodayOrderFragment_ViewBinding(TodayOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayOrderFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_picture = null;
  }
}
