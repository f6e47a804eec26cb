/*
 * Turns an app-review card into its email step. A click rewrites the same ASReviewViewHolder in
 * place with the chosen button's question, image and yes/no labels. It then wires the yes and no
 * buttons to the mail listeners. The holder must be an ASReviewViewHolder, or the cast throws.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ReviewMailBindListener(
    private val anchor: TextView,
    private val btn: CompaniesFragment.ListItem_ASReview.Btn,
    val adapter: CompaniesFragment.myListAdapter,
    private val listItem: CompaniesFragment._ListItem,
    private val holder: RecyclerView.ViewHolder,
    val removeItem: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        (holder as CompaniesFragment.myListAdapter.ASReviewViewHolder).title.setText(btn.question)

        Glide.with(((anchor as TextView).context)).load(btn.imgUrl).into(holder.img)

        holder.btnYes.setText(btn.subBtnYes.note)
        // Passing this lets the sub-listeners reach adapter and removeItem, which is why both are
        // public vals.
        holder.btnYes.setOnClickListener(
            ReviewMailYesListener(
                btn.subBtnYes,
                this
            )
        )

        holder.btnNo.setText(btn.subBtnNo.note)
        holder.btnNo.setOnClickListener(
            ReviewMailNoListener(
                btn.subBtnNo,
                this
            )
        )
    }
}
