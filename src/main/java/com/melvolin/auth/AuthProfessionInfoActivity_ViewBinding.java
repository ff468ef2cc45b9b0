/*
 * Binds AuthProfessionInfoActivity's view fields and click handling for ButterKnife. The
 * constructor finds each view under the given source view, casts it to its field's type and stores
 * it on the activity, and it gives six clickable views a listener that forwards to onViewClicked.
 * Those six views are also held here so that unbind() can detach their listeners, after which it
 * sets the activity's fields and the target to null.
 */
package com.melvolin.auth;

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

public class AuthProfessionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private AuthProfessionInfoActivity target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so that unbind()
   * can remove it.
   */
  private View view2131427731;

  private View view2131427668;

  private View view2131427711;

  private View view2131427411;

  private View view2131427510;

  private View view2131427691;

  @UiThread
  public AuthProfessionInfoActivity_ViewBinding(AuthProfessionInfoActivity target) {
    // Searches from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthProfessionInfoActivity_ViewBinding(final AuthProfessionInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the id is missing from the layout,
    // so a layout change that drops a view fails at bind time.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_years_select, "field 'tvYearsSelect' and method 'onViewClicked'");
    target.tvYearsSelect = Utils.castView(view, R.id.tv_years_select, "field 'tvYearsSelect'", TextView.class);
    view2131427731 = view;
    // The debouncing listener ignores a repeat click that arrives before the next frame, so a
    // double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    view2131427668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_payday_select, "field 'tvPaydaySelect' and method 'onViewClicked'");
    target.tvPaydaySelect = Utils.castView(view, R.id.tv_payday_select, "field 'tvPaydaySelect'", TextView.class);
    view2131427711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return button and the service link get click handling only, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view2131427510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_authorize_service_url, "method 'onViewClicked'");
    view2131427691 = view;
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
    AuthProfessionInfoActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.etCompanyName = null;
    target.etCompanyPhone = null;
    target.tvYearsSelect = null;
    target.tvAddressSelect = null;
    target.etAddressDetail = null;
    target.tvPaydaySelect = null;
    target.checkBox = null;
    target.btnSubmit = null;

    // Removing the listeners means the views no longer refer back to the activity.
    view2131427731.setOnClickListener(null);
    view2131427731 = null;
    view2131427668.setOnClickListener(null);
    view2131427668 = null;
    view2131427711.setOnClickListener(null);
    view2131427711 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
    view2131427510.setOnClickListener(null);
    view2131427510 = null;
    view2131427691.setOnClickListener(null);
    view2131427691 = null;
  }
}
