/*
 * Handles Firebase Instance ID token refreshes by fetching the new token and, when UserModel
 * supplies an upload URL, queuing a Volley JSON request that carries the encoded token on the
 * app-wide queue.
 */
package com.dormedor.skorolek.services

import android.util.Log
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.dormedor.skorolek.controllers.App
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {

    companion object {

        val LOG_TAG = "MyFirebaseInstanceIDService"

        fun sendFcmToServer(fcmToken: String, upFcmTokenApiUrl: String) {
            // The encoded token is appended directly, so upFcmTokenApiUrl must end exactly where
            // the token belongs.
            val url = upFcmTokenApiUrl + zUtils.encode(fcmToken)
            // The request is tagged up_fcm_token, success is ignored, and failures go with the URL
            // to zUtils.reportVE.
            App.instance!!.addToRequestQueue(JsonObjectRequest(url,
                    Response.Listener { },
                    Response.ErrorListener { e -> zUtils.reportVE(e, url) }),
                    "up_fcm_token")
        }
    }

    //This method will be called every time a new token is generated to tell the server
    override fun onTokenRefresh() {

        Log.d("zz", "MyFirebaseInstanceIDService.onTokenRefresh()")

        //Getting registration token
        val fcmToken = FirebaseInstanceId.getInstance().token
        // A null token is reported and nothing is sent.
        if (fcmToken == null) {
            zUtils.reportAPI("MyFirebaseInstanceIDService.onTokenRefresh() fcmToken is null", true)
            return
        }

        val upFcmTokenApiUrl = UserModel.getUpFcmTokenApiUrl()
        // With no URL from UserModel the token is silently not sent.
        if (upFcmTokenApiUrl != null)
            sendFcmToServer(fcmToken, upFcmTokenApiUrl)
    }
}
