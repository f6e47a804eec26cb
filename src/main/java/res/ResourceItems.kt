package res

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The item set of a Compose resource that has one file for every environment (no qualifiers):
 * [path] under the assets, and for values files the [offset] and [size] of the entry's line in it
 * (-1 for whole files such as drawables).
 */
object ResourceItems {
    @OptIn(InternalResourceApi::class)
    @JvmStatic
    fun of(path: String, offset: Long, size: Long): Set<ResourceItem> =
        setOf(ResourceItem(emptySet(), path, offset, size))
}
