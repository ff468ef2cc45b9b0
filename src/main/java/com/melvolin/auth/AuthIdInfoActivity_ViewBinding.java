/*
 * Connects the id-info screen's layout to AuthIdInfoActivity: the constructor looks up each
 * required view under a root view, stores it in the activity's fields and routes clicks on six of
 * them to the activity's single onViewClicked handler. unbind reverses this, clearing the
 * activity's fields and detaching every listener, and may run only once per binding instance.
 * Field assignments must happen in the constructor before the activity touches those fields, since
 * they stay null until then.
 */
package com.melvolin.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity plus one private reference per clickable view, so unbind can reach
 * views whose listeners it must remove.
 */
public class AuthIdInfoActivity_ViewBinding implements Unbinder {
  private AuthIdInfoActivity target;

  /**
   * Each of the *View fields below keeps the view a listener was set on; ivReturnView is the only
   * one with no matching field in the activity.
   */
  private View ivIdCardFrontView;

  private View ivIdCardBackView;

  private View ivFaceView;

  private View tvReStartView;

  private View btnSubmitView;

  private View ivReturnView;

  @UiThread
  public AuthIdInfoActivity_ViewBinding(AuthIdInfoActivity target) {
    // With no explicit root, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdInfoActivity_ViewBinding(final AuthIdInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description is what its error message names.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // The description mentions both the field and the method, because this one view feeds both the
    // ivIdCardFront field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onViewClicked'");
    // castView fails with an error naming ivIdCardFront if the view is not an ImageView, rather
    // than a bare ClassCastException later.
    target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handed on, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onViewClicked'");
    target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    ivIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
    ivFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three status texts are bound as fields only, so they get no listener and need no entry
    // among the *View fields.
    target.tvFaceAuthStart = Utils.findRequiredViewAsType(source, R.id.tv_face_auth_start, "field 'tvFaceAuthStart'", TextView.class);
    target.tvFaceAuthSuccess = Utils.findRequiredViewAsType(source, R.id.tv_face_auth_success, "field 'tvFaceAuthSuccess'", TextView.class);
    target.tvFaceAuthFail = Utils.findRequiredViewAsType(source, R.id.tv_face_auth_fail, "field 'tvFaceAuthFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_start, "field 'tvReStart' and method 'onViewClicked'");
    target.tvReStart = Utils.castView(view, R.id.tv_re_start, "field 'tvReStart'", TextView.class);
    tvReStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The return icon is bound for its click alone; the activity has no field for it, so unbind
    // only detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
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
    AuthIdInfoActivity target = this.target;
    // A second unbind on the same instance fails here, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call stops at the check above.
    this.target = null;

    // Nulling the activity's view fields lets the activity drop its references to the destroyed
    // layout.
    target.statusBar = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivFace = null;
    target.tvFaceAuthStart = null;
    target.tvFaceAuthSuccess = null;
    target.tvFaceAuthFail = null;
    target.tvReStart = null;
    target.btnSubmit = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardBackView.setOnClickListener(null);
    ivIdCardBackView = null;
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    tvReStartView.setOnClickListener(null);
    tvReStartView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
