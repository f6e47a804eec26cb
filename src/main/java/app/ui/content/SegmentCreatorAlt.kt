/*
 * Makes segments exactly as SegmentCreator does: id, owner, then 0.
 */
package app.ui.content

import kotlinx.coroutines.sync.SemaphoreSegment

val SegmentCreatorAlt: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, owner -> SemaphoreSegment(id, owner, 0) }
