package app.scanmap

import android.view.View
import com.dormedor.skorolek.controllers.CompanyMapActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The branch sheet turns more opaque as it is pulled up. */
class SheetCallback(private val activity: CompanyMapActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        CompanyMapActivity.fadeBackground(activity, slideOffset)
    }
}
