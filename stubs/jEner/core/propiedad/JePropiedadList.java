// Sustituto de jEner.core.propiedad.JePropiedadList (marco jEner, no disponible): índice en una lista de opciones.
package jEner.core.propiedad;

import jEner.core.JeComponente;

import java.util.ArrayList;

public class JePropiedadList extends JePropiedad {

    private String[] opciones;

    public JePropiedadList(String nombre, JeComponente propietario, int valor, String[] opciones) {
        super(nombre, propietario, valor);
        this.opciones = opciones;
    }

    public int getValor() {
        return (Integer) valor;
    }

    public void setValor(int valor) {
        cambiarValor(valor);
    }

    public void setOpciones(String[] opciones) {
        this.opciones = opciones;
    }

    /** Índice de la opción con ese texto, -1 si no está. */
    public int getValorOpcion(String texto) {
        for (int i = 0; i < opciones.length; i++)
            if (opciones[i].equals(texto)) return i;
        return -1;
    }

    /** Textos que se muestran de las opciones, de los recursos del propietario. */
    public ArrayList<String> getOpcionesRecursos() {
        ArrayList<String> textos = new ArrayList<String>();
        for (String o : opciones) textos.add(getPropietario().getRecurso(o));
        return textos;
    }

    @Override
    public String getEtiquetaXml() {
        return "propList";
    }

    /** En el PCXML se guarda el texto de la opción. */
    @Override
    public String getValorTexto() {
        return opciones[getValor()];
    }

    @Override
    public void setValorTexto(String texto) {
        int i = getValorOpcion(texto);
        if (i >= 0) setValor(i);
    }

    @Override
    public String toString() {
        return getValor() >= 0 && getValor() < opciones.length ? getPropietario().getRecurso(opciones[getValor()]) : "";
    }
}
