package galretix.input.directeffectsize;

/**
 * Editor of a DirectESSourceBeanExtended: the extended grid of its rows, its scale and its zero
 * line, laid out as in DirectESNewPanel.
 */
public class DirectESExtendedPanel extends DirectESNewPanel {

    public DirectESExtendedPanel(DirectESSourceBeanExtended bean) {
        // This is the same layout as the basic panel. Only the grid's table and model differ.
        super(new DirectEffectSizeExtendedTable(new DirectEffectSizeExtendedTableModel(bean)),
                bean::getTipoDiScala, bean::setTipoDiScala, bean::getZeroValue, bean::setZeroValue);
    }
}
