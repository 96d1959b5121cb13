// Sustituto de jEner.core.gui.JeConectorPropFloatJTextField (marco jEner, no disponible): edita una propiedad real.
package jEner.core.gui;

import jEner.core.propiedad.JePropiedadFloat;

import javax.swing.JTextField;

public class JeConectorPropFloatJTextField extends JeConector {

    private JePropiedadFloat propiedad;

    public void conectar(JePropiedadFloat propiedad, JTextField campo) {
        conectarCampo(campo, () -> this.propiedad = propiedad);
    }

    @Override
    protected String getTexto() {
        return String.valueOf(propiedad.getValor());
    }

    @Override
    protected void setTexto(String texto) {
        propiedad.setValor(Float.parseFloat(texto.trim().replace(',', '.')));
    }
}
