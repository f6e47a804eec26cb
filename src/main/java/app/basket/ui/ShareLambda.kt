/*
 * Packs two unrelated callbacks behind one function type, chosen by caseIndex, with seven untyped
 * captured values. Case 0 treats its receiver as a LazyListScope and emits one item per entry of
 * the basket state's list, each drawn by BasketItemContent. Any other case treats the receiver as
 * a ktor request builder, sets GET as its method and hands the request URL to an
 * AuthRequestBuilder built from an API object and six strings.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.network.AuthRequestBuilder
import app.network.KtorfitApi
import app.messaging.MessageUtils
import app.ui3.BasketState
import app.ui3.RubricEditViewModel
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import ui.ThemeColors
import unnamed.ListGetLambda

/**
 * What each captured slot must hold depends on caseIndex; a slot of the wrong class fails with
 * ClassCastException only when invoke runs.
 */
class ShareLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val captured4: Any?, val captured5: Any?, val captured6: Any?, val captured7: Any?, val caseIndex: Int) : (Any?) -> Any {
    /**
     * Casts to the function type and generic state types are unchecked, so a wrong type argument
     * surfaces later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any {
        // Only 0 is matched; every other value, negatives included, takes the request branch.
        when (caseIndex) {
            0 -> {
                // Items are keyed by position, since key is null, and their content type comes
                // from ListGetLambda over the same list with 5.
                val basketState = captured1 as BasketState
                val colors = captured2 as ThemeColors
                val share = captured3 as (Any?) -> Unit
                val viewModel = captured4 as RubricEditViewModel
                // The three states are captured star-projected and cast to their element types
                // again inside itemContent.
                val firstState = captured5 as MutableState<*>
                val secondState = captured6 as MutableState<*>
                val thirdState = captured7 as MutableState<*>

                (receiver as LazyListScope).items(
                    count = basketState.listItems.size,
                    key = null,
                    contentType = ListGetLambda(basketState.listItems, 5),
                    itemContent = { index -> BasketItemContent(index,
                        basketState.listItems,
                        colors,
                        share,
                        viewModel,
                        firstState as MutableState<Boolean>,
                        secondState as MutableState<Any?>,
                        thirdState as MutableState<Any?>) }
                )
            }
            else -> {
                (receiver as RequestBuilder).method = io.ktor.http.HttpMethod.parse("GET");
                // The request's url is passed as both arguments of invoke.
                AuthRequestBuilder(
                    captured1 as KtorfitApi,
                    captured2 as String,
                    captured3 as String,
                    captured4 as String,
                    captured5 as String,
                    captured6 as String,
                    captured7 as String,
                    receiver,
                ).invoke(receiver.url, receiver.url);
            }
        }
        // Both branches end here, so the result is always Unit.
        return Unit;
    }
}
