package ad.analytics

/**
 * The kind of ad an analytics record is about.
 */
enum class AdKind {
    BANNER,
    FEED,
}
