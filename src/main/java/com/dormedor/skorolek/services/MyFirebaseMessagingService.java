/*
 * Receives Firebase push messages and token refreshes. Each message's data map is logged and
 * passed to the shared push handler along with a source label. Each new token is reported as an
 * analytics event and sent to the token endpoint taken from the API config.
 */
package com.dormedor.skorolek.services;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.YandexMetrica;

import config.ApiConfig;

import java.util.Map;

import push.FcmTokenSender;

import util.Utils;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();

        Utils.log("MyFirebaseMessagingService.onMessageReceived data: " + data);

        Utils.handlePushData(this, data, "MyFirebaseMessagingService.onMessageReceived()");
    }

    @Override
    public final void onNewToken(@NonNull final String token) {
        final String log = "MyFirebaseMessagingService.onNewToken()";
        Utils.logWithTag(log + " " + "null", ";;-reportYa");
        YandexMetrica.reportEvent(log, (Map<String, Object>) null);

        final String endpoint = ApiConfig.upFcmTokenApiUrl.getValue();
        // If no endpoint is configured, the new token is not sent anywhere.
        if (endpoint != null) {
            FcmTokenSender.send(token, endpoint);
        }
    }
}
