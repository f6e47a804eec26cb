/*
 * Static holder of three lazy values, from NoOpClick 8, 9 and 10, and an OptionalFields built with
 * all four arguments null.
 */
package models;

import lambdas.NoOpClick;
import helpers.IntHelper;
import lang.LazyValue;

public abstract class OptionalDefaults {

    public static final LazyValue first = IntHelper.lazyOf( new NoOpClick(8) );

    public static final LazyValue second = IntHelper.lazyOf( new NoOpClick(9) );

    public static final LazyValue third = IntHelper.lazyOf( new NoOpClick(10) );

    public static final OptionalFields fields = new OptionalFields(null, null, null, null);

}
