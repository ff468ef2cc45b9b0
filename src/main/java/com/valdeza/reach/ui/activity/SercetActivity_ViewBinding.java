/*
 * Looks up SercetActivity's three views under the window's decor view and stores them in its
 * fields. Each lookup throws, naming the field, when its view is missing or, for toolbar and
 * tv_center_title, has another type. unbind nulls all three fields and throws if it is called a
 * second time.
 */
package com.valdeza.reach.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class SercetActivity_ViewBinding implements Unbinder {
  private SercetActivity target;

  @UiThread
  public SercetActivity_ViewBinding(SercetActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SercetActivity_ViewBinding(SercetActivity target, View source) {
    this.target = target;

    // Fetched as a plain View, so no type cast is checked.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.toolbar = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_center_title = Utils.findRequiredViewAsType(source, com.yongrun.rongyidaapp.R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SercetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the check above.
    this.target = null;

    target.statusBar = null;
    target.toolbar = null;
    target.tv_center_title = null;
  }
}
