/*
 * Binds RefusePayInfoActivity's image, text, scroll and status bar views by id, and routes clicks
 * on the three photo thumbnails and the return button to its onViewClicked method. Each lookup
 * fails if the view is missing or of another type. unbind, which the activity calls from
 * onDestroy, nulls the fields, detaches the four listeners and may run only once.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class RefusePayInfoActivity_ViewBinding implements Unbinder {
  private RefusePayInfoActivity target;

  /**
   * These four fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f0901e3;

  private View view7f0901e5;

  private View view7f0901e4;

  private View view7f0901f4;

  @UiThread
  public RefusePayInfoActivity_ViewBinding(RefusePayInfoActivity target) {
    // Searches the whole window's decor view, so setContentView must have run first, as it does in
    // the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefusePayInfoActivity_ViewBinding(final RefusePayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvPlatformDesc = Utils.findRequiredViewAsType(source, R.id.tv_platform_desc, "field 'tvPlatformDesc'", TextView.class);
    target.tvResonDesc = Utils.findRequiredViewAsType(source, R.id.tv_reson_desc, "field 'tvResonDesc'", TextView.class);
    // Each photo view is looked up once and serves both as the activity field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_photo_one, "field 'ivPhotoOne' and method 'onViewClicked'");
    target.ivPhotoOne = Utils.castView(view, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    view7f0901e3 = view;
    // Debounced: a click is dropped while another debounced click is still being handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_two, "field 'ivPhotoTwo' and method 'onViewClicked'");
    target.ivPhotoTwo = Utils.castView(view, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_three, "field 'ivPhotoThree' and method 'onViewClicked'");
    target.ivPhotoThree = Utils.castView(view, R.id.iv_photo_three, "field 'ivPhotoThree'", ImageView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPacketDesc = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_desc, "field 'tvRedPacketDesc'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivStatusBarBg = Utils.findRequiredViewAsType(source, R.id.iv_status_bar_bg, "field 'ivStatusBarBg'", ImageView.class);
    // The return button has no field in the activity, only a click binding.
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
    RefusePayInfoActivity target = this.target;
    // Clearing target first makes a second call fail fast instead of touching the already nulled
    // activity fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvPlatformDesc = null;
    target.tvResonDesc = null;
    target.ivPhotoOne = null;
    target.ivPhotoTwo = null;
    target.ivPhotoThree = null;
    target.tvRedPacketDesc = null;
    target.nestedScrollView = null;
    target.ivStatusBarBg = null;

    // Detaching the listeners stops clicks from reaching the destroyed activity.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
