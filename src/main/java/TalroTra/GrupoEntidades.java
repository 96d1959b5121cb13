/*
 * Entity that only serves as a named grouping node in the project tree and is never written out,
 * because isGuardable returns false.
 */
package TalroTra;

import jEner.core.JeEntidad;
import jEner.core.JeProyecto;

/**
 * Grupo de entidades del proyecto: nodo con nombre del árbol (componentes originales, adicionales y datos
 * horarios). No se guarda en el PCXML, el proyecto lo crea de nuevo al abrirse.
 */
public class GrupoEntidades extends JeEntidad {

    public GrupoEntidades(JeProyecto proyecto) {
        super(proyecto);
    }

    @Override
    public boolean isGuardable() {
        return false;
    }
}
