// Stand-in for the banner library's image-loader API (com.xw.banner.loader): how a banner makes the view of an
// item and fills it with the item's image.
package com.xw.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
