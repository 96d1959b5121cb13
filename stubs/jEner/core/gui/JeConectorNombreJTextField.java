// Sustituto de jEner.core.gui.JeConectorNombreJTextField (marco jEner, no disponible): edita el nombre de un componente.
package jEner.core.gui;

import jEner.core.JeComponente;

import javax.swing.JTextField;

public class JeConectorNombreJTextField extends JeConector {

    private JeComponente componente;

    public void conectar(JeComponente componente, JTextField campo) {
        conectarCampo(campo, () -> this.componente = componente);
    }

    @Override
    protected String getTexto() {
        return componente.toString();
    }

    @Override
    protected void setTexto(String texto) {
        if (!texto.equals(componente.toString())) componente.setNombre(texto);
    }
}
