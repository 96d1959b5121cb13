/*
 * Builds the modal about window of the application. One label shows the program name, a resource
 * text and the version, with the application icon beside them, and a right-aligned button closes
 * the window. The dialog belongs to the main frame and is centred over it once pack has sized it.
 */
package TalroTra;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ventana "Acerca de": nombre, icono y versión del programa, con un botón para cerrarla.
 */
public class DialogoAcercaDe extends JDialog {

    public DialogoAcercaDe(AplicacionTalroTra aplicacion) {
        super(aplicacion.getFrame(), aplicacion.getRecurso("acercaDe_titulo"), true);
        // The HTML text puts the name heading, the text and the version on separate lines, and the
        // icon stays on the left of that block.
        JLabel nombre = new JLabel("<html><h2>TalroTra</h2>" + aplicacion.getRecurso("acercaDe_texto") + "<br>"
                + aplicacion.getRecurso("acercaDe_version") + " " + AplicacionTalroTra.VERSION + "</html>", aplicacion.getIcono(), JLabel.LEFT);
        nombre.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JButton cerrar = new JButton(aplicacion.getRecurso("cerrar"));
        cerrar.addActionListener(e -> dispose());
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(cerrar);
        getContentPane().add(nombre, BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        pack();
        // Centring uses the packed size, so this call has to follow pack.
        setLocationRelativeTo(aplicacion.getFrame());
    }
}
