// Sustituto de jEner.DOE22.archivo.JeCommandInp (marco jEner, no disponible): comando BDL de DOE-2 ("Nombre" = TIPO, palabras clave, "..").
package jEner.DOE22.archivo;

import java.util.ArrayList;

/**
 * Comando BDL. Uno leído y no modificado se escribe con su texto original; uno nuevo o modificado se escribe como
 * <pre>
 * "Nombre" = TIPO
 *    KEYWORD = valor
 *    ..
 * </pre>
 * (sin la primera parte si no tiene nombre).
 */
public class JeCommandInp {

    JeArchivoInp archivo;
    String tipo;
    /** Nombre tal como se escribe (con comillas), o null si el comando no lleva nombre. */
    String nombre;
    ArrayList<JeKeywordInp> keywords = new ArrayList<JeKeywordInp>();
    /** Líneas leídas del archivo; null si el comando es nuevo o se ha modificado. */
    ArrayList<String> texto;

    public JeCommandInp(JeArchivoInp archivo, String tipo, String nombre) {
        this.archivo = archivo;
        this.tipo = tipo;
        this.nombre = nombre;
    }

    /** La palabra clave con ese nombre, o null si el comando no la tiene. */
    public JeKeywordInp getKeyword(String keyword) {
        for (JeKeywordInp k : keywords)
            if (k.keyword.equals(keyword))
                return k;
        return null;
    }

    public void addKeyword(JeKeywordInp keyword) {
        keywords.add(keyword);
        modificado();
    }

    void modificado() {
        texto = null;
    }

    /** Las líneas con las que se escribe el comando. */
    ArrayList<String> getLineas() {
        if (texto != null)
            return texto;
        ArrayList<String> lineas = new ArrayList<String>();
        lineas.add(nombre != null ? nombre + " = " + tipo : tipo);
        for (JeKeywordInp k : keywords)
            lineas.add("   " + k.keyword + " = " + k.valor);
        lineas.add("   ..");
        return lineas;
    }
}
