/*
 * Redraws the whole list after distances change and reports any exception through zUtils.reportAPI
 * instead of throwing it.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.zUtils

class NotifyDataSetChangedRunnable(private val response: DistancesResponseAction): Runnable {
    override fun run() {
        try {
            response.locationUpdate.fragment._adapter.notifyDataSetChanged ()
        } catch (e: Throwable) {
            zUtils.reportAPI(e.toString(), true)
        }
    }
}
