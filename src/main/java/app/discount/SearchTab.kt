package app.discount

/**
 * The app screens a feed, a banner or a search belongs to; marketing banners name the screens
 * they are shown on through these values.
 */
enum class SearchTab {
    Rubrics,
    LastDiscounts,
    Search,
    Companies,
    Scans,
    Basket,
}
