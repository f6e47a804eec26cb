/*
 * Handles accepting the rating step. It opens this app's Play Store listing, keyed by its package
 * id, through an ACTION_VIEW intent. It then reports the choice under as_review and removes the
 * card.
 */
package com.dormedor.skorolek.controllers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dormedor.skorolek.zUtils

class ReviewPlayYesListener(
    private val subBtn: CompaniesFragment.ListItem_ASReview.Btn.SubBtn,
    private val parent: ReviewPlayBindListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = "https://play.google.com/store/apps/details?id=com.dormedor.skorolek"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        parent.adapter.fragment.startActivity(intent)

        zUtils.request(subBtn.reportApiUrl, "as_review")

        parent.removeItem()
    }

}
