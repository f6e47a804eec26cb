package app.basket.ui

import app.ui3.TodoState

/** The hint the form's empty text field shows; the same words as the empty row's hint. */
val TodoState.placeholder: String get() = "Пример: молоко 1л"
