/*
 * Glide bitmap transformation that centre-crops to the target size, then paints the crop through a
 * rounded-rectangle path. Only the corners enabled by setNeedCorner are rounded. The radius and
 * the four flags form one key string, which drives disk cache keys, equals and hashCode, so
 * instances with the same settings share cached results. Calling setNeedCorner changes that key,
 * and with it which cache entries match.
 */
package com.obrevia.qishiqianbaoer.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops the image and rounds the corners chosen with setNeedCorner (none until then) by the
 * given radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.obrevia.qishiqianbaoer.glide.transformation.RoundedCornersTransform";

    private final int radius;
    private boolean leftTop, rightTop, leftBottom, rightBottom;

    /**
     * The context is not stored; only the radius, in pixels, is kept.
     */
    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // ARGB_8888 keeps an alpha channel, so the cut-away corners can stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Each disabled corner gets radius 0, which leaves it square.
        float lt = leftTop ? radius : 0, rt = rightTop ? radius : 0, rb = rightBottom ? radius : 0, lb = leftBottom ? radius : 0;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // Example: radius 8 with only the top corners set yields ID + "8truetruefalsefalse".
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key covers radius and corners, so differently rounded results do not share
        // disk entries.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
