/*
 * Connects IntroActivity's vp and nextV fields to views in its window and sends clicks on the next
 * view to IntroActivity.onClick; IntroActivity keeps this Unbinder from ButterKnife.bind and calls
 * unbind in onDestroy, which clears the fields and the click listener again.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View nextV;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing next view fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.v_next, "field 'nextV' and method 'onClick'");
    target.nextV = view;
    nextV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.nextV = null;

    nextV.setOnClickListener(null);
    nextV = null;
  }
}
