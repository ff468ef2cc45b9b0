/*
 * Binds BusinessComplainInfoActivity's views to its fields and routes clicks to its onViewClicked.
 * The two-argument constructor looks each id up in the given root view, stores the typed view in
 * the target field, and gives clickable views a debouncing listener. Each clickable view is also
 * kept in a private field, so unbind can detach its listener later. The one-argument constructor
 * uses the activity window's decor view as the root. unbind works once: it clears the target's
 * fields and listeners, and a second call throws.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

/**
 * Holds the activity until unbind sets it to null; the null also marks that the bindings were
 * cleared.
 */
public class BusinessComplainInfoActivity_ViewBinding implements Unbinder {
  private BusinessComplainInfoActivity target;

  /**
   * Holds the iv_bankNegativePhoto view so unbind can remove its listener; each of the other view
   * fields likewise holds one clickable view.
   */
  private View view2131296685;

  private View view2131296684;

  private View view2131296718;

  private View view2131296717;

  private View view2131296716;

  private View view2131296756;

  @UiThread
  public BusinessComplainInfoActivity_ViewBinding(BusinessComplainInfoActivity target) {
    // Binding against the decor view finds every id in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessComplainInfoActivity_ViewBinding(final BusinessComplainInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is missing from source, instead of leaving
    // the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast to ImageView and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_bankFrontPhoto, "field 'ivBankFrontPhoto' and method 'onViewClicked'");
    target.ivBankFrontPhoto = Utils.castView(view, R.id.iv_bankFrontPhoto, "field 'ivBankFrontPhoto'", ImageView.class);
    view2131296684 = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every clickable view funnels into the
    // same onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bankNegativePhoto, "field 'ivBankNegativePhoto' and method 'onViewClicked'");
    target.ivBankNegativePhoto = Utils.castView(view, R.id.iv_bankNegativePhoto, "field 'ivBankNegativePhoto'", ImageView.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardFrontPhoto, "field 'ivIdcardFrontPhoto' and method 'onViewClicked'");
    target.ivIdcardFrontPhoto = Utils.castView(view, R.id.iv_idcardFrontPhoto, "field 'ivIdcardFrontPhoto'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardNegativePhoto, "field 'ivIdcardNegativePhoto' and method 'onViewClicked'");
    target.ivIdcardNegativePhoto = Utils.castView(view, R.id.iv_idcardNegativePhoto, "field 'ivIdcardNegativePhoto'", ImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcardHandFrontPhoto, "field 'ivIdcardHandFrontPhoto' and method 'onViewClicked'");
    target.ivIdcardHandFrontPhoto = Utils.castView(view, R.id.iv_idcardHandFrontPhoto, "field 'ivIdcardHandFrontPhoto'", ImageView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintLayoutProduct = Utils.findRequiredViewAsType(source, R.id.constraintLayout_product, "field 'constraintLayoutProduct'", ConstraintLayout.class);
    target.constraintLayoutBank = Utils.findRequiredViewAsType(source, R.id.constraintLayout_bank, "field 'constraintLayoutBank'", ConstraintLayout.class);
    target.constraintLayoutIdcard = Utils.findRequiredViewAsType(source, R.id.constraintLayout_idcard, "field 'constraintLayoutIdcard'", ConstraintLayout.class);
    target.constraintLayoutIdcardHand = Utils.findRequiredViewAsType(source, R.id.constraintLayout_idcardHand, "field 'constraintLayoutIdcardHand'", ConstraintLayout.class);
    // iv_return has no field in the activity; it is looked up only to attach the click handler
    // that finishes the screen.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a repeated unbind throw instead of acting on fields that are
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessComplainInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
