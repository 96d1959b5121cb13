/*
 * Exports the hourly results of a project's DatoHorario entities to a CSV report, with one method
 * for each of two calculation engines' result files. Both methods find the result file by
 * replacing the extension of the project's XML path, then read it into a variables[entity][hour]
 * matrix of 8760 values per entity. They then write the same layout: a title, one description line
 * per entity numbered #1, #2 and so on, a header row, and 8760 value rows. The order of the list
 * from getEntidadClase decides which file column or block belongs to which entity. escribirCsvGT
 * also rescales each value by a factor and offset chosen from the entity's idVariable.
 */
package TalroTra.CALENER;

import TalroTra.ProyectoTalroTra;
import TalroTra.componentes.DatoHorario;

import jEner.core.JeEntidad;
import jEner.core.archivo.JeArchivoCsv;
import jEner.core.archivo.JeArchivoTxt;
import jEner.core.gui.JeUtil;
import jEner.core.propiedad.JePropiedadInt;

import java.io.File;
import java.util.ArrayList;

public class LectorDatosHorarios {

    /**
     * Escribe en un fichero csv los datos horarios de un proyecto calculado con CALENER-VYP.  
     * 
     * @param proyecto El proyecto.
     * @param nombreArchivoCsv El nombre del fichero csv donde se escribirán los datos.
     * @return <code>int</code> El número de datos horarios escritos.
     * @throws Exception
     */
    public int escribirCsvVYP(ProyectoTalroTra proyecto, String nombreArchivoCsv) throws Exception {
        String nombreArchivoPcxml = proyecto.getArchivoXml().getAbsolutePath();
        // The result file shares the XML file's path up to its last dot, so /p/obra.xml gives
        // /p/obra_DH.csv.
        String nombreArchivoHorario = nombreArchivoPcxml.substring(0, nombreArchivoPcxml.lastIndexOf(".")) + "_DH.csv";
        File fHorario = new File(nombreArchivoHorario);
        if (!fHorario.exists()) {
            throw new Exception("No se encuentra el archivo horario de CALENER-VYP");
        }
        JeArchivoCsv datos = new JeArchivoCsv(fHorario);
        datos.cargarTxt();

        ArrayList<JeEntidad> listaDH = proyecto.getEntidadClase(DatoHorario.class);
        
        // Rows are entities and columns are hours, the transpose of the file's layout, so the
        // write loop reads variables[j][i] for hour i.
        float[][] variables = new float[listaDH.size()][8760];
        // Row 0 must have exactly one field per DatoHorario entity; any other count aborts before
        // anything is parsed or written.
        if (datos.getNumeroCampos(0) != listaDH.size()) {
           throw new Exception("CALENER-VYP escribió un número de datos horarios diferente a lo esperado"); 
        }
        for (int i=0; i<listaDH.size(); i++)
        {
            for (int j=0; j<8760; j++)
            {
                // Field i of row j becomes the hour-j value of entity i; a non-numeric field makes
                // Float.valueOf throw NumberFormatException.
                variables[i][j] = Float.valueOf(datos.getCampo(j, i));
            }
        }
        
        // With no DatoHorario entities no CSV is created and the method returns 0.
        if (listaDH.size() > 0) {
            JeArchivoCsv csv = new JeArchivoCsv(nombreArchivoCsv);
            csv.addLinea(" VARIABLES HORARIAS DEL PROYECTO: " + proyecto.toString());
            csv.addLinea("  ");
            csv.addLinea(" DESCRIPCION COLUMNAS");
            csv.addLinea(" Columna, Nombre, Componente, Variable Horaria");
            // The header row is built alongside the description lines, giving "HORA, #1, #2, " for
            // two entities, with the trailing separator included.
            String linea = "HORA, ";
            for (int i = 0; i < listaDH.size(); i++) {
                csv.addLinea("#" + (i + 1) + ", " + listaDH.get(i) + ", " +
                        listaDH.get(i).getPropiedad("nombreComponente") + ", " +
                        listaDH.get(i).getPropiedad("nombreVariable"));
                linea += "#" + (i + 1) + ", ";
            }
            csv.addLinea("  ");
            csv.addLinea(" VALORES");
            csv.addLinea(linea);
            for (int i = 0; i < 8760; i++) {
                // Each value row starts with its 1-based hour number and a space, then one ",
                // value" per entity formatted with pattern "0.0", so hour 1 with two entities
                // reads "1 , a, b".
                linea = i + 1 + " ";
                for (int j = 0; j < listaDH.size(); j++) {
                    linea += ", " + JeUtil.formatear(variables[j][i],"0.0", '.');
                }
                csv.addLinea(linea);
            }
            csv.salvarTxt();
        }
        
        // The count is the number of DatoHorario entities, which equals the number of value
        // columns when a file was written.
        return listaDH.size();
    }
    
