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
        setText(text(myNumberFormatter, value));
    }

    /** A cell's value as text: a number in the formatter's language, an empty cell as "". */
    static String text(MyNumberFormatter myNumberFormatter, Object value) {
        // Every Number, Integer included, is formatted through doubleValue.
        if (value instanceof Number) {
            return myNumberFormatter.formatInLang(((Number) value).doubleValue());
        }
        // An empty cell shows as "", and other values by their toString.
        return value == null ? "" : value.toString();
    }
}
