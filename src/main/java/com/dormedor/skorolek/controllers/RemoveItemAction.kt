package com.dormedor.skorolek.controllers

/** Удаляет элемент из списка */
class RemoveItemAction(private val adapter: CompaniesFragment.myListAdapter, private val position: Int): (() -> Unit) {
    override fun invoke() {
        removeItem ()
    }
    fun removeItem () {
        // position is fixed at creation and must still point at this item when removed.
        adapter.fragment._list.removeAt (position)
        adapter.fragment._adapter.notifyItemRemoved (position)
    }
}
