/*
 * Holds a shared regex that matches text such as "-25%": a minus, digits, then a percent sign.
 */
package app.discount;

public abstract class DiscountPattern {
    public static final kotlin.text.Regex PERCENT_REGEX = new kotlin.text.Regex("-\\d+%");

}
