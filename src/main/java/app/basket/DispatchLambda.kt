/*
 * Packs many unrelated one-argument callbacks into one class. The constructor stores a selector
 * and two captured values. invoke then casts those values and its argument to the types the chosen
 * branch expects and runs that branch. The branches cover SQL parameter binding and cursor-row
 * mapping for cache queries, Compose list and draw callbacks, text handlers, date-part formatting,
 * Ktor GET request setup, app-open ad loading and opening the app's settings page. Only casts tie
 * a selector to its argument types, so a wrong type fails with ClassCastException when invoke
 * runs, not at construction.
 */
package app.basket

import ads.AppOpenAdManager
import ads2.AdConfigModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.adblock.db.InsertData
import app.norsara.EnableFlagAction
import app.core.getDatabase
import app.di.FileUtils
import app.discount.DiscountUi
import com.afollestad.materialdialogs.MaterialDialog as Dismissable
import app.network.ApiClient2
import app.network.CategoryApi
import app.network.KtorfitApi
import app.network.MiscApi
import common.DateComponent
import common.DateTimeFormat
import app.report.ShowCardData
import common.ListItemContent
import app.ui3.CompaniesState
import app.ui3.FeedSectionAbstract
import app.ui3.RubricViewModel
import app.ui3.SearchViewModel
import app.ui3.SplashViewModel
import app.ui3.YaBannerItem
import callbacks.ActivityCallback
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.dormedor.skorolek.MainActivity
import common.SelectorLambda
import data.cache.CursorReader
import data.cache.DatabaseCache
import data.cache.SqlExecutable
import data.cache.Transaction as TransactionScope
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.toJavaLocalDateTime
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException
import kotlin.jvm.functions.Function1
import io.ktor.http.HttpMethod as MethodParser
import io.ktor.http.takeFrom
import io.ktor.client.request.parameter
import kotlin.jvm.internal.Ref.IntRef as g0_2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlinx.serialization.KSerializer
import ui.ThemeColors
import unnamed.ListGetLambda

