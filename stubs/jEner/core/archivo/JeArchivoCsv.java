// Sustituto de jEner.core.archivo.JeArchivoCsv (marco jEner, no disponible): archivo de texto con campos separados por comas.
package jEner.core.archivo;

import java.io.File;
import java.util.ArrayList;

/**
 * Archivo CSV sencillo: cada línea se parte por ',' (sin comillas) y cada campo se recorta.
 * Los constructores no leen el archivo: lo hace cargarTxt().
 */
public class JeArchivoCsv extends JeArchivoTxt {

    public JeArchivoCsv(String ruta) {
        super(new File(ruta));
    }

    public JeArchivoCsv(File archivo) {
        super(archivo);
    }

    private String[] campos(int linea) {
        String l = getLinea(linea);
        return l == null ? null : l.split(",", -1);
    }

    /** El campo de la columna indicada, recortado, o null si no existe. */
    public String getCampo(int linea, int columna) {
        String[] c = campos(linea);
        if (c == null || columna < 0 || columna >= c.length)
            return null;
        return c[columna].trim();
    }

    /** Número de campos de la línea (0 fuera del archivo); una coma final cuenta un campo vacío. */
    public int getNumeroCampos(int linea) {
        String[] c = campos(linea);
        return c == null ? 0 : c.length;
    }

    /** Índices de las líneas cuyo campo de la columna dada es igual al texto. */
    public ArrayList<Integer> findCampo(String texto, int columna) {
        ArrayList<Integer> encontradas = new ArrayList<Integer>();
        for (int i = 0; i < getNumeroLineas(); i++)
            if (texto.equals(getCampo(i, columna)))
                encontradas.add(i);
        return encontradas;
    }

    /** Índice de la primera línea cuyo primer campo es igual al texto, o -1. */
    public int findLinea(String texto) {
        for (int i = 0; i < getNumeroLineas(); i++)
            if (texto.equals(getCampo(i, 0)))
                return i;
        return -1;
    }

    /** Nombre del archivo sin carpeta ni extensión. */
    public String getNombreSinExt() {
        String nombre = getFile().getName();
        int nPunto = nombre.lastIndexOf('.');
        return nPunto < 0 ? nombre : nombre.substring(0, nPunto);
    }
}
