/*
 * Binds SettingActivity's layout to the activity. Seven views are assigned to fields on the
 * activity. Twelve views take a tap, and every tap goes to the same onViewClicked, which can tell
 * them apart only by the view it receives. The tapped views are kept here so unbind can detach
 * their listeners. A missing id or a wrong view type throws during construction, and the fields
 * assigned before that point stay set.
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivReturnView;

  private View tvStatementView;

  private View tvVipAgreementUrlView;

  private View tvRegisterAgreementUrlView;

  private View btnLogoutView;

  private View llPersonalCenterView;

  private View tvAddMailAddressView;

  private View tvWriteInfoView;

  private View tvComplainEntranceView;

  private View rlAlipayView;

  private View rlCleanCacheView;

  private View tvSettingCacheView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookup root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws when the id is missing or the
    // view is not a TextView.
    target.tvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'tvVersionNo'", TextView.class);
    target.payComplaintLL = Utils.findRequiredViewAsType(source, R.id.ll_pay_complaint, "field 'payComplaintLL'", LinearLayout.class);
    target.agreementLL = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'agreementLL'", LinearLayout.class);
    // statusBar is kept as a plain View because only its size or visibility is needed, not a
    // subclass API.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // This view is both a field and a tap target, so the same found view is cast for the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_complain_entrance, "field 'tvComplainEntrance' and method 'onViewClicked'");
    target.tvComplainEntrance = Utils.castView(view, R.id.tv_complain_entrance, "field 'tvComplainEntrance'", TextView.class);
    tvComplainEntranceView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipayAddAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_add_account, "field 'tvAlipayAddAccount'", TextView.class);
    // The id tv_setting_cache is stored in the field settingCacheTV, so the field name does not
    // follow the id.
    view = Utils.findRequiredView(source, R.id.tv_setting_cache, "field 'settingCacheTV' and method 'onViewClicked'");
    target.settingCacheTV = Utils.castView(view, R.id.tv_setting_cache, "field 'settingCacheTV'", TextView.class);
    tvSettingCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views have only a tap and no field: iv_return, tv_statement, the two
    // agreement links, btn_logout, ll_personal_center, tv_add_mail_address, tv_writeInfo,
    // rl_alipay and rl_clean_cache.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statement, "method 'onViewClicked'");
    tvStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_agreement_url, "method 'onViewClicked'");
    tvVipAgreementUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agreement_url, "method 'onViewClicked'");
    tvRegisterAgreementUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_center, "method 'onViewClicked'");
    llPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_mail_address, "method 'onViewClicked'");
    tvAddMailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_writeInfo, "method 'onViewClicked'");
    tvWriteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_clean_cache and tv_setting_cache both go to onViewClicked, so that method gets whichever
    // of the two was tapped.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    rlCleanCacheView = view;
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
    SettingActivity target = this.target;
    // target is nulled before any work, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no views after unbinding.
    target.tvVersionNo = null;
    target.payComplaintLL = null;
    target.agreementLL = null;
    target.statusBar = null;
    target.tvComplainEntrance = null;
    target.tvAlipayAddAccount = null;
    target.settingCacheTV = null;

    // Every listener captures the activity. Clearing all twelve listeners breaks the chain from
    // the views back to the activity and to this binding.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvStatementView.setOnClickListener(null);
    tvStatementView = null;
    tvVipAgreementUrlView.setOnClickListener(null);
    tvVipAgreementUrlView = null;
    tvRegisterAgreementUrlView.setOnClickListener(null);
    tvRegisterAgreementUrlView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llPersonalCenterView.setOnClickListener(null);
    llPersonalCenterView = null;
    tvAddMailAddressView.setOnClickListener(null);
    tvAddMailAddressView = null;
    tvWriteInfoView.setOnClickListener(null);
    tvWriteInfoView = null;
    tvComplainEntranceView.setOnClickListener(null);
    tvComplainEntranceView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    tvSettingCacheView.setOnClickListener(null);
    tvSettingCacheView = null;
  }
}
