package app.discount

import app.messaging.MessageUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Ends the flow quietly on a failed request, logging the error instead of throwing it. */
fun <T> Flow<T>.catchErrors(): Flow<T> = catch { MessageUtils.logMessage("request error: ${it.message}") }
