/*
 * Edits one hourly data entity through a name field, a combo of the project's original components
 * and a combo of the variables that the chosen component offers. editar must run first, because it
 * sets dato. After that, choosing a component makes the listener store it in the entity's
 * componente reference and reconnect the variable combo, whose options depend on that component.
 */
package TalroTra;

import TalroTra.componentes.ComponenteOriginal;
import TalroTra.componentes.DatoHorario;

import jEner.core.JeEntidad;
import jEner.core.gui.JeConectorNombreJTextField;
import jEner.core.gui.JeConectorPropListJComboBox;
import jEner.core.propiedad.JePropiedadList;
import jEner.core.propiedad.JePropiedadReferencia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor de un dato horario: su nombre, el componente original del que se registra y la variable.
 */
public class PanelEdicionDatoHorario extends JPanel {

    private final JTextField txtNombre = new JTextField(25);
    private final JComboBox<String> cmbComponente = new JComboBox<String>();
    private final JComboBox<String> cmbVariable = new JComboBox<String>();
    private final JeConectorNombreJTextField conectorNombre = new JeConectorNombreJTextField();
    private final JeConectorPropListJComboBox conectorVariable = new JeConectorPropListJComboBox();
    /**
     * Holds the original components in the same order as the combo items, so a combo index maps
     * straight to its entity.
     */
    private ArrayList<JeEntidad> componentes = new ArrayList<JeEntidad>();
    private DatoHorario dato;
    /**
     * True while editar refills the component combo, so the listener ignores the events fired by
     * removing, adding and selecting items.
     */
    private boolean llenando = false;

    public PanelEdicionDatoHorario(AplicacionTalroTra aplicacion) {
        super(new GridBagLayout());
        String[] etiquetas = { "editorDH_nombre", "editorDH_componente", "editorDH_variable" };
        // Labels and fields are added alternately, which makes the component combo child 3 and the
        // variable combo child 5.
        JComponent[] campos = { txtNombre, cmbComponente, cmbVariable };
        for (int i = 0; i < campos.length; i++) {
            GridBagConstraints c = new GridBagConstraints();
            c.gridy = i;
            c.insets = new Insets(4, 4, 4, 4);
            c.anchor = GridBagConstraints.WEST;
            add(new JLabel(aplicacion.getRecurso(etiquetas[i])), c);
            c.gridx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            add(campos[i], c);
        }
        // El componente elegido se escribe en la propiedad "componente", que cambia las variables posibles
        cmbComponente.addActionListener(e -> {
            // An index of -1 appears when the selection is cleared, and componentes.get would fail
            // with it.
            if (llenando || cmbComponente.getSelectedIndex() < 0) return;
            ((JePropiedadReferencia) dato.getPropiedad("componente")).setValor(componentes.get(cmbComponente.getSelectedIndex()));
            // Reconnects after the reference changes, so the variable combo lists the new
            // component's options.
            conectorVariable.conectar((JePropiedadList) dato.getPropiedad("variable"), cmbVariable);
        });
    }

    public void editar(DatoHorario dato) {
        this.dato = dato;
        conectorNombre.conectar(dato, txtNombre);
        // Reads the project's current original components on every call.
        componentes = dato.getProyecto().getEntidadClase(ComponenteOriginal.class);
        llenando = true;
        cmbComponente.removeAllItems();
        for (JeEntidad c : componentes) cmbComponente.addItem(c.toString());
        // A reference that is not in the list gives indexOf -1, which leaves the combo with
        // nothing selected.
        cmbComponente.setSelectedIndex(componentes.indexOf(((JePropiedadReferencia) dato.getPropiedad("componente")).getValor()));
        llenando = false;
        // The listener returned early while llenando was true, so the variable combo is connected
        // here explicitly.
        conectorVariable.conectar((JePropiedadList) dato.getPropiedad("variable"), cmbVariable);
    }
}
