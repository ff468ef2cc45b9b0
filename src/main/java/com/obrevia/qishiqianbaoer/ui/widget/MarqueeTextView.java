/*
 * A TextView that always reports itself as focused, so text set to marquee ellipsizing keeps
 * scrolling without the view holding real focus.
 */
package com.obrevia.qishiqianbaoer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回true就可以了，无需关注是获取了焦点
     */
    @Override
    public boolean isFocused() {
        // TextView only runs its marquee while the view counts as focused, so answering true
        // unconditionally keeps the text moving.
        return true;
    }
}
