/*
 * Turns CALENER rating outputs into a PCXML tree, with one proyecto element holding typed
 * properties and entidad children, and then saves it. escribirPcxmlGT reads two text outputs found
 * beside an .inp file. It asks a DOE2 connection for monthly series, and each command type has its
 * own getXML_ builder. escribirPcxmlVYP reads a project CSV for project-level values and a second
 * CSV whose marked blocks become Caldera, Sistema and EquipoIdeal entities. Each builder creates
 * one element and appends property children whose ids end in a month index. The class has no
 * fields, so calls share no state and can come in any order.
 */
package TalroTra.CALENER;

import TalroTra.AplicacionTalroTra;
import TalroTra.ProyectoTalroTra;

import jEner.DOE22.ConexionDOE2.ConexionDOE2;
import jEner.DOE22.archivo.JeArchivoTxtCalener;
import jEner.DOE22.archivo.JeCommandTxtCalener;
import jEner.core.archivo.JeArchivoCsv;
import jEner.core.gui.JeUtil;
import jEner.core.xml.JeXmlObjeto;

import java.util.ArrayList;

/**
 * Builds the PCXML project file that TalroTra reads. It has two entry points: one for
 * CALENER-GT, which uses text outputs plus monthly DOE2 results, and one for CALENER-VYP, which
 * uses two CSV-style files. Both write a root "archivoXmljEner" holding one "proyecto" element.
 * Monthly properties are suffixed _0 to _11.
 */
