/*
 * Tests the rating: the dialog opened by the calificar action, the PDF report written next to the
 * PCXML and its sections, the letter limits of obtenerLetra, and how boiler consumption is split
 * between heating and hot water. Each test opens a copy of the obra.pcxml sample in the temporary
 * folder. textoPdf pulls the report's text page by page with the com.lowagie parser.
 */
package TalroTra;

import static org.junit.jupiter.api.Assertions.*;

import TalroTra.componentes.Caldera;
import TalroTra.componentes.ComponenteAdicional;

import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadString;

import java.io.File;
import java.nio.file.Files;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.Test;

class CalificacionTest extends Prueba {

    ProyectoTalroTra abrir() throws Exception {
        accion("abrirProyecto", Muestras.pcxml(carpeta, "obra.pcxml").getPath());
        return (ProyectoTalroTra) app.getProyecto(0);
    }

    String textoPdf(File pdf) throws Exception {
        PdfReader lector = new PdfReader(pdf.getPath());
        StringBuilder texto = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
        for (int i = 1; i <= lector.getNumberOfPages(); i++) texto.append(new PdfTextExtractor(lector).getTextFromPage(i));
        return texto.toString();
    }

    @Test
    void calificarMuestraElDialogoDelProyecto() throws Exception {
        ProyectoTalroTra p = abrir();
        elegir(p);
        accion("calificar");
        assertEquals(1, dialogos.size());
        // The title is the resource text followed directly by the project name.
        assertEquals(app.getRecurso("titulo_dialogo_calificacion") + "obra", dialogos.get(0).getTitle());
        assertNotNull(buscar(dialogos.get(0), PanelCalificacion.class));
        // The label image path embeds the original total letter, for example
        // PDF/EtiquetaOriginal_C.jpg for letter C.
        assertEquals("PDF/EtiquetaOriginal_" + p.getPropiedad("caliOriTot") + ".jpg", p.getPropiedad("etiquetaOriginal").toString());
    }

    @Test
    void elPdfSeEscribeJuntoAlPcxmlConSusSecciones() throws Exception {
        ProyectoTalroTra p = abrir();
        File pdf = new File(carpeta.toFile(), "obra_AnexoPC.pdf");
        accion("crearInformePDF", p);
        String texto = textoPdf(pdf);
        assertTrue(texto.contains("1. DATOS GENERALES"));
        // With no additional components, the report leaves that section out.
        assertFalse(texto.contains("COMPONENTES ADICIONALES"));
        elegir(ProyectoTest.grupo(p, "Componentes adicionales"));
        accion("crearCompAdicional");
        ((JePropiedadString) p.getEntidadClase(ComponenteAdicional.class).get(0).getPropiedad("descripcion")).setValor("Placas solares");
        // Deactivating the first boiler has to add the section of deactivated components, and that
        // section lists Caldera 1.
        accion("desactivarComponente", p.getEntidadClase(Caldera.class).get(0));
        accion("crearInformePDF", p);
        texto = textoPdf(pdf);
        assertTrue(texto.contains("Placas solares"));
        assertTrue(texto.contains("COMPONENTES ORIGINALES DESACTIVADOS"));
        assertTrue(texto.contains("Caldera 1"));
    }

    @Test
    void letrasEnSusLimites() throws Exception {
        ProyectoTalroTra p = abrir();
        // With ref at 20, the ratio obj / ref picks the letter, and ind receives that ratio.
        JePropiedadFloat obj = new JePropiedadFloat("obj", p, 0), ref = new JePropiedadFloat("ref", p, 20), ind = new JePropiedadFloat("ind", p, 0);
        // Each limit is followed by a value just above it. For example, 8/20 = 0.4 still gives A,
        // while 8.1/20 = 0.405 gives B; the same holds at 13, 20, 26, 32 and 40.
        float[] valores = { 8, 8.1f, 13, 13.1f, 20, 20.1f, 26, 26.1f, 32, 32.1f, 40, 40.1f };
        String letras = "ABBCCDDEEFFG";
        for (int i = 0; i < valores.length; i++) {
            obj.setValor(valores[i]);
            assertEquals(letras.substring(i, i + 1), p.obtenerLetra(obj, ref, ind), "" + valores[i]);
        }
        // ind keeps the last ratio computed, 40.1 / 20.
        assertEquals(40.1f / 20, ind.getValor());
        // A zero reference yields the letter "-" and an index of 0 rather than dividing by zero.
        ref.setValor(0);
        assertEquals("-", p.obtenerLetra(obj, ref, ind));
        assertEquals(0f, ind.getValor());
        // En viviendas la letra sale de limEtiqueta y el índice no cambia
        for (int i = 0; i < 4; i++) ((JePropiedadFloat) p.getPropiedad("limEtiqueta_" + i)).setValor(10 * (i + 1));
        ((JePropiedadString) p.getPropiedad("tipoEdificio")).setValor("Vivienda en bloque");
        // With limits 10, 20, 30 and 40, a value of 25 gives C, and a value of 40 already gives E.
        obj.setValor(25);
        assertEquals("C", p.obtenerLetra(obj, ref, ind));
        obj.setValor(40);
        assertEquals("E", p.obtenerLetra(obj, ref, ind));
    }

    @Test
    void laCalderaSeRepartePorDemandasEntreClimatizacionYAcs() throws Exception {
        ProyectoTalroTra p = abrir();
        // recalcularCalificacion fills the eFin properties read below.
        p.recalcularCalificacion();
        // Cada caldera: demandas 300 y 100 en enero, combustible 10·12 y 20·12 kWh, sin electricidad
        float fin = 0;
        for (jEner.core.JeEntidad c : p.getEntidadClase(Caldera.class)) fin += ProyectoTest.valor(c, "enerFinAnu");
        // Hot water gets 100 / (300 + 100) = 0.25 of the boilers' annual final energy; the further
        // division by 100 is part of the expected value.
        assertEquals(0.25f * fin / 100, ProyectoTest.valor(p, "eFinOriACS"), 1e-4);
        // Sin demandas todo su consumo va a climatización
        File f = Muestras.pcxml(carpeta, "sinDemandas.pcxml");
        // A second copy with both _0 demands set to 0 leaves its boilers without any demand.
        Files.writeString(f.toPath(), leer(f).replace("_0\" valor=\"300\"", "_0\" valor=\"0\"").replace("_0\" valor=\"100\"", "_0\" valor=\"0\""));
        accion("abrirProyecto", f.getPath());
        ProyectoTalroTra q = (ProyectoTalroTra) app.getProyecto(1);
        q.recalcularCalificacion();
        assertEquals(0f, ProyectoTest.valor(q, "eFinOriACS"));
        // All consumption then goes to heating, matching the first project's heating plus
        // hot-water values.
        assertEquals(ProyectoTest.valor(p, "eFinOriCli") + ProyectoTest.valor(p, "eFinOriACS"), ProyectoTest.valor(q, "eFinOriCli"), 1e-3);
    }
}
