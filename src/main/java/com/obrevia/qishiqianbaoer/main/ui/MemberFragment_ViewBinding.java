/*
 * Connects MemberFragment's annotated fields to the views in its layout and releases them again.
 * The constructor looks up each view by id in source, checks its type and assigns it to the
 * fragment, and it routes clicks on the return icon to onViewClicked. unbind clears every field
 * and removes the click listener; calling it a second time throws.
 */
package com.obrevia.qishiqianbaoer.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevia.qishiqianbaoer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;

    private View returnIVView;

    @UiThread
    public MemberFragment_ViewBinding(final MemberFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and the message names the field.
        target.webFL = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'webFL'", FrameLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.statusBarFL = Utils.findRequiredViewAsType(source, R.id.fl_status_bar, "field 'statusBarFL'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'returnIV' and method 'onViewClicked'");
        target.returnIV = Utils.castView(view, R.id.iv_return, "field 'returnIV'", ImageView.class);
        // Kept so that unbind can remove the listener from this view.
        returnIVView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap triggers one back step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
        target.titleRightTV = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'titleRightTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webFL = null;
        target.srl = null;
        target.statusBarFL = null;
        target.returnIV = null;
        target.titleTV = null;
        target.titleRightTV = null;

        returnIVView.setOnClickListener(null);
        returnIVView = null;
    }
}
