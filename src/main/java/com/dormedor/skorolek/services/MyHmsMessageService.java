/*
 * Handles HMS push callbacks: new tokens go to a server URL kept in the "userData" preferences,
 * and incoming messages are logged and handed to a coroutine-style object launched through
 * AppHelper. onNewToken reads that URL and delegates to Companion.storeToken, which records the
 * token under "sent_hms_token" and issues a request through PushApi. onMessageReceived wraps the
 * message in ReceivedMessageCoroutine, whose f method turns the message's data map into JSON and
 * passes it to EventTracker.handleMessage with this service as context.
 */
package com.dormedor.skorolek.services;

import ad.k_2;

import android.app.Application;
import android.content.SharedPreferences;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dormedor.skorolek.AppHelper;
import com.dormedor.skorolek.EventTracker;
import com.dormedor.skorolek.PushApi;
import com.dormedor.skorolek.controllers.App;

import e.l_2;

import nc.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import pc.n_2;

import sc.e_2;

import uc.g_2;

import util.DebugLog;

import zc.p_2;

public final class MyHmsMessageService extends HmsMessageService {

    public static final Companion Companion = new Companion();

    public final static class Companion {
        // Sends the token only when it differs from the one sent last.
        public static final void storeToken(Companion companion, String pushToken, String upHmsTokenApiUrl) {
            Application instance = App.instance;
            // Mode 0 is Context.MODE_PRIVATE, and the same "userData" file is read in onNewToken.
            SharedPreferences sharedPreferences = instance.getSharedPreferences("userData", 0);

            if (!k_2.b(sharedPreferences.getString("sent_hms_token", null), pushToken)) {
                // The token is saved before the request on the next line is issued, so the stored
                // value records an attempt, not confirmed delivery; apply() writes asynchronously.
                App.instance.getSharedPreferences("userData", 0).edit().putString("sent_hms_token", pushToken).apply();
                // The request goes to upHmsTokenApiUrl combined with the token after
                // PushApi.INSTANCE.encode.
                PushApi.sendRequest(PushApi.INSTANCE, k_2.j(upHmsTokenApiUrl, PushApi.INSTANCE.encode(pushToken)), "up_hms_token", b_2.c, null, null, 24);
            }
        }
    }

    @Override
    public void onNewToken(String pushToken) {
        String tag = "MyHmsMessageService onNewToken()";
        // The trace goes out only in debug builds.
        if (App.isDebug) {
            DebugLog.log(tag, ' ', null, "zzz-reportYa", tag, null);
        }
        Application instance = App.instance;
        SharedPreferences sharedPreferences = instance.getSharedPreferences("userData", 0);

        String upHmsTokenApiUrl = sharedPreferences.getString("up_hms_token_api_url", null);
        // Without a stored URL the callback returns, and the token is neither recorded nor sent.
        // The URL must already be saved under "up_hms_token_api_url" when a token arrives.
        if (upHmsTokenApiUrl == null) {
            AppHelper.log("MyHmsMessageService onNewToken() No upHmsTokenApiUrl", null, 2);
            return;
        }

        MyHmsMessageService.Companion.storeToken(Companion, pushToken, upHmsTokenApiUrl);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        AppHelper.log(k_2.j("MyHmsMessageService onMessageReceived() ", message.getData()), null, 2);

        // The message handling runs in the launched object, not in this callback; a null
        // completion is passed to it.
        AppHelper.launch(new ReceivedMessageCoroutine(message, null));
    }

    // Throws a checked exception without declaring it, as Kotlin does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class ReceivedMessageCoroutine extends g_2 implements p_2 {
        private final RemoteMessage message;

        public ReceivedMessageCoroutine(RemoteMessage message, e_2 completion) {
            super(2, completion);
            this.message = message;
        }

        @Override
        public final e_2 a(Object value, e_2 completion) {
            // Each call makes a new instance bound to the same message and the given completion.
            return new ReceivedMessageCoroutine(message, completion);
        }

        @Override
        public final Object invoke(Object value1, Object value2) {
            // Builds a fresh instance through a, then runs its body at once with n_2.a as input.
            return ((ReceivedMessageCoroutine) a(value1, (e_2) value2)).f(n_2.a);
        }

        @Override
        public final Object f(Object value) {
            try {
                l_2.b(value);
                // A JSONException raised while building or parsing the payload is rethrown through
                // sneakyThrow, so f declares no checked exception.
                EventTracker.handleMessage(MyHmsMessageService.this,
                    AppHelper.parseJson(new JSONObject(message.getData())),
                    "MyHmsMessageService onMessageReceived()");
                return n_2.a;
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }
}
