// Sustituto de jener_pdf.interface_PDF (jener_pdf, no disponible): lo que GestorPDF pide a cada objeto que imprime.
package jener_pdf;

import java.util.HashMap;

/**
 * Objeto que se imprime en el PDF: sus campos uno a uno, su tipo, el conector (nombre del grupo en la
 * plantilla) y los parámetros que añade al informe.
 */
public interface interface_PDF {

    /** Campo actual (tras getPDF_siguiente). */
    DatoPDF getPDF_Datos();

    /** Tipo del objeto; llega a la plantilla como campo "tipo". */
    String getPDF_Tipo();

    /** Nombre del parámetro de la plantilla que recibe el grupo de objetos. */
    String getPDF_Conector();

    /** Parámetros que el objeto añade al informe. */
    HashMap getPDF_Parametros();

    /** Avanza al campo siguiente; false cuando no quedan (y vuelve al principio). */
    boolean getPDF_siguiente();
}
