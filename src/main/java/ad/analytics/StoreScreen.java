package ad.analytics;

import kotlin.jvm.functions.Function2;

/**
 * Screen contract exposing its loader function, current screen state and view.
 */
public interface StoreScreen {
    Function2 getLoader();

    ki.a_2 getScreenState();

    Object getView();
}
