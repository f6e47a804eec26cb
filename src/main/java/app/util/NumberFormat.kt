package app.util

/** The number with its thousands split by spaces, as prices are shown: 12345 gives "12 345". */
fun Int.formatGrouped(): String = toString().reversed().chunked(3).joinToString(" ").reversed()
