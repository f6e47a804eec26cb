package suggestions

import app.discount.CompanyUi2

/**
 * A company whose keywords match the query.
 */
data class SuggestionCompanyItem(val company: CompanyUi2) : SearchSuggestionUi
