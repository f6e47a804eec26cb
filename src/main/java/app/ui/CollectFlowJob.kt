/*
 * Builds a producer block that passes its scope to owner.collectWith.
 */
package app.ui

import kotlinx.coroutines.channels.ProducerScope

fun collectFlowJob(owner: CollectOwner): suspend (ProducerScope<Any?>) -> Unit = { scope -> owner.collectWith(scope) }
