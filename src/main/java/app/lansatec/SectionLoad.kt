package app.lansatec

import ads2.AdPlacement
import app.bridge.AuthBridge

/**
 * Loads a section's first page from path when the section has none yet; a section built with its
 * first page (path null), or one already loaded, starts no request.
 */
internal suspend fun AuthBridge.loadSection(path: String?, placement: AdPlacement) {
    if (path == null || lastPage != null) return
    send(path, null, null, null, null, null, null, placement)
}
