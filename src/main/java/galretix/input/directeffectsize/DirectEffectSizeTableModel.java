/*
 * Exposes the rows of a DirectESSourceBean as a seven-column Swing table: study name, effect size,
 * lower limit, upper limit, sample size, n1 and n2. Column headers and tooltip texts come from the
 * NetBeans resource bundle. getValueAt reads each cell from the bean's row objects. setValueAt
 * casts the edited value to the column's type, writes it back into the same row object and
 * notifies listeners.
 */
package galretix.input.directeffectsize;

import galretix.gui.MyAbstractTableModel;

import javax.swing.table.TableModel;

import org.openide.util.NbBundle;

public class DirectEffectSizeTableModel extends MyAbstractTableModel implements TableModel{

       
        /**
         * One label per column, and its length sets the column count, so its order must match the
         * column indexes used in getValueAt and setValueAt.
         */
        private String[] headers = {
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.studyname"), // NOI18N
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.es"), // NOI18N
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.ll"), // NOI18N
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.ul"), // NOI18N
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.ss"), // NOI18N
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.n1"), // NOI18N
                                    NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.labels.n2")}; // NOI18N


         /**
          * Tooltip texts, matched to the headers by index.
          */
         private String[] toolType = {NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.studyname"), // NOI18N
                                     NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.es"), // NOI18N
                                     NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.ll"), // NOI18N
                                     NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.ul"), // NOI18N
                                     NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.ss"),// NOI18N
                                     NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.n1"), // NOI18N
                                     NbBundle.getMessage(DirectEffectSizeTableModel.class, "headers.tooltype.n2")}; // NOI18N
         
    /**
     * The model reads and writes this bean's rows directly instead of holding its own copy.
     */
    DirectESSourceBean bean;

    public String[] getHeaders(){
        return this.headers;
    }

     public String[] getHeadersToolType(){
        return this.toolType;
    }


    public DirectEffectSizeTableModel(DirectESSourceBean bean){
        super();
        this.bean = bean;
    }


    @Override
    public int getRowCount() {
        // The count comes from a static field on the bean class, not from this bean's row array,
        // so it can exceed the array length.
        return DirectESSourceBean.rowsNumber;
    }

    @Override
    public int getColumnCount() {
        return headers.length;
    }

    @Override
    public Object getValueAt(int row, int col) {


    // Rows at or past the array length, and columns outside 0 to 6, fall through to an empty
    // string; with rowsNumber 10 and three stored rows, row 5 shows "".
    if (row < bean.getRighe().length)
        {
        if (col == 0)
        {
         return this.bean.getRighe(row).getName();

        }

     if (col == 1)
        {
         return this.bean.getRighe(row).getEffectSize();

        }

    if (col == 2)
        {
         return this.bean.getRighe(row).getLowerLimit();

        }

    if (col == 3)
        {
         return this.bean.getRighe(row).getUpperLimit();

        }

    if (col == 4)
        {
         return this.bean.getRighe(row).getSampleSize();

        }

     if (col == 5)
        {
         return this.bean.getRighe(row).getN1();
        }


     if (col == 6)
        {
         return this.bean.getRighe(row).getN2();
        }

  }
        return "";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
   
       // Unlike getValueAt, this lookup has no row-bounds check.
       DirectESRow riga = this.bean.getRighe(row);

       if (col == 0)
        {
         riga.setName((String)value);
        }

       if (col == 1)
        {
            // These casts rely on getColumnClass: columns 1 to 3 hold Double and 4 to 6 hold
            // Integer, and a value of any other type throws ClassCastException.
            riga.setEffectSize((Double)value);
         }

       if (col == 2)
        {
            riga.setLowerLimit((Double)value);
         }

       if (col == 3)
        {
         riga.setUpperLimit((Double)value);
         }


         if (col == 4)
        {
         riga.setSampleSize((Integer)value);
         }


        if (col == 5)
        {
         riga.setN1((Integer)value);
        }

        if (col == 6)
        {
         riga.setN2((Integer)value);
        }

        // Tells listeners such as the JTable to repaint this one cell.
        fireTableCellUpdated(row, col);
    }

    @Override
    public Class<?> getColumnClass(int col){
        // JTable picks its cell editor and renderer from this class, so edits reach setValueAt
        // already typed as String, Double or Integer.
        if (col == 0)
            return String.class;
        else if  (col == 1 || col==2 || col==3)
            return Double.class;
        else
            return Integer.class;

    }

    @Override
    public boolean isCellEditable(int row, int col){
        // Every cell is editable, including the study name column.
        return true;
    }




}
