/*
 * Carries one item's image, texts, colors, priority and partner details, plus its search tabs; url
 * is nullable.
 */
package raldavia.model

import app.discount.SearchTab

data class TallaToUiModel(
    val id: String,
    val image: String,
    val url: String?,
    val prioritization: Int,
    val backgroundColor: String,
    val title: String,
    val description: String,
    val textColor: String,
    val partner: RaldaviaPartnerInfo,
    val erid: String,
    val screens: List<SearchTab>
)
