/*
 * Runs in the background, checking every 10 ms for roughly two seconds until the fragment's view
 * exists, then starts loading on the UI thread. If the view never appears, it reports a slow load.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.zUtils
import org.jetbrains.anko.AnkoAsyncContext

internal class SetUserVisibleHintTask(private val fragment: BasketSheetFragment)
    : (AnkoAsyncContext<BasketSheetFragment>) -> Unit {
    override fun invoke(t: AnkoAsyncContext<BasketSheetFragment>) {

        var millis = 0

        do {
            Thread.sleep(10)
            millis += 10

            if (fragment.view != null){

                fragment.activity!!.runOnUiThread { fragment.startLoading() }
                return
            }
        } while (millis <= 2_000)

        // Reached only after the loop runs out, with millis at 2010.
        if (millis > 2_000)
            zUtils.reportYa( fragment.LOG_TAG+ " long load view setUserVisibleHint")
    }

}
