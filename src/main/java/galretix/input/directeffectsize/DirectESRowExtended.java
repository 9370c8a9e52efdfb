/*
 * Extends the study row with p-value, variance, standard error, weight and a count named
 * nASampleSize, and reaches the inherited fields through their getters and setters. Its own
 * createFromText, toText and isVoid use an eleven-column tab-separated layout instead of the base
 * one: name, effect size, lower limit, upper limit, p-value, variance, standard error, sample
 * size, n1, n2, nASampleSize. The weight field lives only in the object and is neither read nor
 * written by that text layout.
 */
package galretix.input.directeffectsize;

import formattazione.numeri.MyNumberFormatter;

import java.io.Serializable;

/**
 * One study in the effect size source.
 *
 */
public class DirectESRowExtended extends DirectESRow implements Serializable {

    /**
     * Every field, inherited or own, starts null, so the row starts void; createFromText builds on
     * this.
     */
    public DirectESRowExtended() {
        super();
    }

    /**
     * The parameter order differs from the base constructor: the six Doubles come first, then the
     * name, then the four counts. A swap among the same-typed Double arguments still compiles, so
     * check positions when calling.
     */
    public DirectESRowExtended(Double effectSize, Double lowerLimit, Double upperLimit, Double pValue, Double variance,Double standardError,
            Double weight, String name, Integer sampleSize, Integer n1, Integer n2,Integer nASampleSize) {
        super(name, effectSize, lowerLimit, upperLimit, sampleSize, n1, n2);
        this.standardError = standardError;
        this.variance=variance;
        this.pValue = pValue;
        this.weight = weight;
        this.nASampleSize=nASampleSize;

    }
    
    
    private Double standardError = null;

    /**
     * @return the standardError
     */
    public Double getStandardError() {
        return standardError;
    }

    /**
     * @param standardError the standard error to set
     */
    public void setStandardError(Double standardError) {
        this.standardError = standardError;
    }
    
    
    private Double variance = null;

    /**
     * @return the variance
     */
    public Double getVariance() {
        return variance;
    }

    /**
     * @param variance the variance to set
     */
    public void setVariance(Double variance) {
        this.variance = variance;
    }
    
        
    private Double pValue = null;

    /**
     * @return the pValue
     */
    public Double getPValue() {
        return pValue;
    }

    /**
     * @param pValue set the pValue
     */
    public void setPValue(Double pValue) {
        this.pValue = pValue;
    }


    private Double weight = null;

    /**
     * @return the weight
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }
    
    private Integer nASampleSize = null;

    /**
     * @return the nASampleSize
     */
    public Integer getNASampleSize() {
        return nASampleSize;
    }

    /**
     * @param nASampleSize the nASampleSize to set
     */
    public void setNASampleSize(Integer nASampleSize) {
        this.nASampleSize = nASampleSize;
    }
    
    
    /**
     * Being static, this hides DirectESRow.createFromText rather than overriding it, so the class
     * named at the call site decides which layout is parsed. If the base method read an extended
     * line, a p-value of 0.03 in column 4 would become sampleSize 0. It would also ignore
     * sampleSize at index 7, because the base method stops at index 6. As in the base method, a
     * field that fails to parse stays null, and fields past index 10 are ignored.
     */
    public static DirectESRowExtended createFromText(String text, MyNumberFormatter myNumberFormatter) {
        DirectESRowExtended row = new DirectESRowExtended();
        String[] campi = text.split("\t");
        for (int i = 0; i < campi.length; i++) {
            if (i == 0) {
                row.setName(campi[i]);
            }

            if (i == 1) {
                try {
                    row.setEffectSize(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());
                } catch (Exception e) {
                }
            }

            if (i == 2) {
                try {
                    row.setLowerLimit(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());
                } catch (Exception e) {
                }
            }

            if (i == 3) {
                try {
                    row.setUpperLimit(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());

                } catch (Exception e) {
                }
            }
            
            // From this column on, the layout parts from the base one. A base-format line
            // "S\t0.5\t0.1\t0.9\t40\t20\t20" read here sets pValue 40, variance 20 and
            // standardError 20, and leaves every count null.
            if (i == 4) {
                try {
                    row.setPValue(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());

                } catch (Exception e) {
                }
            }
            
            if (i == 5) {
                try {
                    row.setVariance(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());
                } catch (Exception e) {
                }
            }

            if (i == 6) {
                try {
                    row.setStandardError(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());

                } catch (Exception e) {
                }
            }
            
            // The counts from this index on are parsed as numbers and truncated to int by
            // intValue, whereas the three columns before them stay doubles.
            if (i == 7) {
                try {
                    row.setSampleSize(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }

            if (i == 8) {
                try {
                    row.setN1(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }

            if (i == 9) {
                try {
                    row.setN2(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }

            if (i == 10) {
                try {
                    row.setNASampleSize(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }

        }
        return row;
    }
    
    
    @Override
    public String toText(MyNumberFormatter myNumberFormatter) {
        // The column order must stay the same as in createFromText. Any change to either method
        // must be mirrored in the other, or saved text will load into the wrong fields.
        return  (getName() == null ? "" : getName()) + "\t"
                + (getEffectSize() == null ? "" : myNumberFormatter.formatInLang(getEffectSize().doubleValue())) + "\t"
                + (getLowerLimit() == null ? "" : myNumberFormatter.formatInLang(getLowerLimit().doubleValue())) + "\t"
                + (getUpperLimit() == null ? "" : myNumberFormatter.formatInLang(getUpperLimit().doubleValue())) + "\t"
                + (getPValue() == null ? "" : myNumberFormatter.formatInLang(getPValue().doubleValue())) + "\t"
                + (getVariance() == null ? "" : myNumberFormatter.formatInLang(getVariance().doubleValue())) + "\t"
                + (getStandardError() == null ? "" : myNumberFormatter.formatInLang(getStandardError().doubleValue())) + "\t"
                + (getSampleSize() == null ? "" : myNumberFormatter.formatInLang(getSampleSize().intValue())) + "\t"
                + (getN1() == null ? "" : myNumberFormatter.formatInLang(getN1().intValue())) + "\t"
                + (getN2() == null ? "" : myNumberFormatter.formatInLang(getN2().intValue()))+"\t"
                +(nASampleSize==null?"":myNumberFormatter.formatInLang(nASampleSize.intValue()));
    }
    
    /**
     * Checks every field except weight, so a row whose only value is a weight reports void.
     */
    @Override
    public boolean isVoid() {
        if (getName() == null && getEffectSize() == null && getLowerLimit() == null && getUpperLimit() == null && getPValue() == null && getVariance() == null && getStandardError() == null && getSampleSize() == null && getN1() == null && getN2() == null && nASampleSize == null) {
            return true;
        }
        return false;
    }

}
