/*
 * Binds the eight views of an editable bank card row by id into the holder's fields, including the
 * default-set area that takes taps and the swipe layout that reveals the row's hidden part. The
 * constructor fills the fields and unbind clears them; unbind may run only once, and the holder
 * must not touch the fields after it.
 */
package com.obrevia.qishiqianbaoer.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.obrevia.qishiqianbaoer.R;

public class BankCardEditAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is caught.
   */
  private BankCardEditAdapter.ItemViewHolder target;

  @UiThread
  public BankCardEditAdapter$ItemViewHolder_ViewBinding(BankCardEditAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDefaultCard = Utils.findRequiredViewAsType(source, R.id.tv_default_card, "field 'tvDefaultCard'", TextView.class);
    target.rlDefaultSet = Utils.findRequiredViewAsType(source, R.id.rl_default_set, "field 'rlDefaultSet'", RelativeLayout.class);
    // The swipe layout is the view the adapter opens, closes and recolours on every bind.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRevealLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardEditAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvName = null;
    target.tvType = null;
    target.tvBankCardNo = null;
    target.tvDesc = null;
    target.tvDefaultCard = null;
    target.rlDefaultSet = null;
    target.swipeLayout = null;
  }
}
