/*
 * Holds one discount row joined with its company's name and image, with value equality over all
 * sixteen fields. It is the type BasketDiscountFactory builds, and mapper 26 in SqlMappers turns
 * it into the app's discount model through toBasketDiscount. Prices, days, amount and the checked
 * flag are plain Ints. Here sort is a String, while it is an Int in BasketCustomRow. Only
 * priceTitle and valuePriceString may be null.
 */
package app.basket

internal class BasketDiscountRow(
    val discountId: Int,
    val companyId: Int,
    val companyName: String,
    val companyImage: String,
    val time: Int,
    val priceOld: Int,
    val priceNew: Int,
    val priceTitle: String?,
    val dayStart: Int,
    val dayFinish: Int,
    val amount: Int,
    val isChecked: Int,
    val text: String,
    val thumbnail: String,
    val sort: String,
    val valuePriceString: String?,
) {
    /**
     * Checks the fields in declaration order and returns false at the first difference. The two
     * nullable strings compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketDiscountRow) return false
        val item = other
        if (discountId != item.discountId) return false
        if (companyId != item.companyId) return false
        if (companyName != item.companyName) return false
        if (companyImage != item.companyImage) return false
        if (time != item.time) return false
        if (priceOld != item.priceOld) return false
        if (priceNew != item.priceNew) return false
        if (priceTitle != item.priceTitle) return false
        if (dayStart != item.dayStart) return false
        if (dayFinish != item.dayFinish) return false
        if (amount != item.amount) return false
        if (isChecked != item.isChecked) return false
        if (text != item.text) return false
        if (thumbnail != item.thumbnail) return false
        if (sort != item.sort) return false
        if (valuePriceString != item.valuePriceString) return false
        return true
    }

    /**
     * Adds each field and then multiplies by 31 before the next. A null priceTitle or
     * valuePriceString adds 0, so a row with either one null still hashes without throwing.
     */
    override fun hashCode(): Int {
        var result = discountId.hashCode()
        result = (result * 31 + companyId.hashCode()) * 31
        result = (((result + companyName.hashCode()) * 31) + companyImage.hashCode()) * 31
        result = (result + time.hashCode()) * 31
        result = (result + priceOld.hashCode()) * 31
        result = (result + priceNew.hashCode()) * 31
        // Here priceTitle is added after the multiply, and the next step multiplies by 31 again,
        // so every field still ends up weighted by its own power of 31 and the order of fields
        // matters.
        result = (priceTitle?.hashCode() ?: 0) + result
        result = (result * 31 + dayStart.hashCode()) * 31
        result = (result + dayFinish.hashCode()) * 31
        result = (result + amount.hashCode()) * 31
        result = (result + isChecked.hashCode()) * 31
        result = (result + text.hashCode()) * 31
        result = (result + thumbnail.hashCode()) * 31
        result = (result + sort.hashCode()) * 31
        result = (valuePriceString?.hashCode() ?: 0) + result
        return result
    }

    /**
     * Labels each value with its snake_case column name. A null priceTitle or valuePriceString is
     * printed as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder("BasketDiscountSQ(discount_id=")
            .append(discountId)
            .append(", company_id=")
            .append(companyId)
            .append(", company_name=")
        sb.append(companyName)
        sb.append(", company_image=")
        sb.append(companyImage)
        sb.append(", time=")
        sb.append(time).append(", price_old=").append(priceOld).append(", price_new=")
        sb.append(priceNew)
        sb.append(", price_title=")
        sb.append(priceTitle)
        sb.append(", day_start=")
        sb.append(dayStart).append(", day_finish=").append(dayFinish).append(", amount=")
        sb.append(amount).append(", is_checked=").append(isChecked).append(", text=")
        sb.append(text).append(", thumbnail=").append(thumbnail).append(", sort=")
        sb.append(sort)
        sb.append(", value_price_string=")
        sb.append(valuePriceString)
        sb.append(")")
        return sb.toString()
    }
}
