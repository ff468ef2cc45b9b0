/*
 * Attaches MyInfoFragment to its inflated layout. The constructor assigns seven required views to
 * the fragment's fields and puts click listeners on six views, each forwarding to the fragment's
 * OnClick, which switches on the view id. The View references kept here exist so unbind can remove
 * those listeners. unbind nulls the fragment's fields and these references and refuses to run a
 * second time.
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

import com.yongrun.rongyidaapp.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MyInfoFragment target;

  /**
   * Views that carry listeners are held here rather than read back from the fragment, because four
   * of them have no field there.
   */
  private View rlCertificationView;

  private View ivAvatarView;

  private View rlSettingView;

  private View rlHelpSettingView;

  private View llTodayOrderView;

  private View llAllOrderView;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target use findRequiredView followed by castView, so
    // the same View is kept for the listener; a wrong view type fails in castView, with the field
    // named in the message.
    view = Utils.findRequiredView(source, R.id.rl_certification, "field 'rl_certification' and method 'OnClick'");
    target.rl_certification = Utils.castView(view, R.id.rl_certification, "field 'rl_certification'", RelativeLayout.class);
    rlCertificationView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // opens a screen or the cropper only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and throws
    // if the id is missing or the type differs.
    target.tv_total_order = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tv_total_order'", TextView.class);
    target.tv_today_order = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tv_today_order'", TextView.class);
    target.tv_certification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tv_certification'", TextView.class);
    target.tv_name_confirm = Utils.findRequiredViewAsType(source, R.id.tv_name_confirm, "field 'tv_name_confirm'", TextView.class);
    // The id comes from com.melvolin.auth.R, not the app's R. The layout must still contain a view
    // with it, or binding throws.
    target.tv_phone = Utils.findRequiredViewAsType(source, com.melvolin.auth.R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'OnClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_setting is only a click target, so it is looked up without a type and never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'OnClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_setting, "method 'OnClick'");
    rlHelpSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_order, "method 'OnClick'");
    llTodayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'OnClick'");
    llAllOrderView = view;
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
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, so the fragment holds no views after unbind. The listeners are
    // then removed, so the views no longer point at these listeners or, through them, at the
    // fragment.
    target.rl_certification = null;
    target.tv_total_order = null;
    target.tv_today_order = null;
    target.tv_certification = null;
    target.tv_name_confirm = null;
    target.tv_phone = null;
    target.ivAvatar = null;

    rlCertificationView.setOnClickListener(null);
    rlCertificationView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlHelpSettingView.setOnClickListener(null);
    rlHelpSettingView = null;
    llTodayOrderView.setOnClickListener(null);
    llTodayOrderView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
  }
}
