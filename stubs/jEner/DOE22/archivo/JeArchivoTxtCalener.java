// Sustituto de jEner.DOE22.archivo.JeArchivoTxtCalener (marco jEner, no disponible): resultados en texto de CALENER-GT (" - usu.txt", " - ref.txt").
package jEner.DOE22.archivo;

/**
 * Resultados en texto de CALENER-GT, con la misma forma BDL que un INP:
 * <pre>
 * "Datos generales" = COMPLIANCE
 *    areaSuelo = 400
 *    ..
 * </pre>
 * Se lee con el mismo analizador que JeArchivoInp; los comandos son JeCommandTxtCalener y los valores quedan
 * sin sus comillas (FUEL-METER = "Gas Natural" da Gas Natural).
 */
public class JeArchivoTxtCalener extends JeArchivoInp {

    @Override
    protected JeCommandInp crearComando(String tipo, String nombre) {
        return new JeCommandTxtCalener(this, tipo, nombre);
    }

    @Override
    protected String valorLeido(String valor) {
        return sinComillas(valor);
    }

    /** Número de comandos del tipo dado. */
    public int getNumCommand(String tipo) {
        int n = 0;
        for (Object e : elementos)
            if (e instanceof JeCommandTxtCalener && ((JeCommandTxtCalener) e).tipo.equals(tipo))
                n++;
        return n;
    }

    /** El comando i-ésimo (desde 0) del tipo dado, o null. */
    public JeCommandTxtCalener getCommand(String tipo, int i) {
        for (Object e : elementos)
            if (e instanceof JeCommandTxtCalener && ((JeCommandTxtCalener) e).tipo.equals(tipo) && i-- == 0)
                return (JeCommandTxtCalener) e;
        return null;
    }

    /** El primer comando del tipo dado con ese nombre (comparado sin comillas), o null. */
    public JeCommandTxtCalener getCommand(String tipo, String nombre) {
        String buscado = sinComillas(nombre);
        for (Object e : elementos)
            if (e instanceof JeCommandTxtCalener && ((JeCommandTxtCalener) e).tipo.equals(tipo)
                    && buscado.equals(((JeCommandTxtCalener) e).getUname()))
                return (JeCommandTxtCalener) e;
        return null;
    }

    // Quita las comillas que rodean el texto
    static String sinComillas(String texto) {
        if (texto != null && texto.length() >= 2 && texto.startsWith("\"") && texto.endsWith("\""))
            return texto.substring(1, texto.length() - 1);
        return texto;
    }
}
