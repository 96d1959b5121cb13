/*
 * Tests additional components through the interface: creating them, editing the fields of the
 * editor panel, deleting, saving and reopening, and importing components from another PCXML.
 * teclear finds a private text field of PanelEdicionCompAdicional by name through reflection. It
 * then sets the text and fires the field's action event on the event thread, as pressing Enter
 * would.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import TalroTra.componentes.ComponenteAdicional;

import jEner.core.JeEntidad;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ComponenteAdicionalTest extends Prueba {

    /** Escribe en un campo del editor como el usuario: el texto y la tecla Intro. */
    void teclear(String campo, String texto) throws Exception {
        PanelEdicionCompAdicional editor = buscar(app.getFrame(), PanelEdicionCompAdicional.class);
        // The name has to match a field declared in PanelEdicionCompAdicional, or getDeclaredField
        // throws.
        java.lang.reflect.Field f = PanelEdicionCompAdicional.class.getDeclaredField(campo);
        f.setAccessible(true);
        JTextField t = (JTextField) f.get(editor);
        enEdt(() -> {
            t.setText(texto);
            t.postActionEvent();
        });
    }

    ArrayList<JeEntidad> adicionales(ProyectoTalroTra p) {
        return p.getEntidadClase(ComponenteAdicional.class);
    }

    @Test
    void crearEditarYEliminar() throws Exception {
        File f = Muestras.pcxml(carpeta, "obra.pcxml");
        accion("abrirProyecto", f.getPath());
        ProyectoTalroTra p = (ProyectoTalroTra) app.getProyecto(0);
        elegir(ProyectoTest.grupo(p, "Componentes adicionales"));
        accion("crearCompAdicional");
        accion("crearCompAdicional");
        // New names are numbered in creation order, so the second one is ComponenteAdicional 2.
        assertEquals("ComponenteAdicional 2", adicionales(p).get(1).toString());
        ComponenteAdicional c = (ComponenteAdicional) adicionales(p).get(0);
        elegir(c);
        teclear("txtConEleCal", "100");
        // 100 of electricity is converted with the project's electricity coefficients for primary
        // energy and for emissions.
        assertEquals(100 * p.getCoefPriElec(), ProyectoTest.valor(c, "enerPriAnu"), 1e-3);
        assertEquals(100 * p.getCoefEmiElec(), ProyectoTest.valor(c, "emisionesAnu"), 1e-3);
        teclear("txtConCb1Acs", "no es un número");
        // Text that is not a number leaves the consumption at 0.
        assertEquals(0f, ProyectoTest.valor(c, "consumoCb1Acs"));
        teclear("txtConCb1Acs", "50");
        JComboBox<?> combo = buscar(buscar(app.getFrame(), PanelEdicionCompAdicional.class), JComboBox.class);
        enEdt(() -> combo.setSelectedIndex(1)); // Gas Natural para el combustible 1
        // The expected total adds 50 of fuel at 1.011 per unit, with combo index 1 chosen, to the
        // electricity part.
        assertEquals(100 * p.getCoefPriElec() + 50 * 1.011f, ProyectoTest.valor(c, "enerPriAnu"), 1e-3);
        teclear("txtNombre", "Placas");
        assertEquals("Placas", c.toString());
        elegir(adicionales(p).get(1));
        accion("eliminarCompAdicional");
        // Saves after the delete; reopening below checks that the renamed component and its
        // primary energy were written.
        accion("guardar");
        assertEquals(1, adicionales(p).size());
        // After the delete, the delete action is disabled.
        assertFalse(app.getAccion("eliminarCompAdicional").isEnabled());
        accion("cerrarProyecto", p);
        accion("abrirProyecto", f.getPath());
        ComponenteAdicional leido = (ComponenteAdicional) adicionales((ProyectoTalroTra) app.getProyecto(0)).get(0);
        assertEquals("Placas", leido.toString());
        assertEquals(ProyectoTest.valor(c, "enerPriAnu"), ProyectoTest.valor(leido, "enerPriAnu"));
        // Al eliminar el único la tabla queda sin filas ni columnas
        elegir(ProyectoTest.grupo((ProyectoTalroTra) app.getProyecto(0), "Componentes adicionales"));
        elegir(leido);
        accion("eliminarCompAdicional");
        // Deleting the only component after reopening leaves the visible table with no rows and no
        // columns.
        assertEquals(0, tablaVisible().getRowCount());
        assertEquals(0, tablaVisible().getColumnCount());
    }

    @Test
    void importarDeOtroProyectoCopiaConNombresUnicos() throws Exception {
        // The other project holds two components: Placas with 10 of lighting electricity, and
        // Bomba de calor with fuel 2 set to GLP.
        File otro = escribir("otro.pcxml", "<archivoXmljEner><proyecto id=\"otro\" clase=\"ProyectoTalroTra\">"
                + "<entidad id=\"Placas\" clase=\"ComponenteAdicional\"><propFloat id=\"consumoEleIlu\" valor=\"10\"/></entidad>"
                + "<entidad id=\"Bomba de calor\" clase=\"ComponenteAdicional\"><propList id=\"tipoCb2\" valor=\"GLP\"/></entidad>"
                + "</proyecto></archivoXmljEner>");
        accion("abrirProyecto", Muestras.pcxml(carpeta, "obra.pcxml").getPath());
        ProyectoTalroTra p = (ProyectoTalroTra) app.getProyecto(0);
        elegir(ProyectoTest.grupo(p, "Componentes adicionales"));
        accion("crearCompAdicional");
        // Renaming the local component to Placas makes it clash with the first imported one.
        adicionales(p).get(0).setNombre("Placas");
        responder(otro);
        accion("importarProyecto");
        // The imported file is not left open as a second project.
        assertEquals(1, app.getNumProyectos());
        // The clashing name gets the suffix (2), and imported components follow the existing one
        // in file order.
        assertEquals("[Placas, Placas (2), Bomba de calor]", adicionales(p).toString());
        // The 10 of lighting electricity shows up as 10 of annual final energy.
        assertEquals(10f, ProyectoTest.valor(adicionales(p).get(1), "enerFinAnu"));
        assertEquals("GLP", adicionales(p).get(2).getPropiedad("tipoCb2").toString());
        // The import shows no message.
        assertTrue(mensajes.isEmpty());
    }
}
