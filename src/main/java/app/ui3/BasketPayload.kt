/*
 * Feed section that carries a BasketCustom and a nullable useCustom flag.
 */
package app.ui3

import app.adblock.db.BasketCustom

internal class BasketPayload(
    val basketCustom: BasketCustom,
    val useCustom: Boolean?
) : FeedSectionAbstract()
