/*
 * SeekBar that, after its normal drawing, writes the current progress followed by "%" in white 9sp
 * text centred on the thumb.
 */
package com.obrevia.qishiqianbaoer.complain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar that writes its progress as a percentage on the thumb.
 */
public class MSeekBar extends AppCompatSeekBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity turns 9sp into pixels and follows the user's font scale.
        mPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 9);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getThumb() == null) return;
        // Thumb bounds are relative to the padded, thumb-offset track, so padding and offset are
        // added back to get the canvas x.
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        // Subtracting half of descent plus ascent centres the glyphs vertically on the view's
        // middle.
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(getProgress() + "%", x, y, mPaint);
    }
}
