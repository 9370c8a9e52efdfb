/*
 * Shows a DirectEffectSizeTableModel in a grid-lined JTable with single-cell selection. One shared
 * renderer draws every cell, and each edit gets a newly created editor chosen by model column.
 * Cell tooltips repeat the cell's value as text. Header tooltips come from the model's tooltip
 * array, indexed by model column so they follow a dragged column.
 */
package galretix.input.directeffectsize;

import galretix.gui.MyCellEditor;
import galretix.gui.MyCellRender;
import galretix.gui.MyDoubleCellEditor;
import galretix.gui.MyIntegerCellEditor;
import galretix.gui.MyTable;

import formattazione.numeri.MyNumberFormatter;

import internovi.numbers.locale.provider.LocaleNumbersProvider;
import internovi.statisticaloptions.provider.StatisticalOptionProvider;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class DirectEffectSizeTable extends MyTable {

    /**
     * Typed as the concrete model so the header can call getHeadersToolType.
     */
    DirectEffectSizeTableModel tm;

    public DirectEffectSizeTable(DirectEffectSizeTableModel tm) {
        super(tm);
        this.tm = tm;
        this.setShowGrid(true);
        this.setGridColor(Color.BLACK);
        this.setCellSelectionEnabled(true);
    }
    /**
     * One renderer for every cell, with a formatter built from the locale, separator and rounding
     * values that are current when the table is constructed.
     */
    protected MyCellRender standardRender =
            new MyCellRender(new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode()));

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {

        return standardRender;
    }
    /**
     * A separate formatter given to each editor this table creates.
     */
    private MyNumberFormatter myNumberFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());

    /**
     * Model column indexes, converted from the view's so a dragged column keeps its editor: 0 text,
     * 1 to 3 decimals, 4 to 6 integers; any other index gets a text editor.
     */
    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        column = convertColumnIndexToModel(column);
        if (column == 0) {
            return new MyCellEditor(myNumberFormatter);
        }
        if (column == 1) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 2) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 3) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 4) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        if (column == 5) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        if (column == 6) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        return new MyCellEditor(myNumberFormatter);
    }

    @Override
    public String getToolTipText(MouseEvent me) {
        Point p = me.getPoint();
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);
        // Through the concatenation below, a null value becomes the text "null".
        Object value = getValueAt(rowIndex, colIndex);
        return value + "";
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {

            @Override
            public String getToolTipText(MouseEvent e) {
                Point p = e.getPoint();
                // getColumnIndexAtX returns a view index. The model index taken from the column
                // object picks the matching tooltip entry.
                int index = columnModel.getColumnIndexAtX(p.x);
                int realIndex =
                        columnModel.getColumn(index).getModelIndex();
                String[] headersToolType = DirectEffectSizeTable.this.tm.getHeadersToolType();
                return headersToolType[ realIndex];
            }
        };
    }
}
