/*
 * Shows a project's recalculated rating as a read-only table with two label images below it. Each
 * table row pairs a magnitude prefix from FILAS with a case, and each column is a use from USOS. A
 * cell reads the project property whose id joins the three parts, so the grid needs those
 * properties to exist under exactly these names.
 */
package TalroTra;

import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedad;
import jEner.core.propiedad.JePropiedadFloat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Resultados de la calificación recalculada del proyecto: por uso (climatización, iluminación, ACS y total)
 * las emisiones, la energía final y la primaria original, modificada y de referencia, los índices y las letras,
 * y las etiquetas original y modificada.
 */
public class PanelCalificacion extends JPanel {

    /**
     * Suffixes of the property ids, in column order; TEXTOS_USOS must keep the same order because
     * both arrays are indexed by the same u.
     */
    private static final String[] USOS = { "Cli", "Ilu", "ACS", "Tot" };
    private static final String[] TEXTOS_USOS = { "calif_climatizacion", "calif_iluminacion", "calif_acs", "calif_total" };
    /** Filas: prefijo de la propiedad y caso (Ori, Mod, Ref). */
    private static final String[][] FILAS = { { "emis", "Ori" }, { "emis", "Mod" }, { "emis", "Ref" },
            { "indi", "Ori" }, { "indi", "Mod" }, { "cali", "Ori" }, { "cali", "Mod" },
            { "eFin", "Ori" }, { "eFin", "Mod" }, { "eFin", "Ref" }, { "ePri", "Ori" }, { "ePri", "Mod" }, { "ePri", "Ref" } };
    /**
     * Maps each magnitude prefix used in FILAS to the resource key of its row label.
     */
    private static final Map<String, String> TEXTOS_MAGNITUDES = Map.of("emis", "calif_emisiones", "indi", "calif_indice",
            "cali", "calif_letra", "eFin", "calif_energiaFinal", "ePri", "calif_energiaPrimaria");

    public PanelCalificacion(ProyectoTalroTra proyecto) {
        super(new BorderLayout());
        // Una fila por magnitud y caso, una columna por uso
        String[] titulos = new String[USOS.length + 1];
        // An extra first column holds the row label, which is why values go to column u + 1.
        Object[][] filas = new Object[FILAS.length][USOS.length + 1];
        titulos[0] = "";
        for (int u = 0; u < USOS.length; u++) titulos[u + 1] = proyecto.getRecurso(TEXTOS_USOS[u]);
        for (int f = 0; f < FILAS.length; f++) {
            // Any case other than Ori and Mod is treated as the reference case.
            String caso = FILAS[f][1].equals("Ori") ? "calif_original" : FILAS[f][1].equals("Mod") ? "calif_modificado" : "calif_referencia";
            filas[f][0] = proyecto.getRecurso(TEXTOS_MAGNITUDES.get(FILAS[f][0])) + " - " + proyecto.getRecurso(caso);
            for (int u = 0; u < USOS.length; u++) {
                // For example, row emis/Mod with use Cli reads the property emisModCli. indi cells
                // are cast to JePropiedadFloat and formatted with pattern 0.00 and ','; all other
                // cells use the property's text.
                JePropiedad p = proyecto.getPropiedad(FILAS[f][0] + FILAS[f][1] + USOS[u]);
                // Los índices no tienen formato propio
                filas[f][u + 1] = FILAS[f][0].equals("indi") ? JeUtil.formatear(((JePropiedadFloat) p).getValor(), "0.00", ',') : p.toString();
            }
        }
        // No cell can be edited, so the table only displays values.
        JTable tabla = new JTable(filas, titulos) {
            @Override
            public boolean isCellEditable(int f, int c) {
                return false;
            }
        };
        // Makes the label column wider, since it holds the magnitude and case text of each row.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(300);
        JScrollPane scroll = new JScrollPane(tabla);
        scroll.setPreferredSize(new Dimension(900, 270));
        add(scroll, BorderLayout.NORTH);

        // Imágenes de las etiquetas, relativas a la carpeta de trabajo
        JPanel etiquetas = new JPanel(new GridLayout(1, 2));
        // Each pair holds the caption's resource key and the id of the project property whose text
        // is the image path.
        String[][] imagenes = { { "calif_etiquetaOriginal", "etiquetaOriginal" }, { "calif_etiquetaModificada", "etiquetaModificada" } };
        for (String[] imagen : imagenes) {
            // The icon is loaded from the property text as a file path, and the caption sits above
            // the centred image.
            JLabel etiqueta = new JLabel(proyecto.getRecurso(imagen[0]), new ImageIcon(proyecto.getPropiedad(imagen[1]).toString()),
                    SwingConstants.CENTER);
            etiqueta.setVerticalTextPosition(SwingConstants.TOP);
            etiqueta.setHorizontalTextPosition(SwingConstants.CENTER);
            etiquetas.add(etiqueta);
        }
        add(etiquetas, BorderLayout.CENTER);
    }
}
