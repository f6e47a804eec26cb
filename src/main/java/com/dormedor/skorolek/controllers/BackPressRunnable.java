/*
 * Runnable that triggers the activity's back handling; dispatchTouchEvent runs it when a
 * swipe-close animation ends.
 */
package com.dormedor.skorolek.controllers;

public final class BackPressRunnable implements Runnable {
    public final MainActivityNew activity;

    @Override
    public final void run() {
        activity.onBackPressed();
    }

    public BackPressRunnable(MainActivityNew activity) {
        this.activity = activity;
    }
}
