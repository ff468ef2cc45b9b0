/*
 * Connects the verification hub layout to AuthInfoActivity: the constructor finds the status bar,
 * the three module buttons and finished labels, the checkbox and the submit button, storing each
 * in an activity field, then routes clicks on six views to the activity's onViewClicked. Five of
 * those clickable views have no activity field and are held only here so their listeners can be
 * removed. unbind clears fields and listeners and throws if called a second time.
 */
package com.melvolin.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target activity and each clicked view so unbind can undo exactly what the constructor
 * set up.
 */
public class AuthInfoActivity_ViewBinding implements Unbinder {
  private AuthInfoActivity target;

  private View btnSubmitView;

  private View ivReturnView;

  private View rlIdInfoAuthView;

  private View rlBaseInfoAuthView;

  private View rlProfessionAuthView;

  private View tvInfoAuthorizeServiceUrlView;

  /**
   * Uses the window's decor view as the search root, covering the whole content set by
   * setContentView.
   */
  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing from the layout, naming the
    // field in the message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // findRequiredViewAsType finds and type-checks in one step; a view of another class fails here
    // with the field named.
    target.btnIdInfoAuth = Utils.findRequiredViewAsType(source, R.id.btn_id_info_auth, "field 'btnIdInfoAuth'", Button.class);
    target.tvIdInfoFinished = Utils.findRequiredViewAsType(source, R.id.tv_id_info_finished, "field 'tvIdInfoFinished'", TextView.class);
    target.btnBaseInfoAuth = Utils.findRequiredViewAsType(source, R.id.btn_base_info_auth, "field 'btnBaseInfoAuth'", Button.class);
    target.tvBaseInfoFinished = Utils.findRequiredViewAsType(source, R.id.tv_base_info_finished, "field 'tvBaseInfoFinished'", TextView.class);
    target.btnProfessionAuth = Utils.findRequiredViewAsType(source, R.id.btn_profession_auth, "field 'btnProfessionAuth'", Button.class);
    target.tvProfessionFinished = Utils.findRequiredViewAsType(source, R.id.tv_profession_finished, "field 'tvProfessionFinished'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // Submit is both a field, whose visibility the activity does not change, and a click source,
    // so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops repeat clicks arriving before the first is handled, on top of
    // the activity's own noDoubleClick guard for module rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The return icon, the three module rows and the service link are bound for clicks only, so
    // they are kept solely in this class's fields.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_info_auth, "method 'onViewClicked'");
    rlIdInfoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_info_auth, "method 'onViewClicked'");
    rlBaseInfoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession_auth, "method 'onViewClicked'");
    rlProfessionAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_authorize_service_url, "method 'onViewClicked'");
    tvInfoAuthorizeServiceUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields stops the activity from holding views of a destroyed layout.
    target.statusBar = null;
    target.btnIdInfoAuth = null;
    target.tvIdInfoFinished = null;
    target.btnBaseInfoAuth = null;
    target.tvBaseInfoFinished = null;
    target.btnProfessionAuth = null;
    target.tvProfessionFinished = null;
    target.checkBox = null;
    target.btnSubmit = null;

    // Every listener captures the activity, so each is removed before its view reference is
    // dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    rlIdInfoAuthView.setOnClickListener(null);
    rlIdInfoAuthView = null;
    rlBaseInfoAuthView.setOnClickListener(null);
    rlBaseInfoAuthView = null;
    rlProfessionAuthView.setOnClickListener(null);
    rlProfessionAuthView = null;
    tvInfoAuthorizeServiceUrlView.setOnClickListener(null);
    tvInfoAuthorizeServiceUrlView = null;
  }
}
