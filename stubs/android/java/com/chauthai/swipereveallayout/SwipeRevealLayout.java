// Stand-in for SwipeRevealLayout (com.chauthai.swipe-reveal-layout): a frame whose last child (the main view) covers the
// first child (the secondary view) and slides right (the library's default left drag edge) to reveal it. Opening and
// closing are done by code; dragging is locked the way the app uses it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in has no dragging, so the lock the app always sets holds anyway. */
    public void setLockDrag(boolean lock) {
    }

    /** Slides the main view right by the secondary view's width. */
    public void open(boolean animate) {
        opened = true;
        slide(animate);
    }

    public void close(boolean animate) {
        opened = false;
        slide(animate);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        slide(false);
    }

    private void slide(boolean animate) {
        if (getChildCount() < 2) return;
        View main = getChildAt(getChildCount() - 1);
        float x = opened ? getChildAt(0).getWidth() : 0;
        // The main view may be see-through (the app paints the card on this layout), so a closed row hides its actions.
        getChildAt(0).setVisibility(opened ? VISIBLE : INVISIBLE);
        if (animate) {
            main.animate().translationX(x).start();
        } else {
            main.setTranslationX(x);
        }
    }
}
