/*
 * Static holder of a lazy value from NoOpClick 6 and a TimeModel over fresh TimeFields and
 * TimeState.
 */
package models;

import lambdas.NoOpClick;
import helpers.IntHelper;
import lang.LazyValue;

public abstract class ModelsHolder {

    public static final LazyValue click = IntHelper.lazyOf( new NoOpClick(6) );

    public static final TimeModel time = new TimeModel(new TimeFields(), new TimeState());

}
