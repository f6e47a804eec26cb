package com.dormedor.skorolek.controllers

class RemoveQuestionItemAction(private val adapter: CompaniesFragment.myListAdapter, private val position: Int): ()->Unit{
    private val item = adapter.fragment._list[position]

    override fun invoke() {
        // The item is captured when this is built and removed wherever it now sits. The list and the adapter are updated together.
        val index = adapter.fragment._list.indexOfFirst { it === item }
        if (index < 0) return
        adapter.fragment._list.removeAt(index)
        adapter.fragment._adapter.notifyItemRemoved(index)
    }
}
