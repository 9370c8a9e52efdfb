/*
 * Shows the twelve-column extended effect size model in a grid-lined JTable with single-cell
 * selection. One renderer instance draws every cell, while each edit gets a newly created editor
 * chosen by model column, so numeric columns accept decimals or integers. Cell tooltips show the
 * cell's value as text, and header tooltips come from the model's tooltip array, looked up by
 * model column index.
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

public class DirectEffectSizeExtendedTable extends MyTable {

    /**
     * Kept with its concrete type so the header tooltip code can call getHeadersToolType, which
     * the generic model reference does not offer.
     */
    DirectEffectSizeExtendedTableModel tm;

    public DirectEffectSizeExtendedTable(DirectEffectSizeExtendedTableModel tm) {
        super(tm);
        this.tm = tm;
        this.setShowGrid(true);
        this.setGridColor(Color.BLACK);
        this.setCellSelectionEnabled(true);
    }
    /**
     * Shared by all cells. Its formatter is built from the locale, group separator and rounding
     * values that are current when the table is created.
     */
    protected MyCellRender standardRender =
            new MyCellRender(new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode()));

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {

        return standardRender;
    }

    /**
     * Concatenating with "" turns a null cell into the text "null" rather than an empty tooltip.
     */
    @Override
    public String getToolTipText(MouseEvent me) {
        Point p = me.getPoint();
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);
        Object value = getValueAt(rowIndex, colIndex);
        return value + "";
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        // The x position gives a view column, and getModelIndex maps it back to the model, so the
        // tooltip stays with its column after the user drags columns.
        return new JTableHeader(columnModel) {

            @Override
            public String getToolTipText(MouseEvent e) {
                Point p = e.getPoint();
                int index = columnModel.getColumnIndexAtX(p.x);
                int realIndex =
                        columnModel.getColumn(index).getModelIndex();
                String[] headersToolType = DirectEffectSizeExtendedTable.this.tm.getHeadersToolType();
                return headersToolType[ realIndex];
            }
        };
    }
    /**
     * A second formatter, separate from the renderer's, handed to every editor this table creates.
     */
    private MyNumberFormatter myNumberFormatter = new MyNumberFormatter(LocaleNumbersProvider.getLocale(), LocaleNumbersProvider.isGroupSeparatorDisplayed(), StatisticalOptionProvider.getRoundingMode());

    /**
     * The view index is turned into the model index first, so the editor follows a dragged column
     * and matches the model types: 0 text, 1 to 7 decimals, 8 to 11 integers; beyond that a text
     * editor.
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
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 5) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 6) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 7) {
            return new MyDoubleCellEditor(myNumberFormatter);
        }
        if (column == 8) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        if (column == 9) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        if (column == 10) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        if (column == 11) {
            return new MyIntegerCellEditor(myNumberFormatter);
        }
        return new MyCellEditor(myNumberFormatter);
    }
}
