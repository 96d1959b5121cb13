// Sustituto de jEner.core.JeAccion (marco jEner, no disponible): acción de Swing con nombre que ejecuta la aplicación.
package jEner.core;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Swing action that, whether clicked or run through ejecutar, passes itself and any arguments to
 * accionEjecutada of its application.
 */
public class JeAccion extends AbstractAction {

    private final JeAplicacion oyente;

    public JeAccion(String nombre, JeAplicacion oyente, Icon icono, String descripcion) {
        super(nombre, icono);
        this.oyente = oyente;
    }

    public String getNombre() {
        return (String) getValue(NAME);
    }

    public void ejecutar() {
        ejecutar(null);
    }

    public void ejecutar(Object[] argumentos) {
        oyente.accionEjecutada(this, argumentos);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ejecutar();
    }

    public void setEjecutable(boolean ejecutable) {
        setEnabled(ejecutable);
    }

    public void setAccelerator(KeyStroke tecla) {
        putValue(ACCELERATOR_KEY, tecla);
    }
}
