// Sustituto de la base de los conectores de jEner.core.gui (marco jEner, no disponible): une un campo de texto con
// un valor; lo escrito se confirma con Intro, al perder el foco o al conectar otro valor.
package jEner.core.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public abstract class JeConector {

    private JTextComponent campo;
    private boolean sucio = false;
    private boolean mostrando = false;

    /** Texto del valor conectado. */
    protected abstract String getTexto();

    /** Escribe el texto en el valor conectado; lanza una excepción si no vale. */
    protected abstract void setTexto(String texto) throws Exception;

    /** Confirma lo pendiente en el valor anterior y muestra el nuevo (el conector suelta el anterior). */
    protected void conectarCampo(JTextComponent nuevo, Runnable cambiarValor) {
        if (campo != null) confirmar();
        if (campo != nuevo) {
            campo = nuevo;
            campo.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    sucio |= !mostrando;
                }

                public void removeUpdate(DocumentEvent e) {
                    sucio |= !mostrando;
                }

                public void changedUpdate(DocumentEvent e) {
                }
            });
            campo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    confirmar();
                }
            });
            if (campo instanceof JTextField) ((JTextField) campo).addActionListener(e -> confirmar());
        }
        cambiarValor.run();
        mostrar();
    }

    private void mostrar() {
        mostrando = true;
        campo.setText(getTexto());
        mostrando = false;
        sucio = false;
    }

    private void confirmar() {
        if (!sucio) return;
        sucio = false;
        try {
            setTexto(campo.getText());
        } catch (Exception ex) {
            // El texto no vale: se vuelve a mostrar el valor anterior
        }
        mostrar();
    }
}
