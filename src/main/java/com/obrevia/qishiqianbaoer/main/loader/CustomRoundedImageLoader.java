/*
 * Supplies a banner image loader that uses Glide to load a BannerRes item's image URL into a
 * CENTER_INSIDE ImageView. The same placeholder drawable is shown while loading, when the URL is
 * null and when loading fails, and no corner transform is applied.
 */
package com.obrevia.qishiqianbaoer.main.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BannerRes;
import com.xw.banner.loader.ImageLoaderInterface;

public class CustomRoundedImageLoader implements ImageLoaderInterface {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        BannerRes bannerRes = (BannerRes) path;
        // placeholder covers the wait, fallback a null model and error a failed load, so each of
        // these cases shows the banner placeholder.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.ic_main_banner_placeholder)
                .fallback(R.drawable.ic_main_banner_placeholder)
                .error(R.drawable.ic_main_banner_placeholder);
        Glide.with(context).load(bannerRes.getImgUrl()).apply(options).into((ImageView) imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }
}
