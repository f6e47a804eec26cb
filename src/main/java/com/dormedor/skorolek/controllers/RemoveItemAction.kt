package com.dormedor.skorolek.controllers

/** Удаляет элемент из списка */
class RemoveItemAction(private val adapter: CompaniesFragment.myListAdapter, private val position: Int): (() -> Unit) {
    private val item = adapter.fragment._list[position]
    override fun invoke() {
        removeItem ()
    }
    fun removeItem () {
        // the item is captured at creation and its current position is looked up when removed.
        val index = adapter.fragment._list.indexOfFirst { it === item }
        if (index < 0) return
        adapter.fragment._list.removeAt (index)
        adapter.fragment._adapter.notifyItemRemoved (index)
    }
}
