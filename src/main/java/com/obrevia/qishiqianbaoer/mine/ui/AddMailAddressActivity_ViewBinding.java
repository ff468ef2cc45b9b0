/*
 * Connects AddMailAddressActivity's status bar and three input fields to the layout and routes the
 * return and save clicks to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view. Each required lookup fails with a message naming
 * the field or method when its id is missing. unbind clears the fields, detaches both listeners,
 * and throws if it is called again.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class AddMailAddressActivity_ViewBinding implements Unbinder {
  private AddMailAddressActivity target;

  private View view7f0901f4;

  private View view7f09009f;

  @UiThread
  public AddMailAddressActivity_ViewBinding(AddMailAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMailAddressActivity_ViewBinding(final AddMailAddressActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMailAddress = Utils.findRequiredViewAsType(source, R.id.et_mail_address, "field 'etMailAddress'", EditText.class);
    // The return icon has no field. Its view is held only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button likewise binds only the click handler. view7f09009f keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    view7f09009f = view;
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
    AddMailAddressActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etMailAddress = null;

    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
