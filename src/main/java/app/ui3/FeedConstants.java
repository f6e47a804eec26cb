/*
 * Sets TAG to a fixed value in a static initializer, after calling MessageUtils.getDeviceData when
 * the class loads.
 */
package app.ui3;

import app.messaging.MessageUtils;

import app.report.Platform;

public abstract class FeedConstants {
    public static final String TAG;

    static {
        MessageUtils.getDeviceData();
        Platform android = Platform.android;
        TAG = "A";
    }
}
