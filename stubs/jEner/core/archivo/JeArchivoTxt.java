// Sustituto de jEner.core.archivo.JeArchivoTxt (marco jEner, no disponible): archivo de texto como lista de líneas.
package jEner.core.archivo;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Archivo de texto guardado como lista de líneas. Los constructores no leen el archivo: lo hace cargarTxt().
 * Sin codificación indicada se lee como UTF-8 si los bytes son UTF-8 válido con algún carácter no ASCII, y si no
 * como ISO-8859-1; al salvar se usa la codificación con la que se leyó (ISO-8859-1 si nunca se leyó).
 */
public class JeArchivoTxt {

    private File archivo;
    private String codificacion;
    private ArrayList<String> lineas = new ArrayList<String>();

    public JeArchivoTxt(File archivo) {
        this.archivo = archivo;
    }

    public JeArchivoTxt(File archivo, String codificacion) {
        this.archivo = archivo;
        this.codificacion = codificacion;
    }

    /** Lee el archivo, sustituyendo las líneas que hubiera. */
    public void cargarTxt() throws Exception {
        byte[] bytes = Files.readAllBytes(archivo.toPath());
        String texto;
        if (codificacion != null) {
            texto = new String(bytes, codificacion);
        } else {
            texto = decodificar(bytes);
        }
        lineas.clear();
        String[] partes = texto.split("\r\n|\n|\r", -1);
        int n = partes.length;
        // El salto de línea final no da una línea más
        if (n > 0 && partes[n - 1].isEmpty())
            n--;
        for (int i = 0; i < n; i++)
            lineas.add(partes[i]);
    }

    // Prueba UTF-8 estricto; si falla o el texto es ASCII puro queda ISO-8859-1
    private String decodificar(byte[] bytes) {
        boolean ascii = true;
        for (byte b : bytes)
            if (b < 0) {
                ascii = false;
                break;
            }
        if (!ascii) {
            try {
                String texto = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
                codificacion = "UTF-8";
                return texto;
            } catch (CharacterCodingException ex) {
                // No es UTF-8: se lee como ISO-8859-1
            }
        }
        codificacion = "ISO-8859-1";
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** Escribe las líneas en el archivo, cada una seguida del salto de línea del sistema. */
    public void salvarTxt() throws Exception {
        StringBuilder texto = new StringBuilder();
        for (String linea : lineas)
            texto.append(linea).append(System.lineSeparator());
        Charset cs = Charset.forName(codificacion != null ? codificacion : "ISO-8859-1");
        Files.write(archivo.toPath(), texto.toString().getBytes(cs));
    }

    public void addLinea(String linea) {
        lineas.add(linea);
    }

    /** La línea i, o null fuera del archivo. */
    public String getLinea(int i) {
        if (i < 0 || i >= lineas.size())
            return null;
        return lineas.get(i);
    }

    public int getNumeroLineas() {
        return lineas.size();
    }

    public File getFile() {
        return archivo;
    }

    /** Codificación indicada o la hallada al leer (null si ni una ni otra). */
    public String getCodificacion() {
        return codificacion;
    }
}
