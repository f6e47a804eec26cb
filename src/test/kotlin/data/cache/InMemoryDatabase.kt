package data.cache

import ads.request.Database
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider

/** Opens the app's database as App.onCreate does, but in memory (no name), and makes it `core.database`. */
fun openInMemoryDatabase() {
    val helper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .callback(SchemaCallback())
            .name(null)
            .build()
    )
    core.database = Database(DatabaseCache(helper, null, 20))
}
