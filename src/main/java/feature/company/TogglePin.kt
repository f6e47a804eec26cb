/*
 * Company event that carries the CompanyUi2 a pin toggle applies to.
 */
package feature.company

import app.discount.CompanyUi2

data class TogglePin(val company: CompanyUi2) : CompanyEvent
