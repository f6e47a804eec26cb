/*
 * Contract for a screen exposing its loader, state supplier and view.
 */
package ad.analytics;

import kotlin.jvm.functions.Function2;

public interface StoreScreen {
    Function2 getLoader();

    kotlin.jvm.functions.Function0 getScreenState();

    Object getView();
}
