/*
 * Carries a slider's link string as a CompanyAction value.
 */
package app.search

data class CustomSliderClick(val link: String): CompanyAction
