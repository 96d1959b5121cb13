// Sustituto de jEner.core.propiedad.JePropiedadFloat (marco jEner, no disponible).
package jEner.core.propiedad;

import jEner.core.JeComponente;

import java.text.DecimalFormat;

public class JePropiedadFloat extends JePropiedad {

    private DecimalFormat formato;

    public JePropiedadFloat(String nombre, JeComponente propietario, float valor) {
        super(nombre, propietario, valor);
    }

    public float getValor() {
        return (Float) valor;
    }

    public void setValor(float valor) {
        cambiarValor(valor);
    }

    /** Patrón de DecimalFormat con el que se muestra el valor. */
    public void setFormato(String patron) {
        formato = new DecimalFormat(patron);
    }

    @Override
    public String getEtiquetaXml() {
        return "propFloat";
    }

    @Override
    public void setValorTexto(String texto) {
        setValor(Float.parseFloat(texto.trim()));
    }

    @Override
    public String toString() {
        return formato == null ? String.valueOf(valor) : formato.format(getValor());
    }
}
