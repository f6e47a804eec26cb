package splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dormedor.skorolek.R
import ui.AvmLayouts.rememberVm
import ui.UiTokens

/**
 * The splash: the launcher icon centred on the background while [SplashScreenViewModel] loads
 * (ContentLambda kind 1 lays it out the same way). When the loading is complete, an app-open ad
 * block id goes to [loadAdAppOpenInfo]; without one the app proceeds at once.
 */
@Composable
fun SplashScreenContent(
    startLoadingCompleted: Boolean,
    loadAdAppOpenInfo: (String) -> Unit,
    proceed: () -> Unit,
) {
    val splashState = rememberVm { SplashScreenViewModel(startLoadingCompleted) }.second
    LaunchedEffect(splashState.startLoadingCompleted, splashState.adsAppOpenBlock) {
        if (splashState.startLoadingCompleted) {
            val blockId = splashState.adsAppOpenBlockId
            if (blockId != null) loadAdAppOpenInfo(blockId) else proceed()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UiTokens.localColors.current.background),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(104.dp),
        )
    }
}
