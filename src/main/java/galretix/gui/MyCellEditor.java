package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Edits a cell as text, numbers written in the formatter's language; gives the typed text as a
 * String.
 */
public class MyCellEditor extends DefaultCellEditor {

    protected final MyNumberFormatter myNumberFormatter;

    public MyCellEditor(MyNumberFormatter myNumberFormatter) {
        super(new JTextField());
        this.myNumberFormatter = myNumberFormatter;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        JTextField field = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // The superclass's field is kept for its editing wiring, but its text is replaced. This
        // way numbers start out written as the renderer shows them, not by toString.
        field.setText(MyCellRender.text(myNumberFormatter, value));
        return field;
    }
}
