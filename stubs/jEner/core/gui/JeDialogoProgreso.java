// Sustituto de jEner.core.gui.JeDialogoProgreso (marco jEner, no disponible): diálogo no modal con barra de progreso.
package jEner.core.gui;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class JeDialogoProgreso extends JDialog {

    private final JProgressBar barra;

    public JeDialogoProgreso(JFrame frame, String titulo, Icon icono, String textoBoton, String mensaje, int min, int max) {
        super(frame, titulo, false);
        if (icono instanceof ImageIcon) setIconImage(((ImageIcon) icono).getImage());
        barra = new JProgressBar(min, max);
        JButton boton = new JButton(textoBoton);
        boton.addActionListener(e -> setVisible(false));
        getContentPane().add(new JLabel(mensaje), BorderLayout.NORTH);
        getContentPane().add(barra, BorderLayout.CENTER);
        getContentPane().add(boton, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
    }

    public void setValor(int valor) {
        barra.setValue(valor);
    }
}
