/*
 * Binds SplashActivity's tvTime from the decor view or a given root and sends its clicks to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws if it is called twice.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvTimeView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field cast and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    // Removing the listener drops the anonymous listener that still holds the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
