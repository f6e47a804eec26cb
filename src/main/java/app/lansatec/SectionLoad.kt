package app.lansatec

import ads2.AdPlacement
import app.bridge.AuthBridge

/**
 * Loads a section's first page from path when the section has none yet; a section built with its
 * first page (path null), one with no list path (my rubrics before any is picked: ""), or one
 * already loaded, starts no request.
 */
internal suspend fun AuthBridge.loadSection(path: String?, placement: AdPlacement) {
    if (path.isNullOrEmpty() || lastPage != null) return
    send(path, null, null, null, null, null, null, placement)
}
