/*
 * Project entity for a folder: it registers its resource bundle, uses one folder icon that is
 * loaded once and shared by every instance, and rejects entity creation with
 * UnsupportedOperationException.
 */
package TalroTra;

import jEner.core.JeAplicacion;
import jEner.core.JeProyecto;
import jEner.core.gui.JeUtil;

import javax.swing.ImageIcon;

/**
 * Entidad carpeta.
 */
public class ProyectoCarpeta extends JeProyecto {

    private static final ImageIcon ICONO =
            JeUtil.cargarImagen("/TalroTra/imagenes/carpeta.png");

    public ProyectoCarpeta(JeAplicacion aplicacion) {
        super(aplicacion);
        super.addArchivoRecursos("TalroTra/ProyectoCarpeta");
        this.setIcono(ICONO);
       
    }

    /**
     * The cast assumes the application given to the constructor is an AplicacionTalroTra; any
     * other type raises ClassCastException.
     */
    public AplicacionTalroTra getAplicacionTalroTra() {
        return (AplicacionTalroTra) super.getAplicacion();
    }

    @Override
    public void crearEntidad(String tipo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

   
}
