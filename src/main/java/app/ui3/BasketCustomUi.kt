/*
 * Pairs a stored custom basket with a flag marking whether it comes first.
 */
package app.ui3

import app.adblock.db.BasketCustom

data class BasketCustomUi(
    val basketCustomDb: BasketCustom,
    val isFirst: Boolean
)
