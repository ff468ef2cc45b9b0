/*
 * Connects OrderFragment's annotated fields to the views with matching ids inside the given source
 * view, and routes clicks on the order button and the phone row to OrderFragment.OnClick. The
 * constructor does every lookup and wires both listeners. unbind undoes this by clearing the
 * fields and detaching the listeners, and the two click views are kept in fields only so unbind
 * can reach them.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdeza.reach.ui.widget.StateButton;
import com.yongrun.rongyidaapp.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View btnOrderView;

  private View rlPhoneView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the message names the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_social = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'tv_social'", TextView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'OnClick'");
    target.btn_order = Utils.castView(view, R.id.btn_order, "field 'btn_order'", StateButton.class);
    btnOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a double tap on the order button runs the certification check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'OnClick'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_education = null;
    target.tv_work = null;
    target.tv_location = null;
    target.tv_social = null;
    target.tv_house = null;
    target.tv_car = null;
    target.btn_order = null;
    target.rl_phone = null;
    target.tv_name = null;
    target.tv_time = null;

    // The anonymous listeners capture target, so detaching them stops the two views from holding
    // on to the fragment.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
