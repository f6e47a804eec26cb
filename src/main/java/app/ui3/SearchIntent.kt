package app.ui3

/** What the search screen's company picker does with its rows. */
sealed interface SearchIntent {
    /** Selects every company, or clears the selection when some are selected. */
    data object ToggleAll : SearchIntent

    /** Selects the row's company, or unselects it when it is selected. */
    data class Toggle(val item: CompanyItem) : SearchIntent
}
