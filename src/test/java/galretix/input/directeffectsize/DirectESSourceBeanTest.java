/*
 * Drives both beans through their data paths without any GUI: tab-separated text in and out, plot
 * input with its scale and value range, saving to XML and decoding it back, and turning extended
 * rows into plot rows and back. Scale names come from the package's bundle, and numbers use the
 * Italian decimal comma.
 */
package galretix.input.directeffectsize;

import forestplot.api.AbstractForestPlotRow;
import forestplot.api.BloccoDiRighe;
import forestplot.api.DataEntryRow;
import forestplot.api.FisherScale;
import forestplot.api.LinearScale;
import forestplot.api.LogScale;
import forestplot.api.OverallRow;
import forestplot.api.PlotInputData;
import forestplot.api.ScaleDataInputErrorException;

import formattazione.numeri.MyNumberFormatter;

import galretix.api.ImportExportTextException;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.NbBundle;

import static org.junit.Assert.*;

/**
 * The data jobs of the two sources: text import and export, plot input, XML save, row conversion.
 */
public class DirectESSourceBeanTest {

    @BeforeClass
    public static void italianNumbers() {
        // A comma for decimals shows that numbers are read and written in the program's locale.
        Locale.setDefault(Locale.ITALY);
    }

    /**
     * Looks up the scale's display name in the package's bundle, the same strings the editor's
     * chooser offers, so the test follows whatever language the bundle gives.
     */
    static String scale(String key) {
        return NbBundle.getMessage(DirectESSourceBean.class, key);
    }

    @Test
    public void basicImportReplacesAppendsAndExportsSevenColumns() throws Exception {
        DirectESSourceBean bean = new DirectESSourceBean();
        bean.importFromText("Old\t9\t8\t10\t1\t1\t1", false);
        // Replaces the Old row; the x in B's effect size column is not a number, so it is stored
        // as null and exported as an empty cell.
        bean.importFromText("A\t0,5\t0,2\t0,8\t120\t60\t60\nB\tx\t0,1\t0,9\t40\t20\t20", false);
        assertEquals("A\t0,5\t0,2\t0,8\t120\t60\t60\nB\t\t0,1\t0,9\t40\t20\t20", bean.exportToText());
        assertNull(bean.getRighe(1).getEffectSize());
        assertEquals(Integer.valueOf(20), bean.getRighe(1).getN2());

        // C gives only four cells, but the export still writes seven columns per line, the missing
        // ones empty.
        bean.importFromText("C\t1,5\t1\t2", true);
        String three = "A\t0,5\t0,2\t0,8\t120\t60\t60\nB\t\t0,1\t0,9\t40\t20\t20\nC\t1,5\t1\t2\t\t\t";
        assertEquals(three, bean.exportToText());
        try {
            // Three rows plus 98 make 101, one more than the grid holds; the import is refused
            // and, as the next check shows, the rows already there are kept.
            bean.importFromText(String.join("\n", Collections.nCopies(98, "D\t1\t0\t2")), true);
            fail("101 rows in a grid of 100");
        } catch (ImportExportTextException expected) {
        }
        assertEquals(three, bean.exportToText());
    }

    @Test
    public void extendedImportExportsElevenColumnsInOrder() throws Exception {
        DirectESSourceBeanExtended bean = new DirectESSourceBeanExtended();
        // Eleven cells: name, effect size, lower and upper limit, p, variance, standard error,
        // then four whole numbers, the last read as the not-assigned sample size.
        String line = "A\t0,5\t0,2\t0,8\t0,01\t0,04\t0,2\t100\t50\t48\t2";
        bean.importFromText(line, false);
        DirectESRowExtended row = bean.getRighe(0);
        assertEquals(0.01, row.getPValue(), 0);
        assertEquals(0.04, row.getVariance(), 0);
        assertEquals(0.2, row.getStandardError(), 0);
        assertEquals(Integer.valueOf(2), row.getNASampleSize());
        bean.importFromText("B\tnot a number\t1\t2", true);
        assertEquals(line + "\nB\t\t1\t2\t\t\t\t\t\t\t", bean.exportToText());
        try {
            // Even without append, 101 rows are refused and the earlier two are kept.
            bean.importFromText(String.join("\n", Collections.nCopies(101, "C\t1\t0\t2")), false);
            fail("101 rows in a grid of 100");
        } catch (ImportExportTextException expected) {
        }
        assertEquals(line + "\nB\t\t1\t2\t\t\t\t\t\t\t", bean.exportToText());
    }

