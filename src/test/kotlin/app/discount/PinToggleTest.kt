/*
 * Toggles the pin of company 1 through CompanyUi2 against the StandInBackend server. After each
 * step it checks the local list, the messages flow, the confirmation events and the server's
 * pin_time. Pinning applies at once and posts a message. Unpinning first emits a ConfirmationUi
 * and changes nothing until its onConfirm runs. Both collectors start before the first toggle and
 * are cancelled in finally, so they do not outlive the test.
 */
package app.discount

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.remote.flow.TokenListFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer
import java.util.Collections

@RunWith(AndroidJUnit4::class)
// Shares the sandbox of the other stand-in server tests (the base URL is read once per sandbox).
@Config(instrumentedPackages = ["app.companymap"])
class PinToggleTest {
    /**
     * Reads the list straight from the server; a company counts as pinned when its pin_time is
     * above 0.
     */
    private fun serverPinned(token: String, id: Int): Boolean =
        ApiServer.Json.list(StandInBackend.get("companies2/getCompanies?token=$token")["companies"])
            .map { ApiServer.Json.obj(it) }.first { ApiServer.Json.i(it["id"]) == id }
            .let { (it["pin_time"] as Number).toLong() > 0 }

    /**
     * Looks up the current list on every call rather than keeping one company object.
     */
    private fun listed(id: Int): CompanyUi2 = CompanyUi2.companies.value!!.first { it.id == id }

    /**
     * Polls every 20 ms; after 10 s, check throws with the name of what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Pinning applies at once (list and companies2/pin); unpinning first asks for
     * confirmation and changes nothing until it is confirmed, then "my shops" and the server follow.
     */
    @Test
    fun pinAppliesAtOnceWhileUnpinWaitsForConfirmation() {
        val token = StandInBackend.signIn()
        val messages = Collections.synchronizedList(mutableListOf<String?>())
        // The flow is collected to its end before any toggle, so company 1 is already listed.
        runBlocking { TokenListFlow().collect(FlowCollector { CompanyUi2.companies.value = it as List<CompanyUi2> }) }
        val asked = Collections.synchronizedList(mutableListOf<ConfirmationUi>())
        // Unconfined with UNDISPATCHED starts collecting on this thread right away, so no event
        // emitted after this line is missed.
        val listening = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            ConfirmationUi.events.collect { asked += it }
        }
        val shown = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            CompanyUi2.messages.collect { messages += it }
        }
        try {
            listed(1).togglePin()
            assertTrue(listed(1).pinned)
            // The server is read only after the first message arrives.
            waitFor("pin on the server") { messages.isNotEmpty() }
            assertTrue(serverPinned(token, 1))
            assertEquals(listOf("Магазин добавлен в мои магазины"), messages)

            listed(1).togglePin()
            waitFor("the confirmation") { asked.isNotEmpty() }
            // Before confirmation, both the list and the server still show the company pinned.
            assertTrue(listed(1).pinned)
            assertTrue(serverPinned(token, 1))

            // single() also proves that only one confirmation was asked for.
            asked.single().onConfirm()
            assertTrue(!listed(1).pinned)
            // The second message marks the unpin as done before the server is checked.
            waitFor("unpin on the server") { messages.size == 2 }
            assertTrue(!serverPinned(token, 1))
        } finally {
            listening.cancel()
            shown.cancel()
        }
    }
}
