package com.dormedor.skorolek.controllers

import android.location.Location

import com.dormedor.skorolek.zUtils

class LocationUpdateAction(val fragment: CompaniesFragment): ((Location) -> Unit) {
    /**
     * The location is saved before sending, so the timer compares against it even if the request
     * fails. _distancesApiUrl must already hold a query string.
     */
    override fun invoke(location: Location) {
        // Сохраняем местоположение при последнем запросе, чтобы не делать повторных запросов когда не изменилось
        CompaniesFragment.lastRequestLocation = location
        // Запрашиваем доп. данные (расстояния до объектов)
        zUtils.request (
            fragment._distancesApiUrl + "&lat=${location.latitude}&lon=${location.longitude}",
            fragment.VOLLEY_TAG,
            DistancesResponseAction (
                this
            )
        )
    }
}
