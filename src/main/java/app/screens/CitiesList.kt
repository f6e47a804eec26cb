package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cities.CityModel
import app.di.FileUtils
import app.ui3.CitiesState
import app.ui3.ItemsObserver
import com.dormedor.skorolek.MainActivity
import kotlinx.coroutines.launch
import ui.ThemeColors
import ui.UiTokens

/**
 * The rows of the city picker, one per city of [CitiesState.citiesUi]. A tap sends the city to
 * the server (profile2/upCity) on the app scope, so it outlives the picker, and then reopens the
 * app, so the feed follows the new city.
 */
internal fun LazyListScope.citiesList(
    state: CitiesState,
    activity: MainActivity,
    colors: ThemeColors,
) {
    items(state.citiesUi.filterIsInstance<CityModel>(), key = { it.id }) { city ->
        val typography = UiTokens.uiTypography.current
        Text(
            text = city.name,
            style = typography.b1,
            color = colors.primaryText,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    FileUtils.appScope().launch { ItemsObserver(city, ActivityAction(activity, 0)).observe() }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
