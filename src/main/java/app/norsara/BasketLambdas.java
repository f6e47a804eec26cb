/*
 * Holds two static composable lambdas built once at class load, each wrapping a LambdaDispatcher
 * whose mode, 0 or 1, selects the content it draws.
 */
package app.norsara;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BasketLambdas {
    public static final ComposableLambda basketTabContent = ComposableLambdaKt.composableLambdaInstance(485696400, false, new LambdaDispatcher(0));
    public static final ComposableLambda overlayContent = ComposableLambdaKt.composableLambdaInstance(-846381798, false, new LambdaDispatcher(1));
}
