/*
 * Holds one company record decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties. No property has a default, so every key must be present in the input or
 * decoding fails.
 */
package app.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dormedor.shared.data.entity.company.Company")
data class Company (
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
)
