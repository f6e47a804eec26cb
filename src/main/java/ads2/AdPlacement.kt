package ads2

/**
 * The screen an ad is shown on. The key is the constant's name: it is what the ad-limits table
 * stores in screen_name and what the interstitial placements are matched by.
 */
enum class AdPlacement {
    NO_SCREEN,
    PRODUCT_CARD,
    RUBRICS,
    COMPANIES,
    BASKET,
    SEARCH,
    SCAN,
    LAST_DISCOUNTS;

    fun value(): String = name

    companion object {
        /**
         * The placement whose key matches, ignoring case; null for a missing or unknown key.
         */
        fun find(key: String?): AdPlacement? =
            entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
    }
}
