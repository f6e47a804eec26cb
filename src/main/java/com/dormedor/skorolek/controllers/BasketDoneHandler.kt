/*
 * Callback that hides the list wrapper's progress indicator for a basket request.
 */
package com.dormedor.skorolek.controllers

class BasketDoneHandler(
    private val processor: BasketProcessor
) : () -> Unit {
    override fun invoke() {
        processor.adapter.wrapper.hideProgress()
    }
}
