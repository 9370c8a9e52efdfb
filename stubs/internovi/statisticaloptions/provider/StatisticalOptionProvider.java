/*
 * Stand-in for the program's statistical options (internovi.statisticaloptions.provider), which
 * are not served by any registry: the rounding mode from a system property.
 */
package internovi.statisticaloptions.provider;

import java.math.RoundingMode;

public class StatisticalOptionProvider {

    /** System property naming a java.math.RoundingMode; HALF_UP by default. */
    public static final String ROUNDING_MODE_PROPERTY = "galretix.statistics.roundingMode";

    public static RoundingMode getRoundingMode() {
        return RoundingMode.valueOf(System.getProperty(ROUNDING_MODE_PROPERTY, RoundingMode.HALF_UP.name()));
    }
}
