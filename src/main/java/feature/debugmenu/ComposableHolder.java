/*
 * Holds one composable lambda, built once when the class loads, with a fixed key and tracking
 * disabled.
 */
package feature.debugmenu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.d_2;

public abstract class ComposableHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1548833836, false,
            new d_2(6));
}
