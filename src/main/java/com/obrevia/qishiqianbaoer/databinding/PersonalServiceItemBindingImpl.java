/*
 * Binds one service entry by passing a ServiceItem's drawable and name resource ids to the icon
 * and label adapters. setData marks bit 0x1 and requests a rebind. executeBindings clears the
 * flags under the lock and, when bit 0x1 or the invalidate-all bit 0x2 is set, reads the item and
 * calls both adapters. No LiveData or observable field is watched, so a change inside an existing
 * item appears only after setData or invalidateAll.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalServiceItemBindingImpl extends PersonalServiceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here needs an id lookup; slots 0 to 2 are the root, the icon and the
     * label.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonalServiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalServiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the constructor's call makes the first pass bind
                // the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the data variable; any other id returns false and sets nothing.
        if (4 == variableId) {
            setData((com.telnolio.ui.personal.data.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.telnolio.ui.personal.data.ServiceItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so replacing the item, even with null, rebinds both
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolio.ui.personal.data.ServiceItem data = mData;
        int dataDrawable = 0;
        // A null item leaves both ids at 0, and 0 is what both adapters then receive.
        int dataName = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.drawable
                    dataDrawable = data.getDrawable();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.telnolio.ui.comm.bindingadapter.ImageAdapter.bindResDrawable(this.iv, dataDrawable);
            com.telnolio.ui.comm.bindingadapter.TextAdapter.bindResString(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
