/*
 * Represents a company as a BaseModel subtype serialized under the name "company", mapping
 * snake_case keys such as image_url onto camelCase properties.
 */
package app.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so all ten keys must be present when decoding.
 */
@Serializable
@SerialName("company")
data class CompanyShopModel(
    val id: Int,
    val name: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("sort_name")
    val sortName: String,
    @SerialName("parent_id")
    val parentId: Int,
    @SerialName("update_time")
    val updateTime: Int,
    @SerialName("discounts_count")
    val discountsCount: Int,
    @SerialName("scans_count")
    val scansCount: Int,
    @SerialName("pin_time")
    val pinTime: Int,
    @SerialName("keywords_raw")
    val keywordsRaw: String,
): BaseModel()
