package app.seldenex

import android.content.res.Resources
import app.report.DeviceData

/**
 * A device counts as a tablet when its smallest screen width is at least 600dp.
 */
internal val DeviceData.isTablet: Boolean
    get() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
