// Sustituto de jEner.DOE22.archivo.JeCommandTxtCalener (marco jEner, no disponible): comando de los resultados en texto de CALENER-GT.
package jEner.DOE22.archivo;

/**
 * Comando leído de los resultados en texto de CALENER-GT (misma forma BDL que un INP). Los valores de sus palabras
 * clave se guardan sin las comillas que los rodean.
 */
public class JeCommandTxtCalener extends JeCommandInp {

    public JeCommandTxtCalener(JeArchivoInp archivo, String tipo, String nombre) {
        super(archivo, tipo, nombre);
    }

    /** El nombre sin comillas (null si el comando no lleva nombre). */
    public String getUname() {
        return JeArchivoTxtCalener.sinComillas(nombre);
    }
}
