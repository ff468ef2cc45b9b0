/*
 * Binding for the loan_item layout. It holds typed references to the layout's images, texts, label
 * list and view2, plus the CommonList item kept in mData, which setData replaces and getData
 * returns. Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.loan_item, so the data binding library creates the concrete subclass that fills
 * the views. Callers that pass no component get DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;
import com.telnolio.retrofit.model.entity.response.CommonList;

public abstract class LoanItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view2;

  /**
   * Is null until setData is called; subclasses bind a null item by leaving each field at its
   * default.
   */
  @Bindable
  protected CommonList mData;

  /**
   * Subclasses pass the views they located in the inflated layout, in this exact parameter order;
   * LoanItemBindingImpl passes 0 for _localFieldCount.
   */
  protected LoanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetail, ImageView ivLogo, RecyclerView rvLabel, TextView tvAmount,
      TextView tvApplyNum, TextView tvFlag, TextView tvLabel, TextView tvName, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
    this.ivLogo = ivLogo;
    this.rvLabel = rvLabel;
    this.tvAmount = tvAmount;
    this.tvApplyNum = tvApplyNum;
    this.tvFlag = tvFlag;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.view2 = view2;
  }

  /**
   * Implementations store the item and schedule a rebind instead of updating the views
   * immediately.
   */
  public abstract void setData(@Nullable CommonList data);

  @Nullable
  public CommonList getData() {
    return mData;
  }

  /**
   * When attachToRoot is false, root only supplies layout params; when it is true, the inflated
   * view is also added to root.
   */
  @NonNull
  public static LoanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoanItemBinding>inflateInternal(inflater, R.layout.loan_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and does not attach, so the root view gets no parent layout
   * params.
   */
  @NonNull
  public static LoanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    return ViewDataBinding.<LoanItemBinding>inflateInternal(inflater, R.layout.loan_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from loan_item.
   */
  public static LoanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoanItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoanItemBinding)bind(component, view, R.layout.loan_item);
  }
}
