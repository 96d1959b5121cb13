/*
 * Builds input files in the test's temporary folder. gt writes a CALENER-GT project and returns
 * its obra.pd2. That project is an INP, two text files of components and reference data, and a
 * ';'-separated results file. vyp writes a CALENER-VYP project and returns its obra.cte, and pcxml
 * writes a PCXML. Every file goes through escribir, and every monthly series comes from meses, so
 * a series starting at b adds up to 12b + 66.
 */
package TalroTra;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Archivos de entrada que escriben las pruebas: un proyecto CALENER-GT, uno CALENER-VYP y un PCXML escrito a mano.
 */
class Muestras {

    /**
     * Writes the text in ISO-8859-1, so accented names such as Gasóleo or Málaga take one byte
     * each, unlike Prueba.escribir, which writes UTF-8. An existing file of that name is replaced.
     */
    static File escribir(Path carpeta, String nombre, String texto) throws Exception {
        Path p = carpeta.resolve(nombre);
        Files.write(p, texto.getBytes(StandardCharsets.ISO_8859_1));
        return p.toFile();
    }

    /** Doce valores: base, base+1, ... separados por sep. */
    static String meses(float base, String sep) {
        StringBuilder s = new StringBuilder();
        // The separator goes before every value but the first, and floats print with a decimal
        // point. So meses(100, ";") gives "100.0;101.0;...;111.0", whose values sum to 1266.
        for (int m = 0; m < 12; m++) s.append(m == 0 ? "" : sep).append(base + m);
        return s.toString();
    }

    /**
     * A DOE-2 input with only its reporting section. Lines beginning with '$' are comment banners,
     * each command ends at "..", and the HOURLY-REPORT names the REPORT-BLOCK RB_viejo defined
     * just before it.
     */
    static final String INP = "INPUT ..\n$ ------\n$              Output Reporting\n$ ------\n"
            + "LOADS-REPORT\n   SUMMARY          = ( ALL-SUMMARY )\n   ..\n"
            + "SYSTEMS-REPORT\n   SUMMARY          = ( SS-A, SS-B )\n   HOURLY-DATA-SAVE = BINARY\n   ..\n"
            + "PLANT-REPORT\n   VERIFICATION     = ( ALL-VERIFICATION )\n   ..\n"
            + "$ ------\n$              Hourly Reporting\n$ ------\n\n"
            + "\"RB_viejo\" = REPORT-BLOCK\n   VARIABLE-TYPE    = \"Bomba 1\"\n   VARIABLE-LIST    = ( 28 )\n   ..\n"
            + "\"HR_viejo\" = HOURLY-REPORT\n   REPORT-SCHEDULE  = \"Siempre funcionando\"\n   REPORT-BLOCK     = ( \"RB_viejo\" )\n   ..\n"
            + "$ ------\n$              THE END\n$ ------\nEND ..\nCOMPUTE ..\nSTOP ..\n";

