// Sustituto de jEner.core.propiedad.JePropiedadReferencia (marco jEner, no disponible): referencia a una entidad del proyecto.
package jEner.core.propiedad;

import jEner.core.JeComponente;
import jEner.core.JeEntidad;
import jEner.core.JeProyecto;

public class JePropiedadReferencia extends JePropiedad {

    private JeProyecto proyecto;
    private Class<?> clase;

    public JePropiedadReferencia(String nombre, JeComponente propietario) {
        super(nombre, propietario, null);
    }

    public void setProyecto(JeProyecto proyecto) {
        this.proyecto = proyecto;
    }

    public void setClase(Class<?> clase) {
        this.clase = clase;
    }

    public JeEntidad getValor() {
        return (JeEntidad) valor;
    }

    public void setValor(JeEntidad entidad) {
        cambiarValor(entidad);
    }

    @Override
    public String getEtiquetaXml() {
        return "propReferencia";
    }

    /** En el PCXML se guarda el nombre de la entidad. */
    @Override
    public String getValorTexto() {
        return toString();
    }

    /** Busca en el proyecto la entidad de la clase con ese nombre. */
    @Override
    public void setValorTexto(String texto) {
        for (JeEntidad e : proyecto.getEntidadClase(clase))
            if (e.toString().equals(texto)) setValor(e);
    }

    @Override
    public String toString() {
        return valor == null ? "" : valor.toString();
    }
}
