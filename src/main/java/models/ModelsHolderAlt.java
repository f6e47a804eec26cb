/*
 * Static holder of a lazy value from NoOpClick 7 and one fresh TimeState.
 */
package models;

import lambdas.NoOpClick;
import helpers.IntHelper;
import lang.LazyValue;

public abstract class ModelsHolderAlt {

    public static final LazyValue click = IntHelper.lazyOf( new NoOpClick(7));

    public static final TimeState time = new TimeState();

}
