package galretix.gui;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The program's grid: a table over the given model.
 */
public class MyTable extends JTable {

    public MyTable(TableModel tm) {
        super(tm);
        // A cell being typed in is kept when the user moves on to another control.
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }
}
