/*
 * Wraps owner.observe as a suspend block that takes a flow collector.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

fun observeChangesJob(owner: ChangeOwner): suspend (FlowCollector<Any?>) -> Unit = { collector -> owner.observe(collector) }
