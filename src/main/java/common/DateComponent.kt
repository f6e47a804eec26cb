package common

/**
 * The parts a date text is built from (kind 14 of app.basket.DispatchLambda renders each one):
 * month name and abbreviation, day of month, weekday name, abbreviation and letter, the HH:mm time,
 * and the two fixed separators.
 */
enum class DateComponent {
    MONTH_NAME,
    MONTH_SHORT,
    DAY_OF_MONTH,
    WEEKDAY_NAME,
    WEEKDAY_SHORT,
    WEEKDAY_LETTER,
    TIME,
    SPACE,
    COMMA,
}
