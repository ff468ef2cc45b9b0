/*
 * Declares the view handles and two bindable variables, an AppViewModel and a NavViewModel, for
 * the home screen built from R.layout.nav_home_fragment. The static inflate and bind methods pass
 * that layout id to the data binding library, which builds a concrete subclass and hands the views
 * to the protected constructor. The two setters are abstract, and the getters return the protected
 * fields, so a subclass must store each model in its field for getAppVm and getNavVm to see it.
 * Both models are null until their setters run.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * app首页
 */
public abstract class NavHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clVipExpire;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ImageView ivHomePic;

    @NonNull
    public final ImageView ivLoan;

    @NonNull
    public final LinearLayout llChannel1;

    @NonNull
    public final LinearLayout llChannel2;

    @NonNull
    public final LinearLayout llLoanList;

    @NonNull
    public final LinearLayout llMarqueeView;

    @NonNull
    public final LinearLayout llRp;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final RelativeLayout rlRpTip;

    @NonNull
    public final RecyclerView rvLoan;

    @NonNull
    public final RecyclerView rvPrivilege;

    @NonNull
    public final RecyclerView rvRed;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final TextView tvRpAll;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read back by getAppVm. It stays null until setAppVm stores a value here.
     */
    @Bindable
    protected AppViewModel mAppVm;

    /**
     * Read back by getNavVm. It follows the same rule as mAppVm and is null until setNavVm runs.
     */
    @Bindable
    protected NavViewModel mNavVm;

    /**
     * Takes 20 views, which must come in this order. Several share a type, such as the three
     * RecyclerViews and the four TextViews, so a swapped argument would compile but wire the wrong
     * view.
     */
    protected NavHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTitle, ConstraintLayout clTop, ConstraintLayout clVipExpire,
        ImageView ivCustomerService, ImageView ivHomePic, ImageView ivLoan, LinearLayout llChannel1,
        LinearLayout llChannel2, LinearLayout llLoanList, LinearLayout llMarqueeView,
        LinearLayout llRp, MarqueeView marqueeView, RelativeLayout rlRpTip, RecyclerView rvLoan,
        RecyclerView rvPrivilege, RecyclerView rvRed, TextView tvNextTime, TextView tvRpAll,
        TextView tvSubmit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.clTop = clTop;
        this.clVipExpire = clVipExpire;
        this.ivCustomerService = ivCustomerService;
        this.ivHomePic = ivHomePic;
        this.ivLoan = ivLoan;
        this.llChannel1 = llChannel1;
        this.llChannel2 = llChannel2;
        this.llLoanList = llLoanList;
        this.llMarqueeView = llMarqueeView;
        this.llRp = llRp;
        this.marqueeView = marqueeView;
        this.rlRpTip = rlRpTip;
        this.rvLoan = rvLoan;
        this.rvPrivilege = rvPrivilege;
        this.rvRed = rvRed;
        this.tvNextTime = tvNextTime;
        this.tvRpAll = tvRpAll;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared only. For getAppVm to return the model, an implementation has to write it to
     * mAppVm.
     */
    public abstract void setAppVm(@Nullable AppViewModel appVm);

    @Nullable
    public AppViewModel getAppVm() {
        return mAppVm;
    }

    /**
     * Same contract as setAppVm, but for mNavVm.
     */
    public abstract void setNavVm(@Nullable NavViewModel navVm);

    @Nullable
    public NavViewModel getNavVm() {
        return mNavVm;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated home layout is
     * added to root.
     */
    @NonNull
    public static NavHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates nav_home_fragment, whatever the component argument.
        return ViewDataBinding.<NavHomeFragmentBinding>inflateInternal(inflater, R.layout.nav_home_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NavHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view comes back unattached and its layout
        // parameters are not resolved against a container.
        return ViewDataBinding.<NavHomeFragmentBinding>inflateInternal(inflater, R.layout.nav_home_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from nav_home_fragment instead of inflating a new one.
     */
    public static NavHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library match the view to this binding type before the cast.
        return (NavHomeFragmentBinding)bind(component, view, R.layout.nav_home_fragment);
    }
}
