/*
 * Handles accepting the email step. It opens a mail composer through a mailto URI, reports the
 * choice under the as_review tag, then removes the card through the parent.
 */
package com.dormedor.skorolek.controllers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils

class ReviewMailYesListener(
    private val subBtn: CompaniesFragment.ListItem_ASReview.Btn.SubBtn,
    private val parent: ReviewMailBindListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The subject embeds UserModel.id, so each message carries the user's id, and the body
            // is prefilled with a prompt.
            data = Uri.parse("mailto:support@company.example?subject=Отзыв из приложения №${UserModel.id}&body=Напишите, какие моменты Вам не понравились, Ваши пожелания по улучшению приложения.\n")
        }
        parent.adapter.fragment.startActivity(intent)

        zUtils.request(subBtn.reportApiUrl, "as_review")

        parent.removeItem()
    }

}