public class GeneradorPcxml {


/**
 * Escribe en un archivo PCXML la información de los archivos de salida en formato texto de la versión GT del programa CALENER
 * y los resultados mensuales de la simulación con DOE2.
 */
public void escribirPcxmlGT(String nombreArchivoInp, String nombreArchivoPcxml) throws Exception {
    // Two separate readers. The user file supplies the list of components to map, and the
    // reference file supplies only the project-level values read in getXML_Proyecto.
    JeArchivoTxtCalener txtUsu = new JeArchivoTxtCalener();
    JeArchivoTxtCalener txtRef = new JeArchivoTxtCalener();
    // For obras\edif.inp, the last backslash and the last dot give nombreProyecto edif and
    // nombreInpSinExt obras\edif. With no backslash, nBarra is -1 and the name starts at index 0.
    // A path with no dot makes substring throw.
    int nPunto = nombreArchivoInp.lastIndexOf('.');
    int nBarra = nombreArchivoInp.lastIndexOf("\\");
    String nombreProyecto = nombreArchivoInp.substring(nBarra + 1, nPunto);
    String nombreInpSinExt = nombreArchivoInp.substring(0, nPunto);
    // The companion files are found by appending " - usu.txt" and " - ref.txt" to the path without
    // its extension, so they must sit beside the input with exactly those suffixes.
    txtUsu.cargar(nombreInpSinExt + " - usu.txt");
    txtRef.cargar(nombreInpSinExt + " - ref.txt");
    // The connection is opened on the " - usu.inp" sibling, not on nombreArchivoInp itself; every
    // builder below reads its monthly series through this one object.
    ConexionDOE2 conexionDOE = new ConexionDOE2("DOE2", nombreInpSinExt + " - usu.inp");
    // Results must be readable before any builder asks for a series. When they are not, the method
    // throws here and nothing is built or saved.
    if (!conexionDOE.iniciaLecturaResultados())
        throw new Exception("Error conectando con DOE22");
    JeXmlObjeto raiz = new JeXmlObjeto("archivoXmljEner");
    raiz.setAttribute("aplicacion", "AplicacionTalroTra");
    // The version attribute is formatted with pattern 0.000 and '.' as separator, the same as in
    // escribirPcxmlVYP, so both variants carry the same root header.
    String version = JeUtil.formatear(AplicacionTalroTra.VERSION, "0.000", '.');
    raiz.setAttribute("Version", version);
    JeXmlObjeto proy;
    // The proyecto element is attached first and entities are appended to it afterwards. All its
    // own properties come from the reference text only.
    raiz.addKid(proy = getXML_Proyecto(nombreProyecto, txtRef));
    int i;
    // Entities appear grouped by type in a fixed order: spaces, systems, chillers, boilers, water
    // heaters, heat rejection, then pumps. Within each type they keep the user file's index order,
    // and a type with zero commands adds nothing.
    for (i = 0; i < txtUsu.getNumCommand("SPACE"); i++)
        proy.addKid(getXML_SPACE(txtUsu.getCommand("SPACE", i), conexionDOE));
    for (i = 0; i < txtUsu.getNumCommand("SYSTEM"); i++)
        proy.addKid(getXML_SYSTEM(txtUsu.getCommand("SYSTEM", i), conexionDOE));
    for (i = 0; i < txtUsu.getNumCommand("CHILLER"); i++)
        proy.addKid(getXML_CHILLER(txtUsu.getCommand("CHILLER", i), conexionDOE));
    for (i = 0; i < txtUsu.getNumCommand("BOILER"); i++)
        proy.addKid(getXML_BOILER(txtUsu.getCommand("BOILER", i), conexionDOE));
    for (i = 0; i < txtUsu.getNumCommand("DW-HEATER"); i++)
        proy.addKid(getXML_DW_HEATER(txtUsu.getCommand("DW-HEATER", i), conexionDOE));
    for (i = 0; i < txtUsu.getNumCommand("HEAT-REJECTION"); i++)
        proy.addKid(getXML_HEAT_REJECTION(txtUsu.getCommand("HEAT-REJECTION", i), conexionDOE));
    for (i = 0; i < txtUsu.getNumCommand("PUMP"); i++)
        proy.addKid(getXML_PUMP(txtUsu.getCommand("PUMP", i), conexionDOE));
    // Saving is the last step. An exception in any builder above means this method never writes
    // the output file.
    raiz.save(nombreArchivoPcxml);
}

/**
 * Builds the CALENER-VYP variant. nombreArchivoPcal supplies project-wide values and then either
 * per-space lighting or label limits; nombreArchivoCsv supplies the equipment blocks. Each
 * equipment block starts with a header line whose column 0 is its marker and column 1 its id.
 * Fixed rows of twelve monthly values follow in columns 1 to 12, and every figure read from those
 * rows is divided by 1000 and written with three decimals.
 */
public void escribirPcxmlVYP(String nombreArchivoPcal, String nombreArchivoCsv, String nombreArchivoPcxml) throws Exception {
    JeArchivoCsv pcal = new JeArchivoCsv(nombreArchivoPcal);
    // The file must be loaded before any findCampo, findLinea or getCampo call on it.
    pcal.cargarTxt();
    JeXmlObjeto raiz = new JeXmlObjeto("archivoXmljEner");
    raiz.setAttribute("aplicacion", "AplicacionTalroTra");
    String version = JeUtil.formatear(AplicacionTalroTra.VERSION, "0.000", '.');
    raiz.setAttribute("Version", version);
    JeXmlObjeto proy = new JeXmlObjeto("proyecto");
    // The project id is the pcal file name without extension, where the GT variant takes it from
    // the .inp name.
    proy.setAttribute("id", pcal.getNombreSinExt());
    proy.setAttribute("clase", "ProyectoTalroTra");
    JeXmlObjeto prop = new JeXmlObjeto("propList");
    prop.setAttribute("id", "programaCalificacion");
    prop.setAttribute("valor", "CALENER-VYP");
    proy.addKid(prop);
    // Each row holds the label looked up in column 0, the output id, the column to read, and the
    // element tag. For example, the row coefPriComb, coefPriComb_3, 3 reads column 3 of the
    // coefPriComb line and writes a propFloat with id coefPriComb_3. The ids match those written
    // by getXML_Proyecto, so both variants give the same set of project properties.
    String varComunesPcal[][] = { { "nombreProyOriginal", "nombreProyOriginal", "1", "propString" },
            { "comunidadAutonoma", "comunidadAutonoma", "1", "propString" },
            { "localidad", "localidad", "1", "propString" },
            { "fechaOriginal", "fechaOriginal", "1", "propString" },
            { "areaAcondicionada", "areaAcondicionada", "1", "propString" },
            { "areaNoAcondicionada", "areaNoAcondicionada", "1", "propString" },
            { "autorCalificacion", "autorCalificacion", "1", "propString" },
            { "tipoEdificio", "tipoEdificio", "1", "propString" },
            { "coefPriElec", "coefPriElec", "1", "propFloat" }, { "coefEmiElec", "coefEmiElec", "1", "propFloat" },
            { "coefPriComb", "coefPriComb_1", "1", "propFloat" }, { "coefPriComb", "coefPriComb_2", "2", "propFloat" },
            { "coefPriComb", "coefPriComb_3", "3", "propFloat" }, { "coefPriComb", "coefPriComb_4", "4", "propFloat" },
            { "coefPriComb", "coefPriComb_5", "5", "propFloat" }, { "coefPriComb", "coefPriComb_6", "6", "propFloat" },
            { "coefEmiComb", "coefEmiComb_1", "1", "propFloat" }, { "coefEmiComb", "coefEmiComb_2", "2", "propFloat" },
            { "coefEmiComb", "coefEmiComb_3", "3", "propFloat" }, { "coefEmiComb", "coefEmiComb_4", "4", "propFloat" },
            { "coefEmiComb", "coefEmiComb_5", "5", "propFloat" }, { "coefEmiComb", "coefEmiComb_6", "6", "propFloat" },
            { "areaSuelo", "areaSuelo", "1", "propFloat" }, { "emisRefTot", "emisRefTot", "1", "propFloat" },
            { "eFinRefTot", "eFinRefTot", "1", "propFloat" }, { "ePriRefTot", "ePriRefTot", "1", "propFloat" },
            { "emisRefCli", "emisRefCli", "1", "propFloat" }, { "eFinRefCli", "eFinRefCli", "1", "propFloat" },
            { "ePriRefCli", "ePriRefCli", "1", "propFloat" }, { "emisRefIlu", "emisRefIlu", "1", "propFloat" },
            { "eFinRefIlu", "eFinRefIlu", "1", "propFloat" }, { "ePriRefIlu", "ePriRefIlu", "1", "propFloat" },
            { "emisRefACS", "emisRefACS", "1", "propFloat" }, { "eFinRefACS", "eFinRefACS", "1", "propFloat" },
            { "ePriRefACS", "ePriRefACS", "1", "propFloat" } };
    // Each property takes the first line findCampo reports for its label, through get(0), so every
    // label listed in the table must be present in the file.
    for (int i = 0; i < varComunesPcal.length; i++) {
        prop = new JeXmlObjeto(varComunesPcal[i][3]);
        prop.setAttribute("id", varComunesPcal[i][1]);
        // The value is copied as text, exactly as it appears in the file; no number parsing or
        // rescaling happens for project-level values.
        prop.setAttribute("valor", pcal.getCampo(pcal.findCampo(varComunesPcal[i][0], 0).get(0), Integer.parseInt(varComunesPcal[i][2])));
        proy.addKid(prop);
    }

    // Only the exact, case-sensitive value Terciario in column 1 selects the per-space branch. Any
    // other value takes the label-limit branch.
    if (pcal.getCampo(pcal.findCampo("tipoEdificio", 0).get(0), 1).equals("Terciario")) {
        // Space rows are those strictly between the Espacios and FinEspacios marker lines. If the
        // end marker does not come after the start marker, the loop runs zero times.
        for (int i = pcal.findLinea("Espacios") + 1; i < pcal.findLinea("FinEspacios"); i++) {
            JeXmlObjeto espacio = new JeXmlObjeto("entidad");
            // Column 0 is the space name. Columns 1 to 12 feed months 0 to 11 and are copied as
            // text, without the division by 1000 used for equipment.
            espacio.setAttribute("id", pcal.getCampo(i, 0));
            espacio.setAttribute("clase", "Espacio");
            for (int m = 0; m < 12; m++) {
                prop = new JeXmlObjeto("propFloat");
                prop.setAttribute("id", "consumoEleIlu_" + m);
                prop.setAttribute("valor", pcal.getCampo(i, m + 1));
                espacio.addKid(prop);
            }

            proy.addKid(espacio);
        }
    }
    else {
        // Four limits come from columns 1 to 4 of the limEtiqueta line and are written as
        // limEtiqueta_0 to limEtiqueta_3, so each id index is one less than its column.
        String varViviendasPcal[][] = { { "limEtiqueta", "limEtiqueta_0", "1", "propFloat" },
                { "limEtiqueta", "limEtiqueta_1", "2", "propFloat" },
                { "limEtiqueta", "limEtiqueta_2", "3", "propFloat" },
                { "limEtiqueta", "limEtiqueta_3", "4", "propFloat" } };
        for (int i = 0; i < varViviendasPcal.length; i++) {
            prop = new JeXmlObjeto(varViviendasPcal[i][3]);
            prop.setAttribute("id", varViviendasPcal[i][1]);
            prop.setAttribute("valor", pcal.getCampo(pcal.findCampo(varViviendasPcal[i][0], 0).get(0), Integer.parseInt(varViviendasPcal[i][2])));
            proy.addKid(prop);
        }

    }
    JeArchivoCsv csv = new JeArchivoCsv(nombreArchivoCsv);
    csv.cargarTxt();
    // Each CALDERA match in column 0 starts a six-line block. The fuel type is in column 1 of the
    // next line, and the ACS demand, heating demand, electricity and fuel rows sit at offsets 2 to
    // 5.
    ArrayList<Integer> lineasCalderas = csv.findCampo("CALDERA", 0);
    for (int i = 0; i < lineasCalderas.size(); i++) {
        int linea0 = lineasCalderas.get(i);
        JeXmlObjeto caldera = new JeXmlObjeto("entidad");
        caldera.setAttribute("id", csv.getCampo(linea0, 1));
        caldera.setAttribute("clase", "Caldera");
        prop = new JeXmlObjeto("propList");
        prop.setAttribute("id", "tipoCombustible");
        prop.setAttribute("valor", csv.getCampo(linea0 + 1, 1));
        caldera.addKid(prop);
        for (int j = 0; j < 12; j++) {
            JeXmlObjeto prop1 = new JeXmlObjeto("propFloat");
            prop1.setAttribute("id", "demandaACS_" + j);
            // Example: a cell of 12345 becomes 12.345 after the division and is written as 12.345.
            // A non-numeric cell makes Float.parseFloat throw, which stops the method before save.
            float valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 2, j + 1)) / 1000F;
            prop1.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop1);
            JeXmlObjeto prop2 = new JeXmlObjeto("propFloat");
            prop2.setAttribute("id", "demandaCal_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 3, j + 1)) / 1000F;
            prop2.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop2);
            JeXmlObjeto prop3 = new JeXmlObjeto("propFloat");
            prop3.setAttribute("id", "consumoElectricidad_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 4, j + 1)) / 1000F;
            prop3.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop3);
            JeXmlObjeto prop4 = new JeXmlObjeto("propFloat");
            prop4.setAttribute("id", "consumoCombustible_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 5, j + 1)) / 1000F;
            prop4.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop4);
        }

        proy.addKid(caldera);
    }

    // Air-to-water heat pump blocks are also written as Caldera, but they have no fuel-type row.
    // ACS demand, heating demand and electricity sit at offsets 1 to 3, and the fuel type is the
    // first entry of TIPOS_COMB.
    ArrayList<Integer> lineasBdc = csv.findCampo("BDC_AIREAGUA", 0);
    for (int i = 0; i < lineasBdc.size(); i++) {
        int linea0 = lineasBdc.get(i);
        JeXmlObjeto caldera = new JeXmlObjeto("entidad");
        caldera.setAttribute("id", csv.getCampo(linea0, 1));
        caldera.setAttribute("clase", "Caldera");
        prop = new JeXmlObjeto("propList");
        prop.setAttribute("id", "tipoCombustible");
        prop.setAttribute("valor", ProyectoTalroTra.TIPOS_COMB[0]);
        caldera.addKid(prop);
        for (int j = 0; j < 12; j++) {
            JeXmlObjeto prop1 = new JeXmlObjeto("propFloat");
            prop1.setAttribute("id", "demandaACS_" + j);
            float valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 1, j + 1)) / 1000F;
            prop1.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop1);
            JeXmlObjeto prop2 = new JeXmlObjeto("propFloat");
            prop2.setAttribute("id", "demandaCal_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 2, j + 1)) / 1000F;
            prop2.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop2);
            JeXmlObjeto prop3 = new JeXmlObjeto("propFloat");
            prop3.setAttribute("id", "consumoElectricidad_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 3, j + 1)) / 1000F;
            prop3.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            caldera.addKid(prop3);
            JeXmlObjeto prop4 = new JeXmlObjeto("propFloat");
            prop4.setAttribute("id", "consumoCombustible_" + j);
            // This block has no fuel row, so fuel consumption is fixed at 0.0 for every month.
            prop4.setAttribute("valor", "0.0");
            caldera.addKid(prop4);
        }

        proy.addKid(caldera);
    }

    // Electric heating becomes a Sistema. This loop reads heat demand at offset 1 and electricity
    // from offsets 2 and 5 only.
    ArrayList<Integer> lineasCalefactor = csv.findCampo("CALEFACCION_ELECTRICA", 0);
    for (int i = 0; i < lineasCalefactor.size(); i++) {
        int linea0 = lineasCalefactor.get(i);
        JeXmlObjeto autonomo = new JeXmlObjeto("entidad");
        autonomo.setAttribute("id", csv.getCampo(linea0, 1));
        autonomo.setAttribute("clase", "Sistema");
        for (int j = 0; j < 12; j++) {
            JeXmlObjeto prop1 = new JeXmlObjeto("propFloat");
            prop1.setAttribute("id", "demandaCalor_" + j);
            float valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 1, j + 1)) / 1000F;
            prop1.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            autonomo.addKid(prop1);
            JeXmlObjeto prop2 = new JeXmlObjeto("propFloat");
            prop2.setAttribute("id", "demandaFrio_" + j);
            // There is no cooling row for this kind, so cooling demand is written as 0.0 for every
            // month.
            prop2.setAttribute("valor", "0.0");
            autonomo.addKid(prop2);
            JeXmlObjeto prop3 = new JeXmlObjeto("propFloat");
            prop3.setAttribute("id", "consumoElectricidad_" + j);
            // Two rows are added before scaling: cells 1500 and 500 give 2000 / 1000 = 2.000.
            float suma = (Float.parseFloat(csv.getCampo(linea0 + 2, j + 1)) + Float.parseFloat(csv.getCampo(linea0 + 5, j + 1))) / 1000F;
            prop3.setAttribute("valor", JeUtil.formatear(suma, "0.000", '.'));
            autonomo.addKid(prop3);
            JeXmlObjeto prop4 = new JeXmlObjeto("propFloat");
            prop4.setAttribute("id", "consumoCombustible_" + j);
            prop4.setAttribute("valor", "0.0");
            autonomo.addKid(prop4);
        }

        proy.addKid(autonomo);
    }

    // Split-unit blocks: cooling demand comes from offset 2 and heating demand from offset 3.
    // Heating is still written first, so the read order differs from the output order.
    ArrayList<Integer> lineasAutonomos = csv.findCampo("AUTONOMO", 0);
    for (int i = 0; i < lineasAutonomos.size(); i++) {
        int linea0 = lineasAutonomos.get(i);
        JeXmlObjeto autonomo = new JeXmlObjeto("entidad");
        autonomo.setAttribute("id", csv.getCampo(linea0, 1));
        autonomo.setAttribute("clase", "Sistema");
        for (int j = 0; j < 12; j++) {
            JeXmlObjeto prop1 = new JeXmlObjeto("propFloat");
            prop1.setAttribute("id", "demandaCalor_" + j);
            float valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 3, j + 1)) / 1000F;
            prop1.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            autonomo.addKid(prop1);
            JeXmlObjeto prop2 = new JeXmlObjeto("propFloat");
            prop2.setAttribute("id", "demandaFrio_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 2, j + 1)) / 1000F;
            prop2.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            autonomo.addKid(prop2);
            JeXmlObjeto prop3 = new JeXmlObjeto("propFloat");
            prop3.setAttribute("id", "consumoElectricidad_" + j);
            // Electricity again adds two rows, here offsets 4 and 5, before the single division by
            // 1000.
            float suma = (Float.parseFloat(csv.getCampo(linea0 + 4, j + 1)) + Float.parseFloat(csv.getCampo(linea0 + 5, j + 1))) / 1000F;
            prop3.setAttribute("valor", JeUtil.formatear(suma, "0.000", '.'));
            autonomo.addKid(prop3);
            JeXmlObjeto prop4 = new JeXmlObjeto("propFloat");
            prop4.setAttribute("id", "consumoCombustible_" + j);
            prop4.setAttribute("valor", "0.000");
            autonomo.addKid(prop4);
        }

        proy.addKid(autonomo);
    }

    // AUTONOMO_UE blocks use the same row offsets and the same output properties as AUTONOMO; only
    // the marker in column 0 differs.
    ArrayList<Integer> lineasAutonomosUE = csv.findCampo("AUTONOMO_UE", 0);
    for (int i = 0; i < lineasAutonomosUE.size(); i++) {
        int linea0 = lineasAutonomosUE.get(i);
        JeXmlObjeto autonomo = new JeXmlObjeto("entidad");
        autonomo.setAttribute("id", csv.getCampo(linea0, 1));
        autonomo.setAttribute("clase", "Sistema");
        for (int j = 0; j < 12; j++) {
            JeXmlObjeto prop1 = new JeXmlObjeto("propFloat");
            prop1.setAttribute("id", "demandaCalor_" + j);
            float valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 3, j + 1)) / 1000F;
            prop1.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            autonomo.addKid(prop1);
            JeXmlObjeto prop2 = new JeXmlObjeto("propFloat");
            prop2.setAttribute("id", "demandaFrio_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 2, j + 1)) / 1000F;
            prop2.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            autonomo.addKid(prop2);
            JeXmlObjeto prop3 = new JeXmlObjeto("propFloat");
            prop3.setAttribute("id", "consumoElectricidad_" + j);
            float suma = (Float.parseFloat(csv.getCampo(linea0 + 4, j + 1)) + Float.parseFloat(csv.getCampo(linea0 + 5, j + 1))) / 1000F;
            prop3.setAttribute("valor", JeUtil.formatear(suma, "0.000", '.'));
            autonomo.addKid(prop3);
            JeXmlObjeto prop4 = new JeXmlObjeto("propFloat");
            prop4.setAttribute("id", "consumoCombustible_" + j);
            prop4.setAttribute("valor", "0.000");
            autonomo.addKid(prop4);
        }

        proy.addKid(autonomo);
    }

    // Constant-efficiency blocks become EquipoIdeal. The two energy types are text in column 1 of
    // offsets 1 and 2. The monthly rows at offsets 3 to 6 map to demandaFrio, demandaCalor,
    // consumoRef and consumoCal in that row order.
    ArrayList<Integer> lineasEquipoIdeal = csv.findCampo("RENDIMIENTO_CTE", 0);
    for (int i = 0; i < lineasEquipoIdeal.size(); i++) {
        int linea0 = lineasEquipoIdeal.get(i);
        JeXmlObjeto ideal = new JeXmlObjeto("entidad");
        ideal.setAttribute("id", csv.getCampo(linea0, 1));
        ideal.setAttribute("clase", "EquipoIdeal");
        prop = new JeXmlObjeto("propList");
        prop.setAttribute("id", "tipoEnergiaRef");
        prop.setAttribute("valor", csv.getCampo(linea0 + 1, 1));
        ideal.addKid(prop);
        prop = new JeXmlObjeto("propList");
        prop.setAttribute("id", "tipoEnergiaCal");
        prop.setAttribute("valor", csv.getCampo(linea0 + 2, 1));
        ideal.addKid(prop);
        for (int j = 0; j < 12; j++) {
            JeXmlObjeto prop1 = new JeXmlObjeto("propFloat");
            prop1.setAttribute("id", "demandaCalor_" + j);
            // Heating demand is read from offset 4 but written before cooling demand, which comes
            // from offset 3. Both consumption rows follow the same reversed pairing.
            float valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 4, j + 1)) / 1000F;
            prop1.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            ideal.addKid(prop1);
            JeXmlObjeto prop2 = new JeXmlObjeto("propFloat");
            prop2.setAttribute("id", "demandaFrio_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 3, j + 1)) / 1000F;
            prop2.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            ideal.addKid(prop2);
            JeXmlObjeto prop3 = new JeXmlObjeto("propFloat");
            prop3.setAttribute("id", "consumoCal_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 6, j + 1)) / 1000F;
            prop3.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            ideal.addKid(prop3);
            JeXmlObjeto prop4 = new JeXmlObjeto("propFloat");
            prop4.setAttribute("id", "consumoRef_" + j);
            valorFlotante = Float.parseFloat(csv.getCampo(linea0 + 5, j + 1)) / 1000F;
            prop4.setAttribute("valor", JeUtil.formatear(valorFlotante, "0.000", '.'));
            ideal.addKid(prop4);
        }

        proy.addKid(ideal);
    }

    // proyecto is attached to the root only now, after all its children are in place, and the tree
    // is saved last.
    raiz.addKid(proy);
    raiz.save(nombreArchivoPcxml);
}

