/*
 * Binds the seven views of one red-packet row into a RedPacketAdapter.ItemViewHolder and clears
 * them again. The constructor looks up each view by id under the row's root view, and unbind sets
 * every field back to null.
 */
package com.obrevia.qishiqianbaoer.redpacket.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.ui.widget.MarqueeTextView;

public class RedPacketAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RedPacketAdapter.ItemViewHolder target;

  @UiThread
  public RedPacketAdapter$ItemViewHolder_ViewBinding(RedPacketAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or the
    // view has another type.
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTV'", TextView.class);
    target.validityMV = Utils.findRequiredViewAsType(source, R.id.mv_validity, "field 'validityMV'", MarqueeTextView.class);
    target.termTV = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'termTV'", TextView.class);
    target.useTV = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'useTV'", TextView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'labelTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so a repeat call fails at the check above.
    this.target = null;

    target.priceTV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.validityMV = null;
    target.termTV = null;
    target.useTV = null;
    target.labelTV = null;
  }
}
