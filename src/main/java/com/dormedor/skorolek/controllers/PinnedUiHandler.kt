/*
 * Runs on the UI thread after PinnedTask's pause and reloads the adapter's discounts through the
 * toggle listener.
 */
package com.dormedor.skorolek.controllers

import androidx.appcompat.widget.SwitchCompat

class PinnedUiHandler(
    private val task: PinnedTask
) : (SwitchCompat) -> Unit {
    override fun invoke(it: SwitchCompat) {
        task.toggle.adapter.loadDiscounts(null, true)
    }
}