/**
 * Builds the CALENER-GT proyecto element from the reference text. It writes string and coefficient
 * values picked by command and keyword, the floor area, and twelve totals divided by that area.
 */
private JeXmlObjeto getXML_Proyecto(String nombreProyecto, JeArchivoTxtCalener archTxt) {
    JeCommandTxtCalener cTxt = null;
    String valor = null;
    JeXmlObjeto obj = new JeXmlObjeto("proyecto");
    obj.setAttribute("id", nombreProyecto);
    obj.setAttribute("clase", "ProyectoTalroTra");
    JeXmlObjeto prop = new JeXmlObjeto("propList");
    prop.setAttribute("id", "programaCalificacion");
    prop.setAttribute("valor", "CALENER-GT");
    obj.addKid(prop);
    // Each row holds the command type, the command name, the keyword, the element tag and the
    // output id. For example, FUEL-METER Gasóleo f_primaria becomes propFloat coefPriComb_2. The
    // fuel order, from 1 to 6, matches the coefPriComb and coefEmiComb ids of the VYP table.
    String varTxtRef[][] = { { "COMPLIANCE", "Datos generales", "pdf_NombreProyecto", "propString", "nombreProyOriginal" }, { "SITE-PARAMETERS", "Localización", "pdf_ComunidadAutonoma", "propString", "comunidadAutonoma" }, { "SITE-PARAMETERS", "Localización", "pdf_Localidad", "propString", "localidad" }, { "SITE-PARAMETERS", "Localización", "pdf_Fecha", "propString", "fechaOriginal" }, { "COMPLIANCE", "Datos generales", "areaAcondicionada", "propString", "areaAcondicionada" }, { "COMPLIANCE", "Datos generales", "areaNoAcondicionada", "propString", "areaNoAcondicionada" }, { "COMPLIANCE", "Datos generales", "pdf_AutorCalificacion", "propString", "autorCalificacion" }, { "COMPLIANCE", "Datos generales", "pdf_TipoEdificio", "propString", "tipoEdificio" }, { "COMPLIANCE", "Datos generales", "elCoeficientePrimaria", "propFloat", "coefPriElec" }, { "COMPLIANCE", "Datos generales", "elCoeficienteCO2", "propFloat", "coefEmiElec" }, { "FUEL-METER", "Gas Natural", "f_primaria", "propFloat", "coefPriComb_1" }, { "FUEL-METER", "Gas Natural", "coeficienteCO2", "propFloat", "coefEmiComb_1" }, 
            { "FUEL-METER", "Gasóleo", "f_primaria", "propFloat", "coefPriComb_2" }, { "FUEL-METER", "Gasóleo", "coeficienteCO2", "propFloat", "coefEmiComb_2" }, { "FUEL-METER", "Fuel-oil", "f_primaria", "propFloat", "coefPriComb_3" }, { "FUEL-METER", "Fuel-oil", "coeficienteCO2", "propFloat", "coefEmiComb_3" }, { "FUEL-METER", "Carbón", "f_primaria", "propFloat", "coefPriComb_4" }, { "FUEL-METER", "Carbón", "coeficienteCO2", "propFloat", "coefEmiComb_4" }, { "FUEL-METER", "GLP", "f_primaria", "propFloat", "coefPriComb_5" }, { "FUEL-METER", "GLP", "coeficienteCO2", "propFloat", "coefEmiComb_5" }, { "FUEL-METER", "Biomasa", "f_primaria", "propFloat", "coefPriComb_6" }, { "FUEL-METER", "Biomasa", "coeficienteCO2", "propFloat", "coefEmiComb_6" } };
    for (int i = 0; i < varTxtRef.length; i++) {
        // The command and keyword lookups are chained with no check, so each listed command and
        // keyword must exist in the reference file.
        cTxt = archTxt.getCommand(varTxtRef[i][0], varTxtRef[i][1]);
        valor = cTxt.getKeyword(varTxtRef[i][2]).getValor();
        // Double quotes are stripped, and an empty result becomes a single space, so every
        // property gets a non-empty valor; for example "Oficina" with its quotes becomes Oficina.
        valor = JeUtil.reemplazarSubstring(valor, "\"", "");
        if (valor.length() == 0)
            valor = " ";
        prop = new JeXmlObjeto(varTxtRef[i][3]);
        prop.setAttribute("id", varTxtRef[i][4]);
        prop.setAttribute("valor", valor);
        obj.addKid(prop);
    }

    cTxt = archTxt.getCommand("COMPLIANCE", "Datos generales");
    // The floor area is read once and reused as the divisor for every total below. Unlike the
    // table values, it is not unquoted, so a quoted or non-numeric value makes parseFloat throw.
    float areaSuelo = Float.parseFloat(cTxt.getKeyword("areaSuelo").getValor());
    prop = new JeXmlObjeto("propFloat");
    prop.setAttribute("id", "areaSuelo");
    prop.setAttribute("valor", String.valueOf(areaSuelo));
    obj.addKid(prop);

    // Each pair links a keyword on the same Datos generales command to its output id.
    String bloques[][] = { { "emisionesRef", "emisRefTot" }, { "consumoRef", "eFinRefTot" }, { "consumoPriRef", "ePriRefTot" }, { "emi_climatRef", "emisRefCli" }, { "con_climatRef", "eFinRefCli" }, { "conPri_climatRef", "ePriRefCli" }, { "emi_iluminacionRef", "emisRefIlu" }, { "con_iluminacionRef", "eFinRefIlu" }, { "conPri_iluminacionRef", "ePriRefIlu" }, { "emi_ACSRef", "emisRefACS" }, { "con_ACSRef", "eFinRefACS" }, { "conPri_ACSRef", "ePriRefACS" } };
    for (int i = 0; i < bloques.length; i++) {
        // Each total is stored per unit of floor area: 5000 over an area of 250 gives 20.0. With
        // an area of 0, float division gives Infinity or NaN instead of throwing, and that text is
        // written.
        float valorPorArea = Float.parseFloat(cTxt.getKeyword(bloques[i][0]).getValor()) / areaSuelo;
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", bloques[i][1]);
        prop.setAttribute("valor", String.valueOf(valorPorArea));
        obj.addKid(prop);
    }

    return obj;
}

