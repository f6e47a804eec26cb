/*
 * Carries a URL string to open as a CompanyAction value.
 */
package app.search

data class OpenUrl(val url: String): CompanyAction
