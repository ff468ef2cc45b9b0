/*
 * A RecyclerView whose height follows its content but stops at a maximum read from its XML
 * attributes. initialize reads the cap once, and onMeasure applies it on every measure pass. With
 * no cap, including when the view is built from code without attributes, it measures normally.
 */
package com.obrevia.qishiqianbaoer.complain.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;

/**
 * @Description 限制最大高度recycleview
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, @Nullable AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightRecyclerView);
        // Index 0 is the styleable's first attribute. A match_parent or wrap_content value comes
        // back negative and, like the default 0, leaves the height uncapped.
        mMaxHeight = attributes.getLayoutDimension(0, mMaxHeight);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Custom height specification
        int newHeightSpec = heightSpec;

        if (mMaxHeight > 0) {
            // AT_MOST lets the content set the height up to the cap: with a 300 px cap, 500 px of
            // rows measures 300 and 120 px measures 120.
            newHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }
}
