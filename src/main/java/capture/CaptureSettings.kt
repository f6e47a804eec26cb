package capture

import android.app.Activity

/**
 * The current-activity holder MainActivity builds in onCreate (kind 23) and stores in
 * [CurrentActivity.holder]; SheetHost and the ad set-up read [activity] from it.
 */
class CaptureSettings(@JvmField val activity: Activity, val kind: Int)
