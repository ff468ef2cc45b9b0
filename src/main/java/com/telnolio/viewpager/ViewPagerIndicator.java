/*
 * Draws one translucent dot per page and a white dot over them at the current position. The
 * pager's owner calls setItemCount when the page count changes and setPositionAndOffset while
 * pages scroll, so the white dot slides between dots.
 */
package com.telnolio.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per page; the dot of the current page, moved by the scroll offset, is filled.
 */
public class ViewPagerIndicator extends View {

    /**
     * Sizes are in pixels, not dp. Each dot has a 6 px radius in a 24 px slot.
     */
    private static final int RADIUS = 6, GAP = 24;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mItemCount;
    private float mPosition;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public void setItemCount(int count) {
        mItemCount = count;
        requestLayout();
        invalidate();
    }

    public void setPositionAndOffset(int position, float offset) {
        // Page 1 scrolled halfway gives 1.5, so the dot centre is at 12 + 1.5 × 24 = 48, between
        // dots 1 and 2.
        mPosition = position + offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 5 pages the size is 120 × 14 px. The measure specs are ignored.
        setMeasuredDimension(Math.max(0, mItemCount * GAP), RADIUS * 2 + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItemCount; i++) {
            mPaint.setColor(Color.argb(120, 255, 255, 255));
            canvas.drawCircle(GAP / 2f + i * GAP, RADIUS + 1, RADIUS, mPaint);
        }
        // With no pages there is no current dot to draw.
        if (mItemCount > 0) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(GAP / 2f + mPosition * GAP, RADIUS + 1, RADIUS, mPaint);
        }
    }
}
