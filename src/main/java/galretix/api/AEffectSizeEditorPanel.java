package galretix.api;

import javax.swing.JPanel;

/**
 * The panel in which a source of effect sizes is edited.
 */
public abstract class AEffectSizeEditorPanel extends JPanel {
}
