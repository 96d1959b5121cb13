/*
 * Supplies one ComponenteOriginal to the jener_pdf report as seven named fields, with the same
 * protocol as the additional-component class: getPDF_siguiente advances indice_pdf from -1, and
 * getPDF_Datos lazily builds all fields and returns the one at that index. The first field is the
 * component's name; each later field holds the property at the same position in propiedades. After
 * the seventh field the index resets and the cache is cleared for the next pass.
 */
package TalroTra.PDF;

import TalroTra.componentes.ComponenteOriginal;

import jEner.core.propiedad.JePropiedadFloat;
import jEner.core.propiedad.JePropiedadString;

import java.util.HashMap;
import java.util.Vector;

import jener_pdf.DatoPDF;
import jener_pdf.interface_PDF;

/**
 * Clase que escribe los datos de los componentes originales en el PDF.
 */
public class Comp_Originales_pdf implements interface_PDF {

    ComponenteOriginal co;
    int indice_pdf=-1;
    Vector<DatoPDF> datos = new Vector<DatoPDF>();

    public Comp_Originales_pdf(ComponenteOriginal componenteOriginal){
        this.co = componenteOriginal;
    }

    public DatoPDF getPDF_Datos() {
        if(datos.size()==0){
            Vector<String> var = new Vector<String>();
            String[] campos={"nombre_comp_ori","tipo_comp_ori","df_comp_ori","dc_comp_ori","ef_comp_ori","ep_comp_ori","em_comp_ori"};
            // Aligned by index with campos; the loop starts at 1 because the name field comes from
            // toString.
            String[] propiedades={"","tipo","demandaFrioPdf","demandaCalorPdf","enerFinAnu","enerPriAnu","emisionesAnu"};

            //Campo nombre componente original
            var.add(co.toString());
            datos.add(new DatoPDF(campos[0],var));

            for(int i=1;i<campos.length;i++){
                var = new Vector<String>();
                // A string property is copied; a float is rounded to two decimals, so 0.456 gives
                // 45.6, rint 46.0, and 0.46; other types leave the field empty.
                if(co.getPropiedad(propiedades[i]) instanceof JePropiedadString){
                    var.add(((JePropiedadString)co.getPropiedad(propiedades[i])).getValor());
                }
                if(co.getPropiedad(propiedades[i]) instanceof JePropiedadFloat){
                    var.add(String.valueOf(Math.rint(((JePropiedadFloat)co.getPropiedad(propiedades[i])).getValor()*100)/100));
                }
                datos.add(new DatoPDF(campos[i],var));
            }
        }
        // Valid only after getPDF_siguiente has returned true; at index -1 this throws.
        return datos.get(indice_pdf);
    }

    public String getPDF_Tipo() {
        return "Componente_Original";
    }

    public String getPDF_Conector() {
        return "comp_originales_conector";
    }

    public HashMap getPDF_Parametros() {
        HashMap hm = new HashMap();
        hm.put("COMP_ORIGINALES", "5. COMPONENTES ORIGINALES DESACTIVADOS");
        return hm;
    }

    public boolean getPDF_siguiente() {
        indice_pdf++;
        // Indices 0 to 6 are the seven fields; the eighth call returns false.
        if(indice_pdf >= 7) {
            indice_pdf = -1;
            datos.removeAllElements();
            return false;
        }
        return true;
    }

}
