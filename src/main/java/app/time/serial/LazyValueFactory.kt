/*
 * Maps a fixed integer index to one zero-argument initializer, so a single class can be passed to
 * lazy() for many unrelated values; MonthBasedSerializer and TimeBasedSerializer pass 0 and 1 to
 * get their class descriptors. The index is fixed at construction, and invoke runs the selected
 * branch on each call without keeping the result, so caching is left to the Lazy that wraps it.
 * Indices 0 through 28 have their own branches, and every other index, negatives included, falls
 * through to the last branch.
 */
package app.time.serial

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock
import androidx.compose.ui.unit.dp
import app.di.FileUtils
import app.ui3.EmitOneCoroutine
import app.ui3.SettingsViewModel
import app.ui3.UiStore
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.jetbrains.compose.resources.AndroidContextProvider

// Produces the value selected by index; used as an initializer for lazy values.
class LazyValueFactory(val index: Int) : () -> Any? {
    /**
     * Returns Any?, so each caller casts the result to the type it expects. For example,
     * MonthBasedSerializer casts the value of index 0 to SerialDescriptor, and a factory built
     * with an index whose branch returns another type would fail at that cast with
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Class descriptor with one Int element named months at index 0, which is the element
            // index MonthBasedSerializer reads and writes.
            0 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
                element("months", Int.serializer().descriptor)
            }

            // Same shape as index 0 but with one Long element, nanoseconds, for
            // TimeBasedSerializer.
            1 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
                element("nanoseconds", Long.serializer().descriptor)
            }

            2 -> kh.d_2()
            3 -> q0.c.a
            4 -> SettingsViewModel()
            // Index 5 never produces a value: invoking it always throws, and a Lazy around it
            // stores no result after a failed initializer, so every access rethrows.
            5 -> throw Exception("No LocalColorsUi")
            // Calls mi.a_2.u with the scope from FileUtils.appScope() and a new
            // EmitOneCoroutine(2, null), and then yields Unit; this branch is used only for that
            // call's side effect.
            6 -> {
                val current = UiStore.current
                mi.a_2.u(FileUtils.appScope(), EmitOneCoroutine(2, null))
                Unit
            }

            7 -> yj.a0_2(yj.z())

            // Returns the assets of AndroidContextProvider.b. When b is null, error() throws
            // IllegalStateException with the message shown rather than returning null.
            8 -> (AndroidContextProvider.b
                ?: error(
                    "Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function."
                )).assets

            9 -> rk.o.a.value

            10 -> ImageBitmap(width = 1, height = 1)
            // An ImageVector 1 dp square with a 1×1 viewport and no paths added, so drawing it
            // shows nothing.
            11 -> ImageVector.Builder(
                name = "emptyImageVector",
                defaultWidth = 1.0.dp,
                defaultHeight = 1.0.dp,
                viewportWidth = 1f,
                viewportHeight = 1f
            ).build()

            // Wraps the same rk.o.a value that index 9 returns in a new BitmapPainter, so that
            // value has to be an ImageBitmap for this to compile.
            12 -> BitmapPainter(image = rk.o.a.value)
            13 -> rk.o.c.value
            14 -> rk.o.b_4.value
            15 -> rk.w.a
            16 -> rk.z.a
            17 -> ""
            18 -> PreviewAnimationClock.a()
            19 -> PreviewAnimationClock.e()
            20 -> t0.c(ng.h.a())
            21 -> InfiniteTransitionClock.a()
            22 -> vk.d_2.b("io.ktor.client.plugins.SaveBody")
            // Indices 23 to 28 and the else branch share one shape: rk.h gets a "drawable:" key,
            // and k.b.e gets the XML path with the same name under composeResources plus two -1L
            // arguments. When adding another branch, keep the key and the file name in step.
            23 -> rk.h(
                "drawable:sf_checkmark_square_fill_medium_regular",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/sf_checkmark_square_fill_medium_regular.xml",
                    -1L,
                    -1L
                )
            )

            24 -> rk.h(
                "drawable:sf_chevron_right_medium_medium",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/sf_chevron_right_medium_medium.xml",
                    -1L,
                    -1L
                )
            )

            25 -> rk.h(
                "drawable:arrow_forward",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/arrow_forward.xml",
                    -1L,
                    -1L
                )
            )

            26 -> rk.h(
                "drawable:sf_circle_medium_regular",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/sf_circle_medium_regular.xml",
                    -1L,
                    -1L
                )
            )

            27 -> rk.h(
                "drawable:sf_clock_arrow_circlepath_medium_regular",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/sf_clock_arrow_circlepath_medium_regular.xml",
                    -1L,
                    -1L
                )
            )

            // Index 28 is the last explicit case, so any index above 28 or below 0 reaches the
            // else branch after it.
            28 -> rk.h(
                "drawable:sf_line_3_horizontal_medium_regular",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/sf_line_3_horizontal_medium_regular.xml",
                    -1L,
                    -1L
                )
            )

            else -> rk.h(
                "drawable:sf_magnifyingglass_medium_bold",
                k.b.e(
                    "composeResources/kmm.shared.generated.resources/drawable/sf_magnifyingglass_medium_bold.xml",
                    -1L,
                    -1L
                )
            )
        }
    }
}
