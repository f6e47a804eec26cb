package app.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A day number (days since 1970-01-01, as day_start / day_finish) as the date shown: "15 декабря". */
fun formatDay(day: Int): String =
    LocalDate.ofEpochDay(day.toLong()).format(DateTimeFormatter.ofPattern("d MMMM", Locale("ru")))
