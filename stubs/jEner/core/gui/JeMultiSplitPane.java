// Sustituto de jEner.core.gui.JeMultiSplitPane (marco jEner, no disponible): JXMultiSplitPane de swingx con la
// distribución dada como texto.
package jEner.core.gui;

import org.jdesktop.swingx.JXMultiSplitPane;
import org.jdesktop.swingx.MultiSplitLayout;

public class JeMultiSplitPane extends JXMultiSplitPane {

    public JeMultiSplitPane(String distribucion) {
        getMultiSplitLayout().setModel(MultiSplitLayout.parseModel(distribucion));
    }
}
