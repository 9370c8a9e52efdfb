/*
 * Keeps a fixed block of editable effect size rows, along with a scale name, a zero-line value and
 * plot display settings, and serves them as an effect size source. getPlotInputData turns each
 * complete row into a forest plot row. It also picks the scale by comparing the stored name with
 * localized bundle texts, and caches that scale for getScale. Rows move to and from text as one
 * line per row, and XMLEncoder saves the whole bean through its getter and setter pairs. Loops
 * here read rowsNumber rather than the array length, so they assume righe holds at least
 * rowsNumber entries.
 */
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
import forestplot.api.IForestPlotRow;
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

public class DirectESSourceBeanExtended implements ITextImporterExporter, IEffectSizeSource, Serializable {

    private IScale scale;

    /**
     * exportToText and getPlotInputData call methods on every slot, so each slot must hold a row
     * object. Field initializers, including the allocation of righe, have already run when this
     * body starts.
     */
    public DirectESSourceBeanExtended() {
        for (int i = 0; i < rowsNumber; i++) {
            righe[i] = new DirectESRowExtended();
        }
    }
    /**
     * Public and mutable. Each instance fixes its array size from this value when it is created,
     * but the loops below read the value again on every call.
     */
    public static int rowsNumber = 100;
    private VisualizerBean visualizerBean = new VisualizerBean();

    public VisualizerBean getVisualizerBean() {
        return visualizerBean;
    }

    public void setVisualizerBean(VisualizerBean visualizerBean) {
        this.visualizerBean = visualizerBean;
    }
    /**
     * The stored value is the localized display text, not a key. getPlotInputData matches it
     * against the Fisher and log texts and treats any other string as linear.
     */
    private String tipoDiScala = NbBundle.getMessage(DirectESSourceBeanExtended.class, "scale.linear.name");

    public String getTipoDiScala() {
        return tipoDiScala;
    }

    public void setTipoDiScala(String tipoDiScala) {
        this.tipoDiScala = tipoDiScala;
    }
    private DirectESRowExtended[] righe = new DirectESRowExtended[rowsNumber];

    public DirectESRowExtended[] getRighe() {
        return righe;
    }

    public void setRighe(DirectESRowExtended[] righe) {
        this.righe = righe;
    }

    public DirectESRowExtended getRighe(int index) {
        return righe[index];
    }

    public void setRighe(int index, DirectESRowExtended newRighe) {
        this.righe[index] = newRighe;
    }

    /**
     * XMLEncoder records only properties that differ from a freshly constructed bean. Closing the
     * encoder flushes the buffer and also closes the caller's stream.
     */
    public void writeToFile(OutputStream os) {
        XMLEncoder e = new XMLEncoder(new BufferedOutputStream(os));
        e.writeObject(this);
        e.close();
    }

    @Override
    public void saveToStream(OutputStream os) {
        writeToFile(os);
    }

    @Override
    public AEffectSizeEditorPanel getEditor() {
        return new DirectESExtendedPanel(this);
    }

    @Override
    public PlotInputData getPlotInputData() throws ScaleDataInputErrorException {
        // Built on every call from the current locale, group separator and rounding settings, so
        // column formats follow option changes made between plots.
        MyNumberFormatter myFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());
        BloccoDiRighe blocco = new BloccoDiRighe();
        PlotInputData plotInputData = new PlotInputData();


