// Sustituto de jEner.DOE22.archivo.JeCommentInp (marco jEner, no disponible): línea de comentario ('$') de un archivo BDL de DOE-2.
package jEner.DOE22.archivo;

public class JeCommentInp {

    /** La línea tal como se leyó. */
    String linea;

    JeCommentInp(String linea) {
        this.linea = linea;
    }
}
