/*
 * Binds the isExpire attribute. The view shows only for a logged-in, non-member user with a
 * non-empty memberEndtime, and is hidden otherwise, including for null userInfo.
 */
package com.telnolio.ui.home.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.BindingAdapter
import com.veldatec.creditmaster.framework.model.UserInfo

object ConditionAdapter {
  @BindingAdapter(requireAll = false, value = ["isExpire"])
  @JvmStatic
  fun bindMemberExpire(v: View, userInfo: UserInfo?) {
    v.visibility = View.GONE
    userInfo?:return
    if(!userInfo.isLogin || userInfo.isMemberState || TextUtils.isEmpty(userInfo.equityMemberInfo?.memberEndtime)) return
    v.visibility = View.VISIBLE
  }
}
