/*
 * Tells the grid how many columns each position spans. Review, need-company, message, question and
 * header items fill a whole row, and every other item takes one column.
 */
package com.dormedor.skorolek.controllers

import androidx.recyclerview.widget.GridLayoutManager

/** Некоторые плашки занимают всю ширину сетки */
class GridSpanSizeLookup(private val manager: GridLayoutManager, private val fragment: CompaniesFragment): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        
        // The position indexes _list directly, so _list must match what the adapter shows.
        val item = fragment._list [position]
        
        return  when (item) {
            is CompaniesFragment.ListItem_ASReview -> manager.spanCount
            is CompaniesFragment.ListItem_NeedCompany -> manager.spanCount
            is CompaniesFragment.ListItem_MessageDialog -> manager.spanCount
            is CompaniesFragment.ListItem_QuestionText -> manager.spanCount
            is CompaniesFragment.ListItem_Header -> manager.spanCount
            else -> 1
        }
    }
}
