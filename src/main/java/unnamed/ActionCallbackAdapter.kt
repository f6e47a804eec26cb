/*
 * Turns one untyped argument from a UI click into a typed action for a shared handler, choosing
 * the wrapper by kind. Kinds 5 and 6 pass the string through unwrapped, and kind 1 also sends an
 * AppMetrica event.
 */
package unnamed

import app.basket.ui.OpenUrl
import app.discount.CompanyUi2 as CompanyUi
import io.appmetrica.analytics.AppMetrica
import app.report.ShowCardData
import app.lansatec.CardClick
import app.lansatec.CustomBannerClick
import app.lansatec.CustomSliderClick
import app.lansatec.OpenCompany

/**
 * Passes its argument to [callback], wrapped in the action that [kind] selects.
 */
class ActionCallbackAdapter(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts arg to the type its kind expects, so an argument of another type throws
     * ClassCastException before the callback runs; the callback's result is dropped and Unit is
     * returned.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val url = arg as String
                callback.invoke(CustomBannerClick(url))
            }

            1 -> {
                val company = arg as CompanyUi
                callback.invoke(OpenCompany(company))
                // Sent only after the callback returns without throwing, with the shop id turned
                // into text and the name as is.
                AppMetrica.reportEvent(
                    "main_tap_shop_open",
                    mapOf(
                        Pair("id_shop", company.id.toString()),
                        Pair("name_shop", company.name),
                    ),
                )
            }

            2 -> {
                val info = arg as ShowCardData
                callback.invoke(CardClick(info))
            }

            // Builds the same CustomBannerClick as kind 0.
            3 -> {
                val url = arg as String
                callback.invoke(CustomBannerClick(url))
            }

            4 -> {
                val url = arg as String
                callback.invoke(CustomSliderClick(url))
            }

            5 -> {
                val url = arg as String
                callback.invoke(url)
            }

            6 -> {
                val id = arg as String
                callback.invoke(id)
            }

            else -> {
                // Any kind outside 0 to 6, negative ones included, lands here and opens the string
                // as a URL.
                val url = arg as String
                callback.invoke(OpenUrl(url))
            }
        }
        return kotlin.Unit
    }
}
