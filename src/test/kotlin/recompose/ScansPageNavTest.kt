package recompose

import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The page arrows of the scans pager draw ImageResources drawables read from the composeResources assets. */
@RunWith(AndroidJUnit4::class)
class ScansPageNavTest {
    @get:Rule
    val compose = createComposeRule()

    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun arrowsResolveTheirVectorsAndPageBack() {
        // The system creates the library's manifest provider at start; Robolectric does not.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        var previous = 0
        compose.setContent {
            ScansPageNav(previousPageEnabled = true, nextPageEnabled = false, page = 3, totalPages = 10,
                previousPage = { previous++ }, nextPage = {})
        }
        compose.onNodeWithText("3 / 10").assertExists()
        // Both arrows take the 24dp size their vector files declare.
        val arrows = compose.onAllNodes(hasClickAction())
        for (i in 0..1) arrows[i].assertWidthIsEqualTo(24.dp).assertHeightIsEqualTo(24.dp)
        arrows[0].performClick()
        assertEquals(1, previous)
    }
}
