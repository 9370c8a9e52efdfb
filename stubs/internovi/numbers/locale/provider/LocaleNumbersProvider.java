/*
 * Stand-in for the program's number options (internovi.numbers.locale.provider), which are not
 * served by any registry: the JVM's default locale, and the group separator from a system property.
 */
package internovi.numbers.locale.provider;

import java.util.Locale;

public class LocaleNumbersProvider {

    /** System property that shows the group separator when "true"; off by default. */
    public static final String GROUP_SEPARATOR_PROPERTY = "galretix.numbers.groupSeparatorDisplayed";

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static boolean isGroupSeparatorDisplayed() {
        return Boolean.getBoolean(GROUP_SEPARATOR_PROPERTY);
    }
}
