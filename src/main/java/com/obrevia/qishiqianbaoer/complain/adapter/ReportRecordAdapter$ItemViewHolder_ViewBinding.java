/*
 * Binds the seven view fields of a report-record row holder to views looked up by id in the row,
 * and clears them again. The constructor fills each field with ButterKnife's required typed
 * lookup, which throws if an id is missing from the row. unbind nulls the stored holder before
 * clearing its fields, so it works once per binding; a second call throws.
 */
package com.obrevia.qishiqianbaoer.complain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class ReportRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ReportRecordAdapter.ItemViewHolder target;

  @UiThread
  public ReportRecordAdapter$ItemViewHolder_ViewBinding(ReportRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
    target.ivPhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_photo4, "field 'ivPhoto4'", ImageView.class);
    target.tvRefundStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_status_desc, "field 'tvRefundStatusDesc'", TextView.class);
    // ivOrderType is looked up as a TextView, matching the type the holder declares for it.
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.tvOrderId = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivPhoto4 = null;
    target.tvRefundStatusDesc = null;
    target.ivOrderType = null;
  }
}
