// Java callers (SectionsComposable) name this file's facade DiscountFsKt.
@file:JvmName("DiscountFsKt")

package app.screens

import actions.DiscountFsShared
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.discount.DiscountUi
import com.dormedor.skorolek.MainActivity

/**
 * Функция-обёртка, которая делегирует всю работу в общий код, собирая необходимые зависимости
 */
@Composable
@ExperimentalMaterial3Api
fun DiscountFs(discountUi: DiscountUi) {
    // Each cast throws ClassCastException unless the layout provides a SheetHost, the layer a
    // ModalEntry, and the activity is MainActivity.
    val sheetHost = Layout2.LocalLayout.current as SheetHost
    val modal = Layout2.LocalLayer.current as ModalEntry
    val activity = (LocalActivity.current as MainActivity)

    DiscountFsShared(
        discountUi,
        EventDispatcher(
            modal,
            activity,
            sheetHost,
            2

        ))
}
