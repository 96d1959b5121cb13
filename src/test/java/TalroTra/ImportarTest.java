/*
 * Tests generating projects from GT and VYP results. It checks the PCXML written and opened, the
 * entities created, the unit conversions and project properties read from the samples, the
 * question asked when the PCXML already exists, and missing results. ultimo returns the last
 * opened project. entidad finds an entity by its displayed name and returns null when none
 * matches.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import TalroTra.componentes.Caldera;
import TalroTra.componentes.EquipoIdeal;
import TalroTra.componentes.Espacio;
import TalroTra.componentes.Sistema;

import jEner.core.JeEntidad;
import jEner.core.propiedad.JePropiedadList;

import java.io.File;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class ImportarTest extends Prueba {

    ProyectoTalroTra ultimo() {
        return (ProyectoTalroTra) app.getProyecto(app.getNumProyectos() - 1);
    }

    static JeEntidad entidad(ProyectoTalroTra p, String nombre) {
        for (int i = 0; i < p.getNumEntidades(); i++)
            if (p.getEntidad(i).toString().equals(nombre)) return p.getEntidad(i);
        return null;
    }

    @Test
    void importarGtEscribeElPcxmlYLoAbre() throws Exception {
        File pd2 = Muestras.gt(carpeta);
        String base = pd2.getPath().replace(".pd2", "");
        enEdt(() -> app.generarPcxmlGT(base + ".inp", base + ".pcxml"));
        // The messages serve as the failure text, so a failure shows what was reported.
        assertTrue(mensajes.isEmpty(), mensajes.toString());
        ProyectoTalroTra p = ultimo();
        assertEquals("obra", p.toString());
        // Three of the entities are the group nodes, which leaves 7 imported components.
        assertEquals(7, p.getNumEntidades() - 3);
        // -10000 kBtu al mes de la caldera pasan a 2.93 kWh
        assertEquals(2.93f, ProyectoTest.valor(entidad(p, "Caldera 1"), "demandaCal_0"), 1e-4);
        // The fuel list index picks the fuel name from TIPOS_COMB.
        assertEquals("Gasóleo", p.TIPOS_COMB[((JePropiedadList) entidad(p, "Caldera 1").getPropiedad("tipoCombustible")).getValor()]);
        assertEquals(1266f, ProyectoTest.valor(entidad(p, "Planta 1"), "enerFinAnu"));
        assertEquals("Málaga", p.getPropiedad("localidad").toString());
        assertEquals(30f, ProyectoTest.valor(p, "emisRefTot"));
        assertEquals(2.5f, p.getCoefPriElec());
        // La segunda importación pregunta: "No" abre el PCXML que ya existe
        responder(pd2, JOptionPane.NO_OPTION);
        accion("importarCalenerGT");
        assertEquals(2, app.getNumProyectos());
        assertEquals(1, mensajes.size());
    }

    @Test
    void importarVypTerciarioYVivienda() throws Exception {
        File cte = Muestras.vyp(carpeta, "Terciario");
        String base = cte.getPath().replace(".cte", "");
        enEdt(() -> app.generarPcxmlVYP(cte.getPath(), base + ".pcxml"));
        ProyectoTalroTra p = ultimo();
        assertEquals(2, p.getEntidadClase(Espacio.class).size());
        assertEquals(2, p.getEntidadClase(Caldera.class).size());
        assertEquals(3, p.getEntidadClase(Sistema.class).size());
        assertEquals("Gas Natural", entidad(p, "Equipo CTE").getPropiedad("tipoEnergiaCal").toString());
        assertEquals("CALENER-VYP", p.getPropiedad("programaCalificacion").toString());
        // Caldera: la línea +3 es la demanda de calefacción, en kWh/1000
        assertEquals(3.0f, ProyectoTest.valor(entidad(p, "Caldera VYP"), "demandaCal_0"));
        assertEquals(1.6f, ProyectoTest.valor(p, "coefPriComb_6"));
        // Rewriting the sample as the Vivienda unifamiliar case and importing again to the same
        // paths gives a project with no Espacio entities.
        Muestras.vyp(carpeta, "Vivienda unifamiliar");
        enEdt(() -> app.generarPcxmlVYP(cte.getPath(), base + ".pcxml"));
        p = ultimo();
        assertEquals(0, p.getEntidadClase(Espacio.class).size());
        assertEquals(30f, ProyectoTest.valor(p, "limEtiqueta_2"));
    }

    @Test
    void sinResultadosOConUnaSerieQueFalta() throws Exception {
        File pd2 = Muestras.gt(carpeta);
        String base = pd2.getPath().replace(".pd2", "");
        // Without the reference results file, the import stops with the not-simulated error.
        new File(base + " - ref.txt").delete();
        enEdt(() -> app.generarPcxmlGT(base + ".inp", base + ".pcxml"));
        assertEquals(app.getRecurso("msgError_noSimulado"), mensajes.get(0));
        // Restores the sample files before the second case.
        Muestras.gt(carpeta);
        // Las series que faltan cuentan como cero y no se inventa consumo
        Muestras.escribir(carpeta, "obra - usu.res", "1011026;Planta 1;" + Muestras.meses(1, ";") + "\n2108013;Sistema 1;"
                + Muestras.meses(2, ";") + "\n2108002;Sistema 1;" + Muestras.meses(2, ";") + "\n");
        enEdt(() -> app.generarPcxmlGT(base + ".inp", base + ".pcxml"));
        // The partial results add no further message.
        assertEquals(1, mensajes.size());
        ProyectoTalroTra p = ultimo();
        assertEquals(0f, ProyectoTest.valor(entidad(p, "Enfriadora 1"), "demandaFrioAnu"));
        // A monthly value of 2 in the system's series ends up as 2 × 293 of fuel and 2 of
        // electricity for the first month.
        assertEquals(2f * 293, ProyectoTest.valor(entidad(p, "Sistema 1"), "consumoCombustible_0"));
        assertEquals(2f, ProyectoTest.valor(entidad(p, "Sistema 1"), "consumoElectricidad_0"));
        assertEquals(0f, ProyectoTest.valor(entidad(p, "Sistema 1"), "demandaFrioAnu"));
        // The pump has no series at all, so its final energy stays at 0.
        assertEquals(0f, ProyectoTest.valor(entidad(p, "Bomba 1"), "enerFinAnu"));
    }
}
