/*
 * Looks up each view the refund-application screen needs under the given root, stores it in the
 * activity's fields, and routes clicks on nine views to the activity's single onViewClicked
 * handler, which has to tell them apart by view id. The views that carry a listener are also kept
 * here so that unbind can detach them later. Construction must happen after the activity's layout
 * is set, because a missing id or a wrong view type throws at once. unbind then reverses the work
 * and may run only once.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class ApplyRefusePayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and a null value is how a second unbind call is detected.
   */
  private ApplyRefusePayActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove the listener even
   * from views that have no activity field.
   */
  private View selectPlatformClickView;
  private View refusalReasonClickView;
  private View refusalOneClickView;
  private View refusalTwoClickView;
  private View refusalThreeClickView;
  private View selectRedEnvelopeClickView;
  private View submitClickView;
  private View returnClickView;
  private View textView42ClickView;

  @UiThread
  public ApplyRefusePayActivity_ViewBinding(ApplyRefusePayActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefusePayActivity_ViewBinding(final ApplyRefusePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
    // absent from the layout. A renamed id therefore fails here rather than later as a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.tv_select_platform, "field 'tvSelectPlatform' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView. The single lookup serves both the field
    // and the click listener.
    target.tvSelectPlatform = Utils.castView(view, R.id.tv_select_platform, "field 'tvSelectPlatform'", TextView.class);
    selectPlatformClickView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refusal_reason, "field 'etRefusalReason' and method 'onViewClicked'");
    target.etRefusalReason = Utils.castView(view, R.id.tv_refusal_reason, "field 'etRefusalReason'", TextView.class);
    refusalReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refusal_one, "field 'ivRefusalOne' and method 'onViewClicked'");
    target.ivRefusalOne = Utils.castView(view, R.id.iv_refusal_one, "field 'ivRefusalOne'", ImageView.class);
    refusalOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refusal_two, "field 'ivRefusalTwo' and method 'onViewClicked'");
    target.ivRefusalTwo = Utils.castView(view, R.id.iv_refusal_two, "field 'ivRefusalTwo'", ImageView.class);
    refusalTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refusal_three, "field 'ivRefusalThree' and method 'onViewClicked'");
    target.ivRefusalThree = Utils.castView(view, R.id.iv_refusal_three, "field 'ivRefusalThree'", ImageView.class);
    refusalThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_red_envelope, "field 'tvSelectRedEnvelope' and method 'onViewClicked'");
    target.tvSelectRedEnvelope = Utils.castView(view, R.id.tv_select_red_envelope, "field 'tvSelectRedEnvelope'", TextView.class);
    selectRedEnvelopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views only trigger the handler. The activity has no field for them, so only
    // the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView4_2, "method 'onViewClicked'");
    textView42ClickView = view;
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
    ApplyRefusePayActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the detached views be collected while the activity object
    // lives on.
    target.statusBar = null;
    target.tvSelectPlatform = null;
    target.etRefusalReason = null;
    target.ivRefusalOne = null;
    target.ivRefusalTwo = null;
    target.ivRefusalThree = null;
    target.tvSelectRedEnvelope = null;
    target.btnSubmit = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from its
    // view.
    selectPlatformClickView.setOnClickListener(null);
    selectPlatformClickView = null;
    refusalReasonClickView.setOnClickListener(null);
    refusalReasonClickView = null;
    refusalOneClickView.setOnClickListener(null);
    refusalOneClickView = null;
    refusalTwoClickView.setOnClickListener(null);
    refusalTwoClickView = null;
    refusalThreeClickView.setOnClickListener(null);
    refusalThreeClickView = null;
    selectRedEnvelopeClickView.setOnClickListener(null);
    selectRedEnvelopeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    textView42ClickView.setOnClickListener(null);
    textView42ClickView = null;
  }
}
