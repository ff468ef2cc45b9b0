/*
 * Declares the view handles and the view-model slot for the loan list screen built from
 * R.layout.loan_list_activity. The static inflate and bind methods are the only ways to get an
 * instance: each hands the layout id to the data binding library, which builds the concrete
 * subclass, and that subclass passes the views up through the protected constructor. Callers then
 * hand in a LoanListViewModel through setVm, and getVm reads back the same mVm field.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obrevia.qishiqianbaoer.R;
import com.telnolio.ui.loan.viewmodels.LoanListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 贷超列表页
 */
public abstract class LoanListActivityBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so the handles stay fixed for
     * the life of the binding.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final RecyclerView rvLoan;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vIndicator;

    @NonNull
    public final View vStatus;

    /**
     * Holds the view model last passed to setVm, or null before any call. The subclass's change
     * tracking and callbacks read it from here.
     */
    @Bindable
    protected LoanListViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * LoanListActivityBindingImpl passes 3. The view arguments must arrive in this exact order,
     * because two of a type, such as rb1 and rb2, would compile even if swapped.
     */
    protected LoanListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView ivBack, LinearLayout llRoot, MotionLayout motionLayout,
        RadioButton rb1, RadioButton rb2, RadioGroup rg, RecyclerView rvLoan,
        SmartRefreshLayout srl, Toolbar toolbar, TextView tvTitle, View vBg, View vIndicator,
        View vStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.llRoot = llRoot;
        this.motionLayout = motionLayout;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rg = rg;
        this.rvLoan = rvLoan;
        this.srl = srl;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vIndicator = vIndicator;
        this.vStatus = vStatus;
    }

    /**
     * Implementations store the model in mVm, so getVm returns the same object.
     */
    public abstract void setVm(@Nullable LoanListViewModel vm);

    @Nullable
    public LoanListViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root as a child.
     */
    @NonNull
    public static LoanListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoanListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding object created for it.
        return ViewDataBinding.<LoanListActivityBinding>inflateInternal(inflater, R.layout.loan_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LoanListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoanListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // the view is not attached.
        return ViewDataBinding.<LoanListActivityBinding>inflateInternal(inflater, R.layout.loan_list_activity, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from loan_list_activity instead of inflating a new
     * one.
     */
    public static LoanListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoanListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library match the view to this binding type before the cast.
        return (LoanListActivityBinding)bind(component, view, R.layout.loan_list_activity);
    }
}
