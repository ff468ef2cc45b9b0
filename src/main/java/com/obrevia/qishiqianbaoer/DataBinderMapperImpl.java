/*
 * Resolves binding objects for the app's seven data-binding layouts and converts between layout
 * ids, root-view tags and variable names. getDataBinder turns the id into a layout name through
 * layoutName and returns null for unknown ids. It then requires the root view's tag to be
 * "layout/<name>_0" before building the matching binding class. getLayoutId runs the same tag
 * format backwards by testing each known id against layoutName. BR_NAMES is indexed by variable
 * id, so its order must match those ids.
 */
package com.obrevia.qishiqianbaoer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrevia.qishiqianbaoer.databinding.LoanItemBindingImpl;
import com.obrevia.qishiqianbaoer.databinding.LoanItemEmptyBindingImpl;
import com.obrevia.qishiqianbaoer.databinding.LoanListActivityBindingImpl;
import com.obrevia.qishiqianbaoer.databinding.NavHomeFragmentBindingImpl;
import com.obrevia.qishiqianbaoer.databinding.NavLoanFragmentBindingImpl;
import com.obrevia.qishiqianbaoer.databinding.NavPersonalFragmentBindingImpl;
import com.obrevia.qishiqianbaoer.databinding.PersonalServiceItemBindingImpl;

/**
 * Maps each binding layout of the app to its binding class; a root without the layout's tag is an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Position i holds the name of variable id i, e.g. index 4 is "data"; reordering this array
   * changes what convertBrIdToString returns.
   */
  private static final String[] BR_NAMES = {"_all", "navVm", "loanVm", "appVm", "data", "personVm", "vm"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    String name = layoutName(layoutId);
    if (name == null) {
      return null;
    }
    // Example: for loan_item the tag must equal "layout/loan_item_0"; a null or different tag
    // throws here, before any binding is built.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    switch (layoutId) {
      case R.layout.loan_item:
        return new LoanItemBindingImpl(component, view);
      case R.layout.loan_item_empty:
        return new LoanItemEmptyBindingImpl(component, view);
      case R.layout.loan_list_activity:
        return new LoanListActivityBindingImpl(component, view);
      case R.layout.nav_home_fragment:
        return new NavHomeFragmentBindingImpl(component, view);
      case R.layout.nav_loan_fragment:
        return new NavLoanFragmentBindingImpl(component, view);
      case R.layout.nav_personal_fragment:
        return new NavPersonalFragmentBindingImpl(component, view);
      // Only personal_service_item can reach this default, because layoutName already returned
      // null for every id outside the seven.
      default:
        return new PersonalServiceItemBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first root view is used; a null or empty array yields null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag not shaped like "layout/…_0" cannot belong to any layout here, so 0 is returned
    // without searching.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, e.g.
    // "layout/nav_loan_fragment_0" gives "nav_loan_fragment".
    String name = tag.substring(7, tag.length() - 2);
    for (int id : new int[] {R.layout.loan_item, R.layout.loan_item_empty, R.layout.loan_list_activity,
        R.layout.nav_home_fragment, R.layout.nav_loan_fragment, R.layout.nav_personal_fragment,
        R.layout.personal_service_item}) {
      if (name.equals(layoutName(id))) {
        return id;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..6 return null instead of throwing.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /**
   * Single id-to-name table shared by both lookups; returns null for any id not listed.
   */
  private static String layoutName(int layoutId) {
    switch (layoutId) {
      case R.layout.loan_item:
        return "loan_item";
      case R.layout.loan_item_empty:
        return "loan_item_empty";
      case R.layout.loan_list_activity:
        return "loan_list_activity";
      case R.layout.nav_home_fragment:
        return "nav_home_fragment";
      case R.layout.nav_loan_fragment:
        return "nav_loan_fragment";
      case R.layout.nav_personal_fragment:
        return "nav_personal_fragment";
      case R.layout.personal_service_item:
        return "personal_service_item";
      default:
        return null;
    }
  }
}
