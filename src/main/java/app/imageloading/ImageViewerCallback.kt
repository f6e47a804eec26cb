package app.imageloading

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dormedor.skorolek.R
import com.stfalcon.imageviewer.loader.ImageLoader

/** The image slider's page loader: Glide loads the image URL into the page, the catalog placeholder until it arrives. */
class ImageViewerCallback(private val context: Context) : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        Glide.with(context).load(image).placeholder(R.drawable.image_viewer_catalog_placeholder).into(imageView)
    }
}