    /**
     * Escribe en un fichero csv los datos horarios de un proyecto calculado con CALENER-GT,
     * convirtiendo las unidades de cada variable.  
     * 
     * @param proyecto El proyecto.
     * @param nombreArchivoCsv El nombre del fichero csv donde se escribirán los datos.
     * @return <code>int</code> El número de datos horarios escritos.
     * @throws Exception
     */
    public int escribirCsvGT(ProyectoTalroTra proyecto, String nombreArchivoCsv) throws Exception {
        String nombreArchivoPcxml = proyecto.getArchivoXml().getAbsolutePath();
        // Same naming rule with a different suffix: /p/obra.xml maps to "/p/obra -
        // usu_HourlyData2_01.DAT".
        String nombreArchivoHorario = nombreArchivoPcxml.substring(0, nombreArchivoPcxml.lastIndexOf(".")) + " - usu_HourlyData2_01.DAT";
        File fHorario = new File(nombreArchivoHorario);
        if (!fHorario.exists()) {
            throw new Exception("No se encuentra el archivo horario de CALENER-GT");
        }
        JeArchivoTxt datos = new JeArchivoTxt(fHorario);
        datos.cargarTxt();

        ArrayList<JeEntidad> listaDH = proyecto.getEntidadClase(DatoHorario.class);

        // One line cursor runs across all entities: the file holds 8760 lines for entity 0, then
        // 8760 for entity 1, and so on, so line index 8760 is hour 0 of entity 1.
        int nLinea = 0;
        float[][] variables = new float[listaDH.size()][8760];
        for (int i = 0; i < listaDH.size(); i++) {
            for (int j = 0; j < 8760; j++) {
                String linea = datos.getLinea(nLinea);
                nLinea++;
                // A null line means the file ended early; extra lines after the last expected one
                // are never read.
                if (linea == null) {
                    throw new Exception("CALENER-GT escribió menos datos horarios de los esperados"); 
                }
                // The value is the text from the last space to the end, space included, which
                // Float.valueOf trims; for "  12  3  45.6" it yields 45.6.
                String valor = linea.substring(linea.lastIndexOf(" "), linea.length());
                variables[i][j] = Float.valueOf(valor);
            }
        }

        if (listaDH.size() > 0) {
            JeArchivoCsv csv = new JeArchivoCsv(nombreArchivoCsv);
            csv.addLinea(" VARIABLES HORARIAS DEL PROYECTO: " + proyecto.toString());
            csv.addLinea("  ");
            csv.addLinea(" DESCRIPCION COLUMNAS");
            csv.addLinea(" Columna, Nombre, Componente, Variable Horaria");
            String linea = "HORA, ";
            for (int i = 0; i < listaDH.size(); i++) {
                csv.addLinea("#" + (i + 1) + ", " + listaDH.get(i) + ", "
                        + listaDH.get(i).getPropiedad("nombreComponente") + ", "
                        + listaDH.get(i).getPropiedad("nombreVariable"));
                linea += "#" + (i + 1) + ", ";
            }
            csv.addLinea("  ");
            csv.addLinea(" VALORES");
            csv.addLinea(linea);
            for (int i = 0; i < 8760; i++) {
                linea = i + 1 + " ";
                for (int j = 0; j < listaDH.size(); j++) {
                    // These defaults leave the raw value unchanged, so any idVariable not matched
                    // below is written as read.
                    float factor = 1f;
                    float desplazamiento = 0f;
                    int id = ((JePropiedadInt)listaDH.get(j).getPropiedad("idVariable")).getValor();
                    // Each output is factor * raw + offset: with id 1 a raw 100 gives 29.3, and
                    // with id 3 a raw 50 gives 0.5555556 * 50 - 17.777779 = 10.0.
                    if (id == 1 || id == 5 || id == 6 || id == 48) {
                        factor = 0.293f;
                        desplazamiento = 0f;
                    } else if (id == 3 || id == 7 || id == 8) {
                        factor = 0.5555556f;
                        desplazamiento = -17.777779f;
                    } else if (id == 17) {
                        factor = 1.69901f;
                        desplazamiento = 0f;
                    } else if (id == 36) {
                        factor = 1f;
                        desplazamiento = 0f;
                    }
                    // For a component named exactly "Torre de Enfriamiento", id 6 takes the second
                    // formula instead of the 0.293 factor set above; this check must stay after
                    // the id chain so that it overrides it.
                    if (listaDH.get(j).getPropiedad("nombreComponente").toString().equals("Torre de Enfriamiento")) {
                        if (id == 6) {
                            factor = 0.5555556f;
                            desplazamiento = -17.777779f;
                        }
                    }
                    
                    linea += ", " + JeUtil.formatear(factor * variables[j][i] + desplazamiento,"0.0", '.');
                }
                csv.addLinea(linea);
            }
            csv.salvarTxt();
        }

        return listaDH.size();
    }
}
