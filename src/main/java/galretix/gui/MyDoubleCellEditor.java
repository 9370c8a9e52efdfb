package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import java.awt.Color;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * Edits a number in the formatter's language and gives it as a Double; an empty cell gives null.
 * Text that is not wholly a number is refused and the cell stays in editing.
 */
public class MyDoubleCellEditor extends MyCellEditor {

    /**
     * This is set only when a stop succeeds, and getCellEditorValue gives it to the table.
     */
    private Number value;

    public MyDoubleCellEditor(MyNumberFormatter myNumberFormatter) {
        super(myNumberFormatter);
    }

    @Override
    public boolean stopCellEditing() {
        JTextField field = (JTextField) getComponent();
        String text = field.getText().trim();
        if (text.isEmpty()) {
            value = null;
        } else {
            ParsePosition pos = new ParsePosition(0);
            Number n = getNumberFormat().parse(text, pos);
            // The parse stops at the first character it can't read. For example, "1,5x" parses to
            // 1.5 with index 3 against length 4, so it is refused.
            if (n == null || pos.getIndex() != text.length()) {
                field.setBorder(BorderFactory.createLineBorder(Color.RED));
                // Returning false keeps the editor open on the refused text.
                return false;
            }
            value = convert(n);
        }
        // value is set before this, because the superclass's stop leads the table to read
        // getCellEditorValue.
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }

    protected NumberFormat getNumberFormat() {
        return myNumberFormatter.getNumberFormat(14);
    }

    protected Number convert(Number n) {
        return n.doubleValue();
    }
}
