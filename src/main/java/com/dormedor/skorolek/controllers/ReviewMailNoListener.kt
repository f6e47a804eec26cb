/*
 * Handles declining the email step. It reports the choice to the sub-button's reportApiUrl under
 * the as_review tag, then removes the card through the parent.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.zUtils

class ReviewMailNoListener(
    private val subBtn: CompaniesFragment.ListItem_ASReview.Btn.SubBtn,
    private val parent: ReviewMailBindListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        zUtils.request(subBtn.reportApiUrl, "as_review")

        parent.removeItem()
    }

}