/**
 * Maps a DOE2 SPACE to an Espacio entity named by its uname.
 */
private JeXmlObjeto getXML_SPACE(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "Espacio");
    // The series is requested by a numeric code together with the component's uname; every builder
    // below uses the same call pattern with its own codes.
    float valores[] = conexDOE22.getResultados_MensualesComponente(1011026, com.getUname());
    // A space whose series is null is still written, but it has no consumoEleIlu properties.
    // Otherwise month m gets valores[m] unscaled, so the array must hold at least twelve entries.
    if (valores != null)
        for (int m = 0; m < 12; m++) {
            JeXmlObjeto prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoEleIlu_" + m);
            prop.setAttribute("valor", String.valueOf(valores[m]));
            obj.addKid(prop);
        }

    return obj;
}

/**
 * Maps a DOE2 SYSTEM to a "Sistema" entity. Each monthly property is written only when DOE2 returns
 * its first series.
 */
private JeXmlObjeto getXML_SYSTEM(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "Sistema");
    // The meter name is kept only if it equals an entry of TIPOS_COMB exactly, case included.
    // Anything else is written as Ninguno. The chiller, boiler and water-heater builders repeat
    // this check on their FUEL-METER keyword.
    String valorComb = com.getKeyword("MSTR-FUEL-METER").getValor();
    int encontrado = 0;
    for (int i = 0; i < ProyectoTalroTra.TIPOS_COMB.length; i++)
        if (valorComb.equals(ProyectoTalroTra.TIPOS_COMB[i])) {
            encontrado = 1;
            break;
        }

    if (encontrado == 0)
        valorComb = "Ninguno";
    JeXmlObjeto prop = new JeXmlObjeto("propList");
    prop.setAttribute("id", "tipoCombustible");
    prop.setAttribute("valor", valorComb);
    obj.addKid(prop);

    // Heating demand is the series multiplied by -293, so a value of -0.5 gives 146.5.
    float valores[] = conexDOE22.getResultados_MensualesComponente(2101008, com.getUname());
    if (valores != null)
        for (int m = 0; m < 12; m++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "demandaCalor_" + m);
            prop.setAttribute("valor", String.valueOf(valores[m] * -293F));
            obj.addKid(prop);
        }

    // Cooling demand uses +293 on its own series: 0.5 gives 146.5.
    valores = conexDOE22.getResultados_MensualesComponente(2101007, com.getUname());
    if (valores != null)
        for (int m = 0; m < 12; m++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "demandaFrio_" + m);
            prop.setAttribute("valor", String.valueOf(valores[m] * 293F));
            obj.addKid(prop);
        }

    // Fuel adds two series month by month and then multiplies by 293. For example, 0.2 and 0.1
    // give about 87.9; float rounding may show extra digits.
    valores = conexDOE22.getResultados_MensualesComponente(2108013, com.getUname());
    float valores1[] = conexDOE22.getResultados_MensualesComponente(2108015, com.getUname());
    // Una segunda o tercera serie que falta cuenta como doce ceros.
    float cero[] = new float[12];
    if (valores1 == null)
        valores1 = cero;
    if (valores != null)
        for (int m = 0; m < 12; m++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoCombustible_" + m);
            prop.setAttribute("valor", String.valueOf((valores[m] + valores1[m]) * 293F));
            obj.addKid(prop);
        }

    // Electricity adds three series month by month without scaling: 1.0, 2.0 and 0.5 give 3.5. The
    // two extra series fall back to the shared zero array when absent.
    valores = conexDOE22.getResultados_MensualesComponente(2108002, com.getUname());
    valores1 = conexDOE22.getResultados_MensualesComponente(2108017, com.getUname());
    float valores2[] = conexDOE22.getResultados_MensualesComponente(2108019, com.getUname());
    if (valores1 == null)
        valores1 = cero;
    if (valores2 == null)
        valores2 = cero;
    if (valores != null)
        for (int m = 0; m < 12; m++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoElectricidad_" + m);
            prop.setAttribute("valor", String.valueOf(valores[m] + valores1[m] + valores2[m]));
            obj.addKid(prop);
        }

    return obj;
}

