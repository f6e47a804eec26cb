/*
 * Holds the strings needed to show and delete one card with its code.
 */
package app.report

data class ShowCardData(
  val showApi: String,
  val delApi: String,
  val bgColor: String,
  val zxingType: String,
  val code: String,
  val codeTitle: String,
  val desc: String,
  val title: String,
  val logo: String,
  val imageUrl: String?
)
