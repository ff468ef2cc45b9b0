/*
 * Loads any banner path Glide accepts, such as a URL string or resource id, into the ImageView
 * with Glide's default options.
 */
package com.obrevia.qishiqianbaoer.main.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xw.banner.loader.ImageLoader;

public class OrdinaryImageLoder extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
