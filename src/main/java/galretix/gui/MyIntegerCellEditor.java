package galretix.gui;

import formattazione.numeri.MyNumberFormatter;

import java.text.NumberFormat;

/**
 * Edits a whole number in the formatter's language and gives it as an Integer; an empty cell gives
 * null. Text that is not a whole number is refused and the cell stays in editing.
 */
public class MyIntegerCellEditor extends MyDoubleCellEditor {

    public MyIntegerCellEditor(MyNumberFormatter myNumberFormatter) {
        super(myNumberFormatter);
    }

    @Override
    protected NumberFormat getNumberFormat() {
        NumberFormat nf = super.getNumberFormat();
        // The parse now stops at the decimal separator. "12,7" ends at index 2 of 4, so the
        // full-length check refuses it.
        nf.setParseIntegerOnly(true);
        return nf;
    }

    @Override
    protected Number convert(Number n) {
        // Parsed numbers beyond the int range wrap here.
        return n.intValue();
    }
}
