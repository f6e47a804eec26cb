/*
 * Hides the adapter wrapper's progress indicator for a header right-element request.
 */
package com.dormedor.skorolek.controllers

class RightErrorHandler(
    private val click: RightClickListener
) : () -> Unit {
    override fun invoke() {
        click.adapter.wrapper.hideProgress()
    }
}
