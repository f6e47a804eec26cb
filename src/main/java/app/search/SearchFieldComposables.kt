/*
 * Draws a one-line search bar: a back icon, a text field, a clear icon and a search button in one
 * row. The field shows searchTextFieldValue and sends edits through onQueryChanged, so the caller
 * owns the query text. Back hides suggestions while the list is non-empty and closes otherwise.
 * Clear empties the query and refocuses the field, and the search button passes the shown text to
 * startSearch. The field takes focus on its first composition when initQ is blank.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.basket.DispatchLambda
import app.resources.ImageResources
import org.jetbrains.compose.resources.painterResource
import ui.ThemeColors as ColorsHolder
import ui.UiTokens
import unnamed.StateSetter2

/**
 * list is only checked for emptiness to choose what back does; its elements are never read.
 */
@Composable
fun SearchField(
    list: List<*>,
    searchTextFieldValue: String,
    initQ: String,
    placeholder: String,
    close: () -> Unit,
    hideSuggestions: () -> Unit,
    onQueryChanged: (String) -> Unit,
    startSearch: (String) -> Unit
) {
    val focused: MutableState<Boolean> = remember { mutableStateOf(false) }
    val colors: ColorsHolder = UiTokens.localColors.current
    val focusRequester: FocusRequester = remember { FocusRequester() }

    val setFocused: (FocusState) -> Unit = remember {
        { state: FocusState -> focused.value = state.isFocused }
    }

    // Emptiness is checked at click time: with three suggestions shown, back calls
    // hideSuggestions; with none, it calls close.
    val back: () -> Unit = remember(list, hideSuggestions, close) {
        { if (list.isNotEmpty()) hideSuggestions() else close() }
    }

    // Clearing goes through onQueryChanged with an empty string, then requests focus so typing can
    // resume at once.
    val clearAction: () -> Unit = remember(onQueryChanged) {
        { onQueryChanged(""); focusRequester.requestFocus() }
    }

    // Keyed on searchTextFieldValue, so the button submits the text of the latest composition, not
    // the text captured when the lambda was first made.
    val searchAction: () -> Unit = remember(startSearch, searchTextFieldValue) {
        { startSearch(searchTextFieldValue) }
    }

    val endSpacing: Dp = (ui.AvmLayouts.halfSpacing)

    val modifier: Modifier = (Modifier.background(colors.surface).padding(horizontal = 0.dp, vertical = 4.dp))

    Row(modifier = modifier,
        verticalAlignment = (Alignment.CenterVertically)) {
        val backPainter: Painter = painterResource(ImageResources.baselineArrowBack.value)
        val backContentDescription = "Назад"
        // Padding sits on both sides of clickable. The outer 8dp start padding lies outside the
        // 40dp touch target, and the inner 8dp leaves a 24dp icon inside it.
        val backModifier: Modifier = (
                    Modifier.padding(start = 8.dp)
                        .size(40.dp)
                        .clip(UiTokens.pillShape)
                        .clickable {
                            back.invoke()
                        }
                        .padding(8.dp)
                )
        val backTint: Color = colors.secondaryText
        Icon(painter = backPainter, contentDescription = backContentDescription, modifier = backModifier, tint = backTint)

        val value: String = searchTextFieldValue
        // The equality check drops calls that repeat the shown text, so onQueryChanged runs only
        // when the text differs.
        val onValueChange: (String) -> Unit = remember(searchTextFieldValue, onQueryChanged) {
            { text: String -> if (text != searchTextFieldValue) onQueryChanged(text) }
        }
        // weight(1f) gives the field all the row width left after the icons and the button.
        val modifier2: Modifier = (
                Modifier.padding(start = 8.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        setFocused.invoke(focusState)
                    }
                    .weight(1f)
                )
        val textStyle: TextStyle = (TextStyle.Default.copy(color = colors.secondaryText, fontSize = 16.sp))
        val keyboardOptions: KeyboardOptions = (KeyboardOptions(capitalization = KeyboardCapitalization.Sentences))
        // Shows the placeholder while the query is empty.
        val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // This reads the parameter, not the field's own text, so the placeholder follows
                // the caller's query. It is drawn in the same Box beneath innerTextField.
                if (searchTextFieldValue.isEmpty())
                    Text(text = placeholder, style = textStyle.copy(color = colors.secondaryText))
                innerTextField()
            }
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier2,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            decorationBox = decorationBox
        )

        // Keyed on Unit, so the effect runs once when the field enters composition; a later change
        // of initQ does not refocus the field.
        LaunchedEffect(Unit) {
            SearchFocusEffect(initQ, focusRequester).invoke()
        }

        val clearPainter: Painter = painterResource(ImageResources.sfXmarkCircleFill.value)
        val clearContentDescription = "Очистить"
        // clickable comes before size(16.dp), so the tap area is the 16dp icon and excludes the
        // end padding.
        val clearModifier: Modifier = (
                Modifier.padding(end = endSpacing)
                    .clip(UiTokens.pillShape)
                    .clickable {
                        clearAction.invoke()
                    }
                    .size(16.dp)
                    .clip(UiTokens.pillShape)
                )
        val clearTint: Color = colors.secondaryText
        Icon(
            painter = clearPainter,
            contentDescription = clearContentDescription,
            modifier = clearModifier,
            tint = clearTint
        )

        // The Box has no size of its own, so the highlighted pill takes the 36dp size of the
        // magnifier inside it.
        val boxModifier: Modifier = (
                Modifier.padding(end = endSpacing)
                    .clip(UiTokens.pillShape)
                    .background(colors.highlight)
                    .clickable {
                        searchAction.invoke()
                    }
                )
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            val magnifierPainter: Painter = painterResource(ImageResources.listingIconU.value)
            val magnifierContentDescription = "Найти"
            // size(36.dp) before padding(10.dp) leaves a 16dp glyph in a 36dp area: 36 − 2 × 10 =
            // 16.
            val magnifierModifier: Modifier = (Modifier.size(36.dp).padding(10.dp))
            val magnifierTint: Color = colors.secondaryText
            Icon(
                painter = magnifierPainter,
                contentDescription = magnifierContentDescription,
                modifier = magnifierModifier,
                tint = magnifierTint
            )
        }
    }
}
