/*
 * Base entity for post-processing components. The constructor registers a fixed type label and
 * annual emissions, final energy and primary energy totals, all read-only, unsaved and starting at
 * 0, plus an active flag. Subclasses set those totals in lecturaFinalizada, which runs once every
 * result file has been read and does nothing here. They override getHtml to write their report
 * page. getProyectoPC casts the owning project so subclasses can reach project data such as energy
 * coefficients.
 */
package TalroTra.componentes;

import TalroTra.ProyectoTalroTra;

import jEner.core.JeEntidad;
import jEner.core.JeProyecto;
import jEner.core.archivo.JeArchivoTxt;
import jEner.core.propiedad.JePropiedadBoolean;
import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadString;

import java.io.File;

/**
 * Componente de post proceso genérico.
 */
public class ComponentePost extends JeEntidad {

    JePropiedadString tipo;

    JePropiedadFloat emisionesAnu;
    JePropiedadFloat enerFinAnu;
    JePropiedadFloat enerPriAnu;

    JePropiedadBoolean activo;

    public ComponentePost(JeProyecto proyecto) {
        super(proyecto);

        // Lee los recursos.
        addArchivoRecursos("TalroTra/componentes/ComponentePost");

        // The label starts as the class name, and subclasses overwrite it; EquipoIdeal, for
        // example, sets it to "Equipo ideal".
        addPropiedad(tipo = new JePropiedadString("tipo", this, "ComponentePost"));
        tipo.setGuardable(false);
        tipo.setEditable(false);
 
        addPropiedad(emisionesAnu = new JePropiedadFloat("emisionesAnu", this, 0));
        emisionesAnu.setFormato("0.0");
        emisionesAnu.setEditable(false);
        emisionesAnu.setGuardable(false);

        addPropiedad(enerFinAnu = new JePropiedadFloat("enerFinAnu", this, 0));
        // Energy totals are formatted with no decimals, while emissions above keep one.
        enerFinAnu.setFormato("0");
        enerFinAnu.setEditable(false);
        enerFinAnu.setGuardable(false);

        addPropiedad(enerPriAnu = new JePropiedadFloat("enerPriAnu", this, 0));
        enerPriAnu.setFormato("0");
        enerPriAnu.setEditable(false);
        enerPriAnu.setGuardable(false);

        // activo is the only property here whose editable and saveable flags are left untouched.
        addPropiedad(activo = new JePropiedadBoolean("activo", this, true));

    }
    
    /**
     * Writes a fixed placeholder page to htmlComponente.html, resolved against the working
     * directory, saves it and returns the file object. EquipoIdeal's override writes to the same
     * file name.
     */
    public JeArchivoTxt getHtml () throws Exception {
        JeArchivoTxt htmlComponente = new JeArchivoTxt(new File("htmlComponente.html"), "UTF-8");
        htmlComponente.addLinea ("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\"> ");
        htmlComponente.addLinea ("<html><head><meta content=\"text/html; charset=ISO-8859-1\"/>");
        htmlComponente.addLinea ("<style  type=\"text/css\">");
        htmlComponente.addLinea ("<!-- @import url(\"estilos.css\"); -->");
        htmlComponente.addLinea ("</style></head>");
        htmlComponente.addLinea ("<body><h1>Componente ¿?</h1>Propiedades y resultados del componente ...</body></html>");
        htmlComponente.salvarTxt();
        return htmlComponente;
    }

    /**
     * Evento llamado cuando se han leído todos los archivos de resultados. Es en este momento cuando
     *  se procesa la información requerida.
     */
    public void lecturaFinalizada() {
    }

    /**
     * @return ProyectoPC al que pertenece.
     */
    public ProyectoTalroTra getProyectoPC () {
        // Throws ClassCastException if the owning project is not a ProyectoTalroTra.
        return (ProyectoTalroTra) getProyecto();
    }
}
