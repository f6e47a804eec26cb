/*
 * SectionEvent for a custom slider click, carrying the slider's link string.
 */
package app.lansatec

data class CustomSliderClick(
    val link: String
) : SectionEvent
