/*
 * Wires the loan list layout's views to a LoanListViewModel and keeps the pull-to-refresh widget
 * in step with it. Pending work is tracked as bits in mDirtyFlags: three bits for the moreLoading,
 * refreshing and hasMore LiveData, one for the view model itself, and 0x10 for a full
 * invalidation. setVm, LiveData changes and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the LiveData
 * observers, and pushes the three booleans into the SmartRefreshLayout. On a full invalidation it
 * also installs the refresh and load-more callbacks, which call into whatever view model is
 * current.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrevia.qishiqianbaoer.R;

public class LoanListActivityBindingImpl extends LoanListActivityBinding implements com.obrevia.qishiqianbaoer.generated.callback.OnRefreshListener.Listener, com.obrevia.qishiqianbaoer.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Indices 0 (llRoot) and 1 (srl) are
     * absent here, and the constructor clears their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.motion_layout, 7);
        sViewsWithIds.put(R.id.v_bg, 8);
        sViewsWithIds.put(R.id.v_indicator, 9);
        sViewsWithIds.put(R.id.rg, 10);
        sViewsWithIds.put(R.id.rb_1, 11);
        sViewsWithIds.put(R.id.rb_2, 12);
        sViewsWithIds.put(R.id.rv_loan, 13);
    }
    /**
     * -1L has every bit set. The constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // listener callbacks
    @Nullable
    private final com.scwang.smartrefresh.layout.listener.OnRefreshListener mCallback4;
    @Nullable
    private final com.scwang.smartrefresh.layout.listener.OnLoadMoreListener mCallback3;

    public LoanListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoanListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching the LiveData slots 0 to 2 that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[2]
            );
        // The tags were only needed to locate these views while mapping, so they are cleared.
        // setRootTag then stores this binding on the root, so a later bind(view) can find it.
        this.llRoot.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obrevia.qishiqianbaoer.generated.callback.OnRefreshListener(this, 2);
        mCallback3 = new com.obrevia.qishiqianbaoer.generated.callback.OnLoadMoreListener(this, 1);
        // Forces the first executeBindings with bit 0x10, so the listeners get installed at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x10, and because 0x10
                // falls inside the 0x1f mask, every adapter still runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: binding id of vm
        if (6 == variableId) {
            setVm((com.telnolio.ui.loan.viewmodels.LoanListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnolio.ui.loan.viewmodels.LoanListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x1f mask. A new model therefore re-reads all three LiveData
            // values and rebinds the refresh state, but the listeners (bit 0x10) are not
            // reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. A true return tells
        // the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMoreLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmHasMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeVmMoreLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMoreLoading, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when vm or a LiveData is null. For example, with vm null all three values
        // end up false after safeUnbox, since safeUnbox maps the null hasMore to false.
        java.lang.Boolean vmMoreLoadingGetValue = false;
        com.telnolio.ui.loan.viewmodels.LoanListViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMoreLoading = null;
        java.lang.Boolean vmRefreshingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmRefreshing = null;
        java.lang.Boolean vmHasMoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHasMore = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (vm != null) {
                    // read vm.moreLoading
                    vmMoreLoading = vm.getMoreLoading();
                    // read vm.refreshing
                    vmRefreshing = vm.getRefreshing();
                    // read vm.hasMore
                    vmHasMore = vm.getHasMore();
                }
                // Passing null drops any observer in that slot. Passing a LiveData starts
                // observing it. When the model is swapped, the observers move to the new model's
                // LiveData, whose later changes arrive through onFieldChange.
                updateLiveDataRegistration(0, vmMoreLoading);
                updateLiveDataRegistration(1, vmRefreshing);
                updateLiveDataRegistration(2, vmHasMore);


                // getValue can return null if the LiveData was never set. safeUnbox then turns
                // that null into false.
                if (vmMoreLoading != null) {
                    // read vm.moreLoading.getValue()
                    vmMoreLoadingGetValue = vmMoreLoading.getValue();
                }
                if (vmRefreshing != null) {
                    // read vm.refreshing.getValue()
                    vmRefreshingGetValue = vmRefreshing.getValue();
                }
                if (vmHasMore != null) {
                    // read vm.hasMore.getValue()
                    vmHasMoreGetValue = vmHasMore.getValue();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Argument order is refreshing, moreLoading, hasMore.
            com.telnolio.ui.comm.bindingadapter.CommonBindingKt.bindSmartRefreshLayout(this.srl, androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshingGetValue), androidx.databinding.ViewDataBinding.safeUnbox(vmMoreLoadingGetValue), androidx.databinding.ViewDataBinding.safeUnbox(vmHasMoreGetValue));
        }
        // Only invalidateAll sets 0x10, so setVm alone does not reinstall the listeners. The
        // callbacks still reach a new model because they read mVm each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            com.telnolio.ui.comm.bindingadapter.CommonBindingKt.bindListener(this.srl, mCallback4, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // mVm is read when the event fires. If it is null, the refresh gesture does nothing.
        com.telnolio.ui.loan.viewmodels.LoanListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.refresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // Same pattern as the refresh callback: if mVm is null when load-more fires, the request
        // is dropped.
        com.telnolio.ui.loan.viewmodels.LoanListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadMore();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.moreLoading
        flag 1 (0x2L): vm.refreshing
        flag 2 (0x4L): vm.hasMore
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
