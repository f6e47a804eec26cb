/*
 * Opens a dialog that shows the question text with one text field. On "Отправить", the entered
 * text is encoded and sent to the row's apiUrl. A success dialog is then shown, and the caller's
 * removeItem lambda runs.
 */
package com.dormedor.skorolek.controllers

import android.text.InputType
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemQuestionText
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.zUtils

internal class QuestionTextClickListener(
	private val adapter: myListAdapter,
	private val listItem: ListItemQuestionText,
	private val removeItem: (()->Unit)
) : View.OnClickListener
{
	override fun onClick( view: View )
	{
		// Reports an event tagged with the fragment's LOG_TAG before the dialog opens, and another
		// when the answer is sent.
		zUtils.reportYa( "${adapter.fragment.LOG_TAG} ListItemQuestionText show dialog" )

		MaterialDialog.Builder( adapter.fragment.activity!! )
			.content( listItem.text )
			.positiveText( "Отправить" )
			.negativeText( "Отмена" )
			.inputType( InputType.TYPE_CLASS_TEXT )
			.input( "", "", MaterialDialog.InputCallback { _, sequence ->
				zUtils.reportYa( "${adapter.fragment.LOG_TAG} ListItemQuestionText send" )

				val url = "${listItem.apiUrl}&text=${
					zUtils.encode( sequence.toString() )
				}"
				// The request is given no result callback, so the success dialog and the row
				// removal happen at once, whatever the response.
				zUtils.request( url, "ListItemQuestionText" )
				MaterialDialog.Builder( adapter.fragment.activity!! )
					.title( listItem.successTitle )
					.content( listItem.successText )
					.positiveText( "ОК" )
				.show()

				removeItem()
			} )
		.show()
	}
}
