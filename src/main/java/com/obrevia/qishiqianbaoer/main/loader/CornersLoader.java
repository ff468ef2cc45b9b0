/*
 * Supplies a banner image loader: createImageView makes a plain ImageView scaled CENTER_INSIDE,
 * and displayImage fills it through Glide with the image URL of a BannerRes item, cut to rounded
 * corners and decoded at a fixed size.
 */
package com.obrevia.qishiqianbaoer.main.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BannerRes;
import com.veldatec.creditmaster.utils.DisplayUtils;
import com.xw.banner.loader.ImageLoaderInterface;

public class CornersLoader implements ImageLoaderInterface {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // Each banner item must be a BannerRes; any other object throws ClassCastException here.
        BannerRes bannerRes = (BannerRes) path;
        // Corner radius is 5 dp, and override asks Glide for a 340 x 100 dp bitmap; both are
        // converted to pixels for the screen density.
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners(DisplayUtils.dip2px(context, 5)))
                .override(DisplayUtils.dip2px(context, 340), DisplayUtils.dip2px(context, 100));
        Glide.with(context).load(bannerRes.getImgUrl()).apply(options).into((ImageView) imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }
}
