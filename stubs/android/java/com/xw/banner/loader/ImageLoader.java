// Stand-in for the banner library's image-loader API (com.xw.banner.loader): a loader whose item views are plain
// ImageViews.
package com.xw.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
