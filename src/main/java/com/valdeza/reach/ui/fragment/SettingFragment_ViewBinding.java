/*
 * Binds SettingFragment's personal-center row and cache label to its fields, and attaches click
 * listeners to six views that all call SettingFragment.OnClick, which branches on view id. Each
 * lookup is required, so a missing id makes ButterKnife's Utils throw while binding. unbind may
 * run once: it nulls the two fields, then removes and forgets every listener view.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Each view that gets a listener is kept in its own field so that unbind can detach it later.
   */
  private View llPersonalCenterView;

  private View llCheckUpdateView;

  private View llCacheView;

  private View llRegisterView;

  private View llSercetView;

  private View btnLogoutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // This row is both a field and a click target, so it is looked up once and then type-checked
    // by castView.
    view = Utils.findRequiredView(source, R.id.ll_personal_center, "field 'll_personal_center' and method 'OnClick'");
    target.ll_personal_center = Utils.castView(view, R.id.ll_personal_center, "field 'll_personal_center'", LinearLayout.class);
    llPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The cache label is bound as a field only and has no listener.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // This view and the next three get listeners but have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'OnClick'");
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'OnClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'OnClick'");
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sercet, "method 'OnClick'");
    llSercetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'OnClick'");
    btnLogoutView = view;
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
    SettingFragment target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_personal_center = null;
    target.tvCache = null;

    // Clearing every listener releases the views' references to the fragment; nulling the fields
    // then drops this binding's own references to the views.
    llPersonalCenterView.setOnClickListener(null);
    llPersonalCenterView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    llSercetView.setOnClickListener(null);
    llSercetView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
