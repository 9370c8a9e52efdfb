/*
 * Builds the editor layout: the grid in the centre and, above it, a scale chooser and a zero-line
 * spinner. Both controls take their first value from the bean through the suppliers and write
 * every change back through the consumers, so the panel keeps no copy of its own. The package
 * constructor lets DirectESExtendedPanel pass its own grid and bean.
 */
package galretix.input.directeffectsize;

import galretix.api.AEffectSizeEditorPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import org.openide.util.NbBundle;

/**
 * Editor of a DirectESSourceBean: the grid of its rows, its scale and its zero line.
 */
public class DirectESNewPanel extends AEffectSizeEditorPanel {

    public DirectESNewPanel(DirectESSourceBean bean) {
        this(new DirectEffectSizeTable(new DirectEffectSizeTableModel(bean)),
                bean::getTipoDiScala, bean::setTipoDiScala, bean::getZeroValue, bean::setZeroValue);
    }

    /**
     * Lays out the grid, a chooser of the scale by its bundle name and a field for the zero line,
     * each showing and setting the bean's value.
     */
    DirectESNewPanel(JTable table, Supplier<String> getTipoDiScala, Consumer<String> setTipoDiScala,
            DoubleSupplier getZeroValue, DoubleConsumer setZeroValue) {
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);

        JComboBox<String> scala = new JComboBox<>(new String[]{
            NbBundle.getMessage(DirectESNewPanel.class, "scale.linear.name"),
            NbBundle.getMessage(DirectESNewPanel.class, "scale.log.name"),
            NbBundle.getMessage(DirectESNewPanel.class, "scale.fisher.name")});
        // The listener is added after this, so setting the first selection doesn't write back to
        // the bean; a name not among the three leaves the selection unchanged.
        scala.setSelectedItem(getTipoDiScala.get());
        scala.addActionListener(e -> setTipoDiScala.accept((String) scala.getSelectedItem()));

        // The bounds admit any finite double, so any stored zero value fits; the arrows step by
        // 0.1, e.g. from 0 to 0.1.
        JSpinner zero = new JSpinner(new SpinnerNumberModel(getZeroValue.getAsDouble(), -Double.MAX_VALUE, Double.MAX_VALUE, 0.1));
        ((JSpinner.DefaultEditor) zero.getEditor()).getTextField().setColumns(6);
        zero.addChangeListener(e -> setZeroValue.accept(((Number) zero.getValue()).doubleValue()));

        JPanel opzioni = new JPanel(new FlowLayout(FlowLayout.LEFT));
        opzioni.add(new JLabel(NbBundle.getMessage(DirectESNewPanel.class, "panel.scale.label")));
        opzioni.add(scala);
        opzioni.add(new JLabel(NbBundle.getMessage(DirectESNewPanel.class, "panel.zeroLine.label")));
        opzioni.add(zero);
        add(opzioni, BorderLayout.NORTH);
    }
}
