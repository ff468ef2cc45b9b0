package com.valdeza.reach.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Frames a page's content. A page counts as loaded while some content child shows; a page
 * without content shows its error message in place of it.
 */
public class PageStateLayout extends FrameLayout {
    private TextView errorView;

    public PageStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoaded() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != errorView && child.getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }

    public void onError(String message) {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setGravity(Gravity.CENTER);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        errorView.setText(message);
        errorView.setVisibility(VISIBLE);
    }
}
