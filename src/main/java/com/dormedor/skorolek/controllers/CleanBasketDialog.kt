/*
 * Fills an alert builder for clearing the basket. The positive button, labelled by the row's
 * alertBtnNote, shows progress and requests the row's apiUrl; the negative "Отмена" button only
 * closes the alert.
 */
package com.dormedor.skorolek.controllers

import android.content.DialogInterface
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemButtonClean
import com.dormedor.skorolek.models.DiscountModel
import com.dormedor.skorolek.zUtils
import org.jetbrains.anko.AlertBuilder

internal class CleanBasketDialog(
    private val fragment: BasketSheetFragment,
    private val itemClean: ListItemButtonClean
): (AlertBuilder<out DialogInterface>) -> Unit
{
	override operator fun invoke( builder: AlertBuilder< out DialogInterface > )
	{
		builder.positiveButton( itemClean.alertBtnNote )
		{
			fragment.showProgress()
			// On a response, each entry of removed_baskets is parsed and stored in BasketCache
			// under its discountId. The list is then rebuilt from the "get" object. The final
			// lambda passed to request hides the progress indicator.
			zUtils.request( itemClean.apiUrl, fragment.VOLLEY_TAG, { jData->
				val jList = jData.getJSONArray("removed_baskets")
				for ( i in 0 until jList.length() ) {
					val json = jList.getJSONObject(i)
					val basket = DiscountModel.Basket.fromJSON(json)
					DiscountModel.Basket.BasketCache.set( basket.discountId, basket )
				}
				fragment.rendList( jData.getJSONObject( "get" ) )
			}, fragment.activity, { fragment.hideProgress() } )
		}
		builder.negativeButton( "Отмена" ){}
	}
}
