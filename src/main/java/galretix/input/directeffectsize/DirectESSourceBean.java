package galretix.input.directeffectsize;

import galretix.api.AEffectSizeEditorPanel;
import galretix.api.IEffectSizeSource;
import galretix.api.ITextImporterExporter;
import galretix.api.ImportExportTextException;

import forestplot.api.AbstractForestPlotRow;
import forestplot.api.BloccoDiRighe;
import forestplot.api.ColoumnDescripotrsFactory;
import forestplot.api.DataEntryRow;
import forestplot.api.FisherScale;
import forestplot.api.IScale;
import forestplot.api.LinearScale;
import forestplot.api.LogScale;
import forestplot.api.OverallRow;
import forestplot.api.PlotInputData;
import forestplot.api.ScaleDataInputErrorException;
import forestplot.api.VisualizerBean;

import formattazione.numeri.MyNumberFormatter;

import internovi.numbers.locale.provider.LocaleNumbersProvider;
import internovi.statisticaloptions.provider.StatisticalOptionProvider;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import org.openide.util.NbBundle;

public class DirectESSourceBean implements ITextImporterExporter, IEffectSizeSource,Serializable {

    // <editor-fold defaultstate="collapsed" desc="Generated Fields">    
    //Fields that this component will be able to take as input and produce as output 
    
    private VisualizerBean visualizerBean = new VisualizerBean();

    /**
     * Get the value of visualizerBean
     *
     * @return the value of visualizerBean
     */
    public VisualizerBean getVisualizerBean() {
        return visualizerBean;
    }

    /**
     * Set the value of visualizerBean
     *
     * @param visualizerBean new value of visualizerBean
     */
    public void setVisualizerBean(VisualizerBean visualizerBean) {
        this.visualizerBean = visualizerBean;
    }
    
    

    
    private String tipoDiScala=NbBundle.getMessage(DirectESSourceBean.class, "scale.linear.name");

    /**
     * Get the value of tipoDiScala
     *
     * @return the value of tipoDiScala
     */
    public String getTipoDiScala() {
        return tipoDiScala;
    }

    /**
     * Set the value of tipoDiScala
     *
     * @param tipoDiScala new value of tipoDiScala
     */
    public void setTipoDiScala(String tipoDiScala) {
        this.tipoDiScala = tipoDiScala;
    }
    
    
    /**
     * rowsNumber is a static field declared further down. It is initialized when the class loads,
     * before this instance field, so the array always gets that length, 100 by default.
     */
    private DirectESRow[] righe = new DirectESRow[rowsNumber];

    /**
     * Get the value of righe
     *
     * @return the value of righe
     */
    public DirectESRow[] getRighe() {
        return righe;
    }

    /**
     * Set the value of righe
     *
     * @param righe new value of righe
     */
    public void setRighe(DirectESRow[] righe) {
        this.righe = righe;
    }

    /**
     * Get the value of righe at specified index
     *
     * @param index
     * @return the value of righe at specified index
     */
    public DirectESRow getRighe(int index) {
        return this.righe[index];
    }

    /**
     * Set the value of righe at specified index.
     *
     * @param newRighe new value of righe
     */
    public void setRighe(int index, DirectESRow newRighe) {
        this.righe[index] = newRighe;
    }
// </editor-fold>    

    public void writeToFile(OutputStream os){       
        // Closing the encoder also closes the stream passed in, so callers must not write to it
        // afterwards.
        XMLEncoder e = new XMLEncoder(
                new BufferedOutputStream(os));
        e.writeObject(this);
        e.close();        
    }
    
    @Override
    //Writes this source to the given stream as XML.
    public void saveToStream(OutputStream os) {
        writeToFile(os);        
    }

    
    /**
     * Function that must return a new instace of the editor component.
     *
     * @return An instance of your GUI for editing the data
     */
    @Override
    public AEffectSizeEditorPanel getEditor() {       
        return new DirectESNewPanel(this);
    }

    private IScale scale;

