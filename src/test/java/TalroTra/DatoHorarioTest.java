/*
 * Tests hourly data entities. It covers creating them from the tree group, choosing a component
 * and variable in PanelEdicionDatoHorario, writing report blocks into the INP on save, reopening
 * and deleting. It also covers writing the CSV from GT and VYP hourly results. importarGt builds
 * the project from the GT sample with generarPcxmlGT on the event thread. crear selects the new
 * entity and drives the editor's two combos as a user would.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import TalroTra.componentes.Caldera;
import TalroTra.componentes.DatoHorario;
import TalroTra.componentes.PlantaEnfriadora;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class DatoHorarioTest extends Prueba {

    ProyectoTalroTra importarGt() throws Exception {
        // The INP and PCXML paths share the base name of the sample's pd2 file.
        String base = Muestras.gt(carpeta).getPath().replace(".pd2", "");
        enEdt(() -> app.generarPcxmlGT(base + ".inp", base + ".pcxml"));
        return (ProyectoTalroTra) app.getProyecto(0);
    }

    /** Crea un dato horario y elige en el editor el componente y la variable, como el usuario. */
    DatoHorario crear(ProyectoTalroTra p, String componente, int variable) throws Exception {
        elegir(ProyectoTest.grupo(p, "Datos horarios"));
        accion("crearDatoHorario");
        // The new entity is taken as the last DatoHorario of the project.
        DatoHorario dato = (DatoHorario) p.getEntidadClase(DatoHorario.class).get(p.getEntidadClase(DatoHorario.class).size() - 1);
        elegir(dato);
        PanelEdicionDatoHorario editor = buscar(app.getFrame(), PanelEdicionDatoHorario.class);
        // Labels and fields alternate in the editor, so children 3 and 5 are the component and
        // variable combos.
        JComboBox<?> componentes = (JComboBox<?>) editor.getComponent(3), variables = (JComboBox<?>) editor.getComponent(5);
        // The component is chosen first, because that fills the variable options the next
        // selection picks from.
        enEdt(() -> componentes.setSelectedItem(componente));
        enEdt(() -> variables.setSelectedIndex(variable));
        return dato;
    }

    @Test
    void crearElegirComponenteYVariableYGuardarElInp() throws Exception {
        ProyectoTalroTra p = importarGt();
        DatoHorario enfriadora = crear(p, "Enfriadora 1", 2);
        assertTrue(enfriadora.getPropiedad("componente").toString().equals("Enfriadora 1"));
        assertEquals("Temperatura de entrada al condensador", enfriadora.getPropiedad("nombreVariable").toString());
        // Variable index 2 of the chiller is the condenser inlet temperature, with id 8.
        assertEquals("8", enfriadora.getPropiedad("idVariable").toString());
        DatoHorario caldera = crear(p, "Caldera 1", 1);
        // The boiler offers only these two variables.
        assertEquals("[Energía suministrada, Temperatura de impulsión]",
                ((jEner.core.propiedad.JePropiedadList) caldera.getPropiedad("variable")).getOpcionesRecursos().toString());
        accion("guardar", p);
        File inp = new File(p.getArchivoXml().getPath().replace(".pcxml", ".inp"));
        String texto = leer(inp);
        // Saving removes the old report block from the INP and writes one REPORT-BLOCK per entry,
        // each with its component and variable id.
        assertFalse(texto.contains("RB_viejo"));
        assertTrue(texto.contains("\"RB_1\" = REPORT-BLOCK\n   VARIABLE-TYPE = \"Enfriadora 1\"\n   VARIABLE-LIST = ( 8 )"), texto);
        // Each HOURLY-REPORT comes after its REPORT-BLOCK.
        assertTrue(texto.indexOf("\"HR_2\" = HOURLY-REPORT") > texto.indexOf("\"RB_2\" = REPORT-BLOCK"));
        // Three matches of HOURLY-DATA-SAVE = FORMATTED are expected, counted as split pieces
        // minus one.
        assertEquals(3, texto.split("HOURLY-DATA-SAVE = FORMATTED").length - 1);
        // The unmodified INP is kept next to the new one as obra_ori.inp.
        assertEquals(Muestras.INP, leer(new File(inp.getParent(), "obra_ori.inp")));
        // Al reabrir cada dato conserva componente, variable e id
        accion("cerrarProyecto", p);
        accion("abrirProyecto", p.getArchivoXml().getPath());
        List<jEner.core.JeEntidad> datos = app.getProyecto(0).getEntidadClase(DatoHorario.class);
        // The second entry must still reference the same Caldera 1 entity; if the property has
        // another type, the instanceof check turns the comparison into one with null.
        assertSame(ImportarTest.entidad((ProyectoTalroTra) app.getProyecto(0), "Caldera 1"), datos.get(1).getPropiedad("componente") instanceof
                jEner.core.propiedad.JePropiedadReferencia ? ((jEner.core.propiedad.JePropiedadReferencia) datos.get(1).getPropiedad("componente")).getValor() : null);
        assertEquals("Temperatura de impulsión", datos.get(1).getPropiedad("nombreVariable").toString());
        assertEquals("7", datos.get(1).getPropiedad("idVariable").toString());
        // Eliminar
        elegir(datos.get(0));
        accion("eliminarDatoHorario");
        assertEquals(1, app.getProyecto(0).getEntidadClase(DatoHorario.class).size());
        // After the delete, the delete action is disabled.
        assertFalse(app.getAccion("eliminarDatoHorario").isEnabled());
    }

    @Test
    void unInpSinPlantReportNoSeToca() throws Exception {
        ProyectoTalroTra p = importarGt();
        // Without PLANT-REPORT, saving must leave the file as it was and report an unexpected
        // error.
        String sinPlant = Muestras.INP.replace("PLANT-REPORT", "OTRO-REPORT");
        File inp = Muestras.escribir(carpeta, "obra.inp", sinPlant);
        crear(p, "Bomba 1", 0);
        accion("guardar", p);
        assertEquals(sinPlant, leer(inp));
        assertTrue(mensajes.get(0).startsWith(app.getRecurso("msgError_inesperado")));
    }

    @Test
    void escribirElCsvDeDatosHorariosGt() throws Exception {
        ProyectoTalroTra p = importarGt();
        crear(p, "Enfriadora 1", 1);
        crear(p, "Bomba 1", 0);
        StringBuilder dat = new StringBuilder();
        // Two blocks of 8760 lines in the form "1 1 hour value", one block per entry in creation
        // order: 50.0 for the chiller and 10.0 for the pump.
        for (int v = 0; v < 2; v++)
            for (int h = 0; h < 8760; h++) dat.append("1 1 ").append(h + 1).append(" ").append(v == 0 ? "50.0" : "10.0").append("\n");
        Muestras.escribir(carpeta, "obra - usu_HourlyData2_01.DAT", dat.toString());
        File csv = carpeta.resolve("salida.csv").toFile();
        responder(csv);
        accion("escribirDatosHorarios", p);
        List<String> lineas = Files.readAllLines(csv.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertEquals(9 + 8760, lineas.size());
        assertEquals("#1, DatoHorario 1, Enfriadora 1, Temperatura de impulsión", lineas.get(4));
        // id 7: (50 - 32) / 1.8 = 10; id 0 (bomba): sin conversión
        assertEquals("1 , 10.0, 10.0", lineas.get(9));
        // Un archivo horario corto da el mensaje de error
        Muestras.escribir(carpeta, "obra - usu_HourlyData2_01.DAT", "1 1 1 5.0\n");
        responder(csv);
        // The one-line DAT file written above is too short for 8760 hours.
        accion("escribirDatosHorarios", p);
        assertTrue(mensajes.get(0).startsWith(app.getRecurso("msgError_inesperado")));
    }

    @Test
    void escribirElCsvDeDatosHorariosVyp() throws Exception {
        String base = Muestras.vyp(carpeta, "Terciario").getPath().replace(".cte", "");
        // The VYP project is generated from the Terciario sample on the event thread.
        enEdt(() -> app.generarPcxmlVYP(base + ".cte", base + ".pcxml"));
        ProyectoTalroTra p = (ProyectoTalroTra) app.getProyecto(0);
        // Variable index 1 of a zone has id 2.
        assertEquals("2", crear(p, "Zona 1", 1).getPropiedad("idVariable").toString());
        StringBuilder dh = new StringBuilder();
        // One value per hour, h + 0.5, so the last hour carries 8759.5.
        for (int h = 0; h < 8760; h++) dh.append(h).append(".5\n");
        Muestras.escribir(carpeta, "obra_DH.csv", dh.toString());
        File csv = carpeta.resolve("salida.csv").toFile();
        responder(csv);
        accion("escribirDatosHorarios", p);
        List<String> lineas = Files.readAllLines(csv.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertEquals("#1, DatoHorario 1, Zona 1, Carga Sensible Zona", lineas.get(4));
        // With a single entry the header has 8 lines, so row 8767 holds hour 8760.
        assertEquals("8760 , 8759.5", lineas.get(8767));
        // Otro número de columnas que de datos horarios da el mensaje de error
        assertEquals("2", crear(p, "Equipo CTE", 1).getPropiedad("idVariable").toString());
        responder(csv);
        accion("escribirDatosHorarios", p);
        assertTrue(mensajes.get(0).startsWith(app.getRecurso("msgError_inesperado")));
    }
}