    @Test
    public void basicPlotInputKeepsCompleteRowsMarksOverallAndCarriesZeroLine() throws Exception {
        DirectESSourceBean bean = new DirectESSourceBean();
        // No limit lacks an upper limit and is left out of the plot; the leading star of *Overall
        // makes an OverallRow whose name is shown without it.
        bean.importFromText("A\t0,5\t0,2\t0,8\t120\nNo limit\t0,5\t0,2\n*Overall\t0,4\t0,3\t0,6", false);
        bean.setZeroValue(-1);
        PlotInputData data = bean.getPlotInputData();
        BloccoDiRighe rows = data.getBlocchiRighe().get(0);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof DataEntryRow);
        assertEquals(Integer.valueOf(120), rows.get(0).getSampleSize());
        assertTrue(rows.get(1) instanceof OverallRow);
        assertEquals("Overall", rows.get(1).getName());
        // The range runs from the zero line, -1, which lies below the smallest lower limit, up to
        // the largest upper limit, 0.8.
        assertEquals(-1, data.getMinValue(), 0);
        assertEquals(0.8, data.getMaxValue(), 0);
        // Linear is the scale of a new bean.
        assertTrue(bean.getScale() instanceof LinearScale);
    }

    @Test
    public void scaleNameChoosesScaleAndRefusesValuesOutsideIt() throws Exception {
        DirectESSourceBeanExtended bean = new DirectESSourceBeanExtended();
        bean.importFromText("A\t0,5\t0,2\t0,8", false);
        bean.setTipoDiScala(scale("scale.fisher.name"));
        bean.getPlotInputData();
        assertTrue(bean.getScale() instanceof FisherScale);

        bean.setTipoDiScala(scale("scale.log.name"));
        // A zero line of 1 with limits from 0.2 to 0.8 is accepted on the log scale.
        bean.setZeroValue(1);
        bean.getPlotInputData();
        assertTrue(bean.getScale() instanceof LogScale);

        // B's lower limit -0.2 is below 0 for the log scale, and its upper limit 3 is above 1 for
        // the Fisher scale.
        bean.importFromText("B\t1,5\t-0,2\t3", true);
        try {
            bean.getPlotInputData();
            fail("a value below 0 on the log scale");
        } catch (ScaleDataInputErrorException expected) {
        }
        bean.setTipoDiScala(scale("scale.fisher.name"));
        try {
            bean.getPlotInputData();
            fail("a value above 1 on the Fisher scale");
        } catch (ScaleDataInputErrorException expected) {
        }
    }

    @Test
    public void savedXmlReadsBackIntoAnEqualSource() throws Exception {
        DirectESSourceBeanExtended bean = new DirectESSourceBeanExtended();
        // Variance and standard error are left empty; the weight is set on the row directly and
        // checked apart from the text.
        bean.importFromText("A\t0,5\t0,2\t0,8\t0,01\t\t\t100\n*Overall\t0,4\t0,3\t0,6", false);
        bean.getRighe(0).setWeight(2.5);
        bean.setTipoDiScala(scale("scale.log.name"));
        bean.setZeroValue(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bean.saveToStream(out);

        // saveToStream has closed out, but closing a ByteArrayOutputStream has no effect, so its
        // bytes can still be read.
        DirectESSourceBeanExtended read = (DirectESSourceBeanExtended) new XMLDecoder(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(bean.exportToText(), read.exportToText());
        assertEquals(2.5, read.getRighe(0).getWeight(), 0);
        assertEquals(scale("scale.log.name"), read.getTipoDiScala());
        assertEquals(1, read.getZeroValue(), 0);
    }

    @Test
    public void basicSavedXmlReadsBack() throws Exception {
        DirectESSourceBean bean = new DirectESSourceBean();
        bean.importFromText("A\t0,5\t0,2\t0,8\t120\t60\t60", false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bean.saveToStream(out);
        DirectESSourceBean read = (DirectESSourceBean) new XMLDecoder(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(bean.exportToText(), read.exportToText());
    }

    @Test
    public void plotRowsTurnIntoExtendedRowsAndBack() {
        DirectESRowExtended row = new DirectESRowExtended(0.5, 0.2, 0.8, 0.01, 0.04, 0.2, 3.0, "*Overall", 100, 50, 48, 2);
        // The leading star turns the row into an OverallRow whose name drops the star; converting
        // back puts the star in the name again.
        AbstractForestPlotRow plotRow = DirectESSourceBeanExtended.fromDirectESRowExtendedToAbstractForestPlotRow(row);
        assertTrue(plotRow instanceof OverallRow);
        assertEquals("Overall", plotRow.getName());
        DirectESRowExtended back = DirectESSourceBeanExtended.fromIForestPlotRowToDirectESRowExtended(plotRow);
        assertEquals("*Overall", back.getName());
        assertEquals(3.0, back.getWeight(), 0);
        assertEquals(0.2, back.getLowerLimit(), 0);
        assertEquals(0.8, back.getUpperLimit(), 0);
        MyNumberFormatter formatter = new MyNumberFormatter(Locale.ITALY, false, RoundingMode.HALF_UP);
        assertEquals(row.toText(formatter), back.toText(formatter));

        // Without an upper limit the row can't become a plot row, and null is returned.
        row.setUpperLimit(null);
        assertNull(DirectESSourceBeanExtended.fromDirectESRowExtendedToAbstractForestPlotRow(row));
    }
}
