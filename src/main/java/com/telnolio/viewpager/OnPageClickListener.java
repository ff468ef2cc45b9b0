/*
 * Callback for a page click, given the clicked view and its position.
 */
package com.telnolio.viewpager;

import android.view.View;

public interface OnPageClickListener {
    void onPageClick(View clickedView, int position);
}
