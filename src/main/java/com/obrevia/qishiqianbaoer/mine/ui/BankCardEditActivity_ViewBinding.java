/*
 * Binds the views of BankCardEditActivity's layout to its fields and routes taps on tv_edit,
 * btn_add and iv_return to the activity's single onViewClicked. The constructor looks up each id
 * under the source view. Views that take a tap are also kept here, so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardEditActivity_ViewBinding implements Unbinder {
  private BankCardEditActivity target;

  private View ivReturnView;

  private View tvEditView;

  private View btnAddView;

  @UiThread
  public BankCardEditActivity_ViewBinding(BankCardEditActivity target) {
    // With no source given, the lookup starts at the window's decor view, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardEditActivity_ViewBinding(final BankCardEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id and uses the quoted text in the
    // message. castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // iv_return only takes a tap. It has no field on the activity, so unbind clears only its
    // listener.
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
    BankCardEditActivity target = this.target;
    // Clearing target first makes a second call throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.srl = null;
    target.rv = null;
    target.btnAdd = null;
    target.statusBar = null;
    target.rlStatusBar = null;

    // Each listener captures the activity, so removing it stops the views from holding on to the
    // activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
