package app.discount;

public abstract class DiscountPattern {
    /**
     * The pattern text is a minus, one or more digits and a percent sign, as in "-25%".
     */
    public static final ti.m PERCENT_REGEX = new ti.m("-\\d+%");

}
