package galretix.gui;

import javax.swing.table.AbstractTableModel;

/**
 * Base of the program's table models: each gives its column headers, which the table shows.
 */
public abstract class MyAbstractTableModel extends AbstractTableModel {

    public abstract String[] getHeaders();

    @Override
    public String getColumnName(int column) {
        // getHeaders must have an entry for every model column, or this index throws.
        return getHeaders()[column];
    }
}
