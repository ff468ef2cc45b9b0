/*
 * Attaches MyBillDetailActivity's text views, status bar and question button to the views in its
 * layout. Clicks on the question button and the back view go through DebouncingOnClickListener
 * instances to onViewClicked(View). The two stored view fields keep those clickable views so
 * unbind can remove their listeners later. unbind clears the target before nulling the eight bound
 * fields, so a second call throws IllegalStateException.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class MyBillDetailActivity_ViewBinding implements Unbinder {
  private MyBillDetailActivity target;

  private View view7f09009a;

  private View view7f0901f4;

  @UiThread
  public MyBillDetailActivity_ViewBinding(MyBillDetailActivity target) {
    // Uses the window decor view as the lookup root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillDetailActivity_ViewBinding(final MyBillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDealDesc = Utils.findRequiredViewAsType(source, R.id.tv_deal_desc, "field 'tvDealDesc'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvDealAccount = Utils.findRequiredViewAsType(source, R.id.tv_deal_account, "field 'tvDealAccount'", TextView.class);
    // The question button is both a bound field and a click source, so it is looked up once; the
    // same view is cast to Button for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onViewClicked'");
    target.btnQuestion = Utils.castView(view, R.id.btn_question, "field 'btnQuestion'", Button.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0901f4 = view;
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
    MyBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvDealDesc = null;
    target.tvDealTime = null;
    target.tvOrderNo = null;
    target.tvDealAccount = null;
    target.btnQuestion = null;

    // Detaching both listeners stops the retained views from calling into the activity after it is
    // gone.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
