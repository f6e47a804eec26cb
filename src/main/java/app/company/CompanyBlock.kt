package app.company

import kotlinx.serialization.Serializable

/** A block of a company list, decoded by its serial name ("ad" for [CompanyAdBlock]). */
@Serializable
sealed class CompanyBlock
