/*
 * Supplies page bodies for pagers as objects that are called with the pager scope and a page
 * index. PagerPageContent shows the feature flag page at index 1. There it turns each toggle and
 * apply click into a DebugMenuEvent passed to onCustomEvent. Any other index shows a centred icon
 * with a text notice. SectionsPagerPageContent maps each page index straight onto the sections
 * list and wraps that section's content in a full-size container.
 */
package app.debug

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.discount.SectionBase
import app.discount.SectionContent
import app.report.ResourceProvider
import app.lansatec.SectionEvent
import app.ui.PageContainer
import com.dormedor.skorolek.R

internal class PagerPageContent(
    val state: PagerState,
    val menuState: DebugMenuState,
    val onCustomEvent: (DebugMenuEvent) -> Unit,
) {
    @Composable
    operator fun invoke(scope: PagerScope, pageNumber: Int) {
        // Only index 1 is the flags page; index 0 and every other index fall through to the
        // placeholder branch.
        if (pageNumber == 1) {
            // A toggle becomes ToggleFeature carrying the entry and its new value, and the apply
            // button sends ApplyFeaturesChanges.
            FlagsPage(
                menuState.featuresList,
                menuState.applyFeaturesChangesEnabled,
                { entry: Map.Entry<Feature, FeatureState>, enabled: Boolean ->
                    onCustomEvent(DebugMenuEvent.ToggleFeature(entry, enabled))
                },
                { onCustomEvent(DebugMenuEvent.ApplyFeaturesChanges) },
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is decorative, so a null contentDescription keeps it out of
                // accessibility output.
                Image(
                    painterResource(id = R.drawable.ic_launcher),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    "Увы, монитор сетевых запросов еще не подключен (((",
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

internal class SectionsPagerPageContent(
    val sections: List<SectionBase>,
    val dispatch: (SectionEvent) -> Unit,
    val resourceProvider: ResourceProvider,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The page index must lie within sections; for example, page 2 with two sections throws
        // IndexOutOfBoundsException.
        val section = sections[page]
        PageContainer(Modifier.fillMaxSize()) {
            SectionContent(section, dispatch, resourceProvider)
        }
    }
}
