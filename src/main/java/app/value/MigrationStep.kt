package app.value

import data.cache.DatabaseCache

/**
 * Code to run during an upgrade once the schema has reached [afterVersion].
 */
class MigrationStep(val afterVersion: Long, val block: (DatabaseCache) -> Unit)
