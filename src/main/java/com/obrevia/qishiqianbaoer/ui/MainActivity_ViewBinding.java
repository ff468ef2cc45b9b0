/*
 * Assigns MainActivity's container, radio group and four tab buttons from the window's decor view
 * or a given root, and throws if any id is missing or of the wrong type. unbind nulls these fields
 * and can run only once.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view, so all six ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.memberRB = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'memberRB'", RadioButton.class);
    target.homeRB = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'homeRB'", RadioButton.class);
    target.loanRB = Utils.findRequiredViewAsType(source, R.id.rb_loan, "field 'loanRB'", RadioButton.class);
    target.mineRB = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mineRB'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rg = null;
    target.memberRB = null;
    target.homeRB = null;
    target.loanRB = null;
    target.mineRB = null;
  }
}
