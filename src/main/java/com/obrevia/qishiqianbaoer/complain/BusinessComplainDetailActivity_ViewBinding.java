/*
 * Connects the complaint detail layout to BusinessComplainDetailActivity. The constructor looks up
 * each annotated view in the given root and stores it on the activity. It also attaches debouncing
 * listeners that forward clicks on the submit, back, view-photos and contact views to
 * onViewClicked. The clickable views are kept here so that unbind can detach their listeners and
 * null the activity's view fields.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class BusinessComplainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BusinessComplainDetailActivity target;

  /**
   * Kept only so that unbind can detach the listeners without looking the views up again.
   */
  private View btnSubmitView;

  private View ivReturnView;

  private View tvViewPhotosView;

  private View btnContactCustomerServiceView;

  @UiThread
  public BusinessComplainDetailActivity_ViewBinding(BusinessComplainDetailActivity target) {
    // Searches the whole window, so setContentView must already have run or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessComplainDetailActivity_ViewBinding(final BusinessComplainDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id throws, and the quoted text names the field in the
    // error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit button is both a field and a click source, so it is looked up once and then cast,
    // and that one view serves both roles.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after handling the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProductPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_product_photo1, "field 'ivProductPhoto1'", ImageView.class);
    target.ivProductPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_product_photo2, "field 'ivProductPhoto2'", ImageView.class);
    target.ivProductPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_product_photo3, "field 'ivProductPhoto3'", ImageView.class);
    target.ivProductPhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_product_photo4, "field 'ivProductPhoto4'", ImageView.class);
    target.tvRefundOrderNoDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_no_desc, "field 'tvRefundOrderNoDesc'", TextView.class);
    target.tvMoneyInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_money_info_desc, "field 'tvMoneyInfoDesc'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    // The back, view-photos and contact views have no field on the activity; they are bound only
    // for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_photos, "method 'onViewClicked'");
    tvViewPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_customer_service, "method 'onViewClicked'");
    btnContactCustomerServiceView = view;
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
    BusinessComplainDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view tree after it is
    // destroyed.
    target.statusBar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.ivProductPhoto1 = null;
    target.ivProductPhoto2 = null;
    target.ivProductPhoto3 = null;
    target.ivProductPhoto4 = null;
    target.tvRefundOrderNoDesc = null;
    target.tvMoneyInfoDesc = null;
    target.mTextView2 = null;
    target.mTextView3 = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners held.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvViewPhotosView.setOnClickListener(null);
    tvViewPhotosView = null;
    btnContactCustomerServiceView.setOnClickListener(null);
    btnContactCustomerServiceView = null;
  }
}
