/*
 * Generated binding that fills the item holder's image and name fields from its layout and clears
 * them again on unbind. findRequiredViewAsType throws when a view id is missing or the view has
 * another type.
 */
package com.telnolio.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolin.auth.R;

public class HomePrivilegeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomePrivilegeAdapter.ItemViewHolder target;

  @UiThread
  public HomePrivilegeAdapter$ItemViewHolder_ViewBinding(HomePrivilegeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.picIV = Utils.findRequiredViewAsType(source, R.id.iv, "field 'picIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, com.sydedex.kefu.R.id.tv_name, "field 'nameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePrivilegeAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIV = null;
    target.nameTV = null;
  }
}
