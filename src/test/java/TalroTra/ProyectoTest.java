/*
 * JUnit tests that drive the application through its named actions on the Swing thread. They use
 * the dialog watcher and answer queue from Prueba and the sample files from Muestras. Each test
 * opens a PCXML and checks groups and component counts, the central table after selection and
 * filtering, and deactivating a component and saving it. Others cover the question asked on
 * closing a changed project and what happens with missing, broken or folder projects.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import TalroTra.componentes.Caldera;
import TalroTra.componentes.ComponentePost;
import TalroTra.componentes.EquipoIdeal;
import TalroTra.componentes.Espacio;

import jEner.core.JeEntidad;
import jEner.core.gui.JeTabla;
import jEner.core.propiedad.JePropiedadBoolean;
import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadList;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;

class ProyectoTest extends Prueba {

    /**
     * Returns the last project, so it counts on a newly opened project being appended at the end.
     * The count check fails the test when opening added nothing.
     */
    ProyectoTalroTra abrir(File f) throws Exception {
        int antes = app.getNumProyectos();
        accion("abrirProyecto", f.getPath());
        assertEquals(antes + 1, app.getNumProyectos());
        return (ProyectoTalroTra) app.getProyecto(app.getNumProyectos() - 1);
    }

    /**
     * Matches a group by its displayed text and returns null when no group has that text.
     */
    static GrupoEntidades grupo(ProyectoTalroTra p, String nombre) {
        for (JeEntidad e : p.getEntidadClase(GrupoEntidades.class))
            if (e.toString().equals(nombre)) return (GrupoEntidades) e;
        return null;
    }

    /**
     * A property that is not a JePropiedadFloat fails with ClassCastException.
     */
    static float valor(jEner.core.JeComponente e, String propiedad) {
        return ((JePropiedadFloat) e.getPropiedad(propiedad)).getValor();
    }

    @Test
    void abrirMuestraGruposTablaYComponente() throws Exception {
        ProyectoTalroTra p = abrir(Muestras.pcxml(carpeta, "obra.pcxml"));
        // The project takes the file name without its extension, not the id "Obra" inside the XML.
        assertEquals("obra", p.toString());
        assertEquals(3, p.getEntidadClase(GrupoEntidades.class).size());
        // 14 is seven classes times two entities in Muestras.pcxml; 240 below is twelve months of
        // 20 for Espacio 2.
        assertEquals(14, p.getEntidadClase(ComponentePost.class).size());
        // lecturaFinalizada sumó los meses
        assertEquals(240f, valor(p.getEntidadClase(Espacio.class).get(1), "consumoEleIluAnu"));
        assertTrue(p.isGuardado());
        // Aunque no se pueda escribir htmlVacio.html en la carpeta de trabajo, la selección se atiende
        File vacio = new File("htmlVacio.html");
        // A directory named htmlVacio.html in the working folder makes writing that file fail. The
        // delete first removes any file left by an earlier run, and the finally block removes the
        // directory even if selection throws.
        vacio.delete();
        vacio.mkdir();
        try {
            elegir(grupo(p, "Componentes originales"));
        } finally {
            vacio.delete();
        }
        assertTrue(app.getAccion("calificar").isEnabled());
        assertEquals(14, tablaVisible().getRowCount());
        JeTabla tabla = tablaVisible();
        // Row 6 is Caldera 1 because rows follow the file order, with two Espacio, two Sistema and
        // two PlantaEnfriadora rows before it.
        enEdt(() -> tabla.setRowSelectionInterval(6, 6));
        assertSame(p.getEntidadClase(Caldera.class).get(0), app.getComponenteSeleccionado());
        assertTrue(leer(new File("htmlComponente.html")).contains("Caldera 1 (Caldera)"));
        assertTrue(app.getAccion("desactivarComponente").isEnabled());
        // With one project open, the tree root has exactly one child.
        assertEquals(1, Prueba.buscar(app.getFrame(), JTree.class).getModel().getChildCount(
                Prueba.buscar(app.getFrame(), JTree.class).getModel().getRoot()));
    }

    @Test
    void elFiltroMuestraUnaClaseYEquiposIdealesConSusColumnas() throws Exception {
        ProyectoTalroTra p = abrir(Muestras.pcxml(carpeta, "obra.pcxml"));
        elegir(grupo(p, "Componentes originales"));
        JePropiedadList filtro = (JePropiedadList) p.getPropiedad("filtroCompOriginales");
        // Filter index 2 leaves the two calderas and index 7 the two EquipoIdeal entities. Index 7
        // also changes the table to five columns.
        enEdt(() -> filtro.setValor(2));
        assertEquals(2, tablaVisible().getRowCount());
        assertEquals("Caldera 1", tablaVisible().getValueAt(0, 0));
        enEdt(() -> filtro.setValor(7));
        JeTabla tabla = tablaVisible();
        assertEquals(2, tabla.getRowCount());
        assertEquals("EquipoIdeal 1", tabla.getValueAt(0, 0));
        assertEquals(5, tabla.getColumnCount());
        assertEquals("240.0", tabla.getValueAt(1, 3)); // consumoCalAnu: 12 x 20
        assertEquals("0.0", tabla.getValueAt(1, 4)); // consumoRefAnu: el archivo no da sus meses
        // Sin equipos ideales la tabla queda vacía, también sus columnas
        File sinIdeales = Muestras.pcxml(carpeta, "sinIdeales.pcxml");
        // The (?s) flag lets .*? span lines, and the lazy match stops at the first </entidad>.
        // Each EquipoIdeal block is therefore removed on its own and the other entities stay.
        Files.writeString(sinIdeales.toPath(), leer(sinIdeales).replaceAll("(?s)<entidad id=\"EquipoIdeal.*?</entidad>\n", ""));
        ProyectoTalroTra q = abrir(sinIdeales);
        elegir(grupo(q, "Componentes originales"));
        enEdt(() -> ((JePropiedadList) q.getPropiedad("filtroCompOriginales")).setValor(7));
        assertEquals(0, tablaVisible().getRowCount());
        assertEquals(0, tablaVisible().getColumnCount());
    }

    @Test
    void desactivarSoloCambiaElResultadoModificadoYSeGuarda() throws Exception {
        File f = Muestras.pcxml(carpeta, "obra.pcxml");
        ProyectoTalroTra p = abrir(f);
        elegir(grupo(p, "Componentes originales"));
        Caldera caldera = (Caldera) p.getEntidadClase(Caldera.class).get(1);
        // Recalculating first makes ori and mod current, so the comparisons below measure only the
        // deactivation.
        p.recalcularCalificacion();
        float ori = valor(p, "emisOriTot"), mod = valor(p, "emisModTot");
        accion("desactivarComponente", caldera);
        Color[] color = new Color[1];
        JeTabla tabla = tablaVisible();
        // Row 7 is Caldera 2, the deactivated one. prepareRenderer runs on the Swing thread, and
        // the one-element array carries its colour out of the lambda.
        enEdt(() -> color[0] = tabla.prepareRenderer(tabla.getCellRenderer(7, 0), 7, 0).getForeground());
        assertEquals(Color.RED, color[0]);
        p.recalcularCalificacion();
        // Deactivating leaves the original totals untouched and lowers only the modified total.
        assertEquals(ori, valor(p, "emisOriTot"));
        assertTrue(valor(p, "emisModTot") < mod);
        assertFalse(p.isGuardado());
        accion("guardar", p);
        assertTrue(p.isGuardado());
        accion("cerrarProyecto", p);
        ProyectoTalroTra otro = abrir(f);
        // Reopening the saved file must give the same entities, keep activo false and keep the
        // deactivated caldera's annual consumption.
        assertEquals(p.getNumEntidades(), otro.getNumEntidades());
        assertFalse(((JePropiedadBoolean) otro.getEntidadClase(Caldera.class).get(1).getPropiedad("activo")).getValor());
        assertEquals(valor(caldera, "consumoCombustibleAnu"), valor(otro.getEntidadClase(Caldera.class).get(1), "consumoCombustibleAnu"));
        accion("activarComponente", otro.getEntidadClase(Caldera.class).get(1));
        otro.recalcularCalificacion();
        // Reactivating brings the modified total back to exactly its earlier float value.
        assertEquals(mod, valor(otro, "emisModTot"));
    }

    @Test
    void cerrarConCambiosPreguntaYCancelarLoMantiene() throws Exception {
        ProyectoTalroTra p = abrir(Muestras.pcxml(carpeta, "obra.pcxml"));
        accion("desactivarComponente", p.getEntidadClase(EquipoIdeal.class).get(0));
        // Answers are queued before the action because the watcher thread takes them in order when
        // the modal question shows. Cancel keeps the project and No closes it.
        responder(JOptionPane.CANCEL_OPTION);
        accion("cerrarProyecto", p);
        assertEquals(1, app.getNumProyectos());
        responder(JOptionPane.NO_OPTION);
        accion("cerrarProyecto", p);
        assertEquals(0, app.getNumProyectos());
        // Both close attempts asked a question, hence two messages.
        assertEquals(2, mensajes.size());
    }

    @Test
    void unArchivoQueFaltaOMalFormadoNoAbreNada() throws Exception {
        accion("abrirProyecto", carpeta.resolve("no.pcxml").toString());
        // A missing file only makes the action report failure, and the truncated XML below opens
        // nothing. Each case shows one message.
        assertFalse(app.getUltimaAccionExitosa());
        accion("abrirProyecto", escribir("roto.pcxml", "<archivoXmljEner><proyecto clase=").getPath());
        assertEquals(0, app.getNumProyectos());
        assertEquals(2, mensajes.size());
    }

    @Test
    void unProyectoCarpetaSeAbreComoCarpeta() throws Exception {
        // A ProyectoCarpeta takes its name from the id, unlike the ProyectoTalroTra in the first
        // test, which took the file name. Opening it shows no message.
        File f = escribir("carpeta.pcxml", "<archivoXmljEner><proyecto id=\"Mis obras\" clase=\"ProyectoCarpeta\"/></archivoXmljEner>");
        accion("abrirProyecto", f.getPath());
        assertTrue(app.getProyecto(0) instanceof ProyectoCarpeta);
        assertEquals("Mis obras", app.getProyecto(0).toString());
        assertTrue(mensajes.isEmpty());
    }
}
