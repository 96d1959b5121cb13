// Sustituto de jEner.DOE22.archivo.JeArchivoInp (marco jEner, no disponible): archivo BDL (INP) de DOE-2 como lista ordenada de comentarios, comandos y otras líneas.
package jEner.DOE22.archivo;

import jEner.core.archivo.JeArchivoTxt;

import java.io.File;
import java.util.ArrayList;

/**
 * Archivo BDL de DOE-2. Sus elementos, en orden, son comentarios (JeCommentInp, líneas que empiezan por '$'),
 * comandos (JeCommandInp, desde su primera línea hasta la que lleva "..") y cualquier otra línea (String: líneas en
 * blanco y directivas "##"). Al salvar se escribe todo como se leyó salvo los comandos nuevos o modificados.
 * La codificación se decide como en JeArchivoTxt (UTF-8 si lo es y no es ASCII puro, si no ISO-8859-1) y se
 * conserva al salvar.
 */
public class JeArchivoInp {

    protected ArrayList<Object> elementos = new ArrayList<Object>();
    private String codificacion;

    public void cargar(String ruta) throws Exception {
        JeArchivoTxt txt = new JeArchivoTxt(new File(ruta));
        txt.cargarTxt();
        codificacion = txt.getCodificacion();
        elementos.clear();
        int i = 0;
        while (i < txt.getNumeroLineas()) {
            String linea = txt.getLinea(i);
            String recortada = linea.trim();
            if (recortada.startsWith("$")) {
                elementos.add(new JeCommentInp(linea));
                i++;
            } else if (recortada.isEmpty() || recortada.startsWith("#")) {
                elementos.add(linea);
                i++;
            } else {
                // Un comando llega hasta la línea que contiene ".." (o hasta el final del archivo)
                ArrayList<String> texto = new ArrayList<String>();
                StringBuilder limpio = new StringBuilder();
                boolean fin = false;
                while (!fin && i < txt.getNumeroLineas()) {
                    linea = txt.getLinea(i++);
                    texto.add(linea);
                    String sinComentario = quitarComentario(linea);
                    limpio.append(sinComentario).append('\n');
                    fin = separar(sinComentario).contains("..");
                }
                elementos.add(leerComando(texto, separar(limpio.toString())));
            }
        }
    }

    // Crea el comando a partir de sus piezas: [nombre =] TIPO {KEYWORD = valor} ..
    private JeCommandInp leerComando(ArrayList<String> texto, ArrayList<String> piezas) {
        String nombre = null;
        String tipo;
        int k;
        if (piezas.size() >= 3 && piezas.get(1).equals("=")) {
            nombre = piezas.get(0);
            tipo = piezas.get(2);
            k = 3;
        } else {
            tipo = piezas.get(0);
            k = 1;
        }
        JeCommandInp c = crearComando(tipo, nombre);
        while (k < piezas.size() && !piezas.get(k).equals("..")) {
            if (k + 2 < piezas.size() && piezas.get(k + 1).equals("=")) {
                c.addKeyword(new JeKeywordInp(c, piezas.get(k), true, valorLeido(piezas.get(k + 2))));
                k += 3;
            } else {
                // Piezas sueltas (p. ej. LIKE "otro"): sólo quedan en el texto original
                k++;
            }
        }
        c.texto = texto;
        return c;
    }

    /** Crea el comando leído; JeArchivoTxtCalener lo cambia. */
    protected JeCommandInp crearComando(String tipo, String nombre) {
        return new JeCommandInp(this, tipo, nombre);
    }

    /** Valor de una palabra clave leída; en un INP se queda como está escrito. */
    protected String valorLeido(String valor) {
        return valor;
    }

    // Quita el comentario ('$' fuera de comillas hasta el final de la línea)
    private static String quitarComentario(String linea) {
        boolean enComillas = false;
        for (int i = 0; i < linea.length(); i++) {
            char c = linea.charAt(i);
            if (c == '"')
                enComillas = !enComillas;
            else if (c == '$' && !enComillas)
                return linea.substring(0, i);
        }
        return linea;
    }

    // Parte el texto en piezas: "cadena", *cadena*, (grupo), {expresión}, =, y palabras sueltas
    private static ArrayList<String> separar(String s) {
        ArrayList<String> piezas = new ArrayList<String>();
        int i = 0;
        int n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            int inicio = i;
            if (c == '"' || c == '*') {
                int f = s.indexOf(c, i + 1);
                i = f < 0 ? n : f + 1;
            } else if (c == '(' || c == '{') {
                i = cierre(s, i);
            } else if (c == '=') {
                i++;
            } else {
                while (i < n && !Character.isWhitespace(s.charAt(i)) && "=(\"{".indexOf(s.charAt(i)) < 0)
                    i++;
            }
            piezas.add(s.substring(inicio, i));
        }
        return piezas;
    }

    // Posición tras el paréntesis o llave que cierra el que empieza en i (o el final del texto)
    private static int cierre(String s, int i) {
        int nivel = 0;
        boolean enComillas = false;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"')
                enComillas = !enComillas;
            else if (!enComillas && (c == '(' || c == '{'))
                nivel++;
            else if (!enComillas && (c == ')' || c == '}') && --nivel == 0)
                return i + 1;
        }
        return s.length();
    }

    /** Escribe el archivo con la codificación con la que se leyó. */
    public void salvar(String ruta) throws Exception {
        JeArchivoTxt txt = new JeArchivoTxt(new File(ruta), codificacion != null ? codificacion : "ISO-8859-1");
        for (Object e : elementos) {
            if (e instanceof JeCommandInp) {
                for (String l : ((JeCommandInp) e).getLineas())
                    txt.addLinea(l);
            } else if (e instanceof JeCommentInp) {
                txt.addLinea(((JeCommentInp) e).linea);
            } else {
                txt.addLinea((String) e);
            }
        }
        txt.salvarTxt();
    }

    /** El último comando del tipo dado, o null. */
    public JeCommandInp findLastInpCommand(String tipo) {
        for (int i = elementos.size() - 1; i >= 0; i--)
            if (elementos.get(i) instanceof JeCommandInp && ((JeCommandInp) elementos.get(i)).tipo.equals(tipo))
                return (JeCommandInp) elementos.get(i);
        return null;
    }

    /** El primer comentario cuya línea, recortada, es igual al texto recortado; o null. */
    public JeCommentInp findInpComment(String texto) {
        for (Object e : elementos)
            if (e instanceof JeCommentInp && ((JeCommentInp) e).linea.trim().equals(texto.trim()))
                return (JeCommentInp) e;
        return null;
    }

    public int indexOf(Object elemento) {
        return elementos.indexOf(elemento);
    }

    public void add(int indice, Object elemento) {
        elementos.add(indice, elemento);
    }

    public void del(Object elemento) {
        elementos.remove(elemento);
    }
}
