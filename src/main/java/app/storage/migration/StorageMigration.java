/*
 * Database migration step for Div storage that passes the database it receives to DivStorageImpl.c
 * and does nothing else.
 */
package app.storage.migration;

import com.yandex.div.storage.DivStorageImpl;
import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.Migration;

public final class StorageMigration implements Migration {
    @Override // com.yandex.div.storage.database.Migration
    public final void migrate(DatabaseOpenHelper.Database database) {
        DivStorageImpl.c(database);
    }
}