/**
 * Maps a DOE2 CHILLER to a PlantaEnfriadora entity with a fuel type and four monthly groups.
 */
private JeXmlObjeto getXML_CHILLER(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "PlantaEnfriadora");
    // These twelve zeros stand in for a missing series. That way every monthly property is always
    // written for all 12 months.
    float cero[] = { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
    // Same fuel-type check as in getXML_SYSTEM; an unmatched meter name becomes Ninguno.
    String valorComb = com.getKeyword("FUEL-METER").getValor();
    int encontrado = 0;
    for (int i = 0; i < ProyectoTalroTra.TIPOS_COMB.length; i++)
        if (valorComb.equals(ProyectoTalroTra.TIPOS_COMB[i])) {
            encontrado = 1;
            break;
        }

    if (encontrado == 0)
        valorComb = "Ninguno";
    JeXmlObjeto prop = new JeXmlObjeto("propList");
    prop.setAttribute("id", "tipoCombustible");
    prop.setAttribute("valor", valorComb);
    obj.addKid(prop);

    com.getKeyword("TYPE").getValor();
    // Heating demand is multiplied by -0.000293 in double arithmetic. For example, -1000 gives
    // about 0.293, and a missing series gives twelve zeros written as -0.0 or 0.0.
    float valores[] = conexDOE22.getResultados_MensualesComponente(2318034, com.getUname());
    if (valores == null)
        valores = cero;
    for (int m = 0; m < 12; m++) {
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", "demandaCalor_" + m);
        prop.setAttribute("valor", String.valueOf(valores[m] * -0.000293D));
        obj.addKid(prop);
    }

    // Cooling demand uses the positive factor: 1000 gives about 0.293.
    valores = conexDOE22.getResultados_MensualesComponente(2318033, com.getUname());
    if (valores == null)
        valores = cero;
    for (int m = 0; m < 12; m++) {
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", "demandaFrio_" + m);
        prop.setAttribute("valor", String.valueOf(valores[m] * 0.000293D));
        obj.addKid(prop);
    }

    valores = conexDOE22.getResultados_MensualesComponente(2319020, com.getUname());
    if (valores == null)
        valores = cero;
    for (int m = 0; m < 12; m++) {
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", "consumoCombustible_" + m);
        // Only positive fuel values are scaled; zero, negative values and every month of a missing
        // series are written as 0.0. For example, -3 becomes 0.0 and 1000 becomes about 0.293.
        if (valores[m] > 0.0F)
            prop.setAttribute("valor", String.valueOf(valores[m] * 0.000293D));
        else
            prop.setAttribute("valor", "0.0");
        obj.addKid(prop);
    }

    valores = conexDOE22.getResultados_MensualesComponente(2318035, com.getUname());
    if (valores == null)
        valores = cero;
    // Electricity is copied unscaled; with a missing series each month is 0.0.
    for (int m = 0; m < 12; m++) {
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", "consumoElectricidad_" + m);
        prop.setAttribute("valor", String.valueOf(valores[m]));
        obj.addKid(prop);
    }

    return obj;
}

