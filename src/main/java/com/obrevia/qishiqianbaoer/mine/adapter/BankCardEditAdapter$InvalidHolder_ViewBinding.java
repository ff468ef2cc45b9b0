/*
 * Binds the five display views of a read-only bank card row by looking each one up by id in the
 * row view and storing it in the holder's fields. The constructor fills the fields and unbind
 * clears them, and unbind may run only once after construction.
 */
package com.obrevia.qishiqianbaoer.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class BankCardEditAdapter$InvalidHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BankCardEditAdapter.InvalidHolder target;

  @UiThread
  public BankCardEditAdapter$InvalidHolder_ViewBinding(BankCardEditAdapter.InvalidHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view is not an
    // ImageView, and puts the quoted field name in the message.
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardEditAdapter.InvalidHolder target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvName = null;
    target.tvType = null;
    target.tvBankCardNo = null;
    target.tvDesc = null;
  }
}
