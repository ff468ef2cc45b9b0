/*
 * Keeps the home screen views in step with two view models by observing four LiveData values: a
 * timer tick, coupon info, user info and service config. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * under the lock, re-reads the current values and re-registers observers on whatever LiveData the
 * view models now return. It writes only the views whose inputs changed: the top card, the two
 * channel rows, the nickname, the home picture, the coupon text and the coupon tip.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;

public class NavHomeFragmentBindingImpl extends NavHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps the layout ids of views with no
        // binding expression to slots 8 to 22 of the bindings array, while slots 0 to 7 hold the
        // views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loan, 8);
        sViewsWithIds.put(R.id.ll_marqueeView, 9);
        sViewsWithIds.put(R.id.marqueeView, 10);
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.iv_customer_service, 13);
        sViewsWithIds.put(R.id.tv_submit, 14);
        sViewsWithIds.put(R.id.cl_vip_expire, 15);
        sViewsWithIds.put(R.id.rv_privilege, 16);
        sViewsWithIds.put(R.id.ll_rp, 17);
        sViewsWithIds.put(R.id.tv_next_time, 18);
        sViewsWithIds.put(R.id.rv_red, 19);
        sViewsWithIds.put(R.id.tv_rp_all, 20);
        sViewsWithIds.put(R.id.ll_loan_list, 21);
        sViewsWithIds.put(R.id.rv_loan, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @NonNull
    private final TextView mCouponTextView;
    @NonNull
    private final TextView mNickTextView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public NavHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each index 0 to 22 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NavHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local observable fields, matching the LiveData ids 0 to 3 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // These tags are cleared after mapBindings has used them to find the views.
        this.clTop.setTag(null);
        this.ivHomePic.setTag(null);
        this.llChannel1.setTag(null);
        this.llChannel2.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mNickTextView = (TextView) bindings[5];
        this.mNickTextView.setTag(null);
        this.mCouponTextView = (TextView) bindings[7];
        this.mCouponTextView.setTag(null);
        this.rlRpTip.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests, so the next pass
                // recomputes and writes every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is nonzero while a setter, LiveData change or invalidateAll has marked work
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1 (navVm) and 3 (appVm), so callers can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (1 == variableId) {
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
    public void setNavVm(@Nullable com.telnolio.ui.comm.viewmodels.NavViewModel NavVm) {
        // Only marks bit 0x10 and requests a rebind. The new view model's LiveData are read and
        // observed in the next executeBindings, which also moves the observers off the old ones.
        this.mNavVm = NavVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAppVm(@Nullable com.telnolio.ui.comm.viewmodels.AppViewModel AppVm) {
        // Same pattern as setNavVm, but with bit 0x20, which drives the user info and config
        // sections of executeBindings.
        this.mAppVm = AppVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration, and each case
        // turns it into that LiveData's dirty bit. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNavVmTimerTrigger((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeAppVmUserInfoLiveData((androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo>) object, fieldId);
            case 2 :
                return onChangeAppVmConfigLiveData((androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.ServiceConfig>) object, fieldId);
            case 3 :
                return onChangeNavVmCouponInfo((androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavVmTimerTrigger(androidx.lifecycle.MutableLiveData<java.lang.Long> NavVmTimerTrigger, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppVmUserInfoLiveData(androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.UserInfo> AppVmUserInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppVmConfigLiveData(androidx.lifecycle.LiveData<com.veldatec.creditmaster.framework.model.ServiceConfig> AppVmConfigLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavVmCouponInfo(androidx.lifecycle.LiveData<com.telnolio.retrofit.model.entity.response.MyCouponInfo> NavVmCouponInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are 0x1 timer, 0x2 user info, 0x4 config, 0x8 coupon, 0x10 navVm, 0x20 appVm and
        // 0x40 all. Copying and zeroing them under the lock means a change arriving mid-pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavViewModel navVm = mNavVm;
        AppViewModel appVm = mAppVm;
        boolean showTop = true;
        int topVisibility = 0;
        int navVmCouponInfoAmount = 0;
        Spanned stringValue = null;
        boolean hasCouponInfo = false;
        UserInfo appVmUserInfoLiveDataGetValue = null;
        boolean notMember = false;
        int channel2Visibility = 0;
        String appVmConfigLiveDataGetValueAppSkinIndexExtractImg = null;
        String nickText = null;
        int channel1Visibility = 0;

        // 0x59 covers all, navVm, coupon and timer. The coupon text depends on both the coupon
        // value and the timer tick, so every timer change rebuilds it.
        if ((dirtyFlags & 0x59L) != 0) {
            MutableLiveData<Long> navVmTimerTrigger = null;
            LiveData<MyCouponInfo> navVmCouponInfo = null;
            if (navVm != null) {
                // read navVm.timerTrigger
                navVmTimerTrigger = navVm.getTimerTrigger();
                // read navVm.couponInfo
                navVmCouponInfo = navVm.getCouponInfo();
            }
            // Registers the observers for slots 0 and 3, or clears them when the LiveData is null,
            // so later changes arrive in onFieldChange.
            updateLiveDataRegistration(0, navVmTimerTrigger);
            updateLiveDataRegistration(3, navVmCouponInfo);

            Long navVmTimerTriggerGetValue = (navVmTimerTrigger != null) ? navVmTimerTrigger.getValue() : null;
            MyCouponInfo navVmCouponInfoGetValue = (navVmCouponInfo != null) ? navVmCouponInfo.getValue() : null;
            // A null timer value becomes 0.
            long navVmTimerTriggerValue = ViewDataBinding.safeUnbox(navVmTimerTriggerGetValue);

            String navVmCouponInfoEndTime = null;
            if (navVmCouponInfoGetValue != null) {
                // read navVm.couponInfo.getValue().amount
                navVmCouponInfoAmount = navVmCouponInfoGetValue.getAmount();
                // read navVm.couponInfo.getValue().endTime
                navVmCouponInfoEndTime = navVmCouponInfoGetValue.getEndTime();
            }

            String timeExpend = TimeUtilsKt.getTimeExpend(navVmTimerTriggerValue, navVmCouponInfoEndTime);
            // The text is built even with no coupon value, using amount 0 and a null end time. The
            // resource string after formatting is parsed as HTML.
            stringValue = Html.fromHtml(String.format(mCouponTextView.getResources().getString(R.string.home_coupon_term),
                    Integer.valueOf(navVmCouponInfoAmount), timeExpend));

            // 0x58 leaves out the timer bit, so a timer tick alone does not recompute whether a
            // coupon exists.
            if ((dirtyFlags & 0x58L) != 0) {
                // read navVm.couponInfo.getValue() != null
                hasCouponInfo = navVmCouponInfoGetValue != null;
                if (hasCouponInfo) {
                        // Bits 0x80 and above live only in this local copy and record which branch
                        // was taken. Later code reads only 0x4000 (coupon present) and 0x10000
                        // (not a member).
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // 0x66 covers all, appVm, user info and config. The inner masks split it into the user
        // part (0x62) and the config part (0x64).
        if ((dirtyFlags & 0x66L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<UserInfo> appVmUserInfoLiveData = null;
                if (appVm != null) {
                    // read appVm.userInfoLiveData
                    appVmUserInfoLiveData = appVm.getUserInfoLiveData();
                }
                updateLiveDataRegistration(1, appVmUserInfoLiveData);

                if (appVmUserInfoLiveData != null) {
                    appVmUserInfoLiveDataGetValue = appVmUserInfoLiveData.getValue();
                }

                boolean memberState = false;
                String nickname = null;
                int loanState = 0;
                if (appVmUserInfoLiveDataGetValue != null) {
                    memberState = appVmUserInfoLiveDataGetValue.isMemberState();
                    nickname = appVmUserInfoLiveDataGetValue.getNickname();
                    loanState = appVmUserInfoLiveDataGetValue.getLoanState();
                }
                // With no user info, memberState stays false, so the user counts as not a member,
                // and loanState 0 selects channel 2.
                notMember = !memberState;
                boolean loanStateIsOne = loanState == 1;

                if (notMember) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if (loanStateIsOne) {
                        dirtyFlags |= 0x100L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x20000L;
                }

                // first character of the nickname
                String nicknameInitial = nickname != null && !nickname.isEmpty() ? nickname.substring(0, 1) : null;
                // Exactly one channel row is visible: channel 1 when loanState is 1, otherwise
                // channel 2.
                channel1Visibility = loanStateIsOne ? View.VISIBLE : View.GONE;
                channel2Visibility = loanStateIsOne ? View.GONE : View.VISIBLE;
                // nicknameInitial is null when the nickname is null or empty, and that null is
                // what gets formatted into the string.
                nickText = String.format(mNickTextView.getResources().getString(R.string.home_nick_name), nicknameInitial);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<ServiceConfig> appVmConfigLiveData = null;
                if (appVm != null) {
                    // read appVm.configLiveData
                    appVmConfigLiveData = appVm.getConfigLiveData();
                }
                // A missing config, appSkin or image leaves the URI null, and it is still passed
                // to bindImageUri.
                updateLiveDataRegistration(2, appVmConfigLiveData);

                // read appVm.configLiveData.getValue()
                ServiceConfig appVmConfigLiveDataGetValue = (appVmConfigLiveData != null) ? appVmConfigLiveData.getValue() : null;

                ServiceConfig.AppSkin appVmConfigLiveDataGetValueAppSkin = null;
                if (appVmConfigLiveDataGetValue != null) {
                    // read appVm.configLiveData.getValue().appSkin
                    appVmConfigLiveDataGetValueAppSkin = appVmConfigLiveDataGetValue.getAppSkin();
                }

                if (appVmConfigLiveDataGetValueAppSkin != null) {
                    // read appVm.configLiveData.getValue().appSkin.indexExtractImg
                    appVmConfigLiveDataGetValueAppSkinIndexExtractImg = appVmConfigLiveDataGetValueAppSkin.getIndexExtractImg();
                }
            }
        }
        // For example, a coupon value present with amount 5 gives true, while amount 0 or no
        // coupon value gives false, and the tip is then hidden.
        boolean showCoupon = (dirtyFlags & 0x4000L) != 0 && navVmCouponInfoAmount > 0;
        // showTop stays true only when the user is not a member and has no loanMemberInfo. For
        // example, missing user info counts as not a member with a null loanMemberInfo, so the top
        // card shows.
        if ((dirtyFlags & 0x10000L) == 0
                || (appVmUserInfoLiveDataGetValue != null ? appVmUserInfoLiveDataGetValue.getLoanMemberInfo() : null) != null) {
            showTop = false;
        }

        int rpTipVisibility = 0;
        if ((dirtyFlags & 0x58L) != 0) {
            // hasCouponInfo is false here when there is no coupon value, which forces the tip
            // hidden.
            if (!hasCouponInfo) {
                showCoupon = false;
            }
            if (showCoupon) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            rpTipVisibility = showCoupon ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (!notMember) {
                showTop = false;
            }
            if (showTop) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // topVisibility starts at 0, which is View.VISIBLE, so only the hidden case has to be
            // set.
            if (!showTop) {
                topVisibility = View.GONE;
            }
        }

        // Each view write is gated by the same mask that computed its value, so views whose inputs
        // did not change keep their current state.
        if ((dirtyFlags & 0x62L) != 0) {
            this.clTop.setVisibility(topVisibility);
            this.llChannel1.setVisibility(channel1Visibility);
            this.llChannel2.setVisibility(channel2Visibility);
            TextViewBindingAdapter.setText(this.mNickTextView, nickText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewAdapter.bindImageUri(this.ivHomePic, appVmConfigLiveDataGetValueAppSkinIndexExtractImg);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            TextViewBindingAdapter.setText(this.mCouponTextView, stringValue);
        }
        // The coupon tip updates on coupon or navVm changes but not on timer ticks, unlike the
        // coupon text above.
        if ((dirtyFlags & 0x58L) != 0) {
            this.rlRpTip.setVisibility(rpTipVisibility);
        }
    }
}
