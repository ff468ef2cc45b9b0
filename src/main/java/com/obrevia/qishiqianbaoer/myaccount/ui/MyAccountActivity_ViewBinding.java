/*
 * Connects MyAccountActivity's annotated fields and click method to the views under a given root:
 * the constructor looks up each required view by id, casts it to the field's type, and attaches a
 * debouncing listener that forwards clicks to onViewClicked. The six clickable views are also kept
 * in fields so unbind can remove their listeners; unbind then clears every bound field on the
 * activity and refuses a second call.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private MyAccountActivity target;

  /**
   * These view fields each keep one clickable view only so unbind can detach its listener.
   */
  private View view7f09008a;

  private View view7f0900d3;

  private View view7f0901f4;

  private View view7f0900d8;

  private View view7f0903a1;

  private View view7f0900ab;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // With only the activity, the lookup root is the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with the quoted field description; the AsType variants
    // also check the view's class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'etAmount'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.ivBankName = Utils.findRequiredViewAsType(source, R.id.iv_bank_name, "field 'ivBankName'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_draw_cash, "field 'btnDrawCash' and method 'onViewClicked'");
    target.btnDrawCash = Utils.castView(view, R.id.btn_draw_cash, "field 'btnDrawCash'", Button.class);
    view7f09008a = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before they reach
    // onViewClicked and its own noDoubleClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bank_select, "field 'clBankSelect' and method 'onViewClicked'");
    target.clBankSelect = Utils.castView(view, R.id.cl_bank_select, "field 'clBankSelect'", ConstraintLayout.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_to_auth, "field 'clToAuth' and method 'onViewClicked'");
    target.clToAuth = Utils.castView(view, R.id.cl_to_auth, "field 'clToAuth'", ConstraintLayout.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return and bill views have no field on the activity; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
    view7f0903a1 = view;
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
    MyAccountActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity finds null, so the activity must not
    // touch its views once onDestroy has unbound them.
    target.statusBar = null;
    target.rlStatusBar = null;
    target.bg = null;
    target.etAmount = null;
    target.tvBalance = null;
    target.ivBankLogo = null;
    target.ivBankName = null;
    target.btnDrawCash = null;
    target.clBankSelect = null;
    target.clToAuth = null;
    target.tvDesc = null;
    target.image = null;
    target.tvText3 = null;
    target.btnWithdraw = null;

    // Removing the listeners stops the views from holding callbacks into the activity.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
