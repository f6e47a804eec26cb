package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.composeContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The modal buttons row (kind 3) and the sheet's bottom row (other kinds) compose the content they wrap. */
@RunWith(AndroidJUnit4::class)
class ScopedComposeLambdaTest {
    @get:Rule
    val compose = createComposeRule()

    // Written the way the callers' content is: a body that receives (composer, changed).
    private fun button(text: String): (Any?, Any?) -> Any? = { composer, _ ->
        (composer as Composer).composeContent { Text(text) }
    }

    @Test
    fun rowKindsComposeTheirContent() {
        compose.setContent {
            Row { ScopedComposeLambda(button("Закрыть"), 3).invoke(this, currentComposer, 0) }
            Row { ScopedComposeLambda(button("Применить"), 4).invoke(this, currentComposer, 0) }
        }
        compose.onNodeWithText("Закрыть").assertExists()
        compose.onNodeWithText("Применить").assertExists()
    }
}