    /** Proyecto CALENER-GT: obra.pd2, obra.inp, resultados en texto y mensuales (obra - usu.res). */
    static File gt(Path carpeta) throws Exception {
        escribir(carpeta, "obra.inp", INP);
        // Component definitions in BDL form; the names written here (Planta 1, Sistema 1, Caldera
        // 1, ...) are the ones the rows of obra - usu.res carry.
        escribir(carpeta, "obra - usu.txt", "\"Planta 1\" = SPACE\n   AREA = 200\n   ..\n"
                + "\"Sistema 1\" = SYSTEM\n   MSTR-FUEL-METER = \"Gas Natural\"\n   ..\n"
                + "\"Enfriadora 1\" = CHILLER\n   TYPE = ELEC-OPEN-CENT\n   FUEL-METER = \"Ninguno\"\n   ..\n"
                + "\"Caldera 1\" = BOILER\n   FUEL-METER = \"Gasóleo\"\n   ..\n"
                + "\"ACS 1\" = DW-HEATER\n   FUEL-METER = \"Gas Natural\"\n   ..\n"
                + "\"Torre 1\" = HEAT-REJECTION\n   ..\n\"Bomba 1\" = PUMP\n   ..\n");
        // In the COMPLIANCE block, areaSuelo 400 equals the conditioned 300 plus the unconditioned
        // 100. The loop below adds twelve reference values of 12000 before the block is closed.
        StringBuilder ref = new StringBuilder("\"Datos generales\" = COMPLIANCE\n   pdf_NombreProyecto = \"Oficinas\"\n"
                + "   areaAcondicionada = 300\n   areaNoAcondicionada = 100\n   pdf_AutorCalificacion = \"Ana\"\n"
                + "   pdf_TipoEdificio = \"Terciario\"\n   elCoeficientePrimaria = 2.5\n   elCoeficienteCO2 = 0.5\n   areaSuelo = 400\n");
        for (String k : new String[] { "emisionesRef", "consumoRef", "consumoPriRef", "emi_climatRef", "con_climatRef",
                "conPri_climatRef", "emi_iluminacionRef", "con_iluminacionRef", "conPri_iluminacionRef", "emi_ACSRef",
                "con_ACSRef", "conPri_ACSRef" })
            ref.append("   ").append(k).append(" = 12000\n");
        ref.append("   ..\n\"Localización\" = SITE-PARAMETERS\n   pdf_ComunidadAutonoma = \"Andalucía\"\n"
                + "   pdf_Localidad = \"Málaga\"\n   pdf_Fecha = \"2010\"\n   ..\n");
        // Every fuel meter gets the same factors: 1.2 primary and 0.3 CO2.
        for (String c : new String[] { "Gas Natural", "Gasóleo", "Fuel-oil", "Carbón", "GLP", "Biomasa" })
            ref.append("\"").append(c).append("\" = FUEL-METER\n   f_primaria = 1.2\n   coeficienteCO2 = 0.3\n   ..\n");
        escribir(carpeta, "obra - ref.txt", ref.toString());
        // Each results row is code;component name without quotes;twelve monthly values, the layout
        // ConexionDOE2 splits on ';'.
        StringBuilder res = new StringBuilder("1011026;Planta 1;" + meses(100, ";") + "\n");
        int[] sistema = { 2101008, 2101007, 2108013, 2108015, 2108002, 2108017, 2108019 };
        // Only code 2101008 gets a series starting at -5, so its months run from -5.0 to 6.0 and
        // some are negative; the other system rows start at 2.
        for (int c : sistema) res.append(c).append(";Sistema 1;").append(meses(c == 2101008 ? -5 : 2, ";")).append("\n");
        for (int c : new int[] { 2318033, 2318035 }) res.append(c).append(";Enfriadora 1;").append(meses(20000, ";")).append("\n");
        // Caldera 1 has one series that is negative in all twelve months (-10000.0 to -9989.0)
        // next to two positive ones. The ACS rows below are negative throughout as well.
        res.append("2315030;Caldera 1;" + meses(-10000, ";") + "\n2315032;Caldera 1;" + meses(12000, ";") + "\n2315031;Caldera 1;"
                + meses(50, ";") + "\n");
        for (int c : new int[] { 2321032, 2321034, 2321033 }) res.append(c).append(";ACS 1;").append(meses(-3000, ";")).append("\n");
        res.append("2314034;Torre 1;" + meses(15000, ";") + "\n2314035;Torre 1;" + meses(80, ";") + "\n2316028;Bomba 1;"
                + meses(40, ";") + "\n");
        // The file is named after "obra - usu", not obra.inp. ConexionDOE2 looks for a ".res"
        // beside an INP of the same base name, so these rows belong to an "obra - usu.inp".
        escribir(carpeta, "obra - usu.res", res.toString());
        // The returned obra.pd2 holds a single line; the project data are in the files written
        // beside it.
        return escribir(carpeta, "obra.pd2", "pd2\n");
    }

