/*
 * Holds the one untracked composable lambda that BackPressAction shows as sheet content when its
 * condition holds.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsB {
   public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(-71025766, false, new androidx.compose.ui.text.d_2(13));
}
