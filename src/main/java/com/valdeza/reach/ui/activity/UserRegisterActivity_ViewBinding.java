/*
 * Finds UserRegisterActivity's toolbar, centered title and status bar spacer under the window's
 * decor view and assigns them to the activity's fields. Each lookup throws, naming the field, when
 * its view is missing or has the wrong type. unbind clears the stored target and the three fields,
 * and a repeat call throws instead.
 */
package com.valdeza.reach.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    // statusBar's id comes from a different R class than the other two, and it is fetched as a
    // plain View with no cast.
    target.statusBar = Utils.findRequiredView(source, com.hyphenate.helpdesk.R.id.status_bar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.tv_center_title = null;
    target.statusBar = null;
  }
}
