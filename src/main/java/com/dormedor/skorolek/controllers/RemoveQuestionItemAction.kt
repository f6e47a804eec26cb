package com.dormedor.skorolek.controllers

class RemoveQuestionItemAction(private val adapter: CompaniesFragment.myListAdapter, private val position: Int): ()->Unit{
    override fun invoke() {
        // The position is fixed when this is built. The list and the adapter are updated together.
        adapter.fragment._list.removeAt(position)
        adapter.fragment._adapter.notifyItemRemoved(position)
    }
}
