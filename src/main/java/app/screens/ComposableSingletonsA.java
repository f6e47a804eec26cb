/*
 * Holds two composable lambdas that are built once at class load, each under its own fixed key and
 * untracked, so every user shares the same instances.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsA {
   public static final ComposableLambda primaryContent = ComposableLambdaKt.composableLambdaInstance(2095743621, false, new androidx.compose.ui.text.d_2(11));
   public static final ComposableLambda secondaryContent = ComposableLambdaKt.composableLambdaInstance(-274386294, false, new androidx.compose.ui.text.d_2(12));
}
