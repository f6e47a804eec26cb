/*
 * Holds one discount card's display data: product, shop, period, price, similar-items metadata and
 * the matching basket entry, if there is one. All fields are read-only, so withBasketDiscount
 * builds a full copy to attach or clear the basket entry. Each instance creates its own
 * searchMeta, which points back to that instance. equals and hashCode compare the constructor
 * fields but leave out searchMeta.
 */
package app.discount

import app.adblock.db.BasketDiscount

class DiscountUi(
    @JvmField
    val id: Int,
    val productName: String,
    val thumbnailUrl: String,
    val fullImageUrl: String?,
    val companyId: Int,
    val companyName: String,
    val companyImage: String,
    val sort: String,
    val periodUi: DiscountPeriodUi?,
    val priceUi: DiscountPriceUi,
    val similarMetaUi: SimilarMetaUi?,
    val basketDiscountDb: BasketDiscount?,
) {
    /**
     * Built after all constructor properties are set, so the back-reference sees complete data.
     * Each copy gets a new searchMeta tied to itself.
     */
    val searchMeta = BasketButtonUi(
        discountUi = this,
    )

    /**
     * basketDiscountDb is compared too, so two cards that differ only in their basket entry are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountUi) return false

        if (id != other.id) return false
        if (productName != other.productName) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (fullImageUrl != other.fullImageUrl) return false
        if (companyId != other.companyId) return false
        if (companyName != other.companyName) return false
        if (companyImage != other.companyImage) return false
        if (sort != other.sort) return false
        if (periodUi != other.periodUi) return false
        if (priceUi != other.priceUi) return false
        if (similarMetaUi != other.similarMetaUi) return false
        if (basketDiscountDb != other.basketDiscountDb) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + (fullImageUrl?.hashCode() ?: 0)
        result = 31 * result + companyId
        result = 31 * result + companyName.hashCode()
        result = 31 * result + companyImage.hashCode()
        result = 31 * result + sort.hashCode()
        // Kotlin's hashCode extension on a nullable receiver returns 0 for null, which matches the
        // elvis form used on the other nullable lines.
        result = 31 * result + periodUi.hashCode()
        result = 31 * result + priceUi.hashCode()
        result = 31 * result + (similarMetaUi?.hashCode() ?: 0)
        result = 31 * result + (basketDiscountDb?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        buildString {
            append("DiscountUi(")
            append("id=")
            append(id)
            append(", productName=")
            append(productName)
            append(", thumbnailUrl=")
            append(thumbnailUrl)
            append(", fullImageUrl=")
            append(fullImageUrl)
            append(", companyId=")
            append(companyId)
            append(", companyName=")
            append(companyName)
            append(", companyImage=")
            append(companyImage)
            append(", sort=")
            append(sort)
            append(", periodUi=")
            append(periodUi)
            append(", priceUi=")
            append(priceUi)
            append(", similarMetaUi=")
            append(similarMetaUi)
            append(", basketDiscountDb=")
            append(basketDiscountDb)
            append(")")
        }

    companion object {
        /**
         * Copies every field except basketDiscountDb. The basket entry of the source discount is
         * ignored, and passing null gives a copy with no basket entry.
         */
        @JvmStatic
        fun withBasketDiscount(
            discount: DiscountUi,
            basketDiscountDb: BasketDiscount?,
        ): DiscountUi =
            DiscountUi(
                id = discount.id,
                productName = discount.productName,
                thumbnailUrl = discount.thumbnailUrl,
                fullImageUrl = discount.fullImageUrl,
                companyId = discount.companyId,
                companyName = discount.companyName,
                companyImage = discount.companyImage,
                sort = discount.sort,
                periodUi = discount.periodUi,
                priceUi = discount.priceUi,
                similarMetaUi = discount.similarMetaUi,
                basketDiscountDb = basketDiscountDb,
            )
    }
}
