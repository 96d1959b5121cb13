// Sustituto de jEner.core.propiedad.JePropiedadBoolean (marco jEner, no disponible).
package jEner.core.propiedad;

import jEner.core.JeComponente;

public class JePropiedadBoolean extends JePropiedad {

    public JePropiedadBoolean(String nombre, JeComponente propietario, boolean valor) {
        super(nombre, propietario, valor);
    }

    public boolean getValor() {
        return (Boolean) valor;
    }

    public void setValor(boolean valor) {
        cambiarValor(valor);
    }

    @Override
    public String getEtiquetaXml() {
        return "propBoolean";
    }

    @Override
    public void setValorTexto(String texto) {
        setValor(Boolean.parseBoolean(texto.trim()));
    }
}
