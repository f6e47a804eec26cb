package app.ui3

import app.notif.NotifApiSettings as ToggleRepository
import kotlinx.coroutines.CoroutineScope

/** Передаёт в репозиторий значение, обратное текущему флагу состояния. */
internal fun toggleEnabled(viewModel: ToggleViewModel): suspend CoroutineScope.() -> Unit = {
    ToggleRepository.setEnabled(!viewModel.state.value.enabled)
}
