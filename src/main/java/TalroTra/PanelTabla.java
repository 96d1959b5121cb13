/*
 * Base panel for the right-hand tables. It has a bar at the top with one button per action id, and
 * addTabla places the table in a scroll pane below the bar. Subclasses can add further controls to
 * the protected bar.
 */
package TalroTra;

import jEner.core.gui.JeTabla;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Base de los paneles de la derecha: una barra con los botones de sus acciones encima de la tabla.
 */
public class PanelTabla extends JPanel {

    protected final JPanel barra = new JPanel(new FlowLayout(FlowLayout.LEFT));

    public PanelTabla(AplicacionTalroTra aplicacion, String[] acciones) {
        super(new BorderLayout());
        for (String accion : acciones) {
            // Built from the application's action, the button follows that action's enabled state;
            // its text is then replaced by the resource with the same key.
            JButton boton = new JButton(aplicacion.getAccion(accion));
            boton.setText(aplicacion.getRecurso(accion));
            barra.add(boton);
        }
        add(barra, BorderLayout.NORTH);
    }

    public void addTabla(JeTabla tabla) {
        add(new JScrollPane(tabla), BorderLayout.CENTER);
    }
}
