// AbstractList's index checks are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package collections.builder

import java.io.Serializable
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.RandomAccess

/**
 * A view over the window of backing that starts at absolute index offset and holds sizeField
 * elements. Mutations climb the parent chain to root, and each level then updates its own size. A
 * null parent marks a view taken straight from root.
 */
internal class ListBuilderSubList<E>(
    var backing: Array<Any?>,
    val offset: Int,
    var sizeField: Int,
    val parent: ListBuilderSubList<E>?,
    val root: ListBuilder<E>,
) : AbstractMutableList<E>(), RandomAccess, Serializable {

    init {
        // Starting equal to root's count lets the first check pass; later root changes made
        // without going through this view make checks throw.
        modCount = root.modCount
    }

    override fun add(index: Int, element: E) {
        ensureMutable()
        checkForComodification()
        // Position checks allow index == sizeField, which inserts at the window's end.
        AbstractList.checkPositionIndex(index, sizeField)
        addAtInternal(offset + index, element)
    }

    override fun add(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        // Appends just past the window in root coordinates: offset 2, size 3 writes at root index
        // 5.
        addAtInternal(offset + sizeField, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        AbstractList.checkPositionIndex(index, sizeField)
        val count = elements.size
        addAllInternal(offset + index, elements, count)
        // True only when the collection was non-empty.
        return count > 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        val count = elements.size
        addAllInternal(offset + sizeField, elements, count)
        return count > 0
    }

    /**
     * i is already an absolute root index. The call goes up through every ancestor before root
     * does the insert, so each view on the path bumps its count and grows.
     */
    fun addAllInternal(i: Int, elements: Collection<E>, count: Int) {
        modCount++
        if (parent != null) {
            parent.addAllInternal(i, elements, count)
        } else {
            root.addAllInternal(i, elements, count)
        }
        // Reloaded after the call because root may have moved its data to a new array while
        // growing.
        backing = root.backing
        sizeField += count
    }

    fun addAtInternal(i: Int, element: E) {
        modCount++
        if (parent != null) {
            parent.addAtInternal(i, element)
        } else {
            root.addAtInternal(i, element)
        }
        backing = root.backing
        sizeField++
    }

    override fun clear() {
        ensureMutable()
        checkForComodification()
        // Removes the whole window as one range starting at the view's absolute offset.
        removeRangeInternal(offset, sizeField)
    }

    internal fun checkForComodification() {
        if (root.modCount != modCount) {
            throw ConcurrentModificationException();
        };
    }

    internal fun ensureMutable() {
        // A read-only root makes every mutator here throw.
        if (root.isReadOnly) {
            throw UnsupportedOperationException();
        }
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other !== this) {
            // Compares element by element with any List of equal size, whatever its class.
            if (other is List<*>) {
                val array = backing
                val size = sizeField
                if (size == other.size) {
                    for (i in 0 until size) {
                        if (array[offset + i] != other[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }
        return true
    }

    fun removeAtInternal(i: Int): E {
        modCount++
        val removed = if (parent != null) {
            parent.removeAtInternal(i)
        } else {
            root.removeAtInternal(i)
        }
        sizeField--
        return removed
    }

    fun removeRangeInternal(i: Int, count: Int) {
        // An empty range leaves modCount unchanged, so clearing an empty view counts as no change.
        if (count > 0) {
            modCount++
        }
        if (parent != null) {
            parent.removeRangeInternal(i, count)
        } else {
            root.removeRangeInternal(i, count)
        }
        sizeField -= count
    }

    override fun get(index: Int): E {
        checkForComodification()
        AbstractList.checkElementIndex(index, sizeField)
        return backing[offset + index] as E
    }

    override val size: Int get() {
        // перекрываем геттер
        checkForComodification();
        return sizeField;
    }

    /**
     * Removes or keeps matching elements within count elements from i and returns how many went,
     * which shrinks this view by the same amount.
     */
    fun retainOrRemoveAllInternal(i: Int, count: Int, elements: Collection<E>, retain: Boolean): Int {
        val removed = if (parent != null) {
            parent.retainOrRemoveAllInternal(i, count, elements, retain)
        } else {
            root.retainOrRemoveAllInternal(i, count, elements, retain)
        }
        if (removed > 0) {
            modCount++
        }
        sizeField -= removed
        return removed
    }

    override fun hashCode(): Int {
        checkForComodification()
        val array = backing
        val size = sizeField
        var result = 1
        for (i in 0 until size) {
            val element = array[offset + i]
            // Same formula as List.hashCode: [1, 2] gives (31 + 1) * 31 + 2 = 994; an empty view
            // gives 1.
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: E): Int {
        checkForComodification()
        for (i in 0 until sizeField) {
            if (backing[offset + i] == element) {
                // The index is relative to the view, not to root.
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return sizeField == 0
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: E): Int {
        checkForComodification()
        for (i in sizeField - 1 downTo 0) {
            if (backing[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        checkForComodification()
        AbstractList.checkPositionIndex(index, sizeField)
        return SubListIterator(this, index)
    }

    override fun remove(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        val index = indexOf(element)
        if (index >= 0) {
            // Only the first match is removed.
            removeAt(index)
        }
        return index >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        return retainOrRemoveAllInternal(offset, sizeField, elements, false) > 0
    }

    override fun removeAt(index: Int): E {
        ensureMutable()
        checkForComodification()
        AbstractList.checkElementIndex(index, sizeField)
        return removeAtInternal(offset + index)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        return retainOrRemoveAllInternal(offset, sizeField, elements, true) > 0
    }

    override fun set(index: Int, element: E): E {
        ensureMutable()
        checkForComodification()
        AbstractList.checkElementIndex(index, sizeField)
        // Writes straight into the shared array without a modCount change, so root and every view
        // over that slot see it.
        val array = backing
        val i = offset + index
        val old = array[i]
        array[i] = element
        return old as E
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        AbstractList.checkRangeIndexes(fromIndex, toIndex, sizeField)
        // Offsets add up: subList(1, 3) of a view at offset 2 starts at root index 3 with size 2.
        return ListBuilderSubList(backing, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return backing.copyOfRange(offset, sizeField + offset)
    }

    override fun <T> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        // Too small an array gets a new one of the same runtime type holding exactly the window.
        if (array.size < sizeField) {
            return Arrays.copyOfRange(backing, offset, sizeField + offset, array.javaClass)
        }
        backing.copyInto(array as Array<Any?>, 0, offset, sizeField + offset)
        // When space is left, the slot right after the last copied element is set to null.
        if (sizeField < array.size) {
            (array as Array<Any?>)[sizeField] = null
        }
        return array
    }

    override fun toString(): String {
        checkForComodification()
        return com.bumptech.glide.d_2.e(backing, offset, sizeField, this)
    }
}
