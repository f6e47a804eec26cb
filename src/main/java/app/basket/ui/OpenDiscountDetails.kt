/*
 * A UiAction that carries the DiscountUi whose details should open.
 */
package app.basket.ui

import app.discount.DiscountUi

data class OpenDiscountDetails(val discountUi: DiscountUi) : UiAction
