package TalroTra;

import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedadFloat;

import java.awt.BorderLayout;
import java.awt.GridLayout;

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

    private static final String[] USOS = { "Cli", "Ilu", "ACS", "Tot" };
    private static final String[] TEXTOS_USOS = { "calif_climatizacion", "calif_iluminacion", "calif_acs", "calif_total" };
    /** Columnas: prefijo de la propiedad y caso (Ori, Mod, Ref). */
    private static final String[][] COLUMNAS = { { "emis", "Ori" }, { "emis", "Mod" }, { "emis", "Ref" },
            { "indi", "Ori" }, { "indi", "Mod" }, { "cali", "Ori" }, { "cali", "Mod" },
            { "eFin", "Ori" }, { "eFin", "Mod" }, { "eFin", "Ref" }, { "ePri", "Ori" }, { "ePri", "Mod" }, { "ePri", "Ref" } };
    private static final String[] TEXTOS_PREFIJOS = { "emis", "calif_emisiones", "indi", "calif_indice", "cali", "calif_letra",
            "eFin", "calif_energiaFinal", "ePri", "calif_energiaPrimaria" };

    public PanelCalificacion(ProyectoTalroTra proyecto) {
        super(new BorderLayout());
        String[] titulos = new String[COLUMNAS.length + 1];
        Object[][] filas = new Object[USOS.length][COLUMNAS.length + 1];
        titulos[0] = "";
        for (int c = 0; c < COLUMNAS.length; c++) {
            int p = java.util.Arrays.asList(TEXTOS_PREFIJOS).indexOf(COLUMNAS[c][0]);
            String caso = COLUMNAS[c][1].equals("Ori") ? "calif_original" : COLUMNAS[c][1].equals("Mod") ? "calif_modificado" : "calif_referencia";
            titulos[c + 1] = "<html>" + proyecto.getRecurso(TEXTOS_PREFIJOS[p + 1]) + "<br>" + proyecto.getRecurso(caso) + "</html>";
        }
        for (int u = 0; u < USOS.length; u++) {
            filas[u][0] = proyecto.getRecurso(TEXTOS_USOS[u]);
            for (int c = 0; c < COLUMNAS.length; c++) {
                Object p = proyecto.getPropiedad(COLUMNAS[c][0] + COLUMNAS[c][1] + USOS[u]);
                // Los índices no tienen formato propio
                filas[u][c + 1] = COLUMNAS[c][0].equals("indi") ? JeUtil.formatear(((JePropiedadFloat) p).getValor(), "0.00", ',') : p.toString();
            }
        }
        JTable tabla = new JTable(filas, titulos) {
            @Override
            public boolean isCellEditable(int f, int c) {
                return false;
            }
        };
        tabla.getTableHeader().setPreferredSize(new java.awt.Dimension(0, 40));
        JScrollPane scroll = new JScrollPane(tabla);
        scroll.setPreferredSize(new java.awt.Dimension(900, 140));
        add(scroll, BorderLayout.NORTH);

        // Imágenes de las etiquetas, relativas a la carpeta de trabajo
        JPanel etiquetas = new JPanel(new GridLayout(1, 2));
        String[][] imagenes = { { "calif_etiquetaOriginal", "etiquetaOriginal" }, { "calif_etiquetaModificada", "etiquetaModificada" } };
        for (String[] imagen : imagenes) {
            JLabel etiqueta = new JLabel(proyecto.getRecurso(imagen[0]), new ImageIcon(proyecto.getPropiedad(imagen[1]).toString()),
                    SwingConstants.CENTER);
            etiqueta.setVerticalTextPosition(SwingConstants.TOP);
            etiqueta.setHorizontalTextPosition(SwingConstants.CENTER);
            etiquetas.add(etiqueta);
        }
        add(etiquetas, BorderLayout.CENTER);
    }
}
