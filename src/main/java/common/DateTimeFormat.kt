package common

import java.time.DayOfWeek

/**
 * The moment a date text is rendered for, as the parts the date alone does not give: the weekday,
 * the second of the day and the UTC offset (seconds) the time is shown in. The names are Russian,
 * months in the genitive as they follow the day ("5 марта").
 */
class DateTimeFormat(val dayOfWeek: DayOfWeek, val secondOfDay: Int, val offsetSeconds: Int) {
    /** Monday is 0, Sunday 6: the index into the weekday lists. */
    fun dayOfWeekIndex(): Int = dayOfWeek.ordinal

    companion object {
        val monthNames = listOf(
            "января", "февраля", "марта", "апреля", "мая", "июня",
            "июля", "августа", "сентября", "октября", "ноября", "декабря",
        )
        val monthAbbreviations = listOf(
            "янв", "фев", "мар", "апр", "мая", "июн", "июл", "авг", "сен", "окт", "ноя", "дек",
        )
        val weekdayNames = listOf(
            "понедельник", "вторник", "среда", "четверг", "пятница", "суббота", "воскресенье",
        )
        val weekdayAbbreviations = listOf("пн", "вт", "ср", "чт", "пт", "сб", "вс")
        val weekdayLetters = listOf("П", "В", "С", "Ч", "П", "С", "В")
    }
}
