/*
 * Binds RedPacketListActivity's views into its fields and connects the introduction text, the
 * close icon and the red-packet row to onViewClicked through debouncing click listeners. The
 * one-argument constructor uses the window's decor view as the root. Each clickable view is also
 * kept here so unbind can remove its listener after clearing the activity's fields.
 */
package com.obrevia.qishiqianbaoer.redpacket.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  private RedPacketListActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View introduceTVView;

  private View closeIVView;

  private View redPacketLLView;

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    // Looks up views under the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketListActivity_ViewBinding(final RedPacketListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTV'", TextView.class);
    target.statusV = Utils.findRequiredView(source, R.id.v_status, "field 'statusV'");
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The view is found once and then cast, so the same object becomes the field and carries the
    // listener; the string names both for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'introduceTV' and method 'onViewClicked'");
    target.introduceTV = Utils.castView(view, R.id.tv_introduce, "field 'introduceTV'", TextView.class);
    introduceTVView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeIV' and method 'onViewClicked'");
    target.closeIV = Utils.castView(view, R.id.iv_close, "field 'closeIV'", ImageView.class);
    closeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notUsedRB = Utils.findRequiredViewAsType(source, R.id.rb_not_used, "field 'notUsedRB'", RadioButton.class);
    target.usedRB = Utils.findRequiredViewAsType(source, R.id.rb_used, "field 'usedRB'", RadioButton.class);
    target.uselessRB = Utils.findRequiredViewAsType(source, R.id.rb_useless, "field 'uselessRB'", RadioButton.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'redPacketLL' and method 'onViewClicked'");
    target.redPacketLL = Utils.castView(view, R.id.ll_red_packet, "field 'redPacketLL'", LinearLayout.class);
    redPacketLLView = view;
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
    RedPacketListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.tipTV = null;
    target.statusV = null;
    target.cl = null;
    target.rg = null;
    target.introduceTV = null;
    target.closeIV = null;
    target.notUsedRB = null;
    target.usedRB = null;
    target.uselessRB = null;
    target.srl = null;
    target.rv = null;
    target.redPacketLL = null;

    // Removing the listeners stops these views calling back into the activity after unbind.
    introduceTVView.setOnClickListener(null);
    introduceTVView = null;
    closeIVView.setOnClickListener(null);
    closeIVView = null;
    redPacketLLView.setOnClickListener(null);
    redPacketLLView = null;
  }
}
