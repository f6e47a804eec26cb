package app.ui3

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.adblock.db.DeleteSearchHistoryCoroutine
import app.adblock.db.LoadBasketDiscounts
import app.adblock.db.SearchHistory
import app.network.KtorfitHolder
import app.remote.dto.CategoryCount
import app.remote.flow.TokenCountMapFlow
import app.search.Repos
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import java.net.URI
import java.nio.file.Path
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import prefs.PrefKey
import report.AndroidContext
import stub.server.ApiServer

/** Search: the query goes to history (once per text), suggestions come from the stand-in server, history is deleted. */
@RunWith(AndroidJUnit4::class)
// KtorfitHolder keeps the first base URL it reads for the life of the sandbox: a sandbox of this
// class's own keeps this server's URL away from the other tests.
@Config(instrumentedPackages = ["app.network"])
class SearchJobTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidContext.androidApplication = app
        core.database = Database(DatabaseCache(
            FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).callback(SchemaCallback()).name(null).build()
            ), null, 20))
        server = ApiServer(0, Path.of("stubs/server/data.json"))
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
            .putString(KtorfitHolder.BASE_URL_KEY, server.baseUrl()).commit()
        val auth = URI(server.baseUrl() + "profile2/auth?os=android-14&device=test&app=172").toURL().readText()
        PrefKey.token.save(Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(auth)!!.groupValues[1])
    }

    @After
    fun stop() = server.stop()

    private fun history(): List<SearchHistory> =
        @Suppress("UNCHECKED_CAST")
        (LoadBasketDiscounts(2, null).invoke(null, null) as List<SearchHistory>)

    @Test
    fun queryIsStoredOnceGivesSuggestionsAndIsDeleted() = runBlocking {
        SearchQueryRunner("  Молоко ").run()
        SearchQueryRunner("молоко").run()
        SearchQueryRunner("   ").run()
        // Lowercased and trimmed, the repeat refreshes the one row, a blank query is not stored.
        assertEquals(listOf("молоко"), history().map { it.text })

        val emitted = mutableListOf<Any>()
        TokenCountMapFlow().collect(FlowCollector { emitted += it })
        @Suppress("UNCHECKED_CAST")
        val counts = emitted.single() as List<CategoryCount>
        assertTrue(counts.isNotEmpty() && counts.all { it.count > 0 })
        assertEquals(counts.map { it.category }.sorted(), counts.map { it.category })

        DeleteSearchHistoryCoroutine(history().single()).run()
        assertEquals(emptyList<SearchHistory>(), history())
    }

    @Test
    fun removingAHistoryRowFromTheSuggestionsDeletesThatTextOnly() = runBlocking {
        SearchQueryRunner("хлеб").run()
        SearchQueryRunner("молоко").run()

        Repos.searchSuggestionsRepo.removeHistory("хлеб")
        // The repository deletes in the app scope: wait for the row to go.
        withTimeout(5_000) { while (history().size > 1) delay(20) }

        assertEquals(listOf("молоко"), history().map { it.text })
    }
}
