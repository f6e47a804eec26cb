package app.basket.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adblock.db.BasketCustom
import app.resources.ImageResources
import app.cards.ContentLambda
import app.discount.BasketCustomItem
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts.HStack
import ui.AvmLayouts.ZStack
import ui.ThemeColors

/** The icons of a custom row: mode 0 edit, mode 1 search, any other mode delete. */
@Composable
internal fun BasketItemIcon(palette: ThemeColors, mode: Int) {
    when (mode) {
        0 -> Icon(painterResource(ImageResources.sfPencilCircle.value), "Изменить", Modifier.size(21.dp), palette.secondaryText)
        // Search is drawn at 25dp and shifted 1dp down, against 21dp for edit and 20dp for delete.
        1 -> Icon(painterResource(ImageResources.searchIcon.value), "Поиск", Modifier.offset(y = 1.dp).size(25.dp), palette.secondaryText)
        else -> Icon(painterResource(ImageResources.sfTrash.value), "Удалить", Modifier.size(20.dp), palette.secondaryText)
    }
}

/**
 * The delete button of a custom row (app/cards/ContentLambda's custom-item delete row): a tap turns
 * it into "Отмена" / "Удалить", and "Удалить" deletes that item.
 */
@Composable
internal fun BasketItemDelete(custom: BasketCustom, palette: ThemeColors) {
    HStack(verticalAlignment = Alignment.CenterVertically) { ContentLambda(13, custom, palette).invoke(this, currentComposer, 0) }
}

/** The check mark at the end of a custom row (app/cards/ContentLambda kind 12): the listing icon when checked, else the empty square. */
@Composable
internal fun BasketItemCheck(palette: ThemeColors, item: app.ui3.BasketPayload) {
    ZStack(Modifier.padding(end = 12.dp)) {
        ContentLambda(12, BasketCustomItem(item.basketCustom, false, false), palette).invoke(this, currentComposer, 0)
    }
}
