/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime. setScrollEnabled
 * stores a flag, and canScrollVertically checks that flag on each call, so while it is false the
 * RecyclerView ignores vertical drags and flings.
 */
package com.obrevia.qishiqianbaoer.complain.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoSlidManager extends LinearLayoutManager {

        /**
         * Starts true, so the manager behaves like a plain LinearLayoutManager until it is
         * disabled.
         */
        private boolean isScrollEnabled = true;

        public NoSlidManager(Context context) {
            super(context);
        }

        public NoSlidManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public NoSlidManager(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        /**
         * Returns true only when the flag allows scrolling and the base manager is vertical and
         * can scroll.
         */
        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }


}
