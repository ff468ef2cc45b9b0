/*
 * Keeps the loan screen's views in step with three view models: a loan list model, a navigation
 * model and an app model. The constructor captures the views from the inflated layout, creates the
 * refresh and load-more listener objects, then calls invalidateAll so that the first pass binds
 * everything. The setters and the LiveData change handlers OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings takes a snapshot of those bits and clears them, re-registers observers,
 * reads the current values and updates only the views whose flag groups are dirty. Pull-to-refresh
 * and load-more gestures come back through the two callback methods and call into the loan view
 * model.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrevia.qishiqianbaoer.R;

/**
 * Implementing both callback Listener interfaces lets the listener objects created in the
 * constructor forward gestures to _internalCallbackOnRefresh and _internalCallbackOnLoadMore on
 * this instance.
 */
public class NavLoanFragmentBindingImpl extends NavLoanFragmentBinding implements com.obrevia.qishiqianbaoer.generated.callback.OnRefreshListener.Listener, com.obrevia.qishiqianbaoer.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry no binding expressions, each with its index in the bindings
        // array (5 to 11), so mapBindings can find them by id; slots 0 to 4 are the bound views
        // handled in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_customer_service, 7);
        sViewsWithIds.put(R.id.rg, 8);
        sViewsWithIds.put(R.id.rb_1, 9);
        sViewsWithIds.put(R.id.rb_2, 10);
        sViewsWithIds.put(R.id.rv_loan, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvCouponTerm;
    // listeners
    @Nullable
    private final com.scwang.smartrefresh.layout.listener.OnRefreshListener mboundView1androidxDatabindingAdaptersSmartRefreshLayoutOnRefreshListener;
    @Nullable
    private final com.scwang.smartrefresh.layout.listener.OnLoadMoreListener mboundView1androidxDatabindingAdaptersSmartRefreshLayoutOnLoadMoreListener;

    public NavLoanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0 through 11, which covers every slot cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NavLoanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed-field slots, ids 0 to 5, the same ids used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Data binding tags the bound views (slots 0 to 4) so that mapBindings can locate them;
        // those tags are cleared once each view has been captured.
        this.ivBanner.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCouponTerm = (android.widget.TextView) bindings[4];
        this.tvCouponTerm.setTag(null);
        this.rlRpTip.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1androidxDatabindingAdaptersSmartRefreshLayoutOnRefreshListener = new com.obrevia.qishiqianbaoer.generated.callback.OnRefreshListener(this, 2);
        mboundView1androidxDatabindingAdaptersSmartRefreshLayoutOnLoadMoreListener = new com.obrevia.qishiqianbaoer.generated.callback.OnLoadMoreListener(this, 1);
        // Without this first invalidation, the listener binding (bit 0x200) and the initial view
        // state would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is set by assignment, not OR, and that is enough: it belongs to every
                // group mask used in executeBindings (0x253, 0x2a4, 0x308, 0x2a0 and 0x200), so
                // this one bit makes every block run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This also returns true before invalidateAll, because mDirtyFlags starts with all
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 2, 1 and 3 match the ids each setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing. A value of the wrong type fails at the cast.
        if (2 == variableId) {
            setLoanVm((com.telnolio.ui.loan.viewmodels.LoanListViewModel) variable);
        }
        else if (1 == variableId) {
            setNavVm((com.telnolio.ui.comm.viewmodels.NavViewModel) variable);
        }
        else if (3 == variableId) {
            setAppVm((com.telnolio.ui.comm.viewmodels.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanVm(@Nullable com.telnolio.ui.loan.viewmodels.LoanListViewModel LoanVm) {
        // Each setter only stores the model, marks that model's dirty bit and requests a rebind.
        // Switching observers to the new model's LiveData happens later, in executeBindings.
        this.mLoanVm = LoanVm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setNavVm(@Nullable com.telnolio.ui.comm.viewmodels.NavViewModel NavVm) {
        this.mNavVm = NavVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAppVm(@Nullable com.telnolio.ui.comm.viewmodels.AppViewModel AppVm) {
        this.mAppVm = AppVm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each slot sets one dirty
        // bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4 sets 0x10 and 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeLoanVmMoreLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoanVmHasMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNavVmTimerTrigger((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeAppVmUserInfoLiveData((androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo>) object, fieldId);
            case 4 :
                return onChangeLoanVmRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeNavVmCouponInfo((androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoanVmMoreLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoanVmMoreLoading, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Any other id returns false, so no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoanVmHasMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoanVmHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavVmTimerTrigger(androidx.lifecycle.MutableLiveData<java.lang.Long> NavVmTimerTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppVmUserInfoLiveData(androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo> AppVmUserInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoanVmRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoanVmRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavVmCouponInfo(androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo> NavVmCouponInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means any change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model fields are copied to locals once, so every block in this pass sees the same
        // models even if a setter runs meanwhile.
        com.telnolio.ui.loan.viewmodels.LoanListViewModel loanVm = mLoanVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loanVmMoreLoading = null;
        java.lang.Boolean vmMoreLoadingGetValue = null;
        java.lang.Boolean vmHasMoreGetValue = null;
        java.lang.Boolean vmRefreshingGetValue = null;
        java.lang.Long navVmTimerTriggerGetValue = null;
        androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo> appVmUserInfoLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHasMore = null;
        long navVmTimerTriggerGetValueUnboxLongNavVmTimerTriggerGetValue0 = 0L;
        com.telnolio.ui.comm.viewmodels.NavViewModel navVm = mNavVm;
        com.telnolio.ui.comm.viewmodels.AppViewModel appVm = mAppVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmRefreshing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> navVmTimerTrigger = null;
        boolean vmRefreshingGetValue1 = false;
        com.veldatec.creditmaster.framework.model.UserInfo appVmUserInfoLiveDataGetValue = null;
        java.lang.String stringFormatHomeCouponTermTvCouponTermAndroidStringHomeCouponTermNavVmCouponInfoAmountNavVmCouponInfoTimeExpend = null;
        com.telnolio.retrofit.model.entity.response.MyCouponInfo navVmCouponInfoGetValue = null;
        androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo> navVmCouponInfo = null;
        java.lang.String navVmCouponInfoTimeExpend = null;
        int navVmCouponInfoAmount = 0;
        java.lang.String navVmCouponInfoEndTime = null;
        boolean appVmUserInfoLiveDataIsMemberState = false;
        boolean vmHasCoupon = false;
        int vmHasCouponHomeRedAdditionExtraIndicatorRlRpTipAndroidVisibleRlRpTipAndroidGONE = 0;
        boolean vmHasCouponRpAmountGreaterThan0 = false;
        android.text.Spanned stringFormatHomeCouponTermTvCouponTermAndroidStringHomeCouponTerm = null;
        boolean vmHasMoreGetValue1 = false;
        int appVmUserInfoLiveDataIsMemberStateIvBannerAndroidGONEIvBannerAndroidVisible = 0;
        boolean vmMoreLoadingGetValue1 = false;

        // This loan block runs when the loan model, moreLoading, hasMore, refreshing or the
        // all-bindings bit is dirty (0x253 = 0x200|0x40|0x10|0x2|0x1).
        if ((dirtyFlags & 0x253L) != 0) {


                if (loanVm != null) {
                    // read loanVm.moreLoading
                    loanVmMoreLoading = loanVm.getMoreLoading();
                    // read loanVm.hasMore
                    vmHasMore = loanVm.getHasMore();
                    // read loanVm.refreshing
                    vmRefreshing = loanVm.getRefreshing();
                }
                // The registrations are refreshed even when loanVm is null; passing null for a
                // slot drops the observer it held, so an old model's LiveData stops driving this
                // binding.
                updateLiveDataRegistration(0, loanVmMoreLoading);
                updateLiveDataRegistration(1, vmHasMore);
                updateLiveDataRegistration(4, vmRefreshing);


                if (loanVmMoreLoading != null) {
                    // read loanVm.moreLoading.getValue()
                    vmMoreLoadingGetValue = loanVmMoreLoading.getValue();
                }
                if (vmHasMore != null) {
                    // read loanVm.hasMore.getValue()
                    vmHasMoreGetValue = vmHasMore.getValue();
                }
                // If the model, a LiveData or its value is null, the variable stays null and
                // safeUnbox turns it into false below, so the refresh layout then receives false
                // for that state.
                if (vmRefreshing != null) {
                    // read loanVm.refreshing.getValue()
                    vmRefreshingGetValue = vmRefreshing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loanVm.moreLoading.getValue())
                vmMoreLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmMoreLoadingGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(loanVm.hasMore.getValue())
                vmHasMoreGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmHasMoreGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(loanVm.refreshing.getValue())
                vmRefreshingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshingGetValue);
        }
        // This navigation block runs for the nav model, timerTrigger, couponInfo or a full rebind
        // (0x2a4). Because timerTrigger is part of this mask, every tick re-renders the coupon
        // text.
        if ((dirtyFlags & 0x2a4L) != 0) {


                if (navVm != null) {
                    // read navVm.timerTrigger
                    navVmTimerTrigger = navVm.getTimerTrigger();
                    // read navVm.couponInfo
                    navVmCouponInfo = navVm.getCouponInfo();
                }
                updateLiveDataRegistration(2, navVmTimerTrigger);
                updateLiveDataRegistration(5, navVmCouponInfo);


                if (navVmTimerTrigger != null) {
                    // read navVm.timerTrigger.getValue()
                    navVmTimerTriggerGetValue = navVmTimerTrigger.getValue();
                }
                if (navVmCouponInfo != null) {
                    // read navVm.couponInfo.getValue()
                    navVmCouponInfoGetValue = navVmCouponInfo.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(navVm.timerTrigger.getValue())
                navVmTimerTriggerGetValueUnboxLongNavVmTimerTriggerGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(navVmTimerTriggerGetValue);


                if (navVmCouponInfoGetValue != null) {
                    // read navVm.couponInfo.getValue().getAmount()
                    navVmCouponInfoAmount = navVmCouponInfoGetValue.getAmount();
                    // read navVm.couponInfo.getValue().getEndTime()
                    navVmCouponInfoEndTime = navVmCouponInfoGetValue.getEndTime();
                }


                // read com.telnolio.utils.TimeUtilsKt.getTimeExpend(androidx.databinding.ViewDataBinding.safeUnbox(navVm.timerTrigger.getValue()), navVm.couponInfo.getValue().getEndTime())
                navVmCouponInfoTimeExpend = com.telnolio.utils.TimeUtilsKt.getTimeExpend(navVmTimerTriggerGetValueUnboxLongNavVmTimerTriggerGetValue0, navVmCouponInfoEndTime);

                // read android.text.Html.fromHtml(String.format(tvCouponTerm.getResources().getString(R.string.home_coupon_term), navVm.couponInfo.getValue().getAmount(), com.telnolio.utils.TimeUtilsKt.getTimeExpend(androidx.databinding.ViewDataBinding.safeUnbox(navVm.timerTrigger.getValue()), navVm.couponInfo.getValue().getEndTime())))
                stringFormatHomeCouponTermTvCouponTermAndroidStringHomeCouponTermNavVmCouponInfoAmountNavVmCouponInfoTimeExpend = java.lang.String.format(tvCouponTerm.getResources().getString(R.string.home_coupon_term), navVmCouponInfoAmount, navVmCouponInfoTimeExpend);
                // The coupon text is the home_coupon_term resource filled with the coupon amount
                // and getTimeExpend(timer value, end time), then parsed as HTML. With no coupon,
                // the amount is 0 and the end time is null, and both are still passed to format.
                stringFormatHomeCouponTermTvCouponTermAndroidStringHomeCouponTerm = android.text.Html.fromHtml(stringFormatHomeCouponTermTvCouponTermAndroidStringHomeCouponTermNavVmCouponInfoAmountNavVmCouponInfoTimeExpend);


                // read (navVm.couponInfo.getValue()) != (null)
                vmHasCoupon = (navVmCouponInfoGetValue) != (null);
                // The 0x2a0 mask leaves out the timer bit. A timer-only tick (0x4) therefore skips
                // the coupon branch flags and the tip visibility, and updates only the text.
                // Setting 0x2000 when a coupon exists enables the amount check below.
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(vmHasCoupon) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // This app block runs for the app model, userInfoLiveData or a full rebind (0x308 =
        // 0x200|0x100|0x8).
        if ((dirtyFlags & 0x308L) != 0) {


                if (appVm != null) {
                    // read appVm.userInfoLiveData
                    appVmUserInfoLiveData = appVm.getUserInfoLiveData();
                }
                updateLiveDataRegistration(3, appVmUserInfoLiveData);


                if (appVmUserInfoLiveData != null) {
                    // read appVm.userInfoLiveData.getValue()
                    appVmUserInfoLiveDataGetValue = appVmUserInfoLiveData.getValue();
                }


                // The member state stays false when the model, its LiveData or the user info is
                // null. In that case the banner stays VISIBLE; a member (true) gets GONE.
                if (appVmUserInfoLiveDataGetValue != null) {
                    // read appVm.userInfoLiveData.getValue().isMemberState()
                    appVmUserInfoLiveDataIsMemberState = appVmUserInfoLiveDataGetValue.isMemberState();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(appVmUserInfoLiveDataIsMemberState) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read appVm.userInfoLiveData.getValue().isMemberState() ? View.GONE : View.VISIBLE
                appVmUserInfoLiveDataIsMemberStateIvBannerAndroidGONEIvBannerAndroidVisible = ((appVmUserInfoLiveDataIsMemberState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // amount > 0 is evaluated only when bit 0x2000 was set, which happens only when a coupon
        // is present.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read navVm.couponInfo.getValue().getAmount() > 0
                vmHasCouponRpAmountGreaterThan0 = (navVmCouponInfoAmount) > (0);
        }
        // The red-packet tip is VISIBLE only if the coupon is non-null and its amount is above
        // zero. For example, an amount of 5 gives VISIBLE, while an amount of 0 or a null coupon
        // gives GONE. The !vmHasCoupon reset covers the case where a bit from an earlier branch
        // could leave a stale true.
        if ((dirtyFlags & 0x2a0L) != 0) {
                if (!vmHasCoupon) {
                    vmHasCouponRpAmountGreaterThan0 = false;
                }
                if(vmHasCouponRpAmountGreaterThan0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                // read ((navVm.couponInfo.getValue()) != (null)) && navVm.couponInfo.getValue().getAmount() > 0 ?
                //   View.VISIBLE : View.GONE
                vmHasCouponHomeRedAdditionExtraIndicatorRlRpTipAndroidVisibleRlRpTipAndroidGONE = ((vmHasCouponRpAmountGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view write is gated by the same mask as the block that computed its value, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x308L) != 0) {
            this.ivBanner.setVisibility(appVmUserInfoLiveDataIsMemberStateIvBannerAndroidGONEIvBannerAndroidVisible);
        }
        if ((dirtyFlags & 0x2a4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTerm, stringFormatHomeCouponTermTvCouponTermAndroidStringHomeCouponTerm);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.rlRpTip.setVisibility(vmHasCouponHomeRedAdditionExtraIndicatorRlRpTipAndroidVisibleRlRpTipAndroidGONE);
        }
        if ((dirtyFlags & 0x253L) != 0) {
            // The adapter receives refreshing, moreLoading and hasMore in that order, each already
            // unboxed to a primitive boolean.
            com.telnolio.ui.comm.bindingadapter.CommonBindingKt.bindSmartRefreshLayout(this.srl, vmRefreshingGetValue1, vmMoreLoadingGetValue1, vmHasMoreGetValue1);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            com.telnolio.ui.comm.bindingadapter.CommonBindingKt.bindListener(this.srl, mboundView1androidxDatabindingAdaptersSmartRefreshLayoutOnRefreshListener, mboundView1androidxDatabindingAdaptersSmartRefreshLayoutOnLoadMoreListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // loanVm != null
        boolean loanVmJavaLangObjectNull = false;
        // loanVm
        com.telnolio.ui.loan.viewmodels.LoanListViewModel loanVm = mLoanVm;
        // loanVm != null
        loanVmJavaLangObjectNull = (loanVm) != (null);
        // mLoanVm is read when the gesture happens, not when it was bound. A refresh with no loan
        // model set does nothing.
        if (loanVmJavaLangObjectNull) {
            // loanVm.refresh()
            loanVm.refresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // loanVm != null
        boolean loanVmJavaLangObjectNull = false;
        // loanVm
        com.telnolio.ui.loan.viewmodels.LoanListViewModel loanVm = mLoanVm;
        // loanVm != null
        loanVmJavaLangObjectNull = (loanVm) != (null);
        // Like the refresh callback, this forwards load-more to the current loan model and ignores
        // the gesture if none is set.
        if (loanVmJavaLangObjectNull) {
            // loanVm.loadMore()
            loanVm.loadMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loanVm.moreLoading
        0x2L: loanVm.hasMore
        0x4L: navVm.timerTrigger
        0x8L: appVm.userInfoLiveData
        0x10L: loanVm.refreshing
        0x20L: navVm.couponInfo
        0x40L: loanVm
        0x80L: navVm
        0x100L: appVm
        0x200L: all bindings
    */
}
