/*
 * Picks an effect size source from the first argument (a new basic one, a new extended one, or one
 * decoded from the XML file at that path) and opens it on the Swing event thread. The frame shows
 * the source's editor above a row of buttons. Paste and Copy move rows between the system
 * clipboard and the source's text import and export. Plot previews the plot input as a table, and
 * Save writes the source to a chosen file. Each button goes through button, which turns an
 * exception into an error dialog.
 */
package galretix;

import galretix.api.IEffectSizeSource;
import galretix.api.ITextImporterExporter;
import galretix.input.directeffectsize.DirectESSourceBean;
import galretix.input.directeffectsize.DirectESSourceBeanExtended;

import forestplot.api.BloccoDiRighe;
import forestplot.api.ColoumnDescriptor;
import forestplot.api.IForestPlotRow;
import forestplot.api.OverallRow;
import forestplot.api.PlotInputData;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.beans.XMLDecoder;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The program's part for a direct effect size source: creates or opens one, shows its editor and
 * calls its text import and export, plot and save.
 *
 * Arguments: "basic" (the default), "extended", or the path of a source saved as XML.
 */
public class Main {

    /**
     * Unlike Runnable, run may throw checked exceptions, so the button lambdas can call
     * importFromText, getPlotInputData and the like directly and leave the catching to button.
     */
    interface Action {

        void run() throws Exception;
    }

    public static void main(String[] args) throws Exception {
        // Any argument other than basic or extended is taken as a file path.
        String arg = args.length == 0 ? "basic" : args[0];
        IEffectSizeSource source;
        if (arg.equals("basic")) {
            source = new DirectESSourceBean();
        } else if (arg.equals("extended")) {
            source = new DirectESSourceBeanExtended();
        } else {
            // A missing file, or a decoded object that is not an IEffectSizeSource, throws out of
            // main before any window opens.
            try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(arg))) {
                source = (IEffectSizeSource) decoder.readObject();
            }
        }
        SwingUtilities.invokeLater(() -> show(source));
    }

    static void show(IEffectSizeSource source) {
        // The source must also implement ITextImporterExporter; otherwise this cast throws
        // ClassCastException and no frame is built.
        ITextImporterExporter text = (ITextImporterExporter) source;
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        JFrame frame = new JFrame(source.getEffectSizeTypeName());
        JComponent editor = source.getEditor();
        JPanel buttons = new JPanel();
        // Makes two buttons: Paste replaces the rows and Paste append keeps them, each lambda
        // capturing its own append value.
        for (boolean append : new boolean[]{false, true}) {
            button(buttons, append ? "Paste append" : "Paste", () -> {
                // With no text on the clipboard getData throws UnsupportedFlavorException, which
                // button shows as a dialog.
                text.importFromText((String) clipboard.getData(DataFlavor.stringFlavor), append);
                editor.repaint();
            });
        }
        button(buttons, "Copy", () -> clipboard.setContents(new StringSelection(text.exportToText()), null));
        button(buttons, "Plot", () -> plot(frame, source));
        button(buttons, "Save...", () -> {
            JFileChooser chooser = new JFileChooser();
            if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                // Cancelling the dialog writes nothing; the opened stream is left for saveToStream
                // to close.
                source.saveToStream(new FileOutputStream(chooser.getSelectedFile()));
            }
        });
        frame.add(editor, BorderLayout.CENTER);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    /** Adds a button whose action shows the message of any exception it ends in. */
    private static void button(JPanel buttons, String label, Action action) {
        JButton button = new JButton(label);
        button.addActionListener(e -> {
            try {
                action.run();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(buttons, ex.getMessage(), label, JOptionPane.ERROR_MESSAGE);
            }
        });
        buttons.add(button);
    }

    /** Shows the plot's input: its columns, each row's cells, the scale and the value range. */
    private static void plot(JFrame frame, IEffectSizeSource source) throws Exception {
        // A value the chosen scale can't show throws here and reaches the user through the dialog
        // in button.
        PlotInputData data = source.getPlotInputData();
        List<ColoumnDescriptor> colonne = data.getColonne();
        Vector<String> titles = new Vector<>();
        // An extra first column marks overall rows: an OverallRow gets "*" and a study row an
        // empty cell.
        titles.add("Overall");
        for (ColoumnDescriptor c : colonne) {
            titles.add(c.getTitle());
        }
        Vector<Vector<String>> cells = new Vector<>();
        for (BloccoDiRighe blocco : data.getBlocchiRighe()) {
            for (IForestPlotRow row : blocco) {
                Vector<String> line = new Vector<>();
                line.add(row instanceof OverallRow ? "*" : "");
                for (ColoumnDescriptor c : colonne) {
                    line.add(c.getValue(row));
                }
                cells.add(line);
            }
        }
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new JTable(cells, titles)), BorderLayout.CENTER);
        // getScale is read only after getPlotInputData, since it gives the scale that call built.
        panel.add(new JLabel("Scale: " + source.getScale().getClass().getSimpleName()
                + "   range: " + data.getMinValue() + " to " + data.getMaxValue()), BorderLayout.SOUTH);
        JOptionPane.showMessageDialog(frame, panel, "Plot", JOptionPane.PLAIN_MESSAGE);
    }
}
