/*
 * Declares the views and the data variable of the personal service item layout, plus static
 * factories that inflate or bind that layout. The overloads without a component pass the default
 * DataBindingComponent on to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The concrete binding that comes back fills iv and tvName and renders mData into
 * them.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrevia.qishiqianbaoer.R;
import com.telnolio.ui.personal.data.ServiceItem;

public abstract class PersonalServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  /**
   * Set only through setData in the concrete class, which also schedules the rebind; getData
   * returns it as stored, possibly null.
   */
  @Bindable
  protected ServiceItem mData;

  protected PersonalServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable ServiceItem data);

  @Nullable
  public ServiceItem getData() {
    return mData;
  }

  @NonNull
  public static PersonalServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalServiceItemBinding>inflateInternal(inflater, R.layout.personal_service_item, root, attachToRoot, component);
  }

  /**
   * Without a parent, the inflated view is not attached to anything.
   */
  @NonNull
  public static PersonalServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalServiceItemBinding>inflateInternal(inflater, R.layout.personal_service_item, null, false, component);
  }

  /**
   * Passes the personal_service_item layout id so the view is bound as that layout; the cast
   * assumes the returned binding is of this type.
   */
  public static PersonalServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalServiceItemBinding)bind(component, view, R.layout.personal_service_item);
  }
}
