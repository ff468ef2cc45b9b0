/*
 * Connects CertificationFragment's annotated fields to views in its inflated layout. The
 * constructor looks up each id, casts it to the field's type and assigns it to the target. On the
 * three clickable views it installs listeners that forward the clicked view to target.OnClick.
 * unbind reverses all of this once: it clears the fields and detaches the listeners.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdeza.reach.ui.widget.StateButton;
import com.yongrun.rongyidaapp.R;

public class CertificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private CertificationFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners later.
   */
  private View rvIccardMessageView;
  private View rlServiceMessageView;
  private View btnCommitView;

  @UiThread
  public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message if the id is missing from the layout;
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rv_iccard_message, "field 'rv_iccard_message' and method 'OnClick'");
    target.rv_iccard_message = Utils.castView(view, R.id.rv_iccard_message, "field 'rv_iccard_message'", RelativeLayout.class)
    ;
    rvIccardMessageView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not start two
    // child screens or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_message, "field 'rl_service_message' and method 'OnClick'");
    target.rl_service_message = Utils.castView(view, R.id.rl_service_message, "field 'rl_service_message'", RelativeLayout.class)
    ;
    rlServiceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views have no click handler, so lookup and cast are done in one call and no View
    // reference is kept.
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'OnClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", StateButton.class)
    ;
    btnCommitView = view;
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
    CertificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, another call to
    // unbind still hits the guard above.
    this.target = null;

    target.rv_iccard_message = null;
    target.rl_service_message = null;
    target.tv_service = null;
    target.tv_card = null;
    target.ll_card = null;
    target.ll_service = null;
    target.btn_commit = null;

    // Detaching the listeners stops them from calling OnClick on a fragment whose fields are
    // already null.
    rvIccardMessageView.setOnClickListener(null);
    rvIccardMessageView = null;
    rlServiceMessageView.setOnClickListener(null);
    rlServiceMessageView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
