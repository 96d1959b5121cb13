// Sustituto de jener_pdf.DatoPDF (jener_pdf, no disponible): un campo del PDF con su nombre y sus valores.
package jener_pdf;

import java.util.Vector;

/**
 * Campo de un objeto del PDF: nombre y lista de valores (texto).
 */
public class DatoPDF {

    private String campo;
    private Vector<String> valores;

    public DatoPDF(String campo, Vector<String> valores) {
        this.campo = campo;
        this.valores = valores;
    }

    public String getCampo() {
        return campo;
    }

    public Vector<String> getValores() {
        return valores;
    }
}
