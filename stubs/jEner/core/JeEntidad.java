// Sustituto de jEner.core.JeEntidad (marco jEner, no disponible): entidad que pertenece a un proyecto.
package jEner.core;

import jEner.core.propiedad.JePropiedad;

public class JeEntidad extends JeComponente {

    private final JeProyecto proyecto;

    public JeEntidad(JeProyecto proyecto) {
        this.proyecto = proyecto;
    }

    public JeProyecto getProyecto() {
        return proyecto;
    }

    @Override
    public JeAplicacion getAplicacion() {
        return proyecto.getAplicacion();
    }

    /** Las entidades que no se guardan en el PCXML lo indican aquí. */
    public boolean isGuardable() {
        return true;
    }

    /** El cambio deja el proyecto sin guardar y se avisa a los oyentes de la aplicación. */
    @Override
    public void propiedadCambiada(JePropiedad propiedad) {
        proyecto.setGuardado(false);
        getAplicacion().notificarModificado(this);
    }

    /** Crea en el proyecto dado una entidad de la misma clase con los mismos valores. */
    public JeComponente crearCopia(JeProyecto proy) {
        proy.crearEntidad(getClass().getSimpleName());
        JeEntidad copia = proy.getUltimaEntidad();
        copia.setNombre(proy.comprobarNombreEntidad(toString()));
        for (JePropiedad p : getPropiedades())
            if (p.isGuardable()) copia.getPropiedad(p.getNombre()).setValorTexto(p.getValorTexto());
        return copia;
    }
}
