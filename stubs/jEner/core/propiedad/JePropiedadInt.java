// Sustituto de jEner.core.propiedad.JePropiedadInt (marco jEner, no disponible).
package jEner.core.propiedad;

import jEner.core.JeComponente;

public class JePropiedadInt extends JePropiedad {

    public JePropiedadInt(String nombre, JeComponente propietario, int valor) {
        super(nombre, propietario, valor);
    }

    public int getValor() {
        return (Integer) valor;
    }

    public void setValor(int valor) {
        cambiarValor(valor);
    }

    @Override
    public String getEtiquetaXml() {
        return "propInt";
    }

    @Override
    public void setValorTexto(String texto) {
        setValor(Integer.parseInt(texto.trim()));
    }
}
