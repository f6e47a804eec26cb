package ads.request

import data.cache.openInMemoryDatabase

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.SaveBasketKeyCoroutine
import app.basket.BasketCustomRow
import app.core.getDatabase
import app.value.MigrationStep
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import prefs.PrefKey

@RunWith(AndroidJUnit4::class)
class DatabaseTest {
    @Before
    fun openDatabase() {
        // As App.onCreate opens it, but in memory (no name).
        openInMemoryDatabase()
    }

    @Test
    fun basketRowInsertedByTheQueriesReadsBackWithEveryColumn() {
        val queries = getDatabase().basketCustomQueries
        queries.insertBasketCustom(time = 1_700_000_000, sort = 3, is_checked = 1, text = "молоко 1л")
        queries.insertBasketCustom(time = 1_700_000_100, sort = 2, is_checked = 0, text = "хлеб")

        // Ordered by sort; ids come from the table.
        assertEquals(
            listOf(BasketCustomRow(2, 1_700_000_100, 2, "хлеб", 0), BasketCustomRow(1, 1_700_000_000, 3, "молоко 1л", 1)),
            queries.queryAsc().executeAsList()
        )
    }

    @Test
    fun settingWrittenUnderItsKeyValueNameIsReadThroughPrefKey() {
        // SavePinnedFlagCoroutine's fixed key, written by the key-value coroutine.
        SaveBasketKeyCoroutine("1", "isPinnedCompanies", null).invokeSuspend(Unit)
        assertEquals("1", PrefKey.isPinnedCompanies.read())
        assertEquals("1", runBlocking { PrefKey.isPinnedCompanies.observe().first() })

        // A null value removes the key.
        PrefKey.isPinnedCompanies.save(null)
        assertNull(PrefKey.isPinnedCompanies.read())
    }

    @Test
    fun upgradeRunsEachCallbackBetweenTheStepsAroundItsVersion() {
        val tablesSeen = mutableListOf<List<String>>()
        val callback = SchemaCallback(MigrationStep(3) { cache ->
            val cursor = cache.getDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE '%Sq%'")
            tablesSeen += generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList().sorted()
            cursor.close()
        })
        val db = getDatabase().values.getDatabase()
        listOf("AdDisableSq", "AdLimitsSQ", "BasketCustomSQ", "BasketDiscountSQ", "CompanyViewSq", "SearchHistorySq")
            .forEach { db.execSQL("DROP TABLE $it") }

        callback.onUpgrade(db, 1, 6)

        // KVSQ is older than version 1. After version 3 the steps for 1..3 have run (baskets, price
        // string, history and views), not those for 4 and 5 (ad-free periods, ad limits).
        assertEquals(listOf(listOf("BasketCustomSQ", "BasketDiscountSQ", "CompanyViewSq", "KVSQ", "SearchHistorySq")), tablesSeen)
        // The ad-limit table is there after the last step.
        assertTrue(getDatabase().adDisableQueries.queryAll().executeAsList().isEmpty())
        assertTrue(getDatabase().adLimitsQueries.selectByType("rewarded").executeAsList().isEmpty())
        assertEquals(false, getDatabase().adLimitsQueries.exists("rewarded", "BASKET").executeAsOne())
    }
}
