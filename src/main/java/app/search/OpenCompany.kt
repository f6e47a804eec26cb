/*
 * Wraps a CompanyUi2 to open as a CompanyAction value.
 */
package app.search

import app.discount.CompanyUi2

data class OpenCompany(val companyUi: CompanyUi2): CompanyAction
