/*
 * Wires VerifiedActivity's view fields and click handling to its layout. The constructor looks up
 * each view by ID, stores it in the matching activity field and routes clicks on the agreement
 * link, next button and back icon to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listeners. The one-argument constructor searches the activity's whole decor view.
 */
package com.obrevia.qishiqianbaoer.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the marker that blocks a second
   * unbind.
   */
  private VerifiedActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View tvAuthorizeServiceUrlView;

  private View btnNextView;

  private View ivReturnView;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the ID is missing or the view has
    // another type, so layout changes fail at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_info_service_url, "field 'tvAuthorizeServiceUrl' and method 'onViewClicked'");
    target.tvAuthorizeServiceUrl = Utils.castView(view, R.id.tv_auth_info_service_url, "field 'tvAuthorizeServiceUrl'", TextView.class);
    tvAuthorizeServiceUrlView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets only the click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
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
    VerifiedActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdNo = null;
    target.checkBox = null;
    target.tvAuthorizeServiceUrl = null;
    target.btnNext = null;

    tvAuthorizeServiceUrlView.setOnClickListener(null);
    tvAuthorizeServiceUrlView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
