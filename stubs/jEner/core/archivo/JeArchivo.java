// Sustituto de jEner.core.archivo.JeArchivo (marco jEner, no disponible): utilidades de archivos.
package jEner.core.archivo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class JeArchivo {

    /** Copia el archivo origen en destino, sustituyéndolo si ya existe. */
    public static void copiar(File origen, File destino) throws Exception {
        Files.copy(origen.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
