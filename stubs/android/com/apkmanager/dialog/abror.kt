// Stand-in for com.apkmanager.dialog.abror, outside code (an APK repack tool's dialog) that can't
// be had. MainActivity.onCreate calls sD(activity) first thing; this stand-in shows nothing and
// returns, so the call runs and the activity goes on.
package com.apkmanager.dialog

import android.app.Activity

object abror {
    @JvmStatic
    fun sD(activity: Activity) {
    }
}
