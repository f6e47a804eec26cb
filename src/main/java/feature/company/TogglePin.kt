package feature.company

import app.discount.CompanyUi

/**
 * Carries the company whose pin is toggled through the onEvent callback.
 */
data class TogglePin(val company: CompanyUi) : AppTheme
