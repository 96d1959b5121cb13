/*
 * Table panel for original components. It puts a label and a class-filter combo in front of the
 * deactivate and activate buttons. Each call to actualizar ties the combo to the
 * filtroCompOriginales list of the project it receives.
 */
package TalroTra;

import jEner.core.gui.JeConectorPropListJComboBox;
import jEner.core.propiedad.JePropiedadList;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Panel de la tabla de componentes originales: la lista del filtro por clase, las acciones de desactivar y
 * activar y la tabla.
 */
public class PanelComponentesOriginales extends PanelTabla {

    private final JComboBox<String> cmbFiltro = new JComboBox<String>();
    private final JeConectorPropListJComboBox conectorFiltro = new JeConectorPropListJComboBox();

    public PanelComponentesOriginales(AplicacionTalroTra aplicacion) {
        super(aplicacion, new String[] { AplicacionTalroTra.ACC_DESACTIVAR_COMPONENTE, AplicacionTalroTra.ACC_ACTIVAR_COMPONENTE });
        // Positions 0 and 1 place the label and the combo before the buttons that PanelTabla has
        // already added.
        barra.add(new JLabel(aplicacion.getRecurso("filtroCompOriginales")), 0);
        barra.add(cmbFiltro, 1);
    }

    /** Muestra en la lista el filtro del proyecto. */
    public void actualizar(ProyectoTalroTra proyecto) {
        // Calling this again with another project ties the same combo to that project's list.
        conectorFiltro.conectar((JePropiedadList) proyecto.getPropiedad("filtroCompOriginales"), cmbFiltro);
    }
}
