package com.fennolor.videormlogou.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Loads pictures into image views with Glide.
 */
class GlideUtil(private val context: Context) {

    /** A picture from a URL or a path. */
    fun dspImage(url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** A picture file on the device. */
    fun dsplocalImagePath(path: String?, imageView: ImageView) {
        Glide.with(context).load(File(path ?: "")).into(imageView)
    }

    /** The frame at the first second of a video file. */
    fun dspVideo1Image(path: String?, imageView: ImageView) {
        Glide.with(context).load(File(path ?: ""))
            .apply(RequestOptions.frameOf(1_000_000L))
            .into(imageView)
    }
}