/**
 * Maps a DOE2 BOILER to a Caldera entity. Children come in this order: fuel type, heating demand,
 * ACS demand, fuel consumption, then electricity.
 */
private JeXmlObjeto getXML_BOILER(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "Caldera");
    String valorComb = com.getKeyword("FUEL-METER").getValor();
    int encontrado = 0;
    for (int i = 0; i < ProyectoTalroTra.TIPOS_COMB.length; i++)
        if (valorComb.equals(ProyectoTalroTra.TIPOS_COMB[i])) {
            encontrado = 1;
            break;
        }

    if (encontrado == 0)
        valorComb = "Ninguno";
    JeXmlObjeto prop = new JeXmlObjeto("propList");
    prop.setAttribute("id", "tipoCombustible");
    prop.setAttribute("valor", valorComb);
    obj.addKid(prop);

    // Heating demand is multiplied by -0.000293, so -2000 gives about 0.586. With a null series,
    // no demandaCal property is written for any month.
    float valores[] = conexDOE22.getResultados_MensualesComponente(2315030, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "demandaCal_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i] * -0.000293D));
            obj.addKid(prop);
        }

    // Every boiler gets twelve demandaACS entries of 0.0, whether or not DOE2 returned any series.
    for (int i = 0; i < 12; i++) {
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", "demandaACS_" + i);
        prop.setAttribute("valor", "0.0");
        obj.addKid(prop);
    }

    // Fuel consumption uses the positive factor 0.000293 and, like the demand, is written only
    // when its series exists.
    valores = conexDOE22.getResultados_MensualesComponente(2315032, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoCombustible_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i] * 0.000293D));
            obj.addKid(prop);
        }

    // Electricity is copied without scaling.
    valores = conexDOE22.getResultados_MensualesComponente(2315031, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoElectricidad_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i]));
            obj.addKid(prop);
        }

    return obj;
}

