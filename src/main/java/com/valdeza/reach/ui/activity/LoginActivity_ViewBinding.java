/*
 * Connects LoginActivity to its layout. The constructor finds the phone and code fields, the code
 * image, the notice text, the login button, the checkbox and the register text under the source
 * root and assigns them into the activity's fields. Only the login button and the register text
 * get click listeners, and both forward to OnClick; the image's own listener is set by the
 * activity. unbind nulls every field, removes the two listeners, and throws if called a second
 * time.
 */
package com.valdeza.reach.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdeza.reach.ui.widget.StateButton;
import com.yongrun.rongyidaapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090090;

  private View view7f09043c;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'", ImageView.class);
    target.tv_sercet_message = Utils.findRequiredViewAsType(source, R.id.tv_sercet_message, "field 'tv_sercet_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'OnClick'");
    // castView checks that the found view is a StateButton and throws with the field name if the
    // layout holds another type.
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", StateButton.class);
    view7f090090 = view;
    // Debouncing drops further taps until the listener re-enables itself on the main thread, so a
    // quick double tap runs only one login check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'OnClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verification_code = null;
    target.iv_verification_code = null;
    target.tv_sercet_message = null;
    target.btn_login = null;
    target.cb = null;
    target.tv_register = null;

    // Listeners are cleared through the kept view references, so the views no longer reach the
    // activity through these callbacks.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
  }
}
