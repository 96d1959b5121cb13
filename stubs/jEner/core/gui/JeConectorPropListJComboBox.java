// Sustituto de jEner.core.gui.JeConectorPropListJComboBox (marco jEner, no disponible): elige la opción de una lista.
package jEner.core.gui;

import jEner.core.propiedad.JePropiedadList;

import javax.swing.JComboBox;

public class JeConectorPropListJComboBox {

    private JePropiedadList propiedad;
    private JComboBox<String> combo;
    private boolean llenando = false;

    /** Llena la lista con las opciones de la propiedad; lo que elige el usuario se escribe en ella. */
    public void conectar(JePropiedadList propiedad, JComboBox<String> combo) {
        this.propiedad = propiedad;
        if (this.combo != combo) {
            this.combo = combo;
            combo.addActionListener(e -> {
                if (!llenando && combo.getSelectedIndex() >= 0) this.propiedad.setValor(combo.getSelectedIndex());
            });
        }
        llenando = true;
        combo.removeAllItems();
        for (String opcion : propiedad.getOpcionesRecursos()) combo.addItem(opcion);
        combo.setSelectedIndex(propiedad.getValor());
        llenando = false;
    }
}
