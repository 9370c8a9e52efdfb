/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

/**
 * One row of a forest plot: a study, or an overall result.
 */
public interface IForestPlotRow {

    String getName();

    Double getEffectSize();

    Double getLowerLimit();

    Double getUpperLimit();

    Double getPValue();

    Double getVariance();

    Double getStandardError();

    Double getWeight();

    Integer getSampleSize();

    Integer getN1();

    Integer getN2();

    Integer getNotAssignedSampleSize();
}
