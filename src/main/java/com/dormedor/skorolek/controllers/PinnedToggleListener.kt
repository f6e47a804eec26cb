/*
 * Reacts to the pinned switch. It records the new state on the adapter and in UserModel, then
 * starts PinnedTask on a background thread, and that task later reloads the list on the UI thread.
 */
package com.dormedor.skorolek.controllers

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.dormedor.skorolek.controllers.DiscountsListAdapter.DiscountListItem_togglePinned
import com.dormedor.skorolek.models.UserModel
import org.jetbrains.anko.doAsync

class PinnedToggleListener(
    val compat: SwitchCompat,
    val adapter: DiscountsListAdapter,
    val listItem: DiscountListItem_togglePinned
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        adapter._isPinned = isChecked
        UserModel.setPinnedCompanies(isChecked)

        // The delayed reload is started only after both the flag and the stored setting hold the
        // new value.
        compat.doAsync(task = PinnedTask(this))
    }
}
