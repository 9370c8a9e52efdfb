/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

public class LogScale implements IScale {

    /** The logarithm takes only values above 0: the rows' values and the zero line. */
    public LogScale(PlotInputData plotInputData) throws ScaleDataInputErrorException {
        for (double v : plotInputData.values()) {
            if (!(v > 0)) {
                throw new ScaleDataInputErrorException("The log scale takes only values above 0, not " + v);
            }
        }
    }
}
