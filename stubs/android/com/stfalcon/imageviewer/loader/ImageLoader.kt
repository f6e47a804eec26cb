package com.stfalcon.imageviewer.loader

// Stand-in for StfalconImageViewer's ImageLoader (see ../StfalconImageViewer.kt).

import android.widget.ImageView

/** Fills a page's [imageView] with [image]. */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
