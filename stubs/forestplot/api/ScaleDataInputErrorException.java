/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

/**
 * Thrown when a value can't be shown on the chosen scale.
 */
public class ScaleDataInputErrorException extends Exception {

    public ScaleDataInputErrorException(String message) {
        super(message);
    }
}
