/*
 * OpenMap is an Action that carries a single DiscountUi.
 */
package actions

import app.discount.DiscountUi

data class OpenMap(val discountUi: DiscountUi) : Action
