package sorting

/**
 * A list kept in the order of its comparator: the owner adds to [items] and re-sorts with
 * [comparator] under its own lock, and takes from the front.
 */
class SortedQueue<T>(val comparator: Comparator<in T>) {
    val items: MutableList<T> = ArrayList()
}
