/*
 * Connects PublishActivity's text field, three photo slots with their delete buttons and
 * containers, and its return and publish buttons to the views in its window, and reverses this in
 * unbind. A view that is both a field and a click target is looked up once, cast to ImageView, and
 * stored in both the activity field and a private View field. Each such view gets a debouncing
 * listener that forwards to onViewClicked, which then dispatches by view id. unbind nulls every
 * activity field and detaches all eight listeners; a second call throws.
 */
package com.valdeza.reach.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * These private View fields exist so that unbind can remove the listeners; return and publish
   * have no activity field.
   */
  private View returnView;

  private View photo1View;

  private View del1View;

  private View photo2View;

  private View del2View;

  private View photo3View;

  private View del3View;

  private View publishView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field's name if the id is missing, so the layout must
    // contain every id bound here.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.et = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.et, "field 'et'", EditText.class);
    // The view is found once and then cast, so a view with this id that is not an ImageView fails
    // at bind time rather than on a click.
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_photo1, "field 'ivPhoto1' and method 'onViewClicked'");
    target.ivPhoto1 = Utils.castView(view, com.yongrun.rongyidaapp.R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
    photo1View = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens the cropper only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = Utils.castView(view, com.yongrun.rongyidaapp.R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    del1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The containers are bound as fields only and get no listener.
    target.rl1 = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_photo2, "field 'ivPhoto2' and method 'onViewClicked'");
    target.ivPhoto2 = Utils.castView(view, com.yongrun.rongyidaapp.R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = Utils.castView(view, com.yongrun.rongyidaapp.R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    del2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.rl2, "field 'rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_photo3, "field 'ivPhoto3' and method 'onViewClicked'");
    target.ivPhoto3 = Utils.castView(view, com.yongrun.rongyidaapp.R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
    target.ivDel3 = Utils.castView(view, com.yongrun.rongyidaapp.R.id.iv_del3, "field 'ivDel3'", ImageView.class);
    del3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl3 = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.rl3, "field 'rl3'", RelativeLayout.class);
    // Return and publish are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.yongrun.rongyidaapp.R.id.tv_publish, "method 'onViewClicked'");
    publishView = view;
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
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.statusBar = null;
    target.et = null;
    target.ivPhoto1 = null;
    target.ivDel1 = null;
    target.rl1 = null;
    target.ivPhoto2 = null;
    target.ivDel2 = null;
    target.rl2 = null;
    target.ivPhoto3 = null;
    target.ivDel3 = null;
    target.rl3 = null;

    // Each listener is removed before its reference is dropped, so no listener is left holding the
    // old activity.
    photo1View.setOnClickListener(null);
    photo1View = null;
    del1View.setOnClickListener(null);
    del1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    del2View.setOnClickListener(null);
    del2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    del3View.setOnClickListener(null);
    del3View = null;
    returnView.setOnClickListener(null);
    returnView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
