/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

import java.io.Serializable;

public abstract class AbstractForestPlotRow implements IForestPlotRow, Serializable {

    private String name;
    private Double effectSize;
    private Double lowerLimit;
    private Double upperLimit;
    private Double pValue;
    private Double variance;
    private Double standardError;
    private Double weight;
    private Integer sampleSize;
    private Integer n1;
    private Integer n2;
    private Integer notAssignedSampleSize;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Double getEffectSize() {
        return effectSize;
    }

    public void setEffectSize(Double effectSize) {
        this.effectSize = effectSize;
    }

    @Override
    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    @Override
    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    @Override
    public Double getPValue() {
        return pValue;
    }

    public void setPValue(Double pValue) {
        this.pValue = pValue;
    }

    @Override
    public Double getVariance() {
        return variance;
    }

    public void setVariance(Double variance) {
        this.variance = variance;
    }

    @Override
    public Double getStandardError() {
        return standardError;
    }

    public void setStandardError(Double standardError) {
        this.standardError = standardError;
    }

    @Override
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public Integer getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
    }

    @Override
    public Integer getN1() {
        return n1;
    }

    public void setN1(Integer n1) {
        this.n1 = n1;
    }

    @Override
    public Integer getN2() {
        return n2;
    }

    public void setN2(Integer n2) {
        this.n2 = n2;
    }

    @Override
    public Integer getNotAssignedSampleSize() {
        return notAssignedSampleSize;
    }

    public void setNotAssignedSampleSize(Integer notAssignedSampleSize) {
        this.notAssignedSampleSize = notAssignedSampleSize;
    }
}
