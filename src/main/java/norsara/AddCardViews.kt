/*
 * Asks the user for the name of a store missing from the list, inside a Material 3 dialog.
 * addCardView only hosts the dialog, and addCardContent owns the typed name and the buttons. The
 * name is kept in composition state and read only when "ДОБАВИТЬ" is tapped, then handed to onAdd
 * with the unchanged data. Neither composable closes the dialog itself; the caller decides when to
 * stop showing it.
 */
@file:JvmName("AddCardViews")

package norsara

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.report.AddCardData
import ui.ThemeColors

/**
 * The "other store" dialog: the user names the store of a card that is not in the list; onAdd
 * gets the add-card config and that name, onCancel closes the dialog (also on back or outside tap).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun addCardView(data: AddCardData, onAdd: (AddCardData, String) -> Unit, onCancel: () -> Unit) {
    BasicAlertDialog(onDismissRequest = onCancel, modifier = Modifier.fillMaxWidth()) {
        // MaterialTheme gives the text field its default styling, while the texts and background
        // take their colours from ThemeColors.
        MaterialTheme { addCardContent(data, onAdd, onCancel) }
    }
}

/** The content of [addCardView]: a name field and the cancel and add buttons. */
@Composable
fun addCardContent(data: AddCardData, onAdd: (AddCardData, String) -> Unit, onCancel: () -> Unit) {
    // ThemeColors expects true for the light theme, so the dark-mode check is negated here.
    val theme = ThemeColors(!isSystemInDarkTheme())
    // The name starts empty and survives recomposition only, not a configuration change, because
    // it uses remember rather than rememberSaveable.
    var title by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(theme.surface).padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Другой магазин", color = theme.primaryText, fontSize = 20.sp)
        Spacer(Modifier.height(12.dp))
        // Each keystroke replaces title, and singleLine keeps Enter from adding a line break.
        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text("Название магазина") }, singleLine = true)
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("ОТМЕНА", color = theme.accent, modifier = Modifier.clickable { onCancel() })
            Spacer(Modifier.width(16.dp))
            // The current title is passed as typed, without trimming or an emptiness check.
            Text("ДОБАВИТЬ", color = theme.accent, modifier = Modifier.clickable { onAdd(data, title) })
        }
    }
}
