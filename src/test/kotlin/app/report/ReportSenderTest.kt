package app.report

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messaging.MessageUtils
import data.cache.openInMemoryDatabase
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The HTTP client keeps the proxy selector of its first use for the life of a sandbox: an own
// sandbox (a distinct instrumentation configuration) gives it the one set here.
@Config(instrumentedPackages = ["sandbox.report"])
@RunWith(AndroidJUnit4::class)
class ReportSenderTest {
    /**
     * A message logged as the app's ~60 error sites log it (MessageUtils.logMessage) is sent as
     * a report to the log host, https://app-logs.example/report: the request's tunnel to that host
     * is seen at a local proxy (the host itself is a placeholder, not the app's API).
     */
    @Test
    fun loggedMessageIsSentToTheLogHost() {
        openInMemoryDatabase()
        val proxy = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val firstLine = CompletableFuture<String>()
        thread(isDaemon = true) {
            proxy.accept().use { s ->
                firstLine.complete(s.getInputStream().bufferedReader().readLine())
                s.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
            }
        }
        val before = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), proxy.localPort)))
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        try {
            MessageUtils.logMessage("procDataNotification() exception")

            assertEquals("CONNECT app-logs.example:443 HTTP/1.1", firstLine.get(20, TimeUnit.SECONDS))
        } finally {
            ProxySelector.setDefault(before)
            proxy.close()
        }
    }
}