/**
 * Water heaters are written as Caldera too, with the roles reversed relative to getXML_BOILER:
 * demandaCal is always twelve zeros, and demandaACS comes from DOE2.
 */
private JeXmlObjeto getXML_DW_HEATER(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "Caldera");
    String valorComb = com.getKeyword("FUEL-METER").getValor();
    int encontrado = 0;
    for (int i = 0; i < ProyectoTalroTra.TIPOS_COMB.length; i++)
        if (valorComb.equals(ProyectoTalroTra.TIPOS_COMB[i])) {
            encontrado = 1;
            break;
        }

    if (encontrado == 0)
        valorComb = "Ninguno";
    JeXmlObjeto prop = new JeXmlObjeto("propList");
    prop.setAttribute("id", "tipoCombustible");
    prop.setAttribute("valor", valorComb);
    obj.addKid(prop);
    for (int i = 0; i < 12; i++) {
        prop = new JeXmlObjeto("propFloat");
        prop.setAttribute("id", "demandaCal_" + i);
        prop.setAttribute("valor", "0.0");
        obj.addKid(prop);
    }

    // ACS demand is multiplied by -0.000293, so -2000 gives about 0.586. With a null series, the
    // entity has no demandaACS properties.
    float valores[] = conexDOE22.getResultados_MensualesComponente(2321032, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "demandaACS_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i] * -0.000293D));
            obj.addKid(prop);
        }

    // Fuel consumption is scaled by 0.000293, while electricity below is copied unscaled; each
    // group is written only when its series exists.
    valores = conexDOE22.getResultados_MensualesComponente(2321034, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoCombustible_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i] * 0.000293D));
            obj.addKid(prop);
        }

    valores = conexDOE22.getResultados_MensualesComponente(2321033, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoElectricidad_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i]));
            obj.addKid(prop);
        }

    return obj;
}

