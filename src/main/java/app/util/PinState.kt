package app.util

/** The message shown after a shop was pinned to, or unpinned from, "my shops". */
fun pinStateText(pinned: Boolean): String =
    if (pinned) "Магазин добавлен в мои магазины" else "Магазин удалён из моих магазинов"
