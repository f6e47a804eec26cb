/*
 * Lets a screen toggle or raise its basket bottom sheet.
 */
package com.dormedor.skorolek.controllers

interface IBasketBottomSheetActivity {
    fun toggleBasketBottomSheet(toClose : Boolean? = null)
    fun upBasketBottomSheet()
}
