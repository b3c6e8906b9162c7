/*
 * Adapts the picture-selector library's ImageEngine interface to the app's ImageLoader singleton.
 * Every load request, whether folder, grid, preview or GIF, becomes the same loadUrl call on the
 * target ImageView with 0 as the third argument. One shared instance is created lazily and handed
 * out by getInstance.
 */
package com.ob.timestampcamera.common

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import app.image.loader.ImageLoader

class GlideImageEngine : ImageEngine {
    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls to
         * getInstance still share one engine.
         */
        private val instance = lazy { GlideImageEngine() }

        fun getInstance(): GlideImageEngine {
            return instance.value
        }
    }

    fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.INSTANCE.loadUrl(imageView, url, 0)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.INSTANCE.loadUrl(imageView, url, 0)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.INSTANCE.loadUrl(imageView, url, 0)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.INSTANCE.loadUrl(imageView, url, 0)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        view: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        ImageLoader.INSTANCE.loadUrl(imageView, url, 0)
    }

    /**
     * This overload is not part of the interface and behaves like the other loadImage methods.
     */
    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        view: SubsamplingScaleImageView?
    ) {
        ImageLoader.INSTANCE.loadUrl(imageView, url, 0)
    }
}
