/*
 * Renders ItemList for i, supplying an ItemLookup that creates a banner ad flow per id in the
 * current light or dark theme, and an ActionDispatcher built with 16.
 */
@file:JvmName("ScansViewKt")

package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.dispatch2.ActionDispatcher
import com.dormedor.skorolek.MainActivity
import recompose.ItemList

@Composable
@ExperimentalMaterial3Api
fun ScansView(i: Int) {
    val modal = Layout2.LocalLayer.current as ModalEntry
    val lightTheme = !isSystemInDarkTheme()
    val activity = (LocalActivity.current as MainActivity)

    ItemList.render(i, ItemLookup(
        lightTheme

    ), ActionDispatcher(16, modal, activity))
}
