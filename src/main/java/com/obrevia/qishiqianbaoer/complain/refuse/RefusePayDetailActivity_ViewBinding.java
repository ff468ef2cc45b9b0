/*
 * Finds the refund detail screen's views under the given root. It stores thirteen of them in the
 * activity's fields and sends clicks on four views, two of which have no field, to onViewClicked,
 * which switches on view id. The views with listeners are kept here so unbind can detach them. The
 * binding must be built after setContentView, because a missing id or wrong type throws
 * immediately, and unbind works only once.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class RefusePayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here makes a second unbind throw.
   */
  private RefusePayDetailActivity target;

  private View submitClickView;
  private View viewPhotosClickView;
  private View returnClickView;
  private View contactServiceClickView;

  @UiThread
  public RefusePayDetailActivity_ViewBinding(RefusePayDetailActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefusePayDetailActivity_ViewBinding(final RefusePayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // findRequiredViewAsType looks up and casts in one step. It throws with the quoted field name
    // if the id is missing or the type differs.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'relativeLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit button needs both a field and a listener, so the view is looked up once, then
    // cast, and the plain reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // Debounced: further clicks are ignored until ButterKnife's posted re-enable runs on the main
    // thread.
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
    view = Utils.findRequiredView(source, R.id.tv_view_photos, "field 'tvViewPhotos' and method 'onViewClicked'");
    target.tvViewPhotos = Utils.castView(view, R.id.tv_view_photos, "field 'tvViewPhotos'", TextView.class);
    viewPhotosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRectangle = Utils.findRequiredViewAsType(source, R.id.iv_rectangle, "field 'ivRectangle'", ImageView.class);
    // The back and contact views only dispatch clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_customer_service, "method 'onViewClicked'");
    contactServiceClickView = view;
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
    RefusePayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the views after the screen is torn down.
    target.statusBar = null;
    target.relativeLayout = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.ivProductPhoto1 = null;
    target.ivProductPhoto2 = null;
    target.ivProductPhoto3 = null;
    target.ivProductPhoto4 = null;
    target.tvRefundOrderNoDesc = null;
    target.tvMoneyInfoDesc = null;
    target.tvViewPhotos = null;
    target.ivRectangle = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    viewPhotosClickView.setOnClickListener(null);
    viewPhotosClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    contactServiceClickView.setOnClickListener(null);
    contactServiceClickView = null;
  }
}
