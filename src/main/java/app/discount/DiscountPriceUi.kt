/*
 * Formats a discount's prices for display. The new price is always formatted, the old price only
 * when it is higher, and hasTitle is set only for a present title that does not match the percent
 * pattern. Equality and hashing cover the four constructor fields.
 */
package app.discount

import app.util.formatGrouped

class DiscountPriceUi(
    val newPrice: Int,
    val oldPrice: Int,
    val title: String?,
    val valuePriceString: String?,
) {
    val newPriceString: String = newPrice.formatGrouped()
    /**
     * Example: new 900 and old 1200 shows both prices; equal prices, or a new price above the old
     * one, leave this null.
     */
    val oldPriceString: String? = if (newPrice < oldPrice) {
        oldPrice.formatGrouped()
    } else {
        null
    }
    /**
     * A null title gives null == false, which is false. A percent-style title also gives false.
     */
    val hasTitle = title?.let { DiscountPattern.PERCENT_REGEX.matches(it) } == false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountPriceUi) return false

        if (newPrice != other.newPrice) return false
        if (oldPrice != other.oldPrice) return false
        if (title != other.title) return false
        if (valuePriceString != other.valuePriceString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = newPrice.hashCode()
        result = 31 * result + oldPrice
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (valuePriceString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DiscountPriceUi(newPrice=$newPrice, oldPrice=$oldPrice, title=$title, valuePriceString=$valuePriceString)"
}
