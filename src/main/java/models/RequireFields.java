/*
 * Static helpers for building values from input: a null check that fails with an InputException,
 * an HourMinute with both parts null, and a lazy value from NoOpClick 11.
 */
package models;

import errors.InputException;
import lambdas.NoOpClick;
import helpers.IntHelper;
import lang.LazyValue;

public abstract class RequireFields {

    public static final void requireNotNull( Object value, String name) {

        // A null value throws an InputException whose message is built from name, with 3 as its
        // second argument; a non-null value returns with no effect.
        if (value == null) {
            throw new InputException(androidx.compose.foundation.text.selection.g_2.t("Can not create a ", name,
                    " from the given input: the field ", name, " is missing"), 3);
        }

    }

    public static final HourMinute empty = new HourMinute((Integer) null, (Integer) null);

    public static final LazyValue provider = IntHelper.lazyOf( new NoOpClick(11) );

}
