/*
 * SectionEvent for a custom banner click, carrying the banner's link string.
 */
package app.lansatec

data class CustomBannerClick(
    val link: String
) : SectionEvent
