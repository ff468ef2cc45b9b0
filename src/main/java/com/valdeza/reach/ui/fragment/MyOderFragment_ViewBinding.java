/*
 * Butter Knife binding for MyOderFragment: the constructor finds the recyclerview view and stores
 * it in the fragment's field, throwing if it is missing or of the wrong type; unbind clears it.
 */
package com.valdeza.reach.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yongrun.rongyidaapp.R;

public class MyOderFragment_ViewBinding implements Unbinder {
  private MyOderFragment target;

  @UiThread
  public MyOderFragment_ViewBinding(MyOderFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the view is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
