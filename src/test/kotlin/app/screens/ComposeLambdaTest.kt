/*
 * Checks that ComposeLambda wrappers of kinds 0 and 1 compose the bodies they wrap: both texts
 * must appear, and the wrapped text must still take a click.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.composeContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The modal card (kind 0) and the full-screen layer (kind 1) lay out the content they wrap, which stays clickable. */
@RunWith(AndroidJUnit4::class)
class ComposeLambdaTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun modalAndScreenKindsComposeTheirContent() {
        var clicks = 0
        // Takes (composer, changed) as Any?, the shape the callers' content has, and casts back to
        // Composer.
        val body: (Any?, Any?) -> Any? = { composer, _ ->
            (composer as Composer).composeContent { Text("Мой список", Modifier.clickable { clicks++ }) }
        }
        val screen: (Any?, Any?) -> Any? = { composer, _ ->
            (composer as Composer).composeContent { Text("Весь экран") }
        }
        compose.setContent {
            ComposeLambda(body, 0).invoke(currentComposer, 0)
            ComposeLambda(screen, 1).invoke(currentComposer, 0)
        }
        compose.onNodeWithText("Весь экран").assertExists()
        compose.onNodeWithText("Мой список").performClick()
        // Read only once the click has been handled, so exactly one click is counted.
        compose.runOnIdle { org.junit.Assert.assertEquals(1, clicks) }
    }
}
