// Sustituto de jEner.core.archivo.FiltroArchivo (marco jEner, no disponible): filtro de un JFileChooser por extensión.
package jEner.core.archivo;

import java.io.File;
import javax.swing.filechooser.FileFilter;

public class FiltroArchivo extends FileFilter {

    private final String extension;
    private final String descripcion;

    public FiltroArchivo(String extension, String descripcion) {
        this.extension = extension;
        this.descripcion = descripcion;
    }

    @Override
    public boolean accept(File f) {
        // Las carpetas se muestran siempre para poder navegar
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    @Override
    public String getDescription() {
        return descripcion;
    }
}
