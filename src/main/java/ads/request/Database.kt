package ads.request

import app.basket.CacheQueries
import app.basket.KeyValueQueries
import data.cache.DatabaseCache
import data.query.ValuesBuilder

/**
 * The app database (schema in SchemaCallback): one query object per table, all on one driver.
 * CacheQueries serves several tables; its queryType picks which.
 */
class Database(driver: DatabaseCache) : ValuesBuilder(driver) {
    @JvmField
    val adDisableQueries = CacheQueries(driver, this, 0)

    @JvmField
    val basketDiscountQueries = CacheQueries(driver, this, 1)

    @JvmField
    val basketCustomQueries = CacheQueries(driver, this, 2)

    @JvmField
    val searchHistoryQueries = CacheQueries(driver, this, 3)

    @JvmField
    val companyViews = CacheQueries(driver, this, 4)

    @JvmField
    val adLimitsQueries = CacheQueries(driver, this, 5)

    @JvmField
    val keyValueQueries = KeyValueQueries(driver)

    /** Opens the database off the main thread at start, so the schema is created or migrated before the first query. */
    fun warmup() {
        values.getDatabase()
    }
}
