// Sustituto de jEner.core.gui.JeConectorPropStringJTextArea (marco jEner, no disponible): edita un texto.
package jEner.core.gui;

import jEner.core.propiedad.JePropiedadString;

import javax.swing.JTextArea;

public class JeConectorPropStringJTextArea extends JeConector {

    private JePropiedadString propiedad;

    public void conectar(JePropiedadString propiedad, JTextArea campo) {
        conectarCampo(campo, () -> this.propiedad = propiedad);
    }

    @Override
    protected String getTexto() {
        return propiedad.getValor();
    }

    @Override
    protected void setTexto(String texto) {
        propiedad.setValor(texto);
    }
}