    /** Proyecto CALENER-VYP: obra.cte, obra.pcal y obra.csv; tipo "Terciario" o una vivienda con limEtiqueta. */
    static File vyp(Path carpeta, String tipoEdificio) throws Exception {
        StringBuilder pcal = new StringBuilder();
        for (String k : new String[] { "nombreProyOriginal", "comunidadAutonoma", "localidad", "fechaOriginal",
                "areaAcondicionada", "areaNoAcondicionada", "autorCalificacion" })
            pcal.append(k).append(",valor de ").append(k).append("\n");
        // The pcal lines are comma-separated. Descriptive keys get "valor de" plus their own name,
        // such as localidad,valor de localidad. The two combustible coefficient lines carry six
        // distinct values each: 1.1 to 1.6 and 0.2 to 0.7.
        pcal.append("tipoEdificio,").append(tipoEdificio).append("\ncoefPriElec,2.6\ncoefEmiElec,0.65\n"
                + "coefPriComb,1.1,1.2,1.3,1.4,1.5,1.6\ncoefEmiComb,0.2,0.3,0.4,0.5,0.6,0.7\nareaSuelo,100\n");
        for (String k : new String[] { "emisRefTot", "eFinRefTot", "ePriRefTot", "emisRefCli", "eFinRefCli", "ePriRefCli",
                "emisRefIlu", "eFinRefIlu", "ePriRefIlu", "emisRefACS", "eFinRefACS", "ePriRefACS" })
            pcal.append(k).append(",10\n");
        // The Espacios ... FinEspacios block holds one monthly series per zone: Zona 1 runs 10 to
        // 21 and Zona 2 runs 20 to 31. limEtiqueta is written whatever tipoEdificio is.
        pcal.append("Espacios\nZona 1,").append(meses(10, ",")).append("\nZona 2,").append(meses(20, ","))
                .append("\nFinEspacios\nlimEtiqueta,10,20,30,40\n");
        escribir(carpeta, "obra.pcal", pcal.toString());
        StringBuilder csv = new StringBuilder();
        // Each block is its type and name, followed by one tipo line per extra entry; CALDERA
        // names one fuel and RENDIMIENTO_CTE names two.
        String[][] bloques = { { "CALDERA", "Caldera VYP", "Gas Natural" }, { "BDC_AIREAGUA", "Bomba de calor" },
                { "CALEFACCION_ELECTRICA", "Radiadores" }, { "AUTONOMO", "Split" }, { "AUTONOMO_UE", "Split UE" },
                { "RENDIMIENTO_CTE", "Equipo CTE", "Electricidad", "Gas Natural" } };
        for (String[] b : bloques) {
            csv.append(b[0]).append(",").append(b[1]).append("\n");
            for (int l = 2; l < b.length; l++) csv.append("tipo,").append(b[l]).append("\n");
            // The series loop starts at b.length - 2, so tipo and serie lines always add up to
            // six. CALDERA gets one tipo and five series with bases 2000 to 6000. A two-entry
            // block gets six series from 1000, and RENDIMIENTO_CTE gets two tipos and four series
            // from 3000.
            for (int l = b.length - 2; l < 6; l++) csv.append("serie,").append(meses(1000 * (l + 1), ",")).append("\n");
        }
        escribir(carpeta, "obra.csv", csv.toString());
        return escribir(carpeta, "obra.cte", "cte\n");
    }

    /** PCXML escrito a mano con dos componentes originales de cada clase y valores mensuales. */
    static File pcxml(Path carpeta, String nombre) throws Exception {
        // The text is pure ASCII, so the ISO-8859-1 bytes escribir writes are also valid UTF-8, as
        // the declaration states.
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<archivoXmljEner aplicacion=\"AplicacionTalroTra\" Version=\"0.950\">\n"
                + "<proyecto id=\"Obra\" clase=\"ProyectoTalroTra\">\n"
                + "<propList id=\"programaCalificacion\" valor=\"CALENER-GT\"/>\n<propFloat id=\"areaSuelo\" valor=\"100\"/>\n"
                + "<propFloat id=\"emisRefTot\" valor=\"40\"/>\n<propFloat id=\"emisRefCli\" valor=\"20\"/>\n"
                + "<propFloat id=\"emisRefIlu\" valor=\"10\"/>\n<propFloat id=\"emisRefACS\" valor=\"10\"/>\n");
        String[][] clases = { { "Espacio", "consumoEleIlu" }, { "Sistema", "consumoElectricidad" },
                { "PlantaEnfriadora", "consumoElectricidad" }, { "Caldera", "consumoCombustible" },
                { "TorreRefrigeracion", "consumoElectricidad" }, { "Bomba", "consumoElectricidad" }, { "EquipoIdeal", "consumoCal" } };
        // Seven classes with two entities each give 14 entities named "<class> 1" and "<class> 2",
        // in this order. ProyectoTest relies on both the count and the order.
        for (String[] c : clases)
            for (int n = 1; n <= 2; n++) {
                x.append("<entidad id=\"").append(c[0]).append(" ").append(n).append("\" clase=\"").append(c[0]).append("\">\n");
                // Only calderas get a fuel list and the demandaCal_0 and demandaACS_0 values.
                if (c[0].equals("Caldera"))
                    x.append("<propList id=\"tipoCombustible\" valor=\"Gas Natural\"/>\n")
                            .append("<propFloat id=\"demandaCal_0\" valor=\"300\"/>\n<propFloat id=\"demandaACS_0\" valor=\"100\"/>\n");
                // Entity n gets 10·n in every month, so its twelve monthly values add up to 120
                // for entity 1 and 240 for entity 2.
                for (int m = 0; m < 12; m++)
                    x.append("<propFloat id=\"").append(c[1]).append("_").append(m).append("\" valor=\"").append(10 * n).append("\"/>\n");
                x.append("</entidad>\n");
            }
        x.append("</proyecto>\n</archivoXmljEner>\n");
        return escribir(carpeta, nombre, x.toString());
    }
}
