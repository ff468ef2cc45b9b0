/*
 * Generated binding for the red packet item holder. It looks up the count text, the amount text
 * and the container layout in the item view, throwing if any id is missing or has another type. On
 * unbind it nulls all three fields.
 */
package com.telnolio.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class HomeRedPacketAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeRedPacketAdapter.ItemViewHolder target;

  @UiThread
  public HomeRedPacketAdapter$ItemViewHolder_ViewBinding(HomeRedPacketAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, com.melvolin.auth.R.id.tv_amount, "field 'amountTV'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRedPacketAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTV = null;
    target.amountTV = null;
    target.cl = null;
  }
}
