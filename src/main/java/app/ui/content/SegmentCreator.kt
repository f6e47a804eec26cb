/*
 * Factory lambda that makes a SemaphoreSegment from an id and an owner, with 0 as the third
 * argument.
 */
package app.ui.content

import kotlinx.coroutines.sync.SemaphoreSegment

val SegmentCreator: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, owner -> SemaphoreSegment(id, owner, 0) }
