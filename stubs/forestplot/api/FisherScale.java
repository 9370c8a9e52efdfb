/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

public class FisherScale implements IScale {

    /** Fisher's z transform, atanh, takes only values between -1 and 1. */
    public FisherScale(PlotInputData plotInputData) throws ScaleDataInputErrorException {
        for (double v : plotInputData.values()) {
            if (!(v > -1 && v < 1)) {
                throw new ScaleDataInputErrorException("The Fisher scale takes only values between -1 and 1, not " + v);
            }
        }
    }
}
