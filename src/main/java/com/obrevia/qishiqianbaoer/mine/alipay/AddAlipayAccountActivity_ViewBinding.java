/*
 * Connects AddAlipayAccountActivity's annotated view fields and its onViewClicked handler to views
 * in the layout. The one-argument constructor searches the window's decor view. Each required
 * lookup fails with a message naming the field or method when its id is absent. The save button
 * and the return icon both forward debounced clicks to onViewClicked. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.obrevia.qishiqianbaoer.mine.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class AddAlipayAccountActivity_ViewBinding implements Unbinder {
  private AddAlipayAccountActivity target;

  private View view7f09009e;

  private View view7f0901f4;

  @UiThread
  public AddAlipayAccountActivity_ViewBinding(AddAlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayAccountActivity_ViewBinding(final AddAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.etInputAlipay = Utils.findRequiredViewAsType(source, R.id.et_input_alipay, "field 'etInputAlipay'", EditText.class);
    // The save button serves both the btnSave field and the click handler, so a single lookup is
    // cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // The return icon has no field. Its view is kept only so unbind can detach the listener.
    view7f0901f4 = view;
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
    AddAlipayAccountActivity target = this.target;
    // this.target is nulled on the first call, which makes a repeated unbind fail fast instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.etInputAlipay = null;
    target.btnSave = null;

    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
