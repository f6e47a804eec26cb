package app.company

import kotlinx.serialization.Serializable

/** A model of the company lists, decoded by its serial name ("company" for [CompanyShopModel]). */
@Serializable
sealed class BaseModel
