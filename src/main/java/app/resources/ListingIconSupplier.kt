package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import res.ResourceItems

/**
 * Creates the listing drawable selected by [index], as the drawable branches of
 * app.time.serial.LazyValueFactory do: 23 to 28 pick one each, and any other value falls to
 * sf_magnifyingglass_medium_bold.
 */
@OptIn(InternalResourceApi::class)
class ListingIconSupplier(val index: Int) : () -> DrawableResource {
    override fun invoke(): DrawableResource = when (index) {
        23 -> drawable("sf_checkmark_square_fill_medium_regular")
        24 -> drawable("sf_chevron_right_medium_medium")
        25 -> drawable("arrow_forward")
        26 -> drawable("sf_circle_medium_regular")
        27 -> drawable("sf_clock_arrow_circlepath_medium_regular")
        28 -> drawable("sf_line_3_horizontal_medium_regular")
        else -> drawable("sf_magnifyingglass_medium_bold")
    }

    // Every listing icon is a vector file named after its key.
    private fun drawable(name: String) = DrawableResource(
        "drawable:$name",
        ResourceItems.of("composeResources/kmm.shared.generated.resources/drawable/$name.xml", -1L, -1L)
    )
}
