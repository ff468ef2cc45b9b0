/*
 * Declares the typed binding for the nav_personal_fragment layout. It holds final references to
 * the layout's views and the three bindable view model fields, and offers static factories to
 * inflate or bind the layout. A concrete subclass supplies the views through the constructor and
 * implements the three abstract setters. The getters only return whatever those setters stored.
 * Every factory overload either passes DataBindingUtil's default component or takes one
 * explicitly, and then goes through ViewDataBinding's inflateInternal or bind with
 * R.layout.nav_personal_fragment.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrevia.qishiqianbaoer.R;

/**
 * Fragments use the public view fields directly. Each field is assigned once in the constructor
 * and never changes afterwards.
 */
public abstract class NavPersonalFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.telnolio.viewpager.BannerViewPager bannerLoan;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOpenMemberCoupon;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivComplaint;
    @NonNull
    public final android.widget.ImageView ivHelp;
    @NonNull
    public final android.widget.ImageView ivLoanList;
    @NonNull
    public final android.widget.ImageView ivOpenMember;
    @NonNull
    public final android.widget.ImageView ivOther;
    @NonNull
    public final android.widget.ImageView ivReturn;
    @NonNull
    public final android.widget.ImageView ivRp;
    @NonNull
    public final android.widget.ImageView ivRpBg;
    @NonNull
    public final android.widget.ImageView ivSetting;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    @NonNull
    public final android.widget.LinearLayout llChannel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llChannel1;
    @NonNull
    public final android.widget.LinearLayout llChannel2;
    @NonNull
    public final android.widget.LinearLayout llLoanList;
    @NonNull
    public final android.widget.LinearLayout llService;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvService;
    @NonNull
    public final android.widget.TextView tvHelp;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOther;
    @NonNull
    public final android.widget.TextView tvReturn;
    @NonNull
    public final android.widget.TextView tvRpAmount;
    @NonNull
    public final android.widget.TextView tvRpAmountUnit;
    @NonNull
    public final android.widget.TextView tvRpLabel;
    @NonNull
    public final android.widget.TextView tvRpLabel2;
    @NonNull
    public final android.widget.TextView tvRpTip;
    @NonNull
    public final android.widget.TextView tvRpTitle;
    @NonNull
    public final android.widget.TextView tvSetting;
    @NonNull
    public final android.widget.TextView tvVipTip;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @Bindable
    protected com.telnolio.ui.personal.viewmodels.PersonViewModel mPersonVm;
    @Bindable
    protected com.telnolio.ui.comm.viewmodels.NavViewModel mNavVm;
    @Bindable
    protected com.telnolio.ui.comm.viewmodels.AppViewModel mAppVm;

    /**
     * The views arrive in a fixed parameter order and each one is stored unchanged, so a caller
     * must pass them in exactly this order. _localFieldCount tells ViewDataBinding how many
     * observable slots the subclass will register.
     */
    protected NavPersonalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.telnolio.viewpager.BannerViewPager bannerLoan
        , androidx.constraintlayout.widget.ConstraintLayout clOpenMemberCoupon
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivComplaint
        , android.widget.ImageView ivHelp
        , android.widget.ImageView ivLoanList
        , android.widget.ImageView ivOpenMember
        , android.widget.ImageView ivOther
        , android.widget.ImageView ivReturn
        , android.widget.ImageView ivRp
        , android.widget.ImageView ivRpBg
        , android.widget.ImageView ivSetting
        , android.widget.ImageView ivTopBg
        , android.widget.LinearLayout llChannel
        , androidx.constraintlayout.widget.ConstraintLayout llChannel1
        , android.widget.LinearLayout llChannel2
        , android.widget.LinearLayout llLoanList
        , android.widget.LinearLayout llService
        , androidx.recyclerview.widget.RecyclerView rvService
        , android.widget.TextView tvHelp
        , android.widget.TextView tvLabel
        , android.widget.TextView tvName
        , android.widget.TextView tvOther
        , android.widget.TextView tvReturn
        , android.widget.TextView tvRpAmount
        , android.widget.TextView tvRpAmountUnit
        , android.widget.TextView tvRpLabel
        , android.widget.TextView tvRpLabel2
        , android.widget.TextView tvRpTip
        , android.widget.TextView tvRpTitle
        , android.widget.TextView tvSetting
        , android.widget.TextView tvVipTip
        , android.view.View view1
        , android.view.View view2
    ) {
        // The base ViewDataBinding is set up first, with the component, the root view and the slot
        // count, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLoan = bannerLoan;
        this.clOpenMemberCoupon = clOpenMemberCoupon;
        this.ivAvatar = ivAvatar;
        this.ivComplaint = ivComplaint;
        this.ivHelp = ivHelp;
        this.ivLoanList = ivLoanList;
        this.ivOpenMember = ivOpenMember;
        this.ivOther = ivOther;
        this.ivReturn = ivReturn;
        this.ivRp = ivRp;
        this.ivRpBg = ivRpBg;
        this.ivSetting = ivSetting;
        this.ivTopBg = ivTopBg;
        this.llChannel = llChannel;
        this.llChannel1 = llChannel1;
        this.llChannel2 = llChannel2;
        this.llLoanList = llLoanList;
        this.llService = llService;
        this.rvService = rvService;
        this.tvHelp = tvHelp;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvOther = tvOther;
        this.tvReturn = tvReturn;
        this.tvRpAmount = tvRpAmount;
        this.tvRpAmountUnit = tvRpAmountUnit;
        this.tvRpLabel = tvRpLabel;
        this.tvRpLabel2 = tvRpLabel2;
        this.tvRpTip = tvRpTip;
        this.tvRpTitle = tvRpTitle;
        this.tvSetting = tvSetting;
        this.tvVipTip = tvVipTip;
        this.view1 = view1;
        this.view2 = view2;
    }
    /**
     * The setter is abstract because dirty-flag tracking and rebinding live in the subclass. The
     * paired getter just returns the last model set, or null if none has been set.
     */
    public abstract void setPersonVm(@Nullable com.telnolio.ui.personal.viewmodels.PersonViewModel PersonVm);
    @Nullable
    public com.telnolio.ui.personal.viewmodels.PersonViewModel getPersonVm() {
        return mPersonVm;
    }
    public abstract void setNavVm(@Nullable com.telnolio.ui.comm.viewmodels.NavViewModel NavVm);
    @Nullable
    public com.telnolio.ui.comm.viewmodels.NavViewModel getNavVm() {
        return mNavVm;
    }
    public abstract void setAppVm(@Nullable com.telnolio.ui.comm.viewmodels.AppViewModel AppVm);
    @Nullable
    public com.telnolio.ui.comm.viewmodels.AppViewModel getAppVm() {
        return mAppVm;
    }
    /**
     * root supplies layout parameters for the inflated views, and attachToRoot decides whether the
     * new view is also added to root.
     */
    @NonNull
    public static NavPersonalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NavPersonalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the personal layout and returns the binding created for it,
        // typed here as NavPersonalFragmentBinding.
        return ViewDataBinding.<NavPersonalFragmentBinding>inflateInternal(inflater, R.layout.nav_personal_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static NavPersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NavPersonalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the view is inflated detached, so it gets no layout
        // parameters from any parent.
        return ViewDataBinding.<NavPersonalFragmentBinding>inflateInternal(inflater, R.layout.nav_personal_fragment, null, false, component);
    }
    /**
     * Use bind for a view already inflated from nav_personal_fragment, rather than inflating a new
     * one; it uses the default binding component.
     */
    public static NavPersonalFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavPersonalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so ViewDataBinding can build the binding that matches this
        // layout, and the result is cast to this type.
        return (NavPersonalFragmentBinding)bind(component, view, R.layout.nav_personal_fragment);
    }
}
