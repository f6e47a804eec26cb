package app.search

/**
 * An event the search screen sends out through its onEvent callback; app.screens.EventDispatcher
 * handles each one.
 */
sealed interface CompanyAction

/**
 * Closes the search sheet.
 */
data object SearchClose : CompanyAction
