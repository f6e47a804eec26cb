/*
 * Derives basket-button state from a DiscountUi: its basket entry, a status label chosen by
 * whether that entry exists, and its sort, which is 0 when there is no entry; equality and hashing
 * compare only discountUi.
 */
package app.discount

class BasketButtonUi(val discountUi: DiscountUi) {
  val discount = discountUi.basketDiscountDb
  val statusText = if (discount != null) "Сохранено" else "В список"
  val discountSort = discount?.sort ?: 0
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasketButtonUi) return false

    if (discountUi != other.discountUi) return false

    return true
  }

  override fun hashCode(): Int {
    return discountUi.hashCode()
  }

  override fun toString(): String {
    return "BasketButtonUi(discountUi=$discountUi)"
  }
}
