package raldavia.model

/**
 * How a partner's conditions document opens: a PDF file or a web page.
 */
enum class PartnerUrlType {
    PDF,
    WEB,
}
