/*
 * Binds LoginActivity's views, looked up from its window's decor view or a given root, into the
 * activity's fields. It also sends clicks on the SMS button, login button, agreement text and back
 * icon to the activity's onViewClicked, each through a debouncing listener. The clickable views
 * are kept here so that unbind can detach their listeners. unbind nulls the fields and listeners
 * and works only once.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and its null value is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View btnSmsView;

  private View btnLoginView;

  private View agreementUrlView;

  /**
   * The back icon has no field in the activity, so this is the only reference to it.
   */
  private View ivBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so every required id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; the quoted text names the field
    // in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // A single lookup serves both the field cast and the click binding of the same view.
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
    target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
    btnSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'constraintLayout'", ConstraintLayout.class);
    target.loginLogoIV = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'loginLogoIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_url, "field 'agreementUrlTV' and method 'onViewClicked'");
    target.agreementUrlTV = Utils.castView(view, R.id.tv_agreement_url, "field 'agreementUrlTV'", TextView.class);
    agreementUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    LoginActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.btnSms = null;
    target.checkBox = null;
    target.btnLogin = null;
    target.constraintLayout = null;
    target.loginLogoIV = null;
    target.agreementUrlTV = null;

    // Removing each listener drops the anonymous listener that still holds the activity.
    btnSmsView.setOnClickListener(null);
    btnSmsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    agreementUrlView.setOnClickListener(null);
    agreementUrlView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
