/*
 * Shows the welcome screen, starts a delayed task and asks for coarse and fine location
 * permission. When the permission result arrives, it reports whether the first permission was
 * granted and sets the location-check flag. It then reads a stored last location, and only if none
 * is stored does it build a Base64 list of visible Wi-Fi access points with their signal levels.
 * That list is sent in a queued network request whose response goes to a WifiLocationListener
 * carrying the current time. Each branch also reports an event to YandexMetrica.
 */
package com.dormedor.skorolek.controllers

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.internal.ads.hu
import com.google.android.gms.internal.ads.kj
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.ads.impl.zn1
import com.dormedor.skorolek.R
import com.dormedor.skorolek.AppHelpers

import logging.DebugLog

import java.net.URLEncoder

import permissions.PermissionRequester

import settings.Settings

import geo.Coordinates

import network.ApiRequest

import tasks.WelcomeDelayTask
import tasks.WifiLocationListener

class WelcomeActivity : AppCompatActivity() {

    /**
     * Must equal the code passed to PermissionRequester.request so onRequestPermissionsResult can
     * recognise its own reply.
     */
    val permissionRequestCode = 1
    val logTag = "WelcomeActivity"
    val self = this

    /**
     * The empty override disables back navigation while this screen is shown.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means state saved by the framework is not
        // restored when the activity is recreated.
        super.onCreate(null)

        val tag = "$logTag onCreate()"
        DebugLog.log("$tag null", ";;-reportYa")
        YandexMetrica.reportEvent(tag, null as Map<String, Any>?)

        setContentView(R.layout.welcome_activity)

        // The delayed task is started before the permission prompt, so its 7_000 value counts from
        // screen creation, not from the user's answer.
        AppHelpers.launchCoroutine(WelcomeDelayTask(7_000, self, null))

        PermissionRequester.request(
            self,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            permissionRequestCode
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // Only the first entry is checked, which is ACCESS_COARSE_LOCATION in request order.
            // An empty array, as after a cancelled dialog, is treated as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val tag = "$logTag onRequestPermissionsResult true"
                hu.x(tag, " null", ";;-reportYa", tag, null)
            } else {
                val tag = "$logTag onRequestPermissionsResult false"
                hu.x(tag, " null", ";;-reportYa", tag, null)
            }
        }
        //  Здесь мы должны всегда выставить флаг проверки геолокации
        kj.D().setCheckLocation(true)

        // Stored location has the form "latitude|longitude"
        var coordinates: Coordinates? = null
        // The location lookup below runs for every requestCode, not only permissionRequestCode.
        // "55.7|37.6" gives Coordinates(55.7, 37.6). A value without "|" or with non-numeric parts
        // throws here.
        Settings.lastLocation.get()?.let {
            val coords = it.split("|")
            coordinates = Coordinates(coords[0].toDouble(), coords[1].toDouble())
        }
        // The Wi-Fi request is made only when no stored location was found.
        if (coordinates == null) {
            // Collect visible access points as "BSSID,level" joined by ";" and Base64-encode them
            var wifiStr: String? = null
            try {
                val wifiManager = kj.D().getSystemService("wifi") as WifiManager
                // This reads the results of the most recent scan and does not start a new one.
                val scanResults: List<ScanResult>? = wifiManager.scanResults
                if (scanResults == null) {
                    DebugLog.log("App::getWifiBSSIDsBase64() wifi disabled null", ";;-reportYa")
                    YandexMetrica.reportEvent("App::getWifiBSSIDsBase64() wifi disabled", null as Map<String, Any>?)
                } else if (scanResults.isEmpty()) {
                    DebugLog.log("App::getWifiBSSIDsBase64() wifi empty list null", ";;-reportYa")
                    YandexMetrica.reportEvent("App::getWifiBSSIDsBase64() wifi empty list", null as Map<String, Any>?)
                } else {
                    val bssids = ArrayList<String>()
                    for (result in scanResults) {
                        // Two access points give "bssid1,-50;bssid2,-70" once joined below.
                        bssids.add("${result.BSSID},${result.level}")
                    }
                    val tag = "App::getWifiBSSIDsBase64() wifi exists"
                    val params = mapOf("count" to scanResults.size.toString())
                    DebugLog.log("$tag $params", ";;-reportYa")
                    YandexMetrica.reportEvent(tag, params)
                    val bytes = bssids.joinToString(";").toByteArray(Charsets.UTF_8)
                    // NO_WRAP keeps the encoded text on one line, so it can be placed into a
                    // single query parameter.
                    wifiStr = Base64.encodeToString(bytes, Base64.NO_WRAP)
                }
            } catch (e: SecurityException) {
                val params = mapOf("android" to Build.VERSION.RELEASE)
                DebugLog.log(
                    "App::getWifiBSSIDsBase64() getWifiBSSIDsBase64 SecurityException $params",
                    ";;-reportYa"
                )
                YandexMetrica.reportEvent("App::getWifiBSSIDsBase64() getWifiBSSIDsBase64 SecurityException", params)
            } catch (e: Throwable) {
                AppHelpers.logError("App::getWifiBSSIDsBase64() getWifiBSSIDsBase64 Exception $e")
            }
            if (wifiStr != null) {
                val unixTime = System.currentTimeMillis()
                var encodedWifiData = ""
                try {
                    // Base64 output can contain "+", "/" and "=", which must be percent-encoded in
                    // a query. If encoding fails, the request still goes out with an empty search
                    // value.
                    encodedWifiData = URLEncoder.encode(wifiStr, "UTF-8")
                } catch (e: Exception) {
                    AppHelpers.logError("URLEncoder.encode exception: $e")
                }
                // unixTime is captured before the request is built and handed to the listener that
                // receives the response.
                val contentRequest = ApiRequest(
                    0,
                    "https://api.mylnikov.org/geolocation/wifi?v=1.1&search=$encodedWifiData",
                    null,
                    WifiLocationListener(unixTime),
                    zn1()
                )
                kj.D().addToRequestQueue(contentRequest, "mylnikov_api", 5_000)
            }
        }
    }


}
