/*
 * Creates and upgrades the SQLite schema through the SupportSQLiteOpenHelper callback. onCreate
 * builds all seven tables in their latest form. onUpgrade walks from the old version to the new
 * one, applying each version's change in migrate and running the supplied MigrationStep blocks
 * between those changes. Both paths wrap the raw database in a DatabaseCache and send every DDL
 * string through its query method, so a table change made in one path needs the same change in the
 * other.
 */
package data.cache

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.value.MigrationStep

/**
 * The 6 passed to Callback is the schema version. Raising it needs a matching branch in migrate
 * and the new table shape in onCreate.
 */
class SchemaCallback(vararg val callbacks: MigrationStep) : SupportSQLiteOpenHelper.Callback(6) {
    override fun onCreate(db: SupportSQLiteDatabase) {
        val cache = DatabaseCache(db)
        cache.query(
            null,
            "CREATE TABLE AdDisableSq (\n    time INTEGER NOT NULL PRIMARY KEY,\n    period INTEGER NOT NULL\n)",
            null
        )
        cache.query(
            null,
            "CREATE TABLE AdLimitsSQ (\n    id TEXT NOT NULL,\n    ad_type TEXT NOT NULL,\n    ad_source_type TEXT,\n    screen_name TEXT NOT NULL,\n    daily_limit INTEGER NOT NULL,\n    interval_limits INTEGER NOT NULL,\n    start_time TEXT,\n    end_time TEXT,\n    last_show TEXT,\n    count_show INTEGER NOT NULL,\n    cooldown_minutes INTEGER,\n    disable_duration_minutes INTEGER,\n    PRIMARY KEY (id, screen_name)\n)",
            null
        )
        cache.query(
            null,
            "CREATE TABLE BasketCustomSQ (\n    id INTEGER PRIMARY KEY,\n    time INTEGER NOT NULL,\n    sort INTEGER NOT NULL,\n    is_checked INTEGER NOT NULL,\n    text TEXT NOT NULL\n)",
            null
        )
        // This table already includes value_price_string. Upgraded databases get that column from
        // the ALTER in the version 2 to 3 branch.
        cache.query(
            null,
            "CREATE TABLE BasketDiscountSQ (\n    discount_id INTEGER NOT NULL PRIMARY KEY,\n    company_id INTEGER NOT NULL,\n    company_name TEXT NOT NULL,\n    company_image TEXT NOT NULL,\n    time INTEGER NOT NULL,\n    price_old INTEGER NOT NULL,\n    price_new INTEGER NOT NULL,\n    price_title TEXT, -- NULLABLE!\n    day_start INTEGER NOT NULL,\n    day_finish INTEGER NOT NULL,\n    amount INTEGER NOT NULL,\n    is_checked INTEGER NOT NULL,\n    text TEXT NOT NULL,\n    thumbnail TEXT NOT NULL,\n    sort TEXT NOT NULL,\n    value_price_string TEXT -- NULLABLE!\n)",
            null
        )
        cache.query(
            null,
            "CREATE TABLE CompanyViewSq (\n    company_id INTEGER NOT NULL PRIMARY KEY,\n    time INTEGER NOT NULL\n)",
            null
        )
        cache.query(null, "CREATE TABLE KVSQ (\n    k TEXT NOT NULL PRIMARY KEY,\n    v TEXT NOT NULL\n)", null)
        cache.query(
            null,
            "CREATE TABLE SearchHistorySq (\n    text TEXT NOT NULL PRIMARY KEY,\n    time INTEGER NOT NULL\n)",
            null
        )
    }

