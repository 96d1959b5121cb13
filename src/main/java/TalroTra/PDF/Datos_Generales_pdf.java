/*
 * Supplies the project-level values for the general-data section of the jener_pdf report. On the
 * first getPDF_Datos call it builds 60 DatoPDF entries: "nombre_proyecto" with the project's name
 * at index 0, then one entry per campos name filled from the property at the same position in
 * propiedades, so campos[i] sits at index i + 1. getPDF_siguiente steps indice_pdf from -1 through
 * 59, then resets it and clears the cache. getPDF_Parametros adds the section titles and the two
 * label image paths built from the total ratings.
 */
package TalroTra.PDF;

import TalroTra.ProyectoTalroTra;

import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadString;

import java.util.HashMap;
import java.util.Vector;

import jener_pdf.DatoPDF;
import jener_pdf.interface_PDF;

/**
 * Clase que escribe los datos del proyecto en el PDF.
 */
public class Datos_Generales_pdf implements interface_PDF {

    ProyectoTalroTra proyecto;
    int indice_pdf=-1;
    Vector<DatoPDF> datos = new Vector<DatoPDF>();
    /**
     * Folder prefix for the label images named in getPDF_Parametros; because it is public, it can
     * be changed before the parameters are requested.
     */
    public String dir_imagenes = "Imagenes";

    public Datos_Generales_pdf(ProyectoTalroTra proyecto){
        this.proyecto = proyecto;
    }

    public DatoPDF getPDF_Datos() {
        if(datos.size()==0){
            Vector<String> var = new Vector<String>();
            String[] campos={"clim_valor_ori","clim_valor_mod","clim_valor_ref","clim_ind_ori","clim_ind_mod","clim_cal_ori","clim_cal_mod",
            "ilu_valor_ori","ilu_valor_mod","ilu_valor_ref","ilu_ind_ori","ilu_ind_mod","ilu_cal_ori","ilu_cal_mod",
            "acs_valor_ori","acs_valor_mod","acs_valor_ref","acs_ind_ori","acs_ind_mod","acs_cal_ori","acs_cal_mod",
            "total_valor_ori","total_valor_mod","total_valor_ref","total_ind_ori","total_ind_mod","total_cal_ori","total_cal_mod",
            "clim_valor_ori2","clim_valor_mod2","clim_valor_ref2","ilu_valor_ori2","ilu_valor_mod2","ilu_valor_ref2",
            "acs_valor_ori2","acs_valor_mod2","acs_valor_ref2","total_valor_ori2","total_valor_mod2","total_valor_ref2",
            "clim_valor_ori3","clim_valor_mod3","clim_valor_ref3","ilu_valor_ori3","ilu_valor_mod3","ilu_valor_ref3",
            "acs_valor_ori3","acs_valor_mod3","acs_valor_ref3","total_valor_ori3","total_valor_mod3","total_valor_ref3",
            "comunidad_autonoma","localidad","tipo_edificio","superficie_acondicionada","superficie_noacondicionada",
            "autor_cal_ori","fecha_cal_ori"
            };

            // Must match campos in length and order, 59 names each; a shorter array throws inside
            // the loop, and a shifted one puts values under the wrong field.
            String[] propiedades={"emisOriCli","emisModCli","emisRefCli","indiOriCli","indiModCli","caliOriCli","caliModCli",
            "emisOriIlu","emisModIlu","emisRefIlu","indiOriIlu","indiModIlu","caliOriIlu","caliModIlu",
            "emisOriACS","emisModACS","emisRefACS","indiOriACS","indiModACS","caliOriACS","caliModACS",
            "emisOriTot","emisModTot","emisRefTot","indiOriTot","indiModTot","caliOriTot","caliModTot",
            "eFinOriCli","eFinModCli","eFinRefCli","eFinOriIlu","eFinModIlu","eFinRefIlu",
            "eFinOriACS","eFinModACS","eFinRefACS","eFinOriTot","eFinModTot","eFinRefTot",
            "ePriOriCli","ePriModCli","ePriRefCli","ePriOriIlu","ePriModIlu","ePriRefIlu",
            "ePriOriACS","ePriModACS","ePriRefACS","ePriOriTot","ePriModTot","ePriRefTot",
            "comunidadAutonoma","localidad","tipoEdificio","areaAcondicionada","areaNoAcondicionada",
            "autorCalificacion","fechaOriginal"
            };

            //nombre del proyecto --> Título del informe
            var.add(proyecto.toString());
            datos.add(new DatoPDF("nombre_proyecto",var));

            //Resto de campos
            for(int i=0;i<campos.length;i++){
                var = new Vector<String>();
                // String properties are copied; float ones are rounded to two decimals, so
                // 1234.567 gives 1234.57; other types leave that field's vector empty.
                if(proyecto.getPropiedad(propiedades[i]) instanceof JePropiedadString){
                    var.add(((JePropiedadString)proyecto.getPropiedad(propiedades[i])).getValor());

                }
                if(proyecto.getPropiedad(propiedades[i]) instanceof JePropiedadFloat){
                    var.add(String.valueOf(Math.rint(((JePropiedadFloat)proyecto.getPropiedad(propiedades[i])).getValor()*100)/100));
                }                   
                datos.add(new DatoPDF(campos[i],var));
            }

        }
        // Index 0 is the project name and index 1 is clim_valor_ori, taken from emisOriCli.
        return datos.get(indice_pdf);

    }

    public String getPDF_Tipo() {
        // Returns the same text as the nombre_proyecto field.
        return proyecto.toString();

    }

    public String getPDF_Conector() {
        return "datos_generales_conector";
    }

    public HashMap getPDF_Parametros() {
        HashMap hm = new HashMap();
        hm.put("datos_generales","1. DATOS GENERALES");
        hm.put("IND_ENER_ANUALES","2. INDICADORES ENERGÉTICOS ANUALES");
        hm.put("ETI_VALORES_FINALES","3. ETIQUETA Y VALORES FINALES");
        // The image path embeds the rating text, so a caliOriTot of "A" gives
        // Imagenes/EtiquetaOriginal_A.jpg; both rating properties must be JePropiedadString or the
        // cast throws.
        hm.put("IMG_ETI_ORI",dir_imagenes+"/EtiquetaOriginal_"+((JePropiedadString)proyecto.getPropiedad("caliOriTot")).getValor()+".jpg");
        hm.put("IMG_ETI_MOD",dir_imagenes+"/EtiquetaModificada_"+((JePropiedadString)proyecto.getPropiedad("caliModTot")).getValor()+".jpg");
        return hm;
    }

    public boolean getPDF_siguiente() {
        indice_pdf++;
        // Using > 59 rather than >= covers all 60 entries, one more than campos because of the
        // name entry at index 0.
        if(indice_pdf > 59) {
            indice_pdf = -1;
            datos.removeAllElements();
            return false;
        }
        return true;
    }

}
