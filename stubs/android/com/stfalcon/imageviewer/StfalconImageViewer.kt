/*
 * Builder only collects settings; build() passes it to the private constructor, which at once
 * wires the pager, its page-change listener and the overlay into the dialog, after which show,
 * dismiss and setCurrentPosition act on that dialog and pager.
 */
package com.stfalcon.imageviewer

// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, served by JitPack only, not
// here): only the members the project calls. A full-screen dialog pages through the images (a ViewPager of
// ImageViews, each filled by the given loader) with the overlay view on top, from the start position; back or
// dismiss() closes it. No zoom, swipe-to-dismiss or open/close transitions.

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(context: Context, builder: Builder<T>) {

    private val pager = ViewPager(context)
    private val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        pager.pageMargin = builder.imagesMargin
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = builder.images.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                builder.imageLoader.loadImage(imageView, builder.images[position])
                container.addView(imageView, match, match)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        pager.currentItem = builder.startPosition
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                builder.imageChangeListener?.onImageChange(position)
            }
        })
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        root.addView(pager, match, match)
        builder.overlayView?.let { root.addView(it, match, match) }
        dialog.setContentView(root)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun setCurrentPosition(position: Int) {
        pager.currentItem = position
    }

    class Builder<T>(private val context: Context, internal val images: List<T>, internal val imageLoader: ImageLoader<T>) {
        internal var startPosition = 0
        internal var imagesMargin = 0
        internal var imageChangeListener: OnImageChangeListener? = null
        internal var overlayView: View? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }

        /** Space between pages, in pixels. */
        fun withImagesMargin(marginPixels: Int) = apply { imagesMargin = marginPixels }

        fun withImageChangeListener(listener: OnImageChangeListener) = apply { imageChangeListener = listener }

        fun withOverlayView(view: View?) = apply { overlayView = view }

        fun build(): StfalconImageViewer<T> = StfalconImageViewer(context, this)
    }
}
