/*
 * Wraps remote calls and queue timing in four suspend methods that share no instance state. The
 * fallback-request and company-map methods each read the first value of a service flow and map its
 * payload into plain data. On failure, the fallback fetch logs and returns null, while the map
 * fetch logs and rethrows a wrapped exception. Queue timing merges intervals to find how far the
 * queue runs past now. It publishes that to AppFlows.excessCount before writing QueueState. The
 * push method sends an FCM token only when an auth token exists.
 */
package app.ui3

import app.queue.QueueItem
import app.data.TokenProvider
import app.discount.catchErrors
import app.messaging.MessageUtils
import app.model.MapCenter
import app.model.MapPoint
import app.remote.flow.AuthApiHolder
import app.network.CompanyApiHolder
import app.network.PushApiHolder
import app.network.getArkhamFallback
import app.push.collectFcmResult
import app.queue.QueueState
import app.report.TimeSpan
import app.time.TimeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ArkhamRepository {

    /** Запрашивает fallback-запросы Arkham по токену; при ошибке возвращает null. */
    suspend fun fetchFallbackRequests(token: String): List<String>? = runCatching {
        AuthApiHolder.service.getArkhamFallback(token)
            .first()
            .data
            .requests
            .map { it.requestContent }
    }.onFailure {
        MessageUtils.logMessage("awaitArkhamFallbackRequest error: ${it.message}")
    }.getOrNull()

    /**
     * Считает, на сколько конец последнего интервала превышает текущее время,
     * публикует это значение и обновляет [QueueState].
     */
    suspend fun updateQueueCount(items: List<QueueItem>) {
        // Sweeps intervals in start order, keeping the end of the current busy stretch. For
        // example, (start 10, length 5), (12, 4), (20, 3) give 15, then 19 because 12 falls inside
        // the stretch, then 23 because 20 starts after a gap.
        val excess: Int? = if (items.isNotEmpty()) {
            var endTime = 0
            for (item in items.sortedBy { it.startAt }) {
                if (endTime < item.startAt) {
                    endTime = item.startAt + item.duration
                } else {
                    endTime += item.duration
                }
            }
            val now = TimeUtils.currentTime()
            // With now = 20 that end gives an excess of 3. An end at or before now yields null, as
            // an empty list does, and null later means no delay.
            if (endTime > now) endTime - now else null
        } else {
            null
        }
        AppFlows.excessCount.emit(excess)
        val hasDelay = excess != null
        val baseDelay = TimeSpan(0, 3, 0)
        // Delay is baseDelay's seconds plus the excess, or 0 when there is no excess.
        val delay = if (excess != null) baseDelay.seconds.toLong() + excess else 0L
        QueueState.hasDelay = hasDelay
        QueueState.delay = delay
    }

    /** Загружает карту компании; при ошибке логирует и бросает исключение. */
    suspend fun getCompanyMap(companyId: Int): CompanyMap {
        try {
            val response = CompanyApiHolder.companyApiService.getCompanyMap(companyId).firstOrNull()
            val title = response?.title ?: ""
            val points = response?.points?.map {
                MapPoint(it.id, it.name, it.address, it.latitude, it.longitude, it.phone, it.schedule)
            } ?: emptyList()
            // A missing response is not an error: it produces an empty title, no points and
            // MapCenter.DEFAULT.
            val center = response?.center?.let { MapCenter(it.latitude, it.longitude) } ?: MapCenter.DEFAULT
            return CompanyMap(title, points, center)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val message = "getCompanyMap failed for companyId=$companyId: ${e.message}"
            MessageUtils.logMessage(message)
            throw Exception(message, e)
        }
    }

    /** Отправляет FCM-токен, если есть токен авторизации. */
    suspend fun sendFcmToken(fcmToken: String, source: String) {
        val authToken = TokenProvider.getAuthToken()
        // An empty auth token skips the request, so nothing is sent or collected.
        if (authToken.isNotEmpty()) {
            PushApiHolder.pushApiService.sendFcmToken(authToken, fcmToken, source)
                .catchErrors()
                .collectFcmResult(fcmToken)
        }
    }
}
