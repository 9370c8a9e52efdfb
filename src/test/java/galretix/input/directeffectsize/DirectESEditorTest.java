/*
 * Builds each bean's editor without showing it and finds its controls by walking the component
 * tree. It types into cells through the table's own cell editors, then reads the bean to see what
 * was stored. The default locale is set to Italian first, so decimals are typed with a comma.
 */
package galretix.input.directeffectsize;

import forestplot.api.LogScale;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Typing into the grids and choosing the scale and zero line in the editor panels, headless.
 */
public class DirectESEditorTest {

    @BeforeClass
    public static void italianNumbers() {
        Locale.setDefault(Locale.ITALY);
    }

    /**
     * Searches depth first, in the order components were added, and returns the first match or
     * null, so with several tables only the first is found.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the cell through the table's own editor; true when the editor took it. */
    static boolean type(JTable table, int row, int column, String text) {
        // Fails the test when the cell can't be edited; stopCellEditing returns false when the
        // editor refuses the text, leaving the table editing.
        assertTrue(table.editCellAt(row, column));
        ((JTextField) table.getEditorComponent()).setText(text);
        return table.getCellEditor().stopCellEditing();
    }

    @Test
    public void basicGridTakesNumbersAndRefusesText() {
        DirectESSourceBean bean = new DirectESSourceBean();
        JTable table = find(bean.getEditor(), JTable.class);
        assertEquals(new DirectEffectSizeTableModel(bean).getHeaders()[1], table.getColumnName(1));
        assertTrue(type(table, 0, 0, "Study A"));
        assertTrue(type(table, 0, 1, "1,5"));
        assertTrue(type(table, 0, 4, "120"));
        assertEquals("Study A", bean.getRighe(0).getName());
        assertEquals(Double.valueOf(1.5), bean.getRighe(0).getEffectSize());
        assertEquals(Integer.valueOf(120), bean.getRighe(0).getSampleSize());

        // A refused edit leaves the table editing, and it must be cancelled before the next type,
        // because editCellAt first tries to stop the current edit and returns false when that
        // fails.
        assertFalse(type(table, 0, 1, "abc"));
        assertTrue(table.isEditing());
        table.getCellEditor().cancelCellEditing();
        // 12,7 is not a whole number, so the sample size column refuses it and the earlier values
        // stay.
        assertFalse(type(table, 0, 4, "12,7"));
        table.getCellEditor().cancelCellEditing();
        assertEquals(Double.valueOf(1.5), bean.getRighe(0).getEffectSize());
        assertEquals(Integer.valueOf(120), bean.getRighe(0).getSampleSize());

        assertTrue(type(table, 0, 1, ""));
        assertNull(bean.getRighe(0).getEffectSize());

        // Moves the sample size column to view position 1; typing in view column 1 of row 1 still
        // reaches the sample size, since the editor and the setter follow the model column.
        table.moveColumn(4, 1);
        assertTrue(type(table, 1, 1, "7"));
        assertEquals(Integer.valueOf(7), bean.getRighe(1).getSampleSize());
    }

    @Test
    public void extendedGridTakesWeightAndNotAssignedSampleSize() {
        DirectESSourceBeanExtended bean = new DirectESSourceBeanExtended();
        JTable table = find(bean.getEditor(), JTable.class);
        // Moving view column 11 to 7 shifts columns 7 to 10 one place right, so view 7 now holds
        // model column 11 and view 8 holds model column 7.
        table.moveColumn(11, 7);
        assertTrue(type(table, 2, 8, "2,5"));
        assertTrue(type(table, 2, 7, "3"));
        assertEquals(Double.valueOf(2.5), bean.getRighe(2).getWeight());
        assertEquals(Integer.valueOf(3), bean.getRighe(2).getNASampleSize());
    }

    @Test
    public void panelSetsScaleAndZeroLine() throws Exception {
        DirectESSourceBean bean = new DirectESSourceBean();
        bean.importFromText("A\t2\t1,5\t3", false);
        Container panel = bean.getEditor();
        find(panel, JComboBox.class).setSelectedItem(DirectESSourceBeanTest.scale("scale.log.name"));
        find(panel, JSpinner.class).setValue(1.0);
        assertEquals(DirectESSourceBeanTest.scale("scale.log.name"), bean.getTipoDiScala());
        assertEquals(1, bean.getZeroValue(), 0);
        bean.getPlotInputData();
        assertTrue(bean.getScale() instanceof LogScale);
    }
}
