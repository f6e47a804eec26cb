/*
 * Shows a camera barcode scanner once the user grants camera permission. Companion.start puts four
 * caller values into intent extras and launches the activity. onCreate inflates the layout and
 * asks Dexter for CAMERA permission. The granted branch calls setupScanner, which creates and
 * configures the object kept in codeScanner; the denied branch shows a dialog. Each of the three
 * permission outcomes reports an analytics event. onResume and onPause act on codeScanner only
 * after it exists, so they do nothing until permission has been granted.
 */
package com.dormedor.skorolek.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.budiyev.android.codescanner.CodeScannerView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;

import d0.b.k.u;

import e0.c.a.a.m;
import e0.c.a.a.z;
import e0.g.c.a.b.b.c;
import e0.l.a.g.e;
import e0.l.a.g.g;

import java.util.Map;
import java.util.Objects;

public final class BarcodeScannerActivity extends u {

    /**
     * Inside the anonymous listener `this` is the listener, so the dialog reaches the activity
     * through this field.
     */
    public final BarcodeScannerActivity self;
    /**
     * Prefixes every analytics event name, giving for example "BarcodeScannerActivity
     * onPermissionGranted".
     */
    public final String tag;
    /**
     * Stays null until setupScanner runs in the granted branch, which is why the lifecycle methods
     * check it first.
     */
    public m codeScanner;

    public BarcodeScannerActivity() {
        self = this;
        tag = "BarcodeScannerActivity";
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        public Companion(h0.j.b.e marker) {
        }

        /**
         * Each of the four strings must be non-null; if c.d returns, `throw null` still raises a
         * NullPointerException. isShowDistance is a primitive, so it needs no check.
         */
        public final void start(Context context, String qApiUrl, String qSuggestsApiUrl, String qPlaceholder, boolean isShowDistance) {
            if (context == null) {
                c.d("context");
                throw null;
            }

            if (qApiUrl == null) {
                c.d("qApiUrl");
                throw null;
            }

            if (qSuggestsApiUrl == null) {
                c.d("qSuggestsApiUrl");
                throw null;
            }

            if (qPlaceholder == null) {
                c.d("qPlaceholder");
                throw null;
            }

            // Nothing in this class reads these extras, so any reader must use exactly these key
            // strings.
            Intent intent = new Intent(context, BarcodeScannerActivity.class);
            intent.putExtra("EXTRA__Q_API_URL", qApiUrl);
            intent.putExtra("EXTRA__Q_SUGGESTS_API_URL", qSuggestsApiUrl);
            intent.putExtra("EXTRA__Q_PLACEHOLDER", qPlaceholder);
            intent.putExtra("EXTRA__Q_IS_SHOW_DISTANCE", isShowDistance);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_scanner);

        // The request runs on every onCreate, so a recreated activity asks again, and the scanner
        // is built only in the granted branch.
        Dexter.withActivity(this)
                .withPermission("android.permission.CAMERA")
                .withListener(new PermissionListener() {

                        @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response == null) {
                            c.d("response");
                            throw null;
                        }

                        e0.a.a.e dialog = new e0.a.a.e(self, null, 2);
                        e0.a.a.e.a(dialog, null, "Необходимо дать разрешение на использование камеры", null, 5);
                        // Not cancelable, so the dialog can only be closed through its OK button.
                        dialog.setCancelable(false);
                        e0.a.a.e.c(dialog, null, "OK", new unnamed.z(2, this), 1);
                        c.a(dialog, self);
                        dialog.show();

                        // Report the event to Yandex Metrica
                        String event = e0.b.a.a.a.a(new StringBuilder(), tag, " onPermissionDenied");
                        if (event == null) {
                            c.d("tag");
                            throw null;
                        }
                        // The event is logged first and then sent with a null attribute map, so it
                        // carries only its name.
                        c.a(e0.b.a.a.a.a("reportYa ", event, ' ', null), null, 2);
                        YandexMetrica.reportEvent(event, (Map) null);
                    }

                        @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (response == null) {
                            c.d("response");
                            throw null;
                        }

                        // setupScanner is static, so it is given the outer activity explicitly
                        // rather than the listener.
                        setupScanner(BarcodeScannerActivity.this);
                        String event = e0.b.a.a.a.a(new StringBuilder(), tag, " onPermissionGranted");
                        if (event == null) {
                            c.d("tag");
                            throw null;
                        }
                        c.a(e0.b.a.a.a.a("reportYa ", event, ' ', null), null, 2);
                        YandexMetrica.reportEvent(event, (Map) null);
                    }

                        @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        if (permission == null) {
                            c.d("permission");
                            throw null;
                        }

                        if (token == null) {
                            c.d("token");
                            throw null;
                        }

                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                        String event = e0.b.a.a.a.a(new StringBuilder(), tag, " onPermissionRationaleShouldBeShown");
                        if (event == null) {
                            c.d("tag");
                            throw null;
                        }
                        c.a(e0.b.a.a.a.a("reportYa ", event, ' ', null), null, 2);
                        YandexMetrica.reportEvent(event, (Map) null);
                    }
                }).check();
    }

    /**
     * A new call replaces any earlier codeScanner with a fresh instance bound to
     * R.id.scanner_view. The values passed to it below are applied in this order, with no checks
     * of their own.
     */
    public static final void setupScanner(BarcodeScannerActivity activity) {
        CodeScannerView scannerView = activity.findViewById(R.id.scanner_view);
        activity.codeScanner = new m(activity, scannerView);
        m mc = activity.codeScanner;
        if (mc == null) {
            c.d();
            throw null;
        }
        mc.a(-1);
        mc.a(m.J);
        mc.a(e0.c.a.a.a.SAFE);
        mc.n = Objects.requireNonNull(z.SINGLE);
        mc.a(true);
        mc.c(false);
        // The objects given to the scanner here hold the activity, and the first also holds the
        // scanner itself.
        mc.a(new e(activity, mc));
        mc.q = new g(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is copied to a local before the check, so before permission is granted
        // resuming does nothing.
        m mc = codeScanner;
        if (mc != null) {
            mc.d();
        }
    }


    @Override
    public void onPause() {
        m mc = codeScanner;
        if (mc != null) {
            // Called before super.onPause, so the scanner is dealt with while the activity is
            // still in its resumed state.
            mc.a();
        }
        super.onPause();
    }
}
