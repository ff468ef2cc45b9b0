/*
 * Fills the view fields of a square-post row holder from its row view, and later clears them. The
 * constructor looks up each field by resource id with ButterKnife's Utils.findRequiredViewAsType,
 * which throws if the view is missing or has the wrong type. unbind nulls the same fields and
 * drops the target, so each binding can be cleared only once.
 */
package com.valdeza.reach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class EaseSquareAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being filled. It becomes null once unbind runs, which is how a second unbind call
   * is detected.
   */
  private EaseSquareAdapter.ItemViewHolder target;

  @UiThread public EaseSquareAdapter$ItemViewHolder_ViewBinding(EaseSquareAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the exception thrown when the view is absent or
    // has the wrong class.
    target.avatorIv = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avatorIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    target.operateIv = Utils.findRequiredViewAsType(source, R.id.operate, "field 'operateIv'", ImageView.class);
    target.photo1Iv = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1Iv'", ImageView.class);
    target.photo2Iv = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2Iv'", ImageView.class);
    target.photo3Iv = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3Iv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTv'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    EaseSquareAdapter.ItemViewHolder target = this.target;
    // A repeated call finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatorIv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.operateIv = null;
    target.photo1Iv = null;
    target.photo2Iv = null;
    target.photo3Iv = null;
    target.contentTv = null;
    target.locationTv = null;
  }
}