/** Single-argument lambda whose body is chosen by [selector]. */
class DispatchLambda(val selector: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Secondary constructor for selector 1 stores queries as first and the mapper as second, the
     * reverse of the parameter order, which matches how branch 1 reads them back.
     */
    constructor(dispatcher: androidx.compose.ui.text.d_2, queries: CacheQueries) : this(1, queries, dispatcher)

    /**
     * Branches 1, 3, 14 and 16 return a value computed from the argument, and the others return
     * Unit after their side effects. Selectors with no branch of their own (7, 11, 12, 13, 17, any
     * negative value and any value above 24) fall through to the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val queries = first as CacheQueries
                val companyViewSq = second as CompanyViewSq
                val statement = arg as SqlExecutable
                // Parameters are bound by zero-based index: index 0 gets the company id and index
                // 1 the time, both Int values widened to Long.
                statement.bindLong(0, companyViewSq.companyId.toLong())
                statement.bindLong(1, companyViewSq.time.toLong())
                return Unit
            }
            1 -> {
                val dispatcher = second as androidx.compose.ui.text.d_2
                val queries = first as CacheQueries
                val row = arg as CursorReader
                val mapper = dispatcher
                // Columns 0 and 1 are read as Long and narrowed with toInt. The !! throws
                // NullPointerException on a NULL column, and values outside Int range lose their
                // high bits.
                val first2 = (row.readLongColumn(0)!!).toInt()
                val second2 = (row.readLongColumn(1)!!).toInt()
                // The two Ints go to the mapper, and whatever it builds is this branch's result.
                return mapper.invoke(first2, second2)
            }
            2 -> {
                val item = first as SearchHistoryItem
                val queries = second as CacheQueries
                val statement = arg as SqlExecutable
                // Index 0 takes the entry text and index 1 the time widened to Long, the same
                // layout as SearchHistoryItem.
                statement.bindString(0, item.text)
                statement.bindLong(1, item.time.toLong())
                return Unit
            }
            3 -> {
                val dispatcher = first as androidx.compose.ui.text.d_2
                val queries = second as CacheQueries
                val row = arg as CursorReader
                val mapper = dispatcher
                // Column 0 must be a non-NULL string and column 1 a non-NULL integer narrowed to
                // Int; either NULL makes !! throw.
                val first2 = row.readStringColumn(0)!!
                val second2 = (row.readLongColumn(1)!!).toInt()
                return mapper.invoke(first2, second2)
            }
            4 -> {
                val state = first as CompaniesState
                val viewModel = second as RubricViewModel
                val listScope = arg as LazyListScope
                val companies = state.companies
                // Emits one lazy item per company. Because key is null, Compose keys items by
                // position, so reordering the list reuses slots by index rather than by company.
                listScope.items(
                    count = companies.size,
                    key = null,
                    contentType = ListGetLambda(companies, 2),
                    itemContent = ListItemContent(companies, viewModel, 0)
                )
                return Unit
            }
            5 -> {
                val old = first as String?
                val onChange = second as Function1<String, Unit>
                val text = arg as String
                // onChange fires only when the new text differs from the captured old value, so an
                // unchanged text event causes no callback. A null old value never equals a String,
                // so then every text triggers it.
                if (text != old) {
                    onChange.invoke(text)
                }
                return Unit
            }
            6 -> {
                val viewModel = first as SearchViewModel
                val textState = second as MutableState<String>
                val query = arg as String
                // Results are filtered with the new query first, and then the query is written to
                // the text state, whose readers recompose with it.
                viewModel.filterResults(query)
                textState.value = query
                return Unit
            }
            8 -> {
                // Adds the discount to the basket unless it is already stored there.
                val discount = first as DiscountUi
                val insertData = second as InsertData
                val row = arg as TransactionScope
                // The insert or refresh is written once, in addToBasket.
                app.adblock.db.addToBasket(discount, insertData)
                return Unit
            }
            9 -> {
                val clickHandler = first as Function1<ShowCardData, Unit>
                val dismissAdDialog = second as MutableState<Boolean>
                val showCardData = arg as ShowCardData
                // The card goes to the click handler, and then the flag that selector 19 sets to
                // true is cleared.
                clickHandler.invoke(showCardData)
                dismissAdDialog.value = false
                return Unit
            }
            10 -> {
                val theme = first as ThemeColors
                val alphaAnimation = second as State<Float>
                val drawScope = arg as DrawScope
                // Fills the whole draw area with the theme background, replacing its alpha with
                // the animated value. That value is read inside the draw scope, so each animation
                // frame redraws with the current opacity.
                drawScope.drawRect(color = theme.background.copy(alpha = alphaAnimation.value))
                return Unit
            }
            14 -> {
                val dateTime = (first as DateTimeValue).toJavaLocalDateTime()
                val outputFormat = second as DateTimeFormat
                val part = arg as DateComponent
                // Dispatches on the ordinal. Ordinals 0–2 come from the captured date, 3–5 use the
                // weekday index from outputFormat, 6 is the clock time, and 7 and 8 are literal
                // separators. Any other ordinal throws.
                when (part.ordinal) {
                    // Month values run 1–12, so subtracting one gives a zero-based index; March
                    // (3) reads monthNames[2].
                    0 -> return DateTimeFormat.monthNames[dateTime.month.value - 1]
                    1 -> return DateTimeFormat.monthAbbreviations[dateTime.month.value - 1]
                    2 -> return dateTime.dayOfMonth.toString()
                    3 -> return DateTimeFormat.weekdayNames[outputFormat.dayOfWeekIndex()]
                    4 -> return DateTimeFormat.weekdayAbbreviations[outputFormat.dayOfWeekIndex()]
                    5 -> return DateTimeFormat.weekdayLetters[outputFormat.dayOfWeekIndex()]
                    6 -> {
                        // Seconds within the day, shifted by the offset, as HH:mm.
                        val time = (outputFormat.secondOfDay + outputFormat.offsetSeconds).mod(86400)
                        // Example: secondOfDay 82800 with offsetSeconds 7200 sums to 90000, and
                        // mod 86400 gives 3600, which is hours 1 and minutes 0, returned as
                        // "01:00". Kotlin's mod with a positive divisor also maps negative sums
                        // into 0..86399.
                        val parts = listOf(time / 3600, time % 3600 / 60)
                        val hoursPart = parts[0]
                        val minutesPart = parts[1]
                        return hoursPart.toString().padStart(2, '0') + ":" +
                            minutesPart.toString().padStart(2, '0')
                    }
                    7 -> return " "
                    8 -> return ","
                    else -> throw NoBranchMatchedException()
                }
            }
            15 -> {
                val gradientColors = first as List<Color>
                val alphaAnimation = second as State<Float>
                val drawScope = arg as DrawScope
                val topLeft = Offset.Zero
                val alpha = alphaAnimation.value
                // The gradient runs from the origin to a point whose x and y both equal the
                // animated value, read again on every draw.
                val brush = Brush.linearGradient(gradientColors, topLeft, Offset(alpha, alphaAnimation.value))
                drawScope.drawRect(brush = brush)
                return Unit
            }
            16 -> {
                val adConfigs = first as List<AdConfigModel>
                val holder = second as g0_2
                val feedSectionAbstract = arg as FeedSectionAbstract
                // True only for a YaBannerItem whose adType equals the type of the config at the
                // index now held in holder. The index is read on each call, so changing
                // holder.element changes later comparisons, and an index outside adConfigs throws
                // IndexOutOfBoundsException.
                return feedSectionAbstract is YaBannerItem &&
                        feedSectionAbstract.adType == adConfigs[holder.element].type
            }
            18 -> {
                val items = first as List<*>
                val onItemClick = second as Function1<Any, Unit>
                val listScope = arg as LazyListScope
                // Same position-keyed item emission as selector 4, with the click callback passed
                // along with the list.
                listScope.items(
                    count = items.size,
                    key = null,
                    contentType = ListGetLambda(items, 6),
                    itemContent = ListItemContent(items, onItemClick, 1)
                )
                return Unit
            }
            19 -> {
                val dismissAdDialog = first as MutableState<Boolean>
                val adClickedText = second as MutableState<String>
                val linkText = arg as String
                // Raises the same flag that selector 9 later clears and records the clicked link
                // text next to it.
                dismissAdDialog.value = true
                adClickedText.value = linkText
                return Unit
            }
            20 -> {
                val activity = first as MainActivity
                val splashViewModel = second as SplashViewModel
                val adsAppOpenBlockId = arg as String
                val loadNextScreen = EnableFlagAction(splashViewModel, 1)
                val appOpenAd: AppOpenAd? = AppOpenAdManager.appOpenAd
                // Throws if the loader has not been initialised yet.
                val loader = activity.appOpenAdLoader!!
                val adCallback = ActivityCallback(21, activity, loadNextScreen)
                // The manager reset, the cleared timeout flag and the new callback are all in
                // place before loadAd starts, so any listener or timeout from this load sees them.
                AppOpenAdManager.reset()
                AppOpenAdManager.timeoutReached = false
                AppOpenAdManager.callback = adCallback
                val configuration = AdRequestConfiguration.Builder(adsAppOpenBlockId).build()
                loader.setAdLoadListener(SelectorLambda(8))
                loader.loadAd(configuration)
                // Posts AppOpenAdManager.onTimeout to run 2500 ms after the load starts. The shown
                // code never cancels it, so it runs independently of the load listener.
                AppOpenAdManager.handler.postDelayed(AppOpenAdManager::onTimeout, 2500L)
                return Unit
            }
            21 -> {
                val api = first as ApiClient2
                val since = second as String?
                val builder = arg as RequestBuilder
                val httpRequestBuilder = builder
                // Builds a GET request to basket/importV2. The hash query parameter is added only
                // when since is non-null, so a null since sends the request without it.
                httpRequestBuilder.method = MethodParser.parse("GET")
                val url = httpRequestBuilder.url
                // The path is joined to baseUrl by plain string concatenation, then takeFrom
                // parses the result into the URL builder, so baseUrl must end with a slash for the
                // path to attach as a segment.
                url.takeFrom(api.ktorfit.baseUrl + "basket/importV2")
                if (since != null) {
                    builder.parameter("hash", since)
                }
                return Unit
            }
            22 -> {
                val miscApi = first as MiscApi
                val token = second as String?
                val builder = arg as RequestBuilder
                val httpRequestBuilder = builder
                // Same request pattern as selector 21, for profile2/getCities, with token as an
                // optional query parameter.
                httpRequestBuilder.method = MethodParser.parse("GET")
                val url = httpRequestBuilder.url
                url.takeFrom(miscApi.ktorfit.baseUrl + "profile2/getCities")
                if (token != null) {
                    builder.parameter("token", token)
                }
                return Unit
            }
            23 -> {
                val ktorfitApi = first as KtorfitApi
                val token = second as String?
                val builder = arg as RequestBuilder
                val httpRequestBuilder = builder
                // Same request pattern, for marketing/banners, with the base URL taken from the
                // _ktorfit field.
                httpRequestBuilder.method = MethodParser.parse("GET")
                val url = httpRequestBuilder.url
                url.takeFrom(ktorfitApi._ktorfit.baseUrl + "marketing/banners")
                if (token != null) {
                    builder.parameter("token", token)
                }
                return Unit
            }
            24 -> {
                val categoryApi = first as CategoryApi
                val token = second as String?
                val builder = arg as RequestBuilder
                val httpRequestBuilder = builder
                // Same request pattern, for search2/getSuggestions, with token added only when
                // non-null.
                httpRequestBuilder.method = MethodParser.parse("GET")
                val url = httpRequestBuilder.url
                url.takeFrom(categoryApi.ktorfit.baseUrl + "search2/getSuggestions")
                if (token != null) {
                    builder.parameter("token", token)
                }
                return Unit
            }
            else -> {
                val context: Context = first as AppCompatActivity
                val permission = second as String?
                val dismiss = arg as Dismissable
                // Opens this app's details page in system settings through a package: URI built
                // from the activity's package name, then logs the permission name. A null
                // permission is logged as the text "null".
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
                app.messaging.MessageUtils.logMessage(permission + " DeniedPermanently settings")
                return Unit
            }
        }
    }
}
