package recompose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.ui3.ScanListState

/**
 * Resolves the state's yaAdBannerId through linkResolver and copies each emitted value into
 * listState; does nothing when the id is null.
 */
suspend fun <T> openUrlSuspend(
    uiState: ScanListState, linkResolver: (String) -> Flow<T>,
    listState: MutableState<T>
) {
    uiState.yaAdBannerId?.let {
        linkResolver(it).collectLatest { value -> listState.value = value }
    }
}
