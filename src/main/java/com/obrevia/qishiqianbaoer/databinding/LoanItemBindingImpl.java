/*
 * Fills the loan_item views from a CommonList. setData stores the item, sets a dirty bit and asks
 * for a rebind. The library later runs executeBindings, which takes and clears the dirty bits
 * under the object lock and reads the item's fields once. It then formats the amount,
 * applicant-count and term texts from string resources and pushes them, the label and the logo URL
 * to the views. The constructor goes through invalidateAll, which sets a second bit, so a full
 * pass also happens before any item is set.
 */
package com.obrevia.qishiqianbaoer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrevia.qishiqianbaoer.R;

public class LoanItemBindingImpl extends LoanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at array slots 7 to 9; the
        // other slots come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_detail, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.rv_label, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set, and the constructor then resets the value through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array: slot 0 is the root, slots 1 to
        // 6 are the bound views and slots 7 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match LoanItemBinding's constructor parameters; for example, slot 1
        // becomes ivLogo and slot 2 becomes tvName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that marked the bound views, now that each view is held in a field.
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvApplyNum.setTag(null);
        this.tvFlag.setTag(null);
        this.tvLabel.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings pass binds every view, including the defaults shown
        // for a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout and bit 0x1, set by setData, marks the data
                // variable. Both fall inside mask 0x3, so either one makes executeBindings redo
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setData or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value 4 is the same id this class passes to notifyPropertyChanged for data; any
        // other id returns false so the caller knows it was not handled.
        if (4 == variableId) {
            setData((com.telnolio.retrofit.model.entity.response.CommonList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.telnolio.retrofit.model.entity.response.CommonList Data) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then requestRebind schedules executeBindings instead of
        // binding immediately.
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
        // Copying and clearing under the lock means a setData that arrives during a pass sets a
        // fresh bit and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass uses one item even if setData
        // replaces it concurrently.
        com.telnolio.retrofit.model.entity.response.CommonList data = mData;
        // These are the values used when data is null: 0 for numbers and null for text.
        int dataTermMax = 0;
        java.lang.String dataLabel = null;
        int dataAmountMax = 0;
        int dataAmountMin = 0;
        int dataTermUnit = 0;
        java.lang.String dataImgUrl = null;
        int dataTermMin = 0;
        java.lang.String dataName = null;
        int dataApplyNum = 0;
        java.lang.String dataLoanTime = null;
        boolean androidTextUtilsIsEmptyDataLabel = false;
        java.lang.String javaLangStringFormatAndroidResourcesGetStringTvAmountGetResourcesHomeLoanAmountDataAmountMinDataAmountMaxTvAmountGetResourcesGetStringCastsArg1BeingFormatted = null;
        boolean dataTermUnitEq1 = false;
        java.lang.String javaLangStringFormatAndroidResourcesGetStringTvApplyNumGetResourcesHomeLoanApplyNumDataApplyNumTvApplyNumGetResourcesGetStringCastsArg1BeingFormatted = null;
        int androidTextUtilsIsEmptyDataLabelViewGONEViewVISIBLE = 0;
        java.lang.String dataTermUnitEq1JavaLangStringDayJavaLangStringMonth = null;
        java.lang.String tvLabelGetResourcesGetStringCastsArg1BeingFormatted = null;
        java.lang.String javaLangStringFormatAndroidResourcesGetStringTvLabelGetResourcesHomeLoanContentDataLoanTimeDataTermMinDataTermMaxJavaLangStringDayJavaLangStringMonthTvLabelGetResourcesGetStringCastsArg1BeingFormatted = null;

        // Mask 0x3 covers both the data bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null item each field keeps its default: tvFlag is hidden, the amount
                    // text is formatted with 0 and 0, and the term takes the second unit suffix.
                    if (data != null) {
                        // read data.termMax
                        dataTermMax = data.getTermMax();
                        // read data.label
                        dataLabel = data.getLabel();
                        // read data.amountMax
                        dataAmountMax = data.getAmountMax();
                        // read data.amountMin
                        dataAmountMin = data.getAmountMin();
                        // read data.termUnit
                        dataTermUnit = data.getTermUnit();
                        // read data.imgUrl
                        dataImgUrl = data.getImgUrl();
                        // read data.termMin
                        dataTermMin = data.getTermMin();
                        // read data.name
                        dataName = data.getName();
                        // read data.applyNum
                        dataApplyNum = data.getApplyNum();
                        // read data.loanTime
                        dataLoanTime = data.getLoanTime();
                    }


                    // read android.text.TextUtils.isEmpty(data.label)
                    androidTextUtilsIsEmptyDataLabel = android.text.TextUtils.isEmpty(dataLabel);
                    // read String.format(@string/home_loan_amount, data.amountMin, data.amountMax)
                    javaLangStringFormatAndroidResourcesGetStringTvAmountGetResourcesHomeLoanAmountDataAmountMinDataAmountMaxTvAmountGetResourcesGetStringCastsArg1BeingFormatted = java.lang.String.format(tvAmount.getResources().getString(R.string.home_loan_amount), dataAmountMin, dataAmountMax);


                    // read data.termUnit == 1
                    dataTermUnitEq1 = (dataTermUnit) == (1);
                    // read String.format(@string/home_loan_apply_num, data.applyNum)
                    javaLangStringFormatAndroidResourcesGetStringTvApplyNumGetResourcesHomeLoanApplyNumDataApplyNumTvApplyNumGetResourcesGetStringCastsArg1BeingFormatted = java.lang.String.format(tvApplyNum.getResources().getString(R.string.home_loan_apply_num), dataApplyNum);
                // The local flag copy records which visibility branch was taken, 0x8 for an empty
                // label and 0x4 otherwise; these bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidTextUtilsIsEmptyDataLabel) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The term-unit branch is recorded the same way: 0x20 when termUnit is 1 and 0x10
                // otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataTermUnitEq1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(data.label) ? View.GONE : View.VISIBLE
                    androidTextUtilsIsEmptyDataLabelViewGONEViewVISIBLE = androidTextUtilsIsEmptyDataLabel ? android.view.View.GONE : android.view.View.VISIBLE;
                    // A termUnit of 1 picks the first suffix, and any other value, including the
                    // default 0, picks the second. For example, termMin 7, termMax 30 and termUnit
                    // 1 format home_loan_content with loanTime, 7, 30 and the first suffix.
                    if(dataTermUnitEq1) {
                        dataTermUnitEq1JavaLangStringDayJavaLangStringMonth = "天";
                    } else {
                        dataTermUnitEq1JavaLangStringDayJavaLangStringMonth = "个月";
                    }
            // read @string/home_loan_content
            tvLabelGetResourcesGetStringCastsArg1BeingFormatted = tvLabel.getResources().getString(R.string.home_loan_content);
            // read String.format(@string/home_loan_content, data.loanTime, data.termMin, data.termMax, data.termUnit == 1 ? "天" : "个月")
            javaLangStringFormatAndroidResourcesGetStringTvLabelGetResourcesHomeLoanContentDataLoanTimeDataTermMinDataTermMaxJavaLangStringDayJavaLangStringMonthTvLabelGetResourcesGetStringCastsArg1BeingFormatted = java.lang.String.format(tvLabelGetResourcesGetStringCastsArg1BeingFormatted, dataLoanTime, (dataTermMin), (dataTermMax), dataTermUnitEq1JavaLangStringDayJavaLangStringMonth);
        }
        // The views are touched only when one of the two bits was set; bindImageUri can receive a
        // null URL for a null item or an item with no image.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnolio.ui.comm.bindingadapter.ViewAdapter.bindImageUri(this.ivLogo, dataImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, javaLangStringFormatAndroidResourcesGetStringTvAmountGetResourcesHomeLoanAmountDataAmountMinDataAmountMaxTvAmountGetResourcesGetStringCastsArg1BeingFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyNum, javaLangStringFormatAndroidResourcesGetStringTvApplyNumGetResourcesHomeLoanApplyNumDataApplyNumTvApplyNumGetResourcesGetStringCastsArg1BeingFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlag, dataLabel);
            // A null or empty label hides tvFlag with GONE, so it takes no space; otherwise tvFlag
            // is VISIBLE.
            this.tvFlag.setVisibility(androidTextUtilsIsEmptyDataLabelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, javaLangStringFormatAndroidResourcesGetStringTvLabelGetResourcesHomeLoanContentDataLoanTimeDataTermMinDataTermMaxJavaLangStringDayJavaLangStringMonthTvLabelGetResourcesGetStringCastsArg1BeingFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
}