    /**
     * Builds a Plot Input Data from the rows of this source.
     *
     * @return The PlotInputData on which to operate.
     */
    @Override
    public PlotInputData getPlotInputData() throws ScaleDataInputErrorException {
        // Reads the current locale and rounding options on every call, so plots follow setting
        // changes without rebuilding the bean.
        MyNumberFormatter myFormatter=new MyNumberFormatter(LocaleNumbersProvider.getLocale(),LocaleNumbersProvider.isGroupSeparatorDisplayed(),StatisticalOptionProvider.getRoundingMode());
        BloccoDiRighe blocco = new BloccoDiRighe();
        PlotInputData plotInputData = new PlotInputData();
        plotInputData.getBlocchiRighe().add(blocco);
        plotInputData.setColonne(ColoumnDescripotrsFactory.generateEffectSizePlotterDescriptors(myFormatter));
        // Assumes the array holds rowsNumber non-null rows. The constructor and importFromText
        // keep that true, but setRighe can replace the array with a shorter one or nulls.
        for (int i = 0; i < rowsNumber; i++) {
            AbstractForestPlotRow row;
            // names starting with '*' mark overall rows
            if (righe[i].getName() != null && !righe[i].getName().equals("") && righe[i].getName().substring(0, 1).equals("*")) {
                row = new OverallRow();
            }
            else
                row = new DataEntryRow();
            // Rows missing any of the effect size or its two limits are skipped entirely, so
            // partly filled rows never reach the plot.
            if (righe[i].getEffectSize() != null && righe[i].getLowerLimit() != null && righe[i].getUpperLimit() != null) {
                try {
                    if(row instanceof OverallRow)
                        row.setName(righe[i].getName().substring(1));
                    else
                        row.setName(righe[i].getName());
                    
                    row.setEffectSize(righe[i].getEffectSize());
                    row.setLowerLimit(righe[i].getLowerLimit());
                    row.setUpperLimit(righe[i].getUpperLimit());
                    // The row is added before the sample sizes are set. Each of those setters is
                    // guarded separately, so a failure there cannot remove a row that has already
                    // been added.
                    blocco.add(row);  
                } catch (Exception e) {
                }
                try {
                    row.setSampleSize(righe[i].getSampleSize());
                    
                } catch (Exception e) {
                }
                try {
                    row.setN1(righe[i].getN1());
                } catch (Exception e) {
                }
                try {
                    row.setN2(righe[i].getN2());
                } catch (Exception e) {
                }
            }
        }
        plotInputData.setZeroLineValue(zeroValue);
        
        // The scale is picked by comparing against localized bundle names. Any unrecognized name
        // falls back to the linear scale.
        if(tipoDiScala.equals(NbBundle.getMessage(DirectESSourceBean.class, "scale.fisher.name")))
            scale=new FisherScale(plotInputData);
        else if(tipoDiScala.equals(NbBundle.getMessage(DirectESSourceBean.class, "scale.log.name")))
            scale=new LogScale(plotInputData);
        else
            scale=new LinearScale(plotInputData);
        
        plotInputData.setVisualizerBean(this.visualizerBean);
        
        // setUp runs last so it sees the rows, the zero line and the visualizer settings.
        plotInputData.setUp();       
        return plotInputData;
        
    }

    @Override
    public String getEffectSizeTypeName() {
        return esName;
    }
    
    /**
     * This is mutable and static, so changing it affects every instance and array sizing. Existing
     * arrays are not resized.
     */
    public static int rowsNumber = 100;           

    /**
     * Display name of this effect size type.
     */
    public static String esName=NbBundle.getMessage(DirectESSourceBean.class, "directES.name");

    public DirectESSourceBean() {
        for (int i = 0; i < rowsNumber; i++)
            righe[i] = new DirectESRow();
    }
    private double zeroValue;
    @Override
    public void importFromText(String text, boolean append) throws ImportExportTextException {
         MyNumberFormatter myFormatter=new MyNumberFormatter(LocaleNumbersProvider.getLocale(),LocaleNumbersProvider.isGroupSeparatorDisplayed(),StatisticalOptionProvider.getRoundingMode());
        String testo = "";
        // When appending, the current non-void rows are re-serialized and the new text is added
        // after them. That way the whole table is rebuilt from a single text.
        if (append) {
            testo = exportToText();
        }

        if (!testo.equals("")) {
            testo += "\n";
        }

        testo += text;
        // A Windows line ending leaves a trailing "\r" in the last field of each line. That can
        // make the last number fail to parse, leaving it null. More lines than rowsNumber are
        // refused before any row is overwritten.
        String[] arr = testo.split("\n");
        if (arr.length > rowsNumber) {
            throw new ImportExportTextException(NbBundle.getMessage(DirectESSourceBean.class, "import.tooManyLines", rowsNumber));
        }

        for (int r = 0; r < arr.length; r++){
            righe[r] = DirectESRow.createFromText(arr[r], myFormatter);
        }
        
        // Clears the slots after the imported lines, so stale rows from before do not survive.
        for (int k = arr.length; k < rowsNumber; k++) {
            righe[k] = new DirectESRow();
        }
        
    }

    @Override
    public String exportToText() throws ImportExportTextException {
        MyNumberFormatter myFormatter=new MyNumberFormatter(LocaleNumbersProvider.getLocale(),LocaleNumbersProvider.isGroupSeparatorDisplayed(),StatisticalOptionProvider.getRoundingMode());
        String ret = "";
        String aCapo = "";
        // Void rows are skipped, so gaps in the table collapse on export. A newline goes only
        // between rows, never after the last one.
        for (DirectESRow x : righe) {
            if (!x.isVoid()) {
                ret += aCapo + x.toText(myFormatter);
                aCapo = "\n";
            }
        }
        return ret;
    }

    /**
     * Get the value of scale
     *
     * @return the value of scale
     */
    @Override
    public IScale getScale() {
        return scale;
    }
    
    public double getZeroValue() {
        return zeroValue;
    }

    public void setZeroValue(double zeroValue) {
        this.zeroValue = zeroValue;
    }

}
