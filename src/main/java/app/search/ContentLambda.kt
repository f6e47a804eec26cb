/*
 * Wraps three composable screens in one two-argument function object that a composer can invoke
 * directly. invoke turns Content into a composable lambda and runs it with the Composer and change
 * flags it receives. Content then switches on kind and casts the untyped first and second fields
 * back to what that branch needs. The first constructor always sets kind 0. The second takes kind
 * from its caller, so first and second must match the types the chosen branch casts to, or the
 * cast throws.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import app.report.ShowCardData
import app.seldenex.SeldeNexDetails
import org.jetbrains.compose.resources.painterResource
import splash.SplashScreenState
import splash.SplashScreenViewModel
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.rememberVm

// Composable content of the filter button (kind 0), the splash screen (kind 1) and the bonus card details (other kinds).
class ContentLambda : Function2<Any?, Any?, Any?> {
    private val kind: Int
    private val enabled: Boolean
    private val first : Any?
    private val second : Any?
    constructor(first : String, second : String?,  enabled: Boolean) : super() {
        this.kind = 0
        this.first = first
        this.second = second
        this.enabled = enabled
    }
    /**
     * Here second is typed as a callback. With kind 1, first must be a (SplashScreenState) ->
     * Unit; with any kind other than 0 or 1, it must be a ShowCardData.
     */
    constructor (enabled : Boolean, first: Any?, second: () -> Unit, kind: Int) : super() {
        this.kind = kind
        this.enabled = enabled
        this.first = first
        this.second = second
    }

    /**
     * The casts assume p1 is the Composer and p2 the Int change flags; any other arguments throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val body: @Composable () -> Unit = { Content() }
        // A composable lambda is run with the composer and the change flags it is invoked with.
        (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        // Unit is returned so the call fits the Any? result of Function2.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (kind) {
            0 -> FilterButtonText(first as String, second as String?, enabled)
            1 -> {
                val onLaunch = first as (SplashScreenState) -> Unit
                val onCheckProxy = second as () -> Unit
                val isEnabled = enabled
                // Only the second component of what rememberVm returns is kept as the splash
                // state.
                val splashState: SplashScreenState = rememberVm { SplashScreenViewModel(isEnabled) }.second
                // Keyed on the two state fields, the effect reruns whenever either changes,
                // calling onLaunch before onCheckProxy each time.
                LaunchedEffect(splashState.startLoadingCompleted, splashState.adsAppOpenBlock) {
                    onLaunch(splashState)
                    onCheckProxy()
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(UiTokens.localColors.current.background),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A null contentDescription marks the centered 104 dp icon as decorative for
                    // accessibility services.
                    Image(
                        painter = painterResource(ImageResources.launcherIcon.value),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(104.dp),
                    )
                }
            }
            else -> {
                val seldeNex = first as ShowCardData
                val onBack = second as () -> Unit
                val isEnabled = enabled
                // ThemeColors is rebuilt only when isEnabled changes, and it is provided so
                // SeldeNexDetails reads it through UiTokens.localColors.
                val colors = remember(isEnabled) { ThemeColors(isEnabled) }
                CompositionLocalProvider(UiTokens.localColors provides colors) {
                    SeldeNexDetails(seldeNex, onBack)
                }
            }
        }
    }
}
