/*
 * Decides on each timer tick whether a new distances request is due. It calls the update action
 * when no request has been made yet, or when the last known location is over 10 metres from the
 * last request's location.
 */
package com.dormedor.skorolek.controllers

import android.location.Location

import com.dormedor.skorolek.models.UserModel

import java.util.TimerTask

/** Срабатывает через интервалы времени */
class LocationTimerTask(private val upDistances: LocationUpdateAction): TimerTask() {
    
    override fun run() {
        val lastLocation = UserModel.lastLocation
        // With no known location, nothing is sent.
        if (lastLocation != null) {
            val lastRequestLocation = CompaniesFragment.lastRequestLocation
            if (lastRequestLocation == null) {
                upDistances (lastLocation)
            } else {
                // Не чаще чем на каждые 10 метров
                if (lastLocation.distanceTo(lastRequestLocation)>10)
                    upDistances(lastLocation)
            }
        }
    }
}
