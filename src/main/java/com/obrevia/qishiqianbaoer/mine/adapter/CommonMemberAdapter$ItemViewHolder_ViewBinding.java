/*
 * Binds the image, label and title views of an Equity row by id into the holder's fields, and
 * unbind clears them. unbind may run only once.
 */
package com.obrevia.qishiqianbaoer.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;

public class CommonMemberAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommonMemberAdapter.ItemViewHolder target;

  @UiThread
  public CommonMemberAdapter$ItemViewHolder_ViewBinding(CommonMemberAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, naming the field in the
    // message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMemberAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvLabel = null;
    target.tvTitle = null;
  }
}
