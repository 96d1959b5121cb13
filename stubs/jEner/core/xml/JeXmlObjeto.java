// Sustituto de jEner.core.xml.JeXmlObjeto (marco jEner, no disponible): elemento XML (etiqueta, atributos, hijos) que se guarda en un archivo.
package jEner.core.xml;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class JeXmlObjeto {

    private final String etiqueta;
    private final LinkedHashMap<String, String> atributos = new LinkedHashMap<String, String>();
    private final ArrayList<JeXmlObjeto> hijos = new ArrayList<JeXmlObjeto>();

    public JeXmlObjeto(String etiqueta) {
        this.etiqueta = etiqueta;
    }

    /** Pone un atributo; se escriben en el orden en que se pusieron. */
    public void setAttribute(String nombre, String valor) {
        atributos.put(nombre, valor);
    }

    public void addKid(JeXmlObjeto hijo) {
        hijos.add(hijo);
    }

    /** Escribe este elemento como documento XML en UTF-8. */
    public void save(String ruta) throws Exception {
        StringBuilder texto = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        texto.append(System.lineSeparator());
        escribir(texto, "");
        Files.write(new File(ruta).toPath(), texto.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void escribir(StringBuilder texto, String sangria) {
        texto.append(sangria).append('<').append(etiqueta);
        for (Map.Entry<String, String> a : atributos.entrySet())
            texto.append(' ').append(a.getKey()).append("=\"").append(escapar(a.getValue())).append('"');
        if (hijos.isEmpty()) {
            texto.append("/>").append(System.lineSeparator());
            return;
        }
        texto.append('>').append(System.lineSeparator());
        for (JeXmlObjeto hijo : hijos)
            hijo.escribir(texto, sangria + "\t");
        texto.append(sangria).append("</").append(etiqueta).append('>').append(System.lineSeparator());
    }

    // Escapa un valor de atributo (los saltos y tabuladores como referencias para que se lean igual)
    private static String escapar(String valor) {
        StringBuilder s = new StringBuilder();
        for (char c : String.valueOf(valor).toCharArray()) {
            switch (c) {
                case '&': s.append("&amp;"); break;
                case '<': s.append("&lt;"); break;
                case '>': s.append("&gt;"); break;
                case '"': s.append("&quot;"); break;
                case '\n': s.append("&#10;"); break;
                case '\r': s.append("&#13;"); break;
                case '\t': s.append("&#9;"); break;
                default: s.append(c);
            }
        }
        return s.toString();
    }
}
