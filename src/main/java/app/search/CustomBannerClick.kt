/*
 * Carries a banner's link string as a CompanyAction value.
 */
package app.search

data class CustomBannerClick(val link: String): CompanyAction
