/*
 * Binds the personal page's views to coupon and timer data from the nav view model and to user
 * info from the app view model. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock,
 * recomputes only the values whose mask is hit, and writes them to the views. Bits 0x1, 0x2 and
 * 0x4 come from the timer, user-info and coupon LiveData, 0x8 and 0x20 from replacing the nav or
 * app view model, and 0x40 from invalidateAll. Observers are re-registered on each pass that reads
 * them, so swapping a view model moves the subscriptions with it.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obrevia.qishiqianbaoer.R;
import com.telnolio.retrofit.model.entity.response.MyCouponInfo;
import com.telnolio.ui.comm.bindingadapter.ViewAdapter;
import com.telnolio.ui.comm.viewmodels.AppViewModel;
import com.telnolio.ui.comm.viewmodels.NavViewModel;
import com.telnolio.utils.TimeUtilsKt;
import com.veldatec.creditmaster.framework.model.UserInfo;

public class NavPersonalFragmentBindingImpl extends NavPersonalFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that get no value in executeBindings to their slots in the
     * bindings array, 12 through 34; slots 0 to 11 hold the views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_loan, 32);
        sViewsWithIds.put(R.id.iv_complaint, 24);
        sViewsWithIds.put(R.id.iv_help, 20);
        sViewsWithIds.put(R.id.iv_other, 22);
        sViewsWithIds.put(R.id.iv_return, 16);
        sViewsWithIds.put(R.id.iv_rp, 25);
        sViewsWithIds.put(R.id.iv_rp_bg, 26);
        sViewsWithIds.put(R.id.iv_setting, 18);
        sViewsWithIds.put(R.id.iv_top_bg, 12);
        sViewsWithIds.put(R.id.ll_channel, 13);
        sViewsWithIds.put(R.id.ll_loan_list, 31);
        sViewsWithIds.put(R.id.ll_service, 33);
        sViewsWithIds.put(R.id.rv_service, 34);
        sViewsWithIds.put(R.id.tv_help, 21);
        sViewsWithIds.put(R.id.tv_other, 23);
        sViewsWithIds.put(R.id.tv_return, 17);
        sViewsWithIds.put(R.id.tv_rp_amount_unit, 27);
        sViewsWithIds.put(R.id.tv_rp_label, 28);
        sViewsWithIds.put(R.id.tv_rp_label2, 30);
        sViewsWithIds.put(R.id.tv_rp_title, 29);
        sViewsWithIds.put(R.id.tv_setting, 19);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.view2, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NavPersonalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the bindings array, one slot for each index from 0 to 34 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private NavPersonalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, the local ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange; each cast takes a view from its slot, so
        // slot and type must match the layout.
        super(bindingComponent, root, 3
            , (com.telnolio.viewpager.BannerViewPager) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Bound views have their binding tags cleared once they are mapped.
        this.clOpenMemberCoupon.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLoanList.setTag(null);
        this.ivOpenMember.setTag(null);
        this.llChannel1.setTag(null);
        this.llChannel2.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvName.setTag(null);
        this.tvRpAmount.setTag(null);
        this.tvRpTip.setTag(null);
        this.tvVipTip.setTag(null);
        setRootTag(root);
        // Sets the 0x40 bit so the first executeBindings computes every value.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x40 is in all three masks that executeBindings checks,
     * so this one bit forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1, 5 and 3 go to the nav, person and app view model setters; any other id returns false
     * so the caller knows this layout has no such variable, and a wrongly typed object makes the
     * cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setNavVm((com.telnolio.ui.comm.viewmodels.NavViewModel) variable);
        }
        else if (5 == variableId) {
            setPersonVm((com.telnolio.ui.personal.viewmodels.PersonViewModel) variable);
        }
        else if (3 == variableId) {
            setAppVm((com.telnolio.ui.comm.viewmodels.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 sits in masks 0x4d and 0x4c, so the next pass re-reads both the coupon and the timer
     * LiveData from the new view model and moves their observers.
     */
    @Override
    public void setNavVm(@Nullable com.telnolio.ui.comm.viewmodels.NavViewModel NavVm) {
        this.mNavVm = NavVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPersonVm(@Nullable com.telnolio.ui.personal.viewmodels.PersonViewModel PersonVm) {
        this.mPersonVm = PersonVm;
    }
    /**
     * Bit 0x20 falls only in mask 0x62, so only the user-info views are recomputed.
     */
    @Override
    public void setAppVm(@Nullable com.telnolio.ui.comm.viewmodels.AppViewModel AppVm) {
        this.mAppVm = AppVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes; returning true makes the base
     * class schedule a rebind, and each cast matches the id used for that LiveData in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavVmTimerTrigger((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeAppVmUserInfoLiveData((androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo>) object, fieldId);
            case 2 :
                return onChangeNavVmCouponInfo((androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * For LiveData the field id is 0, meaning the whole value changed. Bit 0x1 is only in mask
     * 0x4d, so a timer tick redraws just the coupon tip text.
     */
    private boolean onChangeNavVmTimerTrigger(androidx.lifecycle.MutableLiveData<java.lang.Long> NavVmTimerTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in mask 0x62, so a new user value refreshes the avatar, name, member and
     * loan-state views.
     */
    private boolean onChangeAppVmUserInfoLiveData(androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo> AppVmUserInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in masks 0x4d and 0x4c, so a new coupon refreshes the tip, the amount and both
     * coupon visibilities.
     */
    private boolean onChangeNavVmCouponInfo(androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo> NavVmCouponInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock before any value is read, so a change that
     * arrives while the views are being written sets fresh bits and leads to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavViewModel navVm = mNavVm;
        AppViewModel appVm = mAppVm;
        Spanned tvRpTipText = null;
        boolean navVmCouponInfoNotNull = false;
        // Stays 0 when there is no coupon, which hides the coupon box and leaves ivOpenMember
        // visible.
        int navVmCouponInfoAmount = 0;
        int ivOpenMemberVisibility = 0;
        String tvRpAmountText = null;
        String appVmUserInfoLiveDataValueHeadimgurl = null;
        String tvVipTipText = null;
        int ivLoanListVisibility = 0;
        int llChannel1Visibility = 0;
        int loanStateVisibility = 0;
        String tvNameText = null;
        boolean hasRealName = false;
        int clOpenMemberCouponVisibility = 0;

        // 0x4d is timer (0x1) or coupon (0x4) or nav view model (0x8) or everything (0x40).
        if ((dirtyFlags & 0x4dL) != 0) {
            MutableLiveData<Long> navVmTimerTrigger = null;
            LiveData<MyCouponInfo> navVmCouponInfo = null;
            if (navVm != null) {
                // read navVm.timerTrigger
                navVmTimerTrigger = navVm.getTimerTrigger();
                // read navVm.couponInfo
                navVmCouponInfo = navVm.getCouponInfo();
            }
            // Registering on every pass attaches the observer to whatever LiveData the current
            // view model returns; a null argument drops the earlier registration for that id.
            updateLiveDataRegistration(0, navVmTimerTrigger);
            updateLiveDataRegistration(2, navVmCouponInfo);

            Long navVmTimerTriggerGetValue = null;
            if (navVmTimerTrigger != null) {
                // read navVm.timerTrigger.getValue()
                navVmTimerTriggerGetValue = navVmTimerTrigger.getValue();
            }
            MyCouponInfo navVmCouponInfoGetValue = null;
            if (navVmCouponInfo != null) {
                // read navVm.couponInfo.getValue()
                navVmCouponInfoGetValue = navVmCouponInfo.getValue();
            }
            // safeUnbox turns a null timer value into 0, and a missing coupon passes a null end
            // time.
            String timeExpend = TimeUtilsKt.getTimeExpend(ViewDataBinding.safeUnbox(navVmTimerTriggerGetValue),
                    navVmCouponInfoGetValue != null ? navVmCouponInfoGetValue.getEndTime() : null);
            // The localized template receives the time text through String.format and is then
            // parsed as HTML into a Spanned.
            tvRpTipText = Html.fromHtml(String.format(tvRpTip.getResources().getString(R.string.personal_coupon_term), timeExpend));

            // 0x4c leaves out the timer bit, so a tick alone skips the amount and visibilities.
            // Example: a coupon of amount 5 gives ivOpenMember GONE and tvRpAmount "5 "; no coupon
            // gives amount 0, ivOpenMember VISIBLE and "0 ".
            if ((dirtyFlags & 0x4cL) != 0) {
                navVmCouponInfoNotNull = navVmCouponInfoGetValue != null;
                if(navVmCouponInfoNotNull) {
                        // The high bits set in this method only mark the branch taken in this
                        // pass; of them, only 0x4000 is read later, by showOpenMemberCoupon.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                if (navVmCouponInfoGetValue != null) {
                    // read navVm.couponInfo.getValue().getAmount()
                    navVmCouponInfoAmount = navVmCouponInfoGetValue.getAmount();
                }
                ivOpenMemberVisibility = (navVmCouponInfoNotNull && navVmCouponInfoAmount > 0) ? View.GONE : View.VISIBLE;
                tvRpAmountText = navVmCouponInfoAmount + " ";
            }
        }
        // 0x62 is user-info LiveData (0x2) or app view model (0x20) or everything (0x40).
        if ((dirtyFlags & 0x62L) != 0) {
            LiveData<UserInfo> appVmUserInfoLiveData = null;
            if (appVm != null) {
                // read appVm.userInfoLiveData
                appVmUserInfoLiveData = appVm.getUserInfoLiveData();
            }
            updateLiveDataRegistration(1, appVmUserInfoLiveData);
            UserInfo appVmUserInfoLiveDataValue = null;
            if (appVmUserInfoLiveData != null) {
                // read appVm.userInfoLiveData.getValue()
                appVmUserInfoLiveDataValue = appVmUserInfoLiveData.getValue();
            }
            boolean appVmUserInfoLiveDataValueMemberState = false;
            int appVmUserInfoLiveDataValueLoanState = 0;
            String appVmUserInfoLiveDataValueUsername = null;
            // With no user, member state stays false and loan state 0, so the non-member and
            // loan-state-not-1 views apply.
            if (appVmUserInfoLiveDataValue != null) {
                appVmUserInfoLiveDataValueMemberState = appVmUserInfoLiveDataValue.isMemberState();
                appVmUserInfoLiveDataValueHeadimgurl = appVmUserInfoLiveDataValue.getHeadimgurl();
                appVmUserInfoLiveDataValueLoanState = appVmUserInfoLiveDataValue.getLoanState();
                appVmUserInfoLiveDataValueUsername = appVmUserInfoLiveDataValue.getUsername();
                // hasRealName needs both a realAuthInfo object and a non-empty real name in it.
                hasRealName = appVmUserInfoLiveDataValue.getRealAuthInfo() != null
                        && !TextUtils.isEmpty(appVmUserInfoLiveDataValue.getRealAuthInfo().getRealName());
            }

            if((dirtyFlags & 0x62L) != 0) {
                if(appVmUserInfoLiveDataValueMemberState) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            tvVipTipText = appVmUserInfoLiveDataValueMemberState
                    ? tvVipTip.getResources().getString(R.string.personal_vip)
                    : tvVipTip.getResources().getString(R.string.personal_vip_no);
            // Only members see ivLoanList; for everyone else it is GONE.
            ivLoanListVisibility = appVmUserInfoLiveDataValueMemberState ? View.VISIBLE : View.GONE;

            // Loan state 1 shows llChannel1 and hides llChannel2, tvLabel and tvVipTip; any other
            // value, including the 0 used when no user is set, does the reverse.
            boolean appVmUserInfoLiveDataValueLoanStateEqual1 = appVmUserInfoLiveDataValueLoanState == 1;
            if((dirtyFlags & 0x62L) != 0) {
                if(appVmUserInfoLiveDataValueLoanStateEqual1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
            }

            // the name is built from the first three characters and the characters from index 7 on
            String usernameHead = null;
            String usernameTail = null;
            // A non-null username must have at least seven characters, since substring(7) throws
            // on a shorter one.
            if (appVmUserInfoLiveDataValueUsername != null) {
                usernameHead = appVmUserInfoLiveDataValueUsername.substring(0, 3);
                usernameTail = appVmUserInfoLiveDataValueUsername.substring(7);
            }
            llChannel1Visibility = appVmUserInfoLiveDataValueLoanStateEqual1 ? View.VISIBLE : View.GONE;
            loanStateVisibility = appVmUserInfoLiveDataValueLoanStateEqual1 ? View.GONE : View.VISIBLE;
            // Computed even when hasRealName is true; in that case it is simply never written to
            // tvName.
            tvNameText = String.format(tvName.getResources().getString(R.string.personal_name), usernameHead, usernameTail);
        }

        // the coupon box is shown only for a coupon with a positive amount
        boolean showOpenMemberCoupon = (dirtyFlags & 0x4000L) != 0 && navVmCouponInfoAmount > 0;
        // Example: a coupon of amount 0 makes this false, so clOpenMemberCoupon is GONE while
        // ivOpenMember stays VISIBLE; only a positive amount swaps the two.
        if ((dirtyFlags & 0x4cL) != 0) {
            if (!navVmCouponInfoNotNull) {
                showOpenMemberCoupon = false;
            }
            if(showOpenMemberCoupon) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            clOpenMemberCouponVisibility = showOpenMemberCoupon ? View.VISIBLE : View.GONE;
        }

        // Each group of views is written only when its mask is hit, so locals left at their
        // defaults never reach a view.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.clOpenMemberCoupon.setVisibility(clOpenMemberCouponVisibility);
            this.ivOpenMember.setVisibility(ivOpenMemberVisibility);
            TextViewBindingAdapter.setText(this.tvRpAmount, tvRpAmountText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewAdapter.bindImageUriCircle(this.ivAvatar, appVmUserInfoLiveDataValueHeadimgurl);
            this.ivLoanList.setVisibility(ivLoanListVisibility);
            this.llChannel1.setVisibility(llChannel1Visibility);
            // llChannel2, tvLabel and tvVipTip share loanStateVisibility, so they always show and
            // hide together.
            this.llChannel2.setVisibility(loanStateVisibility);
            this.tvLabel.setVisibility(loanStateVisibility);
            // With a real name the fragment's form of it ("王先生") stays; the masked phone is only
            // for users without one.
            if (!hasRealName) {
                TextViewBindingAdapter.setText(this.tvName, tvNameText);
            }
            TextViewBindingAdapter.setText(this.tvVipTip, tvVipTipText);
            this.tvVipTip.setVisibility(loanStateVisibility);
        }
        // Uses 0x4d rather than 0x4c so that timer ticks reach the tip text.
        if ((dirtyFlags & 0x4dL) != 0) {
            TextViewBindingAdapter.setText(this.tvRpTip, tvRpTipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
