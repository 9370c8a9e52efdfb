/*
 * Holds one study's name, effect size, confidence limits and sample sizes as nullable boxed
 * values, where null means nothing was entered. createFromText and toText turn a row into one
 * tab-separated line and back, in the column order name, effect size, lower limit, upper limit,
 * sample size, n1, n2. Numbers in both directions go through the given MyNumberFormatter. isVoid
 * tells an untouched row apart from a partly filled one, and exportToText in DirectESSourceBean
 * uses it to skip empty rows.
 */
package galretix.input.directeffectsize;

import formattazione.numeri.MyNumberFormatter;

import java.io.Serializable;

/**
 * One study in the effect size source.
 */
public class DirectESRow implements Serializable{

    /**
     * Leaves all seven fields null, so a new row reports isVoid() true. DirectESSourceBean fills
     * its row array with these, and its XMLEncoder persistence relies on this public no-argument
     * constructor and the getter/setter pairs.
     */
    public DirectESRow(){

    }

    /**
     * Arguments are stored as given with no checks, and any of them may be null.
     */
    public DirectESRow(String name, Double effectSize, Double lowerLimit,Double upperLimit, Integer sampleSize, Integer n1,Integer n2) {
        this.name = name;
        this.effectSize = effectSize;
        this.lowerLimit=lowerLimit;
        this.upperLimit=upperLimit;
        this.sampleSize = sampleSize;
        this.n1=n1;
        this.n2=n2;
        
    }
    
    private String name = null;

    /**
     * @return the studyName
     */
    public String getName() {
        return name;
    }

    /**
     * @param studyName the studyName to set
     */
    public void setName(String studyName) {
        this.name = studyName;
    }
    
    
    private Double effectSize = null;

    /**
     * @return the effectSize
     */
    public Double getEffectSize() {
        return effectSize;
    }

    /**
     * @param effectSize the effectSize to set
     */
    public void setEffectSize(Double effectSize) {
        this.effectSize = effectSize;
    }
    
    private Double lowerLimit = null;

    /**
     * @return the lowerLimit
     */
    public Double getLowerLimit() {
        return lowerLimit;
    }

    /**
     * @param lowerLimit the lowerLimit to set
     */
    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }
    
    
    private Double upperLimit = null;

    /**
     * @return the upperLimit
     */
    public Double getUpperLimit() {
        return upperLimit;
    }

    /**
     * @param upperLimit the upperLimit to set
     */
    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }
    
    private Integer sampleSize = null;

    /**
     * @return the sample size
     */
    public Integer getSampleSize() {
        return sampleSize;
    }

    /**
     * @param sampleSize the sample size to set
     */
    public void setSampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
    }
    
    private Integer n1 = null;

    /**
     * @return the n1
     */
    public Integer getN1() {
        return n1;
    }

    /**
     * @param n1 the n1 to set
     */
    public void setN1(Integer n1) {
        this.n1 = n1;
    }
    
    private Integer n2 = null;

    /**
     * @return the n2
     */
    public Integer getN2() {
        return n2;
    }

    /**
     * @param n2 the n2 to set
     */
    public void setN2(Integer n2) {
        this.n2 = n2;
    }
    
    /**
     * Field i of the tab-split line fills column i. A field that fails to parse is dropped by its
     * empty catch and that value stays null, so one bad number never stops the row. String.split
     * drops trailing empty strings: with a dot-decimal locale, "Study A\t0.5\t0.1\t0.9\t\t\t"
     * yields four fields, which set the name, effectSize 0.5, lowerLimit 0.1 and upperLimit 0.9
     * and leave the counts null. Fields past index 6 are ignored.
     */
    public static DirectESRow createFromText(String text,MyNumberFormatter myNumberFormatter) {
        DirectESRow row = new DirectESRow();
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
            
            if (i == 4) {
                try {
                    // intValue truncates toward zero, so a parsed 12.7 is stored as sampleSize 12.
                    row.setSampleSize(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }
            
            if (i == 5) {
                try {
                    row.setN1(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }
            
            if (i == 6) {
                try {
                    row.setN2(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }
            
        }
        return row;
    }
    
    
    
    
    /**
     * A null field becomes an empty string but keeps its tab, so the positions always match
     * createFromText. A row holding only the name "X" gives "X" followed by six tabs, which reads
     * back as just that name.
     */
    public String toText(MyNumberFormatter myNumberFormatter) {
        return (name==null?"":name)+"\t"+
                (effectSize==null?"":myNumberFormatter.formatInLang(effectSize.doubleValue()))+"\t"+
                (lowerLimit==null?"":myNumberFormatter.formatInLang(lowerLimit.doubleValue()))+"\t"+
                (upperLimit==null?"":myNumberFormatter.formatInLang(upperLimit.doubleValue()))+"\t"+
                (sampleSize==null?"":myNumberFormatter.formatInLang(sampleSize.intValue()))+"\t"+
                (n1==null?"":myNumberFormatter.formatInLang(n1.intValue()))+"\t"+                
                (n2==null?"":myNumberFormatter.formatInLang(n2.intValue()));
    }
    
    /**
     * An empty-string name counts as entered, so the row that createFromText builds from an empty
     * line (name "") is not void.
     */
    public boolean isVoid(){
        if(name==null && effectSize==null && lowerLimit==null && upperLimit==null  && sampleSize==null && n1==null && n2==null)
            return true;
        return false;
    }

    
}