    override fun onUpgrade(
        db: SupportSQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        val cache = DatabaseCache(db)
        // Example: oldVersion 2, newVersion 6, one step with afterVersion 3. migrate(2, 4) applies
        // the changes up to version 4, then the block runs. lastVersion becomes 4, and the final
        // migrate(4, 6) adds the last two tables.
        var lastVersion = oldVersion.toLong()
        // Each callback runs once the schema has reached its version, between the steps around it.
        for (step in callbacks.filter { it.afterVersion in lastVersion until newVersion.toLong() }.sortedBy { it.afterVersion }) {
            migrate(cache, lastVersion, step.afterVersion + 1)
            step.block(cache)
            lastVersion = step.afterVersion + 1
        }
        // Applies whatever lies past the last step. With no steps this is the whole upgrade; when
        // lastVersion already equals newVersion it does nothing.
        migrate(cache, lastVersion, newVersion.toLong())
    }

    /**
     * The branch guarded by <= n and > n moves the schema from version n to n + 1. Branches run in
     * ascending order for every boundary inside the range, and nothing happens when the range is
     * empty.
     */
    private fun migrate(cache: DatabaseCache, oldVersionLong: Long, newVersionLong: Long) {
        if (oldVersionLong < newVersionLong) {
            if (oldVersionLong <= 1L && newVersionLong > 1L) {
                // This creates BasketDiscountSQ without value_price_string. The next branch
                // appends that column, so upgraded and fresh tables end with the same columns.
                cache.query(
                    null,
                    "CREATE TABLE BasketDiscountSQ (\n    discount_id INTEGER NOT NULL PRIMARY KEY,\n    company_id INTEGER NOT NULL,\n    company_name TEXT NOT NULL,\n    company_image TEXT NOT NULL,\n    time INTEGER NOT NULL,\n    price_old INTEGER NOT NULL,\n    price_new INTEGER NOT NULL,\n    price_title TEXT, -- NULLABLE!\n    day_start INTEGER NOT NULL,\n    day_finish INTEGER NOT NULL,\n    amount INTEGER NOT NULL,\n    is_checked INTEGER NOT NULL,\n    text TEXT NOT NULL,\n    thumbnail TEXT NOT NULL,\n    sort TEXT NOT NULL\n)",
                    null
                )
                cache.query(
                    null,
                    "CREATE TABLE BasketCustomSQ (\n    id INTEGER PRIMARY KEY,\n    time INTEGER NOT NULL,\n    sort INTEGER NOT NULL,\n    is_checked INTEGER NOT NULL,\n    text TEXT NOT NULL\n)",
                    null
                )
            }
            if (oldVersionLong <= 2L && newVersionLong > 2L) {
                cache.query(null, "ALTER TABLE BasketDiscountSQ ADD value_price_string TEXT", null)
            }
            if (oldVersionLong <= 3L && newVersionLong > 3L) {
                cache.query(
                    null,
                    "CREATE TABLE SearchHistorySq (\n    text TEXT NOT NULL PRIMARY KEY,\n    time INTEGER NOT NULL\n)",
                    null
                )
                cache.query(
                    null,
                    "CREATE TABLE CompanyViewSq (\n    company_id INTEGER NOT NULL PRIMARY KEY,\n    time INTEGER NOT NULL\n)",
                    null
                )
            }
            if (oldVersionLong <= 4L && newVersionLong > 4L) {
                cache.query(
                    null,
                    "CREATE TABLE AdDisableSq (\n    time INTEGER NOT NULL PRIMARY KEY,\n    period INTEGER NOT NULL\n)",
                    null
                )
            }
            if (oldVersionLong <= 5L && newVersionLong > 5L) {
                cache.query(
                    null,
                    "CREATE TABLE AdLimitsSQ (\n    id TEXT NOT NULL,\n    ad_type TEXT NOT NULL,\n    ad_source_type TEXT,\n    screen_name TEXT NOT NULL,\n    daily_limit INTEGER NOT NULL,\n    interval_limits INTEGER NOT NULL,\n    start_time TEXT,\n    end_time TEXT,\n    last_show TEXT,\n    count_show INTEGER NOT NULL,\n    cooldown_minutes INTEGER,\n    disable_duration_minutes INTEGER,\n    PRIMARY KEY (id, screen_name)\n)",
                    null
                )
            }
        }
    }
}
