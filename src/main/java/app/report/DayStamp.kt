package app.report

import java.time.LocalDate

/**
 * A calendar day as its number of days since 1970-01-01, the unit of day_start / day_finish.
 * Built without an argument it is today.
 */
class DayStamp(val day: Int = LocalDate.now().toEpochDay().toInt())
