package app.basket.ui

import app.basket.createBasketCustom
import app.basket.renameBasketCustom
import app.ui3.BasketPayload
import app.ui3.EmptyStateViewModel
import app.ui3.TodoState
import kotlinx.coroutines.launch

/**
 * Saves the custom-item form ("Мой список"): a null payload means the form was opened from the
 * empty row, so a new item is added; otherwise the edited item gets the new text.
 */
internal fun EmptyStateViewModel.saveCustom(item: BasketPayload?, text: String) {
    newJob().launch {
        if (item == null) createBasketCustom(text) {} else renameBasketCustom(item.basketCustom, text) {}
    }
}

/** The hint the form's empty text field shows; the same words as the empty row's hint. */
val TodoState.placeholder: String get() = "Пример: молоко 1л"
