/*
 * Binding for the loan_item_empty layout, which declares no variables and exposes no child views.
 * Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.loan_item_empty. When no component is given, it passes DataBindingUtil's default
 * component. It returns the instance the library creates for that layout.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrevia.qishiqianbaoer.R;

public abstract class LoanItemEmptyBinding extends ViewDataBinding {
  /**
   * LoanItemEmptyBindingImpl passes 0 here because nothing in this layout is observed.
   */
  protected LoanItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params; when it is true, the view
   * is also added to root.
   */
  @NonNull
  public static LoanItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoanItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoanItemEmptyBinding>inflateInternal(inflater, R.layout.loan_item_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static LoanItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoanItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoanItemEmptyBinding>inflateInternal(inflater, R.layout.loan_item_empty, null, false, component);
  }

  /**
   * Expects a view that was inflated from loan_item_empty.
   */
  public static LoanItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoanItemEmptyBinding)bind(component, view, R.layout.loan_item_empty);
  }
}
