/*
 * Each reader is handed an untyped cursor, casts it to CursorReader and builds one row object from
 * columns read by position, narrowing every long column to Int. Columns read with !! must not be
 * NULL, or reading the row throws a NullPointerException. AdLimitsReader builds its row through
 * AdLimitFactory(0).factory rather than a constructor, and ExistsReader returns a Boolean instead
 * of a row object.
 */
package app.basket

import data.cache.CursorReader

// Cursor-to-row readers of the query classes, one per table, in the column order of their SELECTs.

internal val KeyValueReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    KeyValue(cursor.readStringColumn(0)!!, cursor.readStringColumn(1)!!)
}

// Columns id, time, sort, is_checked, text; the row class takes text before isChecked.
internal val BasketCustomReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    BasketCustomRow(
        cursor.readLongColumn(0)!!.toInt(),
        cursor.readLongColumn(1)!!.toInt(),
        cursor.readLongColumn(2)!!.toInt(),
        cursor.readStringColumn(4)!!,
        cursor.readLongColumn(3)!!.toInt(),
    )
}

/**
 * Sixteen columns, read in order from 0 to 15. Only columns 7 and 15 may be NULL and go through as
 * nullable strings; all the others are asserted.
 */
internal val BasketDiscountReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    BasketDiscountRow(
        cursor.readLongColumn(0)!!.toInt(),
        cursor.readLongColumn(1)!!.toInt(),
        cursor.readStringColumn(2)!!,
        cursor.readStringColumn(3)!!,
        cursor.readLongColumn(4)!!.toInt(),
        cursor.readLongColumn(5)!!.toInt(),
        cursor.readLongColumn(6)!!.toInt(),
        cursor.readStringColumn(7),
        cursor.readLongColumn(8)!!.toInt(),
        cursor.readLongColumn(9)!!.toInt(),
        cursor.readLongColumn(10)!!.toInt(),
        cursor.readLongColumn(11)!!.toInt(),
        cursor.readStringColumn(12)!!,
        cursor.readStringColumn(13)!!,
        cursor.readStringColumn(14)!!,
        cursor.readStringColumn(15),
    )
}

/**
 * Two required integer columns, in the same order as the constructor's parameters.
 */
internal val AdDisableReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    AdDisableSq(cursor.readLongColumn(0)!!.toInt(), cursor.readLongColumn(1)!!.toInt())
}

/**
 * Like AdDisableReader: two required integer columns, passed in order.
 */
internal val CompanyViewReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    CompanyViewSq(cursor.readLongColumn(0)!!.toInt(), cursor.readLongColumn(1)!!.toInt())
}

/**
 * A required text column first, then a required integer column.
 */
internal val SearchHistoryReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    SearchHistoryItem(cursor.readStringColumn(0)!!, cursor.readLongColumn(1)!!.toInt())
}

// Columns 2, 6, 7, 8, 10 and 11 may be null.
internal val AdLimitsReader: (Any?) -> Any? = { cursor ->
    cursor as CursorReader
    AdLimitFactory(0).factory(
        cursor.readStringColumn(0)!!,
        cursor.readStringColumn(1)!!,
        cursor.readStringColumn(2),
        cursor.readStringColumn(3)!!,
        cursor.readLongColumn(4)!!.toInt(),
        cursor.readLongColumn(5)!!.toInt(),
        cursor.readStringColumn(6),
        cursor.readStringColumn(7),
        cursor.readStringColumn(8),
        cursor.readLongColumn(9)!!.toInt(),
        cursor.readLongColumn(10)?.toInt(),
        cursor.readLongColumn(11)?.toInt(),
    )
}

// SELECT EXISTS(...) gives 1 or 0.
internal val ExistsReader: (Any?) -> Any? = { cursor ->
    (cursor as CursorReader).readLongColumn(0)!! != 0L
}
