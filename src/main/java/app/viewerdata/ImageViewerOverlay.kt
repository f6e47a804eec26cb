package app.viewerdata

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dormedor.skorolek.R
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnImageChangeListener

/**
 * The image slider's overlay ([overlayView], inflated from image_viewer_catalog) over the viewer's pages: on each page
 * it hides the ad wrapper and the header, dims the left arrow on the first page and the right one on the last, and a
 * click on an arrow moves [viewer] one page back or on. Each view is optional in the layout: a missing one is skipped.
 */
class ImageViewerOverlay(private val overlayView: View, private val images: List<*>) : OnImageChangeListener {
    /** Set once the viewer is built, before it is shown. */
    lateinit var viewer: StfalconImageViewer<*>

    override fun onImageChange(position: Int) {
        overlayView.findViewById<LinearLayout>(R.id.v_ad_wrapper)?.visibility = View.GONE
        overlayView.findViewById<TextView>(R.id.v_header)?.visibility = View.GONE
        overlayView.findViewById<ImageView>(R.id.v_arrow_left)?.let {
            it.setColorFilter(if (position == 0) Color.DKGRAY else Color.WHITE)
            it.setOnClickListener { viewer.setCurrentPosition(position - 1) }
        }
        overlayView.findViewById<ImageView>(R.id.v_arrow_right)?.let {
            it.setColorFilter(if (position == images.size - 1) Color.DKGRAY else Color.WHITE)
            it.setOnClickListener { viewer.setCurrentPosition(position + 1) }
        }
    }
}
