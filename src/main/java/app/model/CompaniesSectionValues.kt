package app.model

/*
 * The values the companies section's list builder (ResponseStage kind 4) combines, by the names it
 * gives them.
 */

/** The account data of the start answer (custom banner and slider). */
typealias Profile = app.discount.AuthData

/** A shop of companies2/getCompanies. */
typealias Company = app.discount.CompanyUi2

/** The notification flags (OS and account). */
typealias Account = app.discount.NotifEnabled

/** A screen that has its own ads config. */
enum class Screen { Companies }
