/*
 * Connects BusinessComplainActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and wires nine clickable views to the activity's single
 * onViewClicked handler. Clicks go through DebouncingOnClickListener, whose shared flag drops a
 * second click on any bound view until the main thread's next posted task. The clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind clears
 * everything once and throws if called a second time.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obrevia.qishiqianbaoer.R;

public class BusinessComplainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  private BusinessComplainActivity target;

  /**
   * Each of the nine *View fields keeps a clickable view found in the constructor so unbind can
   * remove its listener. This includes three views (ibBack, ivTips, btnSubmit2) that have no field
   * on the activity.
   */
  private View ivBankFrontPhotoView;

  private View ivBankNegativePhotoView;

  private View ivIdcardFrontPhotoView;

  private View ivIdcardNegativePhotoView;

  private View ivIdcardHandFrontPhotoView;

  private View tvComplainRecordsView;

  private View ibBackView;

  private View ivTipsView;

  private View btnSubmit2View;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has put
   * the layout in place.
   */
  @UiThread
  public BusinessComplainActivity_ViewBinding(BusinessComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed. Every lookup is required, so a layout missing any of these ids
   * throws IllegalStateException naming the quoted field or method.
   */
  @UiThread
  public BusinessComplainActivity_ViewBinding(final BusinessComplainActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one found instance is both cast for the activity field
    // and given the listener.
    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_bankFrontPhoto, "field 'ivBankFrontPhoto' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and names the field in the message.
    target.ivBankFrontPhoto = Utils.castView(view, R.id.iv_bankFrontPhoto, "field 'ivBankFrontPhoto'", ImageView.class);
    ivBankFrontPhotoView = view;
    // Each listener passes the clicked view itself to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bankNegativePhoto, "field 'ivBankNegativePhoto' and method 'onViewClicked'");
    target.ivBankNegativePhoto = Utils.castView(view, R.id.iv_bankNegativePhoto, "field 'ivBankNegativePhoto'", ImageView.class);
    ivBankNegativePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardFrontPhoto, "field 'ivIdcardFrontPhoto' and method 'onViewClicked'");
    target.ivIdcardFrontPhoto = Utils.castView(view, R.id.iv_idcardFrontPhoto, "field 'ivIdcardFrontPhoto'", ImageView.class);
    ivIdcardFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardNegativePhoto, "field 'ivIdcardNegativePhoto' and method 'onViewClicked'");
    target.ivIdcardNegativePhoto = Utils.castView(view, R.id.iv_idcardNegativePhoto, "field 'ivIdcardNegativePhoto'", ImageView.class);
    ivIdcardNegativePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardHandFrontPhoto, "field 'ivIdcardHandFrontPhoto' and method 'onViewClicked'");
    target.ivIdcardHandFrontPhoto = Utils.castView(view, R.id.iv_idcardHandFrontPhoto, "field 'ivIdcardHandFrontPhoto'", ImageView.class);
    ivIdcardHandFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraintLayoutProduct = Utils.findRequiredViewAsType(source, R.id.constraintLayout_product, "field 'constraintLayoutProduct'", ConstraintLayout.class);
    target.constraintLayoutBank = Utils.findRequiredViewAsType(source, R.id.constraintLayout_bank, "field 'constraintLayoutBank'", ConstraintLayout.class);
    target.constraintLayoutIdcard = Utils.findRequiredViewAsType(source, R.id.constraintLayout_idcard, "field 'constraintLayoutIdcard'", ConstraintLayout.class);
    target.constraintLayoutIdcardHand = Utils.findRequiredViewAsType(source, R.id.constraintLayout_idcardHand, "field 'constraintLayoutIdcardHand'", ConstraintLayout.class);
    target.tvProduct1_2 = Utils.findRequiredViewAsType(source, R.id.tv_product1_2, "field 'tvProduct1_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complain_records, "field 'tvComplainRecords' and method 'onViewClicked'");
    target.tvComplainRecords = Utils.castView(view, R.id.tv_complain_records, "field 'tvComplainRecords'", TextView.class);
    tvComplainRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, tips and second submit views are only click sources. They are kept here for unbind
    // but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onViewClicked'");
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit2, "method 'onViewClicked'");
    btnSubmit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessComplainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field so the activity no longer refers to the view tree after unbinding.
    target.appBar = null;
    target.toolbar = null;
    target.tvRefundAmount = null;
    target.percent = null;
    target.recyclerView = null;
    target.ivBankFrontPhoto = null;
    target.ivBankNegativePhoto = null;
    target.ivIdcardFrontPhoto = null;
    target.ivIdcardNegativePhoto = null;
    target.ivIdcardHandFrontPhoto = null;
    target.constraintLayoutProduct = null;
    target.constraintLayoutBank = null;
    target.constraintLayoutIdcard = null;
    target.constraintLayoutIdcardHand = null;
    target.tvProduct1_2 = null;
    target.tvComplainRecords = null;

    // Listeners are also removed from the retained views. Each anonymous listener holds target,
    // and would otherwise keep the activity reachable from the views.
    ivBankFrontPhotoView.setOnClickListener(null);
    ivBankFrontPhotoView = null;
    ivBankNegativePhotoView.setOnClickListener(null);
    ivBankNegativePhotoView = null;
    ivIdcardFrontPhotoView.setOnClickListener(null);
    ivIdcardFrontPhotoView = null;
    ivIdcardNegativePhotoView.setOnClickListener(null);
    ivIdcardNegativePhotoView = null;
    ivIdcardHandFrontPhotoView.setOnClickListener(null);
    ivIdcardHandFrontPhotoView = null;
    tvComplainRecordsView.setOnClickListener(null);
    tvComplainRecordsView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    btnSubmit2View.setOnClickListener(null);
    btnSubmit2View = null;
  }
}
