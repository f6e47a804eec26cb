package feature.company

/** What the company screen reports to its host: back, pin toggle, or an event of its sections. */
sealed interface CompanyEvent

/** Leave the company screen. */
data object CompanyBack : CompanyEvent
