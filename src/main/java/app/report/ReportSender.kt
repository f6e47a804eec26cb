/*
 * Writes the report text to the file log, then posts it as a form with device fields from
 * MessageUtils.deviceData and the stored token; any failure is only logged.
 */
package app.report

import prefs.PrefKey
import app.di.FileUtils
import app.http.bodysave.HttpClientFactory
import app.messaging.MessageUtils
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Parameters

suspend fun sendReport(t: String): Unit {
  FileUtils.log("apiReport $t")
  try {
    val httpClient = HttpClientFactory.create()
    // use closes the client after the request, including when submitForm throws.
    httpClient.use { client ->
      val url = "https://app-logs.example/report"
      val form = Parameters.build {
        append("t", t)
        append("os", MessageUtils.deviceData.os)
        append("device", MessageUtils.deviceData.device)
        append("build", MessageUtils.deviceData.build.toString())
        append("extra", MessageUtils.deviceData.extra)
        append("token", PrefKey.token.read() ?: "")
      }
      client.submitForm(url, form)
    }
  } catch (e: Throwable) {
    // Network and other errors end here, so callers never see them.
    FileUtils.log("apiReport exception:\n$e")
  }
}
