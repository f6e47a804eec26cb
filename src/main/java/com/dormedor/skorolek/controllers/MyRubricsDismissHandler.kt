/*
 * Passed to the rubrics dialog. It reloads the discounts through the click listener's adapter.
 */
package com.dormedor.skorolek.controllers

class MyRubricsDismissHandler(
    private val click: MyRubricsClickListener
) : () -> Unit {
    override fun invoke() {
        click.adapter.loadDiscounts(null, true)
    }
}
