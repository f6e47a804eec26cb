/*
 * Wraps the rubrics config screen in a MaterialTheme and passes it a light-theme flag, which is
 * the negation of the system dark-theme check.
 */
package app.rubrics.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.discount.MyRubricsItem

@Composable
fun MyRubricsConfigShared(sectionItem: MyRubricsItem, onSave: () -> Unit, onClose: () -> Unit) {
    val isLightTheme = !isSystemInDarkTheme()
    MaterialTheme {
        MyRubricsConfigScreen(isLightTheme, sectionItem, onClose, onSave)
    }
}
