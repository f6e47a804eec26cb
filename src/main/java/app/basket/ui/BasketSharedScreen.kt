package app.basket.ui

import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import unnamed.TrueStateSetter
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.invite.MenuBasketContent
import app.resources.ImageResources
import app.ui3.BasketPayload
import app.ui3.BasketState
import app.ui3.RubricEditViewModel
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts.HStack
import ui.AvmLayouts.VStack
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.rememberVm
import ui.DividerBg
import ui.ThemeColors
import ui.UiTokens

/**
 * The basket screen in the theme of [isLightTheme]: MenuBasketContent (a kind other than 0)
 * provides the theme's colours and draws BasketSharedBody under them (through its content class
 * search.CallbackContent).
 */
@Composable
fun BasketSharedContent(isLightTheme: Boolean, onEvent: (Any) -> Unit) {
    rememberComposableLambda(1010558238, true, MenuBasketContent(1, isLightTheme, onEvent)).invoke(currentComposer, 0)
}

/**
 * The basket screen in the provided colours: the basket view model, the overlay flags (custom-item
 * form and the item it edits, share picker, custom sort screen) live as long as the screen does.
 */
@Composable
fun BasketSharedBody(onEvent: (Any) -> Unit) {
    val colors = UiTokens.localColors.current
    val scope = rememberCoroutineScope()
    val formVisible = remember { mutableStateOf(false) }
    val formItem = remember { mutableStateOf<BasketPayload?>(null) }
    val shareVisible = remember { mutableStateOf(false) }
    val sortVisible = remember { mutableStateOf(false) }
    val (vm, state) = rememberVm { RubricEditViewModel() }
    ZStack(Modifier.background(colors.surface).navigationBarsPadding()) {
        BasketScreen(formVisible, formItem, { onEvent(it as Any) }, state, colors, vm, shareVisible, sortVisible, scope)
    }
}

/** The list column under the status bar, and over it the overlay whose flag is set. */
@Composable
internal fun BasketScreen(
    formVisible: MutableState<Boolean>,
    formItem: MutableState<BasketPayload?>,
    onSelect: (Any?) -> Unit,
    basketState: BasketState,
    palette: ThemeColors,
    viewModel: RubricEditViewModel,
    shareVisible: MutableState<Boolean>,
    sortVisible: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    VStack(Modifier.fillMaxSize().statusBarsPadding()) {
        BasketColumn(formVisible, formItem, onSelect, basketState, palette, viewModel, shareVisible, sortVisible, scope)
    }
    if (formVisible.value) customForm(formVisible, formItem)
    // The picker hands the text to share back; it leaves the screen as a Share action.
    if (shareVisible.value) BasketShareFs({ shareVisible.value = false }, { onSelect(Share(it as String)) })
    if (sortVisible.value) BasketCustomSortVm { sortVisible.value = false }
}

/**
 * Header row, the deletion chips (shown by the header's delete button), the list and the bottom
 * bar. The list and the bottom bar share one scroll state.
 */
@Composable
internal fun ColumnScope.BasketColumn(
    formVisible: MutableState<Boolean>,
    formItem: MutableState<BasketPayload?>,
    onSelect: (Any?) -> Unit,
    basketState: BasketState,
    palette: ThemeColors,
    viewModel: RubricEditViewModel,
    shareVisible: MutableState<Boolean>,
    sortVisible: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    val lazyListState = rememberLazyListState()
    val headerState = remember { mutableStateOf(false) }
    HStack(Modifier.padding(top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        BasketTopBar(palette, headerState, shareVisible)
    }
    DeletionBlockView(headerState, basketState.sections, fadeIn() + expandVertically(spring(stiffness = 1500f)))
    DividerBg(false, Modifier.padding(top = 12.dp))
    // The rows open the sort screen, the form and the form's item through these three states.
    val listContent = remember(basketState, palette, onSelect, viewModel) {
        ShareLambda(basketState, palette, onSelect, viewModel, sortVisible, formVisible, formItem, 0)
    }
    LazyColumn(Modifier.weight(1f), lazyListState) { listContent(this) }
    DividerBg(false)
    HStack(Modifier.height(54.dp), verticalAlignment = Alignment.CenterVertically) {
        BasketBottomBar(onSelect, basketState, scope, palette, lazyListState)
    }
}

/** The title, then share (opens the picker) and delete (shows or hides the deletion chips). */
@Composable
internal fun RowScope.BasketTopBar(
    palette: ThemeColors,
    headerState: MutableState<Boolean>,
    shareVisible: MutableState<Boolean>,
) {
    Text(
        "Список покупок",
        Modifier.padding(start = 16.dp).weight(1f),
        color = palette.primaryText,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
    )
    Icon(
        painterResource(ImageResources.arrowshapeTurnUp.value),
        "Поделиться",
        Modifier.padding(horizontal = 4.dp).clip(UiTokens.pillShape)
            .clickable(onClick = TrueStateSetter(1, shareVisible) as () -> Unit).padding(4.dp).size(22.dp),
        tint = palette.accent,
    )
    Icon(
        painterResource(ImageResources.sfTrash.value),
        "Удалить",
        Modifier.padding(horizontal = 4.dp).clip(UiTokens.pillShape)
            .clickable { headerState.value = !headerState.value }.padding(4.dp).size(22.dp),
        tint = if (headerState.value) palette.accent else palette.secondaryText,
    )
}
