package app.cards.model

import app.discount.CompanyUi2
import java.time.Instant
import java.time.ZoneId

/** The local calendar day of a moment given in epoch seconds (now by default). */
class DayStamp(seconds: Long = System.currentTimeMillis() / 1000) {
    val day: Long = Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()
}

/** The day the company's data was last updated ("Сегодня новые" lists those of today). */
val CompanyUi2.addedDay: Long
    get() = DayStamp(updateTime.toLong()).day
