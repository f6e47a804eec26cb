/*
 * Wraps a clicked discount's DiscountUi as a CompanyAction value.
 */
package app.search

import app.discount.DiscountUi

data class DiscountClick(val discountUi: DiscountUi): CompanyAction
