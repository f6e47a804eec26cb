package app.sync

import kotlinx.coroutines.channels.Channel

/**
 * Registered on DatabaseCache under the tables of a query; a write to any of them sends to notifier.
 */
class QueryListener(val notifier: Channel<Unit>)
