/*
 * Exposes the bean's rows as a twelve-column Swing table model: name, effect size, lower and upper
 * limit, p value, variance, standard error, weight, sample size, N1, N2 and not-assigned sample
 * size. Reads and writes go straight to the row objects in the bean's array, and every write fires
 * a cell update so views repaint. The column types reported by getColumnClass decide the casts in
 * setValueAt. The header and tooltip arrays share the same column order.
 */
package galretix.input.directeffectsize;

import galretix.gui.MyAbstractTableModel;

import javax.swing.table.TableModel;

import org.openide.util.NbBundle;

public class DirectEffectSizeExtendedTableModel extends MyAbstractTableModel implements TableModel {

    /**
     * The order of this array fixes each column's model index, which getValueAt, setValueAt,
     * getColumnClass and the table's editor choice all rely on. getColumnCount returns its length.
     */
    private String[] headers = {
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.studyname"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.es"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.ll"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.ul"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.significance"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.variance"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.se"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.w"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.ss"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.n1"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.n2"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.labels.not_assigned_SS"),};
    /**
     * Parallel to headers and read by the table header at the model index under the mouse, so both
     * arrays need the same length and order.
     */
    private String[] toolType = {
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.studyname"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.es"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.ll"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.ul"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.significance"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.variance"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.se"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.w"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.ss"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.n1"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.n2"),
        NbBundle.getMessage(DirectEffectSizeExtendedTableModel.class, "headers.tooltype.not_assigned_SS"),};

    public String[] getHeaders() {
        return headers;
    }

    public String[] getHeadersToolType() {
        return toolType;
    }

    /**
     * Only the reference is stored, so the model reads and writes the bean's live row array.
     */
    public DirectEffectSizeExtendedTableModel(DirectESSourceBeanExtended bean) {
        this.bean = bean;
    }
    DirectESSourceBeanExtended bean;

    @Override
    public int getRowCount() {
        // Read from DirectESSourceBean rather than from this bean's array, so the count can differ
        // from the length of righe.
        return DirectESSourceBean.rowsNumber;
    }

    @Override
    public int getColumnCount() {
        return headers.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows past the end of the bean's array show as empty text instead of raising an index
        // error.
        if (rowIndex < bean.getRighe().length) {
            if (columnIndex == 0) {
                return bean.getRighe(rowIndex).getName();
            } else {
                if (columnIndex == 1) {
                    return bean.getRighe(rowIndex).getEffectSize();
                } else {
                    if (columnIndex == 2) {
                        return bean.getRighe(rowIndex).getLowerLimit();
                    } else {
                        if (columnIndex == 3) {
                            return bean.getRighe(rowIndex).getUpperLimit();
                        } else {
                            if (columnIndex == 4) {
                                return bean.getRighe(rowIndex).getPValue();
                            } else {
                                if (columnIndex == 5) {
                                    return bean.getRighe(rowIndex).getVariance();
                                } else {
                                    if (columnIndex == 6) {
                                        return bean.getRighe(rowIndex).getStandardError();
                                    } else {
                                        if (columnIndex == 7) {
                                            return bean.getRighe(rowIndex).getWeight();
                                        } else {
                                            if (columnIndex == 8) {
                                                return bean.getRighe(rowIndex).getSampleSize();
                                            } else {
                                                if (columnIndex == 9) {
                                                    return bean.getRighe(rowIndex).getN1();
                                                } else {
                                                    if (columnIndex == 10) {
                                                        return bean.getRighe(rowIndex).getN2();
                                                    } else {
                                                        if (columnIndex == 11) {
                                                            return bean.getRighe(rowIndex).getNASampleSize();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also returned for any column index above 11.
        return "";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // Each cast below assumes the value has the class that getColumnClass reports, for example
        // an Integer for column 8. A null passes any of these casts.
        DirectESRowExtended riga = bean.getRighe(row);
        if (col == 0) {
            riga.setName((String) value);
        }
        if (col == 1) {
            riga.setEffectSize((Double) value);
        }
        if (col == 2) {
            riga.setLowerLimit((Double) value);

        }
        if (col == 3) {
            riga.setUpperLimit((Double) value);

        }

        if (col == 4) {
            riga.setPValue((Double) value);
        }

        if (col == 5) {
            riga.setVariance((Double) value);
        }
        if (col == 6) {
            riga.setStandardError((Double) value);
        }

        if (col == 7) {
            riga.setWeight((Double) value);
        }

        if (col == 8) {
            riga.setSampleSize((Integer) value);
        }

        if (col == 9) {
            riga.setN1((Integer) value);
        }

        if (col == 10) {
            riga.setN2((Integer) value);
        }

        if (col == 11) {
            riga.setNASampleSize((Integer) value);
        }


        // Fired on every call, even when col matched no branch above.
        this.fireTableCellUpdated(row, col);

    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Column 0 is text and columns 1 to 7 are decimals. Every other index, including
        // out-of-range ones, reports Integer.
        if (column == 0) {
            return String.class;
        }
        if (column == 1 || column == 2 || column == 3 || column == 4 || column == 5 || column == 6 || column == 7) {
            return Double.class;
        } else {
            return Integer.class;
        }
    }

    /**
     * Every cell accepts edits, the name column included.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        return true;
    }
}
