/*
 * Supplies the banner's pages. Each page is an ImageView that stretches its image to fill the
 * view. displayImage loads a banner item's image into that view with Glide and rounds the corners
 * with a 15 dp radius.
 */
package com.obrevia.qishiqianbaoer.main.loader

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obrevia.qishiqianbaoer.glide.transformation.RoundedCornersTransform
import com.telnolio.utils.dip2px
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.HomeBanner
import com.xw.banner.loader.ImageLoaderInterface

/**
 * displayImage casts the view it receives to ImageView, so it relies on the views that
 * createImageView builds.
 */
class HomeImageLoader : ImageLoaderInterface<View> {
    /**
     * 创建图片容器
     *
     * @param context
     * @return
     */
    override fun createImageView(context: Context?): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }

    /**
     * 显示图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    override fun displayImage(context: Context, path: Any, imageView: View) {
        // Any item that is not a HomeBanner.ListBean throws a ClassCastException here.
        val banner = path as HomeBanner.ListBean
        val roundedCornersTransform = RoundedCornersTransform(context, dip2px(context, 15f))
        roundedCornersTransform.setNeedCorner(true, true, true, true)
        Glide.with(context).load(banner.imgUrl).transform(roundedCornersTransform).into(imageView as ImageView)
    }
}
