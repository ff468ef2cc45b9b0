/*
 * Connects PersonalCenterActivity's fields to its layout and forwards clicks on the name, ID, bank
 * and back views to onViewClicked through debouncing listeners. The constructor finds each view by
 * id and fails on a missing one. It keeps the clickable views so that unbind can detach their
 * listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  private View tvNameView;

  private View tvIdNoView;

  private View tvBankNoView;

  private View ivReturnView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // statusBar and tvPhone get fields only; no listener is attached to them, so unbind just nulls
    // them.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // Filters rapid repeat clicks before onViewClicked, which adds its own noDoubleClick check for
    // the name, ID and bank views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_no, "field 'tvIdNo' and method 'onViewClicked'");
    target.tvIdNo = Utils.castView(view, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    tvIdNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_no, "field 'tvBankNo' and method 'onViewClicked'");
    target.tvBankNo = Utils.castView(view, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    tvBankNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity, so this binding is the only holder of its view.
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
    PersonalCenterActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.tvBankNo = null;

    // Listeners are removed so that the views no longer reach the activity through target.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvIdNoView.setOnClickListener(null);
    tvIdNoView = null;
    tvBankNoView.setOnClickListener(null);
    tvBankNoView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
