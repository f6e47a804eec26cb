package app.cache

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * The views of the toolbar layout (v_toolbar_*), in the order the layout's binding takes them: the
 * root toolbar, the toolbar itself, its logo, subtitle and title. The toolbar role (kind 1) of
 * [CacheManager], as a binding of its own.
 */
class ToolbarBinding(
    private val rootView: Toolbar,
    val frame: Toolbar,
    val content: ImageView,
    val secondaryText: TextView,
    val primaryText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
