package app.adblock.db

/**
 * A custom ("Мой список") basket item as the app uses it: one BasketCustomSQ row with is_checked as a flag.
 */
data class BasketCustom(
    @JvmField val id: Int,
    @JvmField val time: Int,
    @JvmField val text: String,
    @JvmField val sort: Int,
    @JvmField val isChecked: Boolean,
)
