/*
 * Connects the views of an AuthBaseInfoActivity layout to that activity's fields and sends clicks
 * from nine of those views to its single onViewClicked handler, then undoes all of it in unbind.
 * The constructor looks up every view by id under one root view and stores it in the activity. For
 * each clickable view it also keeps its own reference, so that unbind can detach the listener
 * later. unbind may run only once per instance, and the views must already exist when the
 * constructor runs.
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

public class AuthBaseInfoActivity_ViewBinding implements Unbinder {
  private AuthBaseInfoActivity target;

  /**
   * Views that carry a click listener are kept here as well as in the activity, because unbind
   * needs them to remove their listeners after the activity's fields have been nulled.
   */
  private View tvEducationSelectView;

  private View tvMarriageSelectView;

  private View tvResidenceSelectView;

  private View tvAddressSelectView;

  private View btnSubmitView;

  private View tvRelationshipSelectView;

  private View tvRelationshipSelect2View;

  private View ivReturnView;

  private View tvInfoAuthorizeServiceUrlView;

  @UiThread
  public AuthBaseInfoActivity_ViewBinding(AuthBaseInfoActivity target) {
    // Searches the whole window's decor view, so the activity must have set its content view
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthBaseInfoActivity_ViewBinding(final AuthBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The description string is used only in the exception message when the id is absent from the
    // layout, naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_education_select, "field 'tvEducationSelect' and method 'onViewClicked'");
    target.tvEducationSelect = Utils.castView(view, R.id.tv_education_select, "field 'tvEducationSelect'", TextView.class);
    tvEducationSelectView = view;
    // The debouncing listener from ButterKnife drops a repeat click that arrives while an earlier
    // click is still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same method, so the activity must tell the sources
        // apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marriage_select, "field 'tvMarriageSelect' and method 'onViewClicked'");
    target.tvMarriageSelect = Utils.castView(view, R.id.tv_marriage_select, "field 'tvMarriageSelect'", TextView.class);
    tvMarriageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_residence_select, "field 'tvResidenceSelect' and method 'onViewClicked'");
    target.tvResidenceSelect = Utils.castView(view, R.id.tv_residence_select, "field 'tvResidenceSelect'", TextView.class);
    tvResidenceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs and the check box are only assigned to fields, with no listener attached, so no
    // separate reference is needed for unbind.
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relationship_select, "field 'tvRelationshipSelect' and method 'onViewClicked'");
    target.tvRelationshipSelect = Utils.castView(view, R.id.tv_relationship_select, "field 'tvRelationshipSelect'", TextView.class);
    tvRelationshipSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relationship_select2, "field 'tvRelationshipSelect2' and method 'onViewClicked'");
    target.tvRelationshipSelect2 = Utils.castView(view, R.id.tv_relationship_select2, "field 'tvRelationshipSelect2'", TextView.class);
    tvRelationshipSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return button and the service link have no field in the activity. They are looked up
    // only to attach a click listener, and the reference kept here is the only handle unbind has
    // to them.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_authorize_service_url, "method 'onViewClicked'");
    tvInfoAuthorizeServiceUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners below are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthBaseInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently
    // dereferencing the listener fields that were cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first makes the null check above reject any later call.
    this.target = null;

    // Nulling the view fields stops the activity from keeping its old views reachable after it is
    // unbound.
    target.statusBar = null;
    target.tvEducationSelect = null;
    target.tvMarriageSelect = null;
    target.tvResidenceSelect = null;
    target.tvAddressSelect = null;
    target.etAddressDetail = null;
    target.etName = null;
    target.etPhone = null;
    target.etName2 = null;
    target.etPhone2 = null;
    target.checkBox = null;
    target.btnSubmit = null;
    target.tvRelationshipSelect = null;
    target.tvRelationshipSelect2 = null;

    // Each listener is an anonymous class that captured the activity, so detaching it breaks the
    // view-to-activity link before the stored reference is dropped.
    tvEducationSelectView.setOnClickListener(null);
    tvEducationSelectView = null;
    tvMarriageSelectView.setOnClickListener(null);
    tvMarriageSelectView = null;
    tvResidenceSelectView.setOnClickListener(null);
    tvResidenceSelectView = null;
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvRelationshipSelectView.setOnClickListener(null);
    tvRelationshipSelectView = null;
    tvRelationshipSelect2View.setOnClickListener(null);
    tvRelationshipSelect2View = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvInfoAuthorizeServiceUrlView.setOnClickListener(null);
    tvInfoAuthorizeServiceUrlView = null;
  }
}
