// Sustituto de jEner.DOE22.ConexionDOE2.ConexionDOE2 (conexión con el motor DOE-2.2, no disponible): lee los resultados mensuales de un archivo ".res".
package jEner.DOE22.ConexionDOE2;

import jEner.core.archivo.JeArchivoTxt;

import java.io.File;
import java.util.HashMap;

/**
 * Sustituto sencillo del motor DOE-2.2. Los resultados mensuales de la simulación de un INP están en el archivo
 * junto a él con el mismo nombre y extensión ".res" ("obra - usu.inp" da "obra - usu.res"). Cada línea es
 * "código;nombre del componente;doce valores", separados por ';' y con punto decimal; el nombre va sin comillas.
 */
public class ConexionDOE2 {

    private final String rutaInp;
    private final HashMap<String, float[]> resultados = new HashMap<String, float[]>();

    /** La carpeta del motor no se usa en el sustituto. */
    public ConexionDOE2(String carpetaDoe2, String rutaInp) {
        this.rutaInp = rutaInp;
    }

    /** Lee los resultados mensuales; false si no hay archivo ".res". */
    public boolean iniciaLecturaResultados() throws Exception {
        int nPunto = rutaInp.lastIndexOf('.');
        File archivoRes = new File((nPunto < 0 ? rutaInp : rutaInp.substring(0, nPunto)) + ".res");
        if (!archivoRes.exists())
            return false;
        JeArchivoTxt res = new JeArchivoTxt(archivoRes);
        res.cargarTxt();
        resultados.clear();
        for (int i = 0; i < res.getNumeroLineas(); i++) {
            String linea = res.getLinea(i);
            if (linea.trim().isEmpty())
                continue;
            String[] campos = linea.split(";");
            float[] valores = new float[12];
            for (int m = 0; m < 12; m++)
                valores[m] = Float.parseFloat(campos[m + 2].trim());
            resultados.put(Integer.parseInt(campos[0].trim()) + ";" + campos[1].trim(), valores);
        }
        return true;
    }

    /** Los doce valores mensuales del código y componente dados, o null si no están. */
    public float[] getResultados_MensualesComponente(int codigo, String nombre) {
        return resultados.get(codigo + ";" + nombre);
    }
}
