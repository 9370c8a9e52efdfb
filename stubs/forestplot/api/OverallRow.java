/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

/**
 * A row holding an overall (summary) result.
 */
public class OverallRow extends AbstractForestPlotRow {
}
