/*
 * Holds three composable lambdas, created once when the class loads, that ScreenLambda passes as
 * icons to its second, third and fourth menu rows.
 */
package app.invite;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.d_2;

public abstract class ComposeLambdas {

    /**
     * Each integer is a fixed Compose group key for the lambda, and false marks it as not tracked
     * for recomposition.
     */
    public static final ComposableLambda regionLambda = ComposableLambdaKt.composableLambdaInstance(-348469470, false, new d_2(15));

    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-1579762013, false, new d_2(16));

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1483912740, false, new d_2(17));
}
