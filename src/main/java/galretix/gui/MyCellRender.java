package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows numbers in the formatter's language, and an empty cell as empty.
 */
public class MyCellRender extends DefaultTableCellRenderer {

    private final MyNumberFormatter myNumberFormatter;

    public MyCellRender(MyNumberFormatter myNumberFormatter) {
        this.myNumberFormatter = myNumberFormatter;
    }

    @Override
    protected void setValue(Object value) {
        if (value instanceof Number) {
            setText(myNumberFormatter.formatInLang(((Number) value).doubleValue()));
        } else {
            setText(value == null ? "" : value.toString());
        }
    }
}
