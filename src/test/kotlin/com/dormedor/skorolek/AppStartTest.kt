/*
 * Checks that the application object Robolectric creates is App and that App's init deferred
 * completes within 10 seconds. It also checks that the database file skorolek.db then holds the
 * tables KVSQ, BasketDiscountSQ, BasketCustomSQ and AdLimitsSQ.
 */
package com.dormedor.skorolek

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messaging.MessageUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import prefs.PrefKey

/** The manifest's application class starts the app: schema in skorolek.db, warm-up done. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @Test
    fun appStartOpensSkorolekDbWithTheSchemaAndFinishesTheWarmup() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // App.instance must be the very application object under test.
        assertSame(app, App.instance)
        runBlocking { withTimeout(10_000) { MessageUtils.initKmpDeferred.await() } }

        // The key-value store of the settings lives in the database App opened.
        PrefKey.lastVersionCode.saveInt(1)
        // Reads the file through a second, read-only connection. The table names come from
        // sqlite_master, collected by a sequence that ends when the cursor has no next row.
        val file = app.getDatabasePath("skorolek.db")
        assertTrue(file.exists())
        val tables = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        }
        // containsAll allows other tables besides these four; on failure the message prints the
        // set that was found.
        assertTrue(tables.toString(), tables.containsAll(listOf("KVSQ", "BasketDiscountSQ", "BasketCustomSQ", "AdLimitsSQ")))
    }
}
