// Sustituto de jener_pdf.GestorPDF (jener_pdf, no disponible): reúne los objetos del PDF, rellena la plantilla
// compilada de JasperReports y exporta el PDF.
package jener_pdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Gestor del informe PDF.
 * Cada objeto añadido da un registro: un campo por DatoPDF con sus valores unidos por ", ", además
 * campo_0, campo_1... con cada valor, y el campo "tipo" (getPDF_Tipo). Los registros se agrupan por
 * getPDF_Conector y cada grupo llega a la plantilla como parámetro de ese nombre (JRMapCollectionDataSource).
 * Los parámetros de cada objeto (getPDF_Parametros) se suman a los del informe.
 * El informe principal se rellena con un único registro vacío.
 */
public class GestorPDF {

    private HashMap parametros;
    private String ficheroJasper;
    private String ficheroPdf;
    // Registros por conector, en el orden en que llegan
    private LinkedHashMap<String, List<Map<String, ?>>> grupos = new LinkedHashMap<String, List<Map<String, ?>>>();

    public GestorPDF(HashMap parametros, String ficheroJasper, String ficheroPdf) {
        this.parametros = parametros;
        this.ficheroJasper = ficheroJasper;
        this.ficheroPdf = ficheroPdf;
    }

    /** Añade una lista de objetos: un registro por objeto, en el grupo de su conector. */
    public void addSubreporte(Vector<interface_PDF> objetos) {
        for (interface_PDF obj : objetos) {
            Map<String, Object> registro = new HashMap<String, Object>();
            registro.put("tipo", obj.getPDF_Tipo());
            while (obj.getPDF_siguiente()) {
                DatoPDF dato = obj.getPDF_Datos();
                Vector<String> valores = dato.getValores();
                registro.put(dato.getCampo(), String.join(", ", valores));
                for (int i = 0; i < valores.size(); i++)
                    registro.put(dato.getCampo() + "_" + i, valores.get(i));
            }
            parametros.putAll(obj.getPDF_Parametros());
            List<Map<String, ?>> grupo = grupos.get(obj.getPDF_Conector());
            if (grupo == null) {
                grupo = new ArrayList<Map<String, ?>>();
                grupos.put(obj.getPDF_Conector(), grupo);
            }
            grupo.add(registro);
        }
    }

    /** Rellena la plantilla y escribe el PDF. Un fallo se lanza como RuntimeException. */
    public void imprimirPDF() {
        HashMap<String, Object> param = new HashMap<String, Object>(parametros);
        for (Map.Entry<String, List<Map<String, ?>>> e : grupos.entrySet())
            param.put(e.getKey(), new JRMapCollectionDataSource(e.getValue()));
        try {
            JasperPrint informe = JasperFillManager.fillReport(ficheroJasper, param, new JREmptyDataSource(1));
            JasperExportManager.exportReportToPdfFile(informe, ficheroPdf);
        } catch (JRException ex) {
            throw new RuntimeException("No se pudo escribir el PDF " + ficheroPdf, ex);
        }
    }
}
