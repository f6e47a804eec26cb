/*
 * Drives the push-receive path under Robolectric. Each test builds a RemoteMessage from a string
 * bundle and hands it to FirebaseDataTask, or passes a plain map to handleDataNotification. It
 * then inspects the shadow NotificationManager, the tapped notification's saved Intent, stored
 * PrefKey values or a loopback HTTP server. setUp runs before every test. It points AndroidContext
 * at the test application, installs a Database over an unnamed (in-memory) SQLite helper, and
 * completes MessageUtils.initKmpDeferred ahead of time, so anything awaiting it resumes at once.
 */
package app.norsara

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.messaging.MessageUtils
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey
import report.AndroidContext

/** Push receive, a data message given to the push handling as FirebaseDataTask hands it on. */
@RunWith(AndroidJUnit4::class)
class PushReceiveTest {
    private lateinit var app: Application
    private lateinit var manager: NotificationManager

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        AndroidContext.androidApplication = app
        // Passing name(null) to the helper keeps the database in memory, so every test starts from
        // a fresh schema built by SchemaCallback.
        core.database = Database(DatabaseCache(FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(app).callback(SchemaCallback()).name(null).build()), null, 20))
        // The deferred is created already completed with Unit.
        MessageUtils.initKmpDeferred = CompletableDeferred(Unit)
        manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Every value is put into the bundle as a string, so id 5 and stack 1 travel as "5" and "1".
     * The "google.message_id" and "from" keys mimic transport fields, which the first test expects
     * to be dropped from the tap Intent.
     */
    private fun message(id: Int, stack: Int, style: String = "plain", vararg extra: Pair<String, String>): RemoteMessage {
        val bundle = Bundle()
        // Map.plus adds the extra pairs after the defaults, and a pair with an existing key
        // replaces that default. For example, "open_api_url" is added as a new key.
        mapOf("id" to "$id", "stack" to "$stack", "channel_id" to "discounts", "channel_name" to "Скидки",
            "title" to "Заголовок $id", "desc" to "Текст $id", "style" to style, "_type" to "push",
            "google.message_id" to "0:1", "from" to "sender").plus(extra).forEach { (k, v) -> bundle.putString(k, v) }
        return RemoteMessage(bundle)
    }

    /**
     * Blocks the test thread until the task's run returns, so every assertion sees the finished
     * effects.
     */
    private fun receive(message: RemoteMessage) = runBlocking { FirebaseDataTask(app, message).run() }

    /** A data message posts one notification opening MainActivity with the payload; a repeated id is not shown again. */
    @Test
    fun dataMessagePostsOneNotificationOpeningMainActivityAndARepeatedIdIsNotShownAgain() {
        receive(message(5, 1, extra = arrayOf("open_api_url" to "http://127.0.0.1/api/push/open?id=5")))
        // Same id 5 but a different stack (2): if this were posted under stack 2, a second
        // notification would appear, so the count of 1 proves the repeat is skipped.
        receive(message(5, 2))

        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        val notification = shown[0]
        assertEquals("Заголовок 5", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Текст 5", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("discounts", notification.channelId)
        // The tap opens MainActivity with every payload key as an extra, the transport keys dropped.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.dormedor.skorolek.MainActivity", intent.component!!.className)
        assertEquals("http://127.0.0.1/api/push/open?id=5", intent.getStringExtra("open_api_url"))
        assertEquals("push", intent.getStringExtra("_type"))
        assertNull(intent.getStringExtra("from"))
        // The shown id is recorded in PrefKey.arkhamShowedIds; after these two receives it holds
        // just "5".
        assertEquals("5", PrefKey.arkhamShowedIds.read())
    }

    /** With two pushes shown, each one's tap opens MainActivity with its own push. */
    @Test
    fun eachOfTwoPushesOpensItsOwn() {
        receive(message(21, 1))
        receive(message(22, 2))
        for ((stack, id) in listOf(1 to "21", 2 to "22")) {
            // The shadow looks the notification up by the payload's stack value, so stacks 1 and 2
            // address the two pushes. send() starts the activity, and nextStartedActivity pops
            // started activities in order.
            shadowOf(manager).getNotification(stack).contentIntent.send()
            assertEquals(id, shadowOf(app).nextStartedActivity.getStringExtra("id"))
        }
    }

    /** Each style kind (plain, big_text, big_image, html, html_miui12) is shown in its form. */
    @Test
    fun eachStyleKindIsShown() {
        // Index i maps style to id 10+i and stack 100+i, e.g. big_image (i=2) gets id 12 on stack
        // 102.
        listOf("plain", "big_text", "big_image", "html", "html_miui12").forEachIndexed { i, style ->
            receive(message(10 + i, 100 + i, style))
        }
        val byStack = (0 until 5).associateWith { shadowOf(manager).getNotification(100 + it) }
        assertEquals("Заголовок 10", byStack[0]!!.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("android.app.Notification\$BigTextStyle", byStack[1]!!.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("android.app.Notification\$BigPictureStyle", byStack[2]!!.extras.getString(Notification.EXTRA_TEMPLATE))
        // The two html styles are checked only for a custom contentView, not for a template name.
        assertNotNull(byStack[3]!!.contentView)
        assertNotNull(byStack[4]!!.contentView)
        // Big styles carry the unread text along: the second big push appends the first one's text.
        assertEquals("Текст 12\nТекст 11", PrefKey.unreadPushText.read())
    }

    /** A payload without a required key is not shown. */
    @Test
    fun payloadWithoutARequiredKeyIsNotShown() {
        // toIntent().extras copies the payload into a Bundle, from which "title" is removed before
        // the message is rebuilt.
        val bundle = message(7, 1).toIntent().extras!!.apply { remove("title") }
        // The missing key surfaces as a NullPointerException thrown out of receive, and no
        // notification is posted before it.
        assertThrows(NullPointerException::class.java) { receive(RemoteMessage(bundle)) }
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    /** del_pushes cancels the shown pushes and clears the unread text. */
    @Test
    fun delPushesCancelsTheShownPushesAndClearsTheUnreadText() {
        receive(message(8, 1, "big_text"))
        assertEquals("Текст 8", PrefKey.unreadPushText.read())

        // Called with a bare map, without FirebaseDataTask or a RemoteMessage.
        handleDataNotification(app, mapOf("_type" to "del_pushes"))

        assertEquals(0, shadowOf(manager).allNotifications.size)
        assertNull(PrefKey.unreadPushText.read())
    }

    /** Ping is acknowledged on its receive url and shows nothing. */
    @Test
    fun pingIsAcknowledgedOnItsReceiveUrlAndShowsNothing() {
        val received = CompletableFuture<String>()
        // Port 0 lets the OS choose a free loopback port, read back below through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received.complete("${exchange.requestMethod} ${exchange.requestURI}")
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            handleDataNotification(app, mapOf("_type" to "ping",
                "_receive_api_url" to "http://127.0.0.1:${server.address.port}/push/received?id=9"))

            // Waits at most 10 seconds for the handler to record the request; a missing request
            // fails with a TimeoutException.
            assertEquals("GET /push/received?id=9", received.get(10, TimeUnit.SECONDS))
            assertEquals(0, shadowOf(manager).allNotifications.size)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
