/*
 * A basket list row for a company, keyed by "CompanyUi__" plus its id.
 */
package app.discount

internal class CompanyUi(
  @JvmField
  val id: Int,
  val name: String,
  val imageUrl: String,
  val hasImage: Boolean,
  val totalSumStr: String,
) : BasketUiItem("CompanyUi__" + id)
