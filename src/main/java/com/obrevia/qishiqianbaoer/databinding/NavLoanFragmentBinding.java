/*
 * Declares the views and view model variables of the nav_loan_fragment layout binding, along with
 * static factories that inflate or bind it. A subclass passes the views to the constructor and
 * implements the three setters, each storing into the matching @Bindable field, and the getters
 * return those fields. The inflate and bind calls use the default DataBindingComponent unless one
 * is passed to the deprecated overloads, and they cast the result to this type.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;
import com.telnolio.ui.comm.viewmodels.AppViewModel;
import com.telnolio.ui.comm.viewmodels.NavViewModel;
import com.telnolio.ui.loan.viewmodels.LoanListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NavLoanFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivCustomerService;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final RelativeLayout rlRpTip;
    @NonNull
    public final RecyclerView rvLoan;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TextView tvTitle;
    /**
     * The field is protected so subclass setters can store into it. It stays null until a setter
     * runs, and the getter returns it as it is.
     */
    @Bindable
    protected AppViewModel mAppVm;
    @Bindable
    protected NavViewModel mNavVm;
    @Bindable
    protected LoanListViewModel mLoanVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views are
     * assigned once here and stay final.
     */
    protected NavLoanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitle
        , ImageView ivBanner
        , ImageView ivCustomerService
        , RadioButton rb1
        , RadioButton rb2
        , RadioGroup rg
        , RelativeLayout rlRpTip
        , RecyclerView rvLoan
        , SmartRefreshLayout srl
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBanner = ivBanner;
        this.ivCustomerService = ivCustomerService;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rg = rg;
        this.rlRpTip = rlRpTip;
        this.rvLoan = rvLoan;
        this.srl = srl;
        this.tvTitle = tvTitle;
    }
    public abstract void setAppVm(@Nullable AppViewModel appVm);
    @Nullable
    public AppViewModel getAppVm() {
        return mAppVm;
    }
    public abstract void setNavVm(@Nullable NavViewModel navVm);
    @Nullable
    public NavViewModel getNavVm() {
        return mNavVm;
    }
    public abstract void setLoanVm(@Nullable LoanListViewModel loanVm);
    @Nullable
    public LoanListViewModel getLoanVm() {
        return mLoanVm;
    }

    @NonNull
    public static NavLoanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false the view is not added to root,
        // though root may still supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavLoanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NavLoanFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_loan_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static NavLoanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavLoanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root view gets no layout parameters from a container.
        return (NavLoanFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_loan_fragment, null, false, component);
    }
    public static NavLoanFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavLoanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from nav_loan_fragment. The inherited bind returns a ViewDataBinding,
        // which is then cast to this type.
        return (NavLoanFragmentBinding)bind(component, view, R.layout.nav_loan_fragment);
    }
}
