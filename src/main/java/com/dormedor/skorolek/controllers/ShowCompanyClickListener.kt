package com.dormedor.skorolek.controllers

import android.view.View

import com.dormedor.skorolek.models.CompanyModel

/** При нажатии на плашку компании */
class ShowCompanyClickListener(private val adapter: CompaniesFragment.myListAdapter, private val company: CompanyModel): View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if the fragment is detached from its activity.
        val activity = adapter.fragment.activity!!
        
        // Открываем визитку компании
        CompaniesFragment.showCompany(activity, company)
        
        // Обновляем эту компанию в списке вручную
        for (i in 0..adapter.fragment._list.size-1) {
            val item = adapter.fragment._list[i]
            if (item is CompaniesFragment.ListItem_Company)
                // There is no break: every entry with this company id is cleared and redrawn, so
                // duplicate entries stay consistent.
                if (item.company.id == company.id) {
                    // Сбрасываем отметку "есть новое"
                    item.company.newNote = null
                    // Помечаем что изменился этот элемент в списке
                    adapter.fragment._adapter.notifyItemChanged(i)
                }
        }
    }
}
