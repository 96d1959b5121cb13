// Sustituto de jEner.core.gui.JeUtil (marco jEner, no disponible): imágenes, mensajes, navegador, descargas y formatos.
package jEner.core.gui;

import jEner.core.JeComponente;

import java.awt.Desktop;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class JeUtil {

    /** Carga una imagen del classpath; null si no está. */
    public static ImageIcon cargarImagen(String ruta) {
        URL url = JeUtil.class.getResource(ruta);
        return url == null ? null : new ImageIcon(url);
    }

    public static void mostrarMensajeError(JeComponente componente, String mensaje) {
        JOptionPane.showMessageDialog(componente.getAplicacion().getFrame(), mensaje, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public static void mostrarMensajeInfo(JeComponente componente, String mensaje) {
        JOptionPane.showMessageDialog(componente.getAplicacion().getFrame(), mensaje, componente.getAplicacion().getFrame().getTitle(),
                JOptionPane.INFORMATION_MESSAGE);
    }

    /** Pregunta con los botones del tipo de JOptionPane dado y devuelve la respuesta. */
    public static int mostrarMensajeConf(JeComponente componente, String mensaje, int tipo) {
        return JOptionPane.showConfirmDialog(componente.getAplicacion().getFrame(), mensaje,
                componente.getAplicacion().getFrame().getTitle(), tipo);
    }

    /** Abre la dirección en el navegador del escritorio, o muestra el error. */
    public static void mostrarUrl(JeComponente componente, URI uri) {
        try {
            Desktop.getDesktop().browse(uri);
        } catch (Exception ex) {
            mostrarMensajeError(componente, uri + ": " + ex);
        }
    }

    /** Descarga la dirección en el archivo dado (relativo a la carpeta de trabajo). */
    public static void descargarArchivo(String url, String archivo) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, Paths.get(archivo), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static String formatear(float valor, String patron, char separadorDecimal) {
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
        simbolos.setDecimalSeparator(separadorDecimal);
        return new DecimalFormat(patron, simbolos).format(valor);
    }

    public static String reemplazarSubstring(String texto, String buscado, String nuevo) {
        return texto.replace(buscado, nuevo);
    }
}
