/*
 * Holds the arguments of one of three composable screens in six untyped slots and draws the screen
 * chosen by kind. Each constructor fixes kind and fills the slots in its own order. The private
 * content lambda casts the slots back to their types inside the matching branch, so a slot order
 * changed in a constructor must also change in that branch. Both invoke overloads end in content:
 * the Compose operator passes only the scope, while the Function3 form also passes the composer
 * and an int. Kind 2 needs its scope to be a BoxScope so it can align its rows to the bottom and
 * top.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.YandexAdBannerData as BannerAdData
import raldavia.model.RaldaviaBannersInfo
import app.tallato.TallaTo
import app.discount.CompanyUi2
import onboarding.ui.OnboardingContentLambda
import onboarding.ui.OnboardingSummaryLambda
import onboarding.ui.PolicyDialog
import app.ui3.ItemLabel
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel
import app.ui3.ScanListState
import saveable.StateInitializer
import recompose.CloseAction
import recompose.OpenUrl
import recompose.ScansPageNav
import recompose.scrollToNextPage
import recompose.scrollToPreviousPage
import unnamed.ComposeLambda2
import ui.ThemeColors as AppColors
import ui.AvmLayouts
import ui.UiTokens.localColors as LocalAppColors
import ui.YandexAdBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.ContentScale
import image.RemoteImage

// Composable content of the company item (kind 0), the onboarding screen (kind 1) and the scans screen (kind 2).
class ComposableContent : Function3<Any?, Composer, Int, Unit> {
    /**
     * Set by the constructor to 0, 1 or 2 and read on every composition; content treats any value
     * other than 0 or 1 as the scans screen.
     */
    val kind: Int

    /**
     * The six slots hold different types for each kind; a slot read with the wrong cast throws
     * ClassCastException at composition, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        company: CompanyUi2,
        modifier: Modifier,
        scheme: AppColors,
        shape: Shape,
        lambda: ItemLabel,
        lambda2: Shape
    ) {
        this.kind = 0
        this.first = company
        this.second = modifier
        this.third = scheme
        this.fourth = shape
        // lambda goes to sixth and lambda2 to fifth, the reverse of the other constructors; the
        // kind 0 branch reads them back in the same crossed order, so the two places must stay
        // matched.
        this.sixth = lambda
        this.fifth = lambda2
    }

    constructor(
        clickAction: () -> Unit,
        t: AppColors,
        state: OnboardingState,
        viewModel: OnboardingViewModel,
        lambda: () -> Unit,
        lambda2: () -> Unit
    ) {
        this.kind = 1
        this.first = clickAction
        this.second = t
        this.third = state
        this.fourth = viewModel
        this.fifth = lambda
        this.sixth = lambda2
    }

    constructor(
        scanListState: ScanListState,
        raldaviaBannersInfo: RaldaviaBannersInfo?,
        mutableState: MutableState<BannerAdData?>,
        pagerState: PagerState,
        p_sender_two: (Any?) -> Unit,
        coroutineScope: CoroutineScope
    ) {
        this.kind = 2
        this.first = scanListState
        this.second = raldaviaBannersInfo
        this.third = mutableState
        this.fourth = pagerState
        this.fifth = p_sender_two
        this.sixth = coroutineScope
    }

    // Runs the composable body with the composer handed in by the caller.
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // The cast lets holders of a plain Function3 run the same body as the composable invoke;
        // p1 arrives as the scope, so for kind 2 it must be a BoxScope.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit).invoke(p1, p2, p3)
    }

    /**
     * Draws the content as plain Compose, with the scope of the layout it is placed in.
     */
    @Composable
    @JvmName("draw")
    operator fun invoke(scope: Any?) = content(scope)

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Any?) -> Unit = { p ->
        when (kind) {
            0 -> {
                val company = first as CompanyUi2
                val modifier = second as Modifier
                val scheme = third as AppColors
                val shape = fourth as Shape
                val lambda = sixth as ItemLabel
                val lambda2 = fifth as Shape

                // The ZStack draws the company block built from shape, scheme and the label, with
                // the second Shape passed last; the name and discount texts follow it in whatever
                // layout the caller places this in.
                AvmLayouts.ZStack(
                    content = { ComposableBlock(
                        company,
                        shape,
                        scheme,
                        lambda,
                        lambda2
                    )(this) }
                )
                // Only the name text gets the caller's modifier, with 8 dp added on top; the
                // discount label below starts from a fresh Modifier.
                Text(
                    text = company.name,
                    modifier = modifier.padding(
                        top = 8.dp
                    ),
                    color = scheme.primaryText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
                Text(
                    text = company.discountsLabel,
                    modifier = Modifier.padding(
                        top = 4.dp
                    ),
                    color = scheme.secondaryText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Light,
                    lineHeight = 16.sp
                )
            }
            1 -> {
                val clickAction = first as () -> Unit
                val t = second as AppColors
                val state = third as OnboardingState
                val viewModel = fourth as OnboardingViewModel
                val lambda = fifth as () -> Unit
                val lambda2 = sixth as () -> Unit

                // Saved across recreation, so an open policy dialog stays open after rotation; the
                // dispatcher receives both clickAction and this state.
                val dialogState: MutableState<Boolean> = rememberSaveable(init = StateInitializer(19))
                if (dialogState.value) {
                    PolicyDialog.showPolicyDialog(CallbackDispatcher(26, clickAction, dialogState))
                }

                AvmLayouts.VStack(
                    Modifier
                        .fillMaxSize()
                        .background(t.background),
                    Arrangement.Center,
                    Alignment.CenterHorizontally,
                    { OnboardingSummaryLambda(state, t, viewModel, 1)(this) }
                )

                // The city list appears only while the state flags the picker as shown; it fills
                // the screen with the theme background, pads for the system bars, and each row
                // hands the view model and its own city to a dispatcher.
                if (state.isCitiesPickerShowed) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(t.background)
                            .navigationBarsPadding()
                            .statusBarsPadding(),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        // The cities to pick from; a tap selects the city (CallbackDispatcher 22).
                        content = {
                            items(state.onboardingUi.cities) { city ->
                                Text(
                                    text = city.name,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(onClick = CallbackDispatcher(22, viewModel, city))
                                        .padding(horizontal = AvmLayouts.defaultSpacing, vertical = 12.dp),
                                    color = t.primaryText
                                )
                            }
                        }
                    )
                }

                // Read into a local so the null check holds as a smart cast when the value is
                // passed to OnboardingContentLambda along with both callbacks.
                val cityVm = state.companiesPickerCityVmUi
                if (cityVm != null) {
                    AvmLayouts.VStack(
                        Modifier
                            .fillMaxSize()
                            .background(t.background)
                            .navigationBarsPadding()
                            .statusBarsPadding(),
                        content = { OnboardingContentLambda(1, state, t, cityVm, viewModel, lambda, lambda2)(this) }
                    )
                }
            }

            else -> {
                // This branch throws ClassCastException unless the caller hands in a BoxScope; the
                // scope supplies the align calls used below.
                val scope = p as BoxScope

                val scansState = first as ScanListState
                val raldaviaBannersInfo = second as RaldaviaBannersInfo?
                val lock = third as MutableState<BannerAdData?>
                val pagerState = fourth as PagerState
                val oneArgFunction = fifth as (Any?) -> Unit
                val coroutineScope = sixth as CoroutineScope

                with(scope) {
                    val list = scansState.scansList
                    // Without a list the pager is skipped, but the close row, the page navigation
                    // and the banners are still drawn.
                    if (list != null) {
                        Column(Modifier) {
                            // 90 dp of top padding is reserved whenever ad data is present, which
                            // is where the else branch below places the ad at TopCenter;
                            // weight(1f) lets the box take the Column's remaining height.
                            Box(
                                Modifier
                                    .padding(top = if (lock.value != null) 90.dp else 0.dp)
                                    .weight(1f)
                                    // Pinch-to-zoom over the page (ComposeLambda2 variant 0, "zoomable").
                                    .composed { ComposeLambda2(0).invoke(this, currentComposer, 0) as Modifier }
                            ) {
                                // Swiping is off, so pages change only through the navigation
                                // buttons; list[page] assumes pagerState has no more pages than
                                // the list has items.
                                HorizontalPager(
                                    state = pagerState,
                                    userScrollEnabled = false,
                                    pageContent = { page ->
                                        RemoteImage(list[page].imageUrl, null, Modifier.fillMaxSize(), ContentScale.Fit)
                                    }
                                )
                            }
                        }
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                    ) {
                        // The close tap sends CloseAction through the same oneArgFunction that
                        // also receives OpenUrl from banner taps.
                        Text(
                            text = "Закрыть",
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .clickable { oneArgFunction(CloseAction) },
                            color = LocalAppColors.current.accent
                        )
                        // Previous is enabled away from the first page and next away from the
                        // last, and the label is 1-based: on page 0 of 3 this gives false, true
                        // and 1, and on page 2 of 3 it gives true, false and 3. The total comes
                        // from the list size, which is null when there is no list.
                        val value = pagerState.currentPage != 0
                        val value2 = pagerState.currentPage !=
                                pagerState.pageCount - 1
                        val value3 = pagerState.currentPage + 1
                        val scansList = scansState.scansList
                        // Each button launches its scroll in coroutineScope because scrolling the
                        // pager suspends and cannot run directly in a click handler.
                        ScansPageNav(
                            value,
                            value2,
                            value3,
                            scansList?.size,
                            { coroutineScope.launch { scrollToPreviousPage(pagerState) } },
                            { coroutineScope.launch { scrollToNextPage(pagerState) } }
                        )
                    }

                    // A Raldavia banner takes priority over the ad whenever there are banners and
                    // periodicity is positive. If pickOrNull returns null, neither banner nor ad
                    // is shown.
                    if (raldaviaBannersInfo != null && raldaviaBannersInfo.banners.isNotEmpty() && raldaviaBannersInfo.periodicity > 0) {
                        // The banner is picked at random on every composition of this branch, so
                        // it can change whenever the screen recomposes; URL taps go out as
                        // OpenUrl.
                        val banner = raldaviaBannersInfo.banners.randomOrNull()
                        if (banner != null) {
                            TallaTo(banner, { url -> oneArgFunction(OpenUrl(url)) })
                        }
                    } else {
                        // The ad is reached only when no Raldavia banner qualifies, and it is
                        // drawn only if ad data is present.
                        val bannerAdData = lock.value
                        if (bannerAdData != null) {
                            YandexAdBanner(
                                bannerAdData,
                                Modifier.align(Alignment.TopCenter)
                            )
                        }
                    }
                }
            }
        }
    }
}
