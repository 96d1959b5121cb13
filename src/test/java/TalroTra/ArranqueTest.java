/*
 * Checks the state after startup with no project selected: the menu titles in order, the project
 * actions disabled and the GT import enabled.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class ArranqueTest extends Prueba {

    @Test
    void sinSeleccionLasAccionesDeProyectoEstanDesactivadas() {
        JMenuBar menus = app.getFrame().getJMenuBar();
        String[] textos = { "Archivo", "Componente adicional", "Dato horario", "Herramientas", "Ayuda" };
        for (int i = 0; i < textos.length; i++) assertEquals(textos[i], menus.getMenu(i).getText());
        // The action id doubles as the failure message, so a failing assertion names the action.
        for (String accion : new String[] { "guardar", "cerrarProyecto", "calificar", "crearInformePDF", "escribirDatosHorarios",
                "importarProyecto", "crearCompAdicional", "desactivarComponente" })
            assertFalse(app.getAccion(accion).isEnabled(), accion);
        assertTrue(app.getAccion("importarCalenerGT").isEnabled());
    }
}
