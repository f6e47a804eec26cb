/*
 * Holds one untracked composable lambda, built once at class load under a fixed key, for shared
 * use.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsC {
   public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-47369607, false, new androidx.compose.ui.text.d_2(14));
}
