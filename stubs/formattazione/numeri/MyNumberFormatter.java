/*
 * Stand-in for the maker's number formatting library (formattazione.numeri), which is not served
 * by any registry: only the members this module calls, built on java.text.NumberFormat.
 */
package formattazione.numeri;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Reads and writes numbers in one locale, with or without the group separator and with the given
 * rounding.
 */
public class MyNumberFormatter {

    /** Fraction digits that formatInLang keeps. */
    private static final int FRACTION_DIGITS_IN_LANG = 14;

    private final Locale locale;
    private final boolean groupSeparatorDisplayed;
    private final RoundingMode roundingMode;

    public MyNumberFormatter(Locale locale, boolean groupSeparatorDisplayed, RoundingMode roundingMode) {
        this.locale = locale;
        this.groupSeparatorDisplayed = groupSeparatorDisplayed;
        this.roundingMode = roundingMode;
    }

    /**
     * A new format of this locale, grouping and rounding, showing at most maxFractionDigits
     * decimals.
     */
    public NumberFormat getNumberFormat(int maxFractionDigits) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setGroupingUsed(groupSeparatorDisplayed);
        nf.setRoundingMode(roundingMode);
        nf.setMaximumFractionDigits(maxFractionDigits);
        return nf;
    }

    public String formatInLang(double value) {
        return getNumberFormat(FRACTION_DIGITS_IN_LANG).format(value);
    }
}
