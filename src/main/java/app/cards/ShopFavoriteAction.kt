/*
 * Runs one of four shop actions chosen by kind and returns either Unit or a new view model built
 * from the shop, so callers must cast the result.
 */
package app.cards

import io.appmetrica.analytics.AppMetrica
import app.discount.CompanyUi2
import app.ui3.CategoryViewModel
import app.ui3.CompanyViewModel

class ShopFavoriteAction(
    val shop: CompanyUi2,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The pin is toggled before the event is reported; the event carries the shop id
                // as text and the shop name.
                shop.togglePin()

                val metricelist = arrayOf(
                    Pair("id_shop", shop.id.toString()),
                    Pair("name_shop", shop.name)
                )

                AppMetrica.reportEvent("main_tap_shop_favorite_add", mapOf(*metricelist))
                Unit
            }

            1 -> CompanyViewModel(shop)
            2 -> CategoryViewModel(shop)
            else -> {
                // Any kind other than 0, 1 or 2 refreshes the pin state.
                shop.updatePinState()
                Unit
            }
        }
    }
}
