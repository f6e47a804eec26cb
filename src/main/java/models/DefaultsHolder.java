/*
 * Static holder of two lazy values, built by IntHelper.lazyOf from NoOpClick 4 and 5, plus one
 * shared TimeFields instance.
 */
package models;

import lambdas.NoOpClick;
import helpers.IntHelper;
import lang.LazyValue;

public abstract class DefaultsHolder {

    public static final LazyValue first = IntHelper.lazyOf( new NoOpClick(4) );

    public static final LazyValue second = IntHelper.lazyOf( new NoOpClick(5) );

    public static final TimeFields fields = new TimeFields();

}
