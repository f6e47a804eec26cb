/*
 * Holds one row read for a custom basket entry, with value equality over all five fields, so two
 * rows read separately compare equal when every column matches.
 */
package app.basket

internal class BasketCustomRow(
    @JvmField val id: Int,
    @JvmField val time: Int,
    @JvmField val sort: Int,
    @JvmField val text: String,
    @JvmField val isChecked: Int,
) {
    /**
     * Compares the four Int fields before the text, so the string comparison runs only when every
     * number already matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketCustomRow) return false
        val temp = other
        if (id != temp.id) return false
        if (time != temp.time) return false
        if (sort != temp.sort) return false
        if (isChecked != temp.isChecked) return false
        if (text != temp.text) return false
        return true
    }

    /**
     * Folds the fields in the order id, time, sort, isChecked, text, multiplying by 31 between
     * them; equal rows always hash alike because both methods use the same fields. Example: id=1,
     * other numbers 0 and empty text gives 961, then 29791, then 923521, plus 0 for the text, so
     * 923521.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = (result * 31 + time.hashCode()) * 31
        result = (result + sort.hashCode()) * 31
        result = (result + isChecked.hashCode()) * 31
        result = text.hashCode() + result
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("BasketCustomSQ(id=").append(id).append(", time=").append(time).append(", sort=")
        builder.append(sort).append(", is_checked=").append(isChecked).append(", text=")
        return builder.append(text).append(")").toString()
    }
}
