// Sustituto de jEner.core.propiedad.JePropiedadString (marco jEner, no disponible).
package jEner.core.propiedad;

import jEner.core.JeComponente;

public class JePropiedadString extends JePropiedad {

    public JePropiedadString(String nombre, JeComponente propietario, String valor) {
        super(nombre, propietario, valor);
    }

    public String getValor() {
        return (String) valor;
    }

    public void setValor(String valor) {
        cambiarValor(valor);
    }

    @Override
    public String getEtiquetaXml() {
        return "propString";
    }

    @Override
    public void setValorTexto(String texto) {
        setValor(texto);
    }
}
