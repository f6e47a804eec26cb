/*
 * Builds, as a ColumnScope lambda, the bottom editing bar for a custom basket entry, wired to two
 * state holders the caller owns. formState is the visibility switch: back and save both set it to
 * false, and nothing here sets it to true. itemState supplies the starting text and is passed with
 * the field's own text state to RubricActionLambda on save, which runs before the form closes.
 * Typing and clearing only change the remembered TextFieldValue, never itemState.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ImageResources
import app.ui3.EmptyStateViewModel as BasketController
import app.ui3.TodoState as BasketLabels
import app.ui3.BasketPayload
import app.rubrics.ui.RubricActionLambda
import org.jetbrains.compose.resources.painterResource as iconPainter
import ui.AvmLayouts.HStack
import ui.ThemeColors
import ui.UiTokens
import ui.columnSpacer

// Content of the custom basket entry form: a bottom bar with a back button,
// a text field, a clear button and a save button.
internal fun basketCustomFormContent(
    styles: ThemeColors,
    formState: MutableState<Boolean>,
    itemState: MutableState<BasketPayload?>,
    handler: BasketController,
    actions: BasketLabels,
): @Composable ColumnScope.() -> Unit = {
    columnSpacer()

    val modifier: Modifier = Modifier.imePadding().height(48.dp)

    HStack(
        modifier
            .background(styles.surface), verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = iconPainter(ImageResources.arrowBack.value)
        // Back closes the form by clearing formState and never saves. The 48dp size is
        // the touch target, and the ripple is clipped to a pill inset 4dp inside it.
        Icon(
            icon, "Назад",
            Modifier
                .size(48.dp)
                .padding(4.dp)
                .clip(UiTokens.pillShape)
                .clickable(onClick = { formState.value = false })
                .padding(horizontal = 8.dp), styles.primaryText
        )

        // Takes all the width left after the back icon through weight(1f), and the bar's full 48dp
        // height, so the text field, clear icon and save button share one vertically centred line.
        HStack(
            Modifier
                .padding(horizontal = 12.dp)
                .fillMaxHeight()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on the MutableState holder itself, not its value, so the text is seeded once
            // per holder; a later change to itemState.value while this is shown does not overwrite
            // what the user typed.
            val st = remember(itemState) {
                // Any null along the chain, such as no item being edited, starts the field empty.
                val json = itemState.value?.basketCustom?.text ?: ""
                // The collapsed selection puts the cursor at the end: for a saved text of "milk
                // 1l" (length 7) it sits at 7, so typing appends.
                mutableStateOf(TextFieldValue(json, selection = TextRange(json.length)))
            }

            // Remembered so the same requester survives recomposition; it works only once the
            // focusRequester modifier below is attached.
            val focusRequester = remember { FocusRequester() }

            BasicTextField(
                value = st.value,
                onValueChange = { st.value = it },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f)
                    .fillMaxHeight(),
                textStyle = TextStyle.Default.copy(color = styles.primaryText, fontSize = 16.sp),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder is drawn only while the text is empty, under the inner
                        // field in the Box, so the cursor shows over it.
                        if (st.value.text.isEmpty()) {
                            Text(actions.placeholder, color = styles.primaryText)
                        }
                        innerTextField()
                    }
                }
            )
            // Keyed on Unit, this runs once when the content enters composition, after the field's
            // focusRequester is attached, so the field gets focus as soon as the form opens.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            val icon2 = iconPainter(ImageResources.closeCross.value)
            // Clearing replaces the whole value with empty text and the cursor at 0, bringing back
            // the placeholder; itemState and formState are left untouched.
            Icon(
                icon2,
                "Назад",
                Modifier
                    .padding(end = 2.dp)
                    .size(48.dp)
                    .padding(4.dp)
                    .clip(UiTokens.pillShape)
                    .clickable(onClick = { st.value = TextFieldValue("") })
                    .padding(horizontal = 8.dp),
                styles.primaryText
            )
            // RubricActionLambda creates the item when none is edited, else renames it; blank text
            // saves nothing. The form closes once the save is launched.
            blueRoundedButton(
                "Сохранить", Modifier.offset(y = (-1).dp), onClick = {
                    RubricActionLambda(itemState, st, itemState)()
                    formState.value = false
                }
            )
        }
    }
}
