/*
 * Binds QualificationFragment's layout views to its fields and sends clicks on the address row and
 * the commit button to its OnClick, where it branches on view id. Every lookup is required, so
 * ButterKnife's Utils throws if an id is missing from the inflated layout. unbind clears the
 * fields and detaches both listeners, and it may run only once.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class QualificationFragment_ViewBinding implements Unbinder {
  private QualificationFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View llCompanyAddressView;

  private View btnCommitView;

  @UiThread
  public QualificationFragment_ViewBinding(final QualificationFragment target, View source) {
    this.target = target;

    View view;
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_phone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'et_company_phone'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_company_address, "field 'll_company_address' and method 'OnClick'");
    target.ll_company_address = Utils.castView(view, R.id.ll_company_address, "field 'll_company_address'", LinearLayout.class);
    llCompanyAddressView = view;
    // The debouncing listener keeps a rapid double tap from running OnClick twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    // The commit button gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'OnClick'");
    btnCommitView = view;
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
    QualificationFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company_name = null;
    target.et_company_phone = null;
    target.ll_company_address = null;
    target.tv_select_address = null;
    target.et_detail_address = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    llCompanyAddressView.setOnClickListener(null);
    llCompanyAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