        // The block is registered before it is filled. Rows added below still reach the plot data
        // because the same block object is shared.
        plotInputData.getBlocchiRighe().add(blocco);
        plotInputData.setColonne(ColoumnDescripotrsFactory.generateStandardMetaAnalisyDescriptors(myFormatter));
        // Rows missing an effect size or either limit convert to null and are left out, so blank
        // slots never reach the plot.
        for (int i = 0; i < rowsNumber; i++) {
            AbstractForestPlotRow row = fromDirectESRowExtendedToAbstractForestPlotRow(this.righe[i]);
            if (row != null) {
                blocco.add(row);
            }

        }
        // zeroValue is 0.0 unless it has been set, so a bean that was never given a value draws
        // the reference line at zero.
        plotInputData.setZeroLineValue(zeroValue);
        // Only this method assigns scale, so getScale returns null until the first call here. Each
        // later call replaces it with a scale built on the new plot data.
        if (tipoDiScala.equals(NbBundle.getMessage(DirectESSourceBeanExtended.class, "scale.fisher.name"))) {
            scale = new FisherScale(plotInputData);
        } else {
            if (tipoDiScala.equals(NbBundle.getMessage(DirectESSourceBeanExtended.class, "scale.log.name"))) {
                scale = new LogScale(plotInputData);
            } else {
                scale = new LinearScale(plotInputData);

            }
        }
        plotInputData.setVisualizerBean(visualizerBean);
        plotInputData.setUp();
        return plotInputData;

    }

    @Override
    public String getEffectSizeTypeName() {
        return esName;
    }
    /**
     * Static, so it is read from the bundle once when the class loads and shared by every
     * instance.
     */
    public static String esName = NbBundle.getMessage(DirectESSourceBeanExtended.class, "directESExtended.name");
    private double zeroValue;

    @Override
    public void importFromText(String text, boolean append) throws ImportExportTextException {
        MyNumberFormatter myFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());
        // With append, the current rows are exported first and the new text follows after one
        // newline. For example, 2 filled rows plus 3 new lines give 5 lines, written from slot 0.
        String testo = "";
        if (append) {
            testo += this.exportToText();
        }
        // The separator is skipped when nothing was exported, so an empty table does not gain a
        // leading blank line.
        if (!testo.equals("")) {
            testo += "\n";
        }
        testo += text;
        // One row per line; more lines than rowsNumber are refused before any row is overwritten.
        String[] split = testo.split("\n");
        if (split.length > rowsNumber) {
            throw new ImportExportTextException(NbBundle.getMessage(DirectESSourceBeanExtended.class, "import.tooManyLines", rowsNumber));
        }
        // split keeps leading empty lines but drops trailing ones, so an empty input still yields
        // one line, the empty string, which goes to slot 0.
        for (int r = 0; r < split.length; r++) {
            righe[r] = DirectESRowExtended.createFromText(split[r], myFormatter);
        }
        // Slots past the imported lines are reset to empty rows, so any earlier data there is
        // dropped.
        for (int k = split.length; k < rowsNumber; k++) {
            righe[k] = new DirectESRowExtended();
        }

    }

    @Override
    public String exportToText() throws ImportExportTextException {
        MyNumberFormatter myFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());
        String ret = "";
        String aCapo = "";
        // Void rows are skipped, so gaps between filled rows close up on export and a later import
        // packs the rows from slot 0. Lines are joined without a trailing newline, and an all-void
        // table gives "".
        for (DirectESRowExtended x : righe) {
            if (!x.isVoid()) {
                ret += aCapo + x.toText(myFormatter);
                aCapo = "\n";
            }
        }
        return ret;

    }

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

    /**
     * A name starting with "*" marks a pooled row. For example, "*Total" becomes an OverallRow
     * named "Total", while "Study A" stays a DataEntryRow with its name unchanged.
     */
    public static AbstractForestPlotRow fromDirectESRowExtendedToAbstractForestPlotRow(DirectESRowExtended input) {
        AbstractForestPlotRow o;
        if (input.getName()!=null&&!input.getName().equals("") && input.getName().substring(0, 1).equals("*")) {
            o = new OverallRow();
        } else {
            o = new DataEntryRow();
        }
        // The effect size and both limits are required. If any of them is null the row is dropped
        // by returning null, whatever its other fields hold.
        if(input.getEffectSize()==null ||input.getLowerLimit()==null||input.getUpperLimit()==null){
            return null;
        }
        // The name and the three required values share one try. Each optional field below has its
        // own, so an exception in one setter loses only that field.
        try {
            if (o instanceof OverallRow) {
                o.setName(input.getName().substring(1));
            } else {
                o.setName(input.getName());
            }
            o.setEffectSize(input.getEffectSize());
            o.setLowerLimit(input.getLowerLimit());
            o.setUpperLimit(input.getUpperLimit());
        } catch (Exception e) {
        }
        try {
            o.setSampleSize(input.getSampleSize());
        } catch (Exception e) {
        }
        try {
            o.setN1(input.getN1());
        } catch (Exception e) {
        }
        try {
            o.setN2(input.getN2());
        } catch (Exception e) {
        }
        try {
            o.setNotAssignedSampleSize(input.getNASampleSize());
        } catch (Exception e) {
        }
        try {
            o.setPValue(input.getPValue());
        } catch (Exception e) {
        }
        try {
            o.setVariance(input.getVariance());
        } catch (Exception e) {
        }
        try {
            o.setStandardError(input.getStandardError());
        } catch (Exception e) {
        }
        try {
            o.setWeight(input.getWeight());
        } catch (Exception e) {
        }
        return o;

    }

    /**
     * Reverses the conversion above. An OverallRow regains the "*" prefix, so converting back
     * restores the pooled marker, and every other field is copied as it is.
     */
    public static DirectESRowExtended fromIForestPlotRowToDirectESRowExtended(IForestPlotRow r) {
        DirectESRowExtended directESRowExtended = new DirectESRowExtended();
                if(r instanceof OverallRow){
                    directESRowExtended.setName("*" + r.getName());
                    }else{
                    directESRowExtended.setName(r.getName());
                    }
                directESRowExtended.setEffectSize(r.getEffectSize());
                directESRowExtended.setUpperLimit(r.getUpperLimit());
                directESRowExtended.setLowerLimit(r.getLowerLimit());
                directESRowExtended.setPValue(r.getPValue());
                directESRowExtended.setVariance(r.getVariance());
                directESRowExtended.setStandardError(r.getStandardError());
                directESRowExtended.setWeight(r.getWeight());
                directESRowExtended.setSampleSize(r.getSampleSize());
                directESRowExtended.setN1(r.getN1());
                directESRowExtended.setN2(r.getN2());
                directESRowExtended.setNASampleSize(r.getNotAssignedSampleSize());
        return directESRowExtended;
    }
}
