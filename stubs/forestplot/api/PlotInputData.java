/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a forest plot is drawn from: blocks of rows, the text columns beside them, the zero line
 * and the display settings.
 */
public class PlotInputData {

    private final List<BloccoDiRighe> blocchiRighe = new ArrayList<>();
    private List<ColoumnDescriptor> colonne = new ArrayList<>();
    private double zeroLineValue;
    private VisualizerBean visualizerBean;
    private double minValue;
    private double maxValue;

    public List<BloccoDiRighe> getBlocchiRighe() {
        return blocchiRighe;
    }

    public List<ColoumnDescriptor> getColonne() {
        return colonne;
    }

    public void setColonne(List<ColoumnDescriptor> colonne) {
        this.colonne = colonne;
    }

    public void setZeroLineValue(double zeroLineValue) {
        this.zeroLineValue = zeroLineValue;
    }

    public void setVisualizerBean(VisualizerBean visualizerBean) {
        this.visualizerBean = visualizerBean;
    }

    /** The lowest value the axis must show, after setUp. */
    public double getMinValue() {
        return minValue;
    }

    /** The highest value the axis must show, after setUp. */
    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Works out the axis range: from the lowest to the highest of the rows' values and the zero
     * line.
     */
    public void setUp() {
        List<Double> values = values();
        minValue = Collections.min(values);
        maxValue = Collections.max(values);
    }

    /** Every value the axis must show: each row's effect size and limits, and the zero line. */
    List<Double> values() {
        List<Double> values = new ArrayList<>();
        for (BloccoDiRighe blocco : blocchiRighe) {
            for (AbstractForestPlotRow row : blocco) {
                for (Double v : new Double[]{row.getEffectSize(), row.getLowerLimit(), row.getUpperLimit()}) {
                    if (v != null) {
                        values.add(v);
                    }
                }
            }
        }
        values.add(zeroLineValue);
        return values;
    }
}