/**
 * Heat rejection becomes a TorreRefrigeracion entity with only cooling demand and electricity,
 * each written only when DOE2 returns its series.
 */
private JeXmlObjeto getXML_HEAT_REJECTION(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "TorreRefrigeracion");
    // The factor here is a float, so the product and its text form stay in float precision: 1000
    // gives about 0.293.
    float valores[] = conexDOE22.getResultados_MensualesComponente(2314034, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            JeXmlObjeto prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "demandaFrio_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i] * 0.000293F));
            obj.addKid(prop);
        }

    // Electricity is copied without scaling.
    valores = conexDOE22.getResultados_MensualesComponente(2314035, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            JeXmlObjeto prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoElectricidad_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i]));
            obj.addKid(prop);
        }

    return obj;
}

/**
 * A pump carries only monthly electricity, copied unscaled. With no series, the Bomba entity is
 * written with no properties at all.
 */
private JeXmlObjeto getXML_PUMP(JeCommandTxtCalener com, ConexionDOE2 conexDOE22) {
    JeXmlObjeto obj = new JeXmlObjeto("entidad");
    obj.setAttribute("id", com.getUname());
    obj.setAttribute("clase", "Bomba");
    float valores[] = conexDOE22.getResultados_MensualesComponente(2316028, com.getUname());
    if (valores != null)
        for (int i = 0; i < 12; i++) {
            JeXmlObjeto prop = new JeXmlObjeto("propFloat");
            prop.setAttribute("id", "consumoElectricidad_" + i);
            prop.setAttribute("valor", String.valueOf(valores[i]));
            obj.addKid(prop);
        }

    return obj;
}
}
