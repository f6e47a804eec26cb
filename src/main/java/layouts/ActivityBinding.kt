package layouts

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of company_map_activity that CompanyMapActivity looks up by hand. */
class ActivityBinding(
    val root: CoordinatorLayout,
    val header: LinearLayout,
    val title: TextView,
    val bottomSheet: LinearLayout,
    val list: RecyclerView,
    val toolbar: ToolbarBinding,
)

/** The toolbar of company_map_activity: the toolbar itself, the company logo, subtitle and title. */
class ToolbarBinding(
    val root: Toolbar,
    val frame: Toolbar,
    val content: ImageView,
    val secondaryText: TextView,
    val primaryText: TextView,
)
