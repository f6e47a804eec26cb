/*
 * Routes one incoming value to one of many behaviours picked by the integer kind, with first and
 * second holding the values captured when the dispatcher was built. Kinds 15 to 17 handle UI
 * results and events: a speech result opens a search sheet, a modal action dismisses the modal or
 * opens a custom tab, and a section event opens sheets, links, a permission request or the card
 * scanner. Kinds 18 and 19 drive a feature-flag list. The remaining kinds bind statement
 * parameters or turn cursor rows into factory calls. Every branch casts its inputs, so a kind
 * paired with the wrong captured types fails with ClassCastException.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.dispatch2

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import androidx.activity.result.ActivityResult
import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import app.screens.ModalEntry
import app.screens.SectionsComposable
import app.screens.SectionsListComposable
import app.screens.SheetHost
import app.screens.openUrl
import app.basket.AdDisableSq
import app.basket.AdLimitFactory
import app.basket.BasketDiscountFactory
import app.basket.BasketDiscountQuery
import app.basket.BasketDiscountRow
import app.basket.CacheQueries
import data.cache.SqlExecutable
import app.debug.FeatureState
import app.debug.FlagItemContent
import app.discount.CompanyUi2
import app.extras.extrasOf
import app.resources.LazyResourceFactory
import app.scanner.launchCardScanner
import app.lansatec.RequestNotifications as ActivityClick
import app.lansatec.AddCustomSeldeNex as AddCustomSeldeNexClick
import app.lansatec.CardClick
import app.lansatec.CompanyCardClick
import app.lansatec.CustomBannerClick
import app.lansatec.CustomSliderClick
import app.lansatec.DiscountItemClick
import app.lansatec.MyRubricClick
import app.lansatec.NoAction as NoActionClick
import app.lansatec.OpenCompany
import app.lansatec.RewardedAdClick
import app.lansatec.RubricClick
import app.lansatec.SectionEvent
import ads2.AdPlacement
import contextmenu.ContextMenuAction
import recompose.Action
import recompose.CloseAction
import recompose.OpenUrl
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.dormedor.skorolek.MainActivity
import kotlin.NoWhenBranchMatchedException as n
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.remember
import app.di.FileUtils
import app.norsara.requestNotificationPermission
import app.screens.DiscountFs
import app.screens.Layout2
import app.screens.Rubric3PickerFs
import app.screens.ShowContentAction
import app.screens.StateUpdateAction
import app.cardview.CardDataView
import app.debug.Feature
import app.discount.Rubric3Ui

/**
 * Single-argument callback whose behaviour is selected by [kind], using [first] and [second] as captured values.
 */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
	/**
	 * The when is an expression, so the chosen branch's value is what the callback returns: Unit
	 * for kinds 15 to 18, and the last call's result for the others. Any kind outside 15 to 28,
	 * such as 5, falls into the else branch, which expects CacheQueries and BasketDiscountQuery.
	 */
	override fun invoke(value: Any?): Any? = when (kind) {
		15 -> {
			val host = first as SheetHost
			val company = second as CompanyUi2
			val result = value as ActivityResult
			val data =result.data
			// Search opens only when the result is RESULT_OK and carries an Intent; a cancelled
			// recognition or null data does nothing and still returns Unit.
			if (result.resultCode == Activity.RESULT_OK && data != null) {
				// Takes the first recognition hypothesis, and throws if the results extra is
				// missing or the list is empty.
				val s = data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)!!.get(0)
				// The search opens with the spoken text as its query and is limited to the single
				// captured company.
				host.showSearch(
					initQ = s,
					companiesUi = listOf(company)
				)
			}
			Unit
		}
		16 -> {
			val entry = first as ModalEntry
			val activity = second as MainActivity
			val event = value as Action
			// Only CloseAction and OpenUrl are handled; any other Action reaches the else branch
			// and throws NoWhenBranchMatchedException.
			when {
				event == CloseAction -> {
					entry.dismiss()
				}
				event is OpenUrl -> {
					// Builds a Custom Tab that shows the page title. Any exception thrown while
					// launching it is logged through FileUtils, so it never reaches the caller.
					val b =CustomTabsIntent.Builder().setShowTitle(true).build()
					try {
						b.launchUrl(activity, Uri.parse(event.url))
					} catch (e: Exception) {
						FileUtils.logException(e)
					}
				}
				else -> throw n()
			}
			Unit
		}
		17 -> {
			val activity = first as MainActivity
			val sheets = second as SheetHost
			val event = value as SectionEvent
			// Events are tested in order: the notification event is matched by equality, the
			// others by type. A SectionEvent not listed here throws NoWhenBranchMatchedException.
			when {
				event is RewardedAdClick -> {
					// The event's rewardedAd is cast to RewardedAd, so it must hold that type.
					app.core.prepareRewardedAd(
						adDisableVm = event.vm,
						rewardedAd = event.rewardedAd as RewardedAd,
						activity = activity
					)
				}
				event == ActivityClick -> {
					requestNotificationPermission(activity)
				}
				event is CardClick -> {
					// Card and discount screens pass AdPlacement.PRODUCT_CARD, while both rubric
					// pickers below pass null.
					sheets.showScreen(AdPlacement.PRODUCT_CARD) { CardDataView(event.data) }
				}
				event is OpenCompany -> {
					sheets.showCompany(event.company)
				}
				event is CustomBannerClick -> {
					openUrl(event.link, activity)
				}
				event is CustomSliderClick -> {
					openUrl(event.link, activity)
				}
				// NoActionClick is matched explicitly so that it returns Unit instead of reaching
				// the throwing else branch.
				event is NoActionClick -> {
				}
				event is DiscountItemClick -> {
					sheets.showScreen(AdPlacement.PRODUCT_CARD) { DiscountFs(event.discountUi) }
				}
				event is MyRubricClick -> {
					sheets.showScreen(null) {
						// The button closes whichever layer encloses the picker.
						val layer = Layout2.LocalLayer.current as ModalEntry
						// remember keyed on the event keeps the same callback instance across
						// recompositions of the sheet content until the event changes.
						val onPick = remember(event) { StateUpdateAction(event, 3) }
						// Keyed on sheets, event and layer, so a different enclosing layer
						// produces a new handler.
						val onButton = remember(sheets, event, layer) { ShowContentAction(sheets, event, layer, 1) }
						// The button text and its handler go in as a Pair; the RubricClick branch
						// passes null here and shows no button.
						@Suppress("UNCHECKED_CAST") Rubric3PickerFs(event.allRubrics as List<Rubric3Ui>, { onPick.invoke(it) }, Pair(event.buttonText) { onButton.invoke() })
					}
				}
				event is RubricClick -> {
					sheets.showScreen(null) {
						// This is the same picker as the MyRubricClick branch, but without a
						// bottom button.
						val onPick = remember(event) { StateUpdateAction(event, 2) }
						@Suppress("UNCHECKED_CAST") Rubric3PickerFs(event.allRubrics as List<Rubric3Ui>, { onPick.invoke(it) }, null)
					}
				}
				event is CompanyCardClick -> {
					// The scanner is launched with the company's config and no extras; the
					// custom-card branch below passes a title extra instead.
					launchCardScanner(
						activity,
						event.seldeNexCompany.config,
						null,
						LazyResourceFactory(15)
					)
				}
				event is AddCustomSeldeNexClick -> {
					launchCardScanner(
						activity,
						event.addCardData,
						extrasOf("title", event.title),
						LazyResourceFactory(15)
					)
				}
				else -> throw n()
			}
			Unit
		}
		18 -> {
			val onToggle = first as (Any?, Any?) -> Any?
			val entry = second as Map.Entry<*, *>
			val bool = value as Boolean
			// The new value is the negation of the entry's stored enabled flag, so an enabled
			// feature is reported as false, and it is passed together with the entry's key.
			onToggle.invoke(entry.key, !(entry.value as FeatureState).enabled)
			Unit
		}
		19 -> {
			val map = first as Map<Feature, FeatureState>
			val onToggle = second as (Map.Entry<Feature, FeatureState>, Boolean) -> Unit
			val scope = value as LazyListScope
			// Emits one lazy item per map entry, and each item receives the whole map, the toggle
			// callback and its own index.
			scope.items(
				count = map.size,
			) { i -> FlagItemContent(map, onToggle)(this, i) }
		}
		20 -> {
			val queries = first as CacheQueries
			val item = second as AdDisableSq
			val sql = value as SqlExecutable
			// Binds the time and period of the AdDisableSq as parameters 0 and 1, widened from Int
			// to Long.
			sql.bindLong(0, item.time.toLong())
			sql.bindLong(1, item.period.toLong())
		}
		21 -> {
			val lambda = first as androidx.compose.ui.text.d_2
			val queries = second as CacheQueries
			val cursor = value as data.cache.CursorReader
			// Both columns must be non-null, or the !! throws. toInt truncates each Long, so
			// values outside the Int range wrap.
			val i =cursor.readLongColumn(0)!!.toInt()
			val i2 = cursor.readLongColumn(1)!!.toInt()
			lambda.invoke(i,i2 )
		}
		22 -> {
			val sql = value as SqlExecutable
			// Both captured values must be Strings, and they are bound as parameters 0 and 1 in
			// that order.
			sql.bindString(0, first as String)
			sql.bindString(1, second as String)
		}
		23 -> {
			val factory = first as AdLimitFactory
			val queries = second as CacheQueries
			val cursor = value as data.cache.CursorReader
			// Maps a twelve-column row. Columns 2, 6, 7, 8, 10 and 11 may be NULL and are passed
			// on as null; a NULL in any other column throws.
			factory.factory(
				cursor.readStringColumn(0)!!,
				cursor.readStringColumn(1)!!,
				cursor.readStringColumn(2),
				cursor.readStringColumn(3)!!,
				cursor.readLongColumn(4)!!.toInt(),
				cursor.readLongColumn(5)!!.toInt(),
				cursor.readStringColumn(6),
				cursor.readStringColumn(7),
				cursor.readStringColumn(8),
				cursor.readLongColumn(9)!!.toInt(),
				cursor.readLongColumn(10)?.toInt(),
				cursor.readLongColumn(11)?.toInt(),
			)
		}
		24 -> {
			val factory = first as AdLimitFactory
			val queries = second as CacheQueries
			val cursor = value as data.cache.CursorReader
			// Reads the same twelve columns, with the same nullability, as kind 23.
			factory.factory(
				cursor.readStringColumn(0)!!,
				cursor.readStringColumn(1)!!,
				cursor.readStringColumn(2),
				cursor.readStringColumn(3)!!,
				cursor.readLongColumn(4)!!.toInt(),
				cursor.readLongColumn(5)!!.toInt(),
				cursor.readStringColumn(6),
				cursor.readStringColumn(7),
				cursor.readStringColumn(8),
				cursor.readLongColumn(9)!!.toInt(),
				cursor.readLongColumn(10)?.toInt(),
				cursor.readLongColumn(11)?.toInt(),
			)
		}
		25 -> {
			val action = first as ContextMenuAction
			val queries = second as CacheQueries
			val cursor = value as data.cache.CursorReader
			// Reads four required integer columns followed by a required string in column 4.
			action.invoke(
				cursor.readLongColumn(0)!!.toInt(),
				cursor.readLongColumn(1)!!.toInt(),
				cursor.readLongColumn(2)!!.toInt(),
				cursor.readLongColumn(3)!!.toInt(),cursor.readStringColumn(4)!!,
			)
		}
		26 -> {
			val factory = first as BasketDiscountFactory
			val queries = second as CacheQueries
			val cursor = value as data.cache.CursorReader
			// Maps a sixteen-column row in which only columns 7 and 15 may be NULL; every integer
			// column is truncated to Int.
			factory.invoke(
				cursor.readLongColumn(0)!!.toInt(),
				cursor.readLongColumn(1)!!.toInt(),
				cursor.readStringColumn(2)!!,
				cursor.readStringColumn(3)!!,
				cursor.readLongColumn(4)!!.toInt(),
				cursor.readLongColumn(5)!!.toInt(),
				cursor.readLongColumn(6)!!.toInt(),
				cursor.readStringColumn(7),
				cursor.readLongColumn(8)!!.toInt(),
				cursor.readLongColumn(9)!!.toInt(),
				cursor.readLongColumn(10)!!.toInt(),
				cursor.readLongColumn(11)!!.toInt(),
				cursor.readStringColumn(12)!!,
				cursor.readStringColumn(13)!!,
				cursor.readStringColumn(14)!!,
				cursor.readStringColumn(15),
			)
		}
		27 -> {
			val queries = first as CacheQueries
			val row = second as BasketDiscountRow
			val sql = value as SqlExecutable
			// Binds sixteen parameters, indexed 0 to 15, which is the same count the row readers
			// in kinds 26 and 28 consume. Integer fields are widened to Long and text fields are
			// bound as strings.
			sql.bindLong(0, row.discountId.toLong())
			sql.bindLong(1, row.companyId.toLong())
			sql.bindString(2, row.companyName)
			sql.bindString(3, row.companyImage)
			sql.bindLong(4, row.time.toLong())
			sql.bindLong(5, row.priceOld.toLong())
			sql.bindLong(6, row.priceNew.toLong())
			sql.bindString(7, row.priceTitle)
			sql.bindLong(8, row.dayStart.toLong())
			sql.bindLong(9, row.dayFinish.toLong())
			sql.bindLong(10, row.amount.toLong())
			sql.bindLong(11, row.isChecked.toLong())
			sql.bindString(12, row.text)
			sql.bindString(13, row.thumbnail)
			sql.bindString(14, row.sort)
			sql.bindString(15, row.valuePriceString)
		}
		28 -> {
			val factory = first as BasketDiscountFactory
			val queries = second as CacheQueries
			val cursor = value as data.cache.CursorReader
			// Uses the same column mapping and nullability as kind 26.
			factory.invoke(
				cursor.readLongColumn(0)!!.toInt(),
				cursor.readLongColumn(1)!!.toInt(),
				cursor.readStringColumn(2)!!,
				cursor.readStringColumn(3)!!,
				cursor.readLongColumn(4)!!.toInt(),
				cursor.readLongColumn(5)!!.toInt(),
				cursor.readLongColumn(6)!!.toInt(),
				cursor.readStringColumn(7),
				cursor.readLongColumn(8)!!.toInt(),
				cursor.readLongColumn(9)!!.toInt(),
				cursor.readLongColumn(10)!!.toInt(),
				cursor.readLongColumn(11)!!.toInt(),
				cursor.readStringColumn(12)!!,
				cursor.readStringColumn(13)!!,
				cursor.readStringColumn(14)!!,
				cursor.readStringColumn(15),
			)
		}
		else -> {
			val queries = first as CacheQueries
			val query = second as BasketDiscountQuery
			val sql = value as SqlExecutable
			// Binds only the query's discount id, as parameter 0.
			sql.bindLong(0, query.discountId.toLong())
		}
	}

}
