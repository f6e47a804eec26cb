package com.dormedor.skorolek.controllers

class RemoveMessageItemAction(private val adapter: CompaniesFragment.myListAdapter, private val position: Int): ()->Unit{
    private val item = adapter.fragment._list[position]

    override fun invoke() {
        // The item is fixed when this is built; its current position is looked up on removal. The list and the adapter are updated together.
        val current = adapter.fragment._list.indexOfFirst { it === item }
        if (current < 0) return
        adapter.fragment._list.removeAt(current)
        adapter.fragment._adapter.notifyItemRemoved(current)
    }
}
