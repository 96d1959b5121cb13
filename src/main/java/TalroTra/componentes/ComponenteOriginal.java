/*
 * Adds to the generic post-processing component two float properties, cold demand and heat demand,
 * each starting at 0, shown with one decimal, read-only and not saved; subclasses such as
 * EquipoIdeal fill them in after reading results.
 */
package TalroTra.componentes;

import jEner.core.JeProyecto;
import jEner.core.propiedad.JePropiedadFloat;

public class ComponenteOriginal extends ComponentePost {

    JePropiedadFloat demandaFrioPdf;
    JePropiedadFloat demandaCalorPdf;
    
    public ComponenteOriginal(JeProyecto proyecto) {
        super(proyecto);        
        addArchivoRecursos("TalroTra/componentes/ComponenteOriginal");

        addPropiedad(demandaFrioPdf = new JePropiedadFloat("demandaFrioPdf", this, 0));
        demandaFrioPdf.setFormato("0.0");
        demandaFrioPdf.setEditable(false);
        demandaFrioPdf.setGuardable(false);

        addPropiedad(demandaCalorPdf = new JePropiedadFloat("demandaCalorPdf", this, 0));
        demandaCalorPdf.setFormato("0.0");
        demandaCalorPdf.setEditable(false);
        demandaCalorPdf.setGuardable(false);

    }
}
